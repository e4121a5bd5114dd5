/*
 * Builds the list for the provider picker: a title row from a string resource, then one row per
 * provider in list order. Each row gets a click action that passes its provider to
 * onProviderClick. selectedProvider is a position in providers, not an ID. It controls both
 * whether checkmarks show at all and which row is checked. The assembled list is submitted once,
 * in the constructor.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import com.vallato.core.model.Provider;
import com.vallato.ondemand.sharing.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProviderPickerViewModel extends DelegateAdapter {
    public ProviderPickerViewModel(Context context, List<Provider> providers, Function1<? super Provider, Unit> onProviderClick, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Integer selectedProvider) {
        super(new TitleModel(), new ProviderAdapter(loadImage));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(providers, "providers");
        Intrinsics.checkNotNullParameter(onProviderClick, "onProviderClick");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        List headers = CollectionsKt.emptyList();
        String string = context.getString(R.string.VEHICLE_SHARING_SCANNER_ENTRY_PROVIDER_PICKER_MODAL_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026VIDER_PICKER_MODAL_TITLE)");
        // The title list is built from an empty list plus one title item, so it always has exactly
        // one element.
        List titleItems = CollectionsKt.plus(headers, new de.rendavia.mticket.response.TitleModel.TitleModelItem(string, false, 2, (DefaultConstructorMarker)null));
        Collection providerItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(providers, 10));
        Iterator<Provider> iterator = providers.iterator();
        int nextIndex = 0;

        while(iterator.hasNext()) {
            Object next = iterator.next();
            int index = nextIndex++;
            // Guards against the running index overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Provider provider = (Provider)next;
            String title = provider.getName();
            String icon = provider.getIcon();
            // A provider without an icon gets an empty image URL instead of null.
            String imageUrl = icon == null ? "" : icon;
            Function0 onClick = new ProviderClickAction(onProviderClick, provider);
            // Checkmarks show on every row as soon as any selection is given, and on none when
            // selectedProvider is null. With selectedProvider 1 and providers A, B, C, all three
            // rows show a checkmark slot and only B is checked.
            boolean showCheckmark = selectedProvider != null;
            boolean checked = selectedProvider != null && index == selectedProvider;
            String color = provider.getColor();
            String logoTint = provider.getAccentColor();
            providerItems.add(new de.rendavia.mticket.response.ProviderAdapter.ProviderItem(title, imageUrl, onClick, showCheckmark, checked, color, logoTint));
        }

        // With an empty provider list, only the title row is submitted.
        this.submitItems(CollectionsKt.plus(titleItems, providerItems));
    }
}
