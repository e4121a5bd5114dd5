package de.rendavia.mticket.response;

import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;

public interface FeedbackCategoriesCallback extends Fragment2<FeedbackCategoriesFragment> {

    public interface Factory extends Fragment2.Factory<FeedbackCategoriesFragment> {
    }
}
