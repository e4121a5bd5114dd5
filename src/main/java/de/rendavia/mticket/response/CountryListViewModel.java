/*
 * Builds a list adapter for picking a country: one divider header, then one row per CountryModel
 * with a flag chosen from the country code and the country's selected state. Each row holds its
 * own click action that captures its country and passes that country's code to the onCountryClick
 * callback kept by the view model. All items are built and submitted in the constructor.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.analytics.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountryListViewModel extends DelegateAdapter {
    /**
     * Shared by every row's click action; the cast only narrows the wildcard type accepted by the
     * constructor.
     */
    private final Function1<String, Unit> onCountryClick;

    public CountryListViewModel(List<CountryModel> countries, Function1<? super String, Unit> onCountryClick) {
        super(new CountryAdapter(), new DividerItemDelegate());
        Intrinsics.checkNotNullParameter(countries, "countries");
        Intrinsics.checkNotNullParameter(onCountryClick, "onCountryClick");
        this.onCountryClick = (Function1<String, Unit>) onCountryClick;
        // The header is a one-element list holding a single DividerItem, so the divider always
        // comes before the first country.
        List header = CollectionUtils.plusElement((Collection) CollectionUtils.emptyList(), (Object) new DividerItemDelegate.DividerItem(null, true, false, false, 13, null));
        // Pre-sized to the number of countries; collectionSizeOrDefault uses 10 when the size
        // cannot be read.
        Collection collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(countries, 10));
        for (final CountryModel country : countries) {
            // A local class, so each instance captures its own country. super(0) declares a
            // zero-argument function.
            final class CountryClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeClick();
                    return Unit.INSTANCE;
                }

                public final void invokeClick() {
                    // Reads the private callback through the static accessor, because this code
                    // runs inside the local class.
                    Function1 onCountryClick = CountryListViewModel.getOnCountryClick(CountryListViewModel.this);
                    String countryCode = country.getCode();
                    onCountryClick.invoke(countryCode);
                }

                CountryClickAction() {
                    super(0);
                }
            }

            // Each row gets the code, its flag, the selected state, a true flag, and a
            // ClickHandler that carries the row action and analytics info labelled "Country".
            collection.add(new CountryAdapter.CountryItem(country.getCode(), getFlagResource(country.getCode()), country.isSelected(), true, new ClickHandler(new CountryClickAction(), new Analytics.Info("Country", null))));
        }
        // Final order: the divider first, then the countries in input order.
        submitItems(CollectionUtils.plusCollection(header, (List) collection));
    }

    public static final Function1 getOnCountryClick(CountryListViewModel countryListViewModel) {
        return countryListViewModel.onCountryClick;
    }

    @DrawableRes
    private final int getFlagResource(String countryCode) {
        // Matching is exact and case-sensitive. A code outside the fifteen cases, such as "FR" or
        // lowercase "de", gets the unknown-flag drawable.
        switch (countryCode) {
            case "EE":
                return com.vallato.settings.R.drawable.ic_flag_estonia;
            case "RU":
                return com.vallato.settings.R.drawable.ic_flag_russia;
            case "LT":
                return com.vallato.settings.R.drawable.ic_flag_lithuania;
            case "TR":
                return com.vallato.settings.R.drawable.ic_flag_turkey;
            case "IN":
                return com.vallato.settings.R.drawable.ic_flag_india;
            case "JP":
                return com.vallato.settings.R.drawable.ic_flag_japan;
            case "KR":
                return com.vallato.settings.R.drawable.ic_flag_korea;
            case "BR":
                return com.vallato.settings.R.drawable.ic_flag_brazil;
            case "TW":
                return com.vallato.settings.R.drawable.ic_flag_taiwan;
            case "US":
                return com.vallato.settings.R.drawable.ic_flag_united_states;
            case "ID":
                return com.vallato.settings.R.drawable.ic_flag_indonesia;
            case "LV":
                return com.vallato.settings.R.drawable.ic_flag_latvia;
            case "MY":
                return com.vallato.settings.R.drawable.ic_flag_malaysia;
            case "ES":
                return com.vallato.settings.R.drawable.ic_flag_spain;
            case "DE":
                return com.vallato.settings.R.drawable.ic_flag_germany;
            default:
                return com.vallato.settings.R.drawable.ic_flag_unknown;
        }
    }
}
