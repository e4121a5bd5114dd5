package de.rendavia.mticket.response;

import com.vallato.locationsearch.LocationSearchFragment;

public interface LocationSearchView extends Fragment2<LocationSearchFragment> {

    public interface Presenter extends Fragment2.Factory<LocationSearchFragment> {
    }
}
