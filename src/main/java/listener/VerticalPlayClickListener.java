package listener;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;

import keyboard.KeyboardUtils;

/**
 * Clicks of the portrait live screen, by kind: 0 send the typed text as a danmaku, 1 open the
 * input, 2 hide the keyboard, 3 back, 4 back to the landscape screen on its goods tab.
 */
public final class VerticalPlayClickListener implements View.OnClickListener {
    public final VerticalPlayActivity activity;
    public final int kind;

    public VerticalPlayClickListener(VerticalPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                String text = activity.inputEdit.getText().toString().trim();
                // Whitespace-only text sends nothing and leaves the keyboard open.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                BaseLiveActivity.sendDanmu(text);
                // The field is cleared and the keyboard hidden only after a send.
                activity.inputEdit.setText("");
                KeyboardUtils.hideKeyboard(activity);
                break;
            }
            case 1:
                activity.inputEdit.requestFocus();
                KeyboardUtils.showKeyboard(activity.inputEdit);
                break;
            case 2:
                KeyboardUtils.hideKeyboard(activity);
                break;
            case 3:
                activity.onBackPressed();
                break;
            default:
                // Every kind above 3 lands here; finishWithResult(true) is what sends the
                // landscape screen to its goods tab.
                activity.finishWithResult(true);
                break;
        }
    }
}
