/*
 * Displays a web page: onCreate titles the action bar, configures the WebView and loads the URL
 * passed in the "LINK" extra. configureWebView keeps http and https navigation inside the same
 * view and cancels links of any other scheme. It also enables JavaScript and sets up pinch zoom
 * and fit-to-width layout.
 */
package com.app.course.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class CourseMarketActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_market);
        super.onCreate(savedInstanceState);

        ((TextView)actionBarView.findViewById(ViewIds.actionbarTitle)).setText("示例学堂");
        WebView webView=findViewById(ViewIds.market_webView);
        configureWebView(webView);
        Intent it=getIntent();
        // With no "LINK" extra this is null, and it is passed to loadUrl as is.
        String link=it.getStringExtra("LINK");
        webView.loadUrl(link);
    }

    private void configureWebView(WebView webView){
        webView.setWebViewClient(new WebViewClient(){
            //拦截url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs are loaded into this same view; returning true for any other
                // scheme cancels that navigation without loading anything.
                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }

        });
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Combined with the wide viewport, pages open zoomed out to the screen width.
        webSettings.setLoadWithOverviewMode(true);//页面是否缩放到适应屏幕
    }
}
