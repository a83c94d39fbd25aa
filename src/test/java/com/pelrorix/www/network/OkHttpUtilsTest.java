/*
 * Exercises the okhttputils builders directly against the ApiServer, at the base URL taken from
 * the system property "pelrorix.api.base". setUp initializes MMKV and then installs a shared
 * client with LoggerInterceptor and CommonInterceptor, so every later request goes through both.
 * Body collects either a string answer or an error, and its await idles the main looper until one
 * arrives, then parses the body as JSON. The upload sets no Authorization header itself; it is
 * sent only after the registered token is committed under ApploginToken.
 */
package com.pelrorix.www.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.network.okhttputils.OkHttpUtils;
import com.pelrorix.www.network.okhttputils.callback.FileCallBack;
import com.pelrorix.www.network.okhttputils.callback.StringCallback;
import com.pelrorix.www.network.okhttputils.log.LoggerInterceptor;
import com.pelrorix.www.util.MMKVHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import server.ApiServer;

/** The okhttputils layer against the API server replacement: JSON posts, the stored token, uploads, downloads, HTTP errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {
    private ApiServer server;
    private String base;

    @Before
    public void setUp() {
        server = TestServer.get();
        base = System.getProperty("pelrorix.api.base");
        // MMKV is initialized before MMKVHelper.getInstance() is used further down.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // initClient replaces the shared client for every later OkHttpUtils request, so both
        // interceptors apply to each request in this class.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("HttpUrl")).addInterceptor(new CommonInterceptor()).build());
    }

    /**
     * Unlike the one in HttpManagerTest, this wait runs no final idle after the loop ends.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Sends a request and returns the body it answered, checking it arrived on the main thread. */
    private static class Body extends StringCallback {
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();

        @Override
        public void onError(Call call, Exception e, int id) {
            error.set(e);
        }

        @Override
        public void onResponse(String response, int id) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            body.set(response);
        }

        JSONObject await() throws InterruptedException {
            OkHttpUtilsTest.await(() -> body.get() != null || error.get() != null);
            // If no body arrived, the failure message is the recorded error's text, or "null".
            assertNotNull(String.valueOf(error.get()), body.get());
            return JSON.parseObject(body.get());
        }
    }

    private JSONObject post(String path, Map<String, Object> params) throws InterruptedException {
        Body b = new Body();
        // Serializes params with fastjson and sends them as a raw JSON body rather than as form
        // fields.
        OkHttpUtils.postString().url(base + path).content(JSON.toJSONString(params))
                .mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(b);
        return b.await();
    }

    @Test
    public void storedTokenUploadAndDownload() throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("phone", "13900000001");
        assertEquals("200", post("/anyong-auth/sendSms", p).getString("code"));
        // Reuses p, so authCodeLogin gets phone and code, and register later gets the nickname as
        // well.
        p.put("code", server.lastSmsCode("13900000001"));
        post("/app-auth/authCodeLogin", p);
        p.put("nickname", "上传");
        String token = post("/anyong-auth/register", p).getJSONObject("data").getString("token");
        // The token is committed under the key the app uses; the upload below adds no header of
        // its own.
        MMKVHelper.getInstance().commitString("ApploginToken", token);

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        // Writes five bytes, so the downloaded copy can be checked by its length.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        Body up = new Body();
        // Sends a multipart request with the field name "files" and the file name "pick.png", with
        // an empty params map alongside.
        OkHttpUtils.post().url(base + "/anyong-file/file/upload").files("files", Collections.singletonMap("pick.png", picked))
                .params(new HashMap<>()).build().execute(up);
        JSONObject uploaded = up.await();
        assertEquals("200", uploaded.getString("code"));
        // The first stored path is used as a full URL and fetched below without base.
        String url = uploaded.getJSONObject("data").getJSONArray("pathList").getString(0);

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down");
        AtomicReference<File> saved = new AtomicReference<>();
        // Starts at 0, so a download that never reports progress fails the 1f check.
        AtomicReference<Float> progress = new AtomicReference<>(0f);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(dir.getPath(), "copy.png") {
            @Override
            public void inProgress(float p, long total, int id) {
                progress.set(p);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(File response, int id) {
                saved.set(response);
            }
        });
        await(() -> saved.get() != null);
        // FileCallBack must hand back the file named "copy.png" in the given directory.
        assertEquals(new File(dir, "copy.png"), saved.get());
        assertEquals(5, saved.get().length());
        // The last progress report must be complete, to within 0.001.
        assertEquals(1f, progress.get(), 0.001f);
    }

    @Test
    public void httpErrorStatusReachesOnError() throws Exception {
        Body b = new Body();
        // The server has no file at this path. The non-success status must reach onError rather
        // than onResponse.
        OkHttpUtils.get().url(base + "/files/missing.png").build().execute(b);
        await(() -> b.body.get() != null || b.error.get() != null);
        assertNotNull(b.error.get());
    }
}
