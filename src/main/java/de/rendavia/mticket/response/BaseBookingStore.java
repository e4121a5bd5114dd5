/*
 * Stores a list of bookings of type M in a second preference file opened by
 * createEncryptedPreferences, and tells registered listeners when that list changes. The
 * constructor opens a plain and that second preference file, builds the bookings delegate over the
 * second one, then subscribes to the user session. getBookings and setBookings both go through
 * that delegate. A logout writes an empty list.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;

public abstract class BaseBookingStore<M> implements UserSessionListener {
    private final SharedPreferences preferences;
    private final SharedPreferences encryptedPreferences;
    /**
     * Property delegate over the key preferenceName + "_bookings". Every access passes a fresh
     * BookingsReference as the property.
     */
    private final ReadWriteProperty bookings;

    /**
     * Plain ArrayList, so adding the same listener twice makes it fire twice per change, and
     * removeListener drops only one occurrence.
     */
    private final List<BookingsListener> listeners = new ArrayList();

    public final boolean addListener(BookingsListener listener) {
        return listeners.add(listener);
    }

    public final boolean removeListener(BookingsListener listener) {
        return listeners.remove(listener);
    }

    public BaseBookingStore(Context context, final Moshi moshi, UserSession userStore, String preferenceName, final Class<M> kclass) {
        preferences = context.getSharedPreferences(preferenceName + ".xml", Context.MODE_PRIVATE);
        SharedPreferences shared = SharedPreferencesDelegatesKt.createEncryptedPreferences(context, preferenceName + "_encrypted.xml");
        // encryptedPreferences takes the store returned by migrateKeys. It must be assigned before
        // the bookings delegate is built, because that delegate is created over it.
        encryptedPreferences = SharedPreferencesMigrationKt.migrateKeys(shared, preferences, CollectionsKt.d(preferenceName + "_bookings"));

        // With preferenceName "tickets" the list lives under the key "tickets_bookings" in
        // "tickets_encrypted.xml", is built with moshi and kclass, and reports changes to
        // BookingsChangedListener.
        bookings = PreferenceDelegates.observable(this, new BookingsReference(this), SharedPreferencesDelegatesKt.listPreference$default(encryptedPreferences, moshi,preferenceName + "_bookings", kclass, null, 8, null), new BookingsChangedListener());
        // Registering last means every field is set before any session callback can reach the
        // store.
        userStore.addListener(this);
    }

    public final List<M> getBookings() {
        return (List)bookings.getValue(this, new BookingsReference(this));
    }

    public final void setBookings(List<? extends M> list) {
        Intrinsics.f(list, "<set-?>");
        bookings.setValue(this, new BookingsReference(this), list);
    }


    // Notifies all registered listeners whenever the stored bookings change
    public final class BookingsChangedListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Generic Function1 entry point: casts the argument, forwards it to the typed
                // overload and returns Unit.
                invoke((List)o);
                return Unit.INSTANCE;
            }

            /**
             * Listeners receive no list, so on onRefresh they must read getBookings themselves.
             */
            public final void invoke(List<? extends M> it) {
                Intrinsics.f(it, "it");
                // Iterates over a copy, so a listener may add or remove listeners during the
                // callback.
                Iterator<BookingsListener> iterator = new ArrayList<>(BaseBookingStore.this.listeners).iterator();
                while (iterator.hasNext()) {
                    iterator.next().onRefresh();
                }
            }

            BookingsChangedListener() {
                super(1);
            }
    }


    @Override
    public void onUserChanged(User user) {
        UserSessionListener.DefaultImpls.onUserChanged(this, user);
    }

    @Override
    public void onUserLoggedIn() {
        UserSessionListener.DefaultImpls.onUserLoggedIn(this);
    }

    @Override
    public void onUserLoggedOut() {
        // Logout replaces the stored bookings with an empty list through the same delegate as any
        // other write.
        setBookings(Collections.emptyList());
    }

}
