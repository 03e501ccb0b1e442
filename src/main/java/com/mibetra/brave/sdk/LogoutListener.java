/*
 * Reacts to the SDK's logout notices by code: -10 re-initialises, -11 starts login again, 0
 * removes the float button before logging in again, and -2 calls the SDK logout, ignoring a
 * missing-listener error; other codes are only logged.
 */
package com.mibetra.brave.sdk;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

final class LogoutListener
  implements UCCallbackListener {
  final UcSdkManager manager;

  LogoutListener(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final void callback(int code, Object object) {
    Log.e("UCGameSDK", "游戏接收到用户退出通知。" + (String)object + code);
    if (code == -10) {
      this.manager.initSdk();
    }
    if (code == -11) {
      this.manager.login();
    }
    if (code == 0) {
      this.manager.destroyFloatButton();
      this.manager.login();
    }
    if (code == -2) {
      try
      {
        UCGameSDK.defaultSDK().logout();
        return;
      }
      catch (UCCallbackListenerNullException e) {}
    }
  }
}
