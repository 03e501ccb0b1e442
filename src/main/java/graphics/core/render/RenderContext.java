/*
 * Pairs the frame's canvas with the shared paint. GameView makes a new one each frame but reuses
 * the same Paint.
 */
package graphics.core.render;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The canvas and paint that a scene is drawn with.
 */
public final class RenderContext {
    private final Canvas canvas;
    private final Paint paint;

    public RenderContext(Canvas canvas, Paint paint) {
        this.canvas = canvas;
        this.paint = paint;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Paint getPaint() {
        return paint;
    }
}
