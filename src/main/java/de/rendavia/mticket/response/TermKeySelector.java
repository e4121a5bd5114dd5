/*
 * Stateless singleton function that returns a Term's key. NotificationsPresenter passes it, with
 * the accepted terms, to CollectionsKt.r0 to build the key string.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Term;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TermKeySelector extends Lambda<CharSequence> implements Function1<Term, CharSequence> {
    public static final TermKeySelector instance = new TermKeySelector();

    TermKeySelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Term term) {
        Intrinsics.f(term, "it");
        return term.getKey();
    }
}
