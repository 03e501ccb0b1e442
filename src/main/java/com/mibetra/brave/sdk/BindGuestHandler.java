package com.mibetra.brave.sdk;

import android.util.Log;

import cn.uc.gamesdk.IUCBindGuest;
import cn.uc.gamesdk.UCBindGuestResult;

final class BindGuestHandler
  implements IUCBindGuest {
  final UcSdkManager manager;

  BindGuestHandler(UcSdkManager paramUcSdkManager) {
    this.manager = paramUcSdkManager;
  }
  
  @Override
  public final UCBindGuestResult bind(String paramString) {
    Log.e("UCGameSDK", paramString);
    
    // Always reports success with msg "success", whatever identifier is passed in.
    UCBindGuestResult localUCBindGuestResult = new UCBindGuestResult();
    localUCBindGuestResult.setSuccess(true);
    localUCBindGuestResult.setMsg("success");
    
    return localUCBindGuestResult;
  }
}
