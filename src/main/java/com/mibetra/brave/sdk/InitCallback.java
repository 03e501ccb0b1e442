/*
 * Receives the SDK's initialisation result: it always dismisses the progress dialog opened by
 * initSdk, then retries initialisation on code -100, starts login on code 0, and only logs any
 * other code.
 */
package com.mibetra.brave.sdk;

import android.app.ProgressDialog;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

final class InitCallback
  implements UCCallbackListener {
  final UcSdkManager manager;
  private final ProgressDialog progressDialog;
  
  InitCallback(UcSdkManager manager, ProgressDialog progressDialog) {
    this.manager = manager;
    this.progressDialog = progressDialog;
  }
  
  @Override
  public final void callback(int code, Object object) {
    String msg = (String)object;
    this.progressDialog.dismiss();
    Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + GameConfig.sdkDebug + "\n");
    switch (code) {
      case -100: 
        this.manager.initSdk();
        return;
      case 0: 
        this.manager.login();
        return;
      default:
        break;
    }
  }
}
