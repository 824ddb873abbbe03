/*
 * Part of the stand-in for the app's own server: the mine tab's screens (delivery address,
 * system messages and their read marks, feedback).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("user/message/systemMessage", MineApi::systemMessages);     // PageResult<NoticeData>
        r.on("user/message/readSystemMessage", MineApi::readSystemMessage);
        r.on("user/info/addFeedback", MineApi::addFeedback);             // FeedPost in, String out
    }

    /** PageResult&lt;NoticeData&gt;: the user's system messages, newest first; 200950 when none. */
    static Object systemMessages(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") != u.id || !"system".equals(m.getString("kind"))) continue;
            JSONObject n = new JSONObject();
            n.put("id", m.getIntValue("id"));
            n.put("title", m.getString("title"));
            n.put("content", m.getString("content"));
            n.put("creatTime", m.getString("time"));
            n.put("read", m.getBooleanValue("read") ? 1 : 0);
            n.put("readType", 1);
            n.put("type", 1);
            n.put("targetType", 0);
            n.put("displayLabel", 0);
            n.put("picture", "");
            n.put("url", "");
            list.add(0, n);
        }
        if (list.isEmpty()) return Reply.fail(200950, "暂无消息");
        return Reply.page(list, q);
    }

    static Object readSystemMessage(Req q) {
        StubState.User u = q.needUser();
        int id = q.integer("id", 0);
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") == u.id && m.getIntValue("id") == id) {
                m.put("read", true);
                return Reply.ok("", "已读");
            }
        }
        return Reply.fail(400, "消息不存在");
    }

    /** Records the user's feedback as a feedback message of his. */
    static Object addFeedback(Req q) {
        StubState.User u = q.needUser();
        String content = q.str("content");
        if (content.isEmpty()) return Reply.fail(400, "请输入反馈内容");
        int id = 1;
        for (Object x : q.state.messages) id = Math.max(id, ((JSONObject) x).getIntValue("id") + 1);
        JSONObject m = new JSONObject();
        m.put("id", id);
        m.put("user", u.id);
        m.put("kind", "feedback");
        m.put("type", q.integer("type", 0));
        m.put("mobile", q.str("mobile"));
        m.put("title", content);
        m.put("content", content);
        Object pics = q.params.get("picture");
        m.put("picture", pics instanceof JSONArray ? pics : new JSONArray());
        m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("read", true);
        q.state.messages.add(m);
        return Reply.ok("", "反馈成功");
    }
}
