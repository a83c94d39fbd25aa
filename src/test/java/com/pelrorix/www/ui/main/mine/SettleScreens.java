package com.pelrorix.www.ui.main.mine;

import android.Manifest;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrorix.www.ui.main.question.CommunityScreens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;

/** The settle-in and waiter screens: pictures picked in the gallery or camera, and waiters made through the API. */
public abstract class SettleScreens extends CommunityScreens {

    /** Lets the app use the camera and the gallery; the next picker the app opens gets no earlier result. */
    protected static void allowPictures() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PictureSelectionConfig.listener = null;
    }

    /** Waits (up to 20 s) for the API replacement's answer to reach the screen; the app's clock runs meanwhile. */
    protected static void await(String what, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            later(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    protected static void awaitToast(String text) {
        try {
            await("toast " + text, () -> org.robolectric.shadows.ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; " + org.robolectric.shadows.ShadowToast.shownToastCount() + " shown, last: " + toast());
        }
    }

    /** Forgets the toasts shown so far (so the next awaitToast waits for a new one). */
    protected static void clearToasts() {
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** The user takes or picks one picture in the picker the app opened. */
    protected static void pick(String name) {
        await("the picker", () -> PictureSelectionConfig.listener != null);
        try {
            File f = File.createTempFile("pick", name);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setFileName(name);
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PictureSelectionConfig.listener = null;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idle();
        try {
            Thread.sleep(1000); // the picker ignores a second opening within 800 ms (wall clock)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A user who applied as a listener (applyType 3) through the API and was approved; returns {token, userId}. */
    protected String[] listener(String phone) {
        JSONObject data = register(phone);
        String token = data.getString("token");
        String base = "/anyong-user/userWaiter/";
        int id = api(base + "saveWaiterApplyStepsTwo", token, new JSONObject().fluentPut("name", "王倾听").fluentPut("cardId", "110101199001011237")
                .fluentPut("cardFrontImg", "f.png").fluentPut("cardBackImg", "b.png").fluentPut("gesturePhoto", "g.png")).getIntValue("data");
        api(base + "saveWaiterApplyStepsThree", token, new JSONObject().fluentPut("id", id).fluentPut("headPortrait", "h.png")
                .fluentPut("briefIntroduction", "耐心倾听").fluentPut("areasExpertiseList", new JSONArray().fluentAdd(1)));
        String userId = data.getJSONObject("userInfo").getString("userId");
        server.approveApplication(Integer.parseInt(userId));
        return new String[]{token, userId};
    }
}
