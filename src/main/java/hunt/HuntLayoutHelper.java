package hunt;

import android.app.Application;
import android.view.View;

import keyboard.inset.KeyboardHeightListener;

/**
 * App-wide holder for the window-inset and keyboard state that screens share: the activity
 * lifecycle callbacks MyApp registers, the root view of the current screen, and the keyboard
 * listener of the screen that shows a keyboard.
 */
public final class HuntLayoutHelper {

    /**
     * Built when the class loads; the private constructor keeps this the only instance.
     */
    public static final HuntLayoutHelper INSTANCE = new HuntLayoutHelper();

    /** The same object as INSTANCE. */
    public static final HuntLayoutHelper instance = INSTANCE;

    /** The keyboard listener whose state changes the live edit bar follows. */
    public static KeyboardHeightListener keyboardLayout;

    /** The lifecycle callbacks MyApp registers; they keep binding up to date. */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /** The current screen's views. */
    public final Binding binding = new Binding();

    /**
     * These two listeners belong to the instance, while keyboardLayout is a separate static field.
     */
    public KeyboardHeightListener keyboardListener;

    public KeyboardHeightListener insetsListener;

    private HuntLayoutHelper() {
    }

    /** Views of the screen in front. */
    public static final class Binding {
        /** Its root view (the window's decor view), set when the activity is created. */
        public View root;
    }
}
