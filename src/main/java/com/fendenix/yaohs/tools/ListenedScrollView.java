/*
 * Passes each change of a ScrollView's scroll position to one registered callback, along with the
 * view itself and the old offsets, so a single listener can serve several views.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells one listener whenever its scroll position changes.
 */
public class ListenedScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ListenedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollListener onScrollListener;

    public ListenedScrollView(Context context) {
        super(context);
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the view's own scroll handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
