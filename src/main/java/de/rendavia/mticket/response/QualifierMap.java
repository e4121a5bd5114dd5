/*
 * Looks up qualifier info by target through a wrapped EnumMap and also exposes that map directly.
 */
package de.rendavia.mticket.response;

import java.util.EnumMap;

public final class QualifierMap {
    private final EnumMap<QualifierTarget, QualifierInfo> defaultQualifiers;

    public QualifierMap(EnumMap<QualifierTarget, QualifierInfo> defaultQualifiers) {
        Intrinsics.checkNotNull(defaultQualifiers, "defaultQualifiers");
        this.defaultQualifiers = defaultQualifiers;
    }

    public final QualifierInfo getQualifier(QualifierTarget qualifier) {
        // An absent target yields null from EnumMap.get.
        return this.defaultQualifiers.get(qualifier);
    }

    public final EnumMap<QualifierTarget, QualifierInfo> getDefaultQualifiers() {
        // Returns the stored map itself, so entries put through it are seen by later getQualifier
        // calls.
        return this.defaultQualifiers;
    }
}
