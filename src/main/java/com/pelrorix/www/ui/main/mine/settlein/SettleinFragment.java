/*
 * Loads the user's application records from the server and turns them into two action buttons.
 * Records with applyType 2 drive tv_consultingservicejoinin and im_zxs, and records with applyType
 * 3 drive tv_listenjoinin and imim_qts. onLazyInitView calls onRefresh. Its success callback
 * writes the state codes Consultant and Listener and the record ids id1 and id2, and onClick later
 * reads these to choose the screen to open. Before a screen opens, each click asks the server
 * whether an unfinished order exists and shows a toast instead if one does. A failed load swaps
 * the page for a retry view, and an ApplySuccessfulEvent closes the fragment.
 */
package com.pelrorix.www.ui.main.mine.settlein;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSettleinBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.mine.authentication.AuthenticationListenFragment;
import com.pelrorix.www.ui.main.mine.improveinformation.ApplySuccessfulEvent;
import com.pelrorix.www.ui.main.mine.qualification.QualificationFragment;
import com.pelrorix.www.ui.main.mine.settlein.consulting.ConsultApplyFragment;
import com.pelrorix.www.ui.main.mine.settlein.listen.ListenApplyFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入驻平台
 */
public class SettleinFragment extends BaseViewBindingToolbarFragment<FragmentSettleinBinding>
        implements View.OnClickListener {

    /**
     * Button for applyType 2 records. onRefresh sets its text, background and visibility, and
     * clicks on it are dispatched by the value of Consultant.
     */
    private TextView tv_consultingservicejoinin;
    /**
     * Button for applyType 3 records. It is set up the same way as the other button, but clicks on
     * it are dispatched by the value of Listener.
     */
    private TextView tv_listenjoinin;

    /**
     * Holder that switches the page between the loaded content and the bad-network or error
     * layouts. onRefresh picks the layout from the outcome of its request.
     */
    private HolderSettleView holdView;
    /**
     * Status badges: im_zxs belongs to applyType 2 and imim_qts to applyType 3. A badge shows the
     * under-review image for status 1 and the failure image for status 3 or 4, and is hidden for
     * status 0 or 2.
     */
    private ImageView im_zxs,imim_qts;
    /**
     * Caches the binding's views in fields, because the asynchronous callbacks in onRefresh read
     * them later. It also registers this fragment as the click handler for both buttons, so both
     * go through the single onClick switch.
     */
    @Override
    protected void bindView() {
        tv_consultingservicejoinin = mViewBind.tvConsultingservicejoinin;
        tv_consultingservicejoinin.setOnClickListener(this);

        tv_listenjoinin = mViewBind.tvListenjoinin;
        tv_listenjoinin.setOnClickListener(this);

        im_zxs = mViewBind.imZxs;
        imim_qts = mViewBind.imQts;

        holdView = mViewBind.holdView;

    }

    /**
     * Uses dark status-bar icons and sets the navigation bar colour. It takes effect because
     * immersionBarEnabled returns true.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    /**
     * Returning true opts this fragment into EventBus, so that onReceivedEvent can receive
     * ApplySuccessfulEvent.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * State codes written by onRefresh and read by onClick. For Consultant, 0 opens
     * ConsultApplyFragment, and 1, 2 and 3 open QualificationFragment with that number as "type"
     * and id1 as "id". Listener works the same way with ListenApplyFragment,
     * AuthenticationListenFragment and id2. Value 4 matches no branch in onClick, so its button
     * does nothing when clicked. The defaults of 0 mean a click before the first response takes
     * the fresh-apply path.
     */
    private int Consultant = 0, Listener = 0,id1=0, id2=0;
    /**
     * The first lazy display of the fragment triggers the status load. Later loads come only from
     * the retry buttons.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        onRefresh();
    }

    /**
     * Sends the status request with the stored login token and maps the returned list onto both
     * buttons and badges. The callbacks call this method again on retry, so each retry is a full
     * reload.
     */
    private void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        // If no token is stored, an empty string is sent as the Authorization value, and the
        // request still goes out.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        LogUtilss.logi("wjkwjk", "请求头:<hidden>");
        HttpManager.getRequest(map, mActivity, "/anyong-user/userWaiter/getWaiterApplyStatus", mActivity, null, new ResultCallbackNew<BaseListBean<WaiterApplyStatusBean>>() {
            // Transport failure: shows the bad-network layout and points its retry button back at
            // onRefresh.
            @Override
            public void onError(Call call, Exception e, int id) {
                holdView.showBadNet(R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载");
                holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            // Applies the server state. Lists of size 1 and 2 are decoded. Any other non-empty
            // size changes nothing except showing the content, so fields and views keep their
            // earlier values.
            @Override
            public void onSucceed(BaseListBean<WaiterApplyStatusBean> bean, int id) {
                // Content is shown before the decoding, so the page becomes visible even when no
                // branch below matches the data.
                holdView.showSuccess();
                // A null or empty list resets both state codes to 0, hides both badges and offers
                // "立即加入" on both buttons. Clicks then go to the two fresh-apply screens.
                if (CollectionHelp.isNull(bean.getData())) {
                    Consultant = 0;
                    Listener = 0;
                    im_zxs.setVisibility(View.GONE);
                    imim_qts.setVisibility(View.GONE);
                    tv_listenjoinin.setVisibility(View.VISIBLE);
                    tv_listenjoinin.setText("立即加入");
                    tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                    tv_consultingservicejoinin.setText("立即加入");
                }else {

                    // With one record, that record also sets the other button. For example, a
                    // single record {applyType 2, status 1} gives Consultant=1 and Listener=4 with
                    // a grey listen button, so only the consulting button reacts to clicks.
                    if (bean.getData().size() == 1) {
                        // Records whose applyType is neither 2 nor 3 match nothing here, so the
                        // views keep their previous state.
                        if (bean.getData().get(0).getApplyType() == 2) {
                            // Status 1: the badge shows the review image and the button reads
                            // "查看资料". id1 is kept, so the click can pass it as "id" with type 1.
                            if (bean.getData().get(0).getStatus() == 1) {
                                Consultant = 1;
                                id1 = bean.getData().get(0).getId();
                                im_zxs.setVisibility(View.VISIBLE);
                                im_zxs.setImageResource(R.mipmap.consultant_under_review);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                tv_consultingservicejoinin.setText("查看资料");
                                // Listener=4 makes the listen button inert in onClick while the
                                // consulting record has status 1.
                                Listener = 4;
                                imim_qts.setVisibility(View.GONE);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                tv_listenjoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 2) {
                                im_zxs.setVisibility(View.GONE);
                                tv_consultingservicejoinin.setVisibility(View.GONE);
                            } else if (bean.getData().get(0).getStatus() == 3) {
                                Consultant = 2;
                                id1 = bean.getData().get(0).getId();
                                im_zxs.setVisibility(View.VISIBLE);
                                im_zxs.setImageResource(R.mipmap.listener_audit_failure);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                tv_consultingservicejoinin.setText("修改资料");
                                Listener = 0;
                                imim_qts.setVisibility(View.GONE);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                tv_listenjoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 0) {
                                Consultant = 3;
                                id1 = bean.getData().get(0).getId();
                                im_zxs.setVisibility(View.GONE);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                tv_consultingservicejoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 4) {
                                Consultant = 4;
                                im_zxs.setVisibility(View.VISIBLE);
                                im_zxs.setImageResource(R.mipmap.listener_audit_failure);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                tv_consultingservicejoinin.setText("修改资料");
                            }
                        } else if (bean.getData().get(0).getApplyType() == 3) {
                            // Status 1 for a listen record: the button reads "查看资料" and
                            // Listener=1. Consultant=4 turns the consulting button grey and inert,
                            // the opposite of the applyType 2 status 1 case.
                            if (bean.getData().get(0).getStatus() == 1) {
                                Listener = 1;
                                id2 = bean.getData().get(0).getId();
                                imim_qts.setVisibility(View.VISIBLE);
                                imim_qts.setImageResource(R.mipmap.consultant_under_review);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                tv_listenjoinin.setText("查看资料");
                                Consultant = 4;
                                im_zxs.setVisibility(View.GONE);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                tv_consultingservicejoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 2) {
                                imim_qts.setVisibility(View.GONE);
                                tv_listenjoinin.setVisibility(View.GONE);
                            } else if (bean.getData().get(0).getStatus() == 3) {
                                Listener = 2;
                                id2 = bean.getData().get(0).getId();
                                imim_qts.setVisibility(View.VISIBLE);
                                imim_qts.setImageResource(R.mipmap.listener_audit_failure);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                tv_listenjoinin.setText("修改资料");
                                Consultant = 0;
                                im_zxs.setVisibility(View.GONE);
                                tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                tv_consultingservicejoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 0) {
                                Listener = 3;
                                id2 = bean.getData().get(0).getId();
                                imim_qts.setVisibility(View.GONE);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                tv_listenjoinin.setText("立即加入");
                            } else if (bean.getData().get(0).getStatus() == 4) {
                                Listener = 4;
                                imim_qts.setVisibility(View.VISIBLE);
                                imim_qts.setImageResource(R.mipmap.listener_audit_failure);
                                tv_listenjoinin.setVisibility(View.VISIBLE);
                                tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                tv_listenjoinin.setText("修改资料");
                            }
                        }
                    } else if (bean.getData().size() == 2) {
                        // The per-record branches match the single-record ones, minus the lines
                        // that change the other side's state and views.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getApplyType() == 2) {
                                if (bean.getData().get(i).getStatus() == 1) {
                                    Consultant = 1;
                                    id1 = bean.getData().get(i).getId();
                                    im_zxs.setVisibility(View.VISIBLE);
                                    im_zxs.setImageResource(R.mipmap.consultant_under_review);
                                    tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                    tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                    tv_consultingservicejoinin.setText("查看资料");
                                } else if (bean.getData().get(i).getStatus() == 2) {
                                    im_zxs.setVisibility(View.GONE);
                                    tv_consultingservicejoinin.setVisibility(View.GONE);
                                } else if (bean.getData().get(i).getStatus() == 3) {
                                    Consultant = 2;
                                    id1 = bean.getData().get(i).getId();
                                    im_zxs.setVisibility(View.VISIBLE);
                                    im_zxs.setImageResource(R.mipmap.listener_audit_failure);
                                    tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                    tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                    tv_consultingservicejoinin.setText("修改资料");
                                } else if (bean.getData().get(i).getStatus() == 0) {
                                    Consultant = 3;
                                    id1 = bean.getData().get(i).getId();
                                    im_zxs.setVisibility(View.GONE);
                                    tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                    tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_oder_dp20));
                                    tv_consultingservicejoinin.setText("立即加入");
                                } else if (bean.getData().get(i).getStatus() == 4) {
                                    Consultant = 4;
                                    im_zxs.setVisibility(View.VISIBLE);
                                    im_zxs.setImageResource(R.mipmap.listener_audit_failure);
                                    tv_consultingservicejoinin.setVisibility(View.VISIBLE);
                                    tv_consultingservicejoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                    tv_consultingservicejoinin.setText("修改资料");
                                }
                            } else if (bean.getData().get(i).getApplyType() == 3) {
                                if (bean.getData().get(i).getStatus() == 1) {
                                    Listener = 1;
                                    id2 = bean.getData().get(i).getId();
                                    imim_qts.setVisibility(View.VISIBLE);
                                    imim_qts.setImageResource(R.mipmap.consultant_under_review);
                                    tv_listenjoinin.setVisibility(View.VISIBLE);
                                    tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                    tv_listenjoinin.setText("查看资料");
                                } else if (bean.getData().get(i).getStatus() == 2) {
                                    imim_qts.setVisibility(View.GONE);
                                    tv_listenjoinin.setVisibility(View.GONE);
                                } else if (bean.getData().get(i).getStatus() == 3) {
                                    Listener = 2;
                                    id2 = bean.getData().get(i).getId();
                                    imim_qts.setVisibility(View.VISIBLE);
                                    imim_qts.setImageResource(R.mipmap.listener_audit_failure);
                                    tv_listenjoinin.setVisibility(View.VISIBLE);
                                    tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                    tv_listenjoinin.setText("修改资料");
                                } else if (bean.getData().get(i).getStatus() == 0) {
                                    Listener = 3;
                                    id2 = bean.getData().get(i).getId();
                                    imim_qts.setVisibility(View.GONE);
                                    tv_listenjoinin.setVisibility(View.VISIBLE);
                                    tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_blue_dp20));
                                    tv_listenjoinin.setText("立即加入");
                                } else if (bean.getData().get(i).getStatus() == 4) {
                                    Listener = 4;
                                    imim_qts.setVisibility(View.VISIBLE);
                                    imim_qts.setImageResource(R.mipmap.listener_audit_failure);
                                    tv_listenjoinin.setVisibility(View.VISIBLE);
                                    tv_listenjoinin.setBackground(mActivity.getDrawable(R.drawable.bg_grey_dp20));
                                    tv_listenjoinin.setText("修改资料");
                                }
                            }
                        }
                    }
                }
            }

            // The server answered but the response was not accepted. Shows the error layout, whose
            // retry button reloads through onRefresh.
            @Override
            public void onResponseError(String response, int id) {
                holdView.showError(R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载");
                holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        });
    }

    /**
     * Sets up the transparent toolbar and its title. The left toolbar item closes this fragment.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);

        setToolbarTitle("申请入驻平台");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
    }

    /**
     * Enables the immersion bar setup in initImmersionBar.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Dispatches button clicks using the state codes from the latest onRefresh result. Every
     * action first checks for an unfinished order, and codes outside 0 to 3 fall through without
     * sending a request.
     */
    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are dropped, so a double tap does not send two
        // checks or open two screens.
        if (ClickThrottle.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()){
            case R.id.tv_consultingservicejoinin:

                // Every branch below sends the same order check with the same token header. Only
                // the screen opened on a false result and its arguments differ.
                if (Consultant==0){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    // Sends the check without a loading dialog. Transport and response errors both
                    // show the same retry-later toast and leave the user on this page.
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            // A true data flag means an unfinished order exists. The user gets a
                            // toast and no screen is opened.
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Fresh consulting application: the form opens in the container
                                // activity with no arguments.
                                PuppetFragmentContainerActivity.start(mActivity, ConsultApplyFragment.class.getName());
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                } else if (Consultant==1){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Passes the record id saved by onRefresh, and type 1 to match
                                // Consultant=1. If no record was seen, id1 is still 0.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id1);
                                bundle.putInt("type",1);
                                PuppetFragmentContainerActivity.start(mActivity, QualificationFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }else if (Consultant==2){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Same target screen, with type 2 for the Consultant=2 state.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id1);
                                bundle.putInt("type",2);
                                PuppetFragmentContainerActivity.start(mActivity, QualificationFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }else if (Consultant==3){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Type 3 for the Consultant=3 state, which onRefresh sets for a
                                // status 0 record.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id1);
                                bundle.putInt("type",3);
                                PuppetFragmentContainerActivity.start(mActivity, QualificationFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }
                // Without this break, a consulting click would fall into the listen branch and
                // could start a second check.
                break;

            case R.id.tv_listenjoinin:
                // The listen button follows the same pattern, keyed by Listener and sending id2.
                if (Listener==0){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Fresh listen application: ListenApplyFragment opens with no
                                // arguments.
                                PuppetFragmentContainerActivity.start(mActivity, ListenApplyFragment.class.getName());
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }else if (Listener==1){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Type 1 matches Listener=1. The id comes from id2, which
                                // onRefresh filled from the applyType 3 record.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id2);
                                bundle.putInt("type",1);
                                PuppetFragmentContainerActivity.start(mActivity, AuthenticationListenFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }else if (Listener==2){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Type 2 for the Listener=2 state.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id2);
                                bundle.putInt("type",2);
                                PuppetFragmentContainerActivity.start(mActivity, AuthenticationListenFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }else if (Listener==3){
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/videoOrder/existRunOrder", mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            toast("请稍后重试");
                        }

                        @Override
                        public void onSucceed(BaseBooleanBean result, int id) {
                            if (result.isData()){
                                toast("您有未完成的服务订单，暂时无法申请入驻平台，请完成订单后再来申请~");
                            }else{
                                // Type 3 for the Listener=3 state, which onRefresh sets for a
                                // status 0 listen record.
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",id2);
                                bundle.putInt("type",3);
                                PuppetFragmentContainerActivity.start(mActivity, AuthenticationListenFragment.class.getName(),bundle);
                            }
                        }

                        @Override
                        public void onResponseError(String response, int id) {
                            toast("请稍后重试");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the main thread and closes this screen when an application succeeds. The state
     * loaded before the application is then never shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ApplySuccessfulEvent event) {
        closeFragment();
    }
}
