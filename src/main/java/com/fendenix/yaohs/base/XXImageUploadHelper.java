/*
 * Uploads local image files through PublicHttp.getImgUrlList and returns remote URLs to a
 * callback. Paths that start with "http" are treated as already uploaded and passed through; only
 * the rest go into one multipart request as image[] with a type field. uploadSingle sends one
 * request for a whole list, and uploadSingleImage wraps one path into a list for it.
 * uploadMultipleParallel starts one request per group without waiting, then reports once every
 * group has a result, or on the first failure. Results arrive through the listener interfaces,
 * possibly before the call returns when nothing needs uploading.
 */
package com.fendenix.yaohs.base;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片上传工具类
 * <p>
 * 支持单张图片上传、多组图片并行上传
 * 例如：sku0、sku1、sku2 三组同时上传，互不等待
 * </p>
 * <p>
 * 使用示例：
 * <pre>
 * // 单张图片上传
 * XXImageUploadHelper.uploadSingle(urlList, new XXImageUploadHelper.OnDanUploadListener() {
 *     {@literal @}Override
 *     public void onFinish(List&lt;String&gt; urls) {
 *         // urls 单个图片的URL列表
 *     }
 *     {@literal @}Override
 *     public void onError(int index) {}
 * });
 *
 * // 多组并发上传
 * List&lt;List&lt;String&gt;&gt; allImages = new ArrayList&lt;&gt;();
 * List&lt;String&gt; sku0 = new ArrayList&lt;&gt;();
 * sku0.add("path/to/sku0/1.jpg");
 * sku0.add("path/to/sku0/2.jpg");
 * allImages.add(sku0);
 * allImages.add(sku1);
 * allImages.add(sku2);
 * XXImageUploadHelper.uploadMultipleParallel(allImages, new XXImageUploadHelper.OnUploadListener() {
 *     {@literal @}Override
 *     public void onFinish(List&lt;List&lt;String&gt;&gt; result) {
 *         // result.get(0) = sku0的URL列表
 *         // result.get(1) = sku1的URL列表
 *         // result.get(2) = sku2的URL列表
 *     }
 *     {@literal @}Override
 *     public void onError(int index) {
 *         // 某组上传失败，index表示第几组
 *     }
 * });
 * </pre>
 * </p>
 */
public class XXImageUploadHelper {

    /**
     * 单图上传回调接口
     */
    public interface OnDanUploadListener {
        /**
         * 上传完成
         * @param urls 图片URL列表
         */
        void onFinish(List<String> urls);

        /**
         * 上传失败
         * @param code 错误码
         */
        void onError(int code);
    }

    /**
     * 多组图片上传回调接口
     */
    public interface OnUploadListener {
        /**
         * 图片上传完成
         * @param imgUrlsList 图片URL列表的集合，每组一个List
         */
        void onFinish(List<List<String>> imgUrlsList);

        /**
         * 图片上传失败
         * @param code 失败组的序号
         */
        void onError(int code);
    }


    /**
     * 单张图片上传
     *
     * @param imagePaths 图片路径列表（可传空列表，返回空List）
     * @param listener   上传回调
     */
    public static void uploadSingle(List<String> imagePaths, OnDanUploadListener listener) {
        uploadSingle(imagePaths, 0, listener);
    }

