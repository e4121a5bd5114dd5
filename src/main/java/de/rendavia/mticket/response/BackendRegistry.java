package de.rendavia.mticket.response;

/**
 * The name under which part of the ticket library reaches the backend registry; the registry and
 * its state are BackendRegistry2's.
 */
public class BackendRegistry extends BackendRegistry2 {
}
