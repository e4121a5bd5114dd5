/*
 * Extension helpers for fragments and LiveData. listenForFragmentResult registers a result
 * listener on the child fragment manager, tied to the view lifecycle, and passes each result
 * Bundle to the given function. observeWithLatest pushes the current LiveData value to an observer
 * before subscribing it.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentExtensionsKt {
    public static final void listenForFragmentResult(Fragment fragment, String str, Function1 function1) {
        registerResultListener(fragment, str, function1);
    }

    private static final void registerResultListener(Fragment fragment, String str, final Function1<? super Bundle, Unit> function1) {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // register only while the view exists. The listener is removed when that view lifecycle is
        // destroyed.
        fragment.getChildFragmentManager().setFragmentResultListener(str, fragment.getViewLifecycleOwner(),
                (str2, bundle) -> deliverResult(function1, str2, bundle));
    }

    /**
     * Drops the request key and hands only the bundle to the listener.
     */
    private static final void deliverResult(Function1 function1, String str, Bundle bundle) {
        Intrinsics.f(function1, "$listener");
        Intrinsics.f(str, "$noName_0");
        Intrinsics.f(bundle, "bundle");
        function1.invoke(bundle);
    }

    public static final <T> void observeWithLatest(LiveData<T> liveData, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        Intrinsics.f(liveData, "<this>");
        Intrinsics.f(lifecycleOwner, "lifecycleOwner");
        Intrinsics.f(observer, "observer");
        // A null current value is not pushed. A non-null one may reach the observer again when
        // observe dispatches to an active owner.
        T value = liveData.getValue();
        if (value != null) {
            observer.onChanged(value);
        }
        liveData.observe(lifecycleOwner, observer);
    }
}
