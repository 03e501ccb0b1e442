/*
 * Shows the float button at coordinates 0,0 with the boolean argument true, on the UI thread after
 * LoginCallback has queued its creation; a missing-listener error is only printed.
 */
package com.mibetra.brave.sdk;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;

final class ShowFloatButtonRunnable
  implements Runnable {
  final UcSdkManager manager;

  ShowFloatButtonRunnable(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final void run() {
    try {
      UCGameSDK.defaultSDK().showFloatButton(LoongActivity.instance, 0.0D, 0.0D, true);
      return;
    }
    catch (UCCallbackListenerNullException e) {
      e.printStackTrace();
    }
  }
}
