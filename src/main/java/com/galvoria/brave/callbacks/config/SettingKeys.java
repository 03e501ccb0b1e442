/*
 * Keys for values kept in the settings preferences.
 */
package com.galvoria.brave.callbacks.config;

public final class SettingKeys {
    /** The id of the function that the guide left off at. */
    public static final String GUIDE_FUNCTION = "guide_function";
}
