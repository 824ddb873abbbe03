package app.listener3;

public final class AppConstants {
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * Built with type 0, so its target is the tag cache that loggerFor() requires.
     */
    public final CartItemWrapper listener = new CartItemWrapper(0);
    public static final String OWNER_CLASS_NAME = CartItemWrapper.class.getName();
    public static final String VERSION = "1.6.99";
}
