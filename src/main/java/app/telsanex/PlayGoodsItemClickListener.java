/*
 * Opens the add pop when the confirm child of a live goods row in PrivaTroFragment is tapped.
 */
package app.telsanex;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.PlayAddPop;

public final class PlayGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {


    public final PrivaTroFragment fragment;

    public PlayGoodsItemClickListener(PrivaTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()==R.id.re_play_ok){
            // The item is read from the fragment's list adapter, not the adapter parameter, and
            // position must index into that data.
            LiveGoods goods= (LiveGoods) fragment.shopListView.getAdapter().getData().get(position);
            // Only status 0 opens the pop. The fragment is registered as its listener, so the
            // pop's callbacks reach its onCallback.
            if (goods.getCartBasketStatus()==0){
                PlayAddPop pop=new PlayAddPop(fragment.getContext(),2,new Object[]{goods});
                pop.setOnViewChangeListener(fragment);
                pop.show();
            }
        }
    }
}
