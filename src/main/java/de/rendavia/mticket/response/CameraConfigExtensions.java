/*
 * Static helpers that pass each query on to the Config returned by the given ReadableConfig's
 * getConfig. The queries read an option, with a default or at a given priority; read an option's
 * priority or its set of priorities; search options by id prefix; list all options; or test
 * whether one is present. They add no logic, so results and exceptions are those of the underlying
 * Config.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public final class CameraConfigExtensions {

    @Nullable
    public static Object retrieveOption2(ReadableConfig config, Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    @Nullable
    public static Object retrieveOptionWithDefault(ReadableConfig config, Config.Option option, Object obj) {
        return config.getConfig().retrieveOption(option, obj);
    }

    @Nullable
    public static Object retrieveOptionWithPriority2(ReadableConfig config, Config.Option option, Config.OptionPriority optionPriority) {
        return config.getConfig().retrieveOptionWithPriority(option, optionPriority);
    }

    @NonNull
    public static Config.OptionPriority getOptionPriority2(ReadableConfig config, Config.Option option) {
        return config.getConfig().getOptionPriority(option);
    }

    @NonNull
    public static Set getPriorities2(ReadableConfig config, Config.Option option) {
        return config.getConfig().getPriorities(option);
    }

    public static void findOptions2(ReadableConfig config, String prefix, Config.OptionMatcher optionMatcher) {
        config.getConfig().findOptions(prefix, optionMatcher);
    }

    @NonNull
    public static Set listOptions2(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    public static boolean containsOption2(ReadableConfig config, Config.Option option) {
        return config.getConfig().containsOption(option);
    }
}
