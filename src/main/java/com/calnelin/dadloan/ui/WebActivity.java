/*
 * Single-page browser used by other screens and subclasses. onCreate turns on JavaScript and DOM
 * storage for pages that need them and loads the url extra once. A missing titleName extra gives
 * an empty title.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.R;

/**
 * Shows the page at the "url" extra under the "titleName" extra; links open in the same view and
 * Back goes back through them first.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web, getIntent().getStringExtra("titleName"), 1);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, a tapped link would be handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The title-bar back button is bound to the same method as the system Back key, so both walk
     * back through the page history before the screen closes.
     */
    @OnClick(R.id.left_back)
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
