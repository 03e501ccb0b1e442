/*
 * Single entry point for the UC game SDK's lifecycle. initSdk starts Umeng analytics, shows a
 * non-cancelable progress dialog, registers the logout and guest-binding listeners, and calls the
 * SDK's initSDK with an InitCallback; that callback dismisses the dialog and on success calls
 * login, which posts a LoginRunnable to the UI thread, whose LoginCallback then creates and shows
 * the float button. Error codes from the init, login and logout callbacks loop back to initSdk or
 * login, so these methods may run more than once.
 */
package com.mibetra.brave.sdk;

import android.app.ProgressDialog;
import android.util.Log;

import cn.uc.gamesdk.UCBindGuestNullException;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.galvoria.brave.LoongActivity;
import com.galvoria.brave.callbacks.data.RoleInfo;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public final class UcSdkManager {
    private static UcSdkManager instance;

    /**
     * Sends the role's id, name, level and zone under the key "loginGameRole"; any failure,
     * including a JSON error, is dropped silently, and the success log appears only when both
     * steps complete.
     */
    public static void submitRoleInfo(RoleInfo roleInfo) {
        try {
            JSONObject roleData = new JSONObject();
            roleData.put("roleId", roleInfo.roleId);
            roleData.put("roleName", roleInfo.roleName);
            roleData.put("roleLevel", roleInfo.level);
            roleData.put("zoneId", roleInfo.zoneId);
            roleData.put("zoneName", roleInfo.zoneName);

            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", roleData);
            Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
        } catch (Exception e) {
        }
    }

    /**
     * Created lazily on first call and then shared.
     */
    public static UcSdkManager getInstance() {
        if (instance == null) {
            instance = new UcSdkManager();
        }
        return instance;
    }

    public final void initSdk() {
        try {
            // A failure starting Umeng is printed and does not stop the SDK setup below.
            UMGameAgent.setDebugMode(GameConfig.debugMode);
            UMGameAgent.init(LoongActivity.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ProgressDialog progressDialog = ProgressDialog.show(LoongActivity.instance, "", "正在初始化", true);
        // The dialog stays open until InitCallback dismisses it.
        progressDialog.setCancelable(false);
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new LogoutListener(this));
        } catch (UCCallbackListenerNullException e) {
        }
        try {
            UCGameSDK.defaultSDK().setBindOperation(new BindGuestHandler(this));
        } catch (UCBindGuestNullException e) {
            e.printStackTrace();
        }
        try {
            GameParamInfo gameParams = new GameParamInfo();
            gameParams.setCpId(Integer.parseInt("00000"));
            gameParams.setGameId(Integer.parseInt("000000"));
            gameParams.setServerId(GameConfig.serverId);

            gameParams.setFeatureSwitch(new FeatureSwitch(true, false));
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            // The SDK gets the application context, while the dialog and later UI calls use the
            // activity itself.
            UCGameSDK.defaultSDK().initSDK(LoongActivity.instance.getApplicationContext(), UCLogLevel.ERROR, GameConfig.sdkDebug, gameParams, new InitCallback(this, progressDialog));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void login() {
        // Login and float-button removal are posted to the UI thread, so callbacks arriving on
        // other threads can call them.
        LoongActivity.instance.runOnUiThread(new LoginRunnable(this));
    }

    public final void destroyFloatButton() {
        LoongActivity.instance.runOnUiThread(new DestroyFloatButtonRunnable(this));
    }
}
