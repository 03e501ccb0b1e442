/* Stand-in for the UC game SDK (a sign-in service that is not rebuilt here); not the real SDK. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Answers at once: init succeeds, login makes a new session id, logout drops it and tells the
 * logout listener 0. The float button and extended data are only logged.
 */
public class UCGameSDK {
    private static final String TAG = "UCGameSDK-stub";
    private static UCGameSDK sdk;
    public UCCallbackListener logoutListener;
    public IUCBindGuest bindOperation;
    private String sid;

    public static UCGameSDK defaultSDK() {
        if (sdk == null) {
            sdk = new UCGameSDK();
        }
        return sdk;
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        Log.d(TAG, "initSDK serverId=" + info.getServerId());
        listener.callback(0, "init ok");
    }

    public void setLogoutNotifyListener(UCCallbackListener listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        logoutListener = listener;
    }

    public void setBindOperation(IUCBindGuest bind) throws UCBindGuestNullException {
        if (bind == null) {
            throw new UCBindGuestNullException();
        }
        bindOperation = bind;
    }

    /**
     * This stub ignores the orientation, unlike the real SDK, which applies it to its own screens.
     */
    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
    }

    /**
     * Calls back at once with code 0 and a random session id, unlike the real SDK, which first
     * shows its sign-in screen.
     */
    public void login(Context context, UCCallbackListener listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        sid = UUID.randomUUID().toString();
        listener.callback(0, "login ok");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        if (logoutListener == null) {
            throw new UCCallbackListenerNullException();
        }
        sid = null;
        logoutListener.callback(0, "logout ok");
    }

    public void createFloatButton(Activity activity, UCCallbackListener listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        Log.d(TAG, "createFloatButton");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        Log.d(TAG, "showFloatButton x=" + x + " y=" + y + " visible=" + visible);
    }

    public void destoryFloatButton(Activity activity) {
        Log.d(TAG, "destoryFloatButton");
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.d(TAG, "submitExtendData " + type + " " + data);
    }
}
