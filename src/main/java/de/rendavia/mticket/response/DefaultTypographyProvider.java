/*
 * Supplies the fallback BedrockTypography for AppTheme's typographyLocal, used only when no
 * enclosing Theme provides a value.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultTypographyProvider extends Lambda<BedrockTypography> implements Function0<BedrockTypography> {
    public static final DefaultTypographyProvider INSTANCE = new DefaultTypographyProvider();

    DefaultTypographyProvider() {
        super(0);
    }

    @Override
    public final BedrockTypography invoke() {
        // Every text style is passed as null through the defaulting constructor, so each one takes
        // its declared default.
        return new BedrockTypography(null, null, null, null, null, null, null, null, null, 511, null);
    }
}
