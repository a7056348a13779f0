/*
 * Runs the login screen, where the user enters a phone number plus either a password or an SMS
 * code and must tick the agreement box. When a login succeeds, the app fetches the user profile,
 * stores it and opens the main screen. setUpContentView binds the views and registers this
 * activity as the text, focus and check listener. The watcher callbacks then keep the clear icons,
 * the code button and the login button in line with what the fields hold. The isCode flag, flipped
 * by the tv_code click, decides how the second field behaves and which request btn_login sends.
 * Both login requests lead into getUser_2 when the result code is 0, and all four requests share
 * one loading dialog and are tied to the activity lifecycle.
 */
package com.tellevia.finecontrol.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.LoginDataBean;
import com.tellevia.finecontrol.bean.LoginPostBean;
import com.tellevia.finecontrol.bean.UserInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.BaseObserver;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.me.activity.WebActivity;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.tellevia.finecontrol.widget.ValidateCodeView;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity
        implements TextWatcher, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_clean)
    ImageView ivPhoneClean;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.validate_code)
    ValidateCodeView validateCode;
    @BindView(R.id.iv_code_clean)
    ImageView ivCodeClean;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ck_three)
    CheckBox ckThree;
    @BindView(R.id.tv_login_result)
    TextView tvLoginResult;
    @BindView(R.id.ck_agree)
    AppCompatCheckBox ckAgree;

    /**
     * Loading dialog handed to every request's scheduler transformer. It is created in
     * setUpContentView, so no request may start before that method has run.
     */
    private Dialog dialog;
    /**
     * True while the screen is in SMS-code mode. Only the tv_code click changes it;
     * afterTextChanged and the login button read it.
     */
    private boolean isCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of these steps matters: views exist only after setContentView, ButterKnife.bind
     * needs them, and the listeners need the bound fields. The agreement text is built as two
     * clickable spans on the checkbox, and each one opens WebActivity with a title and a page
     * address.
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etPhone.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        ckThree.setOnCheckedChangeListener(this);

        dialog = new LoadingDialog(this);
        int color = ContextCompat.getColor(getContext(), R.color.blue);
        SpanUtils.with(ckAgree)
                .append("请您阅读并同意 ")
                .append("用户协议").setClickSpan(color, false, view -> {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", "http://203.0.113.10:8031/#/agreement");
                    startActivity(intent);
                })
                .append("  和  ")
                .append("隐私协议").setClickSpan(color, false, view -> {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", "http://203.0.113.10:8031/#/conceal");
                    startActivity(intent);
                })
                .create();
    }

    /**
     * Chooses the greeting from the device clock: TimeUtils.isAm gives the morning tip before noon
     * and the afternoon tip otherwise.
     */
    @Override
    protected void setUpData() {
        if (TimeUtils.isAm()) {
            tvTime.setText(R.string.morning_login_tips);
        } else {
            tvTime.setText(R.string.afternoon_login_tips);
        }
    }

    /**
     * Every listed view calls this method. The phone text is read once at the top because both the
     * code request and the login paths need it.
     */
    @OnClick({
            R.id.iv_phone_clean,
            R.id.validate_code,
            R.id.iv_code_clean,
            R.id.tv_code,
            R.id.btn_login
    })
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        switch (view.getId()) {

            case R.id.iv_phone_clean:
                etPhone.setText("");
                ivPhoneClean.setVisibility(View.INVISIBLE);
                break;

            case R.id.iv_code_clean:
                etPwd.setText("");
                ivCodeClean.setVisibility(View.INVISIBLE);
                break;

            // Requests a code for whatever the phone field holds. In code mode, afterTextChanged
            // enables this view only when the number passes RegexUtils.isMobileExact.
            case R.id.validate_code:
                getCode(phone);
                break;

            // Switching mode clears the second field, because a password and a code don't carry
            // over. In code mode the show-password checkbox is hidden and the field shows plain
            // text. Returning to password mode masks the field again, whatever ckThree's checked
            // state is.
            case R.id.tv_code:
                isCode = !isCode;
                etPwd.setText("");
                ivCodeClean.setVisibility(View.INVISIBLE);
                if (isCode) {
                    ckThree.setVisibility(View.GONE);
                    validateCode.setVisibility(View.VISIBLE);
                    setEditState(true, etPwd);
                    etPwd.setHint(R.string.input_code);
                    tvCode.setText(R.string.pwd_login);
                } else {
                    ckThree.setVisibility(View.VISIBLE);
                    validateCode.setVisibility(View.GONE);
                    setEditState(false, etPwd);
                    etPwd.setHint(R.string.input_pwd);
                    tvCode.setText(R.string.code_login);
                }
                break;
            case R.id.btn_login:
                //跳转登录
                if (!ckAgree.isChecked()) {
                    ToastUtils.showShort("请同意用户协议与隐私协议");
                    return;
                }
                String pwd = etPwd.getText().toString();
                // isCode picks the endpoint: the second field is sent as the verify code or as the
                // password.
                if (isCode) {
                    codeLogin(phone, pwd);
                } else {
                    Login(phone, pwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a clear icon when its field already has text and focus. This runs before the edit is
     * applied, so afterTextChanged repeats the check on the new text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if ((etPhone.getText().length() > 0) && etPhone.hasFocus()) {
            ivPhoneClean.setVisibility(View.VISIBLE);
        }
        if ((etPwd.getText().length() > 0) && etPwd.hasFocus()) {
            ivCodeClean.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this watcher, so it works out every state from the current contents of
     * both fields rather than from s. Clear icons are only shown here, never hidden. Example: an
     * 11-digit phone and an empty password give pwdLength 0, so btnLogin stays disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phone = etPhone.getText().toString();
        int phoneLength = etPhone.getText().length();
        int pwdLength = etPwd.getText().length();
        if ((phoneLength > 0) && etPhone.hasFocus()) {
            ivPhoneClean.setVisibility(View.VISIBLE);
        }
        if ((pwdLength > 0) && etPwd.hasFocus()) {
            ivCodeClean.setVisibility(View.VISIBLE);
        }

        // The code button's enabled state changes only in code mode. In password mode the button
        // is hidden and left as it was.
        if (isCode) {
            if (phoneLength > 0 && RegexUtils.isMobileExact(phone)) {
                validateCode.setEnabled(true);
            } else {
                validateCode.setEnabled(false);
            }
        }

        // Login needs both fields to be non-empty; this check looks at length only, not content.
        if (phoneLength > 0 && pwdLength > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Unlike the text callbacks, this one also hides icons: only the focused field, and only if it
     * has text, keeps its clear icon visible.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (etPhone.hasFocus() && etPhone.getText().length() > 0) {
            ivPhoneClean.setVisibility(View.VISIBLE);
        } else {
            ivPhoneClean.setVisibility(View.INVISIBLE);
        }

        if (etPwd.hasFocus() && etPwd.getText().length() > 0) {
            ivCodeClean.setVisibility(View.VISIBLE);
        } else {
            ivCodeClean.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only ckThree registers this listener, so the switch sees no other checkbox. A checked box
     * shows the password as plain text.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ck_three:
                setEditState(isChecked, etPwd);
                break;

            default:
                break;
        }
    }

    /**
     * 显示/隐藏密码输入框
     *
     * @param isOpen
     * @param editText
     */
    private void setEditState(boolean isOpen, EditText editText) {
        if (isOpen) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so the selection is put back at the end of
        // the text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 密码登录
     */
    private void Login(String name, String pwd) {
        // The password request carries the phone as the name, together with the password.
        LoginPostBean bean = new LoginPostBean(name, pwd);
        RetrofitUtils.getInstance().getApiService().getLogin(bean)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<LoginDataBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void doOnNext(LoginDataBean loginDataBean) {
                        // A code of 0 means success and leads on to the profile fetch. Any other
                        // code only reveals the login-failure text. doOnError has no body here.
                        if (loginDataBean.getCode() == 0) {
                            getUser_2();
                        } else {
                            tvLoginResult.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {

                    }

                    @Override
                    public void doOnCompleted() {

                    }

                });
    }

    /**
     * Finishes both login paths. It stores the user id and a logged-in flag in SPUtils, caches the
     * whole profile in Hawk, then opens MainActivity through startActivityFinish. The onError body
     * is empty, so a failed fetch leaves the user on this screen.
     */
    private void getUser_2() {
        RetrofitUtils.getInstance().getApiService().getUserInfo()
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<UserInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        String id = data.getId();
                        SPUtils.getInstance().put(Constant.USER_ID, id);
                        SPUtils.getInstance().put(Constant.LOGIN, true);
                        Hawk.put(Constant.USER_INFO, data);
                        startActivityFinish(MainActivity.class);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // The countdown on validateCode starts only in onSuccess, after the server accepts the
        // request.
        RetrofitUtils.getInstance().getApiService().getMobileCode(phone)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(CommonBean data) {
                        ToastUtils.showShort("短信发送成功");
                        validateCode.start();
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void codeLogin(String phone, String code) {
        // Unlike Login, this builds the request from the phone alone and sets the code on it as
        // the verify code.
        LoginPostBean bean = new LoginPostBean(phone);
        bean.setVerifyCode(code);
        RetrofitUtils.getInstance().getApiService().codeLogin(bean)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<LoginDataBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void doOnNext(LoginDataBean loginDataBean) {
                        // Handles the result the same way as the password login, so both paths end
                        // in getUser_2.
                        if (loginDataBean.getCode() == 0) {
                            getUser_2();
                        } else {
                            tvLoginResult.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {

                    }

                    @Override
                    public void doOnCompleted() {

                    }

                });
    }

}
