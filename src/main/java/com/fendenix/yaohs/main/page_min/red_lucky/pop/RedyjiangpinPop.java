/*
 * Shows a prize list popup. The first argument is a List handed to a MultiItemAdapter of type 3 in
 * a vertical RecyclerView. An empty-state image appears when ListUtils reports the list as empty.
 * The close button goes to CouponClickListener2 with code 14.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.pop;

import app.util.ListUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiItemAdapter;

public class RedyjiangpinPop extends BaseXPopup {
    public List prizeList;
    public ImageView clearButton;
    public ImageView emptyImage;
    public RecyclerView prizeRecycler;

    public RedyjiangpinPop(Context context, int themeResId, Object... args) {
        super(context, themeResId, args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_redy_jiangp;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try{
           // A null first argument passes this cast and leaves prizeList null; only a missing
           // argument or a non-List value reaches the fallback.
           prizeList =(List) objects[0];
        }catch (Exception ex){
                prizeList = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        clearButton.setOnClickListener(new CouponClickListener2(this,14));
    }

    @Override
    public void initView() {
        super.initView();
        clearButton = findViewById(R.id.redyj_clear);
        emptyImage = findViewById(R.id.redyj_null);
        prizeRecycler = findViewById(R.id.redyj_re);
        // The adapter wraps prizeList itself, and the empty check below reads the same list.
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(3,prizeList);
        prizeRecycler.setAdapter(multiItemAdapter);
        prizeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置提示
        if(ListUtils.isEmpty(prizeList)){
            emptyImage.setVisibility(View.VISIBLE);
        }else{
            emptyImage.setVisibility(View.GONE);
        }
    }
}
