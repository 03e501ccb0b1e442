/*
 * When the node action fires, removes the stored session node and reports action code 2 to
 * EventDispatcher. The node argument goes unused.
 */
package com.galvoria.brave.callbacks;

import com.mibetra.brave.ui.manager.NodeManager;
import com.mibetra.brave.scene.SceneNode;
import com.mibetra.brave.ui.widget.event.NodeCallback;

final class SessionLogoutHandler implements NodeCallback {
	private final SceneNode session;

	SessionLogoutHandler(SceneNode node) {
		this.session = node;
	}

	@Override
	public final void onNodeAction(SceneNode node) {
		NodeManager.getInstance().removeNode(this.session);
		EventDispatcher.onSessionAction(2);
	}

}
