package server;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Sleep audio and series, hypnosis audio, mind radio and psychological tests from the catalogue, with play and test counters (/anyong-user). */
final class ContentApi {
    private final State st;

    ContentApi(ApiServer s) {
        st = s.state;
        s.route("user/sleepPeacefully/getHomeRecommendData", r -> sleep(r.arg(0)));
        s.route("user/sleepPeacefully/getInnerRecommendList", r -> State.page(sleep(r.i("audioType")), r.i("id"), "nextId").fluentPut("nextType", 0));
        s.route("user/sleepPeacefully/getSeriesDetail", r -> State.copy(series(r.arg(0)), "children"));
        s.route("user/sleepPeacefully/getSeriesChildList", r -> {
            int from = r.i("id");
            return State.page(State.list(series(r.arg(0)).getJSONArray("children")), from, "nextId").fluentPut("prevId", from > 0 ? from : null);
        });
        s.route("user/sleepPeacefully/getPrevSeriesChildList", r -> {
            List<JSONObject> all = State.list(series(r.arg(0)).getJSONArray("children"));
            int to = Math.min(r.i("id"), all.size()), from = Math.max(0, to - State.PAGE);
            return new JSONObject(true).fluentPut("list", all.subList(from, to)).fluentPut("prevId", from > 0 ? from : null)
                    .fluentPut("nextId", to + State.PAGE < all.size() ? to + State.PAGE : null);
        });
        s.route("user/sleepPeacefully/getSinglePlayDetail", r -> {
            JSONObject a = find(r.arg(0));
            return a == null ? null : State.copy(a, "children");
        });
        s.route("user/sleepPeacefully/onClickPlaySeries", r -> {
            JSONObject series = series(r.need("id"));
            play(series);
            for (JSONObject c : State.list(series.getJSONArray("children"))) if (c.getIntValue("id") == r.i("cid")) play(c);
            return true;
        });
        for (String[] k : new String[][]{{"hypnoticAudio", "hypnotic", "onClickPlayHypnoticAudio"}, {"mindRadio", "radio", "onClickPlayMindRadio"}}) {
            s.route("user/" + k[0] + "/getInnerRecommendList", r -> State.page(st.items(k[1]), r.i("id"), "nextId").fluentPut("nextRecommendType", 0));
            s.route("user/" + k[0] + "/" + k[2], r -> {
                JSONObject a = st.item(k[1], r.arg(0));
                if (a == null) throw new Fail("404", "音频不存在");
                play(a);
                return true;
            });
        }
        // The home-recommended items (recommendType 1) lead the inner lists, whose screens show only types 2 and 3.
        s.route("user/hypnoticAudio/getHomeRecommendData", r -> home("hypnotic"));
        s.route("user/mindRadio/getHomeRecommendData", r -> {
            List<JSONObject> all = home("radio");
            return new JSONObject().fluentPut("largePictureRecommendList", all.subList(0, 1)).fluentPut("homeRecommendList", all.subList(1, all.size()));
        });
        s.route("user/psychometricTest/getHomeRecommendData", r -> st.items("tests"));
        s.route("user/psychometricTest/getInnerRecommendList", r -> State.page(st.items("tests"), r.i("id"), "nextId").fluentPut("nextRecommendType", 0));
        s.route("user/psychometricTest/getUserHistoryTestList", r -> State.page(st.from("tested", r.myId()).stream().map(id -> st.item("tests", id))
                .collect(Collectors.toList()), r.i("id"), "nextId").fluentPut("nextRecommendType", 0));
        s.route("user/psychometricTest/addPsychometricTest", r -> {
            JSONObject t = st.item("tests", r.arg(0));
            if (t == null) throw new Fail("404", "测试不存在");
            int me = r.myId();
            st.link("tested", me, t.get("id"), false);
            st.link("tested", me, t.get("id"), true);
            t.put("testCount", t.getIntValue("testCount") + 1);
            return true;
        });
    }

    private List<JSONObject> sleep(int audioType) {
        return st.items("sleep").stream().filter(o -> o.getIntValue("audioType") == audioType).map(o -> State.copy(o, "children")).collect(Collectors.toList());
    }

    private List<JSONObject> home(String key) {
        return st.items(key).stream().filter(o -> o.getIntValue("recommendType") == 1).collect(Collectors.toList());
    }

    private JSONObject series(Object id) {
        JSONObject o = st.item("sleep", id);
        if (o == null || o.getIntValue("type") != 2) throw new Fail("404", "专辑不存在");
        return o;
    }

    /** Any audio or test item of the catalogue by id (ids are unique across the catalogue). */
    private JSONObject find(Object id) {
        List<JSONObject> all = new ArrayList<>();
        for (String k : new String[]{"sleep", "hypnotic", "radio", "tests"})
            for (JSONObject o : st.items(k)) { all.add(o); all.addAll(State.list(o.getJSONArray("children"))); }
        return all.stream().filter(o -> String.valueOf(o.get("id")).equals(String.valueOf(id))).findFirst().orElse(null);
    }

    private static void play(JSONObject o) { o.put("playCount", o.getIntValue("playCount") + 1); }
}
