package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

/**
 * Utility methods to handle merging of two {@link Config} objects.
 */
public final class ConfigMerger {

    /**
     * Returns true if both priorities are {@code Config.OptionPriority#ALWAYS_OVERRIDE} or both are
     * {@code Config.OptionPriority#REQUIRED}.
     */
    public static boolean isCompatiblePriority(@NonNull Config.OptionPriority newPriority,
                                               @NonNull Config.OptionPriority existingPriority) {
        // Mixed pairs, and pairs of any other priority, return false.
        if (newPriority == Config.OptionPriority.ALWAYS_OVERRIDE
                && existingPriority == Config.OptionPriority.ALWAYS_OVERRIDE) {
            return true;
        } else if ((newPriority == Config.OptionPriority.REQUIRED)
                && (existingPriority == Config.OptionPriority.REQUIRED)) {
            return true;
        }
        return false;
    }

    /**
     * Merge two configs into one {@link Config}.
     *
     * <p> The options of {@code newConfig} are inserted, with their own priorities, into a copy of
     * {@code existingConfig}. If both configs are null, an empty bundle is returned.
     */
    @NonNull
    public static Config mergeConfigs(@Nullable Config newConfig, @Nullable Config existingConfig) {
        // With both null there is nothing to copy, so the shared empty bundle is returned.
        if (newConfig == null && existingConfig == null) {
            return OptionsBundle.emptyBundle();
        }

        // Starting from existingConfig's options and inserting newConfig's afterwards lets
        // insertOption resolve each conflict by the priorities involved.
        final MutableOptionsBundle newBundle =
                (existingConfig != null)
                        ? MutableOptionsBundle.from(existingConfig)
                        : MutableOptionsBundle.create();

        if (newConfig != null) {
            for (Config.Option<?> option : newConfig.listOptions()) {
                Config.OptionPriority newPriority = newConfig.getOptionPriority(option);
                // The cast to Option<Object> lets the retrieved value be passed back for the same
                // option; the value type stays the one the option declares.
                newBundle.insertOption((Config.Option<Object>) option, newPriority,
                        newConfig.retrieveOption((Config.Option<Object>) option));
            }
        }
        // The result is an OptionsBundle, not the mutable working bundle.
        return OptionsBundle.from(newBundle);
    }
}
