/*
 * Binds the grid of qualification pictures and uploads each newly picked local file while it is on
 * screen. An item with an empty url shows the add placeholder. A non-empty bd_url marks a local
 * file waiting for upload. The upload callback stores the returned remote URL in url, then clears
 * bd_url and redraws the cell, so a rebind then shows the remote image. Clicks on the image and on
 * the delete button go to QualImgClickListener.
 */
package com.fendenix.yaohs.main.page_min.qual.adapter;

import app.util.ListUtils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import toast.ToastUtils;

public final class QualImgAdapter extends BaseQuickAdapter<PictureItem, BaseViewHolder> {
    /**
     * Holds the items whose upload is in flight. The set compares by object identity, not
     * equals(), so two equal items each get their own upload, and one item is never uploaded twice
     * at once.
     */
    private final Set<PictureItem> uploading = Collections.newSetFromMap(new IdentityHashMap<PictureItem, Boolean>());

    public QualImgAdapter(ArrayList<PictureItem> imgList) {
        super(R.layout.item_qualification_grid, imgList);
    }

    @Override
    public void convert(BaseViewHolder holder, PictureItem item) {
        holder.addOnClickListener(R.id.qul_img_img, R.id.qul_img_del);
        ImageView imageView = holder.getView(R.id.qul_img_img);
        String url = item.url;
        if (imageView != null) {
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.drawable.icon_qualification_add);
            } else {
                ImageLoader.buildRequest(Glide.with(imageView), ImageLoader.resolveImageSource(url)).into(imageView);
            }
        }
        // A pending local file is uploaded once; rebinds while it uploads do not start it again.
        if (!TextUtils.isEmpty(item.bd_url) && uploading.add(item)) {
            // setGone(id, true) makes the view visible, so the loading indicator shows while the
            // upload runs.
            holder.setGone(R.id.qul_img_loading, true);
            HttpParams httpParams = new HttpParams();
            httpParams.put("type", String.valueOf(4));
            httpParams.put("image[]", new File(item.bd_url));
            OKHttp.post(httpParams
                    , "https://mall.example/api/common/uploadPicture"
                    , new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                            // Only the first returned URL is kept; an empty list, or a file
                            // deleted while it was uploading, leaves url unchanged.
                            if (!TextUtils.isEmpty(item.bd_url) && !ListUtils.isEmpty(response.body().content)) {
                                item.url = response.body().content.get(0);
                            }
                        }

                        @Override
                        public void onError(Response<HttpRoot<List<String>>> response) {
                            ToastUtils.show(response.getException().getMessage());
                        }

                        @Override
                        public void onFinish() {
                            // Runs after both success and error. Dropping the item from the set
                            // and clearing bd_url means the rebind from notifyItemChanged takes
                            // the else branch below and hides the loader, instead of starting the
                            // upload again.
                            uploading.remove(item);
                            item.bd_url = "";
                            QualImgAdapter.this.notifyItemChanged(holder.getLayoutPosition(), false);
                        }
                    });
        } else {
            // Outside a fresh upload, the loader shows only while a local file is still pending.
            holder.setGone(R.id.qul_img_loading, !TextUtils.isEmpty(item.bd_url));
        }
        // The delete button shows only in edit mode and only when the cell holds a remote or a
        // pending image, so an empty add cell never offers delete.
        if (item.isEdit && (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.bd_url))) {
            holder.setGone(R.id.qul_img_del, true);
        } else {
            holder.setGone(R.id.qul_img_del, false);
        }
        // Action 0 handles a tap on the picture: pick in edit mode, preview otherwise.
        holder.getView(R.id.qul_img_img).setOnClickListener(new QualImgClickListener(
                this,
                item,
                holder,
                0
        ));
        // Action 1 clears the cell.
        holder.getView(R.id.qul_img_del).setOnClickListener(new QualImgClickListener(
                this,
                item,
                holder,
                1
        ));
    }

}
