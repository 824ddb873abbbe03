package passinput;

/**
 * Hears the keys of the number keyboard: a digit, or delete.
 */
public interface KeyActionListener {
    /**
     * digit holds the pressed key's digit as text.
     */
    void onKey(String digit);

    void onDelete();
}
