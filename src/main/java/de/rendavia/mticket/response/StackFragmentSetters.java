/*
 * Static setters that write a StackFragment's insets provider, its Moshi instance and its map of
 * stack root fragment factories straight into its fields. Each method sets one field and does not
 * check the value.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.navigator.multistack.StackFragment;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class StackFragmentSetters {

    public static void setHost(StackFragment setHost, ContentInsetObservable contentInsetsProvider) {
        setHost.contentInsetsProvider = contentInsetsProvider;
    }

    public static void setMoshi(StackFragment setMoshi, com.squareup.moshi.Moshi moshi) {
        setMoshi.moshi = moshi;
    }

    public static void setFragmentFactories(StackFragment setFragmentFactories,
            Map<Integer, Function0<Fragment>> stackRootFactories) {
        setFragmentFactories.stackRootFactories = stackRootFactories;
    }
}
