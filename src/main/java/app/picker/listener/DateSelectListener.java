package app.picker.listener;

import java.util.Date;

/**
 * Hears the date chosen in the time picker.
 */
public interface DateSelectListener {
    /**
     * Called once for each date the user confirms in the picker.
     */
    void onDateSelected(Date date);
}
