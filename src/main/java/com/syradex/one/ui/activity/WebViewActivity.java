package com.syradex.one.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;

/**
 * Shows the page given in the plain intent extra "url", e.g. the user agreement.
 */
public class WebViewActivity extends NMBaseActivity {

    @Override
    protected NMBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("用户服务协议");
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
