/*
 * Tests the identity step of the settle-in flow for a listener and for an applicant whose card
 * photos were flagged. Both submit first with the form incomplete and expect a refusal. The first
 * test fills name, ID number and a birthday picked in a dialog. It supplies three pictures through
 * pick, is refused for an ID number failing the format check, then passes with a corrected number.
 * It checks the application stored by the server. The second test starts from prefilled data with
 * a card photo result, is refused while the photos are unchanged, and proceeds once a new front
 * photo is picked.
 */
package com.pelrorix.www.ui.main.mine.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.SettleScreens;
import com.pelrorix.www.ui.main.mine.qualification.WaiterApplyBean;
import com.pelrorix.www.ui.main.mine.improveinformation.ImproveInformationFragment;
import com.pelrorix.www.ui.main.mine.improveinformation.ImproveInformationListenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Listener identity step: name, ID number (its format checked), birthday, ID front and back and a gesture photo. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest extends SettleScreens {

    @Test
    public void badIdNumberRefusedThenStepThree() {
        // login returns the user id, compared below with the stored application's userId.
        String me = login("13800000721");
        AuthenticationListenFragment a = screen(AuthenticationListenFragment.class, new Bundle());
        tap(a, R.id.bt_getinto);
        // Nothing filled in, so the submit is refused with a toast.
        awaitToast("请完善信息后提交");

        ((EditText) a.requireView().findViewById(R.id.et_username)).setText("李倾听");
        EditText card = a.requireView().findViewById(R.id.et_useridcard);
        card.setText("110101199001011234");
        tap(a, R.id.rl_userbirthday);
        // Confirming the date dialog without changing it takes its default date.
        tap(dialog().findViewById(R.id.bt_ok));
        // The birthday shows as a four-digit year, then month and day with one or more digits
        // each.
        assertTrue(text(a.requireView(), R.id.tv_userbirthday).matches("\\d{4}-\\d+-\\d+"));
        // Grants camera and storage access and clears the picker listener, so pick waits for the
        // picker this tap opens.
        allowPictures();
        tap(a, R.id.fl_fl1);
        // The card photos are chosen in a dialog; the gesture photo below opens the picker with no
        // dialog.
        tap(dialog().findViewById(R.id.tv_picture));
        pick("front.png");
        // The placeholder for the ID front hides once a picture is shown.
        await("ID front", () -> a.requireView().findViewById(R.id.ll_1).getVisibility() == android.view.View.GONE);
        tap(a, R.id.fl_fl2);
        tap(dialog().findViewById(R.id.tv_picture));
        pick("back.png");
        await("ID back", () -> a.requireView().findViewById(R.id.ll_2).getVisibility() == android.view.View.GONE);
        tap(a, R.id.fl_fl3);
        pick("hand.png");
        await("gesture photo", () -> a.requireView().findViewById(R.id.ll_3).getVisibility() == android.view.View.GONE);

        tap(a, R.id.bt_getinto);
        // The first number is refused by the format check even though every other field is filled.
        awaitToast("身份证号码格式有误");
        // The corrected number differs only in its last digit and passes.
        card.setText("110101199001011237");
        tap(a, R.id.bt_getinto);
        next(ImproveInformationListenFragment.class);

        // Finds the application the server stored for this user; its type, name, number and status
        // 0 are checked below.
        JSONObject apply = server.state.rows("applies", x -> me.equals(x.getString("userId"))).get(0);
        assertEquals(3, apply.getIntValue("applyType"));
        assertEquals("李倾听", apply.getString("name"));
        assertEquals("110101199001011237", apply.getString("cardId"));
        assertEquals(0, apply.getIntValue("status"));
    }

    @Test
    public void flaggedCardPhotosNotResubmittedUnchanged() {
        login("13800000722");
        WaiterApplyBean data = new WaiterApplyBean();
        data.setName("张咨询");
        data.setCardId("110101199001011237");
        data.setBirthday("1990-01-01");
        data.setCardFrontImg("f.png");
        data.setCardBackImg("b.png");
        data.setGesturePhoto("g.png");
        // A card photo result marks the stored card photos as rejected, so submitting them
        // unchanged is refused below.
        data.setCardPhotoResult("证件照不清晰");
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AuthenticationFragment a = screen(AuthenticationFragment.class, args);
        tap(a, R.id.bt_getinto);
        awaitToast("请完善信息后提交");

        allowPictures();
        tap(a, R.id.fl_fl1);
        tap(dialog().findViewById(R.id.tv_picture));
        pick("front.png");
        // The notice tied to the flagged photo hides once a new ID front is picked.
        await("new ID front", () -> a.requireView().findViewById(R.id.tv_zjzhs).getVisibility() == android.view.View.GONE);
        tap(a, R.id.bt_getinto);
        // With the front photo replaced, submission moves on to the next step.
        next(ImproveInformationFragment.class);
    }
}
