/*
 * Full-screen image viewer popup fed one URL or a list of URLs as its first data item.
 * iniCreateData normalises the input into the sources list and enables the overlay mask. initView
 * then shows a single source in the zoomable PhotoView, or stacks several in a scrolling column of
 * plain ImageViews. Every image loads through ImageLoader.loadDownsampledBitmap. Taps on the
 * photo, on any list image and on the back view go to listeners that receive this popup.
 */
package com.fendenix.yaohs.module.goods.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.ImageLoader;
import com.luck.picture.lib.photoview.PhotoView;

import listener.PhotoTapListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import popup.ImageFdClickListener;

public class ImageFdPop extends BaseXPopup {

    public LinearLayout backView;
    public PhotoView photoView;
    public LinearLayout listLayout;
    public View scrollView;

    public ArrayList sources;

    public ImageFdPop(Context context, int theme, Object... data) {
        super(context, theme, data);
    }

    @Override
    public final void iniCreateData(Object... params) {
        super.iniCreateData(params);

        sources = new ArrayList();

        // Null params, an empty array or a first item that is neither String nor List leave
        // sources empty. Then neither branch in initView runs, and both views keep their layout
        // visibility.
        if (params != null && params.length > 0) {
            Object data = params[0];
            if (data instanceof String) {
                sources.add((String) data);
            } else if (data instanceof List) {
                // List elements are later cast to String, so any other element type throws
                // ClassCastException in initView.
                sources.addAll((List) data);
            }
        }

        setOverlayMask(true);
    }

    @Override
    public final void initView() {
        super.initView();
        backView = findViewById(R.id.fd_back);
        photoView = findViewById(R.id.fd_img);
        scrollView = (View) findViewById(R.id.fd_scroll);
        listLayout = findViewById(R.id.fd_list_lyout);

        // A single image opens in the zoomable view, several are stacked in a scroll list
        if (sources != null && sources.size() == 1) {
            photoView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            ImageLoader.loadDownsampledBitmap(photoView, (String) sources.get(0));
            photoView.setOnPhotoTapListener(new PhotoTapListener(this, 16));
        } else if (sources != null && sources.size() > 1) {
            photoView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Clearing old rows first keeps a repeated initView from duplicating images.
            listLayout.removeAllViews();
            Iterator iterator = sources.iterator();

            while (iterator.hasNext()) {
                String url = (String) iterator.next();
                ImageView iv = new ImageView(getContext());
                // -1 and -2 mean match parent and wrap content: each image spans the width. With
                // adjustViewBounds, its height follows the image's proportions.
                iv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                listLayout.addView(iv);
                ImageLoader.loadDownsampledBitmap(iv, url);
                // Every list image uses code 0, the back view uses 1, and the single photo uses
                // PhotoTapListener with 16.
                iv.setOnClickListener(new ImageFdClickListener(this, 0));
            }
        }

        backView.setOnClickListener(new ImageFdClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_image_fd;
    }
}
