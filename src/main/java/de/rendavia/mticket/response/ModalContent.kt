package de.rendavia.mticket.response

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallato.account.R

/**
 * The body of a compose modal: its children stacked with the modal's padding.
 */
@Composable
fun ModalContent(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content
    )
}

/**
 * The confirm and cancel buttons of a confirmation modal, one above the other.
 */
@Composable
fun ConfirmationButtons(onConfirm: () -> Unit, onCancel: () -> Unit) {
    Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.ACTION_OK))
    }
    OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.ACTION_CANCEL))
    }
}
