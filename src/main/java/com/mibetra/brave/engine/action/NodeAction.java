/*
 * ActionManager calls update once per frame and drops the action once it returns true.
 */
package com.mibetra.brave.engine.action;

import com.mibetra.brave.scene.SceneNode;

/**
 * Changes its target a little each frame until it is finished.
 */
public abstract class NodeAction {
    /**
     * Null until setTarget is called.
     */
    protected SceneNode target;

    public void setTarget(SceneNode node) {
        this.target = node;
    }

    /** Returns true when finished. */
    public abstract boolean update();
}
