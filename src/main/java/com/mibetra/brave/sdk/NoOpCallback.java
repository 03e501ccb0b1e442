/*
 * Callback that ignores every result, for SDK calls that need a listener.
 */
package com.mibetra.brave.sdk;

import cn.uc.gamesdk.UCCallbackListener;

public final class NoOpCallback
        implements UCCallbackListener {
    @Override
    public final void callback(int code, Object data) {
    }
}
