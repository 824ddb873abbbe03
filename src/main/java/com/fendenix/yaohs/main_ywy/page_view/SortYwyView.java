/*
 * Turns a list of labels into a row of equal-weight sort tabs, each inflated from an item layout.
 * A call with a non-empty list removes the old tabs and rebuilds textViews and imageViews, so
 * index i in both lists matches label i. Each tab's click goes to a SortClickListener given this
 * view, the tab's text view and its label.
 */
package com.fendenix.yaohs.main_ywy.page_view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import java.util.ArrayList;
import java.util.List;

import ywy.views.SortClickListener;

public class SortYwyView extends BaseXViewGroup {
    public SortYwyView(Context context) {
        super(context);
    }
    public SortYwyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SortYwyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_sort;
    }

    //排序栏目布局
    public LinearLayout sortLayout;
    //文字栏目
    public ArrayList textViews;
    //图标栏目
    public ArrayList imageViews;
    //当前索引
    public int sortIndex = 0;
    //当前栏目条目量
    public int sortCount = 0;

    @Override
    public final void iniView() {
        super.iniView();
        sortLayout = (LinearLayout) findViewById(R.id.ywy_sort_lyout);
    }

    /**
     * 设置排序栏目
     * @param sorts 文字栏目
     */
    public void setData(List<String> sorts){
        // On an empty list the view is only hidden; the old tabs and both lists are kept as they
        // were.
        if (ListUtils.isEmpty(sorts)){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            //清除之前的栏目【布局】
            sortLayout.removeAllViews();
            //初始化文字、图标栏目
            textViews = new ArrayList();
            imageViews = new ArrayList();
            // lyout takes the field sortLayout, which is the row, before the local sortLayout
            // below shadows it with the item's own inner layout; new tabs therefore have to be
            // added through lyout.
            for (int index = 0; index < sorts.size(); index++) {
                //设置布局相关参数
                LinearLayout.LayoutParams lyoutParams = new LinearLayout.LayoutParams(-1, -1);
                // A width of -1 is MATCH_PARENT, and with weight 1 on every tab the row is split
                // evenly; three labels, for example, get a third each. Items are inflated with a
                // null parent, so the item layout's own root params are dropped and these params
                // apply on addView.
                lyoutParams.weight=1;
                //获取栏目布局
                ViewGroup lyout = sortLayout;
                //获取栏目文字
                String txt = sorts.get(index);
                //将栏目布局初始化为布局文件
                View view = View.inflate(getContext(), R.layout.view_ywy_sort_item,null);
                //获取条目布局
                LinearLayout sortLayout = (LinearLayout) view.findViewById(R.id.view_yst_lyout);
                //获取条目文字
                TextView sortTxt = (TextView) view.findViewById(R.id.view_yst_txt);
                //获取条目图标
                ImageView sortImg = (ImageView) view.findViewById(R.id.view_yst_img);
                //设置条目文字
                sortTxt.setText(txt);
                //添加进文字、图标栏目
                textViews.add(sortTxt);
                imageViews.add(sortImg);
                //设置点击监听
                sortLayout.setOnClickListener(new SortClickListener(SortYwyView.this,sortTxt,txt));
                //添加进栏目布局
                lyout.addView(view, lyoutParams);
            }
        }
    }
}
