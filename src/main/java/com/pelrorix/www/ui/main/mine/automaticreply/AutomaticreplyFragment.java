/*
 * Lets the user edit an automatic reply text and switch auto-reply on or off. initView prefills
 * the switch and text box from the activity's cached user info. It then attaches a text watcher
 * that keeps the submit button's look, the isNest flag and the "n/100" counter in step with the
 * box. Toggling the switch sends a PUT at once and reverts the switch if the request fails.
 * Tapping submit sends the trimmed text as a query parameter and, on success, drops focus and
 * posts UserInfoSucceededEvent; both requests carry the stored login token as the Authorization
 * header.
 */
package com.pelrorix.www.ui.main.mine.automaticreply;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentAutomaticreplyBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.SwitchButtonView;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AutomaticreplyFragment extends BaseViewBindingToolbarFragment<FragmentAutomaticreplyBinding> implements View.OnClickListener {
    private AppCompatButton bt_submit;
    private EditText mEtContent;
    private TextView mTvContentTextLength;
    /**
     * Tracks whether the input box is non-empty. The text watcher and the prefill in initView set it, and
     * onClick reads it to allow or refuse submitting.
     */
    private boolean isNest;
    private SwitchButtonView message_switch;

    @Override
    protected void bindView() {
        mEtContent = mViewBind.etContent;
        // The box itself is a click target so that onClick can give it focus through
        // SoftKeyboardUtils.
        mEtContent.setOnClickListener(this);
        mTvContentTextLength = mViewBind.tvContentTextLength;
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        message_switch = mViewBind.ivSwitchOn;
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
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("自动回复");

        // With no cached user info the switch keeps its default state and the box stays empty, so
        // isNest stays false until the user types.
        if (mActivity.getUserInfo() != null) {
            if (mActivity.getUserInfo().isAutoStatus()) {
                message_switch.setSwitchStatus(true);
            } else {
                message_switch.setSwitchStatus(false);
            }
            // The watcher is added only after this prefill, so it never sees this setText; isNest
            // and the counter therefore have to be set by hand here.
            if (!StringHelper.isEmpty(mActivity.getUserInfo().getAutomaticReplies())) {
                mEtContent.setText(mActivity.getUserInfo().getAutomaticReplies());
                isNest = true;
                setTextLengthHin(mActivity.getUserInfo().getAutomaticReplies().toString());
            }
        }


        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        mEtContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                //判断输入框是不是有内容
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                } else if (StringHelper.isEmpty(s.toString())) {
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
                setTextLengthHin(s.toString());
            }
        });

        // By the time this fires the switch already shows the new state, so the new state is sent
        // as is and the request callbacks undo it only on failure.
        message_switch.setmOnCheckedChangeListener(new SwitchButtonView.OnCheckedChangeListener() {

            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    UpdateAutoStatus(true);
                } else {
                    UpdateAutoStatus(false);
                }
            }
        });

    }

    /**
     * Sends the new state, enabled, as the last path segment ("true" or "false"). Success only
     * shows a toast. Either kind of failure puts the switch back to the opposite of enabled, the
     * state before the toggle.
     */
    private void UpdateAutoStatus(boolean enabled) {
        Map<String, Object> map = new HashMap<>();
        // The token is read from MMKV under "ApploginToken", falling back to an empty string when
        // none is stored.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.putRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/updateAutoStatus/" + enabled,
                mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data, int id) {
                        if (enabled) {
                            toast("开启成功，当用户首次与您打招呼时，此回复将自动发送给用户");
                        } else {
                            toast("自动回复已关闭");
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        if (!enabled) {
                            message_switch.setSwitchStatus(true);
                        } else if (enabled) {
                            message_switch.setSwitchStatus(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!enabled) {
                            message_switch.setSwitchStatus(true);
                        } else if (enabled) {
                            message_switch.setSwitchStatus(false);
                        }
                    }
                });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }

    /**
     * Builds "<length>/100" and colors its leading part in color_333333. The span ends at
     * computeNumDigits of the length, or at 1 when that returns 0, so for empty text the lone "0"
     * of "0/100" is still covered.
     */
    private void setTextLengthHin(String s) {
        int length = AlgorithmUtils.computeNumDigits(s.length());
        SpannableString lengthText = UIUtils.setTextColor(s.length() + "/100",
                ContextCompat.getColor(mActivity, R.color.color_333333 ), 0, length == 0 ? 1 : length);
        mTvContentTextLength.setText(lengthText);
    }

    @Override
    public void onClick(View v) {
        //防重复点击事件
        if (ClickThrottle.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.etContent:
                SoftKeyboardUtils.setEtGetFocus(mActivity, mEtContent);
                break;
            case R.id.bt_getinto:
                // Submitting is refused with a toast while isNest is false, that is, while the box
                // is empty.
                if (isNest) {
                    reg();
                } else {
                    toast("自动回复不能为空");
                }
                break;

        }
    }


    private void reg() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The text is trimmed and passed through Uri.encode, so spaces, '&' or '=' in the reply
        // cannot break the query string.
        HttpManager.putRequest(map, mActivity, "/anyong-user/userWaiter/setAutomaticReplies?automaticReplies=" +
                Uri.encode(mEtContent.getText().toString().trim()), mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, mEtContent);
                // Posts on the default EventBus so that any subscriber to UserInfoSucceededEvent
                // learns that the saved reply has changed.
                EventBus.getDefault().post(new UserInfoSucceededEvent());
                toast("保存成功");
            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }


}
