/*
 * Shows a goods list driven by a DiyPostBean parsed from the "words" JSON extra, with the "title"
 * extra as the page title. initCreate parses the extras and initView finds the search bar and
 * list. initData hands postBean to the list, puts a placeholder image in the ad area and turns on
 * the list's pull-to-refresh. initListener wires item taps and keyword search, which writes into
 * the same postBean the list was given.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.goods.DiyPostBean;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsDiyListView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.tools.CommonUtils;

/**
 * 商品列表展示页
 * 增加自定义接口页面展示
 */

public class GoodsDiyListActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;

    // title
    public String title = "";
    // 传递过来的数据
    public DiyPostBean postBean;

    // 控件
    public GoodsSearchView searchView; // 公共定制的商品搜索
    public LinearLayout contentLayout; // 上部分广告位置
    public ImageView placeholderView;  //  默认显示的图片，如果contentLayout 中的空的
    public GoodsDiyListView listView;    // 公共复用的商品列表view

    @Override
    public final int getLayoutId() { return R.layout.activity_goods_diy_list;}

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);

        // 获得数据 ，开始加载
        Intent intent = getIntent();
        if (intent != null) {
            // Null if the extra is missing; it is passed to setTitleText in initView as it is.
            title = intent.getStringExtra("title");
            String words = intent.getStringExtra("words");
            try {
                // A null parse result is replaced by an empty DiyPostBean. On a parse error,
                // postBean stays null after the toast and finish().
                postBean = JSONTools.fromJson(words, DiyPostBean.class);
                if (postBean == null) {
                    postBean = new DiyPostBean();
                }
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            postBean = new DiyPostBean();
        }

        CommonUtils.startApkCheck(this);
    }

    @Override
    public final void initView() {

        // 商品搜索
        searchView = findViewById(R.id.goods_search_view);
        searchView.applyStyle(1);
        // 广告位
        contentLayout = findViewById(R.id.goods_lyout_view);
        // 商品展示
        listView = findViewById(R.id.goods_list_view);

        setTitleText(title);
    }

    @Override
    public final void initData() {
        super.initData();

        // 搜索条件传递
        listView.setData(postBean);

        // 广告位处理

        listView.footerLayout = contentLayout;

        // The placeholder is built once and reused on later calls.
        if(placeholderView==null){//如果没有创建默认图片就创建
            placeholderView=new ImageView(this);
            placeholderView.setAdjustViewBounds(true);
        }
        // Clearing first means a repeated initData does not add the placeholder while it still has
        // a parent, which addView rejects.
        contentLayout.removeAllViews();
        contentLayout.addView(placeholderView);


        // Here only the list's own refresh layout is switched on.
        listView.getRefresh().setEnableRefresh(true);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses the adapter the list view built; listView must already be found in initView.
        listView.getAdapter().setOnItemChildClickListener(new GoodsDiyItemClickListener(this));
        // 商品搜索
        searchView.setOnViewChangeListener(new DiyKeywordsListener(this));
    }
}
