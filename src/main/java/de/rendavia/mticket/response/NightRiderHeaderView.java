/*
 * Header strip that loops an animation over a single image: the constructor inflates the layout
 * into this view and keeps its image view, setImage swaps the drawable and hides it, and once the
 * view gets a nonzero size a start is posted 200 ms later. startAnimationView shows the image and
 * runs the animation, building it on first use from the subclass's createAnimation and getSpeed;
 * an animation passed to setAnimation is used as is instead.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParams;
import de.tickeos.mobileshop.ticketmanager.R;

public abstract class NightRiderHeaderView extends LinearLayout {

    public static final String TAG = NightRiderHeaderView.class.getSimpleName();

    private final Interpolator interpolator = new LinearInterpolator();

    public NightRiderHeaderView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout and returns this view itself, so
        // rootView is this LinearLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.night_rider_layout, this);
        imageView = rootView.findViewById(R.id.night_rider_img);
    }

    protected abstract long getSpeed();

    public abstract Animation createAnimation();

    private Animation animation;

    private Drawable drawable;

    private TicketHeaderAnimationParams animationParams;

    private ImageView imageView;

    private View rootView;

    /**
     * Only applied to animations from createAnimation: getSpeed becomes the duration in
     * milliseconds, repeats are endless and progress is linear.
     */
    protected void applyAnimationParams(Animation animation) {
        if (animation != null) {
            LogCat.v(TAG, "applyAnimationParams");
            animation.setDuration(getSpeed());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(interpolator);
        }
    }

    protected final void setAnimationParams(TicketHeaderAnimationParams animationParams) {
        this.animationParams = animationParams;
    }

    public TicketHeaderAnimationParams getAnimationParams() {
        return animationParams;
    }


    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if ((w > 0) && (h > 0)) {
            // start the animation delayed once the view has a size
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogCat.v(TAG, "Handler startAnimationView postDelayed");
                    startAnimationView();
                }
            }, 200L);
        }
    }

    @Override
    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public final Drawable getDrawable() {
        return drawable;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final void startAnimationView() {
        LogCat.v(TAG, "startAnimationView");
        imageView.setVisibility(VISIBLE);
        // Clearing first lets a repeated call restart the animation from the beginning.
        imageView.clearAnimation();
        LogCat.v(TAG, "getViewAnimation()");
        if (animation == null) {
            animation = createAnimation();
            applyAnimationParams(animation);
        }
        imageView.startAnimation(animation);
    }

    public final void setImage(Drawable drawable) {
        this.drawable = drawable;
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(INVISIBLE);
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
