/*
 * Represents a polynomial whose coefficients are elements of a GaloisField, stored highest degree
 * first, with the field doing all coefficient arithmetic. Each operation that produces new
 * coefficients builds a new instance through the constructor. The constructor strips leading
 * zeros, so index 0 holds the leading coefficient. Binary operations reject a polynomial from a
 * different field with IllegalArgumentException.
 */
package de.rendavia.mticket.response;

final class ModulusPoly {
    private final GaloisField field;
    private final int[] coefficients;

    /**
     * An empty array is rejected. When no stripping is needed, the caller's array is kept as it
     * is, not copied, so later writes to it change this polynomial. For example, {0, 0, 5, 1}
     * becomes {5, 1}, and {0, 0} becomes {0}, the zero polynomial.
     */
    ModulusPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - firstNonZero)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        this.coefficients = coefficients;
    }

    ModulusPoly add(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            // Aligns the two arrays at their constant terms. The extra high-order coefficients of
            // the longer array are copied unchanged, and the overlapping ones are combined with
            // field.add. For example, {3, 1} plus {2, 0, 5} gives lengthDiff 1 and {2, add(3, 0),
            // add(1, 5)}.
            int[] smaller = this.coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] temp = smaller;
                smaller = larger;
                larger = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = this.field.add(smaller[i - lengthDiff], larger[i]);
            }
            return new ModulusPoly(this.field, sum);
        }
    }

    /**
     * At 0 only the constant term counts, and at 1 the result is the field sum of all
     * coefficients. Other points use Horner's rule: {2, 3, 4} gives add(multiply(a,
     * add(multiply(a, 2), 3)), 4).
     */
    int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            int result = 0;
            for (int coefficient : this.coefficients) {
                result = this.field.add(result, coefficient);
            }
            return result;
        }
        int[] iArr = this.coefficients;
        int result = iArr[0];
        int length = iArr.length;
        for (int i = 1; i < length; i++) {
            result = this.field.add(this.field.multiply(a, result), this.coefficients[i]);
        }
        return result;
    }

    /**
     * Degree counts from the constant term, which is the last array element. A degree above
     * getDegree gives a negative index and throws.
     */
    int getCoefficient(int degree) {
        int[] iArr = this.coefficients;
        return iArr[(iArr.length - 1) - degree];
    }

    int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Relies on the constructor keeping a leading zero only in the single-element array {0}.
     */
    boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * A scalar of 0 returns the field's zero polynomial, and 1 returns this same instance.
     */
    ModulusPoly multiplyScalar(int scalar) {
        if (scalar == 0) {
            return this.field.getZeroPoly();
        }
        if (scalar == 1) {
            return this;
        }
        int length = this.coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new ModulusPoly(this.field, product);
    }

    ModulusPoly multiply(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.getZeroPoly();
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Schoolbook product: coefficient i times coefficient j is accumulated at index i + j.
            // So lengths 2 and 3 give an array of length 4, which is degree 3.
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = this.field.add(product[i + j], this.field.multiply(aCoeff, bCoefficients[j]));
                }
            }
            return new ModulusPoly(this.field, product);
        }
    }

    /**
     * Scaled coefficients fill the front of an array that is longer by degree, leaving degree
     * trailing zeros. For example, {a, b} with degree 2 and coefficient c gives {multiply(a, c),
     * multiply(b, c), 0, 0}.
     */
    ModulusPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.getZeroPoly();
        } else {
            int length = this.coefficients.length;
            int[] product = new int[(degree + length)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new ModulusPoly(this.field, product);
        }
    }

    ModulusPoly negate() {
        int length = this.coefficients.length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            negated[i] = this.field.subtract(0, this.coefficients[i]);
        }
        return new ModulusPoly(this.field, negated);
    }

    /**
     * A zero other returns this unchanged. Otherwise the result is this plus other.negate(), which
     * replaces each coefficient c with field.subtract(0, c).
     */
    ModulusPoly subtract(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            return add(other.negate());
        }
    }

    /**
     * Prints terms from the highest degree down and skips zero coefficients. A coefficient of 1 is
     * left out except on the constant term. For example, {1, 0, 3} prints "x^2 + 3", and the zero
     * polynomial prints an empty string.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    sb.append(coefficient);
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
