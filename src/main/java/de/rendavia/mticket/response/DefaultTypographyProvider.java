package de.rendavia.mticket.response;

/**
 * Default typography; mask 511 means all nine styles use their defaults.
 */
final class DefaultTypographyProvider extends LambdaBase<BedrockTypography> implements ValueProvider<BedrockTypography> {
    public static final DefaultTypographyProvider INSTANCE = new DefaultTypographyProvider();

    DefaultTypographyProvider() {
        super(0);
    }

    @Override
    public final BedrockTypography invoke() {
        return new BedrockTypography(null, null, null, null, null, null, null, null, null, 511, null);
    }
}
