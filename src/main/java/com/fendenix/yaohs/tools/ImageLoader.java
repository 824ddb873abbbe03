/*
 * Glide entry points for loading images into ImageViews. Most loaders pass the URL through
 * resolveImageSource, which wraps signed links in a CacheKeyUrl so that changing signature
 * parameters do not split the cache. Most also build on buildRequest and then add their own
 * placeholder, error image, fixed size or transform. Each method handles an empty URL in its own
 * way: it may fall back to the configured default URL, set a local drawable, clear the view or do
 * nothing. Every method returns at once for a null ImageView. The methods after loadSize750 are
 * mostly one-line forwarders to the loaders above.
 */
package com.fendenix.yaohs.tools;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;

import session.UserSession;

public abstract class ImageLoader {

    /**
     * 把可能是「预签名地址」的 url 转成「去掉签名 query 的稳定缓存键」载体。
     * - url 为空，返回 null；没有 X-Amz-，原样返回 url。
     * - 有 X-Amz- (如 xxx.jpg?Bucket=...&X-Amz-...)：剥掉 X-Amz-* 参数后的地址做缓存键，
     *   请求仍走原 url。
     */
    public static Object resolveImageSource(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (!url.contains("X-Amz-")) return url;
        // A URL whose X-Amz- marker sits outside a query string is returned unchanged.
        int q = url.indexOf('?');
        if (q < 0) return url;
        String base = url.substring(0, q);
        StringBuilder kept = new StringBuilder();
        // Each &-separated pair is judged by its name only, so X-Amz- inside a value is kept.
        // Empty segments from "&&" are kept, while trailing empty segments are dropped by split.
        for (String p : url.substring(q + 1).split("&")) {
            int eq = p.indexOf('=');
            String k = eq < 0 ? p : p.substring(0, eq);
            if (k.startsWith("X-Amz-")) continue;
            if (kept.length() > 0) kept.append('&');
            kept.append(p);
        }
        // For example, x.jpg?Bucket=b&X-Amz-Date=1&X-Amz-Signature=s gives the key x.jpg?Bucket=b,
        // and x.jpg?X-Amz-Signature=s gives just x.jpg.
        String cacheKey = kept.length() == 0 ? base : base + "?" + kept;
        // Glide still requests the full signed url; only the cache key differs.
        return new CacheKeyUrl(url, cacheKey);
    }

    // ========== 内部通用构造 ==========
    /** 通用构造：PREFER_RGB_565 + diskCacheStrategy(RESOURCE) + dontAnimate。 */
    public static RequestBuilder buildRequest(RequestManager rm, Object spec) {
        // The raw RequestBuilder type is why callers cast back after placeholder, error or
        // override. RESOURCE writes only decoded results to disk, so each distinct size or
        // transform is cached separately and the source data is not.
        return rm.load(spec).format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
    }

    // ========== Glide 4.x 图片加载 ==========

    /** 加载资源图片（source 即 int res）。 */
    public static void loadResource(ImageView imageView, int resId) {
        if (imageView == null) return;
        buildRequest(Glide.with(imageView), resId).into(imageView);
    }

