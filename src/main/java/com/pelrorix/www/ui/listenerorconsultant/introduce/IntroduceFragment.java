/*
 * Fills the current user's introduction screen from the user info held by the hosting activity. It
 * shows a four-column grid of expertise labels, the brief introduction, an education label, and
 * the professional skills as one multi-line text. bindView caches the views from the binding, and
 * initView reads those fields and does all the filling once, with no network call.
 */
package com.pelrorix.www.ui.listenerorconsultant.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentIntroduceBinding;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.SizeUtil;

/**
 * 个人简介
 */
public class IntroduceFragment extends BaseViewBindingFragment<FragmentIntroduceBinding> {

    private AreasExpertiseAdapter areasAdapter;
    //    个人介绍
    private TextView tv_grjs;
    //    学历
    private TextView tv_education;
    //    擅长领域  专业技能
    private TextView tv_Professional;
    private RecyclerView sclyrv_contont;

    private String professionalSkills = "";

    @Override
    protected void bindView() {
        tv_grjs = mViewBind.tvGrjs;
        tv_education = mViewBind.tvEducation;
        tv_Professional = mViewBind.tvProfessional;
        sclyrv_contont = mViewBind.rvContont;
    }

    public static IntroduceFragment newInstance() {
        return new IntroduceFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        areasAdapter = new AreasExpertiseAdapter(mActivity);
        // Turning off change animations stops changed rows from cross-fading; the cast assumes the
        // default animator, which is a SimpleItemAnimator.
        if (sclyrv_contont.getItemAnimator() != null) {
            ((SimpleItemAnimator) sclyrv_contont.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        // The same 6dp value, converted to pixels, is used both as the decoration spacing and as
        // the list's left padding.
        int dp = SizeUtil.dp2px(mActivity, 6.0f);
        sclyrv_contont.addItemDecoration(new SpacesItemDecoration(dp, mActivity));
        sclyrv_contont.setPadding(dp, 0, 0, 0);
        sclyrv_contont.setLayoutManager(gridLayoutManager);
        sclyrv_contont.setAdapter(areasAdapter);

        // With a null or empty list the adapter is left untouched, so the grid shows no labels.
        if (!CollectionHelp.isNull(mActivity.getUserInfo().getAreasExpertiseListAll())) {
            areasAdapter.setList(mActivity.getUserInfo().getAreasExpertiseListAll());
        }
        tv_grjs.setText(mActivity.getUserInfo().getBriefIntroduction());
        // Education codes 1 to 5 map to high school or below, junior college, bachelor, master and
        // doctorate; any other value leaves the text as the layout sets it.
        if (mActivity.getUserInfo().getEducation() == 1) {
            tv_education.setText("高中及以下");
        } else if (mActivity.getUserInfo().getEducation() == 2) {
            tv_education.setText("专科");
        } else if (mActivity.getUserInfo().getEducation() == 3) {
            tv_education.setText("本科");
        } else if (mActivity.getUserInfo().getEducation() == 4) {
            tv_education.setText("硕士研究生");
        } else if (mActivity.getUserInfo().getEducation() == 5) {
            tv_education.setText("博士研究生");
        }

        // Each skill is followed by a newline, so skills A and B become "A\nB\n"; with no skills
        // the field stays empty and the text is cleared.
        if (!CollectionHelp.isNull(mActivity.getUserInfo().getProfessionSkillList())) {
            for (String s : mActivity.getUserInfo().getProfessionSkillList()) {
                professionalSkills = professionalSkills + s + "\n";
            }
        }
        tv_Professional.setText(professionalSkills);

    }


}
