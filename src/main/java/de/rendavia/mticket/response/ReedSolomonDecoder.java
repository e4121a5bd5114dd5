package de.rendavia.mticket.response;

/**
 * <p>Implements Reed-Solomon decoding.</p>
 */
public final class ReedSolomonDecoder {

    private final g72 field;

    public ReedSolomonDecoder() {
        field = g72.a;
    }

    /**
     * <p>Decodes given set of received codewords, which include both data and error-correction
     * codewords. Really, this means that it uses Reed-Solomon to detect and correct errors, in-place,
     * in the input.</p>
     *
     * @param received data and error-correction codewords
     * @param twoS     number of error-correction codewords available
     * @param erasures erased positions, or null
     *
     * @return number of errors corrected
     *
     * @throws ry if decoding fails
     */
    public int decode(int[] received, int twoS, int[] erasures) throws ry {
        h72 poly = new h72(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = twoS; i > 0; i--) {
            int eval = poly.b(field.c(i));
            syndromeCoefficients[twoS - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return 0;
        }

        h72 knownErrors = field.d();
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = field.c(received.length - 1 - erasure);
                // Add (1 - bx) term:
                h72 term = new h72(field, new int[] { field.j(0, b), 1 });
                knownErrors = knownErrors.g(term);
            }
        }

        h72 syndrome = new h72(field, syndromeCoefficients);

        h72[] hs = runEuclideanAlgorithm(field.b(twoS, 1), syndrome, twoS);

        h72 sigma = hs[0];
        h72 omega = hs[1];

        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            int position = received.length - 1 - field.h(errorLocations[i]);
            if (position < 0) {
                throw ry.a();
            }
            received[position] = field.j(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }

    private h72[] runEuclideanAlgorithm(h72 a, h72 b, int R) throws ry {
        // Assume a's degree is >= b's
        if (a.d() < b.d()) {
            h72 temp = a;
            a = b;
            b = temp;
        }

        h72 rLast = a;
        h72 r = b;
        h72 tLast = field.f();
        h72 t = field.d();

        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.d() >= R / 2) {
            h72 rLastLast = rLast;
            h72 tLastLast = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.e()) {
                // Oops, Euclidean algorithm already terminated?
                throw ry.a();
            }
            r = rLastLast;
            h72 q = field.f();
            int denominatorLeadingTerm = rLast.c(rLast.d());
            int dltInverse = field.g(denominatorLeadingTerm);
            while (r.d() >= rLast.d() && !r.e()) {
                int degreeDiff = r.d() - rLast.d();
                int scale = field.i(r.c(r.d()), dltInverse);
                q = q.a(field.b(degreeDiff, scale));
                r = r.j(rLast.h(degreeDiff, scale));
            }

            t = q.g(tLast).j(tLastLast).i();
        }

        int sigmaTildeAtZero = t.c(0);
        if (sigmaTildeAtZero == 0) {
            throw ry.a();
        }

        int inverse = field.g(sigmaTildeAtZero);
        h72 sigma = t.f(inverse);
        h72 omega = r.f(inverse);
        return new h72[] { sigma, omega };
    }

    private int[] findErrorLocations(h72 errorLocator) throws ry {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.d();
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.e() && e < numErrors; i++) {
            if (errorLocator.b(i) == 0) {
                result[e] = field.g(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw ry.a();
        }
        return result;
    }

    private int[] findErrorMagnitudes(h72 errorEvaluator, h72 errorLocator, int[] errorLocations) {
        // Forney's formula, using the formal derivative of the error locator
        int errorLocatorDegree = errorLocator.d();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = field.i(i, errorLocator.c(i));
        }
        h72 formalDerivative = new h72(field, formalDerivativeCoefficients);

        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.g(errorLocations[i]);
            int numerator = field.j(0, errorEvaluator.b(xiInverse));
            int denominatorInverse = field.g(formalDerivative.b(xiInverse));
            result[i] = field.i(numerator, denominatorInverse);
        }
        return result;
    }

}
