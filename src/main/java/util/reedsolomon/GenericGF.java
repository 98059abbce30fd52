/*
 * Arithmetic in binary Galois fields of the given size, done through exponent and log tables built
 * once from a primitive polynomial. Six preset fields are shared as constants, with primaryField
 * and secondaryField aliasing two of them, and each field owns the zero and one polynomials that
 * GenericGFPoly hands back.
 */
package util.reedsolomon;

public final class GenericGF {
    public static final GenericGF GF_4201 = new GenericGF(4201, 4096, 1);
    public static final GenericGF GF_1033 = new GenericGF(1033, 1024, 1);
    public static final GenericGF GF_67 = new GenericGF(67, 64, 1);
    public static final GenericGF GF_19 = new GenericGF(19, 16, 1);
    public static final GenericGF GF_285 = new GenericGF(285, 256, 0);
    public static final GenericGF GF_301 = new GenericGF(301, 256, 1);
    public static final GenericGF primaryField = GF_301;
    public static final GenericGF secondaryField = GF_67;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Successive powers of x, reduced by the primitive polynomial
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // In GF_19 the powers repeat after 15 steps, so expTable[15] is 1 again; stopping before
        // it keeps logTable[1] at 0, and logTable[0] stays unused.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            int[] coefficients = new int[degree + 1];
            // Coefficients run from highest degree down, so degree 2 with coefficient c becomes
            // [c, 0, 0].
            coefficients[0] = coefficient;
            return new GenericGFPoly(this, coefficients);
        }
    }

    public int inverse(int a) {
        if (a != 0) {
            // The inverse is exp[size - 1 - log a]; in GF_19, 2 has log 1, so its inverse is
            // expTable[14] = 9.
            return this.expTable[(this.size - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // Logs add modulo size - 1; in GF_19, 8 * 2 gives exp[(3 + 1) % 15] = exp[4] = 3.
        return exp[(log[a] + log[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
