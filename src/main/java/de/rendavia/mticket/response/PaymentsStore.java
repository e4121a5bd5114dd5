/*
 * Keeps payment settings in the private "payments.xml" preferences file: a payments provider,
 * handled with the given Moshi instance, under one key, and a selected trip purpose id string
 * under another. Each property is read and written through a ReadWriteProperty delegate built once
 * in the constructor. The provider delegate is built with a ListenerNotifier, which calls reset on
 * every registered Refreshable4 listener when invoked. The trip purpose id delegate gets no
 * notifier. Listeners live in a plain list that callers add to and remove from.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.PaymentsProvider;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class PaymentsStore {
    // Property metadata passed to the selected trip purpose id delegate
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(PaymentsStore.class, "selectedTripPurposeId", "getSelectedTripPurposeId()Ljava/lang/String;", 0))};
    /**
     * Kept in insertion order. Duplicates are allowed because ArrayList.add does not check, and
     * remove drops only the first equal entry.
     */
    private final List<Refreshable4> listeners;
    private final SharedPreferences preferences;
    private final ReadWriteProperty paymentsProviderDelegate;
    private final ReadWriteProperty selectedTripPurposeIdDelegate;

    public PaymentsStore(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.listeners = new ArrayList();
        // Both delegates below share this one file,
        // under different keys.
        SharedPreferences sharedPreferences = context.getSharedPreferences("payments.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        ProviderProperty providerProperty = new ProviderProperty(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // Besides the file and key, the provider delegate gets a null argument and the same Moshi
        // instance twice. It is wrapped with a ProviderProperty for this store and a
        // ListenerNotifier.
        this.paymentsProviderDelegate = PreferenceDelegates.preferenceProperty(this, providerProperty, new PaymentsProviderPreferenceDelegate(sharedPreferences, "payments_provider", null, moshi, moshi), new ListenerNotifier());
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
        // A plain string preference, with no listener notification on change.
        this.selectedTripPurposeIdDelegate = SharedPreferencesDelegatesKt.stringPreference(sharedPreferences, "selected_trip_purpose_id");
    }

    /**
     * Lets the inner notifier reach the private list. It hands back the live list itself, not a
     * copy.
     */
    public static final List getListeners(PaymentsStore paymentsStore) {
        return paymentsStore.listeners;
    }

    public final boolean addListener(Refreshable4 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.add(listener);
    }

    public final PaymentsProvider getPaymentsProvider() {
        // A new ProviderProperty is built on each read to name this property for the delegate. The
        // result is cast to PaymentsProvider.
        return (PaymentsProvider) this.paymentsProviderDelegate.getValue(this, new ProviderProperty(this));
    }

    public final String getSelectedTripPurposeId() {
        // Index 0 is the only entry and names the selectedTripPurposeId property.
        return (String) this.selectedTripPurposeIdDelegate.getValue((Object) this, DELEGATED_PROPERTIES[0]);
    }

    public final boolean removeListener(Refreshable4 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.remove(listener);
    }

    public final void setPaymentsProvider(PaymentsProvider paymentsProvider) {
        this.paymentsProviderDelegate.setValue(this, new ProviderProperty(this), paymentsProvider);
    }

    public final void setSelectedTripPurposeId(String str) {
        this.selectedTripPurposeIdDelegate.setValue((Object) this, DELEGATED_PROPERTIES[0], str);
    }

    // Notifies all registered listeners when the payments provider changes
    final class ListenerNotifier extends Lambda implements Function1 {
        public final void notifyListeners(PaymentsProvider paymentsProvider) {
            // The loop walks the live ArrayList, so a listener must not add or remove listeners
            // from inside reset.
            for (Object reset : PaymentsStore.getListeners(PaymentsStore.this)) {
                ((Refreshable4) reset).reset();
            }
        }

        @Override
        public Object invoke(Object obj) {
            // The untyped argument is cast before the listeners are reset. Unit is returned to
            // fulfil the Function1 contract.
            notifyListeners((PaymentsProvider) obj);
            return Unit.INSTANCE;
        }

        ListenerNotifier() {
            // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
            super(1);
        }
    }
}
