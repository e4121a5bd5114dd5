/*
 * Reads an Integer from a ValueType, taking the value of an IntegerValue or the size of a
 * StopImageRequest.
 */
package de.rendavia.mticket.response;

import kotlin.NoWhenBranchMatchedException;

public final class ValueExtensionsKt {
    /**
     * Accepts only IntegerValue or StopImageRequest. Any other subtype throws NoWhenBranchMatchedException.
     */
    public static final Integer toIntegerValue(ValueType $this$toIntegerValue) {
        Integer num;
        // A null receiver fails here, before any type check.
        Intrinsics.checkNotNullParameter($this$toIntegerValue, "<this>");
        if ($this$toIntegerValue instanceof IntegerValue) {
            num = ((IntegerValue)$this$toIntegerValue).getValue();
        } else if ($this$toIntegerValue instanceof StopImageRequest) {
            num =  ((StopImageRequest)$this$toIntegerValue).getSize();
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return num;
    }
}