    /** 加载商品图片（使用默认图兜底）。 */
    public static void loadGoodsImage(ImageView imageView, String url) {
        if (imageView == null) return;
        // An empty url falls back to the configured default goods image URL. The local default
        // drawable is set directly only when that URL is empty too.
        if (TextUtils.isEmpty(url)) url = UserSession.getConfig().goods_default_imageurl;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_img_default);
        } else {
            ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                    .placeholder(R.drawable.icon_img_default))
                    .into(imageView);
        }
    }

    /** 加载商品图片（指定占位图和错误图）。 */
    public static void loadWithPlaceholderError(ImageView imageView, String url,
                                                int placeholderResId, int errorResId) {
        if (imageView == null) return;
        // Same fallback chain as loadGoodsImage, but when both URLs are empty the error image is
        // shown, not the placeholder.
        if (TextUtils.isEmpty(url)) url = UserSession.getConfig().goods_default_imageurl;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorResId);
        } else {
            ((RequestBuilder) ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                    .placeholder(placeholderResId))
                    .error(errorResId))
                    .into(imageView);
        }
    }

    /** 加载圆角广告图（15dp 圆角，无动画）。 */
    public static void loadRoundedBanner(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_default_banner_adv);
            return;
        }
        // The 15dp radius is converted to pixels using the application context, not the view's
        // context.
        buildRequest(Glide.with(imageView), resolveImageSource(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(MyApp.appContext, 15))))
                .into(imageView);
    }

    /** 加载广告图（使用默认占位图）。 */
    public static void loadBanner(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_default_banner_adv);
            return;
        }
        ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .placeholder(R.drawable.icon_default_banner_adv))
                .into(imageView);
    }

    /** 简化版：占位和错误图都用默认图。 */
    public static void loadImageDefault(ImageView imageView, String url) {
        loadWithPlaceholderError(imageView, url,
                R.drawable.icon_img_default, R.drawable.icon_img_default);
    }

    /** 以位图方式加载，按屏幕宽度限制解码尺寸（RGB565）。 */
    public static void loadDownsampledBitmap(ImageView imageView, String url) {
        if (imageView == null) return;
        final RequestManager rm = Glide.with(imageView);
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending request for this view and removes its current image.
            rm.clear(imageView);
            return;
        }
        // 宽取屏幕宽度（未知时 1080），高至少与宽相同，且总像素约 2000 万。
        int dw = DensityUtils.screenWidth > 0 ? DensityUtils.screenWidth : 1080;
        // With dw=1080, 20000000/1080 = 18518, so the limit is 1080x18518. With dw=5000 the
        // quotient of 4000 is below dw, so the height is raised to 5000.
        int dh = Math.max(dw, 20000000 / dw);
        // Built directly on asBitmap rather than through buildRequest, so dontAnimate is not
        // applied here.
        rm.asBitmap().load(resolveImageSource(url))
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(dw, dh)
                .into(imageView);
    }

    /** 加载商品图片（url 为空且无默认图时不做处理）。 */
    public static void loadGoodsImageQuiet(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) url = UserSession.getConfig().goods_default_imageurl;
        // With neither a url nor a default, the view keeps whatever image it already had.
        if (TextUtils.isEmpty(url)) return;
        ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .placeholder(R.drawable.icon_img_default))
                .into(imageView);
    }

    /** url 为空则 clear 不显示, 否则正常加载. */
    public static void loadOrClear(ImageView imageView, String url) {
        if (imageView == null) return;
        // Unlike loadResolved, the url is passed to Glide unchanged, so a signed URL's cache key
        // includes its signature parameters.
        if (TextUtils.isEmpty(url)) Glide.with(imageView).clear(imageView);
        else buildRequest(Glide.with(imageView), url).into(imageView);
    }

    /** 加载图片（缺省图 R.drawable.icon_ctempty）。 */
    public static void loadCtEmpty(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_ctempty);
            return;
        }
        ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .placeholder(R.drawable.icon_ctempty))
                .into(imageView);
    }

    /** 加载 URL 图片并固定 150px 正方形（url 为空使用 UserSession 默认规格图）。 */
    public static void loadThumbnail150(ImageView imageView, String url) {
        // The fixed 150x150 px target replaces the view's measured size when Glide picks a decode
        // size; loadThumbnail350 does the same at 350.
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) url = UserSession.getConfig().goods_default_imageurl;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_img_default);
            return;
        }
        ((RequestBuilder) ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .override(150)).placeholder(R.drawable.icon_img_default)).into(imageView);
    }

    /** 加载 URL 图片并固定 350px 正方形（url 为空使用 UserSession 默认规格图）。 */
    public static void loadThumbnail350(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) url = UserSession.getConfig().goods_default_imageurl;
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_img_default);
            return;
        }
        ((RequestBuilder) ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .override(350)).placeholder(R.drawable.icon_img_default)).into(imageView);
    }

    /** url 非空正常加载, 空则 clear 不显示. 解析预签名 URL：Glide.load(resolveImageSource(url)). */
    public static void loadResolved(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) Glide.with(imageView).clear(imageView);
        else buildRequest(Glide.with(imageView), resolveImageSource(url)).into(imageView);
    }

    /** 加载失败 fallback 为指定资源 ID, 占位同样使用该资源. */
    public static void loadWithErrorRes(ImageView imageView, String url, int errorRes) {
        // There is no empty-url check: an empty url becomes a null model from resolveImageSource,
        // and errorRes serves as both the placeholder and the error image.
        if (imageView == null) return;
        ((RequestBuilder) ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url))
                .error(errorRes)).placeholder(errorRes)).into(imageView);
    }

    /** 以 350px 尺寸解码加载图片 URL，url 为空则 clear. */
    public static void loadSize350(ImageView imageView, String url) {
        // Empty urls clear the view. Otherwise the image decodes for a fixed 350 px square target,
        // as loadSize750 does at 750.
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            return;
        }
        ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url)).override(350)).into(imageView);
    }

    /** 以 750px 尺寸解码加载图片 URL，url 为空则 clear. */
    public static void loadSize750(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            return;
        }
        ((RequestBuilder) buildRequest(Glide.with(imageView), resolveImageSource(url)).override(750)).into(imageView);
    }

    // ========== 其他调用处使用的名字 ==========

    /** 加载导航图标（本地资源）。 */
    public static void loadNavImage(ImageView imageView, int resId) {
        loadResource(imageView, resId);
    }

    /**
     * load, loadImage and bindDefault all forward to loadImageDefault.
     */
    public static void load(ImageView imageView, String url) {
        loadImageDefault(imageView, url);
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImageDefault(imageView, url);
    }

    public static void bindDefault(ImageView imageView, String url) {
        loadImageDefault(imageView, url);
    }

    public static void loadRecommendImage(ImageView imageView, String url) {
        loadGoodsImage(imageView, url);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderResId, int errorResId) {
        loadWithPlaceholderError(imageView, url, placeholderResId, errorResId);
    }

    /**
     * loadBackdrop and loadIcon both forward to loadResolved.
     */
    public static void loadBackdrop(ImageView imageView, String url) {
        loadResolved(imageView, url);
    }

    public static void loadIcon(ImageView imageView, String url) {
        loadResolved(imageView, url);
    }

    /**
     * loadBannerImage and loadAdImage both forward to loadBanner.
     */
    public static void loadBannerImage(ImageView imageView, String url) {
        loadBanner(imageView, url);
    }

    public static void loadAdImage(ImageView imageView, String url) {
        loadBanner(imageView, url);
    }

    /** 加载圆形裁剪的图片，url 为空则 clear. */
    public static void laodImgCy(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            return;
        }
        // The circle crop is applied on top of buildRequest's options.
        buildRequest(Glide.with(imageView), resolveImageSource(url))
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    public static Object resolveUrl(String url) {
        // Returns null, the url itself, or a CacheKeyUrl, exactly as resolveImageSource does.
        return resolveImageSource(url);
    }
}
