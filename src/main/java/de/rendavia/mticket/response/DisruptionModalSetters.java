/*
 * Assigns the image loader and navigator straight into the given DisruptionModal's fields.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.disruption.DisruptionModal;

public final class DisruptionModalSetters {
    public static void setAppImageLoader(DisruptionModal disruptionModal, AppImageLoader appImageLoader) {
        disruptionModal.appImageLoader = appImageLoader;
    }

    public static void setNavigator(DisruptionModal disruptionModal, CompositeNavigator compositeNavigator) {
        disruptionModal.navigator = compositeNavigator;
    }
}
