/*
 * Fragment holding the play message view, which reloads its messages each time the fragment
 * becomes visible again.
 */
package app.telsanex;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.PlayMsgView;

public class PlayMsgFragment extends BaseXFragment {

    public PlayMsgView msgView;//消息view


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_msg;
    }

    @Override
    public void initView() {
        super.initView();
        msgView=findViewById(R.id.view_play_msg);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Depends on initView having set msgView. onHiddenChanged fires only on a visibility
        // change, not on the first add.
        if (!hidden){
            msgView.loadMessages();
        }
    }
}
