/*
 * Integer rectangle used for hit tests.
 */
package com.mibetra.brave.engine.geom;

public final class BoundingBox {
    public int x, y, width, height;

    public BoundingBox(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(float px, float py) {
        // The right and bottom edges are excluded: x 10 with width 20 contains 10 up to, but not
        // including, 30.
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
