/*
 * Maps the core Gender model onto analytics genders one to one, except that NOT_SPECIFIED is
 * reported as OTHER.
 */
package de.rendavia.mticket.response;

import com.vallato.analytics.AnalyticsGender;
import com.vallato.core.model.Gender;

public final class GenderMappingKt {
	public static final AnalyticsGender toAnalyticsGender(Gender gender) {
		switch (gender) {
			case FEMALE:
				return AnalyticsGender.FEMALE;
			case MALE:
				return AnalyticsGender.MALE;
			case OTHER:
				return AnalyticsGender.OTHER;
			case NOT_SPECIFIED:
				return AnalyticsGender.OTHER;
			default:
				// Guards against enum constants that the switch does not list.
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}
}
