package de.rendavia.mticket.response;

/**
 * Supplies the corner-radius default; mask 1 means the single value uses its own default.
 */
final class DefaultSpacingProvider extends LambdaBase<BedrockCornerRadius> implements ValueProvider<BedrockCornerRadius> {
    public static final DefaultSpacingProvider INSTANCE = new DefaultSpacingProvider();

    DefaultSpacingProvider() {
        super(0);
    }

    @Override
    public final BedrockCornerRadius invoke() {
        return new BedrockCornerRadius(0.0F, 1, null);
    }
}
