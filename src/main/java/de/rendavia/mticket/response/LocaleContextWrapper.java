/*
 * Builds a context whose resources resolve against a chosen locale. Companion.wrap sets the locale
 * on the given context's configuration. On Android N and later it also makes that locale the only
 * entry of the process-wide default LocaleList. It then creates a configuration context and wraps
 * it. The instance constructor only wraps an existing context; all locale handling happens in
 * Companion.wrap, and the static wrap forwards to it.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class LocaleContextWrapper extends ContextWrapper {
    /**
     * A single shared Companion instance, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    public LocaleContextWrapper(Context context) {
        super(context);
        Checks.checkParameterNotNull(context, "base");
    }

    /**
     * Static form of Companion.wrap for Kotlin callers, which see Companion only as a nested class.
     */
    public static LocaleContextWrapper wrap(Context context, Locale locale) {
        return Companion.wrap(context, locale);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and the call goes straight to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final LocaleContextWrapper wrap(Context context, Locale locale) {
            Checks.checkParameterNotNull(context, "context");
            Checks.checkParameterNotNull(locale, "newLocale");
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            // LocaleList.setDefault changes the default for the whole process, not only for the
            // returned context. Below Android N, only the single locale set just above applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            }
            // The wrapper is built around the context from createConfigurationContext, not around
            // the context that was passed in.
            Context context2 = context.createConfigurationContext(configuration);
            Checks.checkExpressionNotNull(context2, "with(context) {\n        \u2026ration)\n                }");
            return new LocaleContextWrapper(context2);
        }
    }
}
