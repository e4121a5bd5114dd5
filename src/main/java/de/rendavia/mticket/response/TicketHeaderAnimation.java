package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsLinear;

/**
 * Header image that slides linearly across its container. In "repeat_mirrored" mode it switches
 * between the original and a flipped copy on each repeat.
 */
public class TicketHeaderAnimation extends AnimatedImageView implements Animation.AnimationListener {

    private static final String TAG = TicketHeaderAnimation.class.getSimpleName();

    /**
     * Tracks which image the next repeat shows. It starts true, so the first repeat switches to
     * the mirrored one.
     */
    private boolean forward = true;


    private Drawable originalDrawable; // original drawable not mirrored
    private Drawable mirroredDrawable; // mirrored drawable

    /**
     * Default constructor, just calls the Abstract Super Constructor
     *
     * @param context
     */
    public TicketHeaderAnimation(Context context) {
        super(context);
    }

    /**
     * Returns the 'length' of the Animation that depends on the given Parameters(Direction) and the Container
     * In Detail:
     * If the Animation Parameters specify a horizontal scrolling (from left to right for example)
     * the length will be the width of the view. If Direction is vertical a height will be returned!
     *
     * @param container Reference to the View that will contain the resulting Animated Image Views
     * @return The lenth of the Animation
     */
    private int getAnimationLength(View container) {
        // Any direction other than exactly "horizontal" is treated as vertical.
        if (((TicketHeaderAnimationParamsLinear) getParams()).getDirection().equals("horizontal")) {
            return container.getWidth();
        } else {
            return container.getHeight();
        }
    }

    @Override
    protected final long getAnimationDuration() {
        // Duration is the travel distance divided by the speed converted to px/s, in milliseconds.
        // Example: 1080 px at 360 px/s gives 3.0 s, which is 3000 ms. A speed of zero divides by
        // zero and gives an infinite or NaN duration.
        float distance = getAnimationLength(getRootView()); // lenght of the Animation (Depending on given Parameters (horizontal or vertical))
        float dip = ColorUtils3.dpToPx(((TicketHeaderAnimationParamsLinear) getParams()).getSpeed(), getContext()); // dp to pixel

        LogCat.v(TAG, "getAnimationDuration() distance: " + distance + " Pixel   => dip: ");

        float dif = distance / dip;
        LogCat.v(TAG, "getAnimationDuration() dif: " + dif);

        int result = (int) (dif * 1000);
        LogCat.v(TAG, "getAnimationDuration() calculated Duration: " + result);
        return result;
    }

