/*
 * Answers the SDK's guest-binding request by logging the identifier at error level and always
 * returning a successful result with the message "success".
 */
package com.mibetra.brave.sdk;

import android.util.Log;

import cn.uc.gamesdk.IUCBindGuest;
import cn.uc.gamesdk.UCBindGuestResult;

final class BindGuestHandler
  implements IUCBindGuest {
  final UcSdkManager manager;

  BindGuestHandler(UcSdkManager manager) {
    this.manager = manager;
  }
  
  @Override
  public final UCBindGuestResult bind(String identifier) {
    Log.e("UCGameSDK", identifier);
    
    UCBindGuestResult result = new UCBindGuestResult();
    result.setSuccess(true);
    result.setMsg("success");
    
    return result;
  }
}
