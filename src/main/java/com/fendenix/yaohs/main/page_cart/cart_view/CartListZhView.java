/*
 * Renders one cart group: info, title and message texts, an add control and a vertical list driven
 * by a CartMultiItemAdapter. The adapter is created over items in iniCreate with layouts
 * registered for item types 21, 23 and 24, and it is bound to the RecyclerView in iniView. Child
 * clicks in the list are handled by CartItemChildClickListener, which receives this view, and the
 * add text uses IntClickListener with code 0.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.cart_bean.CartItem;

import java.util.ArrayList;
import java.util.Timer;

public class CartListZhView extends BaseXViewGroup {



    public TextView infoText;
    public TextView titleText;
    public TextView msgText;
    public TextView addText;



    public RecyclerView recyclerView;
    public CartMultiItemAdapter adapter;
    public Timer timer = new Timer();
    public int index;
    /**
     * The list instance handed to CartMultiItemAdapter at creation.
     */
    public ArrayList items;
    public CartItem item;


    public CartListZhView(Context context) {
        super(context);
    }

    public CartListZhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartListZhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_zh_item;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList();
        CartMultiItemAdapter cartMultiItemAdapter = new CartMultiItemAdapter(items);
        // Each type code is mapped to its row layout; rows in the list are drawn with the layout
        // of their type.
        cartMultiItemAdapter.addItemType(21, R.layout.item_cart_goods_new);
        cartMultiItemAdapter.addItemType(23, R.layout.item_cart_goods_new_zh_zp2);
        cartMultiItemAdapter.addItemType(24, R.layout.item_cart_goods_new_zh_zp_lyout);
        adapter = cartMultiItemAdapter;
    }

    @Override
    public final void iniView() {
        super.iniView();
        LinearLayout cdGoto = findViewById(R.id.zh_cd_go);
        infoText = findViewById(R.id.zh_info);
        titleText = findViewById(R.id.zh_title);
        msgText = findViewById(R.id.zh_msg);
        addText = findViewById(R.id.zh_cd_add);


        recyclerView = findViewById(R.id.zh_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inner list does not run its own nested scroll, so it moves with the surrounding
        // scroll container.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        addText.setOnClickListener(new IntClickListener(0));

        // Child clicks in the group's rows go to CartItemChildClickListener.
        adapter.setOnItemChildClickListener(new CartItemChildClickListener(this));
    }
}
