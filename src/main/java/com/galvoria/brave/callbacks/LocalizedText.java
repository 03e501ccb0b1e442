/*
 * Formats a string resource with the args; the cast passes them as separate format arguments
 * instead of one array.
 */
package com.galvoria.brave.callbacks;

import com.galvoria.brave.LoongActivity;

public final class LocalizedText {
    public static String getString(final int resId, final String... args) {
        return LoongActivity.instance.getString(resId, (Object[]) args);
    }
}
