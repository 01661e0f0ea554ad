package kz.dorvotia.am.ktk.core;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.takusemba.spotlight.shape.Shape;

import kz.dorvotia.am.ktk.core.interactor.HintInteractor;
import lombok.Builder;
import lombok.Data;

/**
 * One spotlight hint for HintInteractor: which hint, the view it points at, the hole's shape and
 * the overlay layout, which must contain R.id.hint_container.
 */
@Data
@Builder
public class HintItem {

    /**
     * Fields not set on the builder stay null, 0 or false, so priority defaults to 0.
     */
    private HintInteractor.Hint hint;
    private View view;
    /**
     * A positive x or y replaces the view centre as the spotlight point.
     */
    private int x;
    private int y;
    private Shape shape;
    @LayoutRes
    private int layoutRes;
    /**
     * Aligns the hint to the point itself, without padding, instead of to the shape's edge.
     */
    private boolean skipPositionCalc;
    /**
     * Among hints waiting on one activity, the highest priority is shown next.
     */
    private int priority;
    private boolean hideOnOverlayClick;
}
