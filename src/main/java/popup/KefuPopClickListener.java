package popup;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_min.min.pop.KefuPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import toast.ToastUtils;

/**
 * Buttons of the customer-service pop: 0 closes it, 1 opens the dialer with the number it shows.
 */
public final class KefuPopClickListener extends NoDoubleClickListener {
    public final KefuPop pop;
    public final int mode;

    public KefuPopClickListener(KefuPop pop, int mode) {
        this.pop = pop;
        this.mode = mode;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (mode) {
            case 1: {
                // The number is read back from the pop's own text, so it is whatever the pop
                // shows.
                String phone = pop.phoneText.getText().toString().trim();
                // The placeholder text is shown when there is no number; there is nothing to dial.
                if (TextUtils.isEmpty(phone) || !phone.matches("[0-9+\\- ]+")) {
                    ToastUtils.show("暂无专属客服");
                    return;
                }
                // ACTION_DIAL only fills in the number in the dialer and needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                pop.getContext().startActivity(intent);
                // The pop closes only once the dialer is started. With no number it stays open
                // under the toast.
                pop.hide();
                break;
            }
            // Any mode but 1 just closes the pop.
            default:
                pop.hide();
                break;
        }
    }
}
