/*
 * Builds the fallback ColorScheme that AppTheme's colorsLocal yields when no Theme provides one,
 * by calling MticketTheme's lightColorsWithDefaults$default each time the default is needed.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultColorsProvider extends Lambda<ColorScheme> implements Function0<ColorScheme> {
    public static final DefaultColorsProvider INSTANCE = new DefaultColorsProvider();

    DefaultColorsProvider() {
        super(0);
    }

    @Override
    public final ColorScheme invoke() {
        return LightColorSchemeKt.lightColorsWithDefaults$default(MticketTheme.INSTANCE, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 8191, null);
    }
}
