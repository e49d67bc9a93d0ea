/*
 * Offers static helpers that bound or narrow numbers, and that convert number collections to int
 * arrays. It also holds IntArrayView, a List view over the start..end slice of an int array.
 * constrain clamps to a floor chosen by the caller and a fixed ceiling of 1073741823.
 * saturatedCast clamps a long to the int range, while checkedCast throws instead. toArray copies a
 * view's slice directly and otherwise unboxes each element through Number.intValue. A view and any
 * subList taken from it write through to the same backing array.
 */
package app.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * 整型和整型集合（数组）的静态实用方法。
 *
 */
public final class Ints {

    /**
     * 获取整型数值的约束值，如果比最小值还要小，就返回最小值；如果比上限 1073741823 还要大，就返回上限，
     * 这里，最小值一定不能大于上限.
     *
     */
    public static int constrain(int value, int min) {
        // The ceiling is fixed, so only min needs checking; e.g. constrain(5, 10) gives 10 and
        // constrain(2000000000, 0) gives 1073741823.
        if (min > 1073741823) {
            throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * 获取将长整型数值转换成整型数值的饱和数值.
     *
     */
    public static int saturatedCast(long value) {
        // Example: 3000000000L returns 2147483647, -3000000000L returns -2147483648 and 42L
        // returns 42.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * 将 long 数值转换为 int 数值，如果超过了范围，就抛出异常，没有饱和、约束的过程.
     * 这里，一个明显的区别在于：饱和、约束所产生的数值可能不符合期望，但是不会产生异常，
     * 而这个只要超过了范围就会产生异常，这个异常可能会使程序突然停止.
     *
     */
    public static int checkedCast(long value) {
        // Narrowing keeps the low 32 bits, and comparing the result back against the long detects
        // the loss; e.g. 4294967297L narrows to 1 and fails the check.
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    /**
     * 将一个集合转换成为其中相同值的一个数组.
     */
    public static int[] toArray(Collection<? extends Number> collection) {
        // A view is copied straight from its backing slice without boxing; e.g. start 2 and end 5
        // copy indices 2, 3 and 4.
        if (collection instanceof IntArrayView) {
            IntArrayView array = (IntArrayView) collection;
            return Arrays.copyOfRange(array.array, array.start, array.end);
        }
        // intValue truncates fractional values, e.g. 2.9 becomes 2, and a null element throws
        // NullPointerException.
        Object[] objects = collection.toArray();
        int len = objects.length;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            result[i] = ((Number) objects[i]).intValue();
        }
        return result;
    }

    /**
     * 整型数组中某一区间的列表视图.
     *
     */
    public static final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        public IntArrayView(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public int size() {
            return end - start;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Object get(int index) {
            // Indices outside 0..size-1 are rejected before start is added, so a read cannot reach
            // cells outside the slice.
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public boolean contains(@CheckForNull Object target) {
            // Only Integer targets can match, so a Long or null gives false.
            return target instanceof Integer && indexOf((Integer) target) != -1;
        }

        @Override
        public int indexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // The absolute position is shifted back by start to give an index relative
                        // to the view.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public int lastIndexOf(@CheckForNull Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                // Scans backward from the end, so the highest matching relative index is returned.
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public Object set(int index, Object element) {
            // A non-Integer element fails this cast before any bounds check; a null passes the
            // cast and fails when it is unboxed at the write.
            Integer value = (Integer) element;
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            array[start + index] = value;
            // The old value is returned boxed, as List.set requires.
            return oldValue;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // An empty range returns an empty list rather than a view, so nothing written through
            // it reaches the array.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // Bounds are offset by start, so the new view addresses the same array; e.g. with
            // start 2, subList(1, 3) covers array[3] and array[4].
            return new IntArrayView(start + fromIndex, start + toIndex, array);
        }

        @Override
        public boolean equals(@CheckForNull Object object) {
            if (object == this) {
                return true;
            }
            // Two views are compared cell by cell across their own offsets without boxing; any
            // other object falls back to AbstractList's comparison.
            if (object instanceof IntArrayView) {
                IntArrayView that = (IntArrayView) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public int hashCode() {
            int result = 1;
            for (int i = start; i < end; i++) {
                // Uses the same 31-based formula as List.hashCode over the slice, so an equal list
                // of Integers hashes alike.
                result = 31 * result + Integer.hashCode(array[i]);
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }
    }
}
