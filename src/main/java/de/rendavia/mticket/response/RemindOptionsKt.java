/*
 * Maps each RemindDelay value to an analytics key, a delay in milliseconds and title and subtitle
 * string resources. It also picks an activation deep link from the hosting fragment type. Each
 * mapping covers ThreeHours and Tomorrow only. Any other value throws
 * NoWhenBranchMatchedException, so a new enum constant needs a branch in each of the four
 * mappings.
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.vallato.home.R;
import com.vallato.home.activation.remind.RemindDelay;
import com.vallato.home.history.activation.HistoryActivationFragment;

import java.util.concurrent.TimeUnit;
import kotlin.NoWhenBranchMatchedException;

public final class RemindOptionsKt {
    public static final String toAnalyticsKey(RemindDelay remindDelay) {
        Intrinsics.checkNotNullParameter(remindDelay, "<this>");
        if (remindDelay == RemindDelay.ThreeHours) {
            return "ThreeHours";
        }
        if (remindDelay == RemindDelay.Tomorrow) {
            return "Tomorrow";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final String activationDeepLink(Fragment fragment) {
        // A null fragment fails the instanceof test and gets the account link.
        return (fragment instanceof HistoryActivationFragment) ? "go/history_activation" : "go/account_activation";
    }

    public static final long toDelayMillis(RemindDelay remindDelay) {
        Intrinsics.checkNotNullParameter(remindDelay, "<this>");
        if (remindDelay == RemindDelay.ThreeHours) {
            // 3 hours = 10,800,000 ms.
            return TimeUnit.HOURS.toMillis(3L);
        }
        if (remindDelay == RemindDelay.Tomorrow) {
            // A fixed 24 hours, 86,400,000 ms, counted from now rather than from the start of the
            // next day.
            return TimeUnit.DAYS.toMillis(1L);
        }
        throw new NoWhenBranchMatchedException();
    }

    @StringRes
    public static final int getSubtitleRes(RemindDelay remindDelay) {
        Intrinsics.checkNotNullParameter(remindDelay, "<this>");
        if (remindDelay == RemindDelay.ThreeHours) {
            return R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS_SUBTITLE;
        }
        if (remindDelay == RemindDelay.Tomorrow) {
            return R.string.ACCOUNTS_ACTIVATE_REMINDER_TOMORROW_SUBTITLE;
        }
        throw new NoWhenBranchMatchedException();
    }

    @StringRes
    public static final int getTitleRes(RemindDelay remindDelay) {
        Intrinsics.checkNotNullParameter(remindDelay, "<this>");
        if (remindDelay == RemindDelay.ThreeHours) {
            return R.string.ACCOUNTS_ACTIVATE_REMINDER_THREE_HOURS_TITLE;
        }
        if (remindDelay == RemindDelay.Tomorrow) {
            return R.string.ACCOUNTS_ACTIVATE_REMINDER_TOMORROW_TITLE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
