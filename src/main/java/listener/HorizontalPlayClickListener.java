/*
 * Each instance handles the one kind given at construction, working on the activity's input field,
 * keyboard, pager and navigation, and reading the live manager's current video info for sharing.
 */
package listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.fendenix.yaohs.tools.ShareHelper;

import keyboard.KeyboardUtils;
import live.LiveManager;

/**
 * Clicks of the landscape live screen, by kind: 0 send the typed text as a danmaku, 1 open the
 * input, 2 hide the keyboard, 3 open the portrait screen (result 101), 4 back, 5 share the live,
 * 6 go to the goods tab.
 */
public final class HorizontalPlayClickListener implements View.OnClickListener {
    public final HorizontalPlayActivity activity;
    public final int kind;

    public HorizontalPlayClickListener(HorizontalPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind outside 0 to 5 falls to default and switches the pager to the goods tab.
        switch (kind) {
            case 0: {
                // Trimmed so text of only spaces is not sent; in that case the method returns with
                // the keyboard still up.
                String text = activity.inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                BaseLiveActivity.sendDanmu(text);
                // Cleared only after sending, so the next message starts empty.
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
                // The portrait screen's result comes back under request code 101; the fade
                // animations replace the default transition.
                activity.startActivityForResult(new Intent(activity, VerticalPlayActivity.class), 101);
                activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                break;
            case 4:
                activity.onBackPressed();
                break;
            case 5:
                // Room id and title are read from the live manager's current video info at tap
                // time.
                ShareHelper.shareWebPage(activity,
                        "https://appweb.example/#/shareLive?room_id=" + LiveManager.getInstance().videoInfo.id,
                        LiveManager.getInstance().videoInfo.title, "直播专属福利，爆款优惠享不停", null);
                break;
            default:
                activity.viewPager.setCurrentItem(HorizontalPlayActivity.DEFAULT_VALUE);
                break;
        }
    }
}
