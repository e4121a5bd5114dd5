/*
 * Draws one dot of the step indicator, with its look fixed when the view is built. The constructor
 * reads NavigationStepState: ACTIVE and ACTIVE_SELECTED get the primary1 fill and every other
 * state gets dark4. It also sets up a 1dp dark1 stroke for the ring. onMeasure asks for an 8dp
 * square, and onDraw fills the circle, then adds the ring for SELECTED and ACTIVE_SELECTED.
 * Because state is final, a step whose state changes needs a new view.
 */
package com.vallato.routesearch.navigation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallato.routesearch.R;

import de.rendavia.mticket.response.DimensionUtils;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One dot of the active trip's step indicator row: the active step is filled in the primary
 * colour, the selected step gets a ring, the others are a plain grey dot.
 */
public final class ActiveTripIndicatorView extends View {
    private final NavigationStepState state;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public ActiveTripIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, NavigationStepState state) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        // The preferred diameter, which onMeasure asks for as both width and height.
        this.size = DimensionUtils.dpToPx(context, 8);
        boolean active = state == NavigationStepState.ACTIVE || state == NavigationStepState.ACTIVE_SELECTED;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(context, active ? R.color.primary1 : R.color.dark4));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DimensionUtils.dpToPx(context, 1));
        ringPaint.setColor(ContextCompat.getColor(context, R.color.dark1));
    }

    /** Bit 2 of the mask leaves attrs null, bit 4 leaves defStyleAttr 0. */
    public ActiveTripIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, NavigationStepState state, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 calls this(context, null, 0, state).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, state);
    }

    public final NavigationStepState getState() {
        return this.state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 8dp unless the parent's spec is EXACTLY, or AT_MOST a smaller size; in
        // either case it takes the spec's size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taking the radius from the smaller side keeps the circle inside a non-square view; for
        // example, 24x16 px gives radius 8, centred at (12, 8).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        if (state == NavigationStepState.SELECTED || state == NavigationStepState.ACTIVE_SELECTED) {
            // A stroke is drawn centred on its path, so drawing at the radius less half the stroke
            // width keeps the ring within the dot. For example, radius 8 with a 2 px stroke draws
            // at 7, covering 6 to 8.
            canvas.drawCircle(centerX, centerY, radius - ringPaint.getStrokeWidth() / 2f, ringPaint);
        }
    }
}
