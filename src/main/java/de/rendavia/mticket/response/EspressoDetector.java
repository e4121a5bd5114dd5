package de.rendavia.mticket.response;

/**
 * Tells whether the app runs under an Espresso test: the test runner puts Espresso on the class
 * path, an installed app never has it.
 */
public final class EspressoDetector {
    private static Boolean running;

    private EspressoDetector() {
    }

    public static synchronized boolean isRunning() {
        if (running == null) {
            boolean found;
            try {
                Class.forName("androidx.test.espresso.Espresso");
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            running = found;
        }
        return running;
    }
}
