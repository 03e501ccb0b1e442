/*
 * Handles the login result. On code 0 it stores the session id and a login flag in preferences,
 * drops any saved member id, and queues creation and then display of the float button on the UI
 * thread, so the button exists before it is shown; code -10 starts initialisation again.
 */
package com.mibetra.brave.sdk;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;
import com.galvoria.brave.callbacks.PrefsUtil;

final class LoginCallback
  implements UCCallbackListener {
  final LoginRunnable loginTask;

  LoginCallback(LoginRunnable loginTask) {
    this.loginTask = loginTask;
  }
  
  @Override
  public final void callback(int code, Object object) {
    String msg = (String)object;
    Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
    if (code == 0) {
      String sid = UCGameSDK.defaultSDK().getSid();
      // 会话令牌不写入日志
      Log.e("UCGameSDK.getSid", "getSid received");
      PrefsUtil.putInt("third_sdk_login_flag", 1);
      PrefsUtil.putString("third_sdk_token", sid);
      PrefsUtil.remove("third_sdk_member_id");
      LoongActivity.instance.runOnUiThread(new CreateFloatButtonRunnable(loginTask.manager));
      LoongActivity.instance.runOnUiThread(new ShowFloatButtonRunnable(loginTask.manager));
    }
    if (code == -10) {
      loginTask.manager.initSdk();
    }
  }
}
