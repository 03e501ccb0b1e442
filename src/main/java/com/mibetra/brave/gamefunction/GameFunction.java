/*
 * Base for the game's screens, with a fixed id and a per-frame hook that does nothing unless
 * overridden.
 */
package com.mibetra.brave.gamefunction;

/**
 * A screen of the game; FunctionManager keeps the current one.
 */
public class GameFunction {
    private final int functionId;

    public GameFunction(int id) {
        this.functionId = id;
    }

    public final int getFunctionId() {
        return functionId;
    }

    /** Runs once a frame while this function is current. */
    public void update() {
    }
}
