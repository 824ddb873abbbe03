/*
 * Immutable pair of two nullable values with null-safe, order-sensitive equality.
 */
package app.util.pair;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.Objects;

public final class Pair {

    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Pair
            && Objects.equals(((Pair) o).first, first)
            && Objects.equals(((Pair) o).second, second);
    }

    @Override
    public final int hashCode() {
        // XOR is symmetric, so Pair(a, b) and Pair(b, a) share a hash and Pair(x, x) hashes to 0;
        // null counts as 0.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public final String toString() {
        return CommonHelper.appendAll(new StringBuilder("Pair{").append(first).append(" "), second, "}");
    }
}
