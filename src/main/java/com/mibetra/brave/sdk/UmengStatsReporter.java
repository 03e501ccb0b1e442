/*
 * Reports game events to Umeng analytics: single events, with or without a parameter map, go
 * through the application context, while the begin and end calls for a named event pass the main
 * activity instance.
 */
package com.mibetra.brave.sdk;

import com.galvoria.brave.LoongActivity;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import com.mibetra.brave.api.stats.StatsReporter;

public final class UmengStatsReporter
  implements StatsReporter {
  @Override
  public final void onEvent(String eventName) {
    UMGameAgent.onEvent(LoongActivity.instance.getApplicationContext(), eventName);
  }
  
  @Override
  public final void onEventWithParams(String eventName, HashMap params) {
    UMGameAgent.onEvent(LoongActivity.instance.getApplicationContext(), eventName, params);
  }
  
  @Override
  public final void onEventBegin(String eventName) {
    UMGameAgent.onEventBegin(LoongActivity.instance, eventName);
  }
  
  @Override
  public final void onEventEnd(String eventName) {
    UMGameAgent.onEventEnd(LoongActivity.instance, eventName);
  }
}
