package popup;

/**
 * A picker with its options: shown as a dialog or over the content, and whether a tap outside or
 * back closes it.
 */
public class BackPressState extends BackPressHandler {
    public final Options options = new Options();

    public static final class Options {
        public boolean dialog;
        public boolean cancelable = true;
    }

    /**
     * A tap outside the picker closes it when it is cancelable.
     */
    public void handleClick() {
        // A non-cancelable picker ignores outside taps. The dialog option is not consulted here.
        if (options.cancelable) {
            dismiss();
        }
    }
}
