/*
 * Shows a web page inside the app under a title that the caller supplies. setUpContentView
 * inflates the layout, binds the views and turns on JavaScript. setUpData then reads "title" and
 * "url" from the intent extras and loads the page, so it needs the views that the first hook
 * binds.
 */
package com.tellevia.finecontrol.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Kept from setUpContentView, where JavaScript is switched on before any page loads.
     */
    private WebSettings webSettings;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void setUpData() {
        // The caller must start this screen with extras that hold both the title and url keys.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        toolbarTitle.setText(title);
        String url = bundle.getString("url");
        webView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
