/*
 * Builds the screen for one stored ticket. The static factory checks that the ticket's meta entry,
 * its ticket row and that row's template exist, then stores a TicketReference in the fragment
 * arguments. onViewCreated reads the reference back, repeats both lookups, picks a header view by
 * template type and hands the template to that view and to the pager. The header view is kept in a
 * field so onDestroyView can stop its tracking and drop it.
 */
package de.rendavia.mobileshop.ticketmanager.ticket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplateContent;
import de.rendavia.mticket.response.BackendRegistry2;
import de.rendavia.mticket.response.TicketDatabaseHelper;
import de.rendavia.mticket.response.TicketMetaRepository;
import de.rendavia.mticket.response.TicketTable;
import de.tickeos.mobileshop.ticketmanager.R;

/**
 * Shows one stored ticket as an inspector sees it: the live header (clock, countdown, security
 * animation) over the template pages.
 */
public class TickeosTicketFragment extends Fragment {

    public static final String TAG = TickeosTicketFragment.class.getSimpleName();

    private TicketHeaderView headerView;

    /**
     * Checks that the ticket and its template are stored before the fragment is made.
     */
    public static TickeosTicketFragment getTickeosTicketFragment(final Context context, final TicketIdentification ticketIdentification)
            throws TickeosTicketActivity.TicketNotFoundException {
        // Each lookup reads the database; the ticket counts as present only when the meta entry,
        // the ticket row and its template object all exist, otherwise the exception carries the
        // ticket id.
        if (findMeta(context, ticketIdentification) == null || findTicket(context, ticketIdentification) == null
                || findTicket(context, ticketIdentification).getTemplateObject() == null) {
            throw new TickeosTicketActivity.TicketNotFoundException(ticketIdentification.getTicketId());
        }
        final Bundle arguments = new Bundle();
        arguments.putParcelable(TickeosTicketActivity.TICKET_REFERENCE, new TicketReference(ticketIdentification));
        final TickeosTicketFragment fragment = new TickeosTicketFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Scans the metas of the identification's host under the active backend's key and returns the
     * first whose ticket id equals the given one; entries with a null id are skipped, and null
     * means no match.
     */
    private static TicketMeta findMeta(Context context, TicketIdentification identification) {
        final String backendKey = BackendRegistry2.getActiveBackend().getBackendKey();
        for (TicketMeta meta : new TicketMetaRepository(context, TicketDatabaseHelper.getInstance(context))
                .getTicketsByHostAndBackend(identification.getHost(), backendKey)) {
            if (meta.getTicketId() != null && meta.getTicketId().equals(identification.getTicketId())) {
                return meta;
            }
        }
        return null;
    }

    /**
     * Looks up the ticket row by host, ticket id and the key of the backend active at call time.
     */
    private static Ticket findTicket(Context context, TicketIdentification identification) {
        return new TicketTable(context, TicketDatabaseHelper.getInstance(context)).findTicket(identification.getHost(),
                identification.getTicketId(), BackendRegistry2.getActiveBackend().getBackendKey());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.tickeos_ticket_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TicketIdentification identification = requireArguments().getParcelable(TickeosTicketActivity.TICKET_REFERENCE);
        final TicketMeta meta = findMeta(requireContext(), identification);
        final Ticket ticket = findTicket(requireContext(), identification);
        if (meta == null || ticket == null || ticket.getTemplateObject() == null) {
            // The ticket was removed since the fragment was made: there is nothing to show.
            return;
        }
        final TicketTemplate template = ticket.getTemplateObject();
        // Runs on the template's content before the header and the pager receive the template.
        template.getContent().applySecurityAnimation();

        // IPSI templates use the VDV header layout; all others the EOS one.
        headerView = TicketTemplateContent.TYPE_IPSI.equals(template.getContent().getType())
                ? new TicketHeaderViewVDV(requireContext(), null)
                : new TicketHeaderViewEos(requireContext(), null);
        final FrameLayout headerContainer = view.findViewById(R.id.tickeos_ticket_header_container);
        // The header view is made in code, so it is added here at full width with its own height;
        // setTicket is called once it sits in the layout.
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setTicket(meta, template);

        final TicketPager pager = view.findViewById(R.id.tickeos_ticket_pager_view);
        pager.setTicket(requireActivity(), meta, template, ticket.getAztecContent());
    }

    @Override
    public void onDestroyView() {
        // headerView is still null when onViewCreated returned early; stopping its tracking and
        // clearing the field keeps a recreated view from touching the old header.
        if (headerView != null) {
            headerView.stopTracking();
            headerView = null;
        }
        super.onDestroyView();
    }
}
