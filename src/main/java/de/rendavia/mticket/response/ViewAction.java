/*
 * A closed set of actions a view can send. Close and Retry are single shared instances with no
 * data. Every other action carries a payload that its constructor checks is non-null: a region, a
 * country id with a selected region, supported and selected locales, one locale, a URL, terms, or
 * an error status. No subclass overrides equals, so two actions with the same payload are not
 * equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Locale;
import com.vallato.core.model.Region;
import com.vallato.core.model.Term;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewAction {

    public static final class Close extends ViewAction {
        /**
         * The only instance of Close; the private constructor stops any other, so checks can
         * compare by identity.
         */
        public static final Close INSTANCE = new Close();

        private Close() {
            super(null);
        }
    }


    public static final class Retry extends ViewAction {
        /**
         * The only instance of Retry, compared the same way as Close.
         */
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class RegionSelected extends ViewAction {
        private final Region region;

        public RegionSelected(Region region2) {
            super(null);
            Intrinsics.checkNotNullParameter(region2, "region");
            this.region = region2;
        }

        public final Region getRegion() {
            return this.region;
        }
    }

    /**
     * Both the country id and the region selected at that moment are required.
     */
    public static final class CountrySelection extends ViewAction {
        private final String countryId;

        private final Region selectedRegion;

        public CountrySelection(String countryId2, Region selectedRegion2) {
            super(null);
            Intrinsics.checkNotNullParameter(countryId2, "countryId");
            Intrinsics.checkNotNullParameter(selectedRegion2, "selectedRegion");
            this.countryId = countryId2;
            this.selectedRegion = selectedRegion2;
        }

        public final String getCountryId() {
            return this.countryId;
        }

        public final Region getSelectedRegion() {
            return this.selectedRegion;
        }
    }


    /**
     * Carries the full list of supported locales together with the one currently selected.
     */
    public static final class LocalesLoaded extends ViewAction {
        private final List<Locale> supportedLocales;
        private final Locale selectedLocale;

        public LocalesLoaded(List<Locale> supportedLocales2, Locale selectedLocale2) {
            super(null);
            Intrinsics.checkNotNullParameter(supportedLocales2, "supportedLocales");
            Intrinsics.checkNotNullParameter(selectedLocale2, "selectedLocale");
            this.supportedLocales = supportedLocales2;
            this.selectedLocale = selectedLocale2;
        }

        public final Locale getSelectedLocale() {
            return this.selectedLocale;
        }

        public final List<Locale> getSupportedLocales() {
            return this.supportedLocales;
        }
    }

    public static final class LocaleSelected extends ViewAction {
        private final Locale locale;

        public LocaleSelected(Locale locale2) {
            super(null);
            Intrinsics.checkNotNullParameter(locale2, "locale");
            this.locale = locale2;
        }

        public final Locale getLocale() {
            return this.locale;
        }

    }

    public static final class OpenUrl extends ViewAction {
        private final String url;

        public OpenUrl(String url2) {
            super(null);
            Intrinsics.checkNotNullParameter(url2, "url");
            this.url = url2;
        }

        public final String getUrl() {
            return this.url;
        }

    }

    public static final class ShowTerms extends ViewAction {
        private final List<Term> terms;

        public ShowTerms(List<Term> terms2) {
            super(null);
            Intrinsics.checkNotNullParameter(terms2, "terms");
            this.terms = terms2;
        }

        public final List<Term> getTerms() {
            return this.terms;
        }

    }


    /**
     * Carries the Status of the failed request for the view to show.
     */
    public static final class ShowError extends ViewAction {
        private final Status error;

        public ShowError(Status error2) {
            super(null);
            Intrinsics.checkNotNullParameter(error2, "error");
            this.error = error2;
        }

        public final Status getError() {
            return this.error;
        }

    }


    private ViewAction() {
	}

	/**
	 * Each subclass calls super(null), which picks this constructor; the marker argument is never
	 * read.
	 */
	public ViewAction(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
