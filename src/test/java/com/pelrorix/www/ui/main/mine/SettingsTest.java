/*
 * Exercises the settings and feedback screens of the mine section under Robolectric against the
 * test server. Each test logs in, opens the screen, acts through taps and typing, and checks both
 * the toast shown and the data left behind. The cache test seeds a local search-history row,
 * confirms the clear in a dialog, expects the table emptied, then follows the blacklist entry to
 * its screen. The feedback test is first refused with nothing filled in. It then hands a temporary
 * picture file to the picker's result listener, types content and contact, and checks the feedback
 * row the server stored.
 */
package com.pelrorix.www.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrorix.www.R;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.ui.main.mine.blacklist.BlackListFragment;
import com.pelrorix.www.ui.main.mine.setting.SettingFragment;
import com.pelrorix.www.ui.main.mine.userfeedback.UserFeedbackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Settings and clearing the cache, feedback with pictures. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineScreens {

    @Test
    public void h12SettingsAndClearCache() {
        login("13800001381", "设置者");
        // Seeds one local search-history row, so the emptiness check below shows the clear removed
        // it rather than finding an already empty table.
        DB.getTable("search_history").add(new DBData().set("searchkey", "失眠"));
        SettingFragment settings = open(SettingFragment.class, null);
        View root = settings.requireView();
        // Waits for the account row to load; only the trailing digits are compared, so the check
        // holds however the screen shows the rest of the number.
        await("account info", () -> text(root, R.id.tv_userphone).endsWith("1381"));
        tap(root.findViewById(R.id.rl_Clearcache));
        // The cache is cleared only after the confirm dialog's OK button, and the dialog is found
        // by its question text.
        tap(awaitDialog("确定清除缓存吗").findViewById(R.id.bt_ok));
        awaitToast("清理成功");
        assertTrue(DB.getTable("search_history").find().isEmpty());
        // Forgets activities started so far, so openNext sees the one the blacklist tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(root.findViewById(R.id.rl_blacklist));
        openNext(BlackListFragment.class);
    }

    @Test
    public void h14FeedbackWithPictures() throws Exception {
        JSONObject me = login("13800001391", "反馈者");
        UserFeedbackFragment feedback = open(UserFeedbackFragment.class, null);
        View root = feedback.requireView();
        tap(root.findViewById(R.id.bt_getinto));
        // An empty submission must be refused with this toast before anything is filled in.
        awaitToast("请完善信息后提交");

        // Storage permissions are granted first, so the tap below can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = root.findViewById(R.id.rv_image);
        tap(lay(images).getChildAt(0));
        File picture = File.createTempFile("shot", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setFileName("shot.png");
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        // Hands the picture to the picker's static listener as if the user had chosen it there.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The grid growing from its one cell to two shows the chosen picture was added.
        await("picture shown", () -> lay(images).getChildCount() == 2);

        type(root.findViewById(R.id.etContent), "希望增加夜间模式");
        type(root.findViewById(R.id.et_information), "13800001391");
        tap(root.findViewById(R.id.bt_getinto));
        awaitToast("提交成功");
        // Reads the feedback rows the server stored for this user's id; the checks use the first
        // one.
        List<JSONObject> sent = server.state.rows("feedback", f -> f.getIntValue("uid") == me.getIntValue("userId"));
        assertEquals("希望增加夜间模式", sent.get(0).getString("content"));
        assertEquals("13800001391", sent.get(0).getString("contactDetail"));
        assertEquals(1, sent.get(0).getJSONArray("imageList").size());
        // The stored image is an address under /files/, which shows the value sent came from the
        // server's upload and not the local temp path.
        assertTrue(sent.get(0).getJSONArray("imageList").getString(0).contains("/files/"));
    }
}
