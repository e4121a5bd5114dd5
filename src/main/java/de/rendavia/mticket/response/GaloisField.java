/*
 * Arithmetic over the prime field of 929 elements with generator 3. Precomputed exponent and
 * logarithm tables turn multiplication and inversion into table lookups. The shared instance also
 * supplies zero, one and monomial polynomials for ModulusPoly.
 */
package de.rendavia.mticket.response;

public final class GaloisField {

    public static final GaloisField INSTANCE = new GaloisField(929, 3);
    
    private final int[] expTable;
    private final int[] logTable;
    private final ModulusPoly zeroPoly;
    private final ModulusPoly onePoly;
    private final int size;
    
    private GaloisField(int size, int generator) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        // expTable[i] holds generator^i mod size; for 929 and 3 it begins 1, 3, 9, 27, 81, 243,
        // 729, and then 2187 mod 929 = 329.
        for (int i = 0; i < size; ++i) {
            this.expTable[i] = value;
            value = value * generator % size;
        }

        // Only the first size-1 powers are recorded, one per nonzero element. logTable[0] stays 0
        // without being a real logarithm, which is why log and inverse reject 0.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        
        this.zeroPoly = new ModulusPoly(this, new int[]{0});
        this.onePoly = new ModulusPoly(this, new int[]{1});
    }

    final int add(int first, int second) {
        return (first + second) % this.size;
    }

    /**
     * degree must be non-negative, and a zero coefficient returns the shared zero polynomial.
     * Otherwise the array has degree+1 entries, with the coefficient at index 0 followed by zeros.
     */
    final ModulusPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zeroPoly;
        } else {
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new ModulusPoly(this, coefficients);
        }
    }

    final int exp(int exponent) {
        return this.expTable[exponent];
    }

    final ModulusPoly getOnePoly() {
        return this.onePoly;
    }

    final int getSize() {
        return this.size;
    }

    final ModulusPoly getZeroPoly() {
        return this.zeroPoly;
    }

    final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        } else {
            // Uses a^-1 = g^(size-1-log a). For example, inverse(3) is expTable[929-1-1] =
            // expTable[927].
            return this.expTable[this.size - this.logTable[value] - 1];
        }
    }

    final int log(int value) {
        if (value == 0) {
            throw new IllegalArgumentException();
        } else {
            return this.logTable[value];
        }
    }

    final int multiply(int first, int second) {
        // Adds the logarithms modulo size-1 so exponents wrap around the group order. A zero
        // operand gives 0 directly because zero has no logarithm.
        return first != 0 && second != 0 ? this.expTable[(this.logTable[first] + this.logTable[second]) % (this.size - 1)] : 0;
    }

    final int subtract(int first, int second) {
        // size is added before subtracting so the result stays non-negative for inputs in range;
        // for example, subtract(2, 5) = (2+929-5) % 929 = 926.
        return (first + this.size - second) % this.size;
    }
}
