/*
 * Holds the support screen's state as an immutable pair: what is shown (UiState) and a pending
 * one-shot effect. reduce advances this state in response to events. Each event returns a new
 * SupportState built through copyDefaults, which keeps whichever current fields the mask bits
 * select. A fresh state starts in Loading with no effect. Start sets NoEffect, a fetched result
 * sets the shown view, taps set an effect and Dismiss clears it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SupportContactCategory;
import com.vallato.core.model.SupportContactGroup;
import com.vallato.core.model.SupportContacts;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SupportState implements Reducer<SupportState, SupportEvent> {
    /**
     * Null means nothing is pending, which is distinct from NoEffect: equals and hashCode tell
     * them apart.
     */
    private final Effect effect;
    private final UiState ui;

    public SupportState(UiState uiState, Effect effect) {
        Intrinsics.checkNotNullParameter(uiState, "ui");
        this.ui = uiState;
        this.effect = effect;
    }

    public final Effect getEffect() {
        return this.effect;
    }

    public final UiState getUi() {
        return this.ui;
    }

    /**
     * Mask 1 in copyDefaults keeps the current ui and mask 2 keeps the current effect. So taps and
     * Dismiss change only the effect, and a fetched result changes only the ui, leaving any
     * pending effect in place.
     */
    @Override
    public SupportState reduce(SupportEvent supportEvent) {
        Intrinsics.checkNotNullParameter(supportEvent, "event");
        UiState noContacts;
        SupportState supportState;
        if (supportEvent instanceof SupportEvent.Start) {
            supportState = copyDefaults(this, null, Effect.NoEffect.INSTANCE, 1, null);
        } else if (supportEvent instanceof SupportEvent.ResultFetched) {
            SupportEvent.ResultFetched contactsLoaded = (SupportEvent.ResultFetched) supportEvent;
            if (contactsLoaded.getResult() instanceof Result.Success) {
                // A success shows the contacts only if ContactsValidator accepts them; otherwise
                // the screen shows NoContacts.
                noContacts = ContactsValidator.isValid(((SupportContacts) ((Result.Success) contactsLoaded.getResult()).getValue())) ? new UiState.Contacts((SupportContacts) ((Result.Success) contactsLoaded.getResult()).getValue()) : UiState.NoContacts.INSTANCE;
            } else if (contactsLoaded.getResult() instanceof Result.Failure) {
                // A failure switches to NoContacts only when it is not a cancellation and no
                // contacts are shown yet. A cancelled load, or a failed reload while contacts are
                // shown, keeps the current ui.
                noContacts = (!StatusExtensionsKt.isCanceled(((Result.Failure) contactsLoaded.getResult()).getError()) && !(this.ui instanceof UiState.Contacts)) ? UiState.NoContacts.INSTANCE : this.ui;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            supportState = copyDefaults(this, noContacts, null, 2, null);
        } else if (supportEvent instanceof SupportEvent.CategoryTapped) {
            supportState = copyDefaults(this, null, new Effect.ShowError(((SupportEvent.CategoryTapped) supportEvent).getCategory()), 1, null);
        } else if (supportEvent instanceof SupportEvent.GroupTapped) {
            supportState = copyDefaults(this, null, new Effect.ShowMessage(((SupportEvent.GroupTapped) supportEvent).getGroup()), 1, null);
        } else if (supportEvent instanceof SupportEvent.Dismiss) {
            // Passing null with mask 1 keeps the ui and clears the effect to null, not to
            // NoEffect.
            supportState = copyDefaults(this, null, null, 1, null);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return supportState;
    }

    /**
     * Here the mask bits select defaults instead: bit 1 gives Loading for ui and bit 2 gives a
     * null effect. So mask 3 from the no-arg constructor builds Loading with nothing pending.
     */
    public SupportState(UiState uiState, Effect effect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UiState.Loading.INSTANCE : uiState, (mask & 2) != 0 ? null : effect);
    }

    public SupportState() {
        this(null, null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 1 of i replaces the passed ui with the current one, and bit 2 does the same for effect;
     * obj is ignored. For example, i = 2 with a new ui keeps the effect and swaps the ui.
     */
    public static SupportState copyDefaults(SupportState supportState, UiState uiState, Effect effect, int i, Object obj) {
        if ((i & 1) != 0) {
            uiState = supportState.ui;
        }
        if ((i & 2) != 0) {
            effect = supportState.effect;
        }
        return supportState.copy(uiState, effect);
    }

    public final SupportState copy(UiState uiState, Effect effect) {
        Intrinsics.checkNotNullParameter(uiState, "ui");
        return new SupportState(uiState, effect);
    }

    /**
     * Two states are equal when both ui and effect match, null effects included.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportState)) {
            return false;
        }
        SupportState supportState = (SupportState) obj;
        if (!Intrinsics.areEqual(this.ui, supportState.ui)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, supportState.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination; a null effect adds 0, so such a state hashes to the ui's
        // hash times 31.
        int hashCode = this.ui.hashCode() * 31;
        Effect effect = this.effect;
        return hashCode + (effect == null ? 0 : effect.hashCode());
    }

    @Override
    public String toString() {
        return "SupportState(ui=" + this.ui + ", effect=" + this.effect + ")";
    }

    /**
     * What the support screen shows: loading, no contacts to offer, or the contacts.
     */
    public abstract static class UiState {
        /**
         * The private constructor limits subclasses to the nested Loading, NoContacts and
         * Contacts, so these three are the only kinds.
         */
        private UiState() {
        }

        /**
         * Loading has one instance and a private constructor, so Object's identity equality is
         * enough; NoContacts below works the same way.
         */
        public static final class Loading extends UiState {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }
        }

        public static final class NoContacts extends UiState {
            public static final NoContacts INSTANCE = new NoContacts();

            private NoContacts() {
            }
        }

        /**
         * Compares by the contacts value, so fetching the same contacts again gives an equal
         * state.
         */
        public static final class Contacts extends UiState {
            private final SupportContacts contacts;

            public Contacts(SupportContacts contacts) {
                Intrinsics.checkNotNullParameter(contacts, "contacts");
                this.contacts = contacts;
            }

            public final SupportContacts getContacts() {
                return this.contacts;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof Contacts && Intrinsics.areEqual(this.contacts, ((Contacts) other).contacts));
            }

            @Override
            public int hashCode() {
                return this.contacts.hashCode();
            }

            @Override
            public String toString() {
                return "Contacts(contacts=" + this.contacts + ")";
            }
        }
    }

    /**
     * One-shot work for the support screen: load the contacts (NoEffect, sent by Start), open a
     * category's screen (ShowError) or a group's help sheet (ShowMessage).
     */
    public abstract static class Effect {
        /**
         * Private for the same reason as UiState's: only NoEffect, ShowError and ShowMessage
         * exist, and a null effect field stands for none.
         */
        private Effect() {
        }

        public static final class NoEffect extends Effect {
            public static final NoEffect INSTANCE = new NoEffect();

            private NoEffect() {
            }
        }

        /**
         * Carries the category from a CategoryTapped event.
         */
        public static final class ShowError extends Effect {
            private final SupportContactCategory value;

            public ShowError(SupportContactCategory value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final SupportContactCategory getValue() {
                return this.value;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof ShowError && Intrinsics.areEqual(this.value, ((ShowError) other).value));
            }

            @Override
            public int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public String toString() {
                return "ShowError(value=" + this.value + ")";
            }
        }

        /**
         * Carries the group from a GroupTapped event.
         */
        public static final class ShowMessage extends Effect {
            private final SupportContactGroup value;

            public ShowMessage(SupportContactGroup value) {
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
            }

            public final SupportContactGroup getValue() {
                return this.value;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof ShowMessage && Intrinsics.areEqual(this.value, ((ShowMessage) other).value));
            }

            @Override
            public int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public String toString() {
                return "ShowMessage(value=" + this.value + ")";
            }
        }
    }
}
