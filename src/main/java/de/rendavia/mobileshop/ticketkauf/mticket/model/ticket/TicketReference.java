/*
 * Carries a ticket's identity (host, ticket id and customer code), copied from any
 * TicketIdentification and passed between Android components as a Parcelable. Equality and hashing
 * use only ticket id and customer code, so the host does not tell two references apart.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketReference implements Parcelable, TicketIdentification {

	public final static Parcelable.Creator<TicketReference> CREATOR = new Parcelable.Creator<TicketReference>() {
		@Override
		public TicketReference createFromParcel(Parcel in) {
			return new TicketReference(in);
		}

		@Override
		public TicketReference[] newArray(int size) {
			return new TicketReference[size];
		}
	};

	/**
	 * Marked transient, yet still written to and read from the Parcel; equals and hashCode leave
	 * it out.
	 */
	private final transient String host;

	private final String ticket_id;

	private final String customer_code;

	/**
	 * Copies the three identifiers; for a TicketMeta the ticket id is its purchase_id.
	 */
	public TicketReference(TicketIdentification ticketIdentification) {
		this.host = ticketIdentification.getHost();
		this.ticket_id = ticketIdentification.getTicketId();
		this.customer_code = ticketIdentification.getCustomerCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TicketReference other = (TicketReference) obj;
		if (customer_code == null) {
			if (other.customer_code != null) {
				return false;
			}
		} else if (!customer_code.equals(other.customer_code)) {
			return false;
		}
		if (ticket_id == null) {
			if (other.ticket_id != null) {
				return false;
			}
		} else if (!ticket_id.equals(other.ticket_id)) {
			return false;
		}
		return true;
	}

	@Override
	public String getCustomerCode() {
		return customer_code;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public String getTicketId() {
		return ticket_id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((customer_code == null) ? 0 : customer_code.hashCode());
		result = prime * result + ((ticket_id == null) ? 0 : ticket_id.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "TicketReference [host=" + host + ", ticket_id=" + ticket_id + ", customer_code=" + customer_code + "]";
	}

	/**
	 * Reads in exactly the order writeToParcel writes (host, ticket_id, customer_code); changing
	 * one order without the other would swap the fields.
	 */
	protected TicketReference(Parcel in) {
		host = in.readString();
		ticket_id = in.readString();
		customer_code = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(host);
		dest.writeString(ticket_id);
		dest.writeString(customer_code);
	}
}
