/*
 * Activity over the login-code layout that can ask the QuickLogin singleton for a one-pass phone
 * token. iniData is overridden with an empty body, so the base implementation is not run.
 */
package com.pelrorix.www.ui.login.bindphone;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.pelrorix.www.base.BaseViewBindingActivity;
import com.pelrorix.www.databinding.ActivityLogincodeBinding;

public class BindPhoneActivity extends BaseViewBindingActivity<ActivityLogincodeBinding> {

    /**
     * The request is asynchronous: its outcome arrives in one of the two listener callbacks, each
     * carrying an access code and a result string.
     */
    private void openAuth(){
        QuickLogin.getInstance().onePass(new QuickLoginTokenListener(){
            @Override
            public void onGetTokenSuccess(String accessCode,String result){
                //返回token
            }
            @Override
            public void onGetTokenError(String accessCode,String result){
                //错误码,错误信息
            }
        });
    }
    @Override
    protected void iniData() {

    }
}
