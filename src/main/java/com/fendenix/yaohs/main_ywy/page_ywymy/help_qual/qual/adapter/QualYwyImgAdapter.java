/*
 * Binds a grid of qualification image cells, each showing either a remote image or an add icon,
 * and uploads a newly picked local image as soon as its cell is bound. A pick writes the local
 * path into the item's bd_url and rebinds the row. convert then sees the pending path and posts
 * the file. On the reply it clears bd_url, and on full success it first stores the returned
 * address in url, then rebinds again. The identity set uploading is the state shared by these
 * steps, and it keeps each item to one upload in flight across the repeated rebinds. Taps on the
 * image and delete views go to QualYwyImgClickListener.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.fendenix.yaohs.tools.ImageLoader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import marquee.MarqueeClickListener;
import toast.ToastUtils;

public final class QualYwyImgAdapter extends BaseQuickAdapter {
    /**
     * Tracks items whose upload is in flight. It compares by reference, so two items with equal
     * fields are still tracked apart. convert runs on every rebind, and without this set each
     * rebind while bd_url is set would post the file again.
     */
    private final Set<PictureYwyItem> uploading = Collections.newSetFromMap(new IdentityHashMap<PictureYwyItem, Boolean>());

    public QualYwyImgAdapter(ArrayList arrayList) {
        super(R.layout.item_qualification_grid, arrayList);
    }

    /**
     * Does nothing unless z is true. Otherwise it opens the gallery for exactly one image, three
     * per row, with a camera entry and portrait orientation, and compresses the pick through
     * LubanCompressEngine.
     */
    public static void openPicker(QualYwyImgAdapter qualYwyImgAdapter, BaseViewHolder baseViewHolder, PictureYwyItem pictureYwyItem, boolean z) {
        if (z) {
            PictureSelector.create((Context) qualYwyImgAdapter.mContext).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(true).setPermissionsInterceptListener(PermissionTools.selectorInterceptor()).setPermissionDeniedListener(PermissionTools.selectorDeniedInterceptor()).setImageEngine(ImageEngineProvider.getImageEngine()).setCompressEngine(new LubanCompressEngine()).setSandboxFileEngine(new MarqueeClickListener(8)).forResult(new OnResultCallbackListener<LocalMedia>() {
                // The picked file becomes the cell's pending local file; the rebind uploads it.
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    pictureYwyItem.bd_url = result.get(0).getAvailablePath();
                    // Payload false makes the adapter call convert for this row. Because bd_url is
                    // now set and the item is not yet in uploading, that bind starts the upload.
                    qualYwyImgAdapter.notifyItemChanged(baseViewHolder.getLayoutPosition(), false);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Gives QualYwyImgClickListener the adapter's context, which it uses to show the preview
     * popup.
     */
    public static Context getAdapterContext(QualYwyImgAdapter qualYwyImgAdapter) {
        return qualYwyImgAdapter.mContext;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        final PictureYwyItem pictureYwyItem = (PictureYwyItem) obj;
        baseViewHolder.addOnClickListener(R.id.qul_img_img, R.id.qul_img_del);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.qul_img_img);
        String str = pictureYwyItem.url;
        if (imageView != null) {
            // An empty url shows the add icon, whether it was never set or was cleared by delete.
            if (TextUtils.isEmpty(str)) {
                imageView.setImageResource(R.drawable.icon_qualification_add);
            } else {
                ImageLoader.buildRequest(Glide.with(imageView), ImageLoader.resolveImageSource(str)).into(imageView);
            }
        }
        // a local file waiting to be uploaded
        if (!TextUtils.isEmpty(pictureYwyItem.bd_url) && uploading.add(pictureYwyItem)) {
            // Reached only on the first bind after a pick: add returned true, so the item was not
            // yet uploading.
            LogUtils.e(pictureYwyItem.bd_url);
            // With true, setGone makes the loading view visible while the upload runs.
            baseViewHolder.setGone(R.id.qul_img_loading, true);
            HttpParams httpParams = new HttpParams();
            // The picked file is sent as a multipart part named image[], with type 4 alongside it.
            httpParams.put("image[]", new File(pictureYwyItem.bd_url));
            httpParams.put("type", "4", new boolean[0]);
            OKHttp.post(httpParams, "https://mall.store.example/api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                public void onError(Response<HttpRoot<List<String>>> response) {
                    // Order matters: the item leaves uploading and bd_url is cleared before the
                    // rebind. Otherwise convert would find a pending path on an item that is not
                    // in the set and post the file again. The cell falls back to its previous url.
                    uploading.remove(pictureYwyItem);
                    pictureYwyItem.bd_url = "";
                    QualYwyImgAdapter.this.notifyItemChanged(baseViewHolder.getLayoutPosition(), false);
                }

                @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                    // The server answered, but not with full success. Its message is shown and the
                    // pick is dropped, leaving url unchanged.
                    ToastUtils.show(response.body().message);
                    uploading.remove(pictureYwyItem);
                    pictureYwyItem.bd_url = "";
                    QualYwyImgAdapter.this.notifyItemChanged(baseViewHolder.getLayoutPosition(), false);
                }

                @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                    // Takes the first returned address as the cell's image. The reply's content
                    // list must hold at least one entry, or get(0) throws.
                    pictureYwyItem.url = response.body().content.get(0);
                    uploading.remove(pictureYwyItem);
                    pictureYwyItem.bd_url = "";
                    QualYwyImgAdapter.this.notifyItemChanged(baseViewHolder.getLayoutPosition(), false);
                }
            });
        } else {
            // In this branch bd_url is non-empty only while the item's upload is still in flight.
            // So the loading view stays visible across rebinds until a callback clears it.
            baseViewHolder.setGone(R.id.qul_img_loading, !TextUtils.isEmpty(pictureYwyItem.bd_url));
        }
        // The delete view shows only in edit mode with an image or a pending pick present. isEdit
        // false, or url and bd_url both empty, hides it.
        if (!pictureYwyItem.isEdit || (TextUtils.isEmpty(pictureYwyItem.url) && TextUtils.isEmpty(pictureYwyItem.bd_url))) {
            baseViewHolder.setGone(R.id.qul_img_del, false);
        } else {
            baseViewHolder.setGone(R.id.qul_img_del, true);
        }
        // A view holds one click listener, so these replace any set earlier on the same views.
        // Index 0 handles the image tap and 1 handles the delete tap.
        baseViewHolder.getView(R.id.qul_img_img).setOnClickListener(new QualYwyImgClickListener(this,pictureYwyItem,baseViewHolder,0));
        baseViewHolder.getView(R.id.qul_img_del).setOnClickListener(new QualYwyImgClickListener(this,pictureYwyItem,baseViewHolder,1));
    }
}
