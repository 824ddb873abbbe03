/*
 * Fetches hot search words when the view is set up and shows each one as a chip in a flexbox, or
 * shows a hint when the answer holds none. Each chip carries its HotWord as tag and a
 * CouponClickListener2 built with this view and code 2. The fetched list is kept in hotWords.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HotWord;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.model.Response;

import java.util.List;

public class HuntHotView extends BaseXViewGroup {
    public HuntHotView(Context context) {
        super(context);
    }

    public HuntHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_hot;
    }

    public FlexboxLayout hotFlexbox;
    public TextView hintText;

    public List hotWords;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void iniView() {
        hotFlexbox = findViewById(R.id.flex_hot_history);
        hintText = findViewById(R.id.flex_hot_hint);

        //获取热词
        loadHotWords();
    }

    public final void loadHotWords() {

        OKHttp.get("https://mall.example/api/goods/search/hotWords", new StringCallBack<HttpRoot<List<HotWord>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HotWord>>> response) {
                // Old chips are removed first, so a repeated load replaces rather than adds.
                hotFlexbox.removeAllViews();
                hotWords = response.body().content;

                // The flexbox shows only when the list has entries, and the hint shows only when
                // it doesn't.
                hotFlexbox.setVisibility(ListUtils.isEmpty(hotWords) ? GONE : VISIBLE);

                hintText.setVisibility(ListUtils.isEmpty(hotWords) ? VISIBLE : GONE);
                // An answer without a list leaves only the hint.
                if (hotWords == null) return;

                for (int i = 0; i < hotWords.size(); i++) {
                    HotWord hotWord = (HotWord) hotWords.get(i);
                    View view = View.inflate(HuntHotView.this.getContext(), R.layout.item_hunt_hist, null);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText(hotWord.getHotWords());
                    tvContent.setTag(hotWord);
                    tvContent.setOnClickListener(new CouponClickListener2(HuntHotView.this, 2));
                    hotFlexbox.addView(view);
                }
            }

            // Failed requests change nothing, so any previous chips stay.
            @Override
            public void onError(Response<HttpRoot<List<HotWord>>> response) {
            }
        });
    }
}
