/*
 * Supplies a string read from ConfigRepository.getValue through the javax.inject Provider
 * interface, first passing it through Checks.requireNonNullWithMessage; the one shared instance is
 * created lazily when getInstance first touches the holder class.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class NonNullStringProvider implements Provider<String> {

    private static final class InstanceHolder {
        private static final NonNullStringProvider INSTANCE = new NonNullStringProvider();
    }

    public static NonNullStringProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideString() {
        return Checks.requireNonNullWithMessage(ConfigRepository.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString();
    }
}
