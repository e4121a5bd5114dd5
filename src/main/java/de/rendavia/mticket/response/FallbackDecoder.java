package de.rendavia.mticket.response;

/**
 * Decodes a row after locating its start pattern, falling back to a second decoder
 * when the first one fails.
 */
final class FallbackDecoder {

    /**
     * Relative widths of the start pattern searched for before decoding.
     */
    private static final int[] patternSizes = new int[]{1, 1, 2};
    private final LenientRowDecoder lenientDecoder = new LenientRowDecoder();
    private final StrictRowDecoder strictDecoder = new StrictRowDecoder();

    ScanResult decode(int lineNumber, BitRow line, int correction)
            throws PatternNotFoundException {
        // The pattern is found once and shared by both decoders, so a missing pattern throws
        // before either runs.
        int[] pattern = PatternFinder.findPattern(line, correction,
                false, patternSizes);
        try {
            // The strict decoder goes first; only its DecodeException falls through to the lenient
            // one, whose failures propagate.
            return strictDecoder.decodeRow(lineNumber, line, pattern);
        } catch (DecodeException e) {
            // Try in fallback mode
            return lenientDecoder.decodeRow(lineNumber, line, pattern);
        }
    }
}
