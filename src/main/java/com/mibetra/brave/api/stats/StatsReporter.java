/*
 * Callers report named events on their own, with a parameter map, or as begin and end calls.
 */
package com.mibetra.brave.api.stats;

import java.util.HashMap;

public interface StatsReporter {
    void onEvent(String event);

    void onEventWithParams(String event, HashMap params);

    void onEventBegin(String event);

    void onEventEnd(String event);
}
