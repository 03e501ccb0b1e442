package com.mibetra.brave.sdk;

import com.galvoria.brave.LoongActivity;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import com.mibetra.brave.api.stats.StatsReporter;

public final class UmengStatsReporter
  implements StatsReporter {
  @Override
  public final void onEvent(String paramString) {
    // Every call goes through LoongActivity.instance, which must be set first. onEvent calls use
    // the application context.
    UMGameAgent.onEvent(LoongActivity.instance.getApplicationContext(), paramString);
  }
  
  @Override
  public final void onEventWithParams(String paramString, HashMap paramHashMap) {
    UMGameAgent.onEvent(LoongActivity.instance.getApplicationContext(), paramString, paramHashMap);
  }
  
  @Override
  public final void onEventBegin(String paramString) {
    // Begin and end pass the activity itself, not the application context.
    UMGameAgent.onEventBegin(LoongActivity.instance, paramString);
  }
  
  @Override
  public final void onEventEnd(String paramString) {
    UMGameAgent.onEventEnd(LoongActivity.instance, paramString);
  }
}
