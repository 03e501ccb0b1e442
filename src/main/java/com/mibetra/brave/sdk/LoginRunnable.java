/*
 * Starts the SDK login on the main activity with a LoginCallback that holds this runnable, so the
 * callback can reach the manager; UcSdkManager.login posts it to the UI thread.
 */
package com.mibetra.brave.sdk;

import bgn.gogohero.uc.R;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;
import com.galvoria.brave.callbacks.LocalizedText;

final class LoginRunnable
  implements Runnable {
  final UcSdkManager manager;

  LoginRunnable(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final void run() {
	try {
      LocalizedText.getString(R.string.app_name);
      UCGameSDK.defaultSDK().login(LoongActivity.instance, new LoginCallback(this));
      return;
    } catch (UCCallbackListenerNullException e) {
      e.printStackTrace();
    }
  }
}
