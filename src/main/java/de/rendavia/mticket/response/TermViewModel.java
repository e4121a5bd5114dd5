/*
 * Immutable view state for one term row: the term, whether it is disabled, callbacks for a cell
 * tap and for a tapped link's string, and an accessibility flag. Equality and hashing include the
 * callbacks, so two models for the same term are equal only when their callbacks also compare
 * equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Term;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TermViewModel {
    private final boolean accessibilityEnabled;
    private final boolean disabled;
    private final Function0<Unit> onCellClick;
    private final Function1<String, Unit> onLinkClick;
    private final Term term;

    public TermViewModel(Term term, boolean disabled, Function0<Unit> onCellClick, Function1<? super String, Unit> onLinkClick, boolean accessibilityEnabled) {
        Intrinsics.f(term, "term");
        Intrinsics.f(onCellClick, "onCellClick");
        Intrinsics.f(onLinkClick, "onLinkClick");
        this.term = term;
        this.disabled = disabled;
        this.onCellClick = onCellClick;
        // The cast narrows a Function1 that accepts any supertype of String to one typed on
        // String. This is sound because such a function can take every String.
        this.onLinkClick = (Function1<String, Unit>) onLinkClick;
        this.accessibilityEnabled = accessibilityEnabled;
    }

    public final boolean isAccessibilityEnabled() {
        return this.accessibilityEnabled;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TermViewModel)) return false;
        TermViewModel termViewModel2 = (TermViewModel) object;
        if (!Intrinsics.b(this.term, termViewModel2.term)) return false;
        if (this.disabled != termViewModel2.disabled) return false;
        if (!Intrinsics.b(this.onCellClick, termViewModel2.onCellClick)) return false;
        if (!Intrinsics.b(this.onLinkClick, termViewModel2.onLinkClick)) return false;
        return this.accessibilityEnabled == termViewModel2.accessibilityEnabled;
    }

    public final Function0<Unit> getOnCellClick() {
        return this.onCellClick;
    }

    public final Function1<String, Unit> getOnLinkClick() {
        return this.onLinkClick;
    }

    public final Term getTerm() {
        return this.term;
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold over the five fields, with booleans as 1 or 0. Example: term hash 0,
        // disabled true, both callback hashes 0 and accessibility false give ((1*31+0)*31+0)*31+0
        // = 29791.
        int n2 = this.term.hashCode();
        boolean bl = this.disabled;
        int n3 = bl ? 1 : 0;
        int n4 = this.onCellClick.hashCode();
        int n5 = this.onLinkClick.hashCode();
        boolean bl2 = this.accessibilityEnabled;
        return (((n2 * 31 + n3) * 31 + n4) * 31 + n5) * 31 + (bl2 ? 1 : 0);
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public String toString() {
        // The label for the accessibility flag is isAccessibilityEnabled, which differs from the
        // field name.
        return "TermViewModel(term=" + this.term + ", disabled=" + this.disabled + ", onCellClick=" + this.onCellClick + ", onLinkClick=" + this.onLinkClick + ", isAccessibilityEnabled=" + this.accessibilityEnabled + ")";
    }
}
