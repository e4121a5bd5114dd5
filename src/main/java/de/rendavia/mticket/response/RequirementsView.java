/*
 * A view that exposes a list of requirements and can reset or submit them.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Requirement;

import java.util.List;

public interface RequirementsView {
    List<Requirement> getRequirements();
    void resetRequirements();
    void submitRequirements();
}
