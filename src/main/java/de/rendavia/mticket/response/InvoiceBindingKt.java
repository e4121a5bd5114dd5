package de.rendavia.mticket.response;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.vallato.core.model.PresignedInvoiceUrlResponse;
import com.vallato.core.state.StateMachine;
import com.vallato.core.state.StateMachineKt;
import com.vallato.navigator.BaseScreenFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Wires the invoice state machine to a fragment's view lifecycle. The item is rebuilt, a download
 * URL is fetched, or a link is opened, depending on what changed between two states.
 */
public final class InvoiceBindingKt {
    public static final void bindInvoiceDownload(final BaseScreenFragment baseScreenFragment, final StateMachine<TripInvoiceState, InvoiceEvent> machine, final InvoiceItemReplacer invoiceItemReplacer, final Function1<? super String, Unit> downloadInvoiceClickListener, final HistoryApi historyApi, final String tripId) {
        Intrinsics.checkNotNullParameter(baseScreenFragment, "<this>");
        Intrinsics.checkNotNullParameter(machine, "machine");
        Intrinsics.checkNotNullParameter(invoiceItemReplacer, "invoiceItemReplacer");
        Intrinsics.checkNotNullParameter(downloadInvoiceClickListener, "downloadInvoiceClickListener");
        Intrinsics.checkNotNullParameter(historyApi, "service");
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        final Holder holder = new Holder();
        LifecycleOwner viewLifecycleOwner = baseScreenFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        final class InvoiceStateObserver extends Lambda implements Function2 {
            public final void onStateChanged(TripInvoiceState oldState, TripInvoiceState newState) {
                Intrinsics.checkNotNullParameter(newState, "newState");
                // The invoice row is replaced only when the link state differs from the previous
                // state. A null old state counts as a change, so the first emission always draws
                // the row.
                if (!Intrinsics.areEqual(oldState == null ? null : oldState.getUi(), newState.getUi())) {
                    invoiceItemReplacer.replace(InvoiceItemMapper.map(newState.getUi(), baseScreenFragment.getContext(), downloadInvoiceClickListener));
                }
                // Fires only on the edge where a download request turns on. It also fires on the
                // first emission if the request is already on. Repeated states with the flag still
                // set start no new call.
                if ((oldState != null && oldState.getLoadingInvoice() == newState.getLoadingInvoice() ? 1 : 0) == 0 && newState.getLoadingInvoice()) {
                    // Cancel the previous request before starting a new one
                    PendingCall<PresignedInvoiceUrlResponse> pendingCall = (PendingCall) holder.value;
                    // Holder keeps the last in-flight call across emissions. If a second request
                    // edge arrives, the first call is cancelled, so at most one URL fetch stays
                    // outstanding.
                    if (pendingCall != null) {
                        pendingCall.cancel();
                    }
                    PendingCall<PresignedInvoiceUrlResponse> invoiceDownloadUrl = historyApi.getInvoiceDownloadUrl(tripId);
                    // A success is sent into the machine as InvoiceFetched. An error status is
                    // mapped to Dismissed (not found) or Pending (any other failure).
                    invoiceDownloadUrl.enqueue(Callbacks.create$default(new PresignedUrlHandler(machine), new InvoiceStatusErrorHandler(machine), null, 4, null));
                    Unit unitValue = Unit.INSTANCE;
                    holder.value = invoiceDownloadUrl;
                }
                // After the URL is opened, Idle is sent so the same OpenUrl effect is
                // not handled again on the next emission.
                if (newState.getEffect() instanceof InvoiceEffect.OpenUrl) {
                    Navigator.NavigatorDefaults.navToOutboundLink(baseScreenFragment.getNavigator(), new UriEntry(Uri.parse(((InvoiceEffect.OpenUrl) newState.getEffect()).getUrl()), null), null, 2, null);
                    machine.dispatch(InvoiceEvent.Idle.INSTANCE);
                }
            }

            @Override
            public Object invoke(Object oldState, Object newState) {
                onStateChanged((TripInvoiceState) oldState, (TripInvoiceState) newState);
                return Unit.INSTANCE;
            }

            InvoiceStateObserver() {
                super(2);
            }
        }
        // Observation is tied to the view lifecycle owner, not to the fragment itself.
        StateMachineKt.observeWithOwner(machine, viewLifecycleOwner, new InvoiceStateObserver());
    }
}
