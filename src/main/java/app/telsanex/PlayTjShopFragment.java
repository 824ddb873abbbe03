/*
 * Fragment showing a live room's recommended shop list. initCreate reads the room id from the
 * arguments, initView hands it to the list view, and initListener sends item clicks to
 * ShopItemClickListener.
 */
package app.telsanex;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.PlayTjShopListView;

public class PlayTjShopFragment extends BaseXFragment {

    public PlayTjShopListView tjShopListView;//商品
    public int ids=0;//直播间id

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_tjshop;
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle args=getArguments();
        if (args!=null){
            // Defaults to 0 when the key is missing; unlike PrivaTroFragment, the value is passed
            // on even when 0.
            ids=args.getInt("ids",0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        tjShopListView=findViewById(R.id.view_play_tjshop);
        // With no arguments at all, ids keeps its field default of 0 and is still passed on.
        tjShopListView.setIds(ids);
    }

    @Override
    public void initListener() {
        super.initListener();
        tjShopListView.getAdapter().setOnItemChildClickListener(new ShopItemClickListener(this));
    }

}
