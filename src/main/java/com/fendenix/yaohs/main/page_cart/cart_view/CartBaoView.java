/*
 * Renders one cart package (CartItem) with its checkbox, title, package count and minus/add
 * buttons, goods count, summed price and a vertical list of its CartGoods. setData fills every
 * view from the item and keeps it in item. The click listeners are given this view:
 * CartBaoClickListener uses codes 0 to 2 and PackNumClickListener codes 0 and 1.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.tools.CommonUtils;

import math.DecimalMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class CartBaoView extends BaseXViewGroup {

    public ImageView clearBtn;
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public TextView titleText;
    public ImageView checkBox;
    public TextView allPriceText;
    public TextView numText;
    public ImageView addBtn;
    public ImageView minusBtn;

    public TextView numStrText;
    /**
     * Null until setData is first called.
     */
    public CartItem item;
    public Timer timer = new Timer();



    public CartBaoView(Context context) {
        super(context);
    }

    public CartBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartBaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_bao_item;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List l = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_cart_bao, 18, l);
    }

    @Override
    public final void iniView() {
        super.iniView();
        clearBtn = findViewById(R.id.cart_bao_clear);

        minusBtn = findViewById(R.id.iv_btn_cut);
        addBtn = findViewById(R.id.iv_btn_add);
        numText = findViewById(R.id.et_num_in);
        titleText = findViewById(R.id.cb_title);
        checkBox = findViewById(R.id.check_0);
        numStrText = findViewById(R.id.cb_numstr);
        allPriceText = findViewById(R.id.cb_allprice);


        recyclerView = findViewById(R.id.cart_bao_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();



        checkBox.setOnClickListener(new CartBaoClickListener(this, 0));

        //修改单件数量点击
        numText.setOnClickListener(new CartBaoClickListener(this, 1));
        //加减件数
        minusBtn.setOnClickListener(new PackNumClickListener(this, 0));
        addBtn.setOnClickListener(new PackNumClickListener(this, 1));
        //清空整个包
        clearBtn.setOnClickListener(new CartBaoClickListener(this, 2));
    }

    public void setData(CartItem carItem) {
        this.item = carItem;
        numText.setText(CommonUtils.formatDouble(item.getPackNum()));
        titleText.setText(item.getMsg());
        // Selection 1 shows the checked icon; any other value shows the unchecked one.
        checkBox.setImageResource(item.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
        // Shows the number of goods entries, not the sum of their quantities: two goods with 3
        // units each show 2.
        numStrText.setText(item.getList().size() + "");
        // The total sums cartNumber × price over all goods, using DecimalMath for each add and
        // multiply. For example, 2 × 9.9 + 1 × 5 gives 24.8.
        double a = 0;
        for (int i = 0; i < item.getList().size(); i++) {
            a = DecimalMath.add(a, DecimalMath.multiply(item.getList().get(i).getCartNumber(), item.getList().get(i).getPrice()));
        }
        // A double joined with an empty string prints in Double.toString form, such as 24.8 or
        // 30.0, with no fixed number of decimals.
        allPriceText.setText(a + "");
        List<CartGoods> lists = carItem.getList();
        adapter.setNewData(lists);
    }
}
