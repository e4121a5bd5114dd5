/*
 * Decodes a barcode image by trying a list of format-specific decoders in turn and returning the
 * first result. setHints builds that list from the hint map, choosing decoders by POSSIBLE_FORMATS
 * and placing the linear decoder first or last depending on TRY_HARDER. decode rebuilds the list
 * from fresh hints on every call. decodeWithDefaults reuses the last list and builds a default one
 * only if none exists yet.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatBarcodeReader implements CodeDecoder {
    /**
     * Holds the last hint map passed to setHints, which is handed to every decoder on each
     * attempt.
     */
    private Map<HintKey, ?> hints;
    private CodeDecoder[] readers;

    /**
     * Returns the first decoder's result, treating a ReaderMissException as a miss and moving on.
     * If readers is null or every decoder misses, a ScanNotFoundException is thrown.
     */
    private ScanResult decodeWithReaders(BitmapSource image) throws ScanNotFoundException {
        CodeDecoder[] readers2 = this.readers;
        if (readers2 != null) {
            for (CodeDecoder reader : readers2) {
                try {
                    return reader.decode(image, this.hints);
                } catch (ReaderMissException ignored) {
                }
            }
        }
        throw ScanNotFoundException.create();
    }

    @Override
    public ScanResult decode(BitmapSource image, Map<HintKey, ?> map) throws ScanNotFoundException {
        setHints(map);
        return decodeWithReaders(image);
    }

    public ScanResult decodeWithDefaults(BitmapSource image) throws ScanNotFoundException {
        if (this.readers == null) {
            setHints(null);
        }
        return decodeWithReaders(image);
    }

    public void setHints(Map<HintKey, ?> map) {
        Collection<CodeFormat> collection;
        this.hints = map;
        // TRY_HARDER only needs to be present as a key; its value is never read.
        boolean tryHarder = map != null && map.containsKey(HintKey.TRY_HARDER);
        if (map == null) {
            collection = null;
        } else {
            // A POSSIBLE_FORMATS value that is not a Collection fails here with a
            // ClassCastException.
            collection = (Collection) map.get(HintKey.POSSIBLE_FORMATS);
        }
        Collection<CodeDecoder> readers2 = new ArrayList<>();
        if (collection != null) {
            boolean addOneDReader = collection.contains(CodeFormat.UPC_A) || collection.contains(CodeFormat.UPC_E) || collection.contains(CodeFormat.EAN_13) || collection.contains(CodeFormat.EAN_8) || collection.contains(CodeFormat.CODABAR) || collection.contains(CodeFormat.CODE_39) || collection.contains(CodeFormat.CODE_93) || collection.contains(CodeFormat.CODE_128) || collection.contains(CodeFormat.ITF) || collection.contains(CodeFormat.RSS_14) || collection.contains(CodeFormat.RSS_EXPANDED);
            // With TRY_HARDER the linear decoder goes last instead of first. For example, formats
            // {QR_CODE, EAN_13} give [Linear, Qr] without it and [Qr, Linear] with it.
            if (addOneDReader && !tryHarder) {
                readers2.add(new LinearDecoder(map));
            }
            if (collection.contains(CodeFormat.QR_CODE)) {
                readers2.add(new QrDecoder());
            }
            if (collection.contains(CodeFormat.DATA_MATRIX)) {
                readers2.add(new DataMatrixDecoder());
            }
            if (collection.contains(CodeFormat.AZTEC)) {
                readers2.add(new AztecDecoder());
            }
            if (collection.contains(CodeFormat.PDF_417)) {
                readers2.add(new Pdf417Decoder());
            }
            if (collection.contains(CodeFormat.MAXICODE)) {
                readers2.add(new MaxiDecoder());
            }
            if (addOneDReader && tryHarder) {
                readers2.add(new LinearDecoder(map));
            }
        }
        // The list is empty here when no formats hint was given or when none of its formats is
        // handled above, so all six decoders are used in the default order.
        if (readers2.isEmpty()) {
            if (!tryHarder) {
                readers2.add(new LinearDecoder(map));
            }
            readers2.add(new QrDecoder());
            readers2.add(new DataMatrixDecoder());
            readers2.add(new AztecDecoder());
            readers2.add(new Pdf417Decoder());
            readers2.add(new MaxiDecoder());
            if (tryHarder) {
                readers2.add(new LinearDecoder(map));
            }
        }
        this.readers = (CodeDecoder[]) readers2.toArray(new CodeDecoder[readers2.size()]);
    }

    @Override
    public void reset() {
        CodeDecoder[] codeDecoderArr = this.readers;
        if (codeDecoderArr != null) {
            for (CodeDecoder reader : codeDecoderArr) {
                reader.reset();
            }
        }
    }
}
