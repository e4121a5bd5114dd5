/*
 * Selects the still-pending requirements from a list and returns them in a new list, keeping their
 * original order; the input list is not modified.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DrivingLicenceRequirement;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.RequirementKt;

import java.util.ArrayList;
import java.util.List;

public final class RequirementFilter2 {

    public static final List filterPending(List list) {
        return filterUnfulfilled(list);
    }

    // Keeps requirements that are unfulfilled or still need verification.
    private static final List<Requirement> filterUnfulfilled(List<Requirement> list) {
        List<Requirement> destination = new ArrayList<>();
        for (Requirement it : list) {
            DrivingLicenceRequirement drivingLicence = it.getDrivingLicence();
            // The driving licence is checked first, and identity counts only when there is no
            // licence. Example: a fulfilled requirement whose licence needs verification is kept,
            // while a fulfilled one with neither licence nor identity is dropped.
            if (drivingLicence != null
                    ? !it.getFulfilled() || RequirementKt.getNeedsVerification(it.getDrivingLicence())
                    : it.getIdentity() != null
                            ? !it.getFulfilled() || RequirementKt.getNeedsVerification(it.getIdentity())
                            : !it.getFulfilled()) {
                destination.add(it);
            }
        }

        return destination;
    }
}
