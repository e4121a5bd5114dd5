/*
 * Extension-style setter that assigns a TicketStore directly to an EnableLocationModal's public
 * permissionLauncher field.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.modal.EnableLocationModal;

public final class EnableLocationModalSettersKt {
    public static void setLocationModalValue(EnableLocationModal $this$permissionLauncher, TicketStore value) {
        $this$permissionLauncher.permissionLauncher = value;
    }
}
