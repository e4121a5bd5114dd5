/*
 * Closed set of states for the intro and onboarding flow. States without data are single shared
 * INSTANCE objects, compared by identity. States with data are value classes whose equals,
 * hashCode and toString use their single field. Every subclass calls the marker constructor with
 * null, which just runs the private no-argument constructor, so only nested classes can extend
 * IntroState.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.onboarding.model.OnboardingStep;
import com.vallato.router.input.PromoCodeType;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class IntroState {
    @StabilityInferred(parameters = 0)
    public static final class LoadingIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.LoadingIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.LoadingIntro();

        private LoadingIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ConsumablePaymentIntro extends IntroState {
        private final PromoCodeType paymentType;

        public ConsumablePaymentIntro(PromoCodeType paymentType) {
            super(null);
            Intrinsics.checkNotNullParameter(paymentType, "paymentType");
            this.paymentType = paymentType;
        }

        public final PromoCodeType getPaymentType() {
            return this.paymentType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConsumablePaymentIntro)) {
                return false;
            }
            ConsumablePaymentIntro consumablePaymentIntro = (ConsumablePaymentIntro) obj;
            return this.paymentType == consumablePaymentIntro.paymentType;
        }

        @Override
        public int hashCode() {
            return this.paymentType.hashCode();
        }

        @Override
        public String toString() {
            return "ConsumablePaymentIntro(paymentType=" + this.paymentType + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MobilityBudgetAutoClaim extends IntroState {
        private final String mbCode;

        public MobilityBudgetAutoClaim(String mbCode) {
            super(null);
            Intrinsics.checkNotNullParameter(mbCode, "mbCode");
            this.mbCode = mbCode;
        }

        public final String getMbCode() {
            return this.mbCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof de.rendavia.mticket.response.IntroState.MobilityBudgetAutoClaim)) {
                return false;
            }
            MobilityBudgetAutoClaim other = (MobilityBudgetAutoClaim) obj;
            // Two claims are equal when their code strings are equal.
            if (!Intrinsics.areEqual(this.mbCode, other.mbCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.mbCode.hashCode();
        }

        @Override
        public String toString() {
            return "MobilityBudgetAutoClaim(mbCode=" + this.mbCode + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DismissedIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.DismissedIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.DismissedIntro();

        private DismissedIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SkippedIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.SkippedIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.SkippedIntro();

        private SkippedIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnboardingIntro extends IntroState {
        private final List<OnboardingStep> steps;

        public OnboardingIntro(List<OnboardingStep> steps) {
            super(null);
            Intrinsics.checkNotNullParameter(steps, "steps");
            this.steps = steps;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof de.rendavia.mticket.response.IntroState.OnboardingIntro)) {
                return false;
            }
            OnboardingIntro other = (OnboardingIntro) obj;
            if (!Intrinsics.areEqual(this.steps, other.steps)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.steps.hashCode();
        }

        @Override
        public String toString() {
            // The label here is "Onboarding", not the class name, so log output shows that text.
            return "Onboarding(steps=" + this.steps + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class CompletedIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.CompletedIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.CompletedIntro();

        private CompletedIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class IdleIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.IdleIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.IdleIntro();

        private IdleIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ErrorIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.ErrorIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.ErrorIntro();

        private ErrorIntro() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class EmptyIntro extends IntroState {
        public static final de.rendavia.mticket.response.IntroState.EmptyIntro INSTANCE =
                new de.rendavia.mticket.response.IntroState.EmptyIntro();

        private EmptyIntro() {
            super(null);
        }
    }

    private IntroState() {
    }

    /**
     * The marker is ignored; subclasses pass null.
     */
    public IntroState(final DefaultConstructorMarker marker) {
        this();
    }
}
