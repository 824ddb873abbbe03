package marquee;

import android.content.Context;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gongwen.marqueen.MarqueeView;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Shared implementation of several callbacks that need no target, told apart by kind:
 * 4 the salesman assets tabs (the pager follows the tabs itself), 5, 14 and 18 a tap on a
 * scrolling notice (the notices only inform), 6, 8 and 9 copy a picked picture into the app's
 * sandbox (PictureSelector), 21 creates the default pull-to-refresh header.
 */
public final class MarqueeClickListener implements OnTabSelectListener, MarqueeView.OnItemClickListener<View, Object>,
        UriToFileTransformEngine, DefaultRefreshHeaderCreator {
    public final int kind;

    public MarqueeClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * This is empty because the pager follows the tabs on its own.
     */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * This is empty because the notices only inform.
     */
    @Override
    public void onItemClickListener(View view, Object data, int position) {
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // The callback gets the source path as the key and the sandbox copy's path as the value.
        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
        // A null callback means the copy is made but nobody is told.
        if (call != null) {
            call.onCallback(srcPath, sandboxPath);
        }
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Every refresh layout this creator serves gets its own new ClassicsHeader.
        return new ClassicsHeader(context);
    }
}
