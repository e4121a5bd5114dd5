package de.rendavia.mticket.response;

import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;

/**
 * Host typed to HappinessFeedbackHeadlessFragment; the nested callback uses the same fragment
 * type.
 */
public interface HappinessFeedbackHost extends Fragment2<HappinessFeedbackHeadlessFragment> {

    public interface HappinessFeedbackHostCallback extends Fragment2.Factory<HappinessFeedbackHeadlessFragment> {
    }
}
