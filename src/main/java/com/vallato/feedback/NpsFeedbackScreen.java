package com.vallato.feedback;

import android.content.Context;

import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.NpsSelectionDelegate;
import de.rendavia.mticket.response.TitleModel;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.y10;

import java.util.List;

/**
 * Two rows in order: the title question, then the score picker.
 */
final class NpsFeedbackScreen extends DelegatingAdapter {

    public NpsFeedbackScreen(final Context context, String appName, j11<? super Integer, qm4> onScoreSelect) {
        super(new TitleModel(), new NpsSelectionDelegate());
        bj1.f(context, "context");
        bj1.f(appName, "appName");
        bj1.f(onScoreSelect, "onScoreSelect");

        List list = y10.i();
        // The app name fills the placeholder in the localized question, so the same string works
        // across apps.
        String string = context.getString(R.string.FEEDBACK_NPS_HOW_LIKELY_ARE_YOU_TO_RECOMMEND_TO_A_FRIEND, appName);
        // getString should never return null; the check guards the value before it goes into the
        // title row.
        bj1.e(string, "context.getString(\n     …ame\n                    )");
        list = y10.I0(list, new TitleModel.TitleModelItem(string, false));
        ScoreSelectListener scoreListener = new ScoreSelectListener(onScoreSelect);
        // Score picks go through ScoreSelectListener to onScoreSelect.
        list = y10.I0(list, new NpsSelectionDelegate.NpsSelectionItem(scoreListener));
        submitItems(list);
    }
}
