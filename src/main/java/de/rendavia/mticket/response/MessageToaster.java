/*
 * Defines a toaster that shows a message for a duration, which is 3000 when the caller omits it.
 */
package de.rendavia.mticket.response;

public interface MessageToaster {

    public static final class MessageToasterDefaults {
        /**
         * Bit 2 of mask means duration was omitted and becomes 3000; a non-null superCall always
         * throws instead of showing.
         */
        public static void show$default(MessageToaster messageToaster, String message, long duration, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 2) != 0) {
                    duration = 3000;
                }
                messageToaster.show(message, duration);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: show");
        }
    }

    void show(String message, long duration);

    default void show(String message) { show(message, 3000); }
}
