/*
 * Callback that receives a selected ManualSection through its single method.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;

public interface ManualSectionListener {
    void onSectionSelected(ManualSection manualSection);
}
