/*
 * A callback that receives the ProviderManualSections once they are delivered.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderManualSections;

public interface ManualSectionsCallback
{
    void onManualSectionsReceived(final ProviderManualSections p0);
}
