/*
 * Closed event type with two forms: the NoneEvent singleton for no event, and TabEventValue
 * wrapping a TabsEvent. The private no-argument constructor keeps every subclass inside this
 * class, and the public marker constructor lets the nested classes call super(null).
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TabEvent {

    public static final class NoneEvent extends TabEvent {
        /**
         * This is the only instance because the constructor is private, so comparing by identity
         * is enough.
         */
        public static final NoneEvent NONE = new NoneEvent();

        private NoneEvent() {
            super(null);
        }
    }

    public static final class TabEventValue extends TabEvent {
        private final TabsEvent event;

        public TabEventValue(TabsEvent event) {
            super(null);
            Intrinsics.checkNotNullParameter(event, "event");
            this.event = event;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TabEventValue)) {
                return false;
            }
            TabEventValue tabEventValue = (TabEventValue) other;
            // Two values are equal exactly when their wrapped events are equal, which matches
            // hashCode below.
            return Intrinsics.areEqual(this.event, tabEventValue.event);
        }

        public final TabsEvent getEvent() {
            return this.event;
        }

        @Override
        public int hashCode() {
            return this.event.hashCode();
        }

        @Override
        public String toString() {
            return "TabEvent(event=" + this.event + ")";
        }
    }

    private TabEvent() {
    }

    public TabEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
