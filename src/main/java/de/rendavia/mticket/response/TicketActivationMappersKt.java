/*
 * Converts ticket activation UI data into the activation request and into stop display info. It
 * also supplies the progress label and checks whether a stop argument applies. The public mappers
 * delegate to private builders that read the same ActivateTicketUiData fields.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.ActivateTicketRequest;
import com.vallato.core.model.Stop;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.tickets.R;
import com.vallato.tickets.activate.ActivateTicketState;

public final class TicketActivationMappersKt {
	public static final ActivateTicketRequest toActivateTicketRequest(ActivateTicketUiData uiData) {
		return buildActivateRequest(uiData);
	}

	public static final StopInfo toStopInfo(ActivateTicketUiData uiData) {
		return buildStopInfo(uiData);
	}

	public static final String getActivatingLabel(ActivateTicketState state, Context context) {
		// Only ACTIVATING_TICKET has a label; any other state throws.
		switch (state) {
			case ACTIVATING_TICKET:
				return context.getString(R.string.TICKET_ACTIVATE_PROGRESS_LABEL);
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}

	public static final boolean hasStopArgument(ActivateTicketUiData uiData) {
		// True only when no departure stop is set and the product arguments include a stop
		// argument. A set stop, or missing arguments, gives false.
		if (uiData.getDepartureStop() == null) {
			TicketProductArguments arguments = uiData.getProduct().getArguments();
			return arguments != null && arguments.getStopArgument() != null;
		}
		return false;
	}

	private static final ActivateTicketRequest buildActivateRequest(ActivateTicketUiData uiData) {
		String ticketId = uiData.getTicket().getId();
		String providerId = uiData.getTicket().getProviderId();
		int validTicketCount = uiData.getValidTicketCount();
		Stop departureStop = uiData.getDepartureStop();
		String departureStopId = departureStop == null ? null : departureStop.getId();
		// The departure stop id is null when no stop is set. The fourth request field is always
		// null here.
		return new ActivateTicketRequest(ticketId, validTicketCount, departureStopId, null, providerId);
	}

	private static final StopInfo buildStopInfo(ActivateTicketUiData uiData) {
		String stopName;
		int validTicketCount = uiData.getValidTicketCount();
		Stop departureStop = uiData.getDepartureStop();
		// The name is read only when a stop exists; a missing stop and a missing name both become
		// an empty string.
		if (departureStop == null || (stopName = departureStop.getName()) == null) {
			stopName = "";
		}
		String groupId = uiData.getGroupId();
		// A null group id becomes an empty string, so StopInfo never receives null for the group.
		if (groupId == null) {
			return new StopInfo(validTicketCount, stopName, "");
		}
		return new StopInfo(validTicketCount, stopName, groupId);
	}
}
