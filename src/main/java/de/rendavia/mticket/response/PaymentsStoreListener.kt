package de.rendavia.mticket.response

/**
 * A screen that shows the payments store's data: PaymentsStore tells its listeners [Refreshable4.reset]
 * when its data changed, which is [onPaymentsUpdated] here.
 */
interface PaymentsStoreListener : Refreshable4 {

    fun onPaymentsUpdated()

    override fun reset() = onPaymentsUpdated()
}
