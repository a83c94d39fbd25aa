/*
 * Binds each recommended user into an item_home_recommend row: online dot, circular avatar,
 * nickname, shortened area, optional skill title, consultation count with a label chosen by user
 * type, positive rate, price and expertise tags. The activity passed in is kept only to hand to
 * TagFlowLayoutUtils when the tags are built. LoadMoreModule adds the adapter library's load-more
 * support.
 */
package com.pelrorix.www.ui.consultant;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.home.HomeUserWaiterBean;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.flowlayout.TagFlowLayout;
import com.pelrorix.www.widget.flowlayout.TagFlowLayoutUtils;
import com.pelrorix.www.widget.roundcornerimageview;

public class ConsultantAdapter extends BaseQuickAdapter<HomeUserWaiterBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    private BaseActivity mactivity;

    public ConsultantAdapter(BaseActivity baseActivity) {
        super(R.layout.item_home_recommend);
        this.mactivity = baseActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserWaiterBean.ResultBean item) {

        View view_online = helper.getView(R.id.view_online);

        // Only a login status of 1 shows the online dot; every other value hides it with GONE, so
        // it takes no space.
        if (item.getLoginStatus() == 1) {
            view_online.setVisibility(View.VISIBLE);
        } else {
            view_online.setVisibility(View.GONE);
        }

        roundcornerimageview mImageView = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(), mImageView);

        helper.setText(R.id.tv_user_name, item.getNickname());
        TextView tv_user_adder = helper.getView(R.id.tv_user_adder);
        // An area without a "/" is shown as it is. For example, "广东/深圳/南山"
        // shows "广东·深圳", and parts after the second are dropped.
        String[] adder = item.getArea().split("/");
        // An empty area splits into one empty part, so the view is cleared. A trailing slash, as
        // in "广东/", also gives one part, because split drops trailing empty strings.
        tv_user_adder.setText(adder.length > 1 ? adder[0] + "·" + adder[1] : adder[0]);
        TextView tv_title = helper.getView(R.id.tv_title);
        if (!StringHelper.isEmpty(item.getProfessionSkill())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getProfessionSkill());
        } else {
            tv_title.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_user_consultingservice_number, NumberUtils.conversion(item.getConsultationCount(), 1) + "");
        TextView tv_type = helper.getView(R.id.tv_type);
        // 按用户类型显示次数的说明文字
        if (item.getUserType() == 2) {
            tv_type.setText("咨询次数");
        } else if (item.getUserType() == 3) {
            tv_type.setText("倾听次数");
        } else {
            tv_type.setText("");
        }

        helper.setText(R.id.tv_user_favorablerate, item.getPositiveRate() +"%");
        // Appending "" turns the value into a String, so it is set as text.
        helper.setText(R.id.tv_price, item.getFrogCoin() + "");

        TagFlowLayout tflIndustryChain = helper.getView(R.id.tflIndustryChain);

        // substring drops the first and last characters of the list's text form. A list that
        // prints as "[A, B]" is passed as "A, B", and an empty one, "[]", as "".
        TagFlowLayoutUtils.setIndustryChain(mactivity,item.getAreasExpertiseList().toString().substring(1, item.getAreasExpertiseList().toString().length()-1), tflIndustryChain);


    }


}
