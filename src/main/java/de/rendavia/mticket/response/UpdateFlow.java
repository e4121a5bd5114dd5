/*
 * Models the steps of an app update flow as subclasses of one abstract type. Initial, Cancelled,
 * Failed and Completed carry no data and are used through their shared INSTANCE. StartFlexible and
 * StartImmediate wrap Play Core's AppUpdateInfo, with StartFlexible also carrying a suggested
 * version. The data-free singletons compare by identity, while the two wrappers compare field by
 * field through their equals and hashCode overrides.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UpdateFlow {
    /**
     * The nested subclasses call this private constructor. The public constructor below forwards
     * to it and ignores its marker argument.
     */
    private UpdateFlow() { }

    public UpdateFlow(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Initial extends UpdateFlow {
        /**
         * A single shared instance created with the class. With no equals override, each of these
         * four singletons is equal only to itself.
         */
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super();
        }
    }

    public static final class Cancelled extends UpdateFlow {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super();
        }
    }

    public static final class Failed extends UpdateFlow {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super();
        }
    }

    public static final class Completed extends UpdateFlow {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
            super();
        }
    }

    public static final class StartFlexible extends UpdateFlow {

        private final AppUpdateInfo info;
        /**
         * Carried next to info and included in equals, hashCode and toString.
         */
        private final long suggestedVersion;

        public StartFlexible(AppUpdateInfo info, long suggestedVersion) {
            super();
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.suggestedVersion = suggestedVersion;
        }

        public final AppUpdateInfo getInfo() {
            return this.info;
        }

        public final long getSuggestedVersion() {
            return this.suggestedVersion;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartFlexible)) {
                return false;
            }
            StartFlexible startFlexible = (StartFlexible) obj;
            return Intrinsics.areEqual(this.info, startFlexible.info) && this.suggestedVersion == startFlexible.suggestedVersion;
        }

        @Override
        public int hashCode() {
            // Matches equals: both fields feed the hash, info through its own hashCode and the
            // long through Long.hashCode.
            return (info.hashCode() * 31) + Long.hashCode(suggestedVersion);
        }

        @Override
        public String toString() {
            return "StartFlexibleUpdateFlow(info=" + this.info + ", suggestedVersion=" + this.suggestedVersion + ')';
        }

    }

    public static final class StartImmediate extends UpdateFlow {

        private final AppUpdateInfo info;

        public StartImmediate(AppUpdateInfo info) {
            super();
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
        }

        public final AppUpdateInfo getInfo() {
            return this.info;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartImmediate)) {
                return false;
            }
            return Intrinsics.areEqual(this.info, ((StartImmediate) obj).info);
        }

        @Override
        public int hashCode() {
            // Only info is hashed, matching equals, which compares only info.
            return this.info.hashCode();
        }

        @Override
        public String toString() {
            return "StartImmediateUpdateFlow(info=" + this.info + ')';
        }

    }
}
