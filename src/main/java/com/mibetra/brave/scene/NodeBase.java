/*
 * Base class with empty attach and detach hooks for subclasses to override.
 */
package com.mibetra.brave.scene;

public class NodeBase {
    /** Called when the node is added to a parent. */
    public void onAttach() {
    }

    /** Called when the node is removed from its parent. */
    public void onDetach() {
    }
}
