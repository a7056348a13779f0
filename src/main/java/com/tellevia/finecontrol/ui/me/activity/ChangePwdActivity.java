/*
 * Lets the user change the password through three fields: old password in etOne, new password in
 * etTwo and its confirmation in etNew. One TextWatcher and one focus listener are shared by all
 * three fields and show a field's clear icon only while that field is focused and non-empty.
 * Saving checks the inputs in order and sends a modify request; on success the user is logged out
 * everywhere and taken to the login screen.
 */
package com.tellevia.finecontrol.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.APP;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.ModifyPwdPostBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.event.LogoutEvent;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;
import com.tellevia.finecontrol.utils.ActivityCollector;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class ChangePwdActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.et_one)
    EditText etOne;
    @BindView(R.id.iv_one_clean)
    ImageView ivOneClean;
    @BindView(R.id.et_two)
    EditText etTwo;
    @BindView(R.id.iv_two_clean)
    ImageView ivTwoClean;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.iv_three_clean)
    ImageView ivThreeClean;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);


        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("修改密码");

        // The same watcher is attached to all three fields, so its callbacks cannot tell which
        // field changed and check all three.
        etOne.addTextChangedListener(this);
        etTwo.addTextChangedListener(this);
        etNew.addTextChangedListener(this);

        // The same focus listener serves all three fields and recomputes every clear icon on any
        // focus change.
        etOne.setOnFocusChangeListener(this);
        etTwo.setOnFocusChangeListener(this);
        etNew.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Called before the edit with the old text still present. It can only show icons; hiding
        // is left to the clear buttons and to onFocusChange.
        int one = etOne.getText().length();
        int two = etTwo.getText().length();
        int three = etNew.getText().length();
        if (one > 0 && etOne.hasFocus()) ivOneClean.setVisibility(View.VISIBLE);
        if (two > 0 && etTwo.hasFocus()) ivTwoClean.setVisibility(View.VISIBLE);
        if (three > 0 && etNew.hasFocus()) ivThreeClean.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int one = etOne.getText().length();
        int two = etTwo.getText().length();
        int three = etNew.getText().length();
        // Runs after the edit with the new lengths. Typing the first character into a focused
        // empty field shows its icon here, because beforeTextChanged still saw length 0.
        if (one > 0 && etOne.hasFocus()) ivOneClean.setVisibility(View.VISIBLE);
        if (two > 0 && etTwo.hasFocus()) ivTwoClean.setVisibility(View.VISIBLE);
        if (three > 0 && etNew.hasFocus()) ivThreeClean.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_one_clean, R.id.iv_two_clean, R.id.iv_three_clean, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_one_clean:
                // The text is cleared before the icon is hidden. beforeTextChanged sees the old
                // non-empty text and shows the icon again, so hiding it first would have no
                // lasting effect.
                etOne.setText("");
                ivOneClean.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_two_clean:
                etTwo.setText("");
                ivTwoClean.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_three_clean:
                etNew.setText("");
                ivThreeClean.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_save:
                String oldPwd = etOne.getText().toString();
                String newPwd = etTwo.getText().toString();
                String confirmPwd = etNew.getText().toString();
                // Checks run in this order: old password present, new password present, new
                // password matches the rule, and confirmation equal. Only the first failing check
                // shows a toast.
                if (oldPwd.isEmpty()) {
                    ToastUtils.showLong("请输入旧密码");
                } else {
                    //过滤长度6-20位 由数字和英文混合组成
                    String reg = "(?=.*([a-zA-Z].*))(?=.*[0-9].*)[a-zA-Z0-9-*/+.~!,;:@#$%^_&*()]{6,20}$";
                    if (newPwd.isEmpty()) {
                        ToastUtils.showShort("请输入新密码");
                    } else if (!RegexUtils.isMatch(reg, newPwd)) {
                        ToastUtils.showShort("密码不符合规则");
                    } else {
                        if (!newPwd.equals(confirmPwd)) {
                            ToastUtils.showShort("两次输入不一致");
                        } else {
                            // confirmPwd equals newPwd at this point, so either could be sent as
                            // the new password.
                            ModifyPwdPostBean bean = new ModifyPwdPostBean(oldPwd, confirmPwd);
                            modify(bean);
                        }
                    }
                }
                break;
        }
    }

    private void modify(ModifyPwdPostBean bean) {
        RetrofitUtils.getInstance()
                .getApiService()
                .modifyPwd(bean)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(CommonBean commonBean) {
                        ToastUtils.showShort("修改成功");
                        // All activities are closed and the stored user info and region are
                        // deleted before the login screen starts, so nothing from the old session
                        // remains.
                        ActivityCollector.finishAll();
                        Hawk.delete(Constant.USER_INFO);
                        Hawk.delete(Constant.MY_REGISON);
                        //发送广播
                        EventBus.getDefault().post(new LogoutEvent());
                        // Marking LOGIN false sends the next app start to the login screen.
                        SPUtils.getInstance().put(Constant.LOGIN, false);
                        Intent intent = new Intent(APP.getContext(), LoginActivity.class);
                        // The intent is started from the application context rather than an
                        // activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK; the
                        // activities here were just finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        APP.getContext().startActivity(intent);
                    }
                });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        //获取焦点
        if (etOne.hasFocus()) {
            if (etOne.getText().length() > 0) {
                ivOneClean.setVisibility(View.VISIBLE);
            } else {
                ivOneClean.setVisibility(View.INVISIBLE);
            }
        } else {
            ivOneClean.setVisibility(View.INVISIBLE);
        }

        if (etTwo.hasFocus()) {
            if (etTwo.getText().length() > 0) {
                ivTwoClean.setVisibility(View.VISIBLE);
            } else {
                ivTwoClean.setVisibility(View.INVISIBLE);
            }
        } else {
            ivTwoClean.setVisibility(View.INVISIBLE);
        }

        if (etNew.hasFocus()) {
            if (etNew.getText().length() > 0) {
                ivThreeClean.setVisibility(View.VISIBLE);
            } else {
                ivThreeClean.setVisibility(View.INVISIBLE);
            }
        } else {
            ivThreeClean.setVisibility(View.INVISIBLE);
        }
    }
}
