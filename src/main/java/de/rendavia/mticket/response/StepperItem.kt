/*
 * Lays out one step as a Row. A centred Column stacks the numbered circle over the optional
 * connector, and the description Text follows it. Accessibility merges the row into one node.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * One numbered step of a vertical stepper: the step number in a circle, its description beside
 * it, and a line down to the next step unless this is the last one.
 */
@Composable
fun StepperItem(
    number: Int,
    description: String,
    totalSteps: Int,
    showConnector: Boolean = true,
) {
    // mergeDescendants makes a screen reader treat the row as one item. For step 2 of 5 with
    // description "Scan ticket", it reads "2/5 Scan ticket".
    Row(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = "$number/$totalSteps $description" }) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier.size(24.dp).background(MaterialTheme.colors.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(text = number.toString(), color = MaterialTheme.colors.onPrimary)
            }
            // showConnector defaults to true, so the last step needs false passed in. totalSteps
            // is not consulted here.
            if (showConnector) {
                Box(modifier = Modifier.width(2.dp).height(24.dp).background(MaterialTheme.colors.primary))
            }
        }
        // The 12dp start padding separates the text from the circle column. The 2dp top padding
        // offsets it down from the row's top.
        Text(text = description, modifier = Modifier.padding(start = 12.dp, top = 2.dp))
    }
}
