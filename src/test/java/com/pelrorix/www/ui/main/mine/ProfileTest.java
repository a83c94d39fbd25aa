/*
 * Tests the Mine page, editing personal data and the list of my dynamics, including likes,
 * deletion and rewards. Accounts and posts are made through api() as another client would make
 * them. The screens are opened in the app's fragment container, and results are read straight from
 * server.state. Some tests edit the stored user row or reward catalog directly to set up a role or
 * an edge case. The reward test restores the catalog and the RxJava error handler in a finally
 * block.
 */
package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.ui.main.mine.mynew.MyNewFragment;
import com.pelrorix.www.ui.main.mine.personaldata.PersonalDataFragment;
import com.pelrorix.www.ui.main.mine.setting.SettingFragment;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.State;

/** The Mine page, editing personal data, my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineScreens {

    @Test
    public void h1MinePage() {
        JSONObject me = login("13800001301", "小明");
        // One posted dynamic makes the dynamics count read "1" below.
        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "今天心情不错", "show", "1");
        MineFragment mine = open(MineFragment.class, null);
        View root = mine.requireView();
        await("profile", () -> "小明".equals(text(root, R.id.tv_user_name)));
        assertEquals("ID：" + me.get("userId"), text(root, R.id.tv_userid));
        assertEquals("1", text(root, R.id.tv_userdynamic));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_Platform).getVisibility());
        tap(root.findViewById(R.id.im_setting));
        // Tapping settings must start the container with SettingFragment.
        assertEquals(SettingFragment.class.getName(), next().getStringExtra(PuppetFragmentContainerActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void h2EditPersonalData() throws Exception {
        JSONObject me = login("13800001302", "小红");
        PersonalDataFragment data = open(PersonalDataFragment.class, null);
        View root = data.requireView();
        await("profile", () -> "小红".equals(text(root, R.id.tv_userNick)));

        tap(root.findViewById(R.id.rl_userNick));
        Dialog nick = awaitDialog("输入昵称");
        // A nickname of spaces only is refused, and the dialog stays open for the retry.
        type(nick.findViewById(R.id.et_contont), "  ");
        tap(nick.findViewById(R.id.bt_ok));
        awaitToast("昵称不能为空");
        type(nick.findViewById(R.id.et_contont), "小红帽");
        tap(nick.findViewById(R.id.bt_ok));
        await("new nickname", () -> "小红帽".equals(text(root, R.id.tv_userNick)));
        // The new nickname is stored on the server as well as shown.
        assertEquals("小红帽", user(me).getString("nickname"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(root.findViewById(R.id.im_icon));
        // Picks the album option in the avatar source dialog, which opens the picker whose
        // listener is used below.
        tap(awaitDialog("相册").findViewById(R.id.tv_picture));
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setFileName("avatar.png");
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // headPortrait may be null before the upload; String.valueOf turns it into "null", which
        // does not contain "/files/", so the wait continues.
        await("avatar upload", () -> String.valueOf(user(me).getString("headPortrait")).contains("/files/"));
        String avatar = user(me).getString("headPortrait");

        MineFragment mine = open(MineFragment.class, null);
        View page = mine.requireView();
        await("Mine page", () -> "小红帽".equals(text(page, R.id.tv_user_name)));
        // Earlier starts are cleared, so next() returns the screen started by the avatar tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(page.findViewById(R.id.im_icon));
        // The avatar viewer is passed a list holding only the uploaded avatar's URL.
        assertEquals(Collections.singletonList(avatar), next().getBundleExtra(PuppetFragmentContainerActivity.EXTRA_ARGUMENTS).getStringArrayList("data"));

        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "换了新头像", "show", "1");
        MyNewFragment posts = open(MyNewFragment.class, null);
        RecyclerView list = list(posts.requireView());
        awaitRow(list, "换了新头像");
        // The row shows the author's new nickname, so the list uses the current profile.
        assertTrue(byText(list, "小红帽") != null);

        // Turns the stored user into a consultant whose introduction was rejected, without going
        // through the API.
        user(me).fluentPut("userType", 2).fluentPut("briefIntroduction", "十年咨询经验")
                .fluentPut("briefIntroductionResult", "审核未通过：请补充擅长方向");
        PersonalDataFragment waiter = open(PersonalDataFragment.class, null);
        View wroot = waiter.requireView();
        // The 姓名 label shows that the consultant layout is used.
        await("consultant's data", () -> "姓名".equals(text(wroot, R.id.tv_nametype)));
        tap(wroot.findViewById(R.id.rl_selfintroduction));
        Dialog intro = awaitDialog("审核未通过");
        // Submitting the rejected introduction unchanged is refused.
        tap(intro.findViewById(R.id.bt_ok));
        awaitToast("请修改内容后重新提交");
    }

    @Test
    public void h5MyDynamics() {
        JSONObject me = login("13800001305", "阿杰");
        // Logging in as the fan stores that session in the app, so the next line logs the app back
        // in as the first user.
        JSONObject fan = login("13800001306", "路人");
        login("13800001305", "阿杰");
        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "第一条动态", "show", "1");
        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "第二条动态", "show", "1");
        // The fan's like makes the first post's count 1 before this user taps like.
        api(fan.getString("token"), "/anyong-user/dynamic/addDynamicKudos", "id", String.valueOf(idOf("第一条动态")), "type", "1");
        MyNewFragment posts = open(MyNewFragment.class, null);
        RecyclerView list = list(posts.requireView());
        tap(rowOf(awaitRow(list, "第一条动态")).findViewById(R.id.tv_list));
        // lay() re-lays the list on each poll, so the row shows the updated count of 2.
        await("liked", () -> "2".equals(text(rowOf(byText(lay(list), "第一条动态")), R.id.tv_list)));
        assertTrue(server.state.has("kudos", me.get("userId"), idOf("第一条动态")));
        // A second like by the same user is refused with a toast.
        tap(rowOf(byText(list, "第一条动态")).findViewById(R.id.tv_list));
        awaitToast("您已点赞过该动态");
        tap(rowOf(awaitRow(list, "第二条动态")).findViewById(R.id.tv_del));
        tap(awaitDialog("确定删除该动态吗").findViewById(R.id.bt_ok));
        awaitToast("已删除");
        // Deleting keeps the row on the server and sets its status to 0.
        assertEquals(0, server.state.get("dynamics", idOf("第二条动态")).getIntValue("status"));
    }

    @Test
    public void h5RewardWithNoPricesLoaded() {
        JSONObject me = login("13800001307", "阿伟");
        // Makes the stored user a consultant before the rewards sheet is opened.
        user(me).fluentPut("userType", 2);
        TestServer.recharge(me.getString("token"), 68);
        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "求打赏", "show", "1");
        JSONObject rewards = server.state.cat.getJSONObject("rewards");
        // Replaces price list "1" with an empty array; put returns the old value, which finally
        // puts back.
        Object prices = rewards.put("1", new JSONArray());
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors that RxJava would otherwise send to its default handler, so the
        // assertion below can see them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            MyNewFragment posts = open(MyNewFragment.class, null);
            tap(rowOf(awaitRow(list(posts.requireView()), "求打赏")).findViewById(R.id.tv_Reward));
            Dialog sheet = awaitDialog("评论打赏");
            tap(sheet.findViewById(R.id.btn_sure));
            long until = System.currentTimeMillis() + 2000;
            // await is used as a timed loop here: it idles the main looper for about 2 s so any
            // wallet answer is handled.
            await("a wallet answer", () -> System.currentTimeMillis() > until);
            assertEquals(Collections.emptyList(), crashes);
            // With no prices loaded, confirming must neither throw nor close the sheet.
            assertTrue(sheet.isShowing());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            rewards.put("1", prices);
        }
    }

    @Test
    public void rewardWithTheBalanceJustEnough() {
        JSONObject me = login("13800001308", "阿杰");
        // A balance of exactly 10 coins, per the post's name.
        State.addMoney(user(me), "balance", new BigDecimal(10));
        api(me.getString("token"), "/anyong-user/dynamic/addDynamic", "content", "刚好十币", "show", "1");
        MyNewFragment posts = open(MyNewFragment.class, null);
        tap(rowOf(awaitRow(list(posts.requireView()), "刚好十币")).findViewById(R.id.tv_Reward));
        Dialog sheet = awaitDialog("评论打赏");
        // Three price options have to load before confirming, so the refusal below does not come
        // from an empty list.
        await("prices", () -> ((RecyclerView) sheet.findViewById(R.id.rv_contont)).getAdapter().getItemCount() == 3);
        tap(sheet.findViewById(R.id.btn_sure));
        // The post is this user's own, so the reward is refused whatever the balance, and no
        // payment screen starts.
        awaitToast("不能打赏自己");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Returns the id of the first dynamic with this content. With no match, get(0) throws, so
     * contents must be unique in the test.
     */
    private int idOf(String content) {
        return server.state.rows("dynamics", d -> content.equals(d.getString("content"))).get(0).getIntValue("id");
    }

    /**
     * Returns the next started screen's intent and fails when no screen was started.
     */
    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started", i != null);
        return i;
    }
}
