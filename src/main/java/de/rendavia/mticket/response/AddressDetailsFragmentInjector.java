/*
 * Static setters that fill an AddressDetailsFragment's dependencies by writing straight into its
 * fields, one field per method, with no checks and no return value. Values, including null, are
 * stored exactly as given, and a parameter's name does not always match the field it is written
 * to.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.personal.AddressDetailsFragment;
import com.vallato.core.model.Region;

import java.util.List;

public final class AddressDetailsFragmentInjector {

    public static void setAccountService(
            AddressDetailsFragment instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void setAddresses(
            AddressDetailsFragment instance, List<Country> addresses) {
        instance.localizedCountries = addresses;
    }

    public static void setRegion(AddressDetailsFragment instance, Region region) {
        instance.region = region;
    }

    public static void setDetailsState(
            AddressDetailsFragment instance, ActionRegistry detailsState) {
        instance.router = detailsState;
    }

    public static void setUserStore(AddressDetailsFragment instance, UserSession userPreferences) {
        instance.userStore = userPreferences;
    }
}
