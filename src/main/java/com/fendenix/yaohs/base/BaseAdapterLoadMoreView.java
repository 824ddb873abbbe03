/*
 * Load-more footer for the quick adapter library. It points the library at one layout and at that
 * layout's loading, failed and ended views, and on every bind it repaints the footer with the two
 * colours passed to the constructor.
 */
package com.fendenix.yaohs.base;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fendenix.yaohs.R;

/**
 * 加载更多View适配器
 */
public class BaseAdapterLoadMoreView extends LoadMoreView {
    private int primaryColor;
    private int accentColor;
    public BaseAdapterLoadMoreView(int primaryColor, int accentColor) {
        // Both values are colour ints, not resource ids, because they go straight to
        // setBackgroundColor and setTextColor.
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
    }
    @Override public int getLayoutId() {
        return R.layout.simple_view_load_more;
    }
    @Override public int getLoadingViewId() {
        return R.id.load_more_loading_view ;
    }
    @Override public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view  ;
    }
    @Override public int getLoadEndViewId() {
        return R.id.load_more_load_end_view ;
    }
    @Override
    public void convert(BaseViewHolder holder) {
        // The base convert runs first and chooses which of the loading, failed or ended views is
        // visible; the recolouring after it styles whichever state is shown.
        super.convert(holder);
        holder.itemView.setBackgroundColor(primaryColor);
        TextView loadingTextView = holder.getView(R.id.loading_text);
        // A lookup returns null if the layout lacks that id, so each tint is applied only when its
        // view exists.
        if (loadingTextView != null) {
            loadingTextView.setTextColor(accentColor);
        }
        ProgressBar progressBar = holder.getView(R.id.loading_progress);
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
        }
        TextView tvPrompt = holder.getView(R.id.tv_prompt);
        if (tvPrompt != null) {
            tvPrompt.setTextColor(accentColor);
        }
    }
}
