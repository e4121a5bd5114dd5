/*
 * Builds an adapter that shows a title followed by a score selector. The title text comes from a
 * string resource formatted with appName, and a chosen score travels from the selection item
 * through ScoreSelectListener into onScoreSelect.
 */
package com.vallato.feedback;

import android.content.Context;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.NpsSelectionDelegate;
import de.rendavia.mticket.response.TitleModel;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import de.rendavia.mticket.response.CollectionsKt;

import java.util.List;

final class NpsFeedbackScreen extends DelegatingAdapter {

    public NpsFeedbackScreen(final Context context, String appName, Function1<? super Integer, Unit> onScoreSelect) {
        // The delegates given to super are TitleModel and NpsSelectionDelegate, the same two kinds
        // as the items submitted below.
        super(new TitleModel(), new NpsSelectionDelegate());
        Intrinsics.f(context, "context");
        Intrinsics.f(appName, "appName");
        Intrinsics.f(onScoreSelect, "onScoreSelect");

        List list = CollectionsKt.i();
        // appName is the format argument for the resource string, so the question shown names the
        // app passed in.
        String string = context.getString(R.string.FEEDBACK_NPS_HOW_LIKELY_ARE_YOU_TO_RECOMMEND_TO_A_FRIEND, appName);
        Intrinsics.e(string, "context.getString(\n     …ame\n                    )");
        list = CollectionsKt.I0(list, new TitleModel.TitleModelItem(string, false));
        ScoreSelectListener scoreListener = new ScoreSelectListener(onScoreSelect);
        // The title item goes to CollectionsKt.I0 before the selection item, and the list returned
        // from these calls is what gets submitted.
        list = CollectionsKt.I0(list, new NpsSelectionDelegate.NpsSelectionItem(scoreListener));
        submitItems(list);
    }
}
