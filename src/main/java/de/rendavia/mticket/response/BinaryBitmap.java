package de.rendavia.mticket.response;

public final class BinaryBitmap {

    private final Binarizer binarizer;
    /**
     * Computed on first request from the binarizer and cached afterwards.
     */
    private BitMatrix blackMatrix;

    public BinaryBitmap(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }


    public BitMatrix a() throws NotFoundException {
        // A NotFoundException leaves the cache null, so the next call tries again.
        if (blackMatrix == null) {
            blackMatrix = binarizer.b();
        }
        return blackMatrix;
    }


    public BitArray b(int vectorIndex, BitArray bitArray) throws NotFoundException {
        return binarizer.c(vectorIndex, bitArray);
    }


    public int c() {
        return binarizer.d();
    }


    public int d() {
        return binarizer.f();
    }


    public boolean e() {
        return binarizer.e().f();
    }


    public BinaryBitmap f() {
        BitMatrixRow row = binarizer.e().g();
        // Returns a new bitmap with its own binarizer and an empty cache.
        return new BinaryBitmap(binarizer.a(row));
    }


    @Override
    public String toString() {
        try {
            return a().toString();
        } catch (NotFoundException e) {
            // Returns an empty string when no matrix can be produced.
            return "";
        }
    }
}
