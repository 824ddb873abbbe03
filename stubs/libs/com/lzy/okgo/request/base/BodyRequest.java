// Stand-in for the OkGo library (com.lzy.okgo): a request that sends a body (JSON, text, form or multipart).
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected String content;
    protected MediaType mediaType;
    protected boolean isMultipart;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        content = json;
        mediaType = HttpParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upJson(org.json.JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upJson(org.json.JSONArray jsonArray) {
        return upJson(jsonArray.toString());
    }

    public R upString(String string) {
        return upString(string, HttpParams.MEDIA_TYPE_PLAIN);
    }

    public R upString(String string, MediaType type) {
        content = string;
        mediaType = type;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    /** The body: the given JSON/text, else multipart when there are files, else a form of the params. */
    protected RequestBody generateRequestBody() {
        if (content != null) {
            return RequestBody.create(content, mediaType);
        }
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper wrapper : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), wrapper.fileName, RequestBody.create(wrapper.file, wrapper.contentType));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.add(e.getKey(), value);
            }
        }
        return builder.build();
    }

    @Override
    public okhttp3.Request generateRequest() {
        // With a JSON/text body the string params travel in the query, as nothing else carries them.
        okhttp3.Request.Builder builder = requestBuilder();
        // This stub always puts the params in the query for a JSON/text body, unlike OkGo, which
        // does so only after isSpliceUrl(true).
        if (content != null) {
            builder.url(urlWithParams());
        } else {
            builder.url(url);
        }
        return builder.post(generateRequestBody()).build();
    }
}
