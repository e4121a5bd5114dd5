/*
 * Declares a Dagger member injector for HappinessFeedbackHeadlessFragment, with a nested factory
 * interface that Dagger uses to create such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;

public interface HappinessFeedbackHost extends AndroidInjector<HappinessFeedbackHeadlessFragment> {

    public interface HappinessFeedbackHostCallback extends AndroidInjector.Factory<HappinessFeedbackHeadlessFragment> {
    }
}
