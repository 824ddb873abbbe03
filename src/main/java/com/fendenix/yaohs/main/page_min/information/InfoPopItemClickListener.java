/*
 * Handles a tap on a row of the info popup: when the row has a URL, it shows a loading popup,
 * downloads the file into the app cache as a PDF named after the row, and passes the path to
 * PayBridge as the download callback. The loading popup sits in the static ShareHelper.loadingPop,
 * so the callback can close it later.
 */
package com.fendenix.yaohs.main.page_min.information;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;

import app.pay.PayBridge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.bean.min_bean.InfoPopBean;
import com.fendenix.yaohs.tools.FileDownloader;
import com.fendenix.yaohs.tools.ShareHelper;

import java.io.File;
import java.io.Serializable;

public final class InfoPopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    
    /**
     * Supplies the tapped row's data through infoList, indexed by adapter position, and the
     * Context used for the cache path.
     */
    private final InfoPop pop;
    
    public InfoPopItemClickListener(InfoPop pop) {
        this.pop = pop;
    }
    
    // 点击 item
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InfoPopBean bean = (InfoPopBean) pop.infoList.get(position);
        // Rows with a null or empty URL are ignored, and the popup stays open.
        if (!TextUtils.isEmpty(bean.url)) {
            Context context = pop.getContext();
            String url = bean.url;
            String name = bean.name;
            if (!TextUtils.isEmpty(url)) {
                // Closes any loading popup left over from an earlier tap before the static field
                // is replaced.
                ShareHelper.dismissLoading();
                (ShareHelper.loadingPop = new XXLoadingPop(context)).show();
                // 缓存目录/pdf/名称.pdf
                StringBuilder builder = new StringBuilder();
                builder.append(context.getCacheDir().getPath());
                String separator = File.separator;
                UiHelpers.appendAll(builder, separator, "pdf", separator, name);
                // For example, the name "a" gives <cache>/pdf/a.pdf.
                String path = builder.append(".pdf").toString();
                // When the file is in, the loading pop goes and the share sheet opens for it.
                FileDownloader.getInstance().download(url, path, new PayBridge((Object) context, (Serializable) path));
            }
            // The popup hides right away while the download continues.
            pop.hide();
        }
    }
}
