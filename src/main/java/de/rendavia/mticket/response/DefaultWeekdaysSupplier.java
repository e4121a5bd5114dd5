package de.rendavia.mticket.response;

import java.util.List;

/**
 * Supplies the seven single-day masks, Sunday (1) to Saturday (64), one bit per day.
 */
final class DefaultWeekdaysSupplier extends LambdaBase<List<? extends Integer>> implements ValueProvider<List<? extends Integer>> {
    public static final DefaultWeekdaysSupplier INSTANCE = new DefaultWeekdaysSupplier();

    @Override
    public final List<Integer> invoke() {
        return CollectionUtils.listOf(1, 2, 4, 8, 16, 32, 64);
    }

    DefaultWeekdaysSupplier() {
        super(0);
    }
}
