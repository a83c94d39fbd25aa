/*
 * Walks a new user's path through the home tab, the consultant list and its popups, and consultant
 * and user profiles with following. It also covers search with its stored history and the home
 * radio block, all on real screens under Robolectric against the API replacement. Accounts,
 * consultants and posts are created first through inherited server helpers and direct API calls.
 * Then the screens are opened, and tests poll with await until the lists hold the expected rows.
 * Following is checked against the server's concern list, not the screen. The private helpers at
 * the end find rows by text in adapter data, tap the clickable ancestor of a text, pick filter
 * chips and read a group's chosen labels.
 */
package com.pelrorix.www.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.ui.consultant.CaseAdapter;
import com.pelrorix.www.ui.consultant.CaseBean;
import com.pelrorix.www.ui.consultant.ConsultantFragment;
import com.pelrorix.www.ui.listenerorconsultant.ConsultantOtherListenerInfoFragment;
import com.pelrorix.www.ui.main.mine.myattention.MyAttentionFragment;
import com.pelrorix.www.ui.main.mine.personalhomepage.PersonalOtherHomepageFragment;
import com.pelrorix.www.ui.main.mutualaid.MutualaidFragment;
import com.pelrorix.www.ui.search.SearchFragment;
import com.pelrorix.www.util.LoginUserHelp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;


