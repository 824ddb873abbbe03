/*
 * Fragment listing a live room's goods. It reads the room id from the arguments and sends item
 * clicks to PlayGoodsItemClickListener. That handler registers this fragment on the add pop, so
 * the pop reports back through onCallback to refresh the list.
 */
package app.telsanex;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.PrivaTroListView;

public class PrivaTroFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    public PrivaTroListView shopListView;//商品view


    public int ids = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_shop;
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key.
            ids = args.getInt("ids");
        }
    }

    @Override
    public void initView() {
        super.initView();
        shopListView=findViewById(R.id.view_play_shop);
        // With 0 the list view never receives an id.
        if (ids!=0){
            shopListView.setIds(ids);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        shopListView.getAdapter().setOnItemChildClickListener(new PlayGoodsItemClickListener(this));
    }

    @Override
    public void onCallback(int type, Object... args) {
        // 101 only refetches quantities, and 102 first redraws every row and then refetches. Other
        // types are ignored.
        if (type==101){
            shopListView.fetchQuantities();
        }else if (type==102){
            shopListView.getAdapter().notifyDataSetChanged();
            shopListView.fetchQuantities();
        }
    }
}
