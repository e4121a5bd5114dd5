package de.rendavia.mticket.response;

import com.vallato.analytics.Gender2;
import com.vallato.core.model.Gender;

public final class GenderMappingKt {
	/**
	 * NOT_SPECIFIED maps to OTHER because the analytics enum has no separate value; unknown
	 * constants throw.
	 */
	public static final Gender2 toAnalyticsGender(Gender gender) {
		switch (gender) {
			case FEMALE:
				return Gender2.FEMALE;
			case MALE:
				return Gender2.MALE;
			case OTHER:
				return Gender2.OTHER;
			case NOT_SPECIFIED:
				return Gender2.OTHER;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}
}
