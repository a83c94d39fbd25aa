/*
 * Lets a user set prices for three service groups (text, voice and video), each priced at 20, 40
 * and 60 minutes, and turn each group on or off. On the first lazy load, getUserInfos fetches the
 * current prices and a remaining-changes count. With a positive count the prices go into nine
 * editable fields; with zero they go into read-only text views. Nine per-field flags, kept by text
 * watchers, together with isNest decide whether submit is enabled, and msg holds the toast shown
 * when it is not. Focus loss clamps each field into its group's range, check() posts all nine
 * prices as JSON and reloads, and each switch toggle posts its new state at once and reverts on
 * failure.
 */
package com.pelrorix.www.ui.main.mine.setpricr;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSetpriceBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.SwitchButtonView;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as click listener for the nine price fields and the submit button. It also implements a
 * touch handler that only reacts to the video 60 field and lets it scroll inside its scrolling
 * parent.
 */
public class SetPriceFragment extends BaseViewBindingToolbarFragment<FragmentSetpriceBinding> implements View.OnClickListener,View.OnTouchListener {

    /**
     * Submit gate. A watcher sets it once all nine flags are true, and getUserInfos sets it under
     * a positive count with every flag true. It is cleared whenever a field becomes empty or the
     * count is zero. onClick reads it to choose between check() and a toast of msg.
     */
    private boolean isNest = false;
    /**
     * Group switches. Their listeners post type codes 1, 2 and 4 respectively, the same codes
     * matched in the fetched price list and written into the submitted payload.
     */
    private SwitchButtonView txt_switch,voice_switch,video_switch;
    private AppCompatButton bt_submit;
    /**
     * Read-only price views, shown instead of the matching EditText when the server reports no
     * remaining changes. The number suffix is the minute length the price belongs to.
     */
    private TextView tv_txt20,tv_txt40,tv_txt60,tv_voice20,tv_voice40,tv_voice60,tv_video20,tv_video40,tv_video60;
    /**
     * Editable price fields, visible when changes remain. Text prices are clamped to 1..2000,
     * voice to 6..2000 and video to 40..2000, each applied only when the field loses focus.
     */
    private EditText et_txt20,et_txt40,et_txt60,et_voice20,et_voice40,et_voice60,et_video20,et_video40,et_video60;
    /**
     * Scrolling container of the form; check() asks it for the currently focused view so that
     * field can drop focus before values are read.
     */
    private NestedScrollView nest;
    /**
     * Text toasted when submit is pressed while isNest is false. Watchers and getUserInfos set it
     * to the fill-in-all-prices message, and a zero count sets it to the changes-used-up message.
     */
    private String msg = "";
    /**
     * One flag per EditText, true while that field holds text; the digits 1, 2, 3 map to the 20,
     * 40 and 60 minute fields. All start false, so submit stays disabled until every field has
     * text, either typed or put there by setText in getUserInfos.
     */
    private boolean istv1,istv2,istv3,isvoice1,isvoice2,isvoice3,isvideo1,isvideo2,isvideo3;
    /**
     * Caches the view-binding children in fields and registers this fragment as click listener on
     * the nine fields and the submit button. The switches get their listeners in initView instead,
     * and the listeners registered there use these fields, so they rely on this binding having
     * been done.
     */
    @Override
    protected void bindView() {
        txt_switch = mViewBind.txtSwitch;
        voice_switch = mViewBind.voiceSwitch;
        video_switch = mViewBind.videoSwitch;
        // The submit button is the binding's btGetinto view, which is why onClick matches it under
        // R.id.bt_getinto.
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        tv_txt20 = mViewBind.tvTxt20;
        tv_txt40 = mViewBind.tvTxt40;
        tv_txt60 = mViewBind.tvTxt60;
        tv_voice20 = mViewBind.tvVoice20;
        tv_voice40 = mViewBind.tvVoice40;
        tv_voice60 = mViewBind.tvVoice60;
        tv_video20 = mViewBind.tvVideo20;
        tv_video40 = mViewBind.tvVideo40;
        tv_video60 = mViewBind.tvVideo60;
        et_txt20 = mViewBind.etTxt20;
        // Tapping a field goes through onClick, which is throttled per view id and then hands
        // focus to that field.
        et_txt20.setOnClickListener(this);
        et_txt40 = mViewBind.etTxt40;
        et_txt40.setOnClickListener(this);
        et_txt60 = mViewBind.etTxt60;
        et_txt60.setOnClickListener(this);
        et_voice20 = mViewBind.etVoice20;
        et_voice20.setOnClickListener(this);
        et_voice40 = mViewBind.etVoice40;
        et_voice40.setOnClickListener(this);
        et_voice60 = mViewBind.etVoice60;
        et_voice60.setOnClickListener(this);
        et_video20 = mViewBind.etVideo20;
        et_video20.setOnClickListener(this);
        et_video40 = mViewBind.etVideo40;
        et_video40.setOnClickListener(this);
        et_video60 = mViewBind.etVideo60;
        et_video60.setOnClickListener(this);
        // nest gets no listener here; it is only queried for the focused view in check().
        nest = mViewBind.nest;
    }

