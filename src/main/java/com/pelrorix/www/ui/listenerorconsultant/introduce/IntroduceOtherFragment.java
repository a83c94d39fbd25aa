/*
 * Shows another user's introduction from an OtherUserInfoBean passed in the fragment arguments.
 * newInstance stores the bean, initParams reads it back, and initView fills the expertise grid,
 * brief introduction and education label, plus the skills section depending on the user type.
 * initView needs the bean to be non-null, so the fragment has to be built through newInstance.
 */
package com.pelrorix.www.ui.listenerorconsultant.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.bean.OtherUserInfoBean;
import com.pelrorix.www.databinding.FragmentIntroduceBinding;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.SizeUtil;

/**
 * 个人简介
 */
public class IntroduceOtherFragment extends BaseViewBindingFragment<FragmentIntroduceBinding> {

    private AreasExpertiseAdapter areasAdapter;
    //    个人介绍
    private TextView tv_grjs, tv_Professional, tv_zyzz;
    private TextView tv_education;
    //    擅长领域  专业技能
    private RecyclerView sclyrv_contont;

    private String professionalSkills = "";
    private OtherUserInfoBean userInfoBean;

    @Override
    protected void bindView() {
        tv_grjs = mViewBind.tvGrjs;
        tv_education = mViewBind.tvEducation;
        tv_Professional = mViewBind.tvProfessional;
        sclyrv_contont = mViewBind.rvContont;
        // tv_zyzz is bound only in this fragment and is shown or hidden together with
        // tv_Professional.
        tv_zyzz = mViewBind.tvZyzz;
    }

    public static IntroduceOtherFragment newInstance(OtherUserInfoBean userInfoBean) {
        Bundle args = new Bundle();
        IntroduceOtherFragment fragment = new IntroduceOtherFragment();
        // The bean travels as a Serializable under "UserBean", the key initParams reads back.
        args.putSerializable("UserBean", userInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {
        // Without arguments userInfoBean stays null.
        if (getArguments() != null) {
            userInfoBean = (OtherUserInfoBean) getArguments().getSerializable("UserBean");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        areasAdapter = new AreasExpertiseAdapter(mActivity);
        // Same list setup as the own-profile screen: no change animations, a four-column grid, and
        // a 6dp gap used both for item spacing and left padding.
        if (sclyrv_contont.getItemAnimator() != null) {
            ((SimpleItemAnimator) sclyrv_contont.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        int dp = SizeUtil.dp2px(mActivity, 6.0f);
        sclyrv_contont.addItemDecoration(new SpacesItemDecoration(dp, mActivity));
        sclyrv_contont.setPadding(dp, 0, 0, 0);
        sclyrv_contont.setLayoutManager(gridLayoutManager);
        sclyrv_contont.setAdapter(areasAdapter);

        if (!CollectionHelp.isNull(userInfoBean.getAreasExpertiseListAll())) {
            areasAdapter.setList(userInfoBean.getAreasExpertiseListAll());
        }
        tv_grjs.setText(userInfoBean.getBriefIntroduction());
        // Codes 1 to 5 map to the education labels; any other code leaves the layout's text in
        // place.
        if (userInfoBean.getEducation() == 1) {
            tv_education.setText("高中及以下");
        } else if (userInfoBean.getEducation() == 2) {
            tv_education.setText("专科");
        } else if (userInfoBean.getEducation() == 3) {
            tv_education.setText("本科");
        } else if (userInfoBean.getEducation() == 4) {
            tv_education.setText("硕士研究生");
        } else if (userInfoBean.getEducation() == 5) {
            tv_education.setText("博士研究生");
        }

        // Type 2 shows tv_zyzz and the skills text and fills them, type 3 hides both, and any
        // other type keeps the visibility from the layout.
        if (userInfoBean.getUserType() == 2) {
            tv_zyzz.setVisibility(View.VISIBLE);
            tv_Professional.setVisibility(View.VISIBLE);

            // Skills are joined with a newline after each, so two entries A and B give "A\nB\n".
            if (!CollectionHelp.isNull(userInfoBean.getProfessionSkillList())) {
                for (String s : userInfoBean.getProfessionSkillList()) {
                    professionalSkills = professionalSkills + s + "\n";
                }
            }
            tv_Professional.setText(professionalSkills);
        } else if (userInfoBean.getUserType() == 3) {
            tv_zyzz.setVisibility(View.GONE);
            tv_Professional.setVisibility(View.GONE);
        }


    }


}
