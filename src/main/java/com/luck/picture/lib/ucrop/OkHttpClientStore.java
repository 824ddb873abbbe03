/*
 * Holds one shared OkHttpClient for this package, built lazily unless a caller sets one first.
 */
package com.luck.picture.lib.ucrop;

import okhttp3.OkHttpClient;

public class OkHttpClientStore {

    public static final OkHttpClientStore INSTANCE = new OkHttpClientStore();

    private OkHttpClient client;

    private OkHttpClientStore() {
    }

    public OkHttpClient getClient() {
        // After setClient(null), the next call builds a fresh default client.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void setClient(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

}
