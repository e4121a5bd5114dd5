/*
 * Draws a rounded scroll handle at the view's right edge and turns drags on a strip along that
 * edge into scrolls of the attached RecyclerView. The handle's place is one shared value,
 * fraction. While the list scrolls on its own, scrollListener and attachTo call updateScrollbar,
 * which derives fraction from the list's scroll offset. During a drag, scrollTo derives fraction
 * from the finger and scrolls the list to the adapter position it maps to. onDraw paints the
 * handle from fraction and, while dragging, a bubble with the title from sectionIndexer. Touches
 * do nothing until attachTo has supplied a list.
 */
package com.vallato.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll handle along the end edge of a list. Dragging it scrolls the list to the matching
 * position, and while it is dragged a bubble beside it shows the title of the section there.
 * It shows only while enabled and while the list is longer than its view.
 */
public final class FastScroller extends View {

    /** Gives the title of the section that the item at a position belongs to. */
    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }

    /**
     * Converts the dp sizes below to pixels; at density 2 the handle is 12 by 96 px and the touch
     * strip is 64 px wide.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float handleWidth = 6 * density;
    private final float handleHeight = 48 * density;
    /**
     * Width of the strip that accepts drags; the bubble is also placed this far left of the right
     * edge.
     */
    private final float touchWidth = 32 * density;
    private final float bubbleRadius = 28 * density;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every onDraw call so drawing allocates no rectangle.
     */
    private final RectF handle = new RectF();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolls caused by scrollTo are ignored here so they cannot pull the handle away from
            // the finger; ACTION_UP resynchronises afterwards.
            if (!dragging) {
                updateScrollbar();
            }
        }
    };

    /**
     * Null until attachTo is called; updateScrollbar and onTouchEvent do nothing while it is null.
     */
    private RecyclerView recyclerView;
    private SectionTitleProvider sectionIndexer;
    @ColorInt
    private int bubbleColor = Color.DKGRAY;
    /** Where the handle stands, from 0 (top) to 1 (bottom). */
    private float fraction;
    /**
     * True only when the content is longer than the view; when false, nothing is drawn and touches
     * pass through.
     */
    private boolean scrollable;
    private boolean dragging;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.GRAY);
        bubblePaint.setColor(bubbleColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    @ColorInt
    public int getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(@ColorInt int bubbleColor) {
        this.bubbleColor = bubbleColor;
        bubblePaint.setColor(bubbleColor);
        invalidate();
    }

    public void setSectionIndexer(SectionTitleProvider sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    /** Follows recyclerView's scrolling from now on, and scrolls it when the handle is dragged. */
    public void attachTo(RecyclerView recyclerView) {
        // Detaches from the previous list so its scrolling no longer moves the handle; passing the
        // same list again removes and re-adds the listener, so it never runs twice.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        // Places the handle at once instead of waiting for the first scroll.
        updateScrollbar();
    }

    /** Moves the handle to the list's scroll position; call it when the list's content changes. */
    public void updateScrollbar() {
        RecyclerView list = recyclerView;
        if (list == null) {
            return;
        }
        // Example: range 5000 and extent 1000 give 4000; offset 1000 then gives fraction 0.25.
        // Offsets beyond the range, as in overscroll, are clamped to 1.
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        scrollable = range > 0;
        fraction = scrollable ? Math.min(1f, Math.max(0f, list.computeVerticalScrollOffset() / (float) range)) : 0f;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Ends any drag in progress so the bubble disappears and later moves are not consumed.
        if (!enabled) {
            dragging = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEnabled() || !scrollable) {
            return;
        }
        // Example: height 1000 px, handle 96 px and fraction 0.5 give top 452, so the handle spans
        // 452 to 548.
        float top = fraction * (getHeight() - handleHeight);
        handle.set(getWidth() - handleWidth, top, getWidth(), top + handleHeight);
        // A corner radius of half the width gives the handle round ends.
        canvas.drawRoundRect(handle, handleWidth / 2, handleWidth / 2, handlePaint);
        String title = dragging ? currentTitle() : null;
        if (title != null) {
            // Places the bubble so that its right edge touches the touch strip; width 500, strip
            // 64 and radius 56 give centre 380.
            float centerX = getWidth() - touchWidth - bubbleRadius;
            // Follows the middle of the handle but is clamped so that the whole circle stays
            // inside the view's height.
            float centerY = Math.max(bubbleRadius, Math.min(getHeight() - bubbleRadius, top + handleHeight / 2));
            canvas.drawCircle(centerX, centerY, bubbleRadius, bubblePaint);
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically on centerY.
            canvas.drawText(title, centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the views below.
        if (!isEnabled() || !scrollable || recyclerView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the handle's strip starts a drag; others go to the list below.
                if (event.getX() < getWidth() - touchWidth) {
                    return false;
                }
                dragging = true;
                // Keeps ancestors from taking over the gesture as their own scroll while the
                // handle is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollTo(event.getY());
                }
                // Moves are consumed only during a drag that started on the strip.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the handle back to the list's real offset, which can differ from the
                // finger's fraction once the list has settled.
                dragging = false;
                updateScrollbar();
                return true;
            default:
                return dragging;
        }
    }

    private void scrollTo(float y) {
        float usable = getHeight() - handleHeight;
        // The finger maps to the handle's centre: height 1000 and handle 96 give usable 904, so y
        // 500 gives (500 - 48) / 904 = 0.5. A view no taller than the handle gives 0.
        fraction = usable > 0 ? Math.min(1f, Math.max(0f, (y - handleHeight / 2) / usable)) : 0f;
        int position = targetPosition();
        if (position >= 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // LinearLayoutManager puts the item exactly at the top; other managers only scroll
            // until it is visible.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        invalidate();
    }

    private int targetPosition() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Example: fraction 0.5 with 101 items gives round(50) = 50, and fraction 1 gives the last
        // item. -1 means there is no adapter or it is empty.
        return count == 0 ? -1 : Math.round(fraction * (count - 1));
    }

    private String currentTitle() {
        int position = targetPosition();
        // A null title means onDraw shows no bubble.
        return sectionIndexer == null || position < 0 ? null : sectionIndexer.getSectionTitle(position);
    }
}
