/*
 * Dagger subcomponent that injects a DisruptionModal's members; its Builder is the AndroidInjector
 * factory creating it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.disruption.DisruptionModal;

/**
 * Injection subcomponent for DisruptionModal.
 */
public interface DisruptionModalSubcomponent extends AndroidInjector<DisruptionModal> {

    interface Builder extends AndroidInjector.Factory<DisruptionModal> { }
}
