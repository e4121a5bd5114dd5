package de.rendavia.mticket.response;

/**
 * The languages the app offers, as three parallel arrays that LocaleRepository joins by index:
 * the locale code, the code sent to the API and the language's own name.
 */
public final class LanguageConfig {
    public static final String[] LANGUAGE_CODES = {"de", "en"};
    public static final String[] LANGUAGE_API_CODES = {"de", "en"};
    public static final String[] LANGUAGE_LOCALIZED_NAMES = {"Deutsch", "English"};

    private LanguageConfig() {
    }
}
