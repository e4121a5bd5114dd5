/*
 * Binds the views of one ticket search card layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up six required children by ID in a fixed order. It either
 * returns a binding that holds all six or throws NullPointerException naming the first one that is
 * absent. The fields are set once, in the private constructor that only bind calls.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;

/**
 * View binding for one product group card of the tickets found for a route
 * ({@link TicketProductGroupAdapter}).
 */
public final class TicketSearchItemBinding implements ViewBinding {
  /**
   * The inflated root; only getRoot exposes it, while the six children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewContainer;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoButtonContainer;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final RecyclerView ticketProperties;

  private TicketSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewContainer, @NonNull TextView infoButton,
      @NonNull LinearLayout infoButtonContainer, @NonNull TextView ticketName,
      @NonNull TextView ticketPrice, @NonNull RecyclerView ticketProperties) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.infoButton = infoButton;
    this.infoButtonContainer = infoButtonContainer;
    this.ticketName = ticketName;
    this.ticketPrice = ticketPrice;
    this.ticketProperties = ticketProperties;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout and binds it in one step; when attachToParent is true, parent must not be
   * null because addView is called on it.
   */
  @NonNull
  public static TicketSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout parameters during
    // inflation, while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.tickets_specific_route_ticket_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSearchItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so once a lookup returns null it still holds that
    // child's ID for the exception below.
    int id = R.id.card_view_container;
    ConstraintLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (cardViewContainer != null) {
      id = R.id.info_button;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton != null) {
        id = R.id.info_button_container;
        LinearLayout infoButtonContainer = ViewBindings.findChildViewById(rootView, id);
        if (infoButtonContainer != null) {
          id = R.id.ticket_name;
          TextView ticketName = ViewBindings.findChildViewById(rootView, id);
          if (ticketName != null) {
            id = R.id.ticket_price;
            TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
            if (ticketPrice != null) {
              id = R.id.ticket_properties;
              RecyclerView ticketProperties = ViewBindings.findChildViewById(rootView, id);
              if (ticketProperties != null) {
                // The root must itself be a ConstraintLayout; any other root type fails this cast
                // with ClassCastException rather than the missing-view error.
                return new TicketSearchItemBinding((ConstraintLayout) rootView, cardViewContainer,
                    infoButton, infoButtonContainer, ticketName, ticketPrice, ticketProperties);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
