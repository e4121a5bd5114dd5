package de.rendavia.mticket.response;

/**
 * Deep link that claims a mobility budget by its code ("go/mobility_budget").
 */
public final class MobilityBudgetDeepLink extends ConstructorGuard {
    private final String code;

    public MobilityBudgetDeepLink(String code) {
        super(null);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