/** The home tab, finding consultants, their profiles, user homepages and search, through the real screens, against the API replacement, as a new user would try them. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndConsultantsTest extends OrderScreens {

    @Test
    public void homeTabAfterLogin() throws Exception {
        // Created before the main screen is built, so the first load of the recommend list can
        // include this consultant.
        JSONObject consultant = consultant("首页顾问", true, 1);
        logIn(user("首页用户"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.main_container);
        // The pager has five tabs; the event below must switch it to index 2 and the aid button
        // back to 1.
        assertEquals(5, tabs.getAdapter().getCount());
        await(() -> lists(main.findViewById(R.id.rv_recommend), consultant.getString("nickname")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        // The tab index is asserted right after posting, with no idling, so the switch has to
        // happen during the post itself.
        EventBus.getDefault().post(new QaHomePageEvent());
        assertEquals(2, tabs.getCurrentItem());
        main.findViewById(R.id.ll_aid).performClick();
        assertEquals(1, tabs.getCurrentItem());
        // The aid tab's fragment is picked by type from the activity's fragments, not by pager
        // position.
        View aid = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MutualaidFragment).findFirst().get().getView();
        await(() -> lists(aid, consultant.getString("nickname")));
    }

    @Test
    public void findAndFilterConsultants() throws Exception {
        JSONObject sleep = consultant("睡眠顾问", true, 1), family = consultant("家庭顾问", true, 5);
        logIn(user("筛选用户"));
        Bundle args = new Bundle();
        // The list opens on category "5"; only the consultant created with 5 may appear, not the
        // one created with 1.
        args.putString("id", "5");
        args.putString("data_name", "婚姻家庭");
        Activity list = open(ConsultantFragment.class, args);
        await(() -> lists(list.findViewById(R.id.recyclerView), family.getString("nickname")));
        assertFalse(lists(list.findViewById(R.id.recyclerView), sleep.getString("nickname")));
        list.findViewById(R.id.ll_left).performClick();
        // The latest popup is read right after the click that showed it; reset clears the
        // category, so the other consultant appears too.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_reset).performClick();
        await(() -> lists(list.findViewById(R.id.recyclerView), sleep.getString("nickname")));

        // 筛选 (labels from the app's screen.json): 女 and 倾听者 leave no consultant (all are men)
        list.findViewById(R.id.ll_right).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView chips = filter.findViewById(R.id.recyclerview);
        // Lets the chip list load and lay out before chips are looked up.
        idleFor(600);
        chip(chips, "性别", "女").performClick();
        chip(chips, "身份", "倾听者").performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        // Choosing 女 and 倾听者 must empty the list of the sleep consultant, who is a man.
        await(() -> !lists(list.findViewById(R.id.recyclerView), sleep.getString("nickname")));
        // then 不限 in each group clears the group's other choices, and the request sends no filter for it
        list.findViewById(R.id.ll_right).performClick();
        View filterAgain = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView again = filterAgain.findViewById(R.id.recyclerview);
        idleFor(600);
        // Reopening the filter must keep the earlier 性别 choice.
        assertEquals(List.of("女"), chosen(again, "性别"));
        // 视频 is picked so the 咨询方式 group also holds a real choice for 不限 to clear.
        chip(again, "咨询方式", "视频").performClick();
        for (String group : new String[]{"咨询方式", "性别", "身份"}) {
            chip(again, group, "不限").performClick();
            idleFor(600);
            // The group name is the assertion message, so a failure names the group whose choices
            // 不限 did not clear.
            assertEquals(group, List.of("不限"), chosen(again, group));
        }
        filterAgain.findViewById(R.id.btn_sure).performClick();
        // With every group back at 不限, both consultants must be listed again.
        await(() -> lists(list.findViewById(R.id.recyclerView), sleep.getString("nickname"))
                && lists(list.findViewById(R.id.recyclerView), family.getString("nickname")));
    }

    @Test
    public void consultantProfileFollow() throws Exception {
        JSONObject consultant = consultant("关注顾问", true, 3);
        // The post is made with the consultant's own token before the viewer logs in, so it exists
        // when the profile's dynamic tab loads.
        call("/anyong-user/dynamic/addDynamic", consultant.getString("token"), new JSONObject().fluentPut("content", "今天分享一个放松的方法"));
        JSONObject me = user("关注用户");
        logIn(me);
        Bundle args = new Bundle();
        args.putString("data", consultant.getString("nickname"));
        Activity list = open(ConsultantFragment.class, args);
        await(() -> lists(list.findViewById(R.id.recyclerView), consultant.getString("nickname")));
        // click climbs from the nickname text to the row that handles taps, which opens the
        // profile screen.
        click(list.findViewById(R.id.recyclerView), consultant.getString("nickname"));
        Activity profile = next(ConsultantOtherListenerInfoFragment.class);
        profile.findViewById(R.id.tv_dynamic).performClick();
        await(() -> lists(profile.findViewById(R.id.consutl_container), "今天分享一个放松的方法"));
        profile.findViewById(R.id.ll_like).performClick();
        // Follow state is checked on the server, so a button that only changes its label would not
        // pass.
        await(() -> follows(me, consultant));
        Activity attention = open(MyAttentionFragment.class, null);
        await(() -> lists(attention.getWindow().getDecorView(), consultant.getString("nickname")));
        idleFor(600);
        // A second click on the same follow button must undo the follow.
        profile.findViewById(R.id.ll_like).performClick();
        await(() -> !follows(me, consultant));
    }

    @Test
    public void userHomepageFollow() throws Exception {
        JSONObject other = user("普通用户"), me = user("访客用户");
        logIn(me);
        BaseActivity host = (BaseActivity) open(SearchFragment.class, null);
        // The search screen serves only as a host activity; the homepage screen is started from
        // the other user's numeric id.
        LoginUserHelp.getOtherUserInfo(host, other.getJSONObject("userInfo").getInteger("userId"));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity page = next(PersonalOtherHomepageFragment.class);
        assertTrue(shows(page.getWindow().getDecorView(), other.getString("nickname")));
        TextView follow = page.findViewById(R.id.tv_gzs);
        // On someone else's page both follow and send-message are shown; on one's own page below,
        // neither is.
        assertTrue(page.findViewById(R.id.tv_send_msg).isShown());
        follow.performClick();
        await(() -> follows(me, other) && "已关注".contentEquals(follow.getText()));

        // 我的 → 个人主页 opens one's own page the same way: no 关注 or 发消息 there
        LoginUserHelp.getOtherUserInfo(host, me.getJSONObject("userInfo").getInteger("userId"));
        Activity own = next(PersonalOtherHomepageFragment.class);
        assertTrue(shows(own.getWindow().getDecorView(), me.getString("nickname")));
        assertFalse(own.findViewById(R.id.tv_gzs).isShown());
        assertFalse(own.findViewById(R.id.tv_send_msg).isShown());
    }

    @Test
    public void searchWithHistory() throws Exception {
        JSONObject consultant = consultant("搜索顾问", true, 2);
        logIn(user("搜索用户"));
        // History is emptied first, so the two searches below are its only rows and their order
        // can be checked.
        DB.getTable("search_history").cleanAll();
        Bundle args = new Bundle();
        args.putString("data", "睡眠障碍");
        Activity search = open(SearchFragment.class, args);
        search(search, consultant.getString("nickname"));
        // A key that matches a consultant's nickname leads to the consultant list screen.
        Activity found = next(ConsultantFragment.class);
        await(() -> lists(found.getWindow().getDecorView(), consultant.getString("nickname")));

        Activity again = open(SearchFragment.class, args);
        search(again, "没有这个人");
        // A key that matches nothing switches the heading to 建议搜索 and shows the empty view; cancel
        // restores 热门搜索.
        await(() -> "建议搜索".contentEquals(((TextView) again.findViewById(R.id.tv_hot_text)).getText()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_nocontont).getVisibility());
        again.findViewById(R.id.tv_cancel).performClick();
        assertEquals("热门搜索", ((TextView) again.findViewById(R.id.tv_hot_text)).getText().toString());
        // In descending order the later search must come first: "没有这个人", then the nickname.
        List<DBData> history = DB.getTable("search_history").setSort(DB.SORT.DESC).find();
        assertEquals("没有这个人", history.get(0).get("searchkey"));
        assertEquals(consultant.getString("nickname"), history.get(1).get("searchkey"));

        ViewGroup labels = again.findViewById(R.id.stackLabelView);
        // Every label is scanned, and only the one holding "没有这个人" is deleted, which leaves one
        // history row.
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (find(labels.getChildAt(i), "没有这个人") != null) {
                labels.getChildAt(i).findViewById(R.id.img_delete).performClick();
            }
        }
        assertEquals(1, DB.getTable("search_history").find().size());
        // Delete-all must empty the table and hide the whole history section.
        again.findViewById(R.id.im_delAll).performClick();
        assertTrue(DB.getTable("search_history").find().isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.ll_history_search).getVisibility());
    }

    @Test
    public void homeRadioWithOneRecommendedTrack() throws Exception {
        // only one radio track besides the large picture is recommended to the home page
        JSONObject third = server.state.item("radio", 3003), fourth = server.state.item("radio", 3004);
        // The server's shared catalogue is changed in place, so the finally block sets both items
        // back to 1 for later tests.
        third.put("recommendType", 2);
        fourth.put("recommendType", 2);
        try {
            logIn(user("电台用户"));
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> "与自己和解".contentEquals(((TextView) main.findViewById(R.id.tv_radiostation_title)).getText()));
            // Clears earlier starts so the check below sees only what the two taps start.
            clearStarted();
            tap(main.findViewById(R.id.rlm2));
            tap(main.findViewById(R.id.rlm3));
            // Taps on rlm2 and rlm3 must start no screen.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            third.put("recommendType", 1);
            fourth.put("recommendType", 1);
        }
    }

    // ---- the app's side ----

    private static void search(Activity screen, String text) throws InterruptedException {
        // Types the key and sends the IME search action, as the keyboard's search key does; the
        // idle lets the request and any screen start follow.
        EditText box = screen.findViewById(R.id.et_contont);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(600);
    }

    /**
     * Finds the view showing the text and climbs to the nearest ancestor with a click listener,
     * stopping at a direct child of a RecyclerView, which is the row itself; a missing text fails
     * with the text as the message.
     */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Whether a list under root holds a row with the text (rows off screen included). */
    private static boolean lists(View root, String text) {
        // For a BaseQuickAdapter list, the match runs on the JSON of the whole data list, so a
        // text in any field counts, shown or not.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            return JSON.toJSONString(((BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter()).getData()).contains(text);
        }
        // Other views are searched depth-first until the first match; a RecyclerView without a
        // BaseQuickAdapter is searched only through its attached children.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (lists(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The filter chip with the label under the group title. */
    private static View chip(RecyclerView chips, String group, String label) {
        // Chips are items of type CaseAdapter.LABEL, matched on group name and value; the row is
        // scrolled to and laid out so its view holder exists, and a missing chip throws an
        // AssertionError naming group and label.
        List<CaseBean> data = ((BaseQuickAdapter<CaseBean, ?>) chips.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == CaseAdapter.LABEL && group.equals(data.get(i).getTypeName()) && label.equals(data.get(i).getValue())) {
                chips.scrollToPosition(i);
                idleFor(600);
                return chips.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvRecyclerItemCaseFilterLabelContent);
            }
        }
        throw new AssertionError(group + " " + label);
    }

    /** The chosen labels of a filter group. */
    private static List<String> chosen(RecyclerView chips, String group) {
        // Returns the selected labels of the group in adapter order; an empty list means nothing
        // in that group is chosen.
        return ((BaseQuickAdapter<CaseBean, ?>) chips.getAdapter()).getData().stream()
                .filter(c -> c.getItemType() == CaseAdapter.LABEL && group.equals(c.getTypeName()) && c.isSelect())
                .map(CaseBean::getValue).collect(Collectors.toList());
    }

    /**
     * Fetches the concern list of who, using who's token, and checks for whom's user id; both ids
     * are compared as strings.
     */
    private boolean follows(JSONObject who, JSONObject whom) {
        return call("/anyong-user/concern/getConcernList", who.getString("token"), new JSONObject()).getJSONObject("data").getJSONArray("list")
                .stream().anyMatch(u -> whom.getJSONObject("userInfo").getString("userId").equals(((JSONObject) u).getString("userId")));
    }
}
