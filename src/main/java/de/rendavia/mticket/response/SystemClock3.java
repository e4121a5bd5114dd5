/*
 * Lazily created single TimeSource whose now returns wall-clock milliseconds since the Unix epoch.
 */
package de.rendavia.mticket.response;

public class SystemClock3 implements TimeSource {
    private static SystemClock3 instance;

    private SystemClock3() {/*no instance */}

    public static SystemClock3 getInstance() {
        if (instance == null) {
            instance = new SystemClock3();
        }
        return instance;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
