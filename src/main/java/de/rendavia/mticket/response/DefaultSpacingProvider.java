/*
 * Supplies the fallback BedrockCornerRadius for AppTheme's spacingLocal, read only when no
 * enclosing Theme provides one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultSpacingProvider extends Lambda<BedrockCornerRadius> implements Function0<BedrockCornerRadius> {
    public static final DefaultSpacingProvider INSTANCE = new DefaultSpacingProvider();

    DefaultSpacingProvider() {
        super(0);
    }

    @Override
    public final BedrockCornerRadius invoke() {
        // This uses the defaulting constructor, so the radius takes its declared default.
        return new BedrockCornerRadius(0.0F, 1, null);
    }
}
