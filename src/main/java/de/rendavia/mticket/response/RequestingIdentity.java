/*
 * Represents who is making a request: three data-less cases held as singletons, plus a case
 * carrying a UUID string. The singleton cases do not override equals and so compare by identity.
 * UuidIdentity bases equality, hashing and toString on its uuid string alone.
 */
package de.rendavia.mticket.response;

import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RequestingIdentity {
    private RequestingIdentity() {
    }

    public RequestingIdentity(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class AnonymousIdentity extends RequestingIdentity {
        public static final AnonymousIdentity instance = new AnonymousIdentity();

        private AnonymousIdentity() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ClosedIdentity extends RequestingIdentity {
        public static final ClosedIdentity instance = new ClosedIdentity();

        private ClosedIdentity() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class NoIdentity extends RequestingIdentity {
        public static final NoIdentity instance = new NoIdentity();

        private NoIdentity() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class UuidIdentity extends RequestingIdentity {
        private final String uuid;

        /**
         * Passes mask 1 with a null string, so the marker constructor generates a fresh random
         * UUID.
         */
        public UuidIdentity() {
            this((String) null, 1, (DefaultConstructorMarker) null);
        }

        public UuidIdentity(String str) {
            super((DefaultConstructorMarker) null);
            // A null uuid is rejected here.
            Intrinsics.checkNotNullParameter(str, "uuid");
            this.uuid = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UuidIdentity)) {
                return false;
            }
            // Two identities are equal when their uuid strings are equal, whichever constructor
            // produced them.
            return Intrinsics.areEqual(this.uuid, ((UuidIdentity) obj).uuid);
        }

        public final String getUuid() {
            return this.uuid;
        }

        public int hashCode() {
            return this.uuid.hashCode();
        }

        public String toString() {
            return "RequestingIdentity(uuid=" + this.uuid + ")";
        }

        public UuidIdentity(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // When bit 1 of the mask is set, a random UUID string replaces the passed value; with
            // the bit clear, the given string is used and must be non-null.
            this((i & 1) != 0 ? UUID.randomUUID().toString() : str);
        }
    }
}
