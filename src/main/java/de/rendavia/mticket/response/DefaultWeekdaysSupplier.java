/*
 * Supplies, as a zero-argument Kotlin function, the seven single-bit day values 1, 2, 4, 8, 16, 32
 * and 64. TimetablePagerAdapter loads this list lazily to recognise codes that name exactly one
 * day.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultWeekdaysSupplier extends Lambda<List<? extends Integer>> implements Function0<List<? extends Integer>> {
    public static final DefaultWeekdaysSupplier INSTANCE = new DefaultWeekdaysSupplier();

    @Override
    public final List<Integer> invoke() {
        return CollectionUtils.listOf(1, 2, 4, 8, 16, 32, 64);
    }

    DefaultWeekdaysSupplier() {
        super(0);
    }
}
