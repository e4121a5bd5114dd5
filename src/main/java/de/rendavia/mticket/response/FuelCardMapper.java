/*
 * Turns a fuel card into a tag item with the fuel-card drawable. Its text is the card title and
 * the bolded PIN, joined with ": " by joinNonBlank.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.FuelCard;
import com.vallato.ondemand.sharing.R;

public final class FuelCardMapper {
    public static final Tag.TagItem toFuelCardItem(FuelCard fuelCard) {
        return createFuelCardItem(fuelCard);
    }

    private static final Tag.TagItem createFuelCardItem(FuelCard fuelCard) {
        CharSequence[] charSequenceArr = {fuelCard.getTitle(), SpannableTextFactory.boldWithDefaults(fuelCard.getPin(), null, 1, null)};
        // The trailing null, 4, null follow Kotlin's default-argument convention: mask 4 selects
        // the third argument's default, so the null passed there is not used.
        return new Tag.TagItem(CharSequenceJoinKt.joinNonBlank(charSequenceArr, ": "), Integer.valueOf(R.drawable.vehicle_sharing_fuel_card), null, 4, null);
    }
}
