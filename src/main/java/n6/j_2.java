/*
 * Pairs an integer code in a with an optional i_2 in b, and gives the pair equality, hashing and a
 * text form. Both hashCode and toString pass a nonzero code through FileCategoryMapper.ordinal.
 * toString then maps that index to a prefix through the table in the nested a_2. The only
 * constructor sets a to 0 and b to null, so instances built with it hash to 0 and print as "*".
 */
package n6;

import app.utils.FileCategoryMapper;

public final class j_2 {
    public final int a;
    public final i_2 b;

    public j_2() {
        a = 0;
        b = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof j_2)) {
            return false;
        }
        j_2 other = (j_2) o;
        if (a != other.a) {
            return false;
        }
        if (!i6.i_2.a(b, other.b)) {
            return false;
        }
        return true;
    }

    public final i_2 getType() {
        return b;
    }

    @Override
    public final int hashCode() {
        int variance = this.a;
        // A code of 0 contributes 0; otherwise its ordinal is multiplied by 31 before b's hash is
        // added.
        int result = (variance == 0 ? 0 : FileCategoryMapper.ordinal(variance)) * 31;
        i_2 type = this.b;
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int variance = this.a;
        int kind;
        if (variance == 0) {
            kind = -1;
        } else {
            kind = a_2.a[FileCategoryMapper.ordinal(variance)];
        }
        String result;
        // Code 0 prints "*". Table values 1, 2 and 3 print b alone, "in " plus b, or "out " plus
        // b, and an index left at 0 in the table throws v5.d_2. For example, index 1 with b
        // printing "T" gives "in T".
        if (kind != -1) {
            if (kind != 1) {
                StringBuilder builder;
                String prefix;
                if (kind != 2) {
                    if (kind != 3) {
                        throw new v5.d_2();
                    }
                    builder = new StringBuilder();
                    prefix = "out ";
                } else {
                    builder = new StringBuilder();
                    prefix = "in ";
                }
                result = builder.append(prefix).append(b).toString();
            } else {
                result = String.valueOf(b);
            }
        } else {
            result = "*";
        }
        return result;
    }

    public static final class a_2 {
        public static final int[] a;

        static {
            // Indexes 0, 1 and 2 map to 1, 2 and 3; any further slots stay 0.
            int[] mapping = new int[FileCategoryMapper.values(3).length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            a = mapping;
        }
    }
}
