/*
 * Binds the views of a layout showing one-way and round-trip cards inside a scroll view, with
 * navigation and an empty state, so callers reach them as typed fields. The static bind looks up
 * each required child by id in turn. It builds the binding only if all of them exist; otherwise it
 * throws and names the first missing one. getRoot returns the root view passed to bind.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Image;
import com.vallato.ui.molecule.CellLayoutV2;
import com.vallato.ui.molecule.EmptyState;
import com.vallato.ui.molecule.Navigation;

public final class TripCardsBinding implements ViewBinding {
    /**
     * The root view given to bind, which must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EmptyState emptyState;
    @NonNull
    public final Navigation navigation;
    /**
     * One-way and round-trip entries each come as a card holding a cell; both pairs are public for
     * callers to configure.
     */
    @NonNull
    public final CardView oneWayTripCard;
    @NonNull
    public final CellLayoutV2 oneWayTripCell;
    @NonNull
    public final CardView roundTripCard;
    @NonNull
    public final CellLayoutV2 roundTripCell;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private TripCardsBinding(@NonNull LinearLayout rootView, @NonNull EmptyState emptyState, @NonNull TextView heading, @NonNull Navigation navigation, @NonNull CardView oneWayTripCard, @NonNull CellLayoutV2 oneWayTripCell, @NonNull Image oneWayTripImage, @NonNull TextView oneWayTripSubtitle, @NonNull TextView oneWayTripTitle, @NonNull CardView roundTripCard, @NonNull CellLayoutV2 roundTripCell, @NonNull Image roundTripImage, @NonNull TextView roundTripSubtitle, @NonNull TextView roundTripTitle, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.navigation = navigation;
        this.oneWayTripCard = oneWayTripCard;
        this.oneWayTripCell = oneWayTripCell;
        this.roundTripCard = roundTripCard;
        this.roundTripCell = roundTripCell;
        this.scrollView = scrollView;
    }

    @NonNull
    public static TripCardsBinding bind(@NonNull View view) {
        // i always holds the id of the view being looked up, so when a lookup fails the error can
        // name that id.
        int i = R.id.empty_state;
        // findChildViewById searches the children of view for the id; a null result ends the
        // chain.
        EmptyState emptyState = (EmptyState) ViewBindings.findChildViewById(view, i);
        // Each nested check guards the next lookup, so lookups stop at the first missing view and
        // the remaining ones are never tried.
        if (emptyState != null) {
            i = R.id.heading;
            TextView heading = (TextView) ViewBindings.findChildViewById(view, i);
            if (heading != null) {
                i = R.id.navigation;
                Navigation navigation = (Navigation) ViewBindings.findChildViewById(view, i);
                if (navigation != null) {
                    i = R.id.one_way_trip_card;
                    CardView oneWayTripCard = (CardView) ViewBindings.findChildViewById(view, i);
                    if (oneWayTripCard != null) {
                        // The one-way cell is looked up separately from its card, and the cast
                        // assumes the layout declares it as CellLayoutV2.
                        i = R.id.one_way_trip_cell;
                        CellLayoutV2 oneWayTripCell = (CellLayoutV2) ViewBindings.findChildViewById(view, i);
                        if (oneWayTripCell != null) {
                            i = R.id.one_way_trip_image;
                            Image oneWayTripImage = (Image) ViewBindings.findChildViewById(view, i);
                            if (oneWayTripImage != null) {
                                i = R.id.one_way_trip_subtitle;
                                TextView oneWayTripSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                                if (oneWayTripSubtitle != null) {
                                    i = R.id.one_way_trip_title;
                                    TextView oneWayTripTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (oneWayTripTitle != null) {
                                        i = R.id.round_trip_card;
                                        CardView roundTripCard = (CardView) ViewBindings.findChildViewById(view, i);
                                        if (roundTripCard != null) {
                                            i = R.id.round_trip_cell;
                                            CellLayoutV2 roundTripCell = (CellLayoutV2) ViewBindings.findChildViewById(view, i);
                                            if (roundTripCell != null) {
                                                i = R.id.round_trip_image;
                                                Image roundTripImage = (Image) ViewBindings.findChildViewById(view, i);
                                                if (roundTripImage != null) {
                                                    i = R.id.round_trip_subtitle;
                                                    TextView roundTripSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (roundTripSubtitle != null) {
                                                        i = R.id.round_trip_title;
                                                        TextView roundTripTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (roundTripTitle != null) {
                                                            // The scroll view is checked last, so its absence is
                                                            // reported only after all earlier views were found.
                                                            i = R.id.scroll_view;
                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                            if (scrollView != null) {
                                                                // Reached only when all fourteen lookups succeed.
                                                                // The root is cast to LinearLayout, so binding any
                                                                // other view type throws a ClassCastException.
                                                                return new TripCardsBinding((LinearLayout) view, emptyState, heading, navigation, oneWayTripCard, oneWayTripCell, oneWayTripImage, oneWayTripSubtitle, oneWayTripTitle, roundTripCard, roundTripCell, roundTripImage, roundTripSubtitle, roundTripTitle, scrollView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. For example, if the navigation view is
        // absent, i is R.id.navigation and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, the top of the bound hierarchy.
        return this.rootView;
    }
}
