/*
 * A Glide URL whose network request goes to loadUrl while its cache lookups use the given key, so
 * differently signed links to one image can share cache entries.
 */
package com.fendenix.yaohs.tools;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 使用自定义缓存键的 GlideUrl：请求仍走原 URL。
 * 供带 X-Amz 签名参数的地址使用。
 */
public final class CacheKeyUrl extends GlideUrl {
    public final String cacheKey;

    public CacheKeyUrl(String loadUrl, String cacheKey) {
        super(loadUrl);
        this.cacheKey = cacheKey;
    }

    @Override public String getCacheKey() { return cacheKey; }
}
