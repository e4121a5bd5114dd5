/*
 * Binds a route search screen's view tree, rooted at a CoordinatorLayout, to typed references, so
 * callers can reach its header, from and to entry fields, accessibility toggle, feedback cell,
 * result list and swipe-to-refresh container without doing their own lookups. The static bind
 * method walks a fixed sequence of child ids. It stops at the first one it cannot find and throws
 * with that id's resource name; otherwise it passes every found view to the private constructor.
 * The nested prompt area is resolved through its own PromptContainerBinding. Callers get an
 * instance only from bind, and getRoot returns the same view that was passed in.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallato.routesearch.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Progress;
import com.vallato.ui.component.DashedLineView;
import com.vallato.ui.molecule.BubblePointer;
import com.vallato.ui.molecule.CellLayoutV2;

/**
 * Each public view reference is final and assigned once in the constructor, so holders can read
 * them freely after bind returns but must bind again if the layout is inflated anew.
 */
public final class RouteSearchFeedbackBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which gives callers the top-level view typed as a
     * CoordinatorLayout, as the ViewBinding contract requires.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout accessibilityContainer;

    @NonNull
    public final TextView accessibilitySwitchText;

    @NonNull
    public final SwitchCompat accessibilityToggle;

    @NonNull
    public final IconV2 backButton;

    @NonNull
    public final BubblePointer bubblePointer;

    @NonNull
    public final FrameLayout enterFromButton;

    @NonNull
    public final FrameLayout enterToButton;

    @NonNull
    public final CellLayoutV2 feedbackContainer;

    @NonNull
    public final Progress feedbackProgress;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final IconV2 feedbackThumbDownButton;

    @NonNull
    public final IconV2 feedbackThumbUpButton;

    @NonNull
    public final TextView fromText;

    @NonNull
    public final TextView pickTimeButton;

    /**
     * Held as a nested binding rather than a raw view, so the prompt area's own children are
     * already resolved when this binding is built.
     */
    @NonNull
    public final PromptContainerBinding promptContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FloatingActionButton switchButton;

    @NonNull
    public final TextView toText;

    /**
     * Private, so bind is the only way to build an instance, and every argument has passed its
     * null check there first.
     */
    private RouteSearchFeedbackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout accessibilityContainer,
            @NonNull TextView accessibilitySwitchText,
            @NonNull SwitchCompat accessibilityToggle, @NonNull IconV2 backButton,
            @NonNull Barrier barrier, @NonNull BubblePointer bubblePointer,
            @NonNull CoordinatorLayout container, @NonNull DashedLineView dottedLine,
            @NonNull IconV2 endIcon, @NonNull FrameLayout enterFromButton,
            @NonNull FrameLayout enterToButton, @NonNull CellLayoutV2 feedbackContainer,
            @NonNull Progress feedbackProgress, @NonNull TextView feedbackText,
            @NonNull IconV2 feedbackThumbDownButton, @NonNull IconV2 feedbackThumbUpButton,
            @NonNull Flow flow, @NonNull TextView fromText, @NonNull ConstraintLayout header,
            @NonNull TextView headerTitle, @NonNull Barrier navBarrier,
            @NonNull TextView pickTimeButton, @NonNull PromptContainerBinding promptContainer,
            @NonNull RecyclerView recyclerView, @NonNull AppBarLayout routeSearchHeaderContainer,
            @NonNull IconV2 startIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull FloatingActionButton switchButton, @NonNull TextView toText) {
        this.rootView = rootView;
        this.accessibilityContainer = accessibilityContainer;
        this.accessibilitySwitchText = accessibilitySwitchText;
        this.accessibilityToggle = accessibilityToggle;
        this.backButton = backButton;
        this.bubblePointer = bubblePointer;
        this.enterFromButton = enterFromButton;
        this.enterToButton = enterToButton;
        this.feedbackContainer = feedbackContainer;
        this.feedbackProgress = feedbackProgress;
        this.feedbackText = feedbackText;
        this.feedbackThumbDownButton = feedbackThumbDownButton;
        this.feedbackThumbUpButton = feedbackThumbUpButton;
        this.fromText = fromText;
        this.pickTimeButton = pickTimeButton;
        this.promptContainer = promptContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switchButton = switchButton;
        this.toText = toText;
    }

    /**
     * Returns the same object that was given to bind, already cast to CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every required id beneath rootView and builds the binding. rootView must be a
     * CoordinatorLayout because it is cast to that type. A view whose id is found but whose class
     * differs from the one expected fails with a ClassCastException, not with the missing-view
     * error.
     */
    @NonNull
    public static RouteSearchFeedbackBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and
        // identifies the lookup that failed.
        int id;
        // Each lookup writes its id into id before searching and breaks out of this block on null.
        // Leaving the block therefore always means a lookup failed, and only a full pass reaches
        // the return inside it.
        missingId:
        {
            // The order of lookups decides which id is reported when several are absent, because
            // the first missing one in this sequence wins. For example, a layout lacking both
            // accessibility_toggle and back_button reports accessibility_toggle.
            id = R.id.accessibility_container;
            // findChildViewById searches the descendants of rootView rather than rootView itself
            // and returns null when none carries the id.
            LinearLayout accessibilityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accessibilityContainer == null) {
                break missingId;
            }

            id = R.id.accessibility_switch_text;
            TextView accessibilitySwitchText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accessibilitySwitchText == null) {
                break missingId;
            }

            id = R.id.accessibility_toggle;
            SwitchCompat accessibilityToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (accessibilityToggle == null) {
                break missingId;
            }

            id = R.id.back_button;
            IconV2 backButton = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bubble_pointer;
            BubblePointer bubblePointer = (BubblePointer) ViewBindings.findChildViewById(rootView, id);
            if (bubblePointer == null) {
                break missingId;
            }

            // Not a lookup: the container argument is the root itself, so it cannot be missing,
            // and id is left unchanged.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.dotted_line;
            DashedLineView dottedLine = (DashedLineView) ViewBindings.findChildViewById(rootView, id);
            if (dottedLine == null) {
                break missingId;
            }

            id = R.id.end_icon;
            IconV2 endIcon = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.enter_from_button;
            FrameLayout enterFromButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (enterFromButton == null) {
                break missingId;
            }

            id = R.id.enter_to_button;
            FrameLayout enterToButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (enterToButton == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            CellLayoutV2 feedbackContainer = (CellLayoutV2) ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.feedback_progress;
            Progress feedbackProgress = (Progress) ViewBindings.findChildViewById(rootView, id);
            if (feedbackProgress == null) {
                break missingId;
            }

            id = R.id.feedback_text;
            TextView feedbackText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.feedback_thumb_down_button;
            IconV2 feedbackThumbDownButton = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (feedbackThumbDownButton == null) {
                break missingId;
            }

            id = R.id.feedback_thumb_up_button;
            IconV2 feedbackThumbUpButton = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (feedbackThumbUpButton == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.from_text;
            TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromText == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.nav_barrier;
            Barrier navBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (navBarrier == null) {
                break missingId;
            }

            id = R.id.pick_time_button;
            TextView pickTimeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickTimeButton == null) {
                break missingId;
            }

            // Fetched as a plain View because its concrete type belongs to the nested layout; only
            // its presence is checked here before delegating.
            id = R.id.prompt_container;
            View promptContainer = ViewBindings.findChildViewById(rootView, id);
            if (promptContainer == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method directly rather than
            // through the missingId path below.
            PromptContainerBinding binding_promptContainer = PromptContainerBinding.bind(promptContainer);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.route_search_header_container;
            AppBarLayout routeSearchHeaderContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (routeSearchHeaderContainer == null) {
                break missingId;
            }

            id = R.id.start_icon;
            IconV2 startIcon = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.switch_button;
            FloatingActionButton switchButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.to_text;
            TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast here once more; this cast
            // and container refer to the same object.
            return new RouteSearchFeedbackBinding((CoordinatorLayout) rootView, accessibilityContainer,
                    accessibilitySwitchText, accessibilityToggle, backButton, barrier, bubblePointer,
                    container, dottedLine, endIcon, enterFromButton, enterToButton, feedbackContainer,
                    feedbackProgress, feedbackText, feedbackThumbDownButton, feedbackThumbUpButton,
                    flow, fromText, header, headerTitle, navBarrier, pickTimeButton,
                    binding_promptContainer, recyclerView, routeSearchHeaderContainer, startIcon,
                    swipeRefreshLayout, switchButton, toText);
        }
        // Runs only after a break. It turns the numeric id into its resource name; for example, a
        // missing to_text yields a name of the form package:id/to_text, which points at the exact
        // view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as this exception, never as a null result, and its
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
