/*
 * Represents polynomials over the ModulusGF field, stored with the highest-degree coefficient
 * first and leading zeros stripped, so coefficients[0] is nonzero unless the polynomial is zero.
 * Operations return new or existing instances and no method changes an instance's coefficients
 * after construction, which lets results share arrays and the field's zero. Combining two
 * polynomials requires the same ModulusGF object, since ModulusGF has no equals override and the
 * comparison is by reference.
 */
package app.codec2;

public final class ModulusPoly {
    public final int[] coefficients;
    public final ModulusGF field;

    public ModulusPoly(ModulusGF field, int[] coefficients) {
        // An empty array is rejected; a one-element array is kept even when it is {0}, and an
        // array with a nonzero leading term is stored as the caller's array without copying.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Skips leading zeros, so {0, 0, 4, 7} becomes {4, 7}, while an all-zero array collapses
        // to {0}.
        int firstNonZero = 1;
        while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == coefficientsLength) {
            this.coefficients = new int[]{0};
            return;
        }
        this.coefficients = new int[(coefficientsLength - firstNonZero)];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
    }

    public final int coefficient(int degree) {
        // Degree counts from the end: for {4, 7}, coefficient(0) is 7 and coefficient(1) is 4; a
        // degree at or beyond the length throws ArrayIndexOutOfBoundsException.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public final boolean isZero() {
        // Checking only the first entry is enough because the constructor strips leading zeros.
        return this.coefficients[0] == 0;
    }

    public final ModulusPoly add(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero()) {
            // A zero operand makes add return the other instance itself rather than a copy.
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            // Swaps the arrays so the shorter one is aligned under the low-degree end of the
            // longer one.
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // Example: {1, 2, 3} plus {4, 5} copies the leading 1, then sums 2+4 and 3+5 to give
            // {1, 6, 8}; each sum is reduced mod 929, and a zero leading result is stripped by the
            // constructor.
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % 929;
            }
            return new ModulusPoly(this.field, sumDiff);
        }
    }

    public final ModulusPoly subtract(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.isZero()) {
            return this;
        } else {
            // Subtraction adds the negation, in which each coefficient c becomes (929 - c) % 929,
            // so a zero coefficient stays 0.
            return add(other.negate());
        }
    }

    public final ModulusPoly multiply(ModulusPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || other.isZero()) {
            return this.field.zero;
        } else {
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            // The product degree is the sum of the two degrees, so lengths 2 and 3 give 4 entries,
            // each a convolution sum reduced mod 929 after every term.
            int[] product = new int[((aLength + bCoefficients.length) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bCoefficients.length; j++) {
                    int productIndex = i + j;
                    ModulusGF modulusGF = this.field;
                    product[productIndex] = (modulusGF.multiply(aCoeff, bCoefficients[j]) + product[productIndex]) % 929;
                }
            }
            return new ModulusPoly(this.field, product);
        }
    }

    public final ModulusPoly negate() {
        int[] negated = new int[this.coefficients.length];
        for (int i = 0; i < negated.length; i++) {
            negated[i] = (929 - this.coefficients[i]) % 929;
        }
        return new ModulusPoly(this.field, negated);
    }

    public final ModulusPoly scalarMultiply(int scalar) {
        if (scalar == 0) {
            return this.field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[this.coefficients.length];
        for (int i = 0; i < product.length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new ModulusPoly(this.field, product);
    }

    public final int evaluateAt(int a) {
        // a = 0 gives the constant term and a = 1 gives the plain sum of the coefficients mod 929.
        if (a == 0) {
            return coefficient(0);
        }
        int result = 0;
        if (a == 1) {
            for (int coefficient : this.coefficients) {
                result = (result + coefficient) % 929;
            }
            return result;
        }
        int[] coeffs = this.coefficients;
        int result2 = coeffs[0];
        // Horner's rule from the highest degree: for {2, 0, 1} at 3 the result runs 2, then 2*3+0
        // = 6, then 6*3+1 = 19.
        for (int i = 1; i < coeffs.length; i++) {
            ModulusGF modulusGF = this.field;
            result2 = (modulusGF.multiply(a, result2) + this.coefficients[i]) % 929;
        }
        return result2;
    }

    @Override
    public final String toString() {
        // Prints from the highest degree down, skipping zero terms and leaving out a coefficient
        // of 1 except on the constant, so {1, 0, 5} prints x^2 + 5.
        StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
        int degree = this.coefficients.length;
        while (true) {
            degree--;
            if (degree >= 0) {
                int coefficient = coefficient(degree);
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        result.append(" - ");
                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }
                    if (degree == 0 || coefficient != 1) {
                        result.append(coefficient);
                    }
                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            } else {
                return result.toString();
            }
        }
    }
}
