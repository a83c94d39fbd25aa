/*
 * Login screen activity built on a view-binding base; iniData only defers to the base class and
 * puss has an empty body.
 */
package com.pelrorix.www.ui.login;

import android.view.View;

import com.pelrorix.www.base.BaseViewBindingActivity;
import com.pelrorix.www.databinding.ActivityLoginBinding;

public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> {
    @Override
    protected void iniData() {
        super.iniData();
    }

    public void puss(View v){
    }
}
