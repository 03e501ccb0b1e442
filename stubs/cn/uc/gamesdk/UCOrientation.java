/* Stand-in for the UC game SDK (a sign-in service that is not rebuilt here); not the real SDK. */
package cn.uc.gamesdk;

public enum UCOrientation {
    PORTRAIT
}
