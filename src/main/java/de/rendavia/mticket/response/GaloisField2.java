/*
 * Arithmetic over a binary finite field of size elements, built from exp and log tables generated
 * by the primitive polynomial. Elements are ints in 0..size-1, and addition is XOR. The constants
 * prebuild fields of size 16 to 4096, including two 256-element fields that differ in polynomial
 * and generator base. Multiply, inverse and log go through the tables, and Polynomial uses the
 * shared zero, one and monomial values.
 */
package de.rendavia.mticket.response;

public final class GaloisField2 {
    public static final GaloisField2 GF4201 = new GaloisField2(4201, 4096, 1);
    public static final GaloisField2 GF1033 = new GaloisField2(1033, 1024, 1);
    public static final GaloisField2 GF67 = new GaloisField2(67, 64, 1);
    public static final GaloisField2 GF19 = new GaloisField2(19, 16, 1);
    public static final GaloisField2 GF285 = new GaloisField2(285, 256, 0);
    public static final GaloisField2 GF301 = new GaloisField2(301, 256, 1);
    public static final GaloisField2 DATA_FIELD = GF301;
    public static final GaloisField2 QR_FIELD = GF67;
    private final int primitive;
    private final int size;
    private final int generatorBase;
    private final int[] expTable;
    private final int[] logTable;
    private final Polynomial zero;
    private final Polynomial one;

    public int getSize() {
        return this.size;
    }

    public GaloisField2(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles curr, which multiplies by x; once curr reaches size, the primitive is
        // XORed in and the result masked. Example with size 16 and primitive 19: after 8 comes 16,
        // and (16^19)&15 = 3, so expTable[4] = 3.
        int curr = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = curr;
            curr <<= 1;
            if (curr >= size) {
                curr = (curr ^ primitive) & (size - 1);
            }
        }
        // Only size-1 entries are filled because the exp sequence repeats after size-1 steps.
        // logTable[0] stays 0 and is never read, since log and inverse reject 0 and multiply
        // returns early for it.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public int getGeneratorBase() {
        return this.generatorBase;
    }

    Polynomial getZero() {
        return this.zero;
    }

    Polynomial getOne() {
        return this.one;
    }

    /**
     * The coefficient goes at index 0, followed by degree zeros; for example, degree 2 with
     * coefficient 5 gives {5,0,0}. A zero coefficient returns the shared zero, and a negative
     * degree throws.
     */
    Polynomial buildMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.zero;
            }
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new Polynomial(this, coefficients);
        }
        throw new IllegalArgumentException();
    }

    static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    /**
     * There is no bounds check, so a must lie in 0..size-1.
     */
    int exp(int a) {
        return this.expTable[a];
    }

    int log(int a) {
        if (a != 0) {
            return this.logTable[a];
        }
        throw new IllegalArgumentException();
    }

    int inverse(int a) {
        if (a != 0) {
            // Computes a^-1 as exp[size-1-log a]. In GF(16) with 19, inverse(2) = exp[14] = 9, and
            // 2*9 = 18, which reduces to 18^19 = 1.
            return this.expTable[(this.size - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] expTable = this.expTable;
        int[] logTable = this.logTable;
        // Adds the logs modulo size-1. In GF(16) with 19, 8*3 gives log 3 + log 4 = 7, and exp[7]
        // = 11.
        return expTable[(logTable[a] + logTable[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        // Prints, for example, GF(0x13,16) for the 16-element field.
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
