package de.rendavia.mticket.response;

/**
 * One part of the app that registers its screens and external-call handlers in the
 * ActionRegistry. Dagger collects them into a set; AppModule2 runs each when it builds the
 * registry.
 */
public interface StationStore {
    void registerRoutes(ActionRegistry registry);
}
