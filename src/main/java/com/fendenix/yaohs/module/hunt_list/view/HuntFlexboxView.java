/*
 * Shows the saved search history as tappable chips in a flexbox, or a hint when there is none.
 * saveHistory moves a term to the front of the stored list, caps the list at 20 and writes it back
 * as JSON. refreshHistory reads the list again and rebuilds every chip. With more than eight
 * entries, the expanded flag decides between the first eight plus a down toggle and all entries
 * plus an up toggle. Chips and toggles carry tags that onItemClick uses either to report the
 * chosen term through the view's listener or to flip expanded and redraw.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;
import com.fendenix.yaohs.bean.hunt_bean.HuntKey;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HuntFlexboxView extends BaseXViewGroup {

    public HuntFlexboxView(Context context) {
        super(context);
    }

    public HuntFlexboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntFlexboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_flexbox;
    }

    /**
     * Read only by refreshHistory, and only when there are more than eight entries; onItemClick
     * sets it from the toggles.
     */
    public boolean expanded = false;//是否是展开状态

    public FlexboxLayout flexHistory;
    public TextView hintView;
    public ImageView deleteIcon;

    public List historyList;

    @Override
    public final void iniView() {
        flexHistory = findViewById(R.id.flex_history);
        hintView = findViewById(R.id.flex_hint);
        deleteIcon = findViewById(R.id.iv_dell);

        // History is drawn as soon as the views are found, so flexHistory and hintView must be
        // assigned before this call.
        refreshHistory();
    }

    @Override
    public final void initListener() {
        super.initListener();
        deleteIcon.setOnClickListener(new HuntFlexboxClickListener(this, 0));
    }

    private View getDownView() {
        View view = View.inflate(getContext(), R.layout.item_hunt_updown, null);
        ImageLoader.loadResource(view.findViewById(R.id.hunt_img), R.drawable.icon_down_2);
        // onItemClick checks for the "DOWN" tag to expand the list.
        view.setTag("DOWN");
        view.setOnClickListener(new HuntFlexboxClickListener(this, 2));
        return view;
    }

    private View getUpView() {
        View view = View.inflate(getContext(), R.layout.item_hunt_updown, null);
        ImageLoader.loadResource(view.findViewById(R.id.hunt_img), R.drawable.icon_up_2);
        // onItemClick matches this tag to collapse the list again.
        view.setTag("");
        view.setOnClickListener(new HuntFlexboxClickListener(this, 1));
        return view;
    }

    //存历史记录
    public final void saveHistory(final HuntHintData hintData) {
        HuntKey key = new HuntKey();
        key.setType(hintData.getType());
        key.setKey(hintData.getHuntMsg().getName());
        // Stored as whole seconds since the epoch, cast to int.
        key.setTime((int) (System.currentTimeMillis() / 1000));

        Context context = getContext();
        final String k = key.getKey();
        // Terms without text are not saved, and storage is left untouched.
        if (TextUtils.isEmpty(k)) {
            return;
        }

        List<HuntKey> list = SharedPrefUtils.getHuntHistory(context);
        // Removes an existing entry with the same text so the term appears only once; the loop
        // stops at the first match.
        for (Iterator<HuntKey> it = list.iterator(); it.hasNext(); ) {
            HuntKey v = it.next();
            if (k.equals(v.getKey())) {
                it.remove();
                break;
            }
        }
        //保留20条记录
        list.add(0, key);
        // Example: with 20 stored terms and a new one, the list grows to 21 and the oldest term,
        // now last, is dropped; re-saving a stored term keeps the size and only moves it to the
        // front.
        if (list.size() > 20)
            list = list.subList(0, 20);

        String json = JSONTools.toJSON(list);
        SharedPrefUtils.putPreference(context, "key_hunt_history", json);
    }

    //创建历史记录的view
    public final View createHistoryView(HuntKey key) {
        View view = View.inflate(getContext(), R.layout.item_hunt_hist, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(key.getKey());
        // The tag is the HuntKey itself, which lets onItemClick tell a history tap from a toggle
        // tap.
        tvContent.setTag(key);
        tvContent.setOnClickListener(new HuntFlexboxClickListener(this, 3));
        return view;
    }

    //刷新历史记录数据
    public final void refreshHistory() {
        historyList = new ArrayList<>();
        // All chips are removed first, so each refresh rebuilds from the stored list rather than
        // adding to it.
        flexHistory.removeAllViews();

        historyList = SharedPrefUtils.getHuntHistory(getContext());

        flexHistory.setVisibility(ListUtils.isEmpty(historyList) ? GONE : VISIBLE);
        hintView.setVisibility(ListUtils.isEmpty(historyList) ? VISIBLE : GONE);


        // Example: 12 stored terms show 8 chips and a down toggle when collapsed, or 12 chips and
        // an up toggle when expanded; 8 or fewer show all of them with no toggle.
        int maxSize = 8;
        if (historyList.size() > maxSize) {
            if (expanded) {
                for (int i = 0, size = historyList.size(); i < size; i++)
                    flexHistory.addView(createHistoryView((HuntKey) historyList.get(i)));
                flexHistory.addView(getUpView());
            } else {
                // historyList becomes a view of the first eight entries, so later readers of the
                // field see only those.
                historyList = historyList.subList(0, maxSize);
                for (int i = 0, size = historyList.size(); i < size; i++)
                    flexHistory.addView(createHistoryView((HuntKey) historyList.get(i)));
                flexHistory.addView(getDownView());
            }
        } else {
            for (int i = 0, count = historyList.size(); i < count; i++)
                flexHistory.addView(createHistoryView((HuntKey) historyList.get(i)));
        }
    }

    public static void onItemClick(HuntFlexboxView view, View v) {
        Object tag = v.getTag();
        if (tag instanceof HuntKey) {
            HuntKey key = (HuntKey) tag;
            // A history chip reports event 100 with the term's type and text to the listener.
            view.getListener().onCallback(100, key.getType(), key.getKey());
            LogUtils.e(key);
        }

        // String tags come from the two toggles; each one flips expanded and redraws.
        if (tag instanceof String) {
            LogUtils.e(tag);
            if (tag.equals("DOWN")) {
                view.expanded = true;
                view.refreshHistory();
            }

            if (tag.equals("")) {
                view.expanded = false;
                view.refreshHistory();
            }
        }
    }
}
