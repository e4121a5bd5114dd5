/*
 * Holds app-home settings in the private "app_home.xml" preferences file: an activation value
 * stored as JSON and a reminder intent URL string. Each is read and written through a delegate
 * built in the constructor. Setting the reminder URL runs a callback that calls reset() on every
 * registered Resettable, and addListener/removeListener manage that list. Each getter and setter
 * builds a fresh property reference and passes it to its delegate.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AccountActivationValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;

@StabilityInferred(parameters = 0)
public final class AppHomePreferences {
    private final ReadWriteProperty activationValueDelegate;
    private final List<Resettable> listeners;
    private final SharedPreferences preferences;
    private final ReadWriteProperty reminderIntentUrlDelegate;

    public AppHomePreferences(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = context.getSharedPreferences("app_home.xml", Context.MODE_PRIVATE);
        ActivationValueProperty activationValueProperty = new ActivationValueProperty(this);
        SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        // The activation value uses key "activation_value" with a null default, and the same Moshi
        // instance for reading and writing.
        this.activationValueDelegate = PreferenceDelegates.preference$default(this, activationValueProperty, new AccountActivationPreferenceDelegate(preferences, "activation_value", null, moshi, moshi), null, 8, null);
        ReminderIntentUrlProperty reminderIntentUrlProperty = new ReminderIntentUrlProperty(this);
        SharedPreferences preferences2 = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences2, "preferences");
        // Notifies every registered listener when the reminder URL changes.
        final class ReminderUrlChangeListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            /**
             * The new URL is ignored; every listener is reset on any change. reset() must not add
             * or remove listeners, because the ArrayList iterator would then throw
             * ConcurrentModificationException.
             */
            public final void invoke(String str) {
                Iterator it = AppHomePreferences.getListeners(AppHomePreferences.this).iterator();
                while (it.hasNext()) {
                    ((Resettable) it.next()).reset();
                }
            }

            ReminderUrlChangeListener() {
                super(1);
            }
        }
        this.reminderIntentUrlDelegate = PreferenceDelegates.preference(this, reminderIntentUrlProperty, new StringPreferenceDelegate(preferences2, "reminder_intent_url", null, moshi, moshi), new ReminderUrlChangeListener());
        // listeners is assigned after the delegates, and the callback fetches it through
        // getListeners only when invoked, so no URL change may fire during construction.
        this.listeners = new ArrayList<>();
    }

    /**
     * Static accessor that lets the local callback class reach the private list.
     */
    public static final List getListeners(AppHomePreferences appHomePreferences) {
        return appHomePreferences.listeners;
    }

    /**
     * Duplicates are kept and ArrayList.add always returns true, so a listener added twice is
     * reset twice per change.
     */
    public final boolean addListener(Resettable listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.add(listener);
    }

    public final AccountActivationValue getActivationValue() {
        return (AccountActivationValue) this.activationValueDelegate.getValue(this, new ActivationValueProperty(this));
    }

    public final String getReminderIntentUrl() {
        return (String) this.reminderIntentUrlDelegate.getValue(this, new ReminderIntentUrlProperty(this));
    }

    /**
     * Removes only the first occurrence and returns false when the listener was not registered.
     */
    public final boolean removeListener(Resettable listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.remove(listener);
    }

    public final void setActivationValue(AccountActivationValue accountActivationValue) {
        this.activationValueDelegate.setValue(this, new ActivationValueProperty(this), accountActivationValue);
    }

    /**
     * A null value removes the stored key through StringPreferenceDelegate.
     */
    public final void setReminderIntentUrl(String value) {
        this.reminderIntentUrlDelegate.setValue(this, new ReminderIntentUrlProperty(this), value);
    }
}
