package payapi;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Pay server calls of the bank SDK flow. Blocking: call it off the main thread.
 */
public final class PayUtils {
    private PayUtils() {
    }

    /**
     * Posts the form-encoded params to url and returns the answer's body; a failed connection
     * throws, an HTTP error status gives whatever body came back.
     */
    public static String execute(String url, String params) throws IOException {
        // A null params is sent as an empty body. params must already be form-encoded, because
        // nothing here encodes it.
        RequestBody body = RequestBody.create(params == null ? "" : params,
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"));
        Request request = new Request.Builder().url(url).post(body).build();
        // execute blocks until the answer arrives. try-with-resources closes the response, body
        // included.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            // A missing body reads as "".
            return response.body() == null ? "" : response.body().string();
        }
    }
}
