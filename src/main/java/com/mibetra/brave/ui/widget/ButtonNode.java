/*
 * Draws a button as a filled rectangle with a centred label, in the node's own coordinates, using
 * the node's size and alpha.
 */
package com.mibetra.brave.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.mibetra.brave.scene.SceneNode;
import com.mibetra.brave.ui.widget.event.NodeCallback;

import graphics.core.render.RenderContext;

/**
 * A labelled rectangle; a tap on it fires its callback. Blue when it has one, grey when not.
 */
public class ButtonNode extends SceneNode {
    public String label;
    public NodeCallback callback;

    public ButtonNode(String label, int width, int height, NodeCallback callback) {
        this.label = label;
        this.callback = callback;
        setSize(new Point(width, height));
    }

    @Override
    public void onDraw(RenderContext context) {
        Canvas canvas = context.getCanvas();
        Paint paint = context.getPaint();
        paint.setColor(callback != null ? 0xFF2E6BC6 : 0xFF404040);
        // setColor replaces the alpha with the colour's own, so the node's alpha is set again
        // after each colour.
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, size.x, size.y, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        // Alignment, size and colour are set on every draw because one paint is shared by all
        // nodes in a frame.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18);
        // Putting the baseline 6 below the middle roughly centres 18-size text; for an 80 by 40
        // button the text sits at (40, 26).
        canvas.drawText(label, size.x / 2f, size.y / 2f + 6, paint);
    }
}
