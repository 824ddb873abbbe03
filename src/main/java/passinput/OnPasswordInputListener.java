package passinput;

/**
 * Hears the password box once every place is filled.
 */
public interface OnPasswordInputListener {
    /**
     * password holds every place, in the order entered.
     */
    void onPasswordComplete(String password);
}
