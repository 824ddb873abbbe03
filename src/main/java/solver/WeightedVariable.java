package solver;

/**
 * A variable of the layout solver with its nine strength weights, one per strength level.
 */
public final class WeightedVariable {
    /**
     * Indexed by strength level, so valid indexes are 0 to 8.
     */
    public final float[] weights = new float[9];
    public String name;

    @Override
    public String toString() {
        // Never returns null: an unnamed variable prints as an empty string.
        return name == null ? "" : name;
    }
}