    /**
     * 单张图片上传（带类型）
     *
     * @param imagePaths 图片路径列表
     * @param type       上传类型
     * @param listener   上传回调
     */
    public static void uploadSingle(List<String> imagePaths, int type, OnDanUploadListener listener) {
        // Empty input completes at once with Collections.emptyList(), which is immutable, so the
        // listener must not add to it.
        if (imagePaths == null || imagePaths.isEmpty()) {
            listener.onFinish(Collections.emptyList());
            return;
        }

        // 先将已经是URL的图片单独存储
        ArrayList<String> urls = new ArrayList<>();

        // 收集需要上传的本地文件
        ArrayList<String> needUploadPaths = new ArrayList<>();
        for (String path : imagePaths) {
            if (path.startsWith("http")) {
                urls.add(path);
            } else {
                needUploadPaths.add(path);
            }
        }

        if (needUploadPaths.isEmpty()) {
            // 所有图片都已是URL，直接返回
            listener.onFinish(urls);
            return;
        }

        // 转换需要上传的文件
        ArrayList<File> files = new ArrayList<>();
        for (String path : needUploadPaths) {
            files.add(new File(path));
        }

        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("image[]", files);

        PublicHttp.getInstance().getImgUrlList(params, new OnAppListener.OnHttpListener() {
            // Per-request flag: once a failure code arrives, every later callback on this listener
            // is ignored.
            private boolean hasError = false;
            @Override
            public void onCallback(int code, Object... args) {
                if (hasError) return;

                switch (code) {
                    // Code 20 is handled as success, with args[0] as the list of new URLs, and 32
                    // as failure; any other code is ignored, so neither onFinish nor onError fires
                    // for it.
                    case 20:
                        // 上传成功，获取新图片的URLs
                        List<String> newUrls = (List<String>) args[0];
                        urls.addAll(newUrls);
                        listener.onFinish(urls);
                        break;
                    case 32:
                        // 上传失败
                        hasError = true;
                        if (listener != null) {
                            listener.onError(0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 多组图片并行上传
     *
     * @param imageGroups 二维图片路径列表，每组一个子列表，组与组之间并行上传
     * @param listener    上传回调
     */
    public static void uploadMultipleParallel(List<List<String>> imageGroups, OnUploadListener listener) {
        if (imageGroups == null || imageGroups.isEmpty()) {
            listener.onFinish(new ArrayList<>());
            return;
        }

        // Slots are pre-filled with null up to the group count, so results.set(index, ...) works
        // in whatever order responses arrive and result i always matches group i.
        final int total = imageGroups.size();
        final ArrayList<List<String>> results = new ArrayList<>(Collections.nCopies(total, null));
        // One-element arrays let the anonymous callbacks update the shared counter and failure
        // flag, since captured locals must be effectively final. completedCount counts groups that
        // have a final result, and onFinish fires only when it reaches total.
        final int[] completedCount = {0};
        final boolean[] hasError = {false};

        for (int i = 0; i < imageGroups.size(); i++) {
            final int index = i;
            List<String> imagePaths = imageGroups.get(i);
            // A null group counts as done with an empty list. Groups finished here, without a
            // request, are counted at once, so if no group needs uploading, onFinish runs inside
            // this loop before the method returns.
            if (imagePaths == null) {
                results.set(i, new ArrayList<>());
                if (++completedCount[0] == total && !hasError[0]) {
                    listener.onFinish(results);
                }
                continue;
            }

            // 收集需要上传的本地文件，已上传到URL的可以直接使用
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> needUploadPaths = new ArrayList<>();
            for (String path : imagePaths) {
                if (path.startsWith("http")) {
                    urls.add(path);
                } else {
                    needUploadPaths.add(path);
                }
            }

            if (needUploadPaths.isEmpty()) {
                // 这一组所有图片都已是URL，直接完成
                results.set(i, urls);
                if (++completedCount[0] == total && !hasError[0]) {
                    listener.onFinish(results);
                }
                continue;
            }

            // 转换需要上传的文件
            ArrayList<File> files = new ArrayList<>();
            for (String path : needUploadPaths) {
                files.add(new File(path));
            }

            HttpParams params = new HttpParams();
            // Grouped uploads always send type 0, unlike uploadSingle, which takes the type as a
            // parameter.
            params.put("type", 0);
            params.put("image[]", files);

            PublicHttp.getInstance().getImgUrlList(params, new OnAppListener.OnHttpListener() {
                @Override
                public void onCallback(int code, Object... args) {
                    // After any group fails, later responses from every group are dropped, so
                    // onFinish cannot follow onError and onError is reported only for the first
                    // failing group. Example: with three groups, if group 1 fails first,
                    // onError(1) fires and the responses for groups 0 and 2 are ignored.
                    if (hasError[0]) return;

                    switch (code) {
                        case 20:
                            // 上传成功，获取新图片的URLs
                            List<String> newUrls = (List<String>) args[0];
                            urls.addAll(newUrls);
                            results.set(index, urls);

                            // 检查是否全部完成
                            if (++completedCount[0] == total) {
                                listener.onFinish(results);
                            }
                            break;
                        case 32:
                            // 上传失败
                            hasError[0] = true;
                            if (listener != null) {
                                listener.onError(index);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * 单张图片上传（单个路径）
     *
     * @param imagePath 单个图片路径
     * @param listener  上传回调
     */
    public static void uploadSingleImage(String imagePath, OnDanUploadListener listener) {
        uploadSingleImage(imagePath, 0, listener);
    }

    /**
     * 单张图片上传（单个路径，带类型）
     *
     * @param imagePath 单个图片路径
     * @param type      上传类型
     * @param listener  上传回调
     */
    public static void uploadSingleImage(String imagePath, int type, OnDanUploadListener listener) {
        // A null or empty path finishes at once with an empty list; otherwise the path becomes a
        // one-element list for uploadSingle, so an http path comes back unchanged.
        if (imagePath == null || imagePath.isEmpty()) {
            listener.onFinish(Collections.emptyList());
            return;
        }
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(imagePath);
        uploadSingle(imagePaths, type, listener);
    }
}
