package com.belvitec.hackng.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvitec.hackng.lang.Checks;

public final class PageWebViewClient extends WebViewClient {
    PageWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Checks.checkParameterNotNull(webView, "webView");
        Checks.checkParameterNotNull(str, "str");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Checks.checkParameterNotNull(webView, "webView");
        Checks.checkParameterNotNull(str, "str");
        return false;
    }
}
