/*
 * Holds a sync result, a list of ticket strings plus a template-color resource, and moves it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep the same field order, or the parcel is misread.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mobileshop.ticketkauf.mticket.model.BaseModel;
import de.rendavia.mobileshop.ticketkauf.mticket.model.resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncResponse extends BaseModel implements Parcelable {

    private ArrayList<String> tickets = new ArrayList<String>();
    private Resource ticket_template_colors;

    public SyncResponse() {
    }

    public final Resource getTicketTemplateColors() {
        return ticket_template_colors;
    }

    public final List<String> getTickets() {
        // A null list is turned into an empty list, so callers need no null check; otherwise the
        // internal list itself is returned, and changes made through it alter this response.
        return tickets == null ? Collections.<String>emptyList() : tickets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tickets);
        // Written after the ticket list; the Parcel constructor reads the ticket list first and
        // then this resource, so both sides must change together.
        dest.writeParcelable(ticket_template_colors, flags);
    }

    private SyncResponse(Parcel source) {
        tickets = source.createStringArrayList();
        ticket_template_colors = source.readParcelable(Resource.class.getClassLoader());
    }

    public static final Parcelable.Creator<SyncResponse> CREATOR = new Parcelable.Creator<SyncResponse>() {
        public SyncResponse createFromParcel(Parcel in) {
            return new SyncResponse(in);
        }

        public SyncResponse[] newArray(int size) {
            return new SyncResponse[size];
        }
    };
}
