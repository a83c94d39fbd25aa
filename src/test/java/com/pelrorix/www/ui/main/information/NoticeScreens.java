package com.pelrorix.www.ui.main.information;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.ui.main.question.CommunityScreens;
import com.pelrorix.www.util.MMKVHelper;

/** The messages screens against the API replacement: the user reads through the screens, a second account acts through the API. */
public abstract class NoticeScreens extends CommunityScreens {

    /** An account registered as a new user is (with birthday and area): {token, userInfo, yxToken}. */
    protected JSONObject account(String phone) {
        api("/anyong-auth/oneClickLogin", null, new JSONObject().fluentPut("token", "qltoken:" + phone).fluentPut("accessToken", "t"));
        return api("/anyong-auth/register", null, new JSONObject().fluentPut("phone", phone).fluentPut("nickname", "用户" + phone.substring(7))
                .fluentPut("sex", 1).fluentPut("birthday", "1995-06-01").fluentPut("area", "广东/深圳")).getJSONObject("data");
    }

    protected static int id(JSONObject account) {
        return account.getJSONObject("userInfo").getIntValue("userId");
    }

    /** Logs the app in as that account (what the login screen stores). */
    protected static void use(JSONObject account) {
        loginAs(account.getString("token"), String.valueOf(id(account)));
    }

    /** The account applies to settle in as a consultant (the three steps) and the platform approves it. */
    protected void becomeConsultant(JSONObject account) {
        String t = account.getString("token");
        api("/anyong-user/userWaiter/saveWaiterApplyStepsOne", t, new JSONObject().fluentPut("certificateImgList", new JSONArray().fluentAdd("c.png"))
                .fluentPut("professionSkillList", new JSONArray().fluentAdd(1)));
        api("/anyong-user/userWaiter/saveWaiterApplyStepsTwo", t, new JSONObject().fluentPut("name", "张三").fluentPut("cardId", "110101199001011234")
                .fluentPut("cardFrontImg", "f.png").fluentPut("cardBackImg", "b.png").fluentPut("gesturePhoto", "g.png"));
        api("/anyong-user/userWaiter/saveWaiterApplyStepsThree", t, new JSONObject().fluentPut("headPortrait", "h.png").fluentPut("briefIntroduction", "倾听你的心声")
                .fluentPut("areasExpertiseList", new JSONArray().fluentAdd(1)));
        api("/admin/approve/" + id(account), null, new JSONObject());
    }

    protected int unread(int uid, String kind) {
        synchronized (server.state) {
            return server.state.count("notices", n -> n.getIntValue("uid") == uid && kind.equals(n.get("kind")) && !n.getBooleanValue("readStatus"));
        }
    }

    /** The text of a badge, or "" when it is hidden. */
    protected static String badge(View root, int id) {
        TextView v = root.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** The row of a list showing the text (the list laid out first), or null. */
    protected static View row(RecyclerView list, String text) {
        View v = shows(list, text) ? byText(list, text) : null;
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The badge of the list row showing the text; null while there is no such row. */
    protected static String badge(RecyclerView list, String text, int id) {
        View row = row(list, text);
        return row == null ? null : badge(row, id);
    }

    protected static MMKVHelper store() {
        return MMKVHelper.getInstance();
    }
}
