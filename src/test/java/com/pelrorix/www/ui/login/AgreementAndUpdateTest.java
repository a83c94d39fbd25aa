/*
 * Tests the agreement and privacy links, the generic web page screen and the update check. The
 * links are followed from the splash screen's consent dialog and from the login screen. The
 * WebView shadow records the last loaded URL, which is what is checked. The web page screen takes
 * its url and title from arguments. The update check is run twice against the server's catalog:
 * once as is, and once with a higher version put in place for the length of the test.
 */
package com.pelrorix.www.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.SplashActivity;
import com.pelrorix.www.ui.agreement.PrivacyFragment;
import com.pelrorix.www.ui.agreement.UserAgreeMentFragment;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.main.mine.aboutus.AboutUsFragment;
import com.pelrorix.www.widget.CustomToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement pages (and the app's web page screen), the update check. */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndUpdateTest extends Screens {

    /**
     * Reads the title text from the screen's CustomToolBar, identified by its toolbar id.
     */
    private static String title(Fragment f) {
        return ((CustomToolBar) f.requireView().findViewById(R.id.toolbar)).getToolBarTitle().getText().toString();
    }

    @Test
    public void agreementPages() {
        // Launching the splash screen brings up the consent dialog, whose user agreement text is a
        // tappable view.
        open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Dialog consent = awaitDialog("《用户协议》");
        tap(consent, R.id.tv_user_agreement);
        Fragment agreement = openFragment(UserAgreeMentFragment.class);
        assertEquals("https://www.company.example/agreement%20copy.html",
                shadowOf((WebView) agreement.requireView().findViewById(R.id.web)).getLastLoadedUrl());

        // dialog_type 1 is passed in the extra; the privacy link on this screen opens
        // PrivacyFragment.
        LoginMainActivity login = openLogin(1);
        tap(login, R.id.tv_privacy_policy);
        Fragment privacy = openFragment(PrivacyFragment.class);
        assertEquals("隐私政策", title(privacy));
        assertEquals("https://www.company.example/privacyPolicy%20copy.html",
                shadowOf((WebView) privacy.requireView().findViewById(R.id.web)).getLastLoadedUrl());

        // WebFragment reads "url" and "title" from its arguments; here the url points at the test
        // server's own page.
        Bundle page = new Bundle();
        page.putString("url", server.baseUrl() + "/media/wallet.html");
        page.putString("title", "示例钱包服务协议");
        Fragment web = openFragment(WebFragment.class, page);
        assertEquals("示例钱包服务协议", title(web));
    }

    @Test
    public void updateCheck() {
        guest();
        AboutUsFragment about = openFragment(AboutUsFragment.class, null);
        tap(about.requireView().findViewById(R.id.rl_updateapk));
        awaitToast("当前已是最新版本");

        // Raising latestVersion in the replacement's catalog to "V9.9.9" makes the next check
        // offer an update. The finally block puts the old version back so the change doesn't
        // outlive this test.
        JSONObject latest = server.state.cat.getJSONObject("latestVersion");
        String current = latest.getString("version");
        latest.put("version", "V9.9.9");
        try {
            tap(about.requireView().findViewById(R.id.rl_updateapk));
            Dialog update = awaitDialog("版本更新");
            tap(update, R.id.bt_ok);
            // Tapping OK in the update dialog makes its ab view visible.
            assertEquals(View.VISIBLE, update.findViewById(R.id.ab).getVisibility());
            // The install is an ACTION_VIEW intent with the package-archive MIME type, whose data
            // ends in app-release.apk.
            await("install", () -> nextStarted() != null && Intent.ACTION_VIEW.equals(nextStarted().getAction()));
            Intent install = nextStarted();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertNotNull(install.getData());
            assertTrue(install.getData().toString().endsWith("app-release.apk"));
        } finally {
            latest.put("version", current);
        }
    }
}
