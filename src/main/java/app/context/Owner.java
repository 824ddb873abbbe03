package app.context;

/**
 * Whoever owns a set of slots.
 */
public interface Owner {
}
