/*
 * Polynomial over a GenericGF, stored with the highest-degree coefficient first and leading zeros
 * removed, so the zero polynomial is [0]. Addition and subtraction are the same XOR,
 * multiplication uses the field's table multiply, and evaluation uses Horner's rule; results are
 * either existing polynomials or new ones built through the constructor, which restores that form.
 * Binary operations require both sides to share the same field object, since GenericGF does not
 * override equals.
 */
package util.reedsolomon;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array throws IllegalArgumentException; a one-element array or one with a
        // non-zero head is kept as the same array, not copied, so callers must not change it
        // afterwards.
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            if (length <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All zeros collapse to [0]; otherwise the tail is copied, so [0, 0, 5, 3] becomes [5,
            // 3].
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] stripped = new int[length - firstNonZero];
            this.coefficients = stripped;
            System.arraycopy(coefficients, firstNonZero, stripped, 0, stripped.length);
            return;
        }
        throw new IllegalArgumentException();
    }

    public boolean isZero() {
        // Leading zeros are stripped in the constructor, so only [0] has a zero head.
        return this.coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        // Degree counts from the end: for [5, 3], degree 0 gives 3 and degree 1 gives 5; a degree
        // past the highest throws ArrayIndexOutOfBoundsException.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        // At 1 every power is 1, so the value is the XOR of all coefficients.
        if (a == 1) {
            int result = 0;
            for (int coefficient : this.coefficients) {
                GenericGF genericGF = GenericGF.GF_4201;
                result ^= coefficient;
            }
            return result;
        }
        GenericGF gf = this.field;
        int[] coefficients = this.coefficients;
        int result = coefficients[0];
        int length = coefficients.length;
        // Horner's rule: for [5, 3] at a, the result is (a * 5) ^ 3.
        for (int i = 1; i < length; i++) {
            result = gf.multiply(a, result) ^ this.coefficients[i];
        }
        return result;
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            // One side being zero returns the other operand itself, not a copy.
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smaller = this.coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] temp = smaller;
                smaller = larger;
                larger = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // The longer polynomial's extra high-degree terms are copied and the rest are XORed
            // with low ends aligned; equal leading terms can cancel, as in [1, 2] + [1, 3] giving
            // [0, 1], which the constructor strips to [1].
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            return new GenericGFPoly(this.field, sum);
        }
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.zero;
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Lengths m and n give m + n - 1 coefficients; each pair's field product is XORed into
            // position i + j.
            int[] product = new int[(aLength + bLength) - 1];
            for (int i = 0; i < aLength; i++) {
                int aCoefficient = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] ^= this.field.multiply(aCoefficient, bCoefficients[j]);
                }
            }
            return new GenericGFPoly(this.field, product);
        }
    }

    public GenericGFPoly scale(int scalar) {
        if (scalar == 0) {
            return this.field.zero;
        }
        // Scaling by 0 returns the field's shared zero and by 1 returns this polynomial itself.
        if (scalar == 1) {
            return this;
        }
        int length = this.coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new GenericGFPoly(this.field, product);
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int length = this.coefficients.length;
            // The extra slots at the end stay 0, shifting every term up by degree: [5, 3] times c
            // x^2 becomes [5c, 3c, 0, 0].
            int[] product = new int[degree + length];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GenericGFPoly(this.field, product);
        }
    }

    @Override
    public String toString() {
        // Terms print from highest degree down, with coefficients as powers of a via the field's
        // log table; in GF_19, [1, 0, 3] prints as "x^2 + a^4" since logTable[3] is 4.
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left out except on the constant term, where its log 0
                // prints as 1.
                if (degree == 0 || coefficient != 1) {
                    GenericGF genericGF = this.field;
                    if (coefficient == 0) {
                        genericGF.getClass();
                        throw new IllegalArgumentException();
                    }
                    int power = genericGF.logTable[coefficient];
                    if (power == 0) {
                        sb.append('1');
                    } else if (power != 1) {
                        sb.append("a^");
                        sb.append(power);
                    } else {
                        sb.append('a');
                    }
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
