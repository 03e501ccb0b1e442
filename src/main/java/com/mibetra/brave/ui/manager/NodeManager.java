/*
 * Keeps one root node for everything on screen. Drawing starts at the root, and taps search down
 * from it for a button.
 */
package com.mibetra.brave.ui.manager;

import com.mibetra.brave.scene.SceneNode;
import com.mibetra.brave.ui.widget.ButtonNode;

import graphics.core.render.RenderContext;

import java.util.List;

/**
 * Holds the nodes on the screen under one root and hands taps to their buttons.
 */
public final class NodeManager {
    private static NodeManager instance;
    private final SceneNode root = new SceneNode();

    public static NodeManager getInstance() {
        if (instance == null) {
            instance = new NodeManager();
        }
        return instance;
    }

    public void addNode(SceneNode node) {
        root.addChild(node);
    }

    public void removeNode(SceneNode node) {
        root.removeChild(node);
    }

    public void draw(RenderContext context) {
        root.draw(context);
    }

    /** The top-most button with a callback under the point gets it. */
    public void onTouch(float x, float y) {
        // A button returned by findButton always has a callback, so this call never runs on a null
        // callback.
        ButtonNode button = findButton(root, x, y);
        if (button != null) {
            button.callback.onNodeAction(button);
        }
    }

    private ButtonNode findButton(SceneNode node, float x, float y) {
        List children = node.getChildren();
        // Children are tried last to first and before their parent, so the latest-added child
        // wins, and within it the innermost button. A button's own bounds are tested only when
        // none of its children matched.
        for (int i = children.size() - 1; i >= 0; i--) {
            ButtonNode found = findButton((SceneNode) children.get(i), x, y);
            if (found != null) {
                return found;
            }
        }
        // Buttons without a callback, like the session panel, let the tap pass on to their earlier
        // siblings.
        if (node instanceof ButtonNode && ((ButtonNode) node).callback != null
                && node.getWorldBounds().contains(x, y)) {
            return (ButtonNode) node;
        }
        return null;
    }
}
