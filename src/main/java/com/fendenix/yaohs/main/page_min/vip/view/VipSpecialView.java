/*
 * Shows a member goods combination as a three-column grid, with an add-to-cart action for it;
 * iniData starts the first load. getVipCombination fills the grid and picks which of addButton and
 * noticeText to show, based on the member state in VipInfoHolder and the combination's flags. It
 * also separately requests the config that VipSpecialHttpListener uses for backgroundImage.
 * applySelection and showRestrictionTip adjust the check state and the notice. addToCart posts the
 * combination to the cart and then calls getVipCombination again to refresh.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.vip_bean.VipComBean;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_min.vip.VipInfoHolder;
import com.fendenix.yaohs.main.page_min.vip.VipListActivity;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.MultiItemAdapter;
import toast.ToastUtils;

public class VipSpecialView extends BaseXViewGroup {


    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    /**
     * Last combination received; it is set only when a response carries both content and items.
     */
    public VipComBean combination;
    /**
     * Backing list for the adapter; iniCreate supplies an empty list and each successful load
     * replaces it with combination.items.
     */
    public List items;
    public ImageView backgroundImage;
    public ImageView topImage;
    public LinearLayout backgroundLayout;
    public TextView addButton;
    public TextView noticeText;

    public VipSpecialView(Context context) {
        super(context);
    }

    public VipSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_special_vip;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter is built here because iniView and initListener dereference it, so iniCreate
        // has to run before them.
        items = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.view_spec_vip_item, 11, items);
    }

    @Override
    public final void iniData() {
        super.iniData();
        getVipCombination();
    }

    @Override
    public final void iniView() {
        super.iniView();
        backgroundImage = findViewById(R.id.view_spec_bimg);
        topImage = findViewById(R.id.view_spec_timg);
        backgroundLayout = findViewById(R.id.view_spec_bg);
        addButton = findViewById(R.id.view_spec_add);
        noticeText = findViewById(R.id.view_spec_notxt);
        recyclerView = findViewById(R.id.view_spec_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Hidden until a response with content and items arrives; getVipCombination then makes it
        // visible.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new VipItemClickListener());
        addButton.setOnClickListener(new HomeMultiClickListener(this, 23));
    }

    public void getVipCombination() {
        HashMap map = new HashMap();
        map.put("is_pc", 0);
        String url = "https://shop.example/api/superMember/combinationList";
        OKHttp.get(map, url, new StringCallBack<HttpRoot<VipComBean>>(getContext()) {
            @Override
            public void onSuccessOther(Response<HttpRoot<VipComBean>> response) {
                // Responses that are not fully successful only toast the server message, and the
                // view keeps its current state.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<VipComBean>> response) {
                try {
                    // Missing content or items hides the whole view and leaves combination and the
                    // grid unchanged.
                    if (response.body().content == null) {
                        setVisibility(GONE);
                        return;
                    }
                    if (response.body().content.items == null) {
                        setVisibility(GONE);
                        return;
                    }
                    setVisibility(VISIBLE);
                    combination = response.body().content;
                    ImageLoader.loadGoodsImageQuiet(topImage, combination.backdrop_image);
                    // An empty backdrop_color falls back to #f5f5f5. A malformed one makes
                    // Color.parseColor throw, which lands in the catch below after the view was
                    // made visible but before the grid data is replaced.
                    backgroundLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(combination.backdrop_color) ? "#f5f5f5" : combination.backdrop_color));
                    // Every item's check display is cleared before the member rules below decide
                    // the rest.
                    for (int i = 0; i < combination.items.size(); i++) {
                        combination.items.get(i).setShowCheck(false);
                    }
                    VipInfo vipInfo = VipInfoHolder.getInstance().vipInfo;
                    // A missing VipInfo is treated as a non-member.
                    boolean is_vip = vipInfo == null ? false : vipInfo.is_vip;
                    if (is_vip) {
                        // There are three outcomes: a member with is_select hands the button and
                        // notice decision to applySelection, while a member without it and a
                        // non-member both hide the add button and show a fixed notice text.
                        if (combination.is_select) {
                            noticeText.setVisibility(VISIBLE);
                            addButton.setVisibility(GONE);
                            // applySelection may reverse the visibilities just set: when
                            // astrict_number is 0 or less it shows the add button and hides the
                            // notice.
                            applySelection(VipSpecialView.this, combination);
                        } else {
                            addButton.setVisibility(GONE);
                            noticeText.setVisibility(VISIBLE);
                            noticeText.setText("温馨提示：当前组合仅购买1次\n期待您的下次参与！");
                        }
                    } else {
                        addButton.setVisibility(GONE);
                        noticeText.setVisibility(VISIBLE);
                        noticeText.setText("温馨提示：您还不是用户\n开通用户才可参加福利活动哦！");
                    }
                    // Replaces the adapter's data with the response list; the list created in
                    // iniCreate is no longer referenced.
                    items = combination.items;
                    adapter.setNewData(items);
                } catch (Exception e) {
                    // Any exception inside the success handler, including null entries or a color
                    // parse failure, ends here with the server message shown.
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<VipComBean>> response) {
            }
        });
        // This config request is issued whatever the list request's outcome;
        // VipSpecialHttpListener sets backgroundImage from it.
        PublicHttp.getInstance().getVipConfig(new VipSpecialHttpListener(this));
    }

    /**
     * Marks every goods item as checked, then shows the restriction notice when astrict_number is
     * above zero, and the add button otherwise. Exceptions, such as one from a null items list,
     * are swallowed and leave whatever visibility was already set.
     */
    public static void applySelection(VipSpecialView view, VipComBean combination) {
        try {
            List<Goods> items = combination.items;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(true);
            }
            if (combination.astrict_number > 0) {
                view.showRestrictionTip(combination);
                view.noticeText.setVisibility(VISIBLE);
                view.addButton.setVisibility(GONE);
            } else {
                view.addButton.setVisibility(VISIBLE);
                view.noticeText.setVisibility(GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the notice from goods_total_count and astrict_number, inserting astrict_number twice;
     * when astrict_number is 0 or below, the existing text stays.
     */
    public final void showRestrictionTip(VipComBean combination) {
        if (combination.astrict_number > 0) {
            noticeText.setText("温馨提示：" + combination.goods_total_count + "选" + combination.astrict_number + "用户活动\n" + "您还有" + combination.astrict_number + "款产品未选，福利别错过哦!");
        }
    }

    /**
     * Shows the loading view, then posts the combination id, the quantity and the given goods ids
     * as JSON to the cart API; each of the three callbacks hides the loading view again.
     */
    public static void addToCart(VipSpecialView view, VipComBean combination, ArrayList combination_goods_ids) {
        // The cast succeeds only inside VipListActivity; in any other context the exception is
        // ignored and no loading view appears.
        try {
            ((VipListActivity) view.getContext()).showLoadingView();
        } catch (Exception e) {
        }
        // The quantity is the combination's minimum when positive, else 1: a minimum of 3 sends 3,
        // and a minimum of 0 or -2 sends 1.
        int number = combination.minimum <= 0 ? 1 : combination.minimum;
        HashMap map = new HashMap();
        CommonHelper.putTwoEntries(combination.id, map, "goodsId", 9, "type");
        map.put("number", number);
        // combination_goods_ids goes into the map as given and is serialized along with it by
        // JSONTools.
        map.put("combination_goods_ids", combination_goods_ids);
        String json = JSONTools.toJSON(map);
        OKHttp.post(json, "https://shop.example/api/goods/cart/addCart", new StringCallBack<HttpRoot<String>>(view.getContext()) {
            @Override
            public void onError(Response<HttpRoot<String>> response) {
                try {
                    ((VipListActivity) view.getContext()).hideLoadingView();
                } catch (Exception e) {
                }

                ToastUtils.show("加入购物车失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                try {
                    ((VipListActivity) view.getContext()).hideLoadingView();
                } catch (Exception e) {
                }

                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                try {
                    ((VipListActivity) view.getContext()).hideLoadingView();
                } catch (Exception e) {
                }

                ToastUtils.show("添加成功");
                // After a successful add the combination is fetched again, so the grid and notice
                // are rebuilt from the server's answer.
                view.getVipCombination();
            }
        });
    }
}
