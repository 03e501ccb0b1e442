/*
 * Removes the SDK float button from the main activity; UcSdkManager queues it on the UI thread
 * after a logout notice.
 */
package com.mibetra.brave.sdk;

import cn.uc.gamesdk.UCGameSDK;

import com.galvoria.brave.LoongActivity;

final class DestroyFloatButtonRunnable
  implements Runnable {
  final UcSdkManager manager;

  DestroyFloatButtonRunnable(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final void run() {
    UCGameSDK.defaultSDK().destoryFloatButton(LoongActivity.instance);
  }
}
