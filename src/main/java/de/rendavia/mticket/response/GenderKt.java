/*
 * Converts Gender values to and from integer codes and to localized display text.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import kotlin.NoWhenBranchMatchedException;

import com.vallato.account.R;
import com.vallato.core.model.Gender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenderKt {
  /**
   * Maps MALE to 0, FEMALE to 1, OTHER to 2, and both null and NOT_SPECIFIED to -1.
   */
  public static final int genderToCode(@Nullable Gender gender) {
    if (gender == null) {
      return -1;
    }
    switch (gender) {
      case FEMALE: {
        return 1;
      }
      case MALE: {
        return 0;
      }
      case OTHER: {
        return 2;
      }
      case NOT_SPECIFIED:
      default: {
        return -1;
      }
    }
  }

  /**
   * Only 0 and 1 decode to MALE and FEMALE; every other code, including 2 and -1, becomes OTHER,
   * so NOT_SPECIFIED does not survive a round trip.
   */
  public static final Gender genderFromCode(int code) {
    switch (code) {
      default: {
        return Gender.OTHER;
      }
      case 1: {
        return Gender.FEMALE;
      }
      // Case 0 falls out of the switch to the MALE return below.
      case 0:
    }
    return Gender.MALE;
  }

  @Nullable
  public static final CharSequence genderText(@NotNull Gender gender, @NotNull Context context) {
    Intrinsics.checkNotNullParameter(gender, "<this>");
    Intrinsics.checkNotNullParameter(context, "context");
    switch (gender) {
      case FEMALE: {
        return context.getText(R.string.PROFILE_GENDER_FEMALE);
      }
      case MALE: {
        return context.getText(R.string.PROFILE_GENDER_MALE);
      }
      case OTHER: {
        return context.getText(R.string.PROFILE_GENDER_OTHER);
      }
      case NOT_SPECIFIED: {
        return null;
      }
    }
    throw new NoWhenBranchMatchedException();
  }
}
