/*
 * Dagger Android injector contract for FeedbackHeadlessFragment, plus the nested Factory type
 * through which Dagger creates that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.feedback.fragments.FeedbackHeadlessFragment;

public interface FeedbackHeadlessFragmentInjector extends AndroidInjector<FeedbackHeadlessFragment> {

    interface Factory extends AndroidInjector.Factory<FeedbackHeadlessFragment> {
    }
}
