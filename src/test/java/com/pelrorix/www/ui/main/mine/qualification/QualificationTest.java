/*
 * Drives the consultant's first application step on QualificationFragment: adding skills by name,
 * a certificate picture and a choice of skills. It then checks that submit opens
 * AuthenticationFragment and reads what the stored application holds. An empty name, a repeated
 * name and an incomplete form are each refused with a toast.
 */
package com.pelrorix.www.ui.main.mine.qualification;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.SettleScreens;
import com.pelrorix.www.ui.main.mine.authentication.AuthenticationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Consultant step 1, a certificate photo and skills (an empty or repeated skill name is refused), then step 2. */
@RunWith(RobolectricTestRunner.class)
public class QualificationTest extends SettleScreens {

    @Test
    public void certificateAndSkillsLeadToIdentityStep() {
        String me = login("13800000711");
        QualificationFragment q = screen(QualificationFragment.class, new Bundle());
        EditText name = q.requireView().findViewById(R.id.etContent);
        RecyclerView skills = q.requireView().findViewById(R.id.rv_contont);
        RecyclerView images = q.requireView().findViewById(R.id.rv_image);

        tap(q, R.id.tv_add);
        awaitToast("技能名称不能为空");
        name.setText("二级心理咨询师");
        tap(q, R.id.tv_add);
        // 二级心理咨询师 is already in the list, so adding it again is refused.
        awaitToast("专业技能不能重复");
        name.setText("沙盘游戏治疗师");
        tap(q, R.id.tv_add);
        // The new name is appended as the 13th item, at index 12, and the field is emptied.
        assertEquals(13, skills.getAdapter().getItemCount());
        assertEquals("", name.getText().toString());
        tap(q, R.id.bt_getinto);
        awaitToast("请完善信息后提交");

        allowPictures();
        tap(row(images, 0));
        tap(dialog().findViewById(R.id.tv_picture));
        pick("cert.png");
        // One picture takes the list from one item to two, while the stored certificate list below
        // holds one.
        await("the certificate", () -> images.getAdapter().getItemCount() == 2);
        tap(row(skills, 0).findViewById(R.id.tvRecyclerItemCaseFilterLabelContent));
        // Rows 0 and 12 are the existing skill and the added one. The stored selection lists them
        // in that order, and only the added name is in professionSkillAllList.
        tap(row(skills, 12).findViewById(R.id.tvRecyclerItemCaseFilterLabelContent));
        tap(q, R.id.bt_getinto);
        next(AuthenticationFragment.class);

        JSONObject apply = server.state.rows("applies", a -> me.equals(a.getString("userId"))).get(0);
        assertEquals(2, apply.getIntValue("applyType"));
        assertEquals(1, apply.getJSONArray("certificateImgList").size());
        assertEquals("[\"二级心理咨询师\",\"沙盘游戏治疗师\"]", apply.getJSONArray("professionSkillList").toJSONString());
        assertEquals("[\"沙盘游戏治疗师\"]", apply.getJSONArray("professionSkillAllList").toJSONString());
    }
}
