package de.rendavia.mticket.response;

/**
 * <p>{@link SearchRequestBase} carries a size and a {@link SortOrder policy}.</p>
 */
public @interface SearchRequestBase
{
    /**
     * Gets the sort policy.
     *
     * @return The sort policy, {@link SortOrder#DEFAULT} unless set
     */
    public abstract SortOrder policy() default SortOrder.DEFAULT;
    /**
     * Gets the size.
     *
     * @return The size
     */
    public abstract int size();
}
