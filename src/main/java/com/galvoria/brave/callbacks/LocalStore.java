/*
 * Opens the private "settings" preferences file that both this class and PrefsUtil go through.
 */
package com.galvoria.brave.callbacks;

import android.content.SharedPreferences;

import com.galvoria.brave.LoongActivity;

/**
 * Reads the settings that PrefsUtil writes.
 */
public final class LocalStore {
    static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE. LoongActivity.instance must be set.
        return LoongActivity.instance.getSharedPreferences("settings", 0);
    }

    /** The stored string, or null. */
    public static String getValue(final String key) {
        return preferences().getString(key, null);
    }
}
