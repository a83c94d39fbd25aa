/*
 * Runs the About Us screen. It shows the installed version, opens the user agreement and privacy
 * pages in a container activity, and has a row that asks the server whether a newer build exists
 * for this channel and version. When the server returns update data, ShowDialog builds an update
 * dialog in optional or forced mode. Its download buttons fetch the APK through HttpManager and
 * move a progress bar from the download callbacks. On success they pass the saved file to
 * installApk, which opens the system package installer. The ApkPaht field is shared between
 * starting a download and its error handler, so both derive the same file name on disk.
 */
package com.pelrorix.www.ui.main.mine.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentAboutusBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.agreement.PrivacyFragment;
import com.pelrorix.www.ui.agreement.UserAgreeMentFragment;
import com.pelrorix.www.util.APPUtils;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.StringHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AboutUsFragment extends BaseViewBindingToolbarFragment<FragmentAboutusBinding> implements View.OnClickListener {

    private RelativeLayout rl_UserAgreement;
    private RelativeLayout rl_PrivacyPolicy;
    private TextView tv_version;
    private RelativeLayout rl_updateapk;
    private View view;
    private String ApkPaht="";

    @Override
    protected void bindView() {

        // Caches the bound rows and registers this fragment as their click listener. onClick then
        // tells the rows apart by view id.
        rl_updateapk=mViewBind.rlUpdateapk;
        rl_updateapk.setOnClickListener(this);
        rl_UserAgreement = mViewBind.rlUserAgreement;
        rl_UserAgreement.setOnClickListener(this);
        rl_PrivacyPolicy=mViewBind.rlPrivacyPolicy;
        rl_PrivacyPolicy.setOnClickListener(this);
        tv_version=mViewBind.tvVersion;
        view =mViewBind.view;
    }

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view,  @Nullable Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("关于我们");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        // A version name of "1.2.0" is shown as "V1.2.0". The same "V" prefix is sent to the
        // server in onClick, so the label and the request use the same form.
        tv_version.setText("V"+APPUtils.getVersionName(mActivity));
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps repeated quickly on the same view id are dropped, so a burst of taps sends one
        // request or opens one page.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_updateapk) {
            // Sends the channel name and the "V"-prefixed version, and both end up in the request
            // path.
            Udateapk(APPUtils.getChannelName(mActivity),"V"+APPUtils.getVersionName(mActivity));
        } else if (id == R.id.rl_UserAgreement) {
            PuppetFragmentContainerActivity.start(mActivity, UserAgreeMentFragment.class.getName());
        } else if (id == R.id.rl_PrivacyPolicy) {
            PuppetFragmentContainerActivity.start(mActivity, PrivacyFragment.class.getName());
        }
    }

    private void Udateapk(String channel,String version) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The stored login token is sent as the Authorization header. If no token is stored, an
        // empty string is sent.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // Channel "abc" and version "V1.2.0" give the path ".../getLatestVersion/abc/V1.2.0". A
        // loading text is shown while the request runs.
        HttpManager.getRequest(map, mActivity, "/anyong-user/channelPack/getLatestVersion/" + channel + "/"+version, mActivity, null, "请求中", new ResultCallbackNew<BaseBean<UpdateApkBean>>() {
            @Override
            public void onSucceed(BaseBean<UpdateApkBean> response, int id) {
                // A null data object means the server has no newer build, so the user only gets a
                // toast saying the app is already up to date.
                if (response.getData() == null){
                    toast("当前已是最新版本");
                }else {
                    // updateMode 0 opens the optional dialog and 1 opens the forced dialog. Any
                    // other value opens no dialog at all.
                    if (response.getData().getUpdateMode() == 0) {
                        ShowDialog(false,response.getData().getPath());
                    } else if (response.getData().getUpdateMode() == 1) {
                        ShowDialog(true,response.getData().getPath());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }
    /**
     * Builds and shows the update dialog. isforce sets which buttons are visible and whether the
     * dialog can be cancelled. path may be empty, in which case a fixed URL is used when a
     * download starts.
     */
    public void ShowDialog(boolean isforce,String path) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setHeightdp(359)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.update_apk)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton bt_cancel = builder.findViewById(R.id.bt_cancel);
        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        AppCompatButton bt_qzok=builder.findViewById(R.id.bt_qzok);
        ImageView im_close=builder.findViewById(R.id.im_close);
        TextView tv_buttom=builder.findViewById(R.id.tv_buttom);
        TextView tv_contont=builder.findViewById(R.id.tv_contont);
        TextView tv_title=builder.findViewById(R.id.tv_title);
        NumberProgressBar numberpar=builder.findViewById(R.id.ab);
        // In forced mode the dialog cannot be cancelled, and only the close icon and the
        // force-update button are offered. The progress bar and the bottom text stay hidden until
        // a download begins.
        if (isforce){
            builder.setCancelable(false);
            bt_cancel.setVisibility(View.GONE);
            bt_ok.setVisibility(View.GONE);
            im_close.setVisibility(View.VISIBLE);
            bt_qzok.setVisibility(View.VISIBLE);
            tv_contont.setVisibility(View.VISIBLE);
            numberpar.setVisibility(View.GONE);
            tv_buttom.setVisibility(View.GONE);
        }else {
            builder.setCancelable(true);
            bt_cancel.setVisibility(View.VISIBLE);
            bt_ok.setVisibility(View.VISIBLE);
            tv_contont.setVisibility(View.VISIBLE);
            im_close.setVisibility(View.GONE);
            bt_qzok.setVisibility(View.GONE);
            numberpar.setVisibility(View.GONE);
            tv_buttom.setVisibility(View.GONE);

        }


        //设置点击事件
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppManager.getInstance().exitApp();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_qzok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path falls back to the fixed download URL.
                if (!StringHelper.isEmpty(path)) {
                    ApkPaht = path;
                } else {
                    ApkPaht = "https://cdn.example/app/update.apk";
                }

                // Downloads into the directory given by FileUtils.createDownLoadFile. The file
                // name is the last URL segment, the same name the error handler deletes.
                HttpManager.downloadFile(mActivity, ApkPaht, mActivity, "" + FileUtils.createDownLoadFile(mActivity), ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1), new ResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //删除下载失败的文件
                        FileUtils.deleteFile2(new File("" + FileUtils.createDownLoadFile(mActivity), ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1)));
                        // After the partial file is removed, the dialog returns to the forced
                        // layout, so the user can retry the download or exit the app.
                        builder.setCancelable(false);
                        bt_cancel.setVisibility(View.GONE);
                        bt_ok.setVisibility(View.GONE);
                        im_close.setVisibility(View.VISIBLE);
                        bt_qzok.setVisibility(View.VISIBLE);
                        numberpar.setVisibility(View.GONE);
                        tv_title.setText("版本更新");
                        tv_contont.setVisibility(View.VISIBLE);
                        tv_buttom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSucceed(File response, int id) {
                        //更新进度
                        numberpar.setProgress(100);
                        // The bar is first filled to 100. Dismissal and install are then delayed
                        // by 100 ms so the full bar is visible before the installer opens.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                builder.dismiss();
                                LogUtilss.logi("update", "下载完成");
                                installApk(response.getAbsoluteFile());
                            }
                        }, 100);
                    }

                    @Override
                    public void onSucceed(String response, int id) {

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction, so 0.375 becomes 37 after multiplying by 100 and
                        // truncating.
                        numberpar.setProgress((int) (progress * 100));
                    }
                });
                // These lines run as soon as the download is started, not when it finishes. They
                // switch the dialog to its downloading layout and hide every button, so no second
                // download can be started from this dialog.
                numberpar.setVisibility(View.VISIBLE);
                tv_title.setText("新版本下载中！");
                tv_buttom.setVisibility(View.VISIBLE);
                tv_contont.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                bt_qzok.setVisibility(View.GONE);
                im_close.setVisibility(View.GONE);
            }
        });

        // Works the same as the force-update button, except that a failed download restores the
        // optional layout instead of the forced one.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringHelper.isEmpty(path)) {
                    ApkPaht = path;
                } else {
                    ApkPaht = "https://cdn.example/app/update.apk";
                }

                HttpManager.downloadFile(mActivity, ApkPaht, mActivity, "" + FileUtils.createDownLoadFile(mActivity), ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1), new ResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //删除下载失败的文件
                        FileUtils.deleteFile2(new File("" + FileUtils.createDownLoadFile(mActivity), ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1)));
                        // After a failure the dialog becomes cancellable again and shows both the
                        // cancel and update buttons, matching how it first opened in optional
                        // mode.
                        builder.setCancelable(true);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_ok.setVisibility(View.VISIBLE);
                        im_close.setVisibility(View.GONE);
                        bt_qzok.setVisibility(View.GONE);
                        numberpar.setVisibility(View.GONE);
                        tv_title.setText("版本更新");
                        tv_contont.setVisibility(View.VISIBLE);
                        tv_buttom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSucceed(File response, int id) {
                        //更新进度
                        numberpar.setProgress(100);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                builder.dismiss();
                                LogUtilss.logi("update", "下载完成");
                                installApk(response.getAbsoluteFile());
                            }
                        }, 100);
                    }

                    @Override
                    public void onSucceed(String response, int id) {

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        numberpar.setProgress((int) (progress * 100));
                    }
                });
                numberpar.setVisibility(View.VISIBLE);
                tv_title.setText("新版本下载中！");
                tv_buttom.setVisibility(View.VISIBLE);
                tv_contont.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                bt_qzok.setVisibility(View.GONE);
                im_close.setVisibility(View.GONE);

            }
        });
        builder.show();
    }
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//对7.0的处理
            // The authority is the app's package name. A FileProvider with that authority must be
            // declared for getUriForFile to succeed, otherwise it throws IllegalArgumentException.
            apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName(), file);
            // Without this flag the installer app could not read the content URI, which belongs to
            // this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Starts the installer from the host activity. The update dialog has already been
        // dismissed by this point.
        mActivity.startActivity(intent);
    }

}
