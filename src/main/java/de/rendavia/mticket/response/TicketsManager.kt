/*
 * Runs the ticket lifecycle against a remote ticket API: loading products, buying, activating,
 * acknowledging, listing and refunding tickets. Each successful response is written into the
 * shared ticket store. Bought or activated tickets then go to a sync delegate, which calls the
 * caller's success handler. Purchases and activations use the separate one-shot API instance, and
 * everything else uses the other one. Products reload whenever the city manager sends a message,
 * and stored selections are then matched against the new catalog. Canceled calls are never passed
 * to error handlers.
 */
package de.rendavia.mticket.response

import android.os.SystemClock
import com.vallato.analytics.Analytics
import com.vallato.core.model.AcknowledgeShownRequest
import com.vallato.core.model.ActivateTicketRequest
import com.vallato.core.model.Error
import com.vallato.core.model.PaymentMethodRequirementStatus
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketBuyRequest
import com.vallato.core.model.TicketBuyRequestItem
import com.vallato.core.model.TicketProductResponse
import com.vallato.core.model.TicketRefundRequest
import com.vallato.core.model.TicketRefundResponse
import com.vallato.core.model.TicketWithPartId
import com.vallato.networking.Status
import java.util.UUID
import de.rendavia.mticket.response.CityListener

