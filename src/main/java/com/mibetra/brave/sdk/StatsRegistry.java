/*
 * Holds the event-name table and one statistics reporter, created as a Umeng reporter on first
 * request and reused afterwards.
 */
package com.mibetra.brave.sdk;

import com.mibetra.brave.api.stats.StatsReporter;

import java.util.Map;

public final class StatsRegistry {
  public static Map eventMap = new EventNameMap();
  private static StatsReporter reporter;
  
  public static StatsReporter getReporter() {
    if (reporter == null) {
      reporter = new UmengStatsReporter();
    }
    
    return reporter;
  }
}
