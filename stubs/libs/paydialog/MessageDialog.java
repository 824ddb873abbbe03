// Stand-in for the CCB pay SDK's message dialog (its H5 pay page shows errors in it): a plain
// AlertDialog with the message and one OK button that closes it.
package paydialog;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog extends AlertDialog {

    public MessageDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> dismiss());
    }
}
