package de.rendavia.mticket.response;

/**
 * Deep link that redeems a voucher code ("go/voucher").
 */
public final class VoucherDeepLink extends ConstructorGuard {
    private final String code;

    public VoucherDeepLink(String code) {
        super(null);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
