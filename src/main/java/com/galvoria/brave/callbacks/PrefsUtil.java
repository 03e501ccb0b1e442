/*
 * Writes single settings, each in its own edit.
 */
package com.galvoria.brave.callbacks;

public final class PrefsUtil {
    public static void putInt(final String key, final int value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // LocalStore read already sees the value.
        LocalStore.preferences().edit().putInt(key, value).apply();
    }

    public static void putString(final String key, final String value) {
        LocalStore.preferences().edit().putString(key, value).apply();
    }

    public static void remove(final String key) {
        LocalStore.preferences().edit().remove(key).apply();
    }
}
