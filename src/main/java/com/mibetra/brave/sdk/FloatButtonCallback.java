/*
 * Listener passed to the SDK when the float button is created; it only logs the status code and
 * the data, cast to String.
 */
package com.mibetra.brave.sdk;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

final class FloatButtonCallback
  implements UCCallbackListener {
  final CreateFloatButtonRunnable createTask;

  FloatButtonCallback(CreateFloatButtonRunnable createTask) {
    this.createTask = createTask;
  }
  
  @Override
  public final void callback(int code, Object object) {
    Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + code + "  data == " + (String)object);
  }
}