    @Override
    public final Animation createAnimation() {
        LogCat.v(TAG, "createAnimation()");
        LogCat.v(TAG, "scaleDrawable()");
        Drawable d = getImageView().getDrawable();
        if (d != null) {

            // Change size of drawable depending on options, especially the height
            float aspectRatio = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
            int newHeight;
            int newWidth;

            // The image is fitted across the axis it moves on. When sliding horizontally it takes
            // the view height; when sliding vertically it takes the view width.
            if (((TicketHeaderAnimationParamsLinear) getParams()).getDirection().equals("horizontal")) {
                newHeight = getHeight();
                newWidth = (int) (newHeight * aspectRatio);
            } else {
                newWidth = getWidth();
                newHeight = (int) (newWidth / aspectRatio);
            }

            // Before layout the view size is 0, so scaling is skipped and the drawable is left as
            // it is.
            if (newWidth > 0 && newHeight > 0) {
                LogCat.v(TAG, "scaleDrawable() new Size: " + newWidth + " x " + newHeight + " Pixel (WxH)");
                // Assumes a BitmapDrawable here. Any other drawable type throws
                // ClassCastException.
                Bitmap sc = Bitmap.createScaledBitmap(((BitmapDrawable) d).getBitmap(), newWidth, newHeight, true);

                BitmapDrawable scaledDrawable = new BitmapDrawable(getResources(), sc);
                setDisplayedDrawable(scaledDrawable);

            }
        }


        final float distance = getAnimationLength(getRootView()); // lenght of the Animation (Depending on given Parameters (horizontal or vertical))
        int imageLength = 0;

        // This must read the drawable again after setDisplayedDrawable, so that imageLength is the
        // scaled size.
        d = getImageView().getDrawable(); // updated drawable, should have the new  width now
        if (d != null) {
            if (((TicketHeaderAnimationParamsLinear) getParams()).getDirection().equals("horizontal")) {
                imageLength = d.getIntrinsicWidth();
            } else {
                imageLength = d.getIntrinsicHeight();
            }
        }

        // This is a fraction of the parent size. It starts the image fully outside the leading
        // edge. Example: a 540 px image in a 1080 px container gives -0.5. A zero distance gives
        // an infinite or NaN value.
        final float fromX = -(imageLength / distance);
        final float toX = 0;
        final float toY = 0;

        Animation a;

        if (((TicketHeaderAnimationParamsLinear) getParams()).getDirection().equals("horizontal")) {
            // "Switched" reverses the travel, so the image moves from the far edge (1) back to
            // fromX.
            if (((TicketHeaderAnimationParamsLinear) getParams()).isSwitched()) {
                a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, fromX,
                        Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, toY);
            } else {
                a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, toY);
            }
        } else {
            if (((TicketHeaderAnimationParamsLinear) getParams()).isSwitched()) {
                // In vertical mode the X values are both 0 and the Y values carry the travel.
                a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, toX,
                        Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, fromX);
            } else {
                a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT,
                        toX, Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, 1f);
            }
        }
        return a;
    }

    @Override
    protected final void applyAnimationParams(Animation animation) {
        super.applyAnimationParams(animation);
        LogCat.v(TAG, "applyAnimationParams");

        // Only "repeat" restarts from the beginning. Every other mode, including
        // "repeat_mirrored", plays back and forth in reverse.
        if (((TicketHeaderAnimationParamsLinear) getParams()).getMode().equals("repeat")) {
            animation.setRepeatMode(Animation.RESTART);
        } else {
            animation.setRepeatMode(Animation.REVERSE);
        }
        // Registers this view so onAnimationRepeat can swap to the mirrored image.
        animation.setAnimationListener(this);
    }

    /**
     * Method that allows you to set all fields in the same time by giving an Instance of
     * {@link TicketHeaderAnimationParamsLinear}
     *
     * @param params an object representing all relevant animation parameters
     */
    public final void setAnimationParams(TicketHeaderAnimationParamsLinear params) {
        super.setParams(params);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogCat.v(TAG, " onAnimationEnd");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Mirroring happens only in "repeat_mirrored" mode. Both drawables are built once, on the
        // first repeat, and reused after that.
        if (((TicketHeaderAnimationParamsLinear) getParams()).getMode().equals("repeat_mirrored")) {
            LogCat.v(TAG, " onAnimationRepeat mirroring now");
            if (originalDrawable == null && mirroredDrawable == null) {
                originalDrawable = getCurrentDrawable();
                Drawable current = getCurrentDrawable();
                Bitmap originalImage;

                if (current instanceof BitmapDrawable) {
                    originalImage = ((BitmapDrawable) current).getBitmap();
                } else {

                    // A drawable that is not a bitmap is drawn into a new bitmap of its intrinsic
                    // size. A drawable with no intrinsic size (-1) would make createBitmap throw.
                    originalImage = Bitmap.createBitmap(current.getIntrinsicWidth(), current.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(originalImage);
                    current.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    current.draw(canvas);
                }

                // createa matrix for the manipulation
                Matrix matrix = new Matrix();
                if (((TicketHeaderAnimationParamsLinear) getParams()).getDirection().equals("horizontal")) {
                    // A negative scale on one axis flips the image along the direction of travel.
                    matrix.preScale(-1.0f, 1.0f); // horizontal
                } else {
                    matrix.preScale(1.0f, -1.0f); // vertical
                }

                // recreate the new Bitmap
                Bitmap mirroredImage = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, false);
                mirroredDrawable = new BitmapDrawable(getResources(), mirroredImage);
            }

            // The flag is toggled on every repeat, so the two images alternate.
            forward = !forward; // invert
            if (forward) {

                setDisplayedDrawable(originalDrawable);
            } else {

                setDisplayedDrawable(mirroredDrawable);
            }

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LogCat.v(TAG, " onAnimationStart");
    }


}
