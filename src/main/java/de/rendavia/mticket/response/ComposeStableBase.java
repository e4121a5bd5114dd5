/*
 * Abstract base whose only callable constructor takes a DefaultConstructorMarker, ignores it and
 * runs the private no-argument constructor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ComposeStableBase {
    private ComposeStableBase() {
    }

    public ComposeStableBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
