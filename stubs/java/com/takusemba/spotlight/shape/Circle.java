// Replacement of Spotlight 1.7.0 for this project: only the members the app calls, written from its callers.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A round hole of the given radius in pixels.
 */
public class Circle implements Shape {

    private final float mRadius;

    public Circle(float radius) {
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        canvas.drawCircle(point.x, point.y, value * mRadius, paint);
    }

    @Override
    public int getHeight() {
        return (int) (mRadius * 2);
    }

    @Override
    public int getWidth() {
        return (int) (mRadius * 2);
    }
}