    /**
     * Dark status bar icons over a light bar, with the navigation bar tinted to the page color.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).
                navigationBarColor(R.color.color_F5F2FB).init();
    }


    /**
     * Wires the toolbar, the keyboard-hide hook, the focus-loss clamps, the text watchers that
     * drive the submit state and the three switch listeners. Only the switches trigger network
     * calls from here; prices are sent solely from check().
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Lays the toolbar over a transparent bar inside the activity and gives it the page
        // heading.
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("设置价格");
        // The back arrow only closes this fragment, so edits not yet submitted are dropped.
        setOnToolbarLeftItemClickListener(v -> {
            closeFragment();
        });
        // When the keyboard hides, focus is taken from every field, which lets the focus-loss
        // listeners below clamp a value the user typed and left without tapping anywhere else.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Opening the keyboard needs no handling; only hiding it is acted on.
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
// 在这里处理键盘收起时的逻辑
                // 使文本框失去焦点
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt20);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt40);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt60);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice20);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice40);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice60);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_video20);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_video40);
                SoftKeyboardUtils.setEtLostFocus(mActivity,et_video60);
            }
        });

        // Focus-loss clamp for the 20 minute text price. A non-empty value above 2000 becomes 2000
        // and one below 1 becomes 1, so 0 turns into 1 and 2500 into 2000. Empty text is left
        // alone, and the setText here fires the field's text watcher again.
        et_txt20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtilss.logi("EditEdit","txt20焦点状态："+hasFocus);
                // Gaining focus does nothing; the range check runs only when the field is left.
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_txt20.getText().toString())) {
                        // Each comparison parses the current text afresh. A value already in
                        // range, such as 350, matches neither branch and is kept exactly as typed.
                        if (Integer.parseInt(et_txt20.getText().toString())>2000){
                            et_txt20.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_txt20.getText().toString())<1){
                            et_txt20.setText(String.valueOf(1));
                        }
                    }
                }
            }
        });

        // Same 1..2000 clamp for the 40 minute text price, e.g. 2001 becomes 2000 when focus
        // leaves.
        et_txt40.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtilss.logi("Edit","txt40焦点状态："+hasFocus);
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_txt40.getText().toString())) {
                        if (Integer.parseInt(et_txt40.getText().toString())>2000){
                            et_txt40.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_txt40.getText().toString())<1){
                            et_txt40.setText(String.valueOf(1));
                        }
                    }
                }
            }
        });

        // Same 1..2000 clamp for the 60 minute text price.
        et_txt60.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtilss.logi("Edit","txt60焦点状态："+hasFocus);
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_txt60.getText().toString())) {
                        if (Integer.parseInt(et_txt60.getText().toString())>2000){
                            et_txt60.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_txt60.getText().toString())<1){
                            et_txt60.setText(String.valueOf(1));
                        }
                    }
                }
            }
        });

        // Voice prices use a higher floor. Non-empty values below 6 become 6 and values above 2000
        // become 2000, so 3 turns into 6 on leaving the field, while 6 itself stays because the
        // test is strictly less than.
        et_voice20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtilss.logi("EditEdit","txt20焦点状态："+hasFocus);
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_voice20.getText().toString())) {
                        if (Integer.parseInt(et_voice20.getText().toString())>2000){
                            et_voice20.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_voice20.getText().toString())<6){
                            et_voice20.setText(String.valueOf(6));
                        }
                    }
                }
            }
        });

        // Same 6..2000 clamp for the 40 minute voice price.
        et_voice40.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtilss.logi("Edit","txt40焦点状态："+hasFocus);
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_voice40.getText().toString())) {
                        if (Integer.parseInt(et_voice40.getText().toString())>2000){
                            et_voice40.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_voice40.getText().toString())<6){
                            et_voice40.setText(String.valueOf(6));
                        }
                    }
                }
            }
        });

        // Same 6..2000 clamp for the 60 minute voice price; unlike the others this listener logs
        // nothing.
        et_voice60.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_voice60.getText().toString())) {
                        if (Integer.parseInt(et_voice60.getText().toString())>2000){
                            et_voice60.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_voice60.getText().toString())<6){
                            et_voice60.setText(String.valueOf(6));
                        }
                    }
                }
            }
        });

        // Video prices have the highest floor. Values below 40 become 40 and values above 2000
        // become 2000; for example 25 becomes 40, while 40 and 2000 are kept as entered.
        et_video20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_video20.getText().toString())) {
                        if (Integer.parseInt(et_video20.getText().toString())>2000){
                            et_video20.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_video20.getText().toString())<40){
                            et_video20.setText(String.valueOf(40));
                        }
                    }
                }
            }
        });

        // Same 40..2000 clamp for the 40 minute video price.
        et_video40.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_video40.getText().toString())) {
                        if (Integer.parseInt(et_video40.getText().toString())>2000){
                            et_video40.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_video40.getText().toString())<40){
                            et_video40.setText(String.valueOf(40));
                        }
                    }
                }
            }
        });

        // Same 40..2000 clamp for the 60 minute video price.
        et_video60.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!StringHelper.isEmpty(et_video60.getText().toString())) {
                        if (Integer.parseInt(et_video60.getText().toString())>2000){
                            et_video60.setText(String.valueOf(2000));
                        }else if (Integer.parseInt(et_video60.getText().toString())<40){
                            et_video60.setText(String.valueOf(40));
                        }
                    }
                }
            }
        });

        // Each of the nine watchers keeps its own flag and the submit state in step with its
        // field. Text present sets the flag and, if the other eight flags are already true,
        // enables submit; empty text clears the flag, disables submit and sets msg. Example: with
        // eight fields filled, typing 5 here turns the button on, and deleting it turns the button
        // off again.
        et_txt20.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Calls through to MyTextWatcher before the field-specific logic.
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    istv1 = true;
                    // The non-empty path can only enable submit and never disables it, so turning
                    // it off depends on the empty branch and on getUserInfos.
                    if (istv2 && istv3 && isvoice1 && isvoice2 && isvoice3 && isvideo1 && isvideo2 && isvideo3) {
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    msg = "请完善所有价格后重试";
                    istv1 = false;
                    isNest = false;
                    // Disabled look is the false drawable with a pale text color; the enabled look
                    // pairs the true drawable with white text.
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 40 minute text field, same pattern with flag istv2; the other eight
        // flags are checked before enabling submit.
        et_txt40.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    istv2 = true;
                    if (istv1 && istv3 && isvoice1 && isvoice2 && isvoice3 && isvideo1 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    istv2 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 60 minute text field, flag istv3.
        et_txt60.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    istv3 = true;
                    if (istv1 && istv2 && isvoice1 && isvoice2 && isvoice3 && isvideo1 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    istv3 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });

        // Watcher for the 20 minute voice field, flag isvoice1. It is checked against the three
        // text flags and the remaining voice and video flags.
        et_voice20.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvoice1 = true;
                    if (istv1 && istv2 && istv3 && isvoice2 && isvoice3 && isvideo1 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvoice1 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 40 minute voice field, flag isvoice2.
        et_voice40.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvoice2 = true;
                    if (istv1 && istv2 && istv3 && isvoice1 && isvoice3 && isvideo1 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvoice2 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 60 minute voice field, flag isvoice3.
        et_voice60.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvoice3 = true;
                    if (istv1 && istv2 && istv3 && isvoice2 && isvoice1 && isvideo1 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvoice3 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 20 minute video field, flag isvideo1.
        et_video20.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvideo1 = true;
                    if (istv1 && istv2 && istv3 && isvoice2 && isvoice1 && isvoice3 && isvideo2 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvideo1 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 40 minute video field, flag isvideo2.
        et_video40.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvideo2 = true;
                    if (istv1 && istv2 && istv3 && isvoice2 && isvoice1 && isvoice3 && isvideo1 && isvideo3){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvideo2 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });
        // Watcher for the 60 minute video field, flag isvideo3; the same eight-flag test decides
        // whether submit lights up.
        et_video60.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isvideo3 = true;
                    if (istv1 && istv2 && istv3 && isvoice2 && isvoice1 && isvoice3 &&isvideo2 && isvideo1){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else if (StringHelper.isEmpty(s.toString())){
                    msg = "请完善所有价格后重试";
                    isvideo3 = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                }
            }
        });

        // A toggle immediately posts the new state for its group, here code 1 for text. The switch
        // already shows the new state while the request runs.
        txt_switch.setmOnCheckedChangeListener(new SwitchButtonView.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked){
                    UpdateOrderStatus(1,true);

                }else{
                    UpdateOrderStatus(1,false);
                }
            }
        });

        // Voice switch posts code 2 with the new state.
        voice_switch.setmOnCheckedChangeListener(new SwitchButtonView.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked){
                    UpdateOrderStatus(2,true);
                }else{
                    UpdateOrderStatus(2,false);
                }
            }
        });

        // Video switch posts code 4; no switch here uses code 3.
        video_switch.setmOnCheckedChangeListener(new SwitchButtonView.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked){
                    UpdateOrderStatus(4,true);
                }else{
                    UpdateOrderStatus(4,false);
                }
            }
        });

    }

    /**
     * Posts one group's on/off state without a loading dialog, using the stored login token as
     * Authorization. The callbacks act only on failure, where they flip the matching switch to the
     * opposite of status; success only toasts. A type other than 1, 2 or 4 leaves every switch
     * untouched on failure.
     */
    private void UpdateOrderStatus(int type,boolean status) {
        Map<String, Object> header = new HashMap<>();
        // Token is read from the MMKV helper under ApploginToken, with an empty default when
        // nothing is stored.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String,Object> map = new HashMap<>();
        // Request body carries the group code and the requested state, both as received from the
        // switch listener.
        map.put("type",type);
        map.put("status",status);
        HttpManager.postRequestNoDialog(header, mActivity, "/anyong-user/userWaiter/updateOrderPriceStatus",
                mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (type == 1) {
                            if (status) {
                                txt_switch.setSwitchStatus(false);
                            } else {
                                txt_switch.setSwitchStatus(true);
                            }
                        } else if (type == 2){
                            if (status) {
                                voice_switch.setSwitchStatus(false);
                            } else {
                                voice_switch.setSwitchStatus(true);
                            }
                        } else if (type == 4){
                            if (status) {
                                video_switch.setSwitchStatus(false);
                            } else {
                                video_switch.setSwitchStatus(true);
                            }
                        }
                    }

                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        if (status){
                            toast("开启成功，用户可以购买该服务");
                        }else{
                            toast("关闭成功，用户不可以购买该服务");
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        if (type==1){
                            if (status){
                                txt_switch.setSwitchStatus(false);
                            }else{
                                txt_switch.setSwitchStatus(true);
                            }
                        }else if (type == 2){
                            if (status) {
                                voice_switch.setSwitchStatus(false);
                            } else {
                                voice_switch.setSwitchStatus(true);
                            }
                        }else if (type == 4){
                            if (status) {
                                video_switch.setSwitchStatus(false);
                            } else {
                                video_switch.setSwitchStatus(true);
                            }
                        }
                    }
                });
    }

    /**
     * Runs the first data load when the base class triggers lazy initialization.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        getUserInfos();
    }

    /**
     * Fetches the user's profile by the stored user id and projects it onto the screen. It caches
     * the profile on the application instance, sets each group's switch from its status, and puts
     * each 20/40/60 minute price into either the read-only view or the editable field. It then
     * settles the submit state from the remaining-change count. It also runs after every
     * successful submit, so the screen then shows the server's latest prices and count.
     */
    private void getUserInfos() {
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The stored user id is appended to the path, and the same Authorization header as the
        // other requests is sent; there are no query parameters.
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-user/user/getUserInfo/" +
                        getMMKVHelper().getString("userid", ""), mActivity, null,
                new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                        // A response without data changes nothing: fields, switches and the submit
                        // state keep their previous values.
                        if (bean.getData() != null) {
                            // Stores the fetched profile on the application instance before any
                            // view is touched.
                            BaseApplication.getInstance().setmUserInfo(bean.getData());
                            // When CollectionHelp.isNull reports the price list as absent, the
                            // loop is skipped and only the count check after it runs, reading
                            // whatever flags the fields already had.
                            if (!CollectionHelp.isNull(bean.getData().getOrderPriceList())) {
                                    // Groups are matched by type code 1, 2 or 4, and any other
                                    // code is skipped. If a code appears twice, the later entry's
                                    // switch state and prices overwrite the earlier ones.
                                    for (int i = 0; i < bean.getData().getOrderPriceList().size(); i++) {
                                        if (bean.getData().getOrderPriceList().get(i).getType() == 1) {
                                            // The text switch mirrors the server's status for the
                                            // text group.
                                            if (bean.getData().getOrderPriceList().get(i).isStatus()) {
                                                txt_switch.setSwitchStatus(true);
                                            } else {
                                                txt_switch.setSwitchStatus(false);
                                            }

                                            // Within a group, prices are matched by minute 20, 40
                                            // or 60; any other minute value is ignored.
                                            for (int j = 0; j < bean.getData().getOrderPriceList().get(i).getPriceList().size(); j++) {
                                                if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 20) {
                                                    // A zero getUpdateOrderPriceCount means no changes
                                                    // remain. The price then goes into the read-only
                                                    // view and the field is hidden, so this load does
                                                    // not set the field's flag. A positive count shows
                                                    // the editable field instead.
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_txt20.setVisibility(View.VISIBLE);
                                                        et_txt20.setVisibility(View.GONE);
                                                        tv_txt20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_txt20.setVisibility(View.GONE);
                                                        et_txt20.setVisibility(View.VISIBLE);
                                                        // setText fires this field's text watcher at once,
                                                        // so a non-empty price sets istv1 here. The count
                                                        // check after the loop relies on these flags having
                                                        // been set during the loop.
                                                        et_txt20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 40) {
                                                    // Same read-only or editable choice for the 40
                                                    // minute text price.
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_txt40.setVisibility(View.VISIBLE);
                                                        et_txt40.setVisibility(View.GONE);
                                                        tv_txt40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_txt40.setVisibility(View.GONE);
                                                        et_txt40.setVisibility(View.VISIBLE);
                                                        et_txt40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 60) {
                                                    // Same choice for the 60 minute text price.
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_txt60.setVisibility(View.VISIBLE);
                                                        et_txt60.setVisibility(View.GONE);
                                                        tv_txt60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_txt60.setVisibility(View.GONE);
                                                        et_txt60.setVisibility(View.VISIBLE);
                                                        et_txt60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                }
                                            }

                                        } else if (bean.getData().getOrderPriceList().get(i).getType() == 2) {
                                            // Voice group: the switch follows the server status,
                                            // and prices go into the voice views and fields by
                                            // minute.
                                            if (bean.getData().getOrderPriceList().get(i).isStatus()) {
                                                voice_switch.setSwitchStatus(true);
                                            } else {
                                                voice_switch.setSwitchStatus(false);
                                            }

                                            // Each matched price sets its voice field, and through
                                            // its watcher the matching isvoice flag, when changes
                                            // remain.
                                            for (int j = 0; j < bean.getData().getOrderPriceList().get(i).getPriceList().size(); j++) {
                                                if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 20) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_voice20.setVisibility(View.VISIBLE);
                                                        et_voice20.setVisibility(View.GONE);
                                                        tv_voice20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_voice20.setVisibility(View.GONE);
                                                        et_voice20.setVisibility(View.VISIBLE);
                                                        et_voice20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 40) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_voice40.setVisibility(View.VISIBLE);
                                                        et_voice40.setVisibility(View.GONE);
                                                        tv_voice40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_voice40.setVisibility(View.GONE);
                                                        et_voice40.setVisibility(View.VISIBLE);
                                                        et_voice40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 60) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_voice60.setVisibility(View.VISIBLE);
                                                        et_voice60.setVisibility(View.GONE);
                                                        tv_voice60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_voice60.setVisibility(View.GONE);
                                                        et_voice60.setVisibility(View.VISIBLE);
                                                        et_voice60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                }
                                            }
                                        } else if (bean.getData().getOrderPriceList().get(i).getType() == 4) {
                                            // Video group, handled the same way with the video
                                            // switch, views and fields.
                                            if (bean.getData().getOrderPriceList().get(i).isStatus()) {
                                                video_switch.setSwitchStatus(true);
                                            } else {
                                                video_switch.setSwitchStatus(false);
                                            }

                                            for (int j = 0; j < bean.getData().getOrderPriceList().get(i).getPriceList().size(); j++) {
                                                if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 20) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_video20.setVisibility(View.VISIBLE);
                                                        et_video20.setVisibility(View.GONE);
                                                        tv_video20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_video20.setVisibility(View.GONE);
                                                        et_video20.setVisibility(View.VISIBLE);
                                                        et_video20.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 40) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_video40.setVisibility(View.VISIBLE);
                                                        et_video40.setVisibility(View.GONE);
                                                        tv_video40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }else{
                                                        tv_video40.setVisibility(View.GONE);
                                                        et_video40.setVisibility(View.VISIBLE);
                                                        et_video40.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                } else if (bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getMinute() == 60) {
                                                    if (bean.getData().getUpdateOrderPriceCount() == 0){
                                                        tv_video60.setVisibility(View.VISIBLE);
                                                        et_video60.setVisibility(View.GONE);
                                                        tv_video60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                        // In the read-only case the video 60 branch also
                                                        // turns submit off right away; the count check after
                                                        // the loop does the same for any zero count.
                                                        isNest = false;
                                                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                                                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                                                    }else{
                                                        tv_video60.setVisibility(View.GONE);
                                                        et_video60.setVisibility(View.VISIBLE);
                                                        et_video60.setText(bean.getData().getOrderPriceList().get(i).getPriceList().get(j).getPrice());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            // This runs after the loop. A positive count enables submit only when
                            // all nine price fields hold text. A zero count disables submit and
                            // sets the message that this month's changes are used up.
                            if (bean.getData().getUpdateOrderPriceCount()>0){
                                // On the first load with count 2 and all nine prices returned, the
                                // nine setText calls have set every flag, so submit is enabled
                                // here. A price missing from the list leaves its flag false, and
                                // only msg changes.
                                if (istv1 && istv2 && istv3 && isvoice1 && isvoice2 && isvoice3 && isvideo1 && isvideo2 && isvideo3) {
                                    isNest = true;
                                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                                    bt_submit.setTextColor(mActivity.getColor(R.color.white));
                                } else {
                                    // The button keeps whatever state the watchers gave it; only
                                    // the toast text is set.
                                    msg = "请完善所有价格后重试";
                                }
                            }else{
                                msg = "本月修改次数已用完";
                                isNest = false;
                                bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                                bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                            }
                        }
                    }

                    // Request failures are silent: views, switches and the submit state keep what
                    // they showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // A server-reported error is ignored in the same way, with no toast and no
                    // view change.
                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Opts in to the immersion bar setup done in initImmersionBar.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Routes clicks by view id. Fast repeated clicks on the same id are dropped by ClickThrottle
     * before anything else runs. A tap on a price field hands focus to that field through
     * SoftKeyboardUtils.
     */
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) return;
        switch (v.getId()){
            case R.id.et_txt20:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_txt20);
                break;
            case R.id.et_txt40:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_txt40);
                break;
            case R.id.et_txt60:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_txt60);
                break;
            case R.id.et_voice20:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_voice20);
                break;
            case R.id.et_voice40:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_voice40);
                break;
            case R.id.et_voice60:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_voice60);
                break;
            case R.id.et_video20:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_video20);
                break;
            case R.id.et_video40:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_video40);
                break;
            case R.id.et_video60:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_video60);
                break;
            // Submit only sends when isNest is true. Otherwise it toasts msg, which tells the user
            // why, such as that this month's changes are used up after a load with a zero count.
            case R.id.bt_getinto:
                if (isNest){//符合提交条件
                    check();
                }else{//提示还需优化的参数
                    toast(msg);
                }
                break;
        }
    }
    /**
     * Builds the full price payload from the nine fields and posts it as JSON. Every field is
     * parsed, so this relies on the isNest guard in onClick having confirmed that all nine hold
     * text. Groups are ordered text, voice, video, each with 20, 40 and 60 minute entries, and
     * each group is sent with status true.
     */
    private void check() {
        // The focused field drops focus first. If that clears focus, its focus listener clamps the
        // value before the parse below reads it, so a voice 40 entry of 2 would be sent as 6.
        if (nest.findFocus() instanceof EditText) {
            SoftKeyboardUtils.setEtLostFocus(mActivity, (EditText) nest.findFocus());
        }
       List<OrderPriceListBean.OrderPriceListBeans> orderPriceListBeans = new ArrayList<>();
       OrderPriceListBean.OrderPriceListBeans bean1 = new OrderPriceListBean.OrderPriceListBeans();
        bean1.setType(1);
        bean1.setStatus(true);
        List<OrderPriceListBean.OrderPriceListBeans.PriceListBean> priceListBeans = new ArrayList<>();
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean11 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        // Surrounding whitespace is trimmed before parsing. The code string pairs the group name
        // with the minute, here text20.
        bean11.setPrice(Integer.parseInt(et_txt20.getText().toString().trim()));
        bean11.setCode("text20");
        bean11.setMinute(20);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean12 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        // Second text entry, 40 minutes, code text40.
        bean12.setPrice(Integer.parseInt(et_txt40.getText().toString().trim()));
        bean12.setCode("text40");
        bean12.setMinute(40);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean13 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        // Third text entry, 60 minutes, code text60; the three are added in minute order.
        bean13.setPrice(Integer.parseInt(et_txt60.getText().toString().trim()));
        bean13.setCode("text60");
        bean13.setMinute(60);
        priceListBeans.add(bean11);
        priceListBeans.add(bean12);
        priceListBeans.add(bean13);
        bean1.setPriceList(priceListBeans);

        // Voice group, type 2, with codes voice20, voice40 and voice60 read from the voice fields.
        OrderPriceListBean.OrderPriceListBeans bean2 = new OrderPriceListBean.OrderPriceListBeans();
        bean2.setType(2);
        bean2.setStatus(true);
        List<OrderPriceListBean.OrderPriceListBeans.PriceListBean> priceListBeans1 = new ArrayList<>();
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean21 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean21.setPrice(Integer.parseInt(et_voice20.getText().toString().trim()));
        bean21.setCode("voice20");
        bean21.setMinute(20);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean22 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean22.setPrice(Integer.parseInt(et_voice40.getText().toString().trim()));
        bean22.setCode("voice40");
        bean22.setMinute(40);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean23 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean23.setPrice(Integer.parseInt(et_voice60.getText().toString().trim()));
        bean23.setCode("voice60");
        bean23.setMinute(60);
        priceListBeans1.add(bean21);
        priceListBeans1.add(bean22);
        priceListBeans1.add(bean23);
        bean2.setPriceList(priceListBeans1);

        // Video group, type 4, with codes video20, video40 and video60 read from the video fields.
        OrderPriceListBean.OrderPriceListBeans bean3 = new OrderPriceListBean.OrderPriceListBeans();
        bean3.setType(4);
        bean3.setStatus(true);
        List<OrderPriceListBean.OrderPriceListBeans.PriceListBean> priceListBeans2 = new ArrayList<>();
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean31 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean31.setPrice(Integer.parseInt(et_video20.getText().toString().trim()));
        bean31.setCode("video20");
        bean31.setMinute(20);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean32 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean32.setPrice(Integer.parseInt(et_video40.getText().toString().trim()));
        bean32.setCode("video40");
        bean32.setMinute(40);
        OrderPriceListBean.OrderPriceListBeans.PriceListBean bean33 = new OrderPriceListBean.OrderPriceListBeans.PriceListBean();
        bean33.setPrice(Integer.parseInt(et_video60.getText().toString().trim()));
        bean33.setCode("video60");
        bean33.setMinute(60);
        priceListBeans2.add(bean31);
        priceListBeans2.add(bean32);
        priceListBeans2.add(bean33);
        bean3.setPriceList(priceListBeans2);

        // List order sets the order of the groups in the JSON array: text, voice, video.
        orderPriceListBeans.add(bean1);
        orderPriceListBeans.add(bean2);
        orderPriceListBeans.add(bean3);
        OrderPriceListBean putListBean = new OrderPriceListBean();
        putListBean.setOrderPriceList(orderPriceListBeans);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Posted with the same Authorization token as the other requests; the body is the JSON
        // string built from putListBean.
        HttpManager.postJosonRequest(header, mActivity, "/anyong-user/userWaiter/updateOrderPrice",
                mActivity, JsonUtil.toJsonString(putListBean), new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
// 使文本框失去焦点
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt20);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt40);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_txt60);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice20);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice40);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_voice60);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_video20);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_video40);
                        SoftKeyboardUtils.setEtLostFocus(mActivity,et_video60);
                        toast("设置成功");
                        getUserInfos();
                    }

                    // Failures leave the fields as typed and show nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // A server-reported error is ignored the same way; the typed prices remain.
                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Acts only on the video 60 field. While its content can scroll, the parent is asked not to
     * intercept touches, so a drag scrolls the field instead of the page; on ACTION_UP
     * interception is allowed again. Returning false leaves the event to the field's own handling,
     * such as cursor placement.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_video60) {
            if (canVerticalScroll(et_video60)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Lifting the finger hands interception back to the parent for later gestures.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares the height of the field's text layout with the visible height inside its compound
     * padding. Example: a layout 300 px tall in a 200 px visible area gives a difference of 100,
     * and any scrollY then passes one of the two tests, so the result is true. When the text fits,
     * the difference is zero or negative, and at scrollY 0 the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // Text that exactly fills the visible area cannot scroll in either direction.
        if (scrollDifference == 0) {
            return false;
        }
        // scrollY above 0 means the field can scroll back up; scrollY below difference minus 1
        // means it can still scroll down.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
