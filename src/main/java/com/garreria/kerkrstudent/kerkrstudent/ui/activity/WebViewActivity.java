/*
 * Loads the "url" extra into the layout's WebView, with JavaScript on only when the "enable_js"
 * extra is true.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.keke.kerkrstudent3.R;

/**
 * Shows the page given as the extra "url", with JavaScript as "enable_js" says.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        // A missing extra counts as false, so JavaScript stays off unless the extra asks for it.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("enable_js", false));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
