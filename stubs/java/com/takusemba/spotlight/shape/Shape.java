// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The hole cut out of the overlay around a target point.
 */
public interface Shape {

    /**
     * Draws the shape centred on the point, scaled by value (0 hidden, 1 full size).
     */
    void draw(Canvas canvas, PointF point, float value, Paint paint);

    int getHeight();

    int getWidth();
}
