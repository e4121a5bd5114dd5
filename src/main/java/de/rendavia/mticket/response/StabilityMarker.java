/*
 * An empty interface with four nested implementations. Each is a singleton exposed through its
 * instance field, and its private constructor keeps that the only instance of the class. Each also
 * carries the Compose StabilityInferred annotation with parameters 0.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

public interface StabilityMarker {
    @StabilityInferred(parameters = 0)
    final class FirstMarker implements StabilityMarker {
        public static final FirstMarker instance = new FirstMarker();

        private FirstMarker() {
        }
    }

    @StabilityInferred(parameters = 0)
    final class SecondMarker implements StabilityMarker {
        public static final SecondMarker instance = new SecondMarker();

        private SecondMarker() {
        }
    }

    @StabilityInferred(parameters = 0)
    final class ThirdMarker implements StabilityMarker {
        public static final ThirdMarker instance = new ThirdMarker();

        private ThirdMarker() {
        }
    }

    @StabilityInferred(parameters = 0)
    final class FourthMarker implements StabilityMarker {
        public static final FourthMarker instance = new FourthMarker();

        private FourthMarker() {
        }
    }
}
