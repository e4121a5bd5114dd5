/*
 * Renders a ticket refund offer as a Compose column and bridges a StateMachine's listener API into
 * Compose. refundContent compares the refundable amount with the original price to pick its
 * headline and caption, formats both amounts, and wires the refund and cancel callbacks to two
 * buttons. The two private helpers subscribe to a store while they stay in composition and
 * unsubscribe when they leave it. One forwards each new state to a callback, and the other exposes
 * the state as Compose State.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallato.core.model.GetTicketRefundOfferResponse
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeState
import com.vallato.tickets.R
import de.rendavia.mticket.response.Spacing as Dimensions

/**
 * Keyed on store: a new store disposes the old subscription and subscribes again, while the
 * callback captured when the effect started stays in use until then.
 */
@Composable
private fun <T : Reducer<T, E>, E> observeStateEffect(
    store: StateMachine<T, E>,
    onStateChanged: (T) -> Unit
) {
    DisposableEffect(store) {
        // The old state is dropped, so only the new state reaches the callback.
        val subscription = store.observeState { _, new ->
            onStateChanged(new)
        }
        onDispose {
            subscription.dispose()
        }
    }
}

@Composable
private fun refundContent(
    response: GetTicketRefundOfferResponse,
    allowRefund: Boolean,
    onRefundClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // One flag drives both texts, for example 20 of 20 gives the full-refund headline and caption,
    // while 15 of 20 gives the partial ones.
    val isFullRefund = response.refundableAmount == response.originalPrice

    // If formatAmount returns null, the text falls back to the currency and the raw amount joined
    // by a space.
    val refundablePriceFormatted =
        response.refundableAmount.toString().formatAmount(response.currency)
            ?: "${response.currency} ${response.refundableAmount}"

    val originalPriceFormatted =
        response.originalPrice.toString().formatAmount(response.currency)
            ?: "${response.currency} ${response.originalPrice}"

    Column(
        modifier = Modifier
            .background(MticketTheme.colors.surface)
            .padding(MticketTheme.spacing.spacingM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(if (isFullRefund) R.string.TICKET_REFUND_FULL_TICKET else R.string.TICKET_REFUND_PART_OF_A_TICKET),
            style = MticketTheme.typography.headline,
            color = MticketTheme.colors.onSurface,
        )
        Spacer(modifier = Modifier.size(Dimensions.spacingXl))
        Text(
            text = stringResource(if (isFullRefund) R.string.TICKET_REFUND_FULL_REFUND_IS_AVAILABLE else R.string.TICKET_REFUND_FULL_REFUND_IS_NOT_AVAILABLE_ANYMORE), style = MticketTheme.typography.caption, color = MticketTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.size(28.dp))
        Text(
            style = MticketTheme.typography.title,
            color = MticketTheme.colors.primary,
            text = refundablePriceFormatted,
        )
        // The formatted original price fills the string resource's format argument.
        Text(
            text = stringResource(R.string.TICKET_REFUND_OUT_OF, originalPriceFormatted),
            style = MticketTheme.typography.caption,
            color = MticketTheme.colors.content.secondary,
        )
        Spacer(modifier = Modifier.size(45.dp))
        // Only the refund button depends on allowRefund, and cancel stays enabled.
        primaryButton(
            text = stringResource(R.string.TICKET_REFUND_BUTTON_REFUND),
            onClick = onRefundClicked,
            enabled = allowRefund
        )
        Spacer(modifier = Modifier.size(Dimensions.spacingS))
        outlinedButton(
                text = stringResource(R.string.ACTION_CANCEL),
                onClick = onCancelClicked
        )
    }
}

/**
 * Starts from store.state, then replaces the value with each state the listener receives.
 */
@Composable
private fun <T : Reducer<T, E>, E> collectAsState(store: StateMachine<T, E>) = produceState(
    initialValue = store.state
) {
    val listener: StateListener<T, E> =
        object : StateListener<T, E> {
            override fun onStateChanged(oldState: T, newState: T) {
                value = newState
            }
        }
    store.addListener(listener)
    // Suspends until the caller leaves composition, then removes the listener so the store stops
    // calling it.
    awaitDispose {
        store.removeListener(listener)
    }
}
