/*
 * Tests the report form. It is reached from the chat's more menu, or opened directly with the
 * target user's id. A form with text and one picked picture is submitted and stored on the server.
 * A form missing either part is refused, and a picked picture can be removed again. pickEvidence
 * drives the picture picker by waiting for its static result listener and passing it a temporary
 * file. The third test opens the ReportFragment in the report package by its full name; the other
 * two use the one in this package.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrorix.www.R;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.ui.OrderScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Report a user from the chat's more menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest extends OrderScreens {

    /**
     * Returns the report rows whose uid is this account's id, read while holding the lock on
     * server.state.
     */
    private List<JSONObject> reports(JSONObject me) {
        synchronized (server.state) {
            return server.state.rows("reports", r -> r.getIntValue("uid") == id(me));
        }
    }

    @Test
    public void reportFromChat() throws Exception {
        JSONObject waiter = consultant("被举报顾问", true), me = user("举报用户");
        logIn(me);
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(waiter)));
        args.putString("title", waiter.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        // The menu is tapped only after the contact's nickname is shown, so the screen has
        // finished loading.
        await(() -> shows(chat.getWindow().getDecorView(), waiter.getString("nickname")));
        clearStarted();
        tap(chat.findViewById(R.id.im_sd));
        Field popup = Fragment_OtherChat.class.getDeclaredField("screenPopup");
        popup.setAccessible(true);
        tap(((EasyPopup) popup.get(shown(chat, Fragment_OtherChat.class))).findViewById(R.id.ll_report));
        Activity report = next(ReportFragment.class);

        ((EditText) report.findViewById(R.id.etContent)).setText("  多次言语骚扰 ");
        pickEvidence(report);

        tap(report.findViewById(R.id.bt_submit));
        awaitToast("举报已提交");
        assertTrue(report.isFinishing());
        JSONObject r = reports(me).get(0);
        // The report names the consultant as its target, with type 1 for a report started from the
        // chat.
        assertEquals(id(waiter), r.getIntValue("userId"));
        assertEquals(1, r.getIntValue("type"));
        assertEquals("多次言语骚扰", r.getString("content"));
        assertEquals(1, r.getJSONArray("imageList").size());
        // The picture is stored as an uploaded file path on the server, not the local temporary
        // path.
        assertTrue(r.getJSONArray("imageList").getString(0).contains("/files/"));
    }

    @Test
    public void incompleteReportIsRefused() {
        JSONObject waiter = consultant("未举报顾问", true), me = user("未举报用户");
        logIn(me);
        Bundle args = new Bundle();
        // This screen takes the target under the key "userid", unlike the chat screen's
        // "targetId".
        args.putString("userid", String.valueOf(id(waiter)));
        Activity report = open(ReportFragment.class, args);
        tap(report.findViewById(R.id.bt_submit));
        awaitToast("请完善信息后提交");
        // Without this reset, the second awaitToast would pass on the first toast, which has the
        // same text.
        ShadowToast.reset();
        ((EditText) report.findViewById(R.id.etContent)).setText("没有图片");
        tap(report.findViewById(R.id.bt_submit));
        awaitToast("请完善信息后提交");
        // Neither refused attempt may leave a row on the server.
        assertTrue(reports(me).isEmpty());
    }

    @Test
    public void pickedPhotoCanBeRemovedFromTheReportForm() throws Exception {
        logIn(user("删图举报用户"));
        Activity report = open(com.pelrorix.www.ui.main.report.ReportFragment.class, null);
        RecyclerView images = pickEvidence(report);
        // Two tiles: the picked picture and the add tile.
        await(() -> images.getChildCount() == 2);
        View del = images.getChildAt(0).findViewById(R.id.fl_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        tap(del);
        // Removing the picture leaves only the add tile, one item.
        await(() -> images.getAdapter().getItemCount() == 1);
    }

    /** Picks one picture in the gallery that the image grid's add tile opens; returns the grid. */
    private static RecyclerView pickEvidence(Activity report) throws Exception {
        // Storage permissions are granted first, so the picker opens without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cleared so the wait below sees the listener set by this tap, not one left by an earlier
        // test.
        PictureSelectionConfig.listener = null;
        RecyclerView images = report.findViewById(R.id.rv_image);
        // With no picture picked yet, the first child is the add tile.
        tap(images.getChildAt(0));
        await(() -> PictureSelectionConfig.listener != null);
        File f = File.createTempFile("evidence", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setFileName("evidence.png");
        m.setPath(f.getPath());
        // The compress path is set to the same file, so whichever path the form reads points to
        // the written bytes.
        m.setCompressPath(f.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        // Two items once the picture is added: the picture plus the add tile.
        await(() -> images.getAdapter().getItemCount() == 2);
        return images;
    }
}
