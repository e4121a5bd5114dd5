/*
 * Shows a list of cards in a RecyclerView, each with a title, a subtitle and a wrapping row of
 * tappable city chips. Each chip's icon is filled through the loadImage callback, and tapping a
 * chip passes its City to the selection listener. Rows are matched during diffing by the ordered
 * list of city ids alone.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.core.model.City;
import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CityChoiceAdapter extends ItemDiffAdapter<CityChoiceAdapter.CityItem, CityChoiceAdapter.CityViewHolder> {
    /**
     * Invoked once per chip with the city id, null for the Integer argument, and the chip's icon
     * view.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    /**
     * Handed to every view holder when it is created, so all chips report to the same listener.
     */
    private final CitySelectionListener selectionListener;

    /**
     * Immutable row model; equals and hashCode cover title, subtitle and cities.
     */
    public static final class CityItem {
        private final List<City> cities;
        private final String subtitle;
        private final String title;

        public CityItem(String str, String str2, List<City> list) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "subtitle");
            Intrinsics.checkNotNullParameter(list, "cities");
            this.title = str;
            this.subtitle = str2;
            this.cities = list;
        }

        public final List<City> getCities() {
            return this.cities;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CityItem)) {
                return false;
            }
            CityItem cityItem = (CityItem) obj;
            return Intrinsics.areEqual(this.title, cityItem.title) && Intrinsics.areEqual(this.subtitle, cityItem.subtitle) && Intrinsics.areEqual(this.cities, cityItem.cities);
        }

        public int hashCode() {
            return (((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.cities.hashCode();
        }

        public String toString() {
            return "Item(title=" + this.title + ", subtitle=" + this.subtitle + ", cities=" + this.cities + ")";
        }
    }

    /**
     * Inner class, so bind can reach the enclosing adapter's loadImage callback.
     */
    public final class CityViewHolder extends RecyclerView.ViewHolder {
        private final CitySelectionListener selectionListener;

        public CityViewHolder(ViewGroup viewGroup, CitySelectionListener citySelectionListener) {
            // The card layout is inflated without attaching it to the parent; RecyclerView
            // attaches the holder's view itself.
            super(ViewGroupExtensions.inflate(viewGroup, R.layout.city_choice, false, 2, null));
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(citySelectionListener, "citySelectionListener");
            this.selectionListener = citySelectionListener;
        }

        /**
         * Forwards the captured city to the listener; the clicked View is not used.
         */
        private static final void onCityClicked(CityViewHolder cityViewHolder, City city, View view) {
            Intrinsics.checkNotNullParameter(cityViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(city, "$city");
            cityViewHolder.selectionListener.onCitySelected(city);
        }

        public final void bind(CityItem cityItem) {
            Intrinsics.checkNotNullParameter(cityItem, "item");
            View view = this.itemView;
            CityChoiceAdapter cityChoiceAdapter = CityChoiceAdapter.this;
            ((TextView) view.findViewById(R.id.title)).setText(cityItem.getTitle());
            ((TextView) view.findViewById(R.id.body)).setText(cityItem.getSubtitle());
            ((FlexboxLayout) view.findViewById(R.id.cities)).removeAllViews();
            // One chip per city, in list order; an empty city list leaves the row empty.
            for (City city : cityItem.getCities()) {
                FlexboxLayout flexboxLayout = view.findViewById(R.id.cities);
                Intrinsics.checkNotNullExpressionValue(flexboxLayout, "cities");
                View cityView = ViewGroupExtensions.inflate(flexboxLayout, R.layout.city_choice_item, false, 2, null);
                ((Link) cityView.findViewById(R.id.city_name)).setText(city.getName());
                // The lambda captures this iteration's city, so each chip reports its own city and
                // not the last one.
                cityView.setOnClickListener(clicked -> onCityClicked(this, city, clicked));
                cityChoiceAdapter.loadImage.invoke(city.getId(), null, (Icon) cityView.findViewById(R.id.icon));
                ((FlexboxLayout) view.findViewById(R.id.cities)).addView(cityView);
            }
        }
    }

    public CityChoiceAdapter(CitySelectionListener citySelectionListener, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(CityItem.class);
        Intrinsics.checkNotNullParameter(citySelectionListener, "citySelectionListener");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        this.selectionListener = citySelectionListener;
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(CityItem cityItem, CityItem cityItem2) {
        Intrinsics.checkNotNullParameter(cityItem, "oldItem");
        Intrinsics.checkNotNullParameter(cityItem2, "newItem");
        Iterable<City> cities = cityItem.getCities();
        // The id list is presized from the city list, then filled in order so the comparison is
        // order-sensitive.
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(cities, 10));
        for (City city : cities) {
            arrayList.add(city.getId());
        }
        Iterable<City> cities2 = cityItem2.getCities();
        Collection arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(cities2, 10));
        for (City city2 : cities2) {
            arrayList2.add(city2.getId());
        }
        return Intrinsics.areEqual(arrayList, arrayList2);
    }

    @Override
    public void bindItem(CityViewHolder cityViewHolder, CityItem cityItem) {
        Intrinsics.checkNotNullParameter(cityViewHolder, "holder");
        Intrinsics.checkNotNullParameter(cityItem, "item");
        cityViewHolder.bind(cityItem);
    }

    @Override
    public CityViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each new holder gets the adapter's selection listener.
        return new CityViewHolder(viewGroup, this.selectionListener);
    }
}
