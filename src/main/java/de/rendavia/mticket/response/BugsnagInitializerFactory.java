package de.rendavia.mticket.response;

import com.vallato.monitoring.bugsnag.BugsnagInitializer;

/**
 * Factory for {@link BugsnagInitializer}.
 */
public interface BugsnagInitializerFactory extends Factory2<BugsnagInitializer> {

    /**
     * Builder type for this factory, with the bound type fixed to BugsnagInitializer.
     */
    interface Builder extends Factory2.Builder<BugsnagInitializer> {
    }
}
