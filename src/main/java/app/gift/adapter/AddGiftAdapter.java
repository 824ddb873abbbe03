/*
 * Binds each PlaceGift into a row showing its title, its description and a nested vertical list of
 * its gifts. When a place has more than three gifts, a toggle appears and the nested list shows
 * only the first three unless `isExpand` is set. The toggle is registered as a child click, so the
 * host flips `isExpand` and refreshes the row. Each bind builds a fresh GiftListAdapter over a new
 * list and forwards that list's child clicks to `childClickListener`.
 */
package app.gift.adapter;

import app.util.ListUtils;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.bean.place_bean.PlaceGift;

import java.util.ArrayList;
import java.util.List;

public final class AddGiftAdapter extends BaseQuickAdapter<PlaceGift, BaseViewHolder> {

    /**
     * Shared by every nested gift list; while null, clicks inside those lists are dropped.
     */
    public GiftChildClickListener childClickListener;

    public void setOnGiftItemChildClickListener(GiftChildClickListener clickListener) {
        childClickListener = clickListener;
    }

    public AddGiftAdapter(int layoutResId, List<PlaceGift> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, PlaceGift item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_desc, item.describe);

        // A new list is built on each bind, so the nested adapter never holds `item.gift` itself.
        List<GiftList> temp = new ArrayList<>();
        // A null or empty list, or at most three gifts, shows everything and hides the toggle. For
        // example, five collapsed gifts show only indices 0–2.
        if (ListUtils.isNullOrEmpty(item.gift) || item.gift.size() <= 3) {
            if (!ListUtils.isNullOrEmpty(item.gift)) {
                temp.addAll(item.gift);
            }
            helper.setGone(R.id.ll_more, false);
        } else {
            helper.setGone(R.id.ll_more, true);
            if (!item.isExpand) {
                temp.addAll(item.gift.subList(0, 3));
                helper.setText(R.id.tv_more_text, "展开更多");
                ImageView imageView = helper.getView(R.id.ll_more).findViewById(R.id.iv_more_icon);
                imageView.setImageResource(R.drawable.icon_down_2);
            } else {
                temp.addAll(item.gift);
                helper.setText(R.id.tv_more_text, "点击收起");
                ImageView imageView = helper.getView(R.id.ll_more).findViewById(R.id.iv_more_icon);
                imageView.setImageResource(R.drawable.icon_up_2);
            }
        }

        RecyclerView resView = helper.getView(R.id.rv_gift_items);
        resView.setNestedScrollingEnabled(false);
        resView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = null;
        // A recycled row keeps its layout manager, so one is created only on the first bind of
        // that view.
        if (resView.getLayoutManager() == null) {
            manager = new LinearLayoutManager(resView.getContext());
            resView.setLayoutManager(manager);
        }
        // Turning off change animations stops nested rows from cross-fading when they are re-bound
        // after a change.
        if (null != resView.getItemAnimator()) {
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) resView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // Positions passed to the listener index into `temp`. Because the collapsed list is a
        // prefix of `item.gift`, they also match `item.gift` indices.
        GiftListAdapter adapter = new GiftListAdapter(R.layout.item_gift_good, temp);
        resView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((giftAdapter, view, position) -> {
            if (null != childClickListener) {
                childClickListener.onItemChildClick(giftAdapter, view, position);
            }
        });

        // Nothing here changes `isExpand`; the outer adapter's child-click handler must toggle it
        // and rebind.
        helper.addOnClickListener(R.id.ll_more);

    }

}
