/*
 * Mutable static settings read when UcSdkManager sets up the SDKs.
 */
package com.mibetra.brave.sdk;

public final class GameConfig {
    public static int serverId = 0;
    public static boolean debugMode = false;
    public static boolean sdkDebug = false;
}
