package de.rendavia.mticket.response;

public final class SecondsConverter {
	public static final int toSeconds(int millis) {
		// -1 passes through unchanged; other values are truncated by integer division, so 2500
		// becomes 2.
		return millis == -1 ? -1 : millis / 1000;
	}
}
