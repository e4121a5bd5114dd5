package de.rendavia.mticket.response;

/**
 * Abstract base that adds nothing beyond ClassifierDescriptor.
 */
public abstract class BaseModel implements ClassifierDescriptor {
}
