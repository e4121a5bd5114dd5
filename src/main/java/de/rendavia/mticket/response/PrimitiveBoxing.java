/*
 * Static helpers that box primitives. boxBoolean relies on autoboxing, while the int, long and
 * float versions build a new wrapper object on every call.
 */
package de.rendavia.mticket.response;

public final class PrimitiveBoxing {
    public static final Boolean boxBoolean(boolean $this$boxBoolean) {
        return $this$boxBoolean;
    }

    public static final Integer boxInt(int $this$boxInt) {
        return new Integer($this$boxInt);
    }

    public static final Long boxLong(long $this$boxLong) {
        return new Long($this$boxLong);
    }

    public static final Float boxFloat(float $this$boxFloat) {
        return new Float($this$boxFloat);
    }
}
