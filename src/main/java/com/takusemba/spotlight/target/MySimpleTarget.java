/*
 * Builds a spotlight target whose overlay comes from a layout resource, and moves that overlay's
 * hint container up or down relative to the spotlight point. The builder stores the layout and a
 * flag through its setters. build then inflates the layout and puts the hint container on the side
 * of the point with more screen height. It passes the overlay to the target along with the
 * inherited shape, point, duration, animation and listener. A position above the point depends on
 * the container's own height, so it is applied in a layout callback, while a position below is set
 * at once.
 */
package com.takusemba.spotlight.target;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.WindowManager;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.shape.Shape;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.util.AndroidUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Target whose overlay is inflated from a layout resource and whose hint container
 * is placed above or below the spotlight, depending on where there is more room.
 */
public class MySimpleTarget extends com.takusemba.spotlight.target.Target {

    /**
     * Package-private, so outside code gets instances only through Builder.
     */
    MySimpleTarget(Shape shape,
            PointF point,
            View overlay,
            long duration,
            TimeInterpolator animation,
            OnTargetStateChangedListener listener) {
        super(shape, point, overlay, duration, animation, listener);
    }

    public static class Builder extends AbstractTargetBuilder<Builder, MySimpleTarget> {
        private final Logger logger = LoggerFactory.getLogger(this.getClass());

        private int layoutRes;
        private boolean skipPositionCalc;

        /**
         * These values serve both as indexes into the two-element ratio array and as the chosen
         * side.
         */
        private static final int ABOVE_SPOTLIGHT = 0;
        private static final int BELOW_SPOTLIGHT = 1;

        public Builder(Activity context) {
            super(context);
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setSkipPositionCalc(boolean skipPositionCalc) {
            this.skipPositionCalc = skipPositionCalc;
            return this;
        }

        @Override
        public MySimpleTarget build() {
            // Inflated without a parent, and the layout must contain a view with the
            // hint_container id, because calculatePosition pads and moves that view directly.
            View overlay = getContext().getLayoutInflater().inflate(layoutRes, null);
            calculatePosition(point, shape, overlay);
            return new MySimpleTarget(shape, point, overlay, duration, animation, listener);
        }

        @Override
        protected Builder self() {
            return this;
        }

        private void calculatePosition(PointF point, Shape shape, View overlay) {
            float[] positionDiffs = new float[2];
            int position;
            float positionDiff = 0;

            Point size = new Point();
            ((WindowManager) overlay.getContext()
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getSize(size);
            // This is float division because point.y is a float. For example, point.y 1200 on a
            // 2000-pixel-tall display gives 0.6 above and 0.4 below, so the hint goes above. A tie
            // chooses below.
            positionDiffs[ABOVE_SPOTLIGHT] = point.y / size.y;
            positionDiffs[BELOW_SPOTLIGHT] = (size.y - point.y) / size.y;
            position = positionDiffs[ABOVE_SPOTLIGHT] > positionDiffs[BELOW_SPOTLIGHT] ? ABOVE_SPOTLIGHT : BELOW_SPOTLIGHT;
            if (point.y + shape.getHeight() >= size.y) {
                positionDiff = point.y + shape.getHeight() - size.y;
                logger.debug("calculated offset {}", positionDiff);
            }
            final View view = overlay.findViewById(R.id.hint_container);
            // With skipPositionCalc the container gets no side padding and the shape's height is
            // ignored, so the hint sits right at the point.
            final int padding = skipPositionCalc
                    ? 0
                    : AndroidUtil.dpToPxInt(8.0f);
            view.setPadding(padding, 0, padding, 0);
            switch (position) {
                case ABOVE_SPOTLIGHT:
                    // the container height is only known after layout
                    view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                        // The container's bottom ends half a shape height plus the padding above
                        // the point. For example, point.y 1200, shape height 200, padding 16 and
                        // container height 300 give 1200 - 100 - 16 - 300 = 784.
                        float translationY = (skipPositionCalc
                                ? point.y - padding
                                : point.y - shape.getHeight() / 2 - padding) - view.getHeight();
                        // If the container would start above the top of the screen, it is pinned
                        // 40 dp down instead.
                        if (translationY < 0) {
                            translationY = AndroidUtil.dpToPxInt(40f);
                        }
                        view.setY(translationY);
                    });
                    break;
                case BELOW_SPOTLIGHT:
                    // The container's top starts half a shape height plus the padding below the
                    // point, truncated to whole pixels.
                    view.setY(skipPositionCalc
                            ? (int) (point.y + padding)
                            : (int) (point.y + shape.getHeight() / 2 + padding));
                    break;
            }
            logger.debug("point {}, screen height {}, shape height {}, largest {}",
                    point, size.y, shape.getHeight(), position);
        }
    }
}
