/*
 * Supplies a boxed Integer read from ConfigRepository.getIntValue on every get call; the single
 * shared instance is created only when getInstance first loads InstanceHolder.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class DefaultIntProvider implements Provider<Integer> {
    private static final class InstanceHolder {
        private static final DefaultIntProvider INSTANCE = new DefaultIntProvider();
    }

    public static DefaultIntProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static int getConfigValue() {
        return ConfigRepository.getIntValue();
    }

    @Override
    public Integer get() {
        return getConfigValue();
    }
}
