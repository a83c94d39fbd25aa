/*
 * Serves posts, comments, likes and topics from State tables. Handlers select rows, then build
 * answers through dynamic, comment and topic. These attach the author's brief, the follow flag and
 * counts computed afresh from link tables and rows on each call. Deleting a post only sets its
 * status to 0, and feeds and likes keep to status 2. Deleting a comment removes it together with
 * its replies.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;
import server.ApiServer.Req;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Posts and questions (dynamics), comments, likes, topics and Q&A of the API server replacement (/anyong-user). */
final class CommunityApi {
    private final State st;

    CommunityApi(ApiServer s) {
        st = s.state;
        s.route("user/dynamic/addDynamic", r -> {
            int me = r.myId();
            String content = r.s("content");
            JSONArray images = r.list("imageList"), labels = r.list("labelList");
            if ((content == null || content.trim().isEmpty()) && images.isEmpty()) throw new Fail("400", "请输入内容");
            if (labels.isEmpty()) labels.add(1);
            st.add("dynamics", new JSONObject(true).fluentPut("userId", me).fluentPut("content", content).fluentPut("imageList", images)
                    .fluentPut("labelIds", labels).fluentPut("show", r.s("show") == null ? 1 : r.i("show")).fluentPut("type", r.i("type") == 2 ? 2 : 1)
                    .fluentPut("createTime", st.now()).fluentPut("status", 2).fluentPut("totalRewardAmount", 0).fluentPut("rewardLevel", 0));
            return true;
        });
        s.route("user/dynamic/getDynamicList", r -> {
            int author = r.i("userId") == 0 ? r.myId() : r.i("userId"), me = r.viewerId();
            return feed(r, d -> d.getIntValue("userId") == author && (d.getIntValue("show") == 1 || author == me), false);
        });
        s.route("user/dynamic/topic/getRecommendDynamic", r -> feed(r, d -> true, true));
        s.route("user/dynamic/topic/getLatestDynamic", r -> feed(r, d -> true, false));
        s.route("user/dynamic/getConcernDynamic", r -> {
            List<Integer> follows = st.from("follow", r.myId());
            return feed(r, d -> follows.contains(d.getInteger("userId")) && d.getIntValue("show") == 1, false);
        });
        s.route("user/dynamic/topic/detail/getRecommendDynamic", r -> feed(r, d -> d.getJSONArray("labelIds").contains(r.i("topicId")), true));
        s.route("user/dynamic/topic/detail/getLatestDynamic", r -> feed(r, d -> d.getJSONArray("labelIds").contains(r.i("topicId")), false));
        s.route("user/dynamic/getDetail", r -> {
            JSONObject d = st.get("dynamics", r.arg(0));
            return d == null ? null : dynamic(d, r.viewerId());
        });
        s.route("user/dynamic/delDynamic", r -> {
            JSONObject d = st.need("dynamics", r.arg(0));
            if (d.getIntValue("userId") != r.myId()) throw new Fail("400", "只能删除自己的动态");
            d.put("status", 0);
            return true;
        });
        s.route("user/dynamic/addDynamicKudos", r -> {
            int me = r.myId();
            JSONObject d = live(st.need("dynamics", r.need("id")));
            boolean changed = st.link("kudos", me, d.get("id"), r.i("type") != 2);
            if (changed && r.i("type") != 2 && d.getIntValue("userId") != me)
                st.notice(d.getIntValue("userId"), "interactive", 3, r.me().getString("nickname") + " 赞了你的动态",
                        new JSONObject().fluentPut("userId", me).fluentPut("dynamicId", d.get("id")));
            return changed;
        });
        s.route("user/dynamic/getLabelList", r -> st.cat.get("labels"));

        s.route("user/dynamicComment/getOneLevelCommentList", r -> {
            int dyn = r.i("dynamicId"), me = r.viewerId();
            List<JSONObject> top = st.rows("comments", c -> c.getIntValue("dynamicId") == dyn && c.getIntValue("parentId") == 0);
            // Top-level comments go from highest reward level to lowest. Each carries at most two
            // replies, taken after replies() has reversed the row order.
            top.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("rewardLevel")));
            List<JSONObject> list = top.stream().map(c -> comment(c, me).fluentPut("commentList", replies(c).stream().limit(2).map(x -> comment(x, me))
                    .collect(Collectors.toList()))).collect(Collectors.toList());
            return State.page(list, r.i("id"), "id").fluentPut("rewardLevel", 0);
        });
        s.route("user/dynamicComment/getOneLeveCommentDetail", r -> {
            JSONObject c = st.get("comments", r.arg(0));
            return c == null ? null : comment(c, r.viewerId());
        });
        s.route("user/dynamicComment/getTwoLevelCommentList", r -> State.page(replies(st.need("comments", r.need("commentId"))).stream()
                .map(x -> comment(x, r.viewerId())).collect(Collectors.toList()), r.i("id"), "id"));
        s.route("user/dynamicComment/addDynamicComment", r -> {
            JSONObject me = r.me(), d = live(st.need("dynamics", r.need("dynamicId")));
            String content = r.need("content");
            int myId = me.getIntValue("userId"), type = r.i("type"), parent = 0, receiver = 0, notify = d.getIntValue("userId");
            if (type == 1 || type == 2) {
                JSONObject c = st.need("comments", r.need("commentId"));
                // Type 1 hangs the new reply under the comment itself. Type 2, a reply to a reply,
                // goes under that comment's parent, so threads keep two levels, and the receiver
                // names the person answered.
                parent = type == 1 ? c.getIntValue("id") : c.getIntValue("parentId");
                receiver = type == 2 ? c.getIntValue("userId") : 0;
                notify = c.getIntValue("userId");
            }
            JSONObject c = st.add("comments", new JSONObject(true).fluentPut("dynamicId", d.get("id")).fluentPut("userId", myId).fluentPut("content", content)
                    .fluentPut("createTime", st.now()).fluentPut("status", 2).fluentPut("parentId", parent).fluentPut("receiverUserId", receiver == 0 ? null : receiver)
                    .fluentPut("totalRewardAmount", 0).fluentPut("rewardLevel", 0));
            if (notify != myId)
                st.notice(notify, "interactive", parent == 0 ? 8 : 9, me.getString("nickname") + (parent == 0 ? " 评论了你的动态：" : " 回复了你：") + content,
                        new JSONObject().fluentPut("userId", myId).fluentPut("dynamicId", d.get("id")).fluentPut("commentId", parent == 0 ? c.get("id") : parent));
            return true;
        });
        s.route("user/dynamicComment/delComment", r -> {
            JSONObject c = st.need("comments", r.arg(0));
            int me = r.myId();
            if (c.getIntValue("userId") != me && st.need("dynamics", c.get("dynamicId")).getIntValue("userId") != me)
                throw new Fail("400", "只能删除自己的评论");
            st.table("comments").values().removeIf(x -> x == c || x.getIntValue("parentId") == c.getIntValue("id"));
            return true;
        });
        s.route("user/dynamicComment/addCommentKudos", r -> {
            int me = r.myId();
            JSONObject c = st.need("comments", r.need("commentId"));
            boolean changed = st.link("ckudos", me, c.get("id"), r.i("type") != 2);
            if (changed && r.i("type") != 2 && c.getIntValue("userId") != me)
                st.notice(c.getIntValue("userId"), "interactive", 4, r.me().getString("nickname") + " 赞了你的评论",
                        new JSONObject().fluentPut("userId", me).fluentPut("dynamicId", c.get("dynamicId")).fluentPut("commentId", thread(c)));
            return changed;
        });

        s.route("user/topic/getHomeRecommendData", r -> topics(r.viewerId()).stream().limit(3)
                .map(t -> new JSONObject().fluentPut("id", t.get("id")).fluentPut("title", t.get("title")).fluentPut("topicImg", t.get("topicImg")))
                .collect(Collectors.toList()));
        s.route("user/topic/getInnerRecommendList", r -> State.page(topics(r.viewerId()), r.i("id"), "id").fluentPut("type", 0));
        s.route("user/topic/getDetail", r -> {
            JSONObject t = st.item("topics", r.arg(0));
            return t == null ? null : topic(t, r.viewerId());
        });
        s.route("user/topic/addTopicConcern", r -> {
            if (st.item("topics", r.need("id")) == null) throw new Fail("404", "话题不存在");
            return st.link("topic", r.myId(), r.i("id"), r.i("type") != 2);
        });
        s.route("user/topic/getUserTopicConcernList", r -> {
            int me = r.myId();
            return State.page(st.from("topic", me).stream().map(id -> topic(st.item("topics", id), me)).collect(Collectors.toList()), r.i("id"), "id").fluentPut("type", 0);
        });
        s.route("user/dialogue/getDialogueList", r -> State.page(dialogues(st, r.i("userId") == 0 ? r.myId() : r.i("userId")), r.i("id"), "id"));
    }

    private static JSONObject live(JSONObject d) {
        if (d.getIntValue("status") != 2) throw new Fail("400", "该条动态已被删除");
        return d;
    }

    /**
     * Popularity is likes plus twice the comments plus the reward total. For example, 3 likes, 2
     * comments and a reward of 5 give 3+4+5=12. Popular feeds sort on this score from high to low,
     * and ties keep their order from rows because List.sort is stable.
     */
    private int score(JSONObject d) {
        return st.to("kudos", d.get("id")).size() + 2 * st.count("comments", c -> c.getIntValue("dynamicId") == d.getIntValue("id")) + d.getIntValue("totalRewardAmount");
    }

    /** DynamicListBean {id, list} of published dynamics matching p, newest (or most popular) first. */
    private JSONObject feed(Req r, Predicate<JSONObject> p, boolean popular) {
        List<JSONObject> l = st.rows("dynamics", d -> d.getIntValue("status") == 2 && p.test(d));
        if (popular) l.sort(Comparator.comparingInt(d -> -score(d)));
        int me = r.viewerId();
        return State.page(l.stream().map(d -> dynamic(d, me)).collect(Collectors.toList()), r.i("id"), "id");
    }

    private JSONObject author(JSONObject o, int viewer) {
        JSONObject v = State.copy(o);
        JSONObject a = st.brief(o.get("userId"));
        v.putAll(State.copy(a, "userType"));
        return v.fluentPut("concern", st.has("follow", viewer, o.get("userId"))).fluentPut("rewardStatus", a.getIntValue("userType") != 1);
    }

    private JSONObject dynamic(JSONObject d, int viewer) {
        JSONArray labels = new JSONArray();
        for (Object id : d.getJSONArray("labelIds")) {
            JSONObject l = st.item("labels", id);
            if (l != null) labels.add(l.get("name"));
        }
        return author(d, viewer).fluentPut("labelList", labels).fluentPut("kudosCount", st.to("kudos", d.get("id")).size())
                .fluentPut("kudos", st.has("kudos", viewer, d.get("id"))).fluentPut("commentCount", st.count("comments", c -> c.getIntValue("dynamicId") == d.getIntValue("id")));
    }

    private List<JSONObject> replies(JSONObject c) {
        List<JSONObject> l = st.rows("comments", x -> x.getIntValue("parentId") == c.getIntValue("id"));
        Collections.reverse(l);
        return l;
    }

    private static int thread(JSONObject c) { return c.getIntValue("parentId") == 0 ? c.getIntValue("id") : c.getIntValue("parentId"); }

    private JSONObject comment(JSONObject c, int viewer) {
        JSONObject v = author(c, viewer).fluentPut("kudosCount", st.to("ckudos", c.get("id")).size()).fluentPut("kudos", st.has("ckudos", viewer, c.get("id")))
                .fluentPut("commentaryCount", replies(c).size());
        if (c.get("receiverUserId") != null) v.put("receiverNickname", st.brief(c.get("receiverUserId")).get("nickname"));
        return v;
    }

    private List<JSONObject> topics(int viewer) {
        List<JSONObject> l = st.items("topics").stream().map(t -> topic(t, viewer)).collect(Collectors.toList());
        l.sort(Comparator.comparingInt(t -> -(t.getIntValue("focusNumber") + t.getIntValue("dynamicNumber"))));
        return l;
    }

    private JSONObject topic(JSONObject t, int viewer) {
        int id = t.getIntValue("id");
        return State.copy(t).fluentPut("topicId", id).fluentPut("focusNumber", st.to("topic", id).size())
                .fluentPut("dynamicNumber", st.count("dynamics", d -> d.getIntValue("status") == 2 && d.getJSONArray("labelIds").contains(id)))
                .fluentPut("concern", st.has("topic", viewer, id)).fluentPut("select", st.has("topic", viewer, id));
    }

    /** A user's answers: their top-level comments on published questions, newest first. */
    static List<JSONObject> dialogues(State st, int uid) {
        return st.rows("comments", c -> c.getIntValue("userId") == uid && c.getIntValue("parentId") == 0).stream().filter(c -> {
            JSONObject d = st.get("dynamics", c.get("dynamicId"));
            return d != null && d.getIntValue("type") == 2 && d.getIntValue("status") == 2;
        }).map(c -> new JSONObject(true).fluentPut("content", st.get("dynamics", c.get("dynamicId")).get("content")).fluentPut("replyContent", c.get("content"))
                .fluentPut("dynamicId", c.get("dynamicId")).fluentPut("commentId", c.get("id"))).collect(Collectors.toList());
    }
}
