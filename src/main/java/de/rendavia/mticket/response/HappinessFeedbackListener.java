/*
 * Callback contract delivering one selected HappinessFeedbackRating to its implementer.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HappinessFeedbackRating;

public interface HappinessFeedbackListener {
    void onRatingSelected(HappinessFeedbackRating rating);
}
