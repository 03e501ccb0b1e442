/*
 * Checks SceneNode's drawing order by z, detaching, skipping hidden or transparent subtrees,
 * transform and bounds arithmetic, and actions run by the game's frames. node() makes nodes that
 * add their name to drawn when onDraw runs and to detached when onDetach runs, so the order of
 * those calls can be read from the lists. Drawing goes to a 50x50 bitmap canvas with one shared
 * Paint, whose state the tests compare before and after a draw.
 */
package com.mibetra.brave.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.ViewGroup;

import com.galvoria.brave.LoongActivity;
import com.mibetra.brave.engine.action.NodeAction;
import com.mibetra.brave.engine.geom.BoundingBox;
import com.mibetra.brave.engine.manager.ActionManager;

import graphics.core.render.RenderContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics lets the tests read back a real Canvas matrix and real Paint state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneNodeTest {
    private final List drawn = new ArrayList();
    private final List detached = new ArrayList();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
    private final Paint paint = new Paint();

    /** A node that notes when it is drawn and detached. */
    private SceneNode node(final String name) {
        return new SceneNode() {
            public void onDraw(RenderContext context) {
                drawn.add(name);
            }

            public void onDetach() {
                detached.add(name);
            }
        };
    }

    private void draw(SceneNode node) {
        node.draw(new RenderContext(canvas, paint));
    }

    @Test
    public void childrenDrawAroundTheirParentByZOrder() {
        SceneNode parent = node("parent");
        // Negative z draws before the parent's own onDraw. Zero and higher draw after it, by z,
        // with equal z kept in insertion order. That gives back, parent, front, front2, top.
        parent.addChildWithZOrder(node("top"), 2);
        parent.addChildWithZOrder(node("back"), -1);
        parent.addChild(node("front"));
        SceneNode second = node("front2");
        parent.addChild(second);
        draw(parent);
        assertEquals("[back, parent, front, front2, top]", drawn.toString());

        // Removing one child detaches only that child, and the others keep their order.
        parent.removeChild(second);
        drawn.clear();
        draw(parent);
        assertEquals("[back, parent, front, top]", drawn.toString());
        assertEquals("[front2]", detached.toString());
    }

    @Test
    public void removeAllChildrenDetachesTheWholeTree() {
        SceneNode parent = node("parent");
        SceneNode child = node("child");
        parent.addChild(child);
        child.addChild(node("grandchild"));
        // Children are detached before their parent, so grandchild comes first; the parent itself
        // is not detached.
        parent.removeAllChildren();
        assertEquals("[grandchild, child]", detached.toString());
        assertTrue(parent.getChildren().isEmpty());
    }

    @Test
    public void hiddenAndTransparentNodesSkipTheirSubtreeAndStateIsRestored() {
        SceneNode parent = node("parent");
        parent.addChild(node("child"));
        // Alpha 0 skips the node and its whole subtree. The anti-alias and position set here must
        // not leak into the shared paint or canvas.
        parent.setAlpha(0);
        parent.enableAntiAlias();
        parent.setPositionXY(10, 10);
        paint.setAntiAlias(false);
        paint.setAlpha(200);
        draw(parent);
        assertTrue(drawn.isEmpty());
        assertEquals(200, paint.getAlpha());
        assertFalse(paint.isAntiAlias());
        assertTrue(canvas.getMatrix().isIdentity());

        parent.setAlpha(255);
        // An invisible node at full alpha is skipped as well.
        parent.setVisible(false);
        draw(parent);
        assertTrue(drawn.isEmpty());
    }

    @Test
    public void transformPutsThePivotOnTheScreenPosition() {
        SceneNode node = new SceneNode();
        node.setSize(new Point(100, 40));
        node.setPositionXY(200, 300);
        node.setRotation(90);
        node.setUniformScale(2);
        float[] points = {50, 20, 60, 20};
        node.getTransform().mapPoints(points);
        assertEquals(200, points[0], 0.01f);
        assertEquals(300, points[1], 0.01f);
        assertEquals(200, points[2], 0.01f);
        assertEquals(320, points[3], 0.01f);
    }

    @Test
    public void rotatingNodeTurnsByDegreesAboutItsPivot() {
        RotatingNode node = new RotatingNode();
        node.setSize(new Point(20, 10));
        node.setRotation(90);
        float[] point = {1, 0};
        node.getTransform().mapPoints(point);
        // The asserted (10,6) equals (1,0) turned 90 degrees to (0,1) and then moved by half the
        // 20x10 size, (10,5).
        assertEquals(10, point[0], 0.01f);
        assertEquals(6, point[1], 0.01f);
    }

    @Test
    public void worldBoundsAddTheParentsTopLeft() {
        SceneNode parent = new SceneNode();
        parent.setPositionXY(5, 5);
        SceneNode child = new SceneNode();
        child.setSize(new Point(40, 20));
        child.setPositionXY(100, 50);
        parent.addChild(child);
        BoundingBox bounds = child.getWorldBounds();
        assertEquals("85,45,40,20", bounds.x + "," + bounds.y + "," + bounds.width + "," + bounds.height);
        assertTrue(bounds.contains(85, 64));
        assertFalse(bounds.contains(125, 50));
    }

    @Test
    public void actionsRunEachFrameOfTheGameViewUntilFinished() {
        LoongActivity activity = Robolectric.setupActivity(LoongActivity.class);
        // The manager is a shared singleton, so actions queued during startup are cleared first.
        ActionManager.getInstance().actions.clear();
        final SceneNode node = new SceneNode();
        final List targets = new ArrayList();
        NodeAction move = new NodeAction() {
            // Moves the target 1 to the right each frame and finishes when x reaches 3, so it runs
            // on exactly three frames.
            public boolean update() {
                target.setPositionXY(target.getPosition().x + 1, 0);
                targets.add(target);
                return target.getPosition().x == 3;
            }
        };
        node.runAction(move);
        // A null action is ignored: the list ends empty and no frame fails.
        node.runAction(null);
        android.view.View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int frame = 0; frame < 5; frame++) {
            // Each draw of the GameView is one frame, and every frame updates the ActionManager.
            view.draw(canvas);
        }
        assertEquals(3, targets.size());
        assertTrue(targets.get(0) == node);
        assertTrue(ActionManager.getInstance().actions.isEmpty());
    }
}
