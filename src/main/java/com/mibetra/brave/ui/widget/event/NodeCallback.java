/*
 * Tap handler; NodeManager passes it the tapped button itself.
 */
package com.mibetra.brave.ui.widget.event;

import com.mibetra.brave.scene.SceneNode;

public interface NodeCallback {
    void onNodeAction(SceneNode node);
}
