/*
 * Enum of four modality kinds. fromFlags picks one with sealed taking precedence over abstract,
 * then open, then final; for example, sealed false, abstract true and open true gives ABSTRACT.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final Modality fromFlags(boolean isSealed, boolean isAbstract, boolean isOpen) {
            return isSealed ? Modality.SEALED : isAbstract ? Modality.ABSTRACT : isOpen ? Modality.OPEN : Modality.FINAL;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
