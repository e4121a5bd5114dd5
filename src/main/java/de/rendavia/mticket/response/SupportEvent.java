/*
 * Models the events a support-contacts screen handles. ResultFetched, CategoryTapped and
 * GroupTapped each carry one value and have value equality. Start and Dismiss carry no data and
 * exist as single shared instances. Every subclass reaches the private no-argument constructor
 * through the public marker constructor, passing null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SupportContactCategory;
import com.vallato.core.model.SupportContactGroup;
import com.vallato.core.model.SupportContacts;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SupportEvent {
    private SupportEvent() {
    }

    /**
     * The marker is never read; it only gives subclasses a constructor they can reach.
     */
    public SupportEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries the outcome of loading the support contacts.
     */
    public static final class ResultFetched extends SupportEvent {
        private final Result<SupportContacts> result;

        public ResultFetched(Result<SupportContacts> result) {
            super((DefaultConstructorMarker) null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<SupportContacts> getResult() {
            return this.result;
        }

        /**
         * Equality and hashing depend only on result, so two events wrapping equal results compare
         * equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ResultFetched)) {
                return false;
            } else {
                ResultFetched that = (ResultFetched) other;
                if (!Intrinsics.b(this.result, that.result)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "ResultFetched(result=" + this.result + ')';
        }
    }

    /**
     * Raised when the user picks a contact category; equality depends only on the category.
     */
    public static final class CategoryTapped extends SupportEvent {
        private final SupportContactCategory category;

        public CategoryTapped(SupportContactCategory category) {
            super((DefaultConstructorMarker) null);
            Intrinsics.f(category, "category");
            this.category = category;
        }

        public final SupportContactCategory getCategory() {
            return this.category;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CategoryTapped)) {
                return false;
            } else {
                CategoryTapped that = (CategoryTapped) other;
                if (!Intrinsics.b(this.category, that.category)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.category.hashCode();
        }

        @Override
        public String toString() {
            return "CategoryTapped(category=" + this.category + ')';
        }
    }

    /**
     * Raised when the user picks a contact group; equality depends only on the group.
     */
    public static final class GroupTapped extends SupportEvent {
        private final SupportContactGroup group;

        public GroupTapped(SupportContactGroup group) {
            super((DefaultConstructorMarker) null);
            Intrinsics.f(group, "group");
            this.group = group;
        }

        public final SupportContactGroup getGroup() {
            return this.group;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GroupTapped)) {
                return false;
            } else {
                GroupTapped that = (GroupTapped) other;
                if (!Intrinsics.b(this.group, that.group)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.group.hashCode();
        }

        @Override
        public String toString() {
            return "GroupTapped(group=" + this.group + ')';
        }
    }

    /**
     * Start has no fields and no equals override, so comparisons are by identity; use INSTANCE,
     * since the private constructor blocks any other instances.
     */
    public static final class Start extends SupportEvent {
        public static final Start INSTANCE = new Start();

        private Start() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Dismiss works like Start: one shared INSTANCE, compared by identity.
     */
    public static final class Dismiss extends SupportEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super((DefaultConstructorMarker) null);
        }
    }
}
