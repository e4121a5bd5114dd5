/*
 * Builds bitmap icons for a speech-bubble marker from an inflated layout. The constructor inflates
 * the container, keeps its rotation layout and text view, and applies style 1. setStyle sets both
 * the bubble color and the text appearance, and setContentView can swap the content and re-resolve
 * or clear the text view. makeIconWithText writes the text and then calls makeIcon, which
 * measures, lays out and draws the container into a transparent bitmap turned by the current
 * rotation.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.R;
import com.google.maps.android.ui.RotationLayout;

public class BubbleIconGenerator {

    /**
     * One drawable is reused for the whole life of the generator: setBackgroundColor recolors it
     * and installs it again.
     */
    private BubbleDrawable background;
    private final Context context;
    private ViewGroup container;
    private TextView textView;
    private RotationLayout rotationLayout;
    /**
     * makeIcon treats 1, 2 and 3 as 90, 180 and 270 degrees, and any other value as no rotation.
     */
    private int rotation;

    public BubbleIconGenerator(Context context) {
        this.context = context;
        background = new BubbleDrawable(context);

        // Inflated without a parent. The casts below need a ViewGroup root whose first child is a
        // RotationLayout, and they throw ClassCastException otherwise.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.amu_text);

        // This must run after textView is found, because setTextAppearance does nothing while
        // textView is null.
        setStyle(1);
    }

    /**
     * Styles 3 to 7 get the light text appearance, and every other value, including the default
     * style 1, gets the dark one.
     */
    private static int textAppearanceForStyle(int style) {
        switch (style) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 3:
                return R.style.amu_Bubble_TextAppearance_Light;
            default:
                return R.style.amu_Bubble_TextAppearance_Dark;
        }
    }

    public Bitmap makeIcon() {
        // An UNSPECIFIED spec with size 0 puts no limit on the container, so it takes its natural
        // size.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        final int measuredWidth = container.getMeasuredWidth();
        final int measuredHeight = container.getMeasuredHeight();
        // Layout must come before drawing, or the child views have no positions and the bitmap
        // comes out empty.
        container.layout(0, 0, measuredWidth, measuredHeight);

        // rotations 1 and 3 (90 and 270 degrees) swap the bitmap's width and height
        final int width;
        final int height;
        if (rotation == 1 || rotation == 3) {
            width = container.getMeasuredHeight();
            height = container.getMeasuredWidth();
        } else {
            width = container.getMeasuredWidth();
            height = container.getMeasuredHeight();
        }

        // For example, a container measured at 120x40 with rotation 1 gives a bitmap 40 wide and
        // 120 tall.
        final Bitmap r = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Cleared to fully transparent, so pixels outside the bubble shape stay see-through.
        r.eraseColor(0x00000000);

        final Canvas canvas = new Canvas(r);

        switch (rotation) {
            case 1:
                // A container point (x, y) ends at (width - y, x): with width 40, (0,0) goes to
                // (40,0) and (120,40) goes to (0,120), which stays inside the bitmap.
                canvas.translate(width, 0);
                canvas.rotate(90);
                break;
            case 2:
                // A half turn about the center keeps the size unchanged.
                canvas.rotate(180, width / 2, height / 2);
                break;
            case 3:
                // A container point (x, y) ends at (y, height - x), so with height 120, (0,0)
                // lands at (0,120).
                canvas.translate(0, height);
                canvas.rotate(270);
                break;
        }
        container.draw(canvas);
        return r;
    }

    public Bitmap makeIconWithText(CharSequence string) {
        // After setContentView with content that has no amu_text TextView, the text is dropped and
        // the icon shows the current content.
        if (textView != null) {
            textView.setText(string);
        }
        return makeIcon();
    }

    /**
     * The drawable's own padding is copied to the container so the content sits inside the
     * bubble's insets. A null drawable clears both the background and the padding.
     */
    public void setContentBackground(Drawable drawable) {
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            final Rect rect = new Rect();
            drawable.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setBackgroundColor(int color) {
        // This replaces any drawable set earlier through setContentBackground.
        background.setColor(color);
        setContentBackground(background);
    }

    public void setContentView(View contentView) {
        // All earlier content is removed. textView becomes null unless the new view tree holds a
        // TextView with the amu_text id.
        rotationLayout.removeAllViews();
        rotationLayout.addView(contentView);
        final View view = rotationLayout.findViewById(R.id.amu_text);
        textView = view instanceof TextView ? (TextView) view : null;
    }

    public void setStyle(int style) {
        setBackgroundColor(colorForStyle(style));
        setTextAppearance(context, textAppearanceForStyle(style));
    }

    public void setTextAppearanceId(int styleId) {
        setTextAppearance(context, styleId);
    }

    public void setTextAppearance(Context context, int styleId) {
        if (textView != null) {
            textView.setTextAppearance(context, styleId);
        }
    }

    /**
     * Style 1 and any value not listed return the default color.
     */
    private static int colorForStyle(int style) {
        switch (style) {
            case 4:
                return 0xFF0099CC;
            case 5:
                return 0xFF669900;
            case 7:
                return 0xFFFF8800;
            case 6:
                return 0xFF9933CC;
            case 3:
                return 0xFFCC0000;
            default:
                return 0xFFffffff;
        }
    }

}
