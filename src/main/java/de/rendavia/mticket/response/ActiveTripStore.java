/*
 * Persists the active trip's steps and step-feedback configuration as JSON in a private
 * SharedPreferences file, and exposes each as a getter/setter pair backed by a preference
 * delegate. Each setter goes through its delegate, which writes or removes that value's key.
 * Setting the steps also runs a hook that calls every registered listener. Listeners are added
 * through addStepsListener and removed by disposing the returned handle; when notified, each one
 * re-reads the steps from the store instead of receiving the written value. clear resets both
 * values, steps first, which removes both keys.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.ActiveTripStepFeedbackConfig;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.core.util.DisposableKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;

public final class ActiveTripStore {

    private final SharedPreferences preferences;
    /**
     * Registered steps listeners; the steps hook walks this list in registration order.
     */
    private final List<ActiveTripStepsListener>     listeners = new ArrayList<>();

    private final ReadWriteProperty feedbackConfigDelegate;
    private final ReadWriteProperty stepsDelegate;

    public ActiveTripStore(
            Context context,
            Moshi moshi
    ) {
        Intrinsics.checkNotNullParameter( context, "context" );
        Intrinsics.checkNotNullParameter( moshi, "moshi" );
        // Both stored properties share this one private preferences file
        // under separate keys.
        this.preferences = context.getSharedPreferences( "app_active_trip.xml", Context.MODE_PRIVATE );
        FeedbackConfigProperty feedbackProperty = new FeedbackConfigProperty( this );

        Intrinsics.checkNotNullExpressionValue( this.preferences, "preferences" );
        SharedPreferences prefs = this.preferences;
        // Feedback config is wrapped without a change hook, so setting it notifies no listener;
        // with a null default, an absent or unparseable entry reads back as null.
        this.feedbackConfigDelegate = PreferenceDelegates.createPropertyDelegate(
                this,
                feedbackProperty,
                new FeedbackConfigPreferenceDelegate(
                        prefs,
                        "active_trip_feedback_config",
                        null,
                        moshi,
                        moshi
                ),
                null,
                8,
                null
        );

        StepsProperty stepsProperty = new StepsProperty( this );

        Intrinsics.checkNotNullExpressionValue( this.preferences, "preferences" );
        SharedPreferences prefs2 = this.preferences;
        // The same moshi instance serves for both reading and writing, and the null default makes
        // a missing steps entry read as null.
        StepsPreferenceDelegate stepsDelegate = new StepsPreferenceDelegate(
                prefs2,
                "active_trip_steps",
                null,
                moshi,
                moshi
        );

        // track steps changes: notify listeners
        Function1<ActiveTripSteps, Unit> trackSteps = value -> {
            // The value handed to the hook is not used; each listener fetches the current steps
            // itself through getSteps.
            for ( ActiveTripStepsListener listener : ActiveTripStore.this.listeners ) {
                listener.perform();
            }
            return Unit.INSTANCE;
        };
        this.stepsDelegate = PreferenceDelegates.createPropertyDelegateWithListener(
                this,
                stepsProperty,
                stepsDelegate,
                trackSteps
        );
    }

    /**
     * Setting null makes each delegate remove its key instead of storing JSON.
     */
    public final void clear() {
        setSteps( null );
        setFeedbackConfig( null );
    }

    public final ActiveTripStepFeedbackConfig getFeedbackConfig() {
        // A new property reference is built on every access; it only identifies the property to
        // the delegate.
        return (ActiveTripStepFeedbackConfig) this.feedbackConfigDelegate.getValue(this, new FeedbackConfigProperty(this));
    }

    public final ActiveTripSteps getSteps() {
        return (ActiveTripSteps) this.stepsDelegate.getValue(this, new StepsProperty(this));
    }

    public final void setFeedbackConfig(
            ActiveTripStepFeedbackConfig value
    ) {
        this.feedbackConfigDelegate.setValue(this, new FeedbackConfigProperty(this), value );
    }

    public final void setSteps(
            ActiveTripSteps value
    ) {
        this.stepsDelegate.setValue(this, new StepsProperty(this), value );
    }

    public final Disposable addStepsListener(
            Function1<? super ActiveTripSteps, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter( callback, "callback" );
        // The callback is wrapped so that on notification it receives the store's current steps,
        // which may be null.
        StepsListener stepsListener = new StepsListener( callback, this );
        this.listeners.add( stepsListener );
        // Disposing removes this listener instance from the list, so its callback stops receiving
        // step changes.
        return DisposableKt.onceDisposable( () -> {
            List localList = ActiveTripStore.this.listeners;
            localList.remove( stepsListener );
            return Unit.INSTANCE;
        } );
    }
}
