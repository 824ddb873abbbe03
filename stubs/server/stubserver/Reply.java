/*
 * Part of the stand-in for the app's own server: the app's envelope HttpRoot
 * {"code":int,"message":String,"content":T}; code 200 is success. Also the paged content shape
 * that the app's page beans read (XPageList, XPageData, PageList, PageResult, PageData).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

public final class Reply {
    public final int code;
    public final String message;
    public final Object content;

    private Reply(int code, String message, Object content) {
        this.code = code;
        this.message = message;
        this.content = content;
    }

    public static Reply ok(Object content) {
        return new Reply(200, "success", content);
    }

    public static Reply ok(Object content, String message) {
        return new Reply(200, message, content);
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    /** A failure that carries content (what the app reads to go on, e.g. whom to bind). */
    public static Reply fail(int code, String message, Object content) {
        return new Reply(code, message, content);
    }

    /** Thrown by a handler to answer with a failure at once. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Fail(Reply reply) {
            super(reply.message, null, false, false);
            this.reply = reply;
        }
    }

    public static Fail error(int code, String message) {
        return new Fail(fail(code, message));
    }

    /** The envelope as JSON text (shared objects written out in full, never as "$ref"). */
    String text() {
        return JSON.toJSONString(toJson(), SerializerFeature.DisableCircularReferenceDetect);
    }

    JSONObject toJson() {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", message);
        if (content != null) o.put("content", content);
        return o;
    }

    /**
     * One page of items, under every name the app's page beans use: list / data, pageNumber /
     * current_page, pageSize / per_page, totalPage / last_page, totalRecords / total. The page is
     * read from pageNumber, page or current_page (from 1), its size from pageSize, per_page or
     * limit (default 20).
     */
    public static JSONObject page(List<?> all, Req r) {
        int page = Math.max(1, r.integer("pageNumber", r.integer("page", r.integer("current_page", 1))));
        int size = r.integer("pageSize", r.integer("per_page", r.integer("limit", 20)));
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<Object> items = new ArrayList<>(all.subList(from, to));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JSONObject o = new JSONObject();
        o.put("list", items);
        o.put("data", items);
        o.put("pageNumber", page);
        o.put("current_page", page);
        o.put("pageSize", size);
        o.put("per_page", size);
        o.put("totalPage", pages);
        o.put("last_page", pages);
        o.put("totalRecords", all.size());
        o.put("total", all.size());
        return o;
    }
}
