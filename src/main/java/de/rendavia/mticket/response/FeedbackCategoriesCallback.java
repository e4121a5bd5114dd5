/*
 * Dagger Android injector for FeedbackCategoriesFragment, with a nested Factory that creates the
 * injector for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;

public interface FeedbackCategoriesCallback extends AndroidInjector<FeedbackCategoriesFragment> {

    public interface Factory extends AndroidInjector.Factory<FeedbackCategoriesFragment> {
    }
}
