package de.rendavia.mticket.response;

import com.vallato.core.model.Requirement;

/**
 * Receives requirements one by one, then a completion signal.
 */
public interface RequirementListener {

    void onRequirementAdded(Requirement requirement);

    void onCompleted();

    /** The requirement screen saved what it asked for (AdditionalInfoFragment). */
    void onRequirementCompleted();
}
