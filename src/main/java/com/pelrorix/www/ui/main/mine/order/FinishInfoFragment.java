/*
 * Shows the details of one finished order passed in through the arguments. Depending on the
 * signed-in user's type, it offers either a rating dialog or a jump to MyEvaluateFragment.
 * initParams reads the order bean, bindView caches the views and wires tv_evaluate, and initView
 * fills the views from the bean, so initView depends on both earlier steps. A click on tv_evaluate
 * opens showEvaluateDialog, whose submit button calls evaluate; evaluate posts the comment and
 * score and, on success, dismisses the dialog and closes this fragment. ratingCounts is the one
 * piece of state shared between the dialog's listeners.
 */
package com.pelrorix.www.ui.main.mine.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentFinishinfoBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.RatingBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FinishInfoFragment extends BaseViewBindingToolbarFragment<FragmentFinishinfoBinding> implements View.OnClickListener {

    private TextView tv_fk_time;
    private TextView tv_gmsc;
    private TextView tv_finish_time;
    private TextView tv_user_name;
    private TextView tv_user_name_type;
    private TextView gmfw;
    private TextView tv_price;
    private TextView tv_top_type;
    private TextView tv_xdtime;
    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_evaluate;
    /**
     * Order shown on this screen, taken from the "data" argument. It stays null when no arguments
     * were passed; then initView leaves every view at its layout default and onClick does nothing.
     */
    private OrderBean.ResultBean databean;
    /**
     * Star value that the rating dialog submits. Each new dialog resets it to 5, matching the fresh
     * bar, and the rating bar's listener overwrites it.
     */
    private float ratingCounts = 5;

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // The cast assumes the caller stored an OrderBean.ResultBean under "data"; any other
            // Serializable stored there throws ClassCastException at this line.
            databean = (OrderBean.ResultBean) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void bindView() {
        tv_finish_time = mViewBind.tvFinishTime;
        tv_top_type = mViewBind.tvTopType;
        tv_xdtime = mViewBind.tvXdtime;
        tv_fk_time = mViewBind.tvFkTime;
        gmfw = mViewBind.gmfw;
        tv_gmsc = mViewBind.tvGmsc;
        tv_user_name_type = mViewBind.tvUserNameType;
        tv_user_name = mViewBind.tvUserName;
        tv_price = mViewBind.tvPrice;
        tv_left = mViewBind.tvLeft;
        tv_right = mViewBind.tvRight;
        tv_evaluate = mViewBind.tvEvaluate;
        // Only tv_evaluate gets this listener, and onClick acts only on its id, so any other view
        // wired to it would need a matching branch in onClick.
        tv_evaluate.setOnClickListener(this);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, contentView);
        setToolbarTitle("交易完成");
        setOnToolbarLeftItemClickListener(view -> closeFragment());
        // Every field below is filled only when an order was passed in.
        if (databean != null) {
            if (databean.getOrderStatus() == 10) {//订单中断后超时未使用，已自动完成
                tv_top_type.setVisibility(View.VISIBLE);
                tv_top_type.setText("订单中断后超时未使用，已自动完成");
            } else {
                tv_top_type.setVisibility(View.GONE);
            }
            tv_xdtime.setText(databean.getCreateTime());
            // orderType 1, 2 and 4 choose the text, voice or video wording, and waiterUserType 2
            // or 3 chooses the consulting or confiding variant. For example, orderType 2 with
            // waiterUserType 3 gives the voice confiding label, and any other combination leaves
            // gmfw with its layout text.
            if (databean.getOrderType() == 1) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("图文咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("图文倾诉服务");
                }
            } else if (databean.getOrderType() == 2) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("语音咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("语音倾诉服务");
                }
            } else if (databean.getOrderType() == 4) {
                if (databean.getWaiterUserType() == 2) {
                    gmfw.setText("视频咨询服务");
                } else if (databean.getWaiterUserType() == 3) {
                    gmfw.setText("视频倾诉服务");
                }
            }
            // productMinute is shown followed by the minutes unit, so 30 is displayed as 30 plus
            // that unit.
            tv_gmsc.setText(databean.getProductMinute() + "分钟");
            tv_user_name.setText(databean.getNickname());
            tv_fk_time.setText(databean.getPayTime());
            tv_finish_time.setText(databean.getEndTime());
            tv_price.setText(databean.getPrice());
            // User type 1 sees the rating button only for order statuses 3, 10 and 11, and every
            // other user type sees the view-rating button only for status 12. onClick repeats the
            // same user type test, so the button's action matches the label chosen here.
            if (getUserInfo().getUserType() == 1) {
                tv_user_name_type.setText("购买对象");
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
                if (databean.getOrderStatus() == 3 || databean.getOrderStatus() == 10 || databean.getOrderStatus() == 11) {
                    tv_evaluate.setVisibility(View.VISIBLE);
                    tv_evaluate.setText("立即评价");
                } else {
                    tv_evaluate.setVisibility(View.GONE);
                }
            } else {
                tv_user_name_type.setText("用户昵称");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                if (databean.getOrderStatus() == 12) {
                    tv_evaluate.setVisibility(View.VISIBLE);
                    tv_evaluate.setText("查看评价");
                } else {
                    tv_evaluate.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickThrottle reports a repeat on the same view id, which guards
        // against a double tap opening two dialogs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_evaluate) {
            if (databean != null) {
                if (getUserInfo().getUserType() == 1) {
                    //弹框评价
                    showEvaluateDialog(databean.getId());
                } else {
                    //查看评价
                    PuppetFragmentContainerActivity.start(mActivity, MyEvaluateFragment.class.getName());
                }
            }
        }
    }


    /**
     * 评价弹窗
     */
    private void showEvaluateDialog(Integer ids) {
        ratingCounts = 5;
        // The dialog is not cancelable, so it closes only through im_close or after a successful
        // submit in evaluate.
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_evaluate)
                .setCancelable(false)
                .build();
        final AppCompatDialog dialog = builder.getDialog();

        RatingBar ratingBar = builder.findViewById(R.id.rb);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                LogUtilss.logi("wjkwjk", RatingCount + "");
                ratingCounts = RatingCount;
            }
        });
        final EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        // The counter is primed once from the EditText's starting text so it has the same n/200
        // form before any typing; the watcher below then rebuilds it after every edit.
        final int textLenth = AlgorithmUtils.computeNumDigits(et_contont.getText().toString().length());
        // The span end is the helper's result for the current length, raised to at least 1. For
        // example, with empty text the counter reads 0/200, and if the helper returns 0 the end
        // becomes 1, so the span still covers the leading character.
        SpannableString spannableString = UIUtils.setTextColor(et_contont.getText().toString().length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, textLenth == 0 ? 1 : textLenth);
        tvContentTextLength.setText(spannableString);
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                int textLenth = AlgorithmUtils.computeNumDigits(s.toString().length());

                SpannableString spannableString = UIUtils.setTextColor(s.toString().length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, textLenth == 0 ? 1 : textLenth);
                tvContentTextLength.setText(spannableString);

            }
        });

        ImageView im_close = builder.findViewById(R.id.im_close);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Submission needs a non-zero star value and non-empty text; otherwise a toast
                // asks the user to complete the form and the dialog stays open. ratingCounts is 5
                // unless the bar reported a change, so a user who never touches the stars submits
                // 5.
                if (ratingCounts == 0 || StringHelper.isEmpty(et_contont.getText().toString())) {
                    toast("请完善信息后提交");
                    return;
                }
                evaluate(dialog, ids, et_contont.getText().toString(), ratingCounts);
            }
        });
        builder.show();
    }

    /**
     * 评价
     *
     * @param orderId 订单id
     * @param content 评论内容
     * @param count   评分
     */
    private void evaluate(AppCompatDialog dialog, Integer orderId, String content, float count) {
        // The token header is read from MMKV under ApploginToken on each call rather than cached
        // in a field.
        Map<String, Object> headParams = new HashMap<>();
        headParams.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> params = new HashMap<>();

        params.put("comment", content);
        params.put("id", orderId);
        // The score sent is twice the star value: for example, 3.5 stars are sent as 7.0 and the
        // default 5 as 10.0.
        params.put("score", count * 2);
        HttpManager
                .postRequest(headParams, mActivity, "/anyong-pay/videoOrder/serviceComment", mActivity, params,
                        new ResultCallbackNew<BaseBooleanBean>() {

                            @Override
                            public void onSucceed(BaseBooleanBean data, int id) {
                                // On success the dialog is dismissed, a toast is shown and this
                                // screen is closed, so the rated order's detail is left behind.
                                dialog.dismiss();
                                toast("订单已评价");
                                closeFragment();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponseError(String msg, int id) {

                            }
                        });

    }
}
