/*
 * Routes Glide's network image loads through the app's OkGo OkHttp client. install replaces
 * Glide's GlideUrl-to-InputStream loader with a factory that builds Loader. Loader accepts every
 * GlideUrl and keys it by its URL string. Fetcher runs a blocking call on that client and hands
 * the body stream to Glide. It closes the response when Glide calls cleanup, and cancels the call
 * when Glide cancels.
 */
package com.fendenix.yaohs.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The host's part for pictures: the app's hosts don't resolve here, and Glide fetches with its
 * own connection, so pictures are fetched through the app's OkHttp client, whose stand-in setting
 * sends the app's hosts to the server stand-in (as a device's network would reach them).
 */
public final class HostImages {
    private HostImages() {
    }

    /**
     * Must run before the images load, since only later requests use the new loader; replace also
     * drops any loaders registered earlier for this pair of types.
     */
    public static void install(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                        return new Loader();
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    private static final class Loader implements ModelLoader<GlideUrl, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
            // The cache key is the URL string, so two GlideUrls with the same string share one
            // cache entry.
            return new LoadData<>(new ObjectKey(url.toStringUrl()), new Fetcher(url));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // True for every URL, so this loader takes every GlideUrl load.
            return true;
        }
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        /**
         * volatile so that cancel, which may run on another thread, sees the call that loadData
         * created.
         */
        private volatile Call call;
        private Response response;

        Fetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            call = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url.toStringUrl()).build());
            try {
                // execute blocks the thread Glide runs loadData on until the response arrives.
                response = call.execute();
                // A non-2xx code or a missing body fails with the code and URL; response stays
                // set, so cleanup still closes it.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onLoadFailed(new IOException("HTTP " + response.code() + " " + url));
                    return;
                }
                // The stream is handed over open and is closed only through response.close in
                // cleanup.
                callback.onDataReady(response.body().byteStream());
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // response is null when execute threw or loadData never ran.
            if (response != null) {
                response.close();
            }
        }

        @Override
        public void cancel() {
            // Copied to a local so the null check and the cancel use the same call.
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came from the network, which its cache strategies take
            // into account.
            return DataSource.REMOTE;
        }
    }
}
