/*
 * When the node action fires, removes the stored session node from NodeManager and reports action
 * code 2 to EventDispatcher. The node passed to onNodeAction is ignored.
 */
package com.galvoria.brave.callbacks;

import com.mibetra.brave.ui.manager.NodeManager;
import com.mibetra.brave.scene.SceneNode;
import com.mibetra.brave.ui.widget.event.NodeCallback;

final class SessionCloseHandler implements NodeCallback {
    private final SceneNode session;

    SessionCloseHandler(final SceneNode node) {
        this.session = node;
    }

    @Override
    public final void onNodeAction(final SceneNode node) {
        NodeManager.getInstance().removeNode(this.session);
        EventDispatcher.onSessionAction(2);
    }
}
