/*
 * Gives Html.fromHtml an empty BitmapHolderDrawable for each image and starts a Glide bitmap load
 * into a BitmapShareTarget that holds this getter and that drawable. textView must be set first,
 * because the request uses its context.
 */
package com.fendenix.yaohs.tools;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.main.page_home.live_2026.BitmapShareTarget;

/**
 * 当富文本里含 <img> 时：
 * 通过 Glide 异步拉取位图，完成后回填到 BitmapHolderDrawable。
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    /** 显示富文本的目标 TextView */
    public TextView textView;

    @Override
    public Drawable getDrawable(String source) {
        BitmapHolderDrawable drawable = new BitmapHolderDrawable();
        Glide.with(textView.getContext()).asBitmap().load(ImageLoader.resolveImageSource(source))
                .into(new BitmapShareTarget(this, 1, drawable));
        return drawable;
    }
}
