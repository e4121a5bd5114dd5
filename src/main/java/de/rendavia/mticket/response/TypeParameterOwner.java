package de.rendavia.mticket.response;

import java.util.List;

public interface TypeParameterOwner extends ClassifierDescriptor {
    /**
     * Adds the classifier's type parameters to ClassifierDescriptor.
     */
    List<TypeParameter> getTypeParameters();
}
