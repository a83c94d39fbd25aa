/*
 * Walks the profile step of a listener application on ImproveInformationListenFragment, which is
 * opened with the id from the earlier identity step. The test posts step two straight to the API
 * and opens the screen with that id. It shows that an empty submit is refused, then fills in the
 * avatar, marital status, education, diploma photo, introduction and one expertise label through
 * the real views. It ends by reading the stored application and approving it on the test server.
 */
package com.pelrorix.www.ui.main.mine.improveinformation;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.SettleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Listener step 3 (avatar, marriage, education and diploma, introduction, expertise) submits the application; approval makes a listener. */
@RunWith(RobolectricTestRunner.class)
public class ApplyProfileTest extends SettleScreens {

    @Test
    public void profileSubmitsTheApplicationForReview() {
        String me = login("13800000731");
        // Step two is sent directly; the data field of its reply is the application id that the
        // profile screen is given.
        int id = api("/anyong-user/userWaiter/saveWaiterApplyStepsTwo", token(), new JSONObject().fluentPut("name", "赵倾听")
                .fluentPut("cardId", "110101199001011237").fluentPut("cardFrontImg", "f.png").fluentPut("cardBackImg", "b.png")
                .fluentPut("gesturePhoto", "g.png")).getIntValue("data");
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", 0);
        ImproveInformationListenFragment p = screen(ImproveInformationListenFragment.class, args);
        tap(p, R.id.bt_getinto);
        awaitToast("请完善信息后提交");

        // Picture access is allowed before the first picker opens.
        allowPictures();
        RecyclerView avatar = p.requireView().findViewById(R.id.rv_image);
        tap(row(avatar, 0));
        tap(dialog().findViewById(R.id.tv_picture));
        pick("head.png");
        // The avatar list keeps a single item, and its delete badge shows once the picture is set.
        await("the avatar", () -> avatar.getAdapter().getItemCount() == 1 && row(avatar, 0).findViewById(R.id.fl_del).isShown());
        tap(p, R.id.rl_userMarriage);
        tap(dialog().findViewById(R.id.tv_single));
        tap(p, R.id.rl_userEducation);
        tap(dialog().findViewById(R.id.tv_highschool));
        RecyclerView diploma = p.requireView().findViewById(R.id.rv_imagexl);
        tap(row(diploma, 0));
        tap(dialog().findViewById(R.id.tv_picture));
        pick("diploma.png");
        await("the diploma", () -> row(diploma, 0).findViewById(R.id.fl_del).isShown());
        ((EditText) p.requireView().findViewById(R.id.etContent)).setText("十年倾听经验，耐心温和");
        RecyclerView areas = p.requireView().findViewById(R.id.rv_contont);
        // Only the first expertise label is chosen, and the tap goes to the label view inside the
        // row.
        tap(row(areas, 0).findViewById(R.id.tvRecyclerItemCaseFilterLabelContent));
        tap(p, R.id.bt_getinto);
        awaitToast("提交成功");

        // This read comes after the success toast, by which point the application is stored.
        JSONObject apply = server.state.rows("applies", x -> me.equals(x.getString("userId"))).get(0);
        // Submitting leaves the application at status 1, and approving it raises the user's
        // userType to 3.
        assertEquals(1, apply.getIntValue("status"));
        assertEquals("十年倾听经验，耐心温和", apply.getString("briefIntroduction"));
        server.approveApplication(Integer.parseInt(me));
        assertEquals(3, server.state.user(Integer.parseInt(me)).getIntValue("userType"));
    }
}
