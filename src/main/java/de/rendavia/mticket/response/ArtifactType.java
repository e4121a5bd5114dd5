/*
 * Two-value enumeration telling source artifacts from binary ones.
 */
package de.rendavia.mticket.response;

public enum ArtifactType {
    SOURCE,
    BINARY
}
