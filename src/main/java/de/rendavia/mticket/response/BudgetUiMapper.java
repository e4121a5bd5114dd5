/*
 * Turns a mobility budget into what a budget view shows: balance text, a fill ratio and the days
 * until the cycle resets. toUiModel computes the first two itself and asks daysUntilCycleReset for
 * the third, which counts from today's date on the injected clock.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.NoWhenBranchMatchedException;

import com.vallato.core.model.Locale;
import com.vallato.core.model.MobilityBudget;

import java.time.Clock;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;

@StabilityInferred(parameters = 0)
public final class BudgetUiMapper {
    private final Clock clock;
    private final Locale locale;

    public BudgetUiMapper(Clock clock, Locale locale) {
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.clock = clock;
        this.locale = locale;
    }

    /**
     * Applies the cycle's adjuster to today and returns the whole days in between; UNKNOWN leaves
     * no adjuster and yields null, so the model gets no countdown.
     */
    private final Integer daysUntilCycleReset(MobilityBudget mobilityBudget) {
        LocalDate now = LocalDate.now(this.clock);
        TemporalAdjuster temporalField = null;
        switch (mobilityBudget.getCycle()) {
            case UNKNOWN:
                break;
            case MONTHLY:
                temporalField = TemporalAdjusters.firstDayOfNextMonth();
                break;
            case QUARTERLY:
                // The lambda receives today itself as date, so shiftToNextQuarter returns exactly
                // the next quarter's first day.
                temporalField = TemporalAdjusters.ofDateAdjuster(date -> shiftToNextQuarter(now, date));
                break;
            case YEARLY:
                temporalField = TemporalAdjusters.firstDayOfNextYear();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (temporalField != null) {
            return Integer.valueOf((int) ChronoUnit.DAYS.between(now, now.with(temporalField)));
        }
        return null;
    }

    // Moves the date forward by the number of days from "now" to the first day of the next quarter.
    private static final LocalDate shiftToNextQuarter(LocalDate now, LocalDate date) {
        // For a day in May: the quarter starts in April, two months later is June, and the next
        // month's first day is the first of July.
        LocalDate nextQuarterStart = now.with(IsoFields.DAY_OF_QUARTER, 1L).plusMonths(2L).with(TemporalAdjusters.firstDayOfNextMonth());
        return date.plusDays(ChronoUnit.DAYS.between(now, nextQuarterStart));
    }

    public final BudgetUiModel toUiModel(MobilityBudget mobilityBudget) {
        Intrinsics.checkNotNullParameter(mobilityBudget, "mobilityBudget");
        float f = 0.0f;
        // A negative balance gives ratio 0; otherwise it is balance over allowance, unclamped, so
        // 30 of 120 gives 0.25 and 150 of 100 gives 1.5.
        if (!(mobilityBudget.getBalance() < 0.0d)) {
            f = (float) (mobilityBudget.getBalance() / mobilityBudget.getAllowance());
        }
        String format = CurrencyFormatter.format(String.valueOf(mobilityBudget.getBalance()), mobilityBudget.getCurrency(), LocaleUtilsKt.toLocale(this.locale));
        // When the formatter returns null, the text falls back to the currency, a space, then the
        // balance.
        if (format == null) {
            format = mobilityBudget.getCurrency() + " " + mobilityBudget.getBalance();
        }
        return new BudgetUiModel(format, f, daysUntilCycleReset(mobilityBudget));
    }

    public static LocalDate adjustToNextQuarter(LocalDate now, LocalDate date) {
        return shiftToNextQuarter(now, date);
    }
}
