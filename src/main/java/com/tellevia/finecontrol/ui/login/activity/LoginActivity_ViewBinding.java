/*
 * Connects LoginActivity's fields to views found in the layout and sends clicks on five of them to
 * onViewClicked. The two-argument constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind then clears every field and refuses a second call. The one-argument form uses
 * the window's decor view as the root, so the content view must be set first.
 */
package com.tellevia.finecontrol.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.ValidateCodeView;

/**
 * @Description: 登录界面
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how it detects a repeated call.
     */
    private LoginActivity target;

    /**
     * Holds the five clicked views, so unbind can remove their listeners without another lookup.
     */
    private View view7f090146;
    private View view7f090139;
    private View view7f090359;
    private View view7f0902e7;
    private View view7f090080;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the root, so setContentView must already have run; LoginActivity
        // calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Clickable views are fetched with findRequiredView first, so the same View can be cast
        // into the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
        target.ivPhoneClean = Utils.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
        view7f090146 = view;
        // DebouncingOnClickListener ignores repeat clicks until a re-enable posted to the main
        // thread has run, so a rapid double tap on login reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.validate_code, "field 'validateCode' and method 'onViewClicked'");
        target.validateCode = Utils.castView(view, R.id.validate_code, "field 'validateCode'", ValidateCodeView.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_code_clean, "field 'ivCodeClean' and method 'onViewClicked'");
        target.ivCodeClean = Utils.castView(view, R.id.iv_code_clean, "field 'ivCodeClean'", ImageView.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handling, so they are only looked up and cast.
        target.ckThree = Utils.findRequiredViewAsType(source, R.id.ck_three, "field 'ckThree'", CheckBox.class);
        target.tvLoginResult = Utils.findRequiredViewAsType(source, R.id.tv_login_result, "field 'tvLoginResult'", TextView.class);
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds the target already cleared and throws rather than touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding.
        target.tvTitle = null;
        target.tvTime = null;
        target.etPhone = null;
        target.ivPhoneClean = null;
        target.etPwd = null;
        target.validateCode = null;
        target.ivCodeClean = null;
        target.tvCode = null;
        target.btnLogin = null;
        target.ckThree = null;
        target.tvLoginResult = null;
        target.ckAgree = null;

        // Removing each listener drops its reference to the activity; each view is then released.
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
