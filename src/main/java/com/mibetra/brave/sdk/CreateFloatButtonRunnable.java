/*
 * Runs on the UI thread, queued by LoginCallback after a successful login, and creates the SDK
 * float button on the main activity with a logging callback; either failure is only printed.
 */
package com.mibetra.brave.sdk;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;

final class CreateFloatButtonRunnable
  implements Runnable {
  final UcSdkManager manager;

  CreateFloatButtonRunnable(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final void run() {
    try {
      UCGameSDK.defaultSDK().createFloatButton(LoongActivity.instance, new FloatButtonCallback(this));
    } catch (UCCallbackListenerNullException e) {
      e.printStackTrace();
      return;
    } catch (UCFloatButtonCreateException e) {
      e.printStackTrace();
    }
  }
}
