/*
 * Supplies the fallback BedrockSpacing for AppTheme's shapesLocal, used only when no enclosing
 * Theme provides a value.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultShapesProvider extends Lambda<BedrockSpacing> implements Function0<BedrockSpacing> {
    public static final DefaultShapesProvider INSTANCE = new DefaultShapesProvider();

    DefaultShapesProvider() {
        super(0);
    }

    @Override
    public final BedrockSpacing invoke() {
        // This uses the defaulting constructor, so the spacing field takes its declared default.
        return new BedrockSpacing(0.0F, 1, null);
    }
}
