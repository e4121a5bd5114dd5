package de.rendavia.mticket.response;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.moshi.Moshi;
import com.vallato.navigator.BackStackKey;

/** Puts a transaction on the back stack under its {@link BackStackKey}, written as JSON. */
public final class BackStackStore {
    private BackStackStore() {
    }

    public static void store(FragmentTransaction transaction, BackStackKey key, Moshi moshi) {
        Intrinsics.checkNotNullParameter(transaction, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        transaction.addToBackStack(moshi.adapter(BackStackKey.class).toJson(key));
    }
}
