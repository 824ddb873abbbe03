/*
 * Shows the round's result in a popup. The first argument is a PostGetRedy whose get list holds
 * strings, and the second is the round's LuckyRedyuBean, whose backdrop image is loaded when set.
 * An empty list shows the "no envelope" layout; otherwise each string becomes one inflated row.
 * initListener uses goButton and clearButton, which initView assigns, and clicks go to
 * RedyEndClickListener and to CouponClickListener2 with code 12.
 */
package com.fendenix.yaohs.main.page_min.red_lucky.pop;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.redyu_bean.LuckyRedyuBean;
import com.fendenix.yaohs.bean.redyu_bean.PostGetRedy;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.RatioLayout;
import com.fendenix.yaohs.tools.ImageLoader;

import java.util.ArrayList;

import redlucky.RedyEndClickListener;

public class RedyEndPop extends BaseXPopup {


    public RatioLayout okLayout;
    public LinearLayout noLayout;
    public ImageView clearButton;
    public LinearLayout goButton;
    public LinearLayout msgLayout;
    public PostGetRedy postGetRedy;
    public LuckyRedyuBean luckyBean;
    public ImageView okImage;

    public RedyEndPop(Context context, int themeResId, Object... args) {
        super(context, themeResId, args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_redy_end;
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try{
            postGetRedy = (PostGetRedy)objects[0];
            luckyBean = (LuckyRedyuBean)objects[1];
        }catch (Exception ex){
            // The fallback has an empty get list, so initView shows noLayout instead of rows.
            postGetRedy = new PostGetRedy();
            postGetRedy.get = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        goButton.setOnClickListener(new RedyEndClickListener(this));
        clearButton.setOnClickListener(new CouponClickListener2(this,12));
    }

    @Override
    public void initView() {
        super.initView();
        okLayout = findViewById(R.id.redye_ok);
        noLayout = findViewById(R.id.redye_no);
        clearButton = findViewById(R.id.redye_clear);
        goButton = findViewById(R.id.redye_go);
        msgLayout = findViewById(R.id.redye_lyout);
        okImage = findViewById(R.id.redye_ok_img);

        //设置比例
        RelativeLayout rootLayout = findViewById(R.id.redye_root_lyout);
        // The root layout's width is set with a ratio of 0.75 through the base class's
        // setWidthSize.
        setWidthSize(rootLayout,0.75f);

        //设置图片
        if(!TextUtils.isEmpty(luckyBean.backdrop.pop_img)) ImageLoader.loadOrClear(okImage,luckyBean.backdrop.pop_img);

        if(ListUtils.isEmpty(postGetRedy.get)){ //没红包

            noLayout.setVisibility(View.VISIBLE);
            okLayout.setVisibility(View.GONE);

        }else{
            okLayout.setVisibility(View.VISIBLE);
            noLayout.setVisibility(View.GONE);

            //添加内容
            for (int i = 0; i < postGetRedy.get.size(); i++) {
                ViewGroup viewGroups = msgLayout;
                String s = postGetRedy.get.get(i);
                // Inflated with no parent, so the row's root layout_ attributes are dropped and
                // addView applies the container's defaults; rows are added to whatever msgLayout
                // already holds.
                View inflate = View.inflate(getContext(), R.layout.redy_end_item, null);
                TextView mtxt =  inflate.findViewById(R.id.redy_item_txt);
                mtxt.setText(s);
                viewGroups.addView(inflate);
            }
        }

    }
}
