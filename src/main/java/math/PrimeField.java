/*
 * Does arithmetic on integers modulo 929 with lookup tables: expTable holds powers of 3 and
 * logTable their exponents, so multiplying and inverting become index lookups. zero and one are
 * shared FieldElement constants.
 */
package math;

import app.tasks.FieldElement;

public final class PrimeField {
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];

    // Construction

    public PrimeField() {
        int value = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = value;
            value = value * 3 % 929;
        }
        // Stops before 928 because expTable[928] is 1 again and would overwrite logTable[1] with
        // 928.
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new FieldElement(this,
                new int[]{0});
        one = new FieldElement(this,
                new int[]{1});
    }

    public static final PrimeField INSTANCE = new PrimeField();

    public final FieldElement zero;

    public final FieldElement one;

    public final int inverse(int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // Example: inverse(3) reads expTable[927], which is 3 to the power 927; times 3 that gives
        // 3 to the power 928, which is 1.
        return expTable[929 - logTable[value] - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        } else {
            // Example: multiply(3, 9) reads expTable[1 + 2] = 27.
            return expTable[(logTable[a] + logTable[b]) % 928];
        }
    }
}
