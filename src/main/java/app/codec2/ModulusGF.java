/*
 * Does arithmetic modulo 929 through lookup tables: expTable[i] holds 3^i mod 929 and logTable
 * maps each value back to its exponent, so multiply adds logs and inverse negates one.
 */
package app.codec2;

public final class ModulusGF {
    public static final ModulusGF instance = new ModulusGF();
    public final int[] expTable;
    public final int[] logTable;
    public final ModulusPoly one;
    public final ModulusPoly zero;

    public ModulusGF() {
        int x = 1;
        this.expTable = new int[929];
        this.logTable = new int[929];
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new ModulusPoly(this, new int[]{0});
        this.one = new ModulusPoly(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // Example: multiply(3, 9) adds logs 1 and 2 and returns expTable[3] = 27; the % 928 wraps
        // exponent sums that run past the table.
        return exp[(log[a] + log[b]) % 928];
    }

    public final int inverse(int a) {
        if (a != 0) {
            // inverse(3) returns expTable[927], because multiply(3, expTable[927]) adds logs 1 and
            // 927, wraps to 0 and lands on expTable[0] = 1.
            return this.expTable[(929 - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }
}
