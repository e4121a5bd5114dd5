/*
 * Click callback for the link inside a term's title. It sends the placeholder URL to the model's
 * onLinkClick while the view's own click listener is briefly detached.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.core.model.UrlPlaceholder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TitleLinkClickHandler extends Lambda implements Function1 {
    final TermViewModel model;
    final UrlPlaceholder urlPlaceholder;
    final View.OnClickListener listener;

    private static final void restoreClickListener(View view, View.OnClickListener onClickListener) {
        Intrinsics.f(view, "$it");
        Intrinsics.f(onClickListener, "$clickListener");
        view.setOnClickListener(onClickListener);
    }

    /**
     * Kotlin Function1 entry point: it casts the argument to View, which throws for any other
     * type, and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.f(it, "it");
        // Detaching the listener keeps the view's own click listener from also treating this tap
        // as a cell tap; the restore is posted, so it runs after the current event.
        it.setOnClickListener(null);
        this.model.getOnLinkClick().invoke(this.urlPlaceholder.getUrl());
        it.post(() -> restoreClickListener(it, this.listener));
    }

    TitleLinkClickHandler(TermViewModel termViewModel, UrlPlaceholder urlPlaceholder, View.OnClickListener onClickListener) {
        // super(1) records an arity of one for the Kotlin function type.
        super(1);
        this.model = termViewModel;
        this.urlPlaceholder = urlPlaceholder;
        this.listener = onClickListener;
    }
}
