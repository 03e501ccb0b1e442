/*
 * Keeps the running node actions in one shared list and steps each of them once per frame.
 */
package com.mibetra.brave.engine.manager;

import com.mibetra.brave.engine.action.NodeAction;

import java.util.ArrayList;
import java.util.List;

public final class ActionManager {
    private static ActionManager instance;
    public final List actions = new ArrayList();

    public static ActionManager getInstance() {
        if (instance == null) {
            instance = new ActionManager();
        }
        return instance;
    }

    /** Runs each action once and drops the finished ones. */
    public void update() {
        // Works on a copy, so actions added or removed during the pass don't disturb it. Actions
        // added now first run on the next frame.
        Object[] running = actions.toArray();
        for (int i = 0; i < running.length; i++) {
            if (((NodeAction) running[i]).update()) {
                // Removes the first equal entry from the live list.
                actions.remove(running[i]);
            }
        }
    }
}
