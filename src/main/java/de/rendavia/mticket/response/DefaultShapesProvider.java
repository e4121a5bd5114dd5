package de.rendavia.mticket.response;

/**
 * Supplies the spacing default; mask 1 means its value is defaulted.
 */
final class DefaultShapesProvider extends LambdaBase<BedrockSpacing> implements ValueProvider<BedrockSpacing> {
    public static final DefaultShapesProvider INSTANCE = new DefaultShapesProvider();

    DefaultShapesProvider() {
        super(0);
    }

    @Override
    public final BedrockSpacing invoke() {
        return new BedrockSpacing(0.0F, 1, null);
    }
}