class TicketsManager(
    private val oneShotService: TicketsApi,
    private val delegate: TicketSyncDelegate,
    private val service: TicketsApi,
    private val ticketStore: TicketsStore,
    private val cityManager: CityManager,
    userStore: UserSession,
    accountService: AccountService,
) : BaseController(userStore, accountService), CityListener {

    /**
     * Uptime in milliseconds when the last refresh request started. It starts at 0, so the first
     * refresh goes ahead once the device has been up for 15 seconds.
     */
    private var lastRefreshTime: Long = 0

    init {
        // Registering here means city messages reach this instance from construction onward.
        // runWithCityListenerPaused temporarily removes it.
        cityManager.addListener(this)
    }

    /**
     * Tracks the purchase event and then one ticket event per ticket.
     *
     * @param trackTicketData - ticket purchase analytics
     */
    private fun trackTicketEvents(trackTicketData: TrackTicketData) {
        trackPurchaseEvent(trackTicketData)
        // One activation-style event is sent per ticket, so a count of 3 gives one purchase event
        // plus three ticket events, and a count of 0 or less gives only the purchase event.
        repeat(trackTicketData.ticketCount) {
            trackTicketEvent(trackTicketData)
        }
    }

    private fun trackPurchaseEvent(trackTicketData: TrackTicketData) {
        Analytics.track(AnalyticsEventFactory.batchPurchaseTicketEvents(trackTicketData.ticketId, trackTicketData.providerId))
    }

    private fun updateRecentPurchase(response: TicketProductResponse) {
        val stored = ticketStore.recentPurchase ?: return
        // Nothing is updated when no recent purchase is stored or when it came from search.
        if (stored.fromSearch) return

        // The lookup covers category groups plus the other and popular lists, unlike
        // updateStoredProducts, which looks only at category groups.
        val allGroups = response.categories.flatMap { it.groups } + response.other + response.popular
        // If the stored group or product is missing from the new catalog, the recent purchase is
        // cleared instead of kept stale.
        val group = allGroups.find { it.id == stored.group.id } ?: return run { ticketStore.recentPurchase = null }
        val product = group.products.find { it.id == stored.product.id } ?: return run { ticketStore.recentPurchase = null }

        ticketStore.recentPurchase = stored.copy(group = group, product = product)
    }

    private fun updateStoredProducts(response: TicketProductResponse) {
        if (ticketStore.ticketGroupToProduct.isEmpty()) return
        val allGroups = response.categories.flatMap { it.groups }
        // Each entry gets the fresh product object. Entries whose group or product has disappeared
        // are dropped, so {g1→p1, g2→p2} against a catalog with only g1/p1 becomes {g1→p1'}.
        ticketStore.ticketGroupToProduct = ticketStore.ticketGroupToProduct
            .mapNotNull { (groupId, product) ->
                val group = allGroups.find { it.id == groupId }
                val updatedProduct = group?.products?.find { it.id == product.id }
                if (updatedProduct != null) groupId to updatedProduct else null
            }.toMap()
    }

    /**
     * Tracks a single activated-ticket event.
     *
     * @param trackTicketData - ticket purchase analytics
     */
    private fun trackTicketEvent(trackTicketData: TrackTicketData) {
        Analytics.track(AnalyticsEventFactory.trackBatchActivateTicket(trackTicketData.ticketId, trackTicketData.providerId))
    }

    override fun onMessage(cityId: String?) {
        // The passed city id is ignored. loadProducts reads the current city from cityManager and
        // uses no-op handlers, so results only reach the store.
        loadProducts({}, {})
    }

    fun acknowledgeShownTickets(tickets: List<Ticket>) {
        // An empty list sends no request.
        if (tickets.isEmpty()) return

        val ticketPartIds = tickets.map { ticket ->
            TicketWithPartId(
                ticketId = ticket.id,
                providerId = ticket.providerId,
                ticketPartId = ticket.partId,
            )
        }

        service.acknowledgeShown(AcknowledgeShownRequest(ticketPartIds)).enqueue(callback({
            // Shown tickets are added to the store only after the server accepts the
            // acknowledgement.
            TicketStoreUtilsKt.addTickets(tickets, ticketStore)
        }))
    }

    /**
     * Activate a ticket and sync the returned tickets.
     *
     * @param request - ticket activation request
     */
    fun activateTicket(request: ActivateTicketRequest, trackTicketData: TrackTicketData, onSuccess: (List<Ticket>) -> Unit, onError: ErrorListener): ResponseCall<out Any> {
        // The flag is set before the request and cleared only on success here. It is set again on
        // failure, including cancellation. A successful refreshTickets also clears it.
        ticketStore.hasUnconfirmedActivation = true

        // The caller's idempotency key is kept, so a retry with the same request is the same request
        // to the server; without one a fresh random key is generated on every call.
        return oneShotService.activateTicket(request.copy(idempotencyKey = request.idempotencyKey ?: UUID.randomUUID().toString())).apply {
            enqueue(callback({ response ->
                ticketStore.hasUnconfirmedActivation = false

                ticketStore.provider = response.provider
                // Provider and tickets are assigned from the response before the delegate runs, so
                // the store is already updated even if delegate sync fails.
                ticketStore.tickets = response.tickets

                // Activation sends only ticket events, not the purchase event that buyTicket adds.
                repeat(trackTicketData.ticketCount) {
                    trackTicketEvent(trackTicketData)
                }

                // region Sync delegates
                delegate.syncActivatedTickets(
                    tickets = response.tickets,
                    onSuccess = { tickets ->
                        onSuccess(tickets)
                    },
                    onError = onError,
                )
                // endregion
            }, { status ->
                ticketStore.hasUnconfirmedActivation = true

                // A canceled activation stays marked unconfirmed but reports no error.
                if (status !is Status.Canceled) {
                    onError(status)
                }
            }))
        }
    }

    fun buyTicket(
        productItem: TicketBuyRequestItem,
        trackTicketData: TrackTicketData,
        onSuccess: (List<Ticket>) -> Unit,
        onError: ErrorListener,
        braintreeDeviceData: String?,
        paymentMethodId: String?,
        tripPurposeId: String?,
    ): ResponseCall<out Any> {
        // This flag is set before the request, whatever its outcome.
        ticketStore.updateHomeSegment = true
        // A new random idempotency key is made on every call, so a retried purchase counts as a
        // separate request.
        return oneShotService.buyTicket(TicketBuyRequest(listOf(productItem), UUID.randomUUID().toString(), braintreeDeviceData, paymentMethodId, tripPurposeId)).apply {
            enqueue(callback({ response ->
                ticketStore.provider = response.provider
                ticketStore.tickets = response.tickets
                trackTicketEvents(trackTicketData)

                // region Sync delegates
                delegate.syncBoughtTickets(
                    tickets = response.tickets,
                    onSuccess = { tickets ->
                        onSuccess(tickets)
                    },
                    onError = onError,
                )
                // endregion
            }, { status ->
                val statusError = findPaymentRequirement(status)
                // PSP_FAILURE is checked first and becomes a generic error carrying the
                // requirement's reason. A null requirement makes the safe call false, and any
                // other non-canceled status is forwarded as is.
                when {
                    statusError?.status == PaymentMethodRequirementStatus.PSP_FAILURE ->
                        onError(Status.GenericError(error = Error(message = statusError.reason)))
                    status !is Status.Canceled ->
                        onError(status)
                }
            }))
        }
    }

    fun loadProducts(onSuccess: (TicketProductResponse) -> Unit, onError: ErrorListener): ResponseCall<TicketProductResponse> {
        // The city id is read at call time, and the store, recent purchase and stored products are
        // updated before onSuccess runs.
        return execute(
            service.getTicketProducts(cityManager.getCurrentCityId()),
            onSuccess = { response ->
                ticketStore.provider = response.provider
                ticketStore.productResponse = response
                updateRecentPurchase(response)
                updateStoredProducts(response)
                onSuccess(response)
            },
            onError = { status ->
                if (status !is Status.Canceled) {
                    onError(status)
                }
            },
        )
    }

    /**
     * Refresh the user's tickets.
     *
     * @param onSuccess - success handler
     * @param onError   - error handler
     * @param onComplete - called only when the refresh was skipped
     */
    fun refreshTickets(
        onSuccess: ((List<Ticket>) -> Unit)?,
        onError: ErrorListener?,
        onComplete: () -> Unit,
    ) {
        // Refreshes within 15 seconds of the previous one are skipped.
        if (SystemClock.uptimeMillis() - lastRefreshTime >= 15000L) {
            // The timestamp is taken when the request starts, so a refresh that fails still blocks
            // the next one. For example, after starting at 100000 ms, a call at 110000 ms sees a
            // gap of 10000 and only runs onComplete.
            lastRefreshTime = SystemClock.uptimeMillis()

            execute(service.tickets(),
                onSuccess = { response ->
                    val tickets = response.tickets
                    ticketStore.hasUnconfirmedActivation = false

                    ticketStore.provider = response.provider
                    ticketStore.tickets = tickets

                    onSuccess?.invoke(tickets)
                },
                onError = {
                    if (it !is Status.Canceled) onError?.invoke(it)
                },
            )
        } else {
            onComplete()
        }
    }

    suspend fun refundTicket(request: TicketRefundRequest): Result<TicketRefundResponse> {
        // await suspends until the call finishes. Only a Success result replaces the stored
        // tickets, and any other result is returned unchanged.
        val result = service.refundTicket(request).await()

        if (result is Result.Success) {
            ticketStore.tickets = result.value.tickets
        }

        return result
    }

    fun runWithCityListenerPaused(task: () -> Unit) {
        cityManager.removeListener(this)
        // The task runs synchronously while unregistered, so city messages sent during it don't
        // trigger a product reload.
        task()
        cityManager.addListener(this)
    }
}
