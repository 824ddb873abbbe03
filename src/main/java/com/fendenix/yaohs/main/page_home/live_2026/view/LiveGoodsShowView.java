/*
 * Slide-in card for the goods item pinned in a live room. bind is the entry point. A null or
 * unpinned item hides the card and dismisses the add popup. Switching to a different item resets
 * pendingShow and the popup. The same item that is already visible only gets its buy status
 * refreshed. Otherwise bind fills image, name and price, applies the status and slides the card in
 * from the right. updateStatus switches the buy area between a sold-out label and a gradient price
 * button.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_home.live_2026.pop.Live06GoodsAddPop;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import drawable.DrawableUtils;
import live.goods.LiveGoodsFragment;
import app.devicecompat.GoodsPriceBinder;

public class LiveGoodsShowView extends BaseXViewGroup {
    public ImageView goodsImage, closeButton;

    public TextView nameText, priceText, outText;


    public RelativeLayout buyLayout;

    public Live06GoodsAddPop addPop;

    public LiveGoods goods;

    /**
     * While true, bind leaves a pinned item untouched. bind resets it whenever the item changes or
     * stops being pinned.
     */
    public boolean pendingShow = false;

    public LinearLayout root;

    public View priceLayout;         // 价格布局

    public ImageView grabIcon;

    public LiveGoodsFragment listener;

    public final void dismissAddPop() {
        if (addPop != null && addPop.isShowing()) {
            addPop.dismiss();
        }
    }

    public final void bind(LiveGoodsFragment l, LiveGoods goods) {

        listener = l;

        if (goods == null) {

            this.goods = null;

            pendingShow = false;

            GoodsPriceBinder.hideSidebarView(root);

            dismissAddPop();

            return;
        }

        // Items match by goods id, so a fresh object for the same item counts as the same and
        // keeps the popup open. With no previous item this is false.
        boolean sameGoods = this.goods != null &&

                this.goods.getGoods_id() == goods.getGoods_id();


        if (!sameGoods) {

            pendingShow = false;

            dismissAddPop();
        }


        /* ===== 未置顶 → 隐藏并 return ===== */

        if (goods.getIs_top() != 1) {

            pendingShow = false;

            GoodsPriceBinder.hideSidebarView(root);

            dismissAddPop();

            return;
        }

        // A pending show skips both the status refresh and the first-show path below.
        if (pendingShow) {
            return;
        }
        /* ===== 已展示 → 只更新 ===== */
        if (root.getVisibility() == View.VISIBLE &&
                sameGoods) {

            this.goods = goods;

            updateStatus(goods);

            return;
        }

        /* ===== 第一次展示 ===== */

        this.goods = goods;

        // Reached for a new item, or for the same item while the card is hidden, so the card is
        // filled again and animated each time it reappears.
        ImageLoader.loadGoodsImage(goodsImage, goods.getThumbnail());

        nameText.setText(goods.getName());

        priceText.setText(PriceFormatter.format(goods.getPrice()));

        updateStatus(goods);

        showWithAnim();
    }

    /**
     * Starts 300 dp off to the right and fully transparent, then moves to 0 and full alpha over
     * 300 ms. setListener(null) drops any listener left on the view's reused property animator.
     */
    private void showWithAnim() {

        if (root == null) return;

        root.setVisibility(View.VISIBLE);

        root.setTranslationX(DensityUtils.dp2px(300.0F));

        root.setAlpha(0f);

        root.animate()
                .translationX(0)
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
                .start();
    }

    /**
     * Status 1 shows 已抢光 and status 2 shows 已抢购; both hide the price and grab icon and close the
     * add popup. Any other value restores the blue gradient button with its price.
     */
    public final void updateStatus(LiveGoods g) {

        if (g.getCartBasketStatus() == 1 ||

                g.getCartBasketStatus() == 2) {

            buyLayout.setBackgroundColor(getContext().getColor(R.color.C4));

            priceLayout.setVisibility(GONE);

            grabIcon.setVisibility(GONE);

            outText.setVisibility(VISIBLE);

            outText.setText(g.getCartBasketStatus() == 1 ? "已抢光" : "已抢购");

            dismissAddPop();

        } else {

            buyLayout.setBackground(DrawableUtils.gradient(
                            "#3D93FD",
                            "#3C65F8")
            );

            priceLayout.setVisibility(VISIBLE);

            grabIcon.setVisibility(VISIBLE);

            outText.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_live_long_shop;
    }

    public LiveGoodsShowView(Context context) {
        super(context);
    }

    public LiveGoodsShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGoodsShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        root = findViewById(R.id.pop_sup_root);
        LinearLayout rootLyout = findViewById(R.id.pop_sup_lyout);
        goodsImage = findViewById(R.id.pop_sup_img);
        closeButton = findViewById(R.id.pop_sup_hide);
        nameText = findViewById(R.id.pop_sup_name);
        priceText = findViewById(R.id.pop_sup_price);
        buyLayout = findViewById(R.id.pop_sup_ok);
        priceLayout = findViewById(R.id.pop_sup_price_ly);
        grabIcon = findViewById(R.id.pop_sup_qiang);
        outText = findViewById(R.id.pop_sup_out);
        // The card starts hidden until bind reaches showWithAnim.
        root.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        buyLayout.setOnClickListener(new LiveGoodsShowAddClick(this));
        closeButton.setOnClickListener(new HomeMultiClickListener(this, 10));
    }

}
