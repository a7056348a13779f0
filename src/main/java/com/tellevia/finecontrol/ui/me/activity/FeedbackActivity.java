/*
 * Collects a free-text feedback message and posts it to the server. The layout is inflated and
 * views are bound in onCreate, while both setUp hooks are left empty. The activity registers
 * itself as the text watcher on the message field, so each edit decides whether Submit is enabled
 * and caps the text at 140 characters. Tapping Submit sends the current text through the API
 * service, and a successful response shows a toast and closes the screen.
 */
package com.tellevia.finecontrol.ui.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.FeedbackPostBean;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class FeedbackActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.et_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated and bound before the next lines, since the title and the
        // text listener both use bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("问题反馈");
        etMsg.addTextChangedListener(this);
    }

    /**
     * One handler serves both the back icon and Submit, switching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // The text is sent exactly as typed, with nothing trimmed here.
                feedback(etMsg.getText().toString());
                break;
        }
    }

    /**
     * 问题反馈
     */
    private void feedback(String content) {
        // The request subscription is tied to this activity's lifecycle through AutoDispose, so it
        // is disposed when that scope ends rather than calling back into a finished screen.
        FeedbackPostBean postBean=new FeedbackPostBean(content);
        RetrofitUtils.getInstance()
                .getApiService()
                .feedback(postBean)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FeedbackActivity.this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onSuccess(CommonBean data) {
                        ToastUtils.showShort("反馈成功");
                        finish();
                    }

                    // On failure the screen stays open with the typed text kept, and nothing is
                    // shown from here.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the edit is applied, so it reads the old text; afterTextChanged repeats
        // the same check on the new text and sets the final Submit state.
        if (StringUtils.isEmpty(etMsg.getText().toString())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(etMsg.getText().toString())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
        // Text over 140 characters is cut to the first 140. Calling setText fires this watcher
        // again, but the new text is exactly 140 long, so it does not cut again.
        if (s.length() > 140) {
            int selEndIndex = Selection.getSelectionEnd(s);
            String str = s.toString();
            //截取新字符串
            String newStr = str.substring(0, 140);
            etMsg.setText(newStr);
            // setText replaces the content, so the cursor is put back on the new Editable. For
            // example, pasting up to 150 characters with the cursor at 150 moves the cursor to
            // 140, while a cursor at 20 stays at 20.
            Editable newEditable = etMsg.getText();

            //新字符串的长度
            int newLen = newEditable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = newEditable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(newEditable, selEndIndex);

        }
    }
}
