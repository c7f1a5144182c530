/*
 * Hosts a WebView page inside the app and links it to native features: URL loading, sharing, image
 * saving, file upload, payment results and login events. onCreate reads the launch intent,
 * rewriting token placeholders in the URL, and configures the WebView and its clients. It then
 * loads the URL, unless handleInternalUrl recognises a native community or exercise route and
 * opens that screen instead. Page code reaches the activity through the JSBridge interface and the
 * WebPageHost callbacks (share content, exit confirmation, title, buttons), whose state the
 * toolbar actions and back handling read later. Results go back to the page through javascript:
 * URLs and JSBridge.callBackH5, and lifecycle hooks call page-defined appear and disappear
 * functions.
 */
package com.app.ucapp.ui.web;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.MallNavigator;
import com.app.core.RouteNavigator;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.ReportShareDialog;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.BaseSelectDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.pay.BasePayActivity;
import com.app.ucapp.learntask.GestureBoostSupport;
import com.app.ucapp.ui.launching.WxLoginEvent;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable under this router path; the static createIntent and createTokenIntent build explicit
 * intents carrying the same extras that readIntentExtras reads.
 */
@Route(path = "/app/SunlandWebActivity")
public class SunlandWebActivity extends BasePayActivity
        implements WebPageHost {

    /**
     * Null when the layout lacks the view, in which case onCreate finishes early.
     */
    WebView webView;
    private String currentUrl;
    /**
     * Set by the long-click handler on an image and read by the save path, including saveBitmap
     * for the file name.
     */
    private String currentImageUrl;
    private ProgressBar progressBar;
    private WebView.HitTestResult hitTestResult;
    /**
     * Holds only the one long-pressed image, so the gallery always opens at index 0.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private View shareButton;
    private TextView closeButton;
    private TextView titleView;
    /**
     * Starts as a string resource in onCreate, then is replaced by the intent title and by share
     * content.
     */
    private String pageTitle;
    private boolean showShareButton = false;
    /**
     * Set by the page through setPageState; when true, back shows a confirmation dialog instead of
     * navigating.
     */
    private boolean exitDialogEnabled;
    private String exitDialogTitle;
    private String exitDialogMessage;
    /**
     * Set in onPageFinished and returned as the isLoadFinished result extra when the page is left.
     */
    private boolean pageLoadFinished = false;
    /**
     * Both start as empty objects, so the has() checks in showShareDialog work before the page
     * calls setShareContent.
     */
    private JSONObject shareContent = new JSONObject();
    private JSONObject shareExtras = new JSONObject();
    /**
     * Each callback is set to null after onReceiveValue, so a later result cannot reach a stale
     * callback.
     */
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> fileUploadCallback;
    /**
     * This activity itself, used for toasts posted from the download thread.
     */
    private Context hostContext;

    /**
     * Builds the shared link from two parts, passed with fixed pagedetail and shorturl markers to
     * DensityUtils.buildUrl. userid is the AES-encrypted user id, or the plain id if encryption
     * throws, and param is the URL-encoded original URL. If encoding fails, param stays empty.
     */
    private String buildWebUrl(String url) {
        String userId = "";
        try {
            userId = "userid=" + AesCipher.encrypt(
                    AccountUtils.getUserId(SunlandWebActivity.this), AesCipher.keyTwo);
        } catch (Exception e) {
            userId = "userid=" + AccountUtils.getUserId(SunlandWebActivity.this);
        }
        String param = "";
        try {
            param = "param=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return DensityUtils.buildUrl(url, param, "pagedetail=webview", userId, "shorturl=AcwP");
    }

    /**
     * Called from onPageFinished: only a finished URL with the custom identifier-scheme prefix
     * starts payment, using its param query value; any other URL, or an empty param, is ignored.
     */
    private void handleSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("sunlandscheme://com.sunland.identifier")) {
            Uri uri = Uri.parse(url);
            String jsparam = uri.getQueryParameter("param");
            if (!TextUtils.isEmpty(jsparam)) {
                MallNavigator.navigateToPay(SunlandWebActivity.this, jsparam);
            }
        }
    }

    /**
     * Lets handleInternalUrl close this activity after opening a native screen when the load came
     * from onCreate, but keep it open when the link was tapped inside the page.
     */
    private void finishIf(boolean finishWhenHandled) {
        if (finishWhenHandled) {
            finish();
        }
    }

    /**
     * Back action for both the toolbar back icon and the system back key. An exit confirmation
     * enabled through setPageState comes first, then WebView history, then leaving. Leaving starts
     * HomeActivity when the intent has clickBackToHome; otherwise it logs the click and finishes
     * with RESULT_OK and isLoadFinished.
     */
    private void registerPayReceiver() {
        if (exitDialogEnabled) {
            showConfirmDialog(exitDialogTitle, exitDialogMessage);
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                Intent intent = getIntent();
                boolean clickBackToHome = intent != null ? intent.getBooleanExtra("clickBackToHome", false) : false;
                if (clickBackToHome) {
                    startActivity(new Intent(SunlandWebActivity.this, HomeActivity.class));
                } else {
                    UserActionLog.recordAction(SunlandWebActivity.this, "Click_Back", "Sunland_WebView", -1);
                    Intent result = new Intent();
                    result.putExtra("isLoadFinished", pageLoadFinished);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        }
    }

    /**
     * Close icon: the same leaving logic as the last step of back, but it skips both the
     * confirmation dialog and WebView history, and logs Click_Close.
     */
    private void unregisterPayReceiver() {
        Intent intent = getIntent();
        boolean clickBackToHome = intent != null ? intent.getBooleanExtra("clickBackToHome", false) : false;
        if (clickBackToHome) {
            startActivity(new Intent(SunlandWebActivity.this, HomeActivity.class));
        } else {
            UserActionLog.recordAction(SunlandWebActivity.this, "Click_Close", "Sunland_WebView", -1);
            Intent result = new Intent();
            result.putExtra("isLoadFinished", pageLoadFinished);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Builds the share sheet from page-provided shareContent, falling back field by field to local
     * values. The title comes from shareContent, else from non-empty toolbar text, else from the
     * previous pageTitle.
     */
    private void showShareDialog() {

        // 配置分享参数
        if (shareContent.has("title") && !shareContent.isNull("title")) {
            pageTitle = shareContent.optString("title", pageTitle);
        } else {
            String title = titleView.getText().toString();
            pageTitle = !TextUtils.isEmpty(title) ? title : pageTitle;
        }

        String description = "星帆学堂";
        if (shareContent.has("content") && !shareContent.isNull("content")) {
            description = shareContent.optString("content", description);
        }

        // The default link is the current URL plus the user id, with the separator chosen by
        // whether a query already exists: "a/b" becomes "a/b?userId=42" and "a/b?x=1" becomes
        // "a/b?x=1&userId=42". A page-supplied url replaces it entirely.
        String url = this.currentUrl;
        url += url.contains("?") ? "&" : "?";
        url += "userId=" + AccountUtils.getUserId(this);
        if (shareContent.has("url") && !shareContent.isNull("url")) {
            url = shareContent.optString("url", url);
        }

        String image = "";
        if (shareContent.has("imgUrl") && !shareContent.isNull("imgUrl")) {
            image = shareContent.optString("imgUrl", image);
        }

        // channel is a bit mask tested below: 1 sets message params, 2 enableWechat, 4
        // enableTimeline, 8 enableWeibo, 16 enableCopyLink. The default 6 is 2 | 4, which turns on
        // only enableWechat and enableTimeline.
        int mode = 6;
        if (shareContent.has("channel") && !shareContent.isNull("channel")) {
            mode = shareContent.optInt("channel", mode);
        }

        // finalUrl keeps the unwrapped link for the message params, while setWebPage gets the
        // buildWebUrl form.
        String finalUrl = url;
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
        builder.setTitle(pageTitle);
        builder.setDescription(description);
        builder.setWebPage(buildWebUrl(url));
        ArrayList<String> images = new ArrayList<>();
        // The list always holds one entry, which is the empty string when no imgUrl was given.
        images.add(image);
        builder.setImageUrls(images);
        if ((mode & 8) > 0) {
            builder.enableWeibo();
        }
        if ((mode & 2) > 0) {
            builder.enableWechat();
        }
        if ((mode & 4) > 0) {
            builder.enableTimeline();
        }
        if ((mode & 1) > 0) {
            JSONObject msgObject = new JSONObject();
            try {
                msgObject.put("url", finalUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.setMsgParams(msgObject, 9);
        }
        if ((mode & 0x10) > 0) {
            builder.enableCopyLink();
        }
        // After any share target is tapped, runs the page's succeedCallback function by name,
        // posted to the WebView queue; an empty name skips it.
        builder.setOnShareClick(new SunlandShareDialog.OnShareClickListener() {
            @Override
            public void onShare(int id) {
                String succeedCallback = shareExtras.optString("succeedCallback", "");
                if (!TextUtils.isEmpty(succeedCallback)) {
                    final String call = "javascript:" + succeedCallback + "()";
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(call);
                        }
                    });
                }
            }
        });
        builder.build().show();
    }

    /**
     * Copies the drawing cache with createBitmap before disabling the cache, because disabling it
     * frees the cached bitmap the copy reads from.
     */
    private Bitmap captureWebView() {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getDrawingCache());
        webView.setDrawingCacheEnabled(false); // 释放mCacheBitmap
        return bitmap;
    }

    /**
     * Appends a fixed app tag to the default User-Agent, so web content sees it in request headers
     * and navigator.userAgent. It must run before the first load in onCreate.
     */
    private void appendUserAgent() {
        String uaString = webView.getSettings().getUserAgentString();
        uaString = uaString + " sunland 4.3.0.2-android";
        webView.getSettings().setUserAgentString(uaString);
        String userAgent = "userAgent:" + webView.getSettings().getUserAgentString();

    }

    /**
     * Reads launch extras before the first load: share button visibility, url, title and
     * tokenType. A null url stops here and leaves currentUrl null for loadPage.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        showShareButton = intent.getBooleanExtra("isShowShareBtn", false);
        if (shareButton != null) {
            shareButton.setVisibility(showShareButton ? View.VISIBLE : View.INVISIBLE);
        }
        currentUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String initUrl = "initUrl: " + currentUrl;
        String tokenType = intent.getStringExtra("tokenType");
        if (currentUrl == null) {
            return;
        }
        // tokenType only sets a toolbar title; a non-empty title from the extra or from a token
        // below overwrites it at the end.
        if (null != tokenType) {
            switch (tokenType) {
                case "WELFARE":
                    setTitleText("3.18学习节");
                    break;
                case "EXAM":
                    setTitleText("星帆学堂模拟考试");
                    break;
                default:
                    break;
            }
        }
        // A token query value is a placeholder. Tokens 0 and 1 become the encrypted phone number
        // and 2 the encrypted user id, each only when logged in; exam becomes the user id under
        // another key with no login check. For example, token=2 with a logged-in user turns
        // "token=2" in the URL into "token=" plus the encrypted id. Any encryption failure is
        // swallowed and the placeholder stays.
        String token = Uri.parse(currentUrl).getQueryParameter("token");
        if (null != token) {

            if ("0".equals(token)) {
                String phoneNum = "";
                if (AccountUtils.isLoggedIn(SunlandWebActivity.this)) {
                    try {
                        phoneNum = AesCipher.encrypt(
                                AccountUtils.getPhoneNum(SunlandWebActivity.this), AesCipher.keyOne);
                        if (null != phoneNum) {
                            currentUrl = currentUrl.replace("token=0", "token=" + phoneNum);
                        }
                    } catch (Exception e) {
                    }
                }
                // Tokens 0, 1 and 2 also force a fixed title, set even when not logged in; exam
                // keeps the intent title.
                title = "星帆时光机";
            } else if ("1".equals(token)) {
                String phoneNum = "";
                if (AccountUtils.isLoggedIn(SunlandWebActivity.this)) {
                    try {
                        phoneNum = AesCipher.encrypt(
                                AccountUtils.getPhoneNum(SunlandWebActivity.this), AesCipher.keyOne);
                        if (null != phoneNum) {
                            currentUrl = currentUrl.replace("token=1", "token=" + phoneNum);
                        }
                    } catch (Exception e) {
                    }
                }
                title = "考情反馈";
            } else if ("2".equals(token)) {
                String userId = "";

                if (AccountUtils.isLoggedIn(SunlandWebActivity.this)) {
                    try {
                        userId = AesCipher.encrypt(
                                AccountUtils.getUserId(SunlandWebActivity.this), AesCipher.keyTwo);
                        if (null != userId) {
                            currentUrl = currentUrl.replace("token=2", "token=" + userId);
                        }
                    } catch (Exception e) {
                    }
                }
                title = "星帆梦想行动";
            } else if ("exam".equals(token)) {
                try {
                    String userId = AesCipher.encrypt(
                            AccountUtils.getUserId(SunlandWebActivity.this), AesCipher.keyFour);
                    if (null != userId) {
                        currentUrl = currentUrl.replace("token=exam", "token=" + userId);
                    }
                } catch (Exception e) {
                }
            }
        }
        // An empty title leaves pageTitle at its resource default.
        if (!TextUtils.isEmpty(title)) {
            pageTitle = title;
            setTitleText(title);
        }
    }

    /**
     * Configures the WebView before loadPage: JavaScript and DOM storage on, HTTP cache off, and
     * mixed HTTP/HTTPS content allowed in compatibility mode on Lollipop and up.
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);//支持插件

        webView.getSettings().setDomStorageEnabled(true);
        // android 5.0以上默认http,https不能共存，需要设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Page scripts reach native code as window.JSBridge, which depends on JavaScript being
        // enabled above.
        webView.addJavascriptInterface(new JSBridge(SunlandWebActivity.this, webView), "JSBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("mobile")) {
                    return true;
                } else if (handleInternalUrl(url, false)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoading();

                pageLoadFinished = true;

                if (webView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
                handleSchemeUrl(url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                fileUploadCallback = filePathCallback;
                SunlandWebActivity.this.openFileChooser();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = "" + consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId();

                return super.onConsoleMessage(consoleMessage);

            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    new AlertDialog.Builder(SunlandWebActivity.this)
                            .setMessage(request.getOrigin() + " 请求使用摄像头或麦克风")
                            .setPositiveButton(getString(R.string.usercenter_ok), (d, w) -> request.grant(request.getResources()))
                            .setNegativeButton(getString(R.string.usercenter_cancel), (d, w) -> request.deny())
                            .setOnCancelListener(d -> request.deny())
                            .show();
                } else {
                    super.onPermissionRequest(request);
                }
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (webView == null) {
                    return false;
                }
                hitTestResult = webView.getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取点击的图片的路径
                    currentImageUrl = hitTestResult.getExtra();

                    imageUrls.clear();
                    imageUrls.add(currentImageUrl);


                    try {
                        URL uri = new URL(currentImageUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        return false;
                    }

                    if (currentImageUrl.length() >= 1024) {
                        return false;
                    }
                    // 弹出图片操作对话框
                    showImageOptions();


                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens a system chooser for any openable content type; the result returns to onActivityResult
     * under FILECHOOSER_RESULTCODE. If no app can handle it, a toast is shown.
     */
    private void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        try {
            startActivityForResult(
                    Intent.createChooser(i, "Image Chooser"),
                    FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            ToastUtils.showShort(SunlandWebActivity.this, getString(R.string.user_center_open_file_faile));
        }
    }

    /**
     * Items are matched by their text: the view item opens the gallery with the single image, and
     * the save item downloads it off the main thread.
     */
    private void showImageOptions() {

        final List<String> options = new ArrayList<>();
        options.add("查看图片");
        options.add("保存图片");

        BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(SunlandWebActivity.this);
        builder.setCancelText("取消");
        builder.setItems(options.toArray(new String[options.size()]));
        builder.setItemClickListener(new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onItemClick(int position) {
                UserActionLog.recordAction(SunlandWebActivity.this, "Click_Picture", "Sunland_WebView", -1);
                String text = options.get(position);
                if (text.contains("查看")) {
                    Intent intent = ImageGalleryActivity.createIntent(SunlandWebActivity.this, imageUrls, 0);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (text.contains("保存")) {
                    getResultOfPayReceiver();
                }
            }
        });
        builder.build().show();
    }


    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        try {
            findViewById(R.id.toolbar_web_iv_back).setOnClickListener(v -> registerPayReceiver());
            closeButton = findViewById(R.id.toolbar_web_iv_close);
            closeButton.setOnClickListener(v -> unregisterPayReceiver());
            titleView = findViewById(R.id.toolbar_web_tv_title);
            shareButton = findViewById(R.id.toolbar_web_iv_share_button);
            shareButton.setOnClickListener(v -> showShareDialog());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs downloadImage on a new thread because network I/O is not allowed on the main thread.
     */
    public void getResultOfPayReceiver() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadImage(currentImageUrl);
            }
        }).start();
    }

    /**
     * 下载图片
     *
     * @param currentImageUrl
     */
    public void downloadImage(String currentImageUrl) {
        try {
            URL c = new URL(currentImageUrl);
            URLConnection conexion = c.openConnection();
            // Requesting identity encoding keeps Content-Length equal to the bytes read, which
            // sizes the input buffer below.
            conexion.setRequestProperty("Accept-Encoding", "identity");
            HttpURLConnection conn = (HttpURLConnection) conexion;

            int lenghtOfFile = conn.getContentLength();
            conn.connect();

            // 最多跟随4次重定向
            boolean followRedirects = true;
            // The counter is checked after each hop with post-decrement: 3, 2 and 1 pass and 0
            // fails, so at most four redirects are followed. An empty Location stops following and
            // reads the current response.
            int maxRedirectCount = 3;
            do {
                followRedirects = false;

                if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {

                    followRedirects = true;

                    String newUrl = conn.getHeaderField("Location");
                    if (TextUtils.isEmpty(newUrl)) {
                        break;
                    }
                    URL url = new URL(newUrl);

                    conn = (HttpURLConnection) url.openConnection();

                    conn.setRequestProperty("Accept-Encoding", "identity");

                    lenghtOfFile = conn.getContentLength();
                }
            } while (followRedirects && maxRedirectCount-- > 0);
            InputStream is = conn.getInputStream();
            try {
                // The buffer is sized to Content-Length when that is known; -1 or 0 uses the
                // default size.
                BufferedInputStream bis = lenghtOfFile > 0
                        ? new BufferedInputStream(is, lenghtOfFile) : new BufferedInputStream(is);
                Bitmap bitmap = BitmapFactory.decodeStream(bis);
                if (bitmap != null) {
                    saveBitmap(bitmap);
                }
            } finally {
                // Closing in finally releases the stream and connection even when decoding throws.
                is.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(hostContext, "保存失败");
                }
            });
        }

    }


    @Override
    public void hideBackButton() {
        // Called by page code through WebPageHost, like the close, title and share-button setters.
        findViewById(R.id.toolbar_web_iv_back).setVisibility(View.GONE);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void closePage() {
        finish();
    }


    @Override
    protected int getActionBarLayoutId() {
        return R.layout.toolbar_web;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (singleFileCallback == null && fileUploadCallback == null) {
                return;
            }
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (fileUploadCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (singleFileCallback != null) {
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }
        }
    }

    @Override
    protected void onPayResult(Context mContext, Intent intent) {
        if (intent != null) {
            boolean bundleData = intent.getBooleanExtra("bundleData", false);
            String bundleDataExt1 = intent.getStringExtra("bundleDataExt1");
            if (bundleData) {
                JSBridge.callBackH5(webView, bundleDataExt1, "paysuccess");
            } else {
                JSBridge.callBackH5(webView, bundleDataExt1, "payfail");
            }
        }
    }

    @Override
    public void onBackPressed() {
        registerPayReceiver();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        try {
            setContentView(R.layout.activity_web);
        } catch (Exception e) {
        }
        hostContext = this;
        pageTitle = getApplicationContext().getString(R.string.core_melsanor);
        webView = findViewById(R.id.activity_web_webview);
        progressBar = findViewById(R.id.activity_web_progressbar);
        super.onCreate(savedInstanceState);

        if (webView == null) {
            UserActionLog.recordAction(SunlandWebActivity.this, "webView_not_found", "web_page");
            finish();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Order matters: the extras give currentUrl and title, and the User-Agent and clients must
        // be in place before the first request. loadPage with true finishes the activity if the
        // start URL is a native route.
        readIntentExtras();
        appendUserAgent();
        setupWebView();
        loadPage(currentUrl, true);

        // Registered only after a successful start; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        clearGestureBoost(getApplicationContext());
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String event) {
        if (event.equals("finishH5")) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:typeof JSBridgeOnPageAppear === 'function' && JSBridgeOnPageAppear()");
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl("javascript:typeof JSBridgeOnPageDisappear === 'function' && JSBridgeOnPageDisappear()");
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void setTitleText(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void showReportDialog(final String callback) {
        final ReportShareDialog dialog = new ReportShareDialog(this, R.style.reportShareDialogTheme);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = captureWebView();
                dialog.setScreenshot(bitmap);
                if (!TextUtils.isEmpty(callback)) {
                    final String call = "javascript:" + callback + "()";
                    webView.loadUrl(call);
                }
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEventBus(WxLoginEvent wxLoginEvent) {
        if (wxLoginEvent == null) {
            return;
        }
        AccountUtils.setWxCode(this, wxLoginEvent.getCode());
        String callBackSuccess = (String) MemoryCache.getInstance().get("wx_auth_call_back_success");

        if (callBackSuccess != null) {
            JSBridge.callBackH5(webView, callBackSuccess, wxLoginEvent.getCode());
        }
    }

    @Override
    public void setShareButtonVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 创建打开网页的 intent
     *
     * @param context,url, title
     * @return Intent
     */
    public static Intent createIntent(Context context, String url,
                                      String title) {
        // Returns null for a null context or an empty URL, so callers must check the result before
        // startActivity.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClass(context, SunlandWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);

        return intent;
    }

    /**
     * Exit confirmation used by back when setPageState enabled it; only the right button is given
     * an action, which finishes the activity.
     */
    public void showConfirmDialog(String title, String message) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle(title);
        builder.setContent(message);
        builder.setLeftText(getString(R.string.usercenter_cancel));
        builder.setRightText(getString(R.string.usercenter_ok));
        builder.setRightClickListener(v -> finish());
        builder.build().show();
    }

    /**
     * 创建打开网页的 intent
     *
     * @param context,url, tokenType
     * @return Intent
     */
    public static Intent createTokenIntent(Context context, String url,
                                           String tokenType) {
        // Same null rule as createIntent; tokenType selects a fixed title in readIntentExtras.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClass(context, SunlandWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tokenType", tokenType);

        return intent;
    }

    /**
     * Native routes take precedence; otherwise the URL is loaded and the loading indicator is
     * shown until onPageFinished hides it.
     */
    private void loadPage(String url, boolean finishWhenHandled) {
        String urlLog = "url:" + url;
        if (handleInternalUrl(url, finishWhenHandled)) {
            return;
        }
        webView.loadUrl(url);
        showLoading();
    }

    /**
     * Maps community and exercise URLs to native screens and returns true when the URL was
     * consumed. IDs are first taken from the hash-style or path-style forms. The first non-empty
     * all-digit id then wins, in post, topic, question order, followed by the pagedetail and
     * exercises checks.
     */
    private boolean handleInternalUrl(String url, boolean finishWhenHandled) {
        if (url == null) {
            return false;
        }

        String postId = "";
        String topicId = "";
        String questionId = "";

        if (url.contains("/community-pc-war/#post/")) {
            // 24 is the length of "/community-pc-war/#post/", so the id is everything after it;
            // likewise 25 for #topic/ and 28 for #question/.
            postId = url.substring(url.indexOf("/community-pc-war/#post/") + 24, url.length());
        } else if (url.contains("/community-pc-war/") && url.contains("post/")) {
            // Path form: the text after the first post/, cut at ? and &. For example,
            // ".../community-pc-war/post/123?x=1&y=2" gives 123.
            String[] posts = url.split("post/");
            String post = posts.length > 1 ? posts[1] : posts[0];
            posts = post.split("\\?");
            post = posts[0];
            posts = post.split("&");
            postId = posts[0];
        } else if (url.contains("/community-pc-war/#topic/")) {
            topicId = url.substring(url.indexOf("/community-pc-war/#topic/") + 25, url.length());
        } else if (url.contains("/community-pc-war/") && url.contains("topic/")) {
            // Takes the text between the last / and the last ?, so
            // ".../community-pc-war/topic/45?from=a" gives 45. Without a ? after the last /, the
            // id stays empty.
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf("?");
            if (start < end && start > 0 && start < url.length() && end > 0 && end < url.length()) {
                topicId = url.substring(start + 1, end);
            }
        } else if (url.contains("/community-pc-war/#question/")) {
            questionId = url.substring(url.indexOf("/community-pc-war/#question/") + 28, url.length());
        } else if (url.contains("/community-pc-war/") && url.contains("question/")) {
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf("?");
            if (start < end && start > 0 && start < url.length() && end > 0 && end < url.length()) {
                questionId = url.substring(start + 1, end);
            }
        }

        // isDigitsOnly rejects signs and letters. In the post case, a number too large for int
        // makes parseInt throw, and the URL is then reported as not handled.
        if (!TextUtils.isEmpty(postId) && TextUtils.isDigitsOnly(postId)) {
            try {
                BbsNavigator.openPostDetail(Integer.parseInt(postId));
            } catch (NumberFormatException e) {
                return false;
            }
            finishIf(finishWhenHandled);
            return true;
        } else if (!TextUtils.isEmpty(topicId) && TextUtils.isDigitsOnly(topicId)) {
            BbsNavigator.openTopicDetailWithSource(Integer.parseInt(topicId), "fromMessage");
            finishIf(finishWhenHandled);
            return true;
        } else if (!TextUtils.isEmpty(questionId) && TextUtils.isDigitsOnly(questionId)) {
            BbsNavigator.openQuestionDetail(Integer.parseInt(questionId));
            finishIf(finishWhenHandled);
            return true;
        } else if (url.contains("pagedetail=homework")) {
            if (AccountUtils.isAuthFlag(this)) {
                Uri uri = Uri.parse(url);
                String param = uri.getQueryParameter("param");
                RouteNavigator.openExamHomework(hostContext, param, -1, 0, true, false);
                finishIf(finishWhenHandled);
                return true;
            }
            ToastUtils.showShort(this, "您未购买课程包，不能做此套试卷");
            return true;
        } else if (url.contains("pagedetail=autoadaptexercise")) {
            Uri uri = Uri.parse(url);
            String id = uri.getQueryParameter("param");
            // A missing or non-numeric param leaves paperId at 0, which is still passed on.
            int paperId = 0;
            try {
                paperId = Integer.parseInt(id);
            } catch (Exception e) {
            }
            RouteNavigator.openGroupMistakeHomework(paperId);
            finishIf(finishWhenHandled);
            return true;
        } else if (url.contains("/community-pc-war/") && url.contains("static/exercises") && url.contains("paperId")) {
            Uri uri = Uri.parse(url);
            String id = uri.getQueryParameter("paperId");
            int paperId = 0;
            try {
                paperId = Integer.parseInt(id);
            } catch (Exception e) {
            }
            RouteNavigator.openStudyAnalysis(paperId);
            finishIf(finishWhenHandled);
            return true;
        }
        return false;
    }

    /**
     * Uses reflection to set the gesture-boost singleton's mContext to the given context, only
     * where GestureBoostSupport reports support. Missing classes or fields are logged and ignored.
     */
    private void clearGestureBoost(Context context) {
        if (!GestureBoostSupport.isSupported()) {
            return;
        }
        try {
            Class<?> gestureBoostManager = Class.forName("android.gestureboost.GestureBoostManager");
            Field sInstance = gestureBoostManager.getDeclaredField("sGestureBoostManager");
            sInstance.setAccessible(true);
            Field contextField = gestureBoostManager.getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object mInstance = sInstance.get(null);
            if (null != mInstance) {
                contextField.set(mInstance, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code shared by openFileChooser, onActivityResult and handleFileChooserResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 273;

    /**
     * Runs on the download thread: writes the bitmap as full-quality JPEG into a named folder
     * under external storage, creating the folder if absent, then triggers a media scan.
     */
    private void saveBitmap(Bitmap bitmap) {
        File dirFile = new File(Environment.getExternalStorageDirectory(), "星帆学堂");
        if (!dirFile.exists()) {
            // 目录不存，则创建目录
            dirFile.mkdir();
        }

        // The file name comes from the last URL segment. A segment over 10 characters keeps its
        // last 9, so "photo_12345.png" becomes "12345.png.JPEG"; shorter names get .JPEG appended.
        // Saving under an existing name overwrites the earlier file.
        String[] fileNames = currentImageUrl.split("/");
        String fileName = fileNames[fileNames.length - 1];
        if (fileName.length() > 10) {
            fileName = fileName.substring(fileName.length() - 9, fileName.length()) + ".JPEG";
        } else {
            fileName = fileName + ".JPEG";
        }
        File picFile = new File(dirFile, fileName);

        try {
            try (FileOutputStream fos = new FileOutputStream(picFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            // 保存图片后发送广播通知更新数据库

            scanMediaFile(picFile);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(hostContext, "保存失败");
                }
            });
        }
    }

    /**
     * Broadcasts a media scan request for the file and shows the success toast, both on the UI
     * thread.
     */
    private void scanMediaFile(final File picFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.fromFile(picFile);

                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);

                sendBroadcast(intent);
                ToastUtils.showShort(hostContext, "保存成功");
            }
        });
    }

    @Override
    public void setShareContent(JSONObject object, JSONObject extras) {
        String shareContent = "setShareContent: " + object;
        if (extras != null) {
            String extras_string = "setShareContent: " + extras.toString();
        }
        this.shareContent = object;
        shareExtras = extras;
    }

    /**
     * Builds the Uri array for the page from the chooser result. Multiple picks give one entry per
     * ClipData item, but a single data URI replaces that array when present. Cancel or no data
     * gives null, and the callback is cleared after use.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || fileUploadCallback == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        fileUploadCallback.onReceiveValue(results);
        fileUploadCallback = null;
    }

    @Override
    public void setPageState(boolean enabled, String title, String message) {
        exitDialogEnabled = enabled;
        exitDialogTitle = title;
        exitDialogMessage = message;
    }
}
