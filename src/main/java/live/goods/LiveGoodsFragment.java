/*
 * Hosts the live-room goods list with a search box and an optional title bar. Search keywords
 * reload the list through SearchChangeListener. Taps on an item's confirm child open the add popup
 * through GoodsOkClickListener, and any popup callback reloads the list through refreshEmpty. List
 * updates and pin changes are both reported to goodsTopChangeListener.
 */
package live.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.main.page_home.live_2026.ListResultCallback;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.fragment.view.Live06GoodsListView;
import com.fendenix.yaohs.main.page_home.live_2026.fragment.view.LiveGoodsSearchView;
import com.fendenix.yaohs.main.page_home.live_2026.pop.Live06GoodsAddPop;

import app.click.DeferredUiTask;
import app.util.ListUtils;

import java.util.List;
import java.util.Random;

/**
 * 商品展示 主页面
 */
public class LiveGoodsFragment extends BaseXFragment {
    public LiveGoodsSearchView searchView; // 搜索框
    public Live06GoodsListView goodsListView; // 商品列表
    public Live06GoodsAddPop addPop;
    /**
     * Receives the full goods list after a pin change and whenever the list view reports type 100;
     * may be null.
     */
    public ListResultCallback goodsTopChangeListener;

    // 显示头部标题
    public boolean showTitleBar = false;
    public RelativeLayout titleLayout;
    public ImageView backView;

    /**
     * Every flag is cleared first, so at most one goods stays pinned. Example: ids [5, 7, 9] and
     * setGoodsTop(9, 1) give [9, 5, 7] with 9 flagged, and the list scrolls to the top; is_top 0
     * only clears. If the id is absent, flags are still cleared and the listener still receives
     * the list.
     */
    public final void setGoodsTop(int goodsId, int is_top) {
        if (goodsListView != null && goodsListView.getAdapter() != null) {
            List<LiveGoods> goodsArr = goodsListView.getAdapter().getData();
            if (ListUtils.isEmpty(goodsArr)) return;
            // ----------- 更新头部置顶数据
            for (LiveGoods goods : goodsArr) {
                goods.setIs_top(0);
            }
            int topIndex = -1;
            for (int i = 0; i < goodsArr.size(); i++) {
                if (goodsArr.get(i).getGoods_id() == goodsId) {
                    topIndex = i;
                    break;
                }
            }
            if (topIndex != -1) {
                LiveGoods goods = goodsArr.get(topIndex);
                goods.setIs_top(is_top);
                if (is_top == 1) {
                    // 不在第一个位置 才移动位置
                    if (topIndex != 0) {
                        // Only the first match is moved; later goods with the same id keep their
                        // place.
                        goodsArr.remove(topIndex);
                        goodsArr.add(0, goods);
                    }
                    goodsListView.getAdapter().notifyDataSetChanged();
                    goodsListView.getRecy().scrollToPosition(0);
                } else {
                    goodsListView.getAdapter().notifyDataSetChanged();
                }
            }
            if (this.goodsTopChangeListener != null) {
                this.goodsTopChangeListener.onResult2(this, goodsArr);
            }
        }
    }

    public void setOnGoodsTopChangeListener(ListResultCallback goodsTopChangeListener) {
        this.goodsTopChangeListener = goodsTopChangeListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_06live_goods;
    }

    /**
     * Does nothing before the fragment has a view. Otherwise it hides any showing add popup and
     * then calls refreshNullLoading on the list.
     */
    public final void refreshEmpty() {
        if (getView() == null) return;
        if (goodsListView != null) {
            if (addPop != null && addPop.isShowing()) {
                addPop.hide();
            }
            goodsListView.refreshNullLoading();
        }
    }

    // 开始读取
    public final void scheduleRefresh() {
        if (getView() == null || goodsListView == null) return;
        // 随机延迟，默认 2 秒内
        int delay = new Random().nextInt(2000);
        try {
            int sleepTime = Live06Class.getInstance().roomInfo.sleep_time;
            delay = new Random().nextInt(sleepTime);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // View.postDelayed runs the task on the main thread.
        getView().postDelayed(new DeferredUiTask(this, 29), delay);
    }

    @Override
    public final void initListener() {
        super.initListener();
        if (showTitleBar && backView != null) {
            backView.setOnClickListener(new DispatchClickListener(this, 20));
        }
        // 商品点击弹窗事件监听
        goodsListView.getAdapter().setOnItemChildClickListener(new GoodsOkClickListener(this));
        // 搜索框改变
        searchView.setOnViewChangeListener(new SearchChangeListener(this));
        // 搜索的商品列表改变
        goodsListView.setOnViewChangeListener(new GoodsListChangeListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.view_06live_search);
        goodsListView = findViewById(R.id.view_06live_goods);
        titleLayout = findViewById(R.id.ll_06live_title);
        backView = findViewById(R.id.ll_06live_back);
        if (showTitleBar) {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshEmpty();
    }
}
