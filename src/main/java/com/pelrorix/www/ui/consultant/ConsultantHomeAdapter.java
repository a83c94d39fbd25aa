/*
 * Fills item_home_recommend rows with the same fields as the other recommendation adapter, looking
 * up each view directly: online dot, circular avatar, nickname, area, optional skill, consultation
 * count and its label, positive rate, price and expertise tags. The activity given to the
 * constructor is used only to build the tag layout.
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

public class ConsultantHomeAdapter extends BaseQuickAdapter<HomeUserWaiterBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    private BaseActivity mactivity;

    public ConsultantHomeAdapter(BaseActivity baseActivity) {
        super(R.layout.item_home_recommend);
        this.mactivity = baseActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserWaiterBean.ResultBean item) {
        View view_online = helper.getView(R.id.view_online);

        // A login status of 1 shows the dot; any other value hides it with GONE.
        if (item.getLoginStatus() == 1) {
            view_online.setVisibility(View.VISIBLE);
        } else {
            view_online.setVisibility(View.GONE);
        }
        roundcornerimageview mImageView = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(), mImageView);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        tv_user_name.setText(item.getNickname());
        TextView tv_user_adder = helper.getView(R.id.tv_user_adder);
        // An area with no "/" is shown as it is.
        String[] adder = item.getArea().split("/");
        // For "广东/深圳/南山", the first two parts are rejoined as "广东/深圳" and the slash is replaced,
        // giving "广东·深圳"; later parts are dropped.
        tv_user_adder.setText(adder.length > 1 ? (adder[0] + "/" + adder[1]).replace("/", "·") : adder[0]);
        TextView tv_title = helper.getView(R.id.tv_title);
        // An empty skill hides the title with GONE, so the row takes no space for it instead of
        // showing a blank line.
        if (!StringHelper.isEmpty(item.getProfessionSkill())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getProfessionSkill());
        } else {
            tv_title.setVisibility(View.GONE);
        }

        TextView tv_user_consultingservice_number = helper.getView(R.id.tv_user_consultingservice_number);
        TextView tv_type = helper.getView(R.id.tv_type);
        // 按用户类型显示次数的说明文字
        if (item.getUserType() == 2) {
            tv_type.setText("咨询次数");
        } else if (item.getUserType() == 3) {
            tv_type.setText("倾听次数");
        }
        tv_user_consultingservice_number.setText(NumberUtils.conversion(item.getConsultationCount(), 1) + "");

        TextView tv_user_favorablerate = helper.getView(R.id.tv_user_favorablerate);
        tv_user_favorablerate.setText(item.getPositiveRate() +"%");

        TextView tv_price = helper.getView(R.id.tv_price);
        // Concatenating "" makes the price a String, so it is shown as text.
        tv_price.setText(item.getFrogCoin() + "");

        TagFlowLayout tflIndustryChain = helper.getView(R.id.tflIndustryChain);
        // The list's text form loses its first and last characters, so "[A, B]" becomes "A, B"
        // before the tags are laid out.
        TagFlowLayoutUtils.setIndustryChain(mactivity,item.getAreasExpertiseList().toString().substring(1, item.getAreasExpertiseList().toString().length()-1), tflIndustryChain);

    }
}
