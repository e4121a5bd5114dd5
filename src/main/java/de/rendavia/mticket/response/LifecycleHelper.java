/*
 * Forwards Android lifecycle calls to a map delegate that may not exist yet. Until the delegate is
 * set, onCreate, onStart and onResume are queued as DeferredActions, and each one triggers
 * initialize with a shared callback. onPause, onStop and onDestroy drop queued actions instead of
 * running anything. Bundles seen before the delegate exists are merged into savedState and
 * returned on onSaveInstanceState, and onLowMemory is ignored in that case.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.LinkedList;

public abstract class LifecycleHelper<T extends MapLifecycleDelegate> {
    /**
     * Accumulates every bundle passed to onCreate while there is no delegate; it stays null until
     * the first such bundle arrives.
     */
    @Nullable
    Bundle savedState;
    T delegate;
    /**
     * Created lazily by queueAction, so it stays null until an action is first queued.
     */
    LinkedList<DeferredAction> pendingActions;

    /**
     * This one listener instance is passed to every initialize call.
     */
    private final DelegateCallback<T> stateListener = new QueuedActionsCallback(this);

    public static void showGooglePlayServicesError(@RecentlyNonNull FrameLayout frameLayout) {
        com.google.android.gms.common.b availability = com.google.android.gms.common.b.k();
        Context context = frameLayout.getContext();
        // The status code from e drives the message, the button label and whether a button appears
        // at all.
        int isGooglePlayServicesAvailable = availability.e(context);
        String errorString = ErrorMessages.getErrorMessage(context, isGooglePlayServicesAvailable);
        String errorButtonString = ErrorMessages.getErrorButtonText(context, isGooglePlayServicesAvailable);
        LinearLayout root = new LinearLayout(frameLayout.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        root.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(root);

        TextView errorMessage = new TextView(frameLayout.getContext());
        errorMessage.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        errorMessage.setText(errorString);
        root.addView(errorMessage);

        Intent error = availability.a(context, isGooglePlayServicesAvailable, null);
        // The button is added only when availability.a returns a non-null Intent for that code,
        // and its click listener is given that intent.
        if (error != null) {
            Button errorButton = new Button(context);
            errorButton.setId(android.R.id.button1);
            errorButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            errorButton.setText(errorButtonString);
            root.addView(errorButton);
            errorButton.setOnClickListener(new StartActivityClickListener(context, error));
        }
    }

    private final void popPendingActions(int level) {
        // Removes from the tail while the newest queued action's state is at least level. For
        // example, onStop with level 4 discards trailing actions whose state is 4 or above and
        // keeps the earlier ones.
        while (!pendingActions.isEmpty() && pendingActions.getLast().getState() >= level) {
            pendingActions.removeLast();
        }
    }

    private final void queueAction(@Nullable Bundle bundle, DeferredAction action) {
        T delegate = this.delegate;

        if (delegate != null) {
            // With a delegate present, the action runs at once and nothing is queued or merged.
            action.run(delegate);
        } else {
            if (pendingActions == null) {
                pendingActions = new LinkedList<>();
            }
            pendingActions.add(action);

            if (bundle != null) {
                Bundle savedState = this.savedState;
                // The first bundle is cloned so later merges do not write into the caller's
                // bundle. Later bundles are added with putAll, where a repeated key takes the
                // newer value.
                if (savedState == null) {
                    this.savedState = (Bundle) bundle.clone();
                } else {
                    savedState.putAll(bundle);
                }
            }
            // Called for every queued action, not just the first, so initialize implementations
            // see repeated calls.
            initialize(stateListener);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        queueAction(savedInstanceState, new CreateAction(this, savedInstanceState));
    }

    public void onDestroy() {
        T delegate = this.delegate;

        if (delegate != null) {
            delegate.onDestroy();
        } else {
            popPendingActions(1);
        }
    }

    public void onLowMemory() {
        T delegate = this.delegate;

        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void onPause() {
        T delegate = this.delegate;

        if (delegate != null) {
            delegate.onPause();
        } else {
            popPendingActions(5);
        }
    }

    public void onResume() {
        queueAction(null, new ResumeAction(this));
    }

    public void onSaveInstanceState(@RecentlyNonNull Bundle outState) {
        T delegate = this.delegate;

        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        } else {
            // Without a delegate, the bundles collected in savedState are handed back so they
            // survive until the delegate exists.
            @Nullable Bundle savedState = this.savedState;

            if (savedState != null) {
                outState.putAll(savedState);
            }
        }
    }

    public void onStart() {
        queueAction(null, new StartObserver(this));
    }

    public void onStop() {
        T delegate = this.delegate;

        if (delegate != null) {
            delegate.onStop();
        } else {
            popPendingActions(4);
        }
    }

    protected abstract void initialize(@RecentlyNonNull DelegateCallback<T> listener);

    @RecentlyNonNull
    public T getDelegate() {
        return delegate;
    }
}
