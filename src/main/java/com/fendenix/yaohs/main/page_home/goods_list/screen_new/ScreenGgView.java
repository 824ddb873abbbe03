/*
 * Packaging-spec section of the new filter popup: tags laid out in a two-column grid by TagAdapter
 * in mode 1, with an expand button shown only for more than 10 entries. Expand taps go to a
 * DispatchClickListener with code 4 and item taps to a MultiListener with code 15, which do the
 * handling. setData copies the list and passes the shared GoodsWords to the adapter so selected
 * specs are highlighted. iniView must run before setData, which uses adapter and expandView.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import app.listener.MultiListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;
import java.util.List;

// 规格
public class ScreenGgView extends BaseXViewGroup {

    public static final int TYPE_DEFAULT = 0;

    public RecyclerView ggList;

    public TextView expandView;

    // 是否已展开
    public boolean expanded = false;

    public TagAdapter adapter;

    public GoodsWords words;

    // 数据
    public ArrayList items;

    public ScreenGgView(Context context) {
        super(context);
    }

    /**
     * The incoming list is copied and null becomes an empty list; for example, 11 specs make the
     * expand button visible, while 10 or fewer hide it. The adapter receives the list through
     * post, after the current UI-thread work finishes.
     */
    public final void setData(List list, GoodsWords words) {
        this.words = words;
        adapter.words = words;

        items = list != null ? new ArrayList(list) : new ArrayList();

        // 展开收缩限制
        boolean needCollapse = items.size() > 10;
        expandView.setVisibility(needCollapse ? View.VISIBLE : View.GONE);

        post(() -> adapter.setNewData(items));
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Keeps items non-null before any setData call.
        items = new ArrayList();
    }

    public ScreenGgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenGgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_screen_gg;
    }

    @Override
    public final void iniView() {
        ggList = findViewById(R.id.rv_gg);
        expandView = findViewById(R.id.tv_expand);

        ggList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration is added only when none is present, so running iniView again does not
        // stack extra spacing between cells.
        if (ggList.getItemDecorationCount() == 0) {
            // Spacing of 7dp is converted to pixels for the current screen density before being
            // handed to the two-column decoration.
            ggList.addItemDecoration(new GridItemDecoration(2, DensityUtils.dp2px(7), false));
        }
        // Mode 1 takes TagAdapter's default branch, which draws a rounded cell and highlights by
        // words.specification.
        adapter = new TagAdapter(R.layout.item_screen_new_gg, 1, null);
        ggList.setAdapter(adapter);

        // 展开事件
        expandView.setOnClickListener(new DispatchClickListener(this, 4));

        // 点击item
        adapter.setOnItemClickListener(new MultiListener(this, 15));
    }
}
