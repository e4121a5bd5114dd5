package de.rendavia.mticket.response;

public final class ValueExtensionsKt {
    /**
     * Accepts only IntegerValue or StopImageRequest. Any other subtype throws ResponseException6.
     */
    public static final Integer toIntegerValue(ValueType $this$toIntegerValue) {
        Integer num;
        Intrinsics.checkNotNullParameter($this$toIntegerValue, "<this>");
        if ($this$toIntegerValue instanceof IntegerValue) {
            num = ((IntegerValue)$this$toIntegerValue).getValue();
        } else if ($this$toIntegerValue instanceof StopImageRequest) {
            num =  ((StopImageRequest)$this$toIntegerValue).getSize();
        } else {
            throw new ResponseException6();
        }

        return num;
    }
}
