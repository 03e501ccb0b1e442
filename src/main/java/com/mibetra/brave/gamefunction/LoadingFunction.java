/*
 * Stays current until the game data is marked loaded and a next function has been set, then
 * switches to that function.
 */
package com.mibetra.brave.gamefunction;

import com.galvoria.brave.callbacks.GameHolder;

/**
 * Waits for the game data, then hands over to the next function.
 */
public final class LoadingFunction extends GameFunction {
    private GameFunction next;
    private boolean nextFlag;

    public LoadingFunction(int id) {
        super(id);
    }

    public void setNextFunction(GameFunction function) {
        setNextFunction(function, false);
    }

    public void setNextFunction(GameFunction function, boolean flag) {
        this.next = function;
        this.nextFlag = flag;
    }

    @Override
    public void update() {
        // Both conditions are needed; until then the loading screen stays current.
        if (GameHolder.instance.dataLoaded && next != null) {
            FunctionManager.setCurrentFunction(next);
            // Cleared so the handover happens only once; a next function must be set again before
            // the following load.
            next = null;
        }
    }
}
