/*
 * Keeps the Firebase messaging token in the private shared preferences file
 * notification_settings.xml. The constructor builds a string preference delegate bound to the key
 * firebase_messaging_token, and the getter and setter both route through that delegate with the
 * same property reference.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FirebaseTokenStore {
    /**
     * Single property reference describing firebaseMessagingToken; index 0 is passed to every
     * getValue and setValue call so the delegate always sees the same property.
     */
    static final KProperty[] propertyDelegates = {ClassNameFormatter.mutableProperty(new MutablePropertyReference1Impl(FirebaseTokenStore.class, "firebaseMessagingToken", "getFirebaseMessagingToken()Ljava/lang/String;", 0))};
    private final SharedPreferences preferences;
    private final ReadWriteProperty firebaseMessagingToken;

    public FirebaseTokenStore(Context context) {
        Intrinsics.f(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("notification_settings.xml", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        Intrinsics.e(sharedPreferences, "preferences");
        this.firebaseMessagingToken = SharedPreferencesDelegatesKt.stringPreference(sharedPreferences, "firebase_messaging_token");
    }

    public final String getFirebaseMessagingToken() {
        return (String) this.firebaseMessagingToken.getValue(this, propertyDelegates[0]);
    }

    public final void setFirebaseMessagingToken(String token) {
        this.firebaseMessagingToken.setValue(this, propertyDelegates[0], token);
    }
}
