/*
 * Lets pages in a WebView call into the native app to share, navigate, pay, encrypt, post to the
 * forum, save images and read account and device data. doAction and gotoNative parse the page's
 * JSON strings and switch on an action name, while getData returns JSON text straight back to the
 * page. Replies reach the page by loading a script such as "name()" or "name('value')", where the
 * function name comes from a callback object the page sent. The latest such object is kept in
 * mJsonCallback so replies that arrive later can find it. The picture post runs as a chain (page
 * snapshot, album lookup, image upload, post request) that shares a loading dialog and the album
 * ids stored by actionPostPicFeed.
 */
package com.app.ucapp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.zhy.http.okhttp.request.RequestCall;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.send.SectionSendPostActivity;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.MallNavigator;
import com.app.core.PageJumper;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.daoutils.ConcernedAlbumsEntityUtil;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.customView.LoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AddressData;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ImageCompressUtils;
import com.app.core.utils.ImageHelper;
import com.app.core.utils.ImageSaver;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.app.core.utils.WechatLoginUtils;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.pay.WeChatPayHelper;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.norrovel.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与网页交互的桥
 *
 */
public class JSBridge implements SectionSendPostActivity.OnSendResultListener {

    /**
     * Used for account lookups and, when it is a WebPageHost, as the page host whose UI thread and
     * controls most actions drive; actions that need the host do nothing when the context is any
     * other kind.
     */
    private Context mContext;

    /**
     * Callback object stored by several doAction cases and by gotoLogin. Later asynchronous
     * replies (shareCallBack, onSendSucceed, onSendFailed and the final post response) read its
     * succeedCallback or failedCallback names, so a newer call replaces the target of a reply that
     * is still pending.
     */
    private JSONObject mJsonCallback = null;

    /**
     * View that every script reply is loaded into; most replies go through post because bridge
     * methods run on WebView's bridge thread, not the UI thread.
     */
    private WebView mWebView;

    /**
     * Loading dialog shared by the picture-post chain: created on first use and shown in
     * getMySubjects, then dismissed by whichever step ends the chain (a request error, an empty
     * album list, an upload error, or after the final post request).
     */
    private LoadingDialog dialog;

    private WebListener mWebListener;

    /**
     * Album ids from the last picture-post request, kept in fields because getMySubjects reads
     * them later from its network callback; both being 0 means the user's first album is used
     * instead.
     */
    private int mParentId;
    private int mChildId;

    /**
     * Only stores the context and view, so mJsonCallback stays null until some action stores a
     * callback object.
     */
    public JSBridge(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    /**
     * Login-gated. If the user is logged out the login dialog is shown and nothing else happens. A
     * missing parentId or childId stays 0, missing content and hintContent stay null, and
     * albumName defaults to an empty string before the album post screen opens with these values.
     */
    private void actionPostNormalFeed(JSONObject dataObj) {
        if (!AccountUtils.isLoggedIn(mContext)) {
            LoginDialogUtils.showLoginDialog(mContext);
            return;
        }
        int parentId = 0;
        int childId = 0;
        String content = null;
        String hintContent = null;
        String albumName = "";
        try {
            parentId = dataObj.getInt("parentId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            childId = dataObj.getInt("childId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (dataObj.has("title") && !dataObj.isNull("title")) {
            dataObj.optString("title");
        }
        if (dataObj.has("content") && !dataObj.isNull("content")) {
            content = dataObj.optString("content");
        }
        if (dataObj.has("hintContent") && !dataObj.isNull("hintContent")) {
            hintContent = dataObj.optString("hintContent");
        }
        if (dataObj.has("albumName") && !dataObj.isNull("albumName")) {
            albumName = dataObj.optString("albumName");
        }
        BbsNavigator.openAlbumSendPost(mContext, parentId, childId,
                albumName, content, hintContent);
    }

    /**
     * Login-gated start of the picture-post chain. It parses the type, album ids, title and
     * content. Only type "declaration" goes on: the host's WebView is snapshotted on its own
     * thread and the bitmap is handed to getMySubjects with the title and content. Any other type,
     * or a context that is not a WebPageHost, ends here after parsing.
     */
    private void actionPostPicFeed(JSONObject dataObj) {
        if (!AccountUtils.isLoggedIn(mContext)) {
            LoginDialogUtils.showLoginDialog(mContext);
            return;
        }
        String title = "";
        String content = "";
        String type = "";
        try {
            type = dataObj.getString("type");
        } catch (JSONException e) {

        }
        // A failed parse resets the id to 0, so an id left by an earlier request is never reused
        // for this one.
        try {
            mParentId = dataObj.getInt("parentId");
        } catch (JSONException e) {
            mParentId = 0;
        }
        try {
            mChildId = dataObj.getInt("childId");
        } catch (JSONException e) {
            mChildId = 0;
        }
        try {
            title = dataObj.getString("title");
        } catch (JSONException e) {

        }
        try {
            content = dataObj.getString("content");
        } catch (JSONException e) {

        }
        try {
            JSONArray imgUrlArray = dataObj.getJSONArray("");
            parsePicArray(imgUrlArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // type starts as an empty string, so a missing type just fails this comparison and does
        // not throw.
        if (type.equals("declaration")) {
            // Copies are needed because the lambda only accepts effectively final variables, and
            // title and content were reassigned above.
            String titleCopy = title;
            String contentCopy = content;
            // The snapshot uses the host's own WebView, not mWebView.
            if (mContext instanceof WebPageHost) {
                WebPageHost webActivity = (WebPageHost) mContext;
                final WebView webView = webActivity.getWebView();
                // capturePicture and drawing must run on the view's thread. The bitmap takes the
                // picture's full width and height in RGB_565, which uses two bytes per pixel, so a
                // 1080 by 5000 picture needs about 10.8 MB.
                webView.post(() -> {
                    final Picture p = ((WebPageHost) mContext).getWebView().capturePicture();
                    final Bitmap bitmap = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.RGB_565);
                    p.draw(new Canvas(bitmap));
                    getMySubjects(titleCopy, contentCopy, bitmap);
                });
            }
        }
    }

    /**
     * Sets the host's title from the title field. A null object, a missing title or an empty one
     * leaves the title unchanged. The update runs on the UI thread because the bridge does not.
     */
    private void actionSetTitle(JSONObject dataObj) {
        if (dataObj == null) {
            return;
        }
        String title = "";
        try {
            title = dataObj.getString("title");
        } catch (JSONException e) {

        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mContext instanceof WebPageHost) {
            String titleCopy = title;
            ((WebPageHost) mContext).runOnUiThread(() -> ((WebPageHost) mContext).setTitleText(titleCopy));
        }
    }

    /**
     * Builds and shows the share dialog. Every text field defaults to an empty string when
     * missing, and channel defaults to 6. The dialog's web page is the link from getAimUrl, while
     * the raw url goes into the extra object passed to restoreState. callbackObj is not read here;
     * the click reply uses mJsonCallback, which doAction stored just before.
     */
    private void actionShare(JSONObject dataObj, JSONObject callbackObj) {
        String title = "";
        String content = "";
        String url = "";
        String imgUrl = "";
        try {
            title = dataObj.getString("title");
        } catch (JSONException ignored) {

        }
        try {
            content = dataObj.getString("content");
        } catch (JSONException e) {

        }
        try {
            url = dataObj.getString("url");
        } catch (JSONException e) {

        }
        try {
            imgUrl = dataObj.getString("imgUrl");
        } catch (JSONException e) {

        }
        int channel = dataObj.optInt("channel", 6);
        JSONObject extObject = new JSONObject();
        try {
            extObject.put("url", url);
        } catch (JSONException e) {

        }
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setDescription(content);
        builder.setWebPage(getAimUrl(url));
        builder.restoreState(channel, extObject, 9);
        // An image list is attached only when a non-empty image url was given.
        if (!TextUtils.isEmpty(imgUrl)) {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(imgUrl);
            builder.setImageUrls(imgUrlList);
        }
        // Click codes 2 and 4 record a share_h5 action and then reply to the page, 8 replies
        // without logging, and any other code does neither.
        builder.setOnShareClick(i -> {
            switch (i) {
                case 2:
                    UserActionLog.recordAction(mContext, "share_h5", "H5_page");
                    shareCallBack();
                    break;
                case 4:
                    UserActionLog.recordAction(mContext, "share_h5", "H5_page");
                    shareCallBack();
                    break;
                case 8:
                    shareCallBack();
                    break;
            }
        });
        SunlandShareDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Runs the page's succeedCallback by appending "()", so "onShared" becomes "onShared()". A
     * missing key throws JSONException, which is caught, and then no script runs.
     */
    private void shareCallBack() {
        try {
            String callBack = mJsonCallback.getString("succeedCallback");
            if (callBack != null && !TextUtils.isEmpty(callBack)) {
                String url = callBack + "()";
                mWebView.post(() -> mWebView.loadUrl(url));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shareable link. The user id is encrypted with keyTwo and stays the plain id if
     * encryption throws. The source url is URL-encoded as UTF-8, and then both go to
     * DensityUtils.buildUrl together with the raw url and a fixed extra parameter.
     */
    private String getAimUrl(String sourceUrl) {
        String encryptMobile = AccountUtils.getUserId(mContext);
        try {
            encryptMobile = AesCipher.encrypt(encryptMobile, AesCipher.keyTwo);
        } catch (Exception ignored) {

        }
        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(sourceUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return DensityUtils.buildUrl(sourceUrl, encodeUrl, "", encryptMobile, "shorturl=AcwP");
    }

    /**
     * Opens the mall payment screen with a string read from the data object; a null object opens
     * nothing.
     */
    private void go2Pay(JSONObject dataObj) {
        if (dataObj == null) return;
        String param = dataObj.optString("");
        MallNavigator.navigateToPay(this.mContext, param);
    }

    /**
     * Reads the item fields with opt getters, so missing ones become empty strings, a price of 0.0
     * and region 0, and opens order confirmation with them.
     */
    private void go2Order(JSONObject dataObj) {
        if (dataObj == null) return;
        String itemNo = dataObj.optString("itemNo");
        String itemName = dataObj.optString("itemName");
        double itemPrice = dataObj.optDouble("itemPrice", 0d);
        int regionId = dataObj.optInt("regionId", 0);
        String regionName = dataObj.optString("regionName");
        MallNavigator.navigateToOrderConfirm(this.mContext, itemNo, itemName, itemPrice, regionId, regionName);
    }


    /**
     * Main entry point from page script. callBack and data are parsed separately; a null or
     * malformed string leaves that object null, and each case decides whether it can go on without
     * it. WebView calls this on its bridge thread, so cases that touch the host UI switch to the
     * UI thread or post to the WebView. Unknown action names fall through to newVersionWarn.
     */
    @JavascriptInterface
    public void doAction(String actionId, String callBack, String data) {
        if (actionId == null) {
            return;
        }
        JSONObject jsonCallback = null;
        try {
            jsonCallback = callBack != null ? new JSONObject(callBack) : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonData = null;
        try {
            jsonData = data != null ? new JSONObject(data) : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String logs = "doAction: " + actionId;
        switch (actionId) {
            case "actionShare":
                // Sharing needs both objects. The callback is stored before the dialog is built so
                // the click handler's reply can find it.
                if (jsonData != null && jsonCallback != null) {
                    mJsonCallback = jsonCallback;
                    if (mContext instanceof WebPageHost) {
                        final JSONObject dataCpy = jsonData;
                        final JSONObject callbackCpy = jsonCallback;
                        ((WebPageHost) mContext).runOnUiThread(() -> actionShare(dataCpy, callbackCpy));
                    }
                } else {
                    return;
                }
                break;
            case "actionSetTitle":
                if (jsonData == null) {
                    return;
                }
                actionSetTitle(jsonData);
                break;
            // The callback is stored even though actionPostNormalFeed only opens the post screen;
            // onSendSucceed and onSendFailed read this stored object when this bridge gets send
            // results.
            case "actionPostNormalFeed"://发布普通帖子
                if (jsonData != null && jsonCallback != null) {
                    mJsonCallback = jsonCallback;
                    actionPostNormalFeed(jsonData);
                } else {
                    return;
                }
                break;
            // Unlike the normal post, the callback object may be absent here. A null then replaces
            // any earlier object, and the final post request skips its script reply.
            case "actionPostPicFeed":
                if (jsonData == null) {
                    return;
                }
                mJsonCallback = jsonCallback;
                actionPostPicFeed(jsonData);
                break;
            // These host-control actions ignore both arguments and do nothing when the context is
            // not a WebPageHost.
            case "closeWindow"://关闭浏览器
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).closePage();
                }
                break;
            case "showShareButton"://显示分享按钮
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).setShareButtonVisible(true);
                }
                break;
            case "hideShareButton"://隐藏分享按钮
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).setShareButtonVisible(false);
                }
                break;
            // Stores the callback like actionShare and hands both parsed objects to the host on
            // the UI thread.
            case "setShareContent":
                if (jsonData != null && jsonCallback != null) {
                    mJsonCallback = jsonCallback;
                    if (mContext instanceof WebPageHost) {
                        final JSONObject dataCPy = jsonData;
                        final JSONObject callbackCPy = jsonCallback;
                        ((WebPageHost) mContext).runOnUiThread(() -> ((WebPageHost) mContext).setShareContent(dataCPy, callbackCPy));
                    }
                } else {
                    return;
                }
                break;
            // Only the callback object is needed. Its finishScreenShotCallback name, an empty
            // string if absent, goes to the host's report dialog.
            case "shareScreenShot":
                if (jsonCallback == null) {
                    return;
                }
                mJsonCallback = jsonCallback;
                String btnCallBack = jsonCallback.optString("finishScreenShotCallback");
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).runOnUiThread(() -> ((WebPageHost) mContext).showReportDialog(btnCallBack));
                }
                break;
            case "delCloseBtn":
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).runOnUiThread(() -> ((WebPageHost) mContext).hideCloseButton());
                }
                break;
            // Loads the share image first, then shares the mini program on the UI thread from
            // either outcome: with no thumbnail on failure, with the bitmap on success. miniType
            // defaults to "release" and the other fields default to empty strings.
            case "courseJumpToMiniProgram":
                if (jsonData == null || jsonCallback == null) {
                    return;
                }
                mJsonCallback = jsonCallback;
                String originTitle = jsonData.optString("title", "");
                String originContent = jsonData.optString("content", "");
                String originUrl = jsonData.optString("url", "");
                String originImgUrl = jsonData.optString("imgUrl", "");
                String originalId = jsonData.optString("miniProgramOriginalId", "");//目标id
                String path = jsonData.optString("miniProgramPath", "");
                String miniType = jsonData.optString("miniType", "release");
                ImageHelper.loadImage(originImgUrl, new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (mContext instanceof WebPageHost) {
                            ((WebPageHost) mContext).runOnUiThread(() -> WeChatShare.shareMiniProgram(mContext, originUrl, originalId, path, originTitle, originContent, null, miniType));
                        }
                    }

                    @Override
                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (mContext instanceof WebPageHost) {
                            ((WebPageHost) mContext).runOnUiThread(() -> WeChatShare.shareMiniProgram(mContext, originUrl, originalId, path, originTitle, originContent, bitmap, miniType));
                        }
                    }
                });

                break;
            // The success callback name is put into the memory cache under a fixed key before
            // WeChat login starts; with an empty name, login is not started.
            case "wxAuthenticate":
                if (jsonCallback == null) return;
                String authCallBack = jsonCallback.optString("succeedCallback");
                if (!TextUtils.isEmpty(authCallBack)) {
                    MemoryCache.getInstance().put("wx_auth_call_back_success", authCallBack);
                    WechatLoginUtils.loginWithWechat(mContext, false, mContext.getString(R.string.wx_app_not_installed_tips));
                }
                break;
            // Each payment field falls back to null, not an empty string, so missing fields reach
            // the pay helper as null. The success callback is optional and stays null when there
            // is no callback object.
            case "goToWXPay": // 去支付
                if (jsonData == null) return;
                JSONObject wxPayInfo = jsonData;
                String succeedCallback = null;
                if (jsonCallback != null) {
                    succeedCallback = jsonCallback.optString("succeedCallback");
                }
                WeChatPayHelper.Companion.sendWeChatPay(mContext, wxPayInfo.optString("partnerid", null),
                        wxPayInfo.optString("prepayid", null),
                        wxPayInfo.optString("package", null),
                        wxPayInfo.optString("nonceStr", null),
                        wxPayInfo.optString("timeStamp", null),
                        wxPayInfo.optString("paySign", null),
                        succeedCallback);

                break;
            case "hideBackButton": //隐藏返回按钮
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).hideBackButton();
                }
                break;
            // Both objects must be present even though only the data's title and content are used;
            // they go to the host along with true.
            case "setAlertContent": //设置弹框提示内容
                if (jsonData == null || jsonCallback == null) {
                    return;
                }
                String title = jsonData.optString("title");
                String content = jsonData.optString("content");
                if (mContext instanceof WebPageHost) {
                    ((WebPageHost) mContext).setPageState(true, title, content);
                }
                break;
            // Encrypts the raw data string, not the parsed object, with keyTwo and passes the
            // result as a quoted argument. For example, succeedCallback "done" and result XYZ load
            // "javascript:done('XYZ')". Empty input or an exception from the cipher runs
            // failedCallback instead.
            case "encrypt"://加密
                if (jsonCallback == null) return;
                if (TextUtils.isEmpty(data)) {
                    encryptFailed(jsonCallback);
                    return;
                }
                try {
                    String encryptedData = AesCipher.encrypt(data, AesCipher.keyTwo);
                    encryptedData = "javascript:" + jsonCallback.optString("succeedCallback") +
                            "('" + encryptedData + "')";
                    String finalEncryptedData = encryptedData;
                    mWebView.post(() -> mWebView.loadUrl(finalEncryptedData));
                } catch (Exception e) {
                    encryptFailed(jsonCallback);
                }
                break;
            // Same as encrypt but calls decrypt on the raw data string, with the same reply format
            // and the same failure path.
            case "deEncrypt"://反加密
                if (jsonCallback == null) return;
                if (TextUtils.isEmpty(data)) {
                    encryptFailed(jsonCallback);
                    return;
                }
                try {
                    String decryptedData = AesCipher.decrypt(data, AesCipher.keyTwo);
                    decryptedData = "javascript:" + jsonCallback.optString("succeedCallback") +
                            "('" + decryptedData + "')";
                    String finalDecryptedData = decryptedData;
                    mWebView.post(() -> mWebView.loadUrl(finalDecryptedData));
                } catch (Exception e) {
                    encryptFailed(jsonCallback);
                }
                break;
            // Accepted without effect, so it does not reach the unsupported-action fallback.
            case "permitSwipe":
                break;
            // Both branches download the image before acting on it; nothing is reported back to
            // the page, and a failed download is silent.
            case "sharePoster":
                if (jsonData == null) return;
                String sharePlatForm = jsonData.optString("sharePlatForm");//分享平台,1保存到本地,2分享到微信朋友圈
                String imgUrl = jsonData.optString("imgUrl");
                if ("1".equals(sharePlatForm)) {
                    ImageSaver.downloadImage(mContext, imgUrl, null, (success, file) -> {
                        if (success) {
                            ToastUtils.showSuccess(mContext, "");
                        }
                        return null;
                    });
                } else if ("2".equals(sharePlatForm)) {
                    ImageSaver.downloadImage(mContext, imgUrl, null, (success, file) -> {
                        if (success) {
                            WeChatShare.shareImage(mContext, ImageCompressUtils.loadCompressedBitmap(file));
                        }
                        return null;
                    });
                }
                break;
            // Both objects are required though only the data is read; its value is parsed into an
            // image that is saved to the album.
            case "saveResumeToPhotos": //保存简历到相册
                if (jsonData == null || jsonCallback == null) {
                    return;
                }
                String resumeId = jsonData.optString("");
                DensityUtils.saveImageToAlbum(mContext, DensityUtils.parseImage(resumeId));
                break;
            // Navigates through the page jumper with the application context, passing the path and
            // original id read from the data; missing keys become empty strings.
            case "doOpenMiniProgram":
                if (jsonData == null) return;
                String originaId = jsonData.optString("miniProgramOriginalId");//目标id
                String miniProgramPath = jsonData.optString("miniProgramPath");
                PageJumper.navigateWithExtras(mContext.getApplicationContext(), 5, "jumpMiniProgram", 0, "", miniProgramPath, originaId);
                break;
            // The url key must exist and be non-null before the download starts.
            case "downloadImgUrl":
                if (jsonData == null || !jsonData.has("url") || jsonData.isNull("url")) return;
                String url = jsonData.optString("url");
                downloadPic(url, jsonCallback);
                break;
            // Takes no arguments and needs no parsed data.
            case "openWxScan":
                intentWxScan();
                break;
            default:
                newVersionWarn();
                break;
        }
    }

    /**
     * Downloads the image and replies with succeedCallback or failedCallback depending on the
     * result, through callBackH5, so the page gets a call with no argument in both cases.
     */
    private void downloadPic(String url, JSONObject callback) {
        ImageSaver.downloadImage(mContext, url, null, (success, file) -> {
            String jsonCallback;
            if (success) {
                jsonCallback = callback.optString("succeedCallback");
            } else {
                jsonCallback = callback.optString("failedCallback");
            }
            callBackH5(mWebView, jsonCallback);
            return null;
        });
    }

    /**
     * 手机打开微信扫一扫
     */
    private void intentWxScan(){
        // Uses the launch intent of the package checked here, with the scanner-shortcut extra and
        // the VIEW action. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it,
        // and FLAG_ACTIVITY_CLEAR_TOP clears activities above the target in its task. When no
        // launch intent is found a toast is shown.
        if (mContext != null && mContext.getPackageManager() != null && mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm")!=null){
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        }else {
            ToastUtils.showShort(mContext,"\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u524d\u5f80\u5e94\u7528\u5e02\u573a\u4e0b\u8f7d\u5b89\u88c5");
        }
    }

    /**
     * 不支持的操作时提示
     */
    private void newVersionWarn() {
        // Shared fallback for unknown names in doAction, gotoNative and getData.
        ToastUtils.showShort(mContext,"");
    }

    /**
     * A missing or unreadable keyword falls back to an empty search; a null object opens nothing.
     */
    private void gotoFeedSearch(JSONObject dataObj) {
        if (dataObj == null) return;
        String keyword = null;
        try {
            keyword = dataObj.getString("keyword");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BbsNavigator.openSearchHistory(keyword != null ? keyword : "");
    }

    /**
     * Used when the page sends no data for a search.
     */
    private void gotoFeedSearch() {
        BbsNavigator.openSearchHistory("");
    }

    /**
     * 跳转到登录界面
     */
    private void gotoLogin() {
        // Opens the sign-in screen by ARouter route path, so the target screen is found through
        // the route table, not through a class reference.
        ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
    }

    /**
     * 去往帖子详情
     *
     * @param dataObj
     */
    private void gotoFeedDetail(JSONObject dataObj) {
        // Opens the post detail only when postMasterId parses as an int; otherwise nothing opens.
        if (dataObj == null) return;
        try {
            int parentId = dataObj.getInt("postMasterId");
            BbsNavigator.openPostDetail(parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去往版块详情
     *
     * @param dataObj
     */
    private void gotoSectionDetail(JSONObject dataObj) {
        // Missing album ids default to 0 and the section still opens; only a null object opens
        // nothing.
        if (dataObj == null) return;
        int parentId = 0;
        int childId = 0;
        try {
            parentId = dataObj.getInt("albumId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            childId = dataObj.getInt("childAlbumId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BbsNavigator.openSection(parentId, childId);
    }

    /**
     * Public but not a bridge method; missing ids become 0 through optInt before the analysis
     * screen opens.
     */
    public void gotoQuestionAnalysis(JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }
        int recordId = jsonData.optInt("recordId");
        int pushQuestionId = jsonData.optInt("pushQuestionId");
        RouteNavigator.toQuestionAnalysis(recordId, pushQuestionId, 2);
    }

    /**
     * One-argument form for pages that send no data. It forwards null, so cases that need data
     * return early.
     */
    @JavascriptInterface
    public void gotoNative(String actionId) {
        gotoNative(actionId, null);
    }

    /**
     * Navigation entry point. Each case that takes data parses it itself. A malformed string
     * leaves the object null, and every helper it is passed to then returns without navigating.
     */
    @JavascriptInterface
    public void gotoNative(String actionId, String data) {
        if (actionId == null) {
            return;
        }
        switch (actionId) {
            case "gotoFeedSearch"://搜索帖子
                // Null data means a plain search; malformed data gives a null object, and the
                // overloaded helper then opens nothing.
                if (data == null) {
                    gotoFeedSearch();
                    return;
                }
                JSONObject jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gotoFeedSearch(jsonData);
                break;
            case "gotoFeedDetail"://去往帖子详情
                if (data == null) return;
                jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gotoFeedDetail(jsonData);
                break;
            case "gotoFeedSend"://去往帖子发布
                BbsNavigator.openSendPost(mContext);
                break;
            case "gotoSectionDetail"://去往学科版块帖子列表
                if (data == null) return;
                jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gotoSectionDetail(jsonData);
                break;
            // Here the data string itself is parsed as the callback object and stored before the
            // login screen opens; malformed data leaves the previous object in place.
            case "gotoLogin":
                try {
                    if (data != null) mJsonCallback = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gotoLogin();
                break;
            case "gotoSignin":
                gotoLogin();
                break;
            case "gotoQuestionLibrary": //去往题库，不需要参数
                RouteNavigator.openQuestionBankHomepage();
                break;
            case "gotoIntelligentPractice":
                RouteNavigator.openIntelligentExercise();
                break;
            case "goToQuestionAnalysis":
                if (data == null) return;
                jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gotoQuestionAnalysis(jsonData);
                break;
            case "goToOrder"://去往商品详情
                if (data == null) return;
                jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                go2Order(jsonData);
                break;
            case "goToPay"://去往购买页面
                if (data == null) return;
                jsonData = null;
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                go2Pay(jsonData);
                break;
            // The param field is decrypted with keyTwo and used as the payment parameter. An empty
            // result or a null context stops here, and any parse or decryption exception is
            // caught, so nothing opens.
            case "goToPayWithoutInfo":
                if (data == null) return;
                JSONObject jsonDataPay = null;
                try {
                    jsonDataPay = new JSONObject(data);
                    String jsonString = jsonDataPay.optString("param");

                    String param = AesCipher.decrypt(jsonString, AesCipher.keyTwo);
                    if (TextUtils.isEmpty(param) || mContext == null) {
                        return;
                    }
                    MallNavigator.navigateToPay(this.mContext, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                newVersionWarn();
                break;
        }
    }

    /**
     * Overload chain: no type returns everything, and a type alone forwards null data.
     */
    @JavascriptInterface
    public String getData() {
        return getData(null);
    }

    @JavascriptInterface
    public String getData(String dataType) {
        return getData(dataType, null);
    }

    /**
     * Returns JSON text straight to the page script. With no type it builds a combined object, and
     * with a known type only that part. Every part except location returns an empty string when
     * the user is logged out. An unknown type returns an empty string too, after the unsupported
     * toast if logged in.
     */
    @JavascriptInterface
    public String getData(String dataType, String data) {
        String publicKey = "";
        String encryptMobile = "";
        // Encrypted once up front because both the combined object and the userInfo part use it;
        // if encryption throws it stays an empty string.
        try {
            encryptMobile = AesCipher.encrypt(AccountUtils.getUserId(mContext), AesCipher.keyTwo);
        } catch (Exception e) {

        }

        ///////////////////////////////////////////////////////////////////////////
        // 获取全部信息
        ///////////////////////////////////////////////////////////////////////////
        if (dataType == null) {
            // Logged-out users get an empty string, not an empty JSON object.
            if (!AccountUtils.isLoggedIn(mContext)) {
                return "";
            }
            JSONObject jo = new JSONObject();
            JSONObject userInfoJson = new JSONObject();
            try {
                userInfoJson.put("userName", AccountUtils.getUserName(mContext));
                userInfoJson.put("userId", AccountUtils.getUserId(mContext));
                userInfoJson.put("encryptedUserId", encryptMobile);
                userInfoJson.put("gender", AccountUtils.getSex(mContext));
                userInfoJson.put("nickName", AccountUtils.getNickName(mContext));
                userInfoJson.put(AppConstants.keyIsTeacher, AccountUtils.isFlagT(mContext));
                userInfoJson.put("address", AccountUtils.getAddress(mContext));
                userInfoJson.put("birthday", AccountUtils.getBirthday(mContext));
                userInfoJson.put("district", AccountUtils.getDistrictOrDefault(mContext));
                userInfoJson.put(AppConstants.keyIsVip, AccountUtils.isFlagS(mContext));
                userInfoJson.put("isWifi", DensityUtils.isWifiConnected(mContext));
                userInfoJson.put("userAuth", AccountUtils.getUserAuth(mContext));
                jo.put("userInfo", userInfoJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // osVersion is "android-" plus the SDK level, for example "android-33" on API 33.
            JSONObject deviceInfoJson = new JSONObject();
            try {
                deviceInfoJson.put("osVersion", "android-" + Build.VERSION.SDK_INT);
                deviceInfoJson.put("appVersion", DensityUtils.getAppVersion(mContext));
                deviceInfoJson.put("app", "exampleapp");
                jo.put("deviceInfo", deviceInfoJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The token is the phone number encrypted with keyOne, unlike the user id, which uses
            // keyTwo; if encryption throws, the token key is left out.
            String mobile = AccountUtils.getPhoneNum(mContext);
            try {
                publicKey = AesCipher.encrypt(mobile, AesCipher.keyOne);
                jo.put("token", publicKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored value is split on ";" with the first part taken as longitude, so
            // "121.47;31.23" gives longitude "121.47" and latitude "31.23" as strings; with fewer
            // than two parts the location key is left out.
            String localStr = AccountUtils.getLatLng(mContext);
            String[] localArr = localStr.split(";");
            if (localArr.length > 1) {
                JSONObject locJson = new JSONObject();
                try {
                    locJson.put("longitude", localArr[0]);
                    locJson.put("latitude", localArr[1]);
                    jo.put("location", locJson);
                } catch (JSONException e) {

                }
            }

            return jo.toString();
        }
        ///////////////////////////////////////////////////////////////////////////
        // 获取特定信息
        ///////////////////////////////////////////////////////////////////////////
        JSONObject outJson = new JSONObject();
        // Each case builds only its own part into outJson and returns at once.
        switch (dataType) {
            case "userInfo":
                if (!AccountUtils.isLoggedIn(mContext)) {
                    return "";
                }
                try {
                    outJson.put("userName", AccountUtils.getUserName(mContext));
                    outJson.put("userId", AccountUtils.getUserId(mContext));
                    outJson.put("encryptedUserId", encryptMobile);
                    outJson.put("FEMALE", AccountUtils.getSex(mContext));
                    outJson.put("nickName", AccountUtils.getNickName(mContext));
                    outJson.put(AppConstants.keyIsTeacher, AccountUtils.isFlagT(mContext));
                    outJson.put("address", AccountUtils.getAddress(mContext));
                    outJson.put("birthday", AccountUtils.getBirthday(mContext));
                    outJson.put("district", AccountUtils.getDistrictOrDefault(mContext));
                    outJson.put(AppConstants.keyIsVip, AccountUtils.isFlagS(mContext));
                    outJson.put("isWifi", DensityUtils.isWifiConnected(mContext));
                    outJson.put("userAuth", AccountUtils.getUserAuth(mContext));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return outJson.toString();
            // Returns text built from the phone number encrypted with keyOne, not a JSON object,
            // and an empty string when logged out or when encryption throws.
            case "token":
                if (!AccountUtils.isLoggedIn(mContext)) {
                    return "";
                }
                String mobile = AccountUtils.getPhoneNum(mContext);
                try {
                    publicKey = AesCipher.encrypt(mobile, AesCipher.keyOne);
                    return publicKey + "\"";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            case "deviceInfo":
                if (!AccountUtils.isLoggedIn(mContext)) {
                    return "";
                }
                try {
                    outJson.put("osVersion", "android-" + Build.VERSION.SDK_INT);
                    outJson.put("appVersion", DensityUtils.getAppVersion(mContext));
                    outJson.put("app", "exampleapp");
                } catch (JSONException e) {

                }
                return outJson.toString();
            // Location is the only part served without login; an unusable stored value returns
            // "{}".
            case "location":
                String localStr = AccountUtils.getLatLng(mContext);
                String[] localArr = localStr.split(";");
                if (localArr.length > 1) {
                    try {
                        outJson.put("longitude", localArr[0]);
                        outJson.put("latitude", localArr[1]);
                    } catch (JSONException e) {

                    }
                }

                return outJson.toString();
        }

        // Reached only for unknown types.
        if (!AccountUtils.isLoggedIn(mContext)) {
            return "";
        }
        newVersionWarn();
        return "";
    }

    /**
     * Second step of the picture-post chain: fetches the user's albums and shows the loading
     * dialog before the request. An error, a null array or an empty list dismisses the dialog and
     * ends the chain without a reply to the page. Otherwise, if both stored ids are 0 the first
     * album's ids are used: stored 0/0 with first album 12/34 posts to 12/34, while stored 5/0
     * keeps 5/0.
     */
    public void getMySubjects(String title, String content, Bitmap bitmap) {
        final Context context = mContext;
        PostBuilder builder = RequestFactory.newPost();
        builder.url(ApiUrls.mySubjectsUrl);
        builder.prepare();
        builder.putInt("userId", AccountUtils.getUserIdInt(context));
        builder.addDeviceInfo(context);
        RequestCall request = builder.build();
        request.execute(new JsonArrayCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog is reused across runs; one that is already showing is dismissed and
                // shown again.
                if (dialog == null) {
                    dialog = new LoadingDialog(mContext, "");
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.show();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onResponse(JSONArray joArr, int id) {
                if (joArr == null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                }
                List<ConcernedAlbumsEntity> list = ConcernedAlbumsEntityUtil.parseFromJsonArray(joArr);
                if (list == null || list.size() < 1) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                }
                ConcernedAlbumsEntity entity = list.get(0);
                if (mParentId == 0 && mChildId == 0) {
                    sendPostImmidiately(entity.getAlbumParentId(), entity.getAlbumChildId(), title, content, bitmap);
                } else {
                    sendPostImmidiately(mParentId, mChildId, title, content, bitmap);
                }
            }
        });
    }

    /**
     * Third step: compresses the snapshot to JPEG bytes and uploads them as a multipart part named
     * "data" with the file name "picture". Read, connect and write timeouts are each 300000 ms,
     * five minutes, so a large upload has time to finish. The returned links are parsed and passed
     * to the list overload, which sends the post; an upload error only dismisses the dialog.
     */
    private void sendPostImmidiately(int parentId, int childId, String title, String content, Bitmap bitmap) {
        byte[] byteArr = ImageCompressUtils.toJpegBytes(bitmap);
        MultipartBuilder builder = RequestFactory.newUpload();
        builder.markUnsafe();
        builder.url(ApiUrls.uploadUrl);
        builder.addBytes("data", "picture", byteArr);
        RequestCall request = builder.build();
        long time = 300000L;
        request.readTimeOut(time);
        request.connTimeOut(time);
        request.writeTimeOut(time);
        request.execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onResponse(JSONArray joArr, int id) {
                List<ImageLinkEntity> list = ImageLinkEntity.parseJsonArray(joArr);
                sendPostImmidiately(parentId, childId, title, content, list);
            }
        });
    }

    /**
     * 解析多张图片的数组
     *
     * @param jsonArr json数组
     * @return 返回包含图片地址的list
     */
    private List<String> parsePicArray(JSONArray jsonArr) {
        // Reads each element as a string. A null or empty array gives an empty list, and elements
        // that fail to read are skipped, so the list can be shorter than the array.
        List<String> result = new ArrayList<>();
        if (jsonArr == null) return result;
        int count = jsonArr.length();
        if (count < 1) return result;
        for (int i = 0; i < count; i++) {
            try {
                String url = jsonArr.getString(i);
                result.add(url);
            } catch (JSONException e) {

            }
        }
        return result;
    }

    /**
     * Final step: sends the title and content with the album ids, device data and location. The
     * dialog closes in onAfter. The page then gets failedCallback on error or succeedCallback on a
     * response, each loaded directly as "name()" without post.
     */
    private void sendPostImmidiately(int parentId, int childId, String title, String content, List<ImageLinkEntity> list) {
        PostBuilder builder = RequestFactory.newPost();
        String url = ApiUrls.sendPostUrl;
        builder.url(url);
        builder.prepare();
        builder.putValue("userId", AccountUtils.getUserId(mContext));
        builder.putInt("albumParentId", parentId);
        builder.putInt("albumChildId", childId);
        builder.putValue("postSubject", title);
        builder.putValue("content", content);
        // externalLinks is 1 with the links as a JSON array when the list has entries, and 0 for a
        // null or empty list.
        if (list != null && list.size() != 0) {
            builder.putInt("externalLinks", 1);
            builder.putValue("postLinks", ImageLinkEntity.parseList2JsonArray(list));
        } else {
            builder.putInt("externalLinks", 0);
        }
        builder.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(mContext));
        builder.putValue("deviceType", Build.MANUFACTURER + " " + Build.MODEL);
        String lonLat = AccountUtils.getLatLng(mContext);
        // An empty stored location is sent as "-1;-1".
        builder.putValue("lonLat", TextUtils.isEmpty(lonLat) ? "-1;-1" : lonLat);
        builder.putInt("sourceType", 1);
        String previceName = AccountUtils.getProvinceName(mContext);
        builder.putValue("provinceName", previceName);
        // Province and city ids are looked up from the stored names, and the city lookup depends
        // on the province id found first.
        int provinceId = AddressData.getProvinceId(previceName);
        builder.putInt("provinceId", provinceId);
        String cityName = AccountUtils.getCityName(mContext);
        builder.putValue("cityName", cityName);
        builder.putInt("cityId", AddressData.getCityId(provinceId, cityName));
        RequestCall request = builder.build();
        request.execute(new RsDespCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mJsonCallback != null) {
                    try {
                        String callback = mJsonCallback.getString("failedCallback");
                        if (callback != null && !TextUtils.isEmpty(callback)) {
                            callback += "()";
                            mWebView.loadUrl(callback);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                String logs = "" + response;
                // Any non-empty response text is shown as a toast before the page's callback runs.
                if (response != null && response.length() > 0) {
                    ToastUtils.showShort(mContext, response);
                }

                if (mJsonCallback == null) return;
                try {
                    String callback = mJsonCallback.getString("succeedCallback");
                    if (callback != null && !TextUtils.isEmpty(callback)) {
                        callback += "()";
                        mWebView.loadUrl(callback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls the named function with no argument.
     */
    public static void callBackH5(WebView webView, String jsCallback) {
        callBackH5(webView, jsCallback, null);
    }

    /**
     * Runs a page function by name. With empty data, "cb" becomes "cb()"; otherwise the data is
     * wrapped in single quotes, so "cb" with "ok" becomes "cb('ok')". The script is posted so it
     * loads on the view's thread.
     */
    public static void callBackH5(WebView webView, String jsCallback, String data) {
        jsCallback += "";
        if (TextUtils.isEmpty(data)) {
            jsCallback += "()";
        } else {
            jsCallback += "('"+data+"')";
        }
        final String runCallback = jsCallback;
        webView.post(() -> webView.loadUrl(runCallback));
    }

    /**
     * Calls the page's failedCallback with no argument, posted to the view's thread; encrypt and
     * deEncrypt both use it.
     */
    private void encryptFailed(JSONObject jsonCallback) {
        String logs = "";
        String js = "";
        js = jsonCallback.optString("failedCallback") + "()";
        logs += js;
        final String runJs = logs;
        mWebView.post(() -> mWebView.loadUrl(runJs));
    }

    /**
     * Send-result listener: replies with succeedCallback from the stored callback object, posted
     * to the view; a missing key is caught and no script runs.
     */
    @Override
    public void onSendSucceed() {
        try {
            String callback = mJsonCallback.getString("succeedCallback");
            if (callback != null && !TextUtils.isEmpty(callback)) {
                callback += "()";
                final String runCallback = callback;
                mWebView.post(() -> mWebView.loadUrl(runCallback));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure counterpart of onSendSucceed, using failedCallback in the same way.
     */
    @Override
    public void onSendFailed() {
        try {
            String callback = mJsonCallback.getString("failedCallback");
            if (callback != null && !TextUtils.isEmpty(callback)) {
                callback += "()";
                final String runCallback = callback;
                mWebView.post(() -> mWebView.loadUrl(runCallback));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares no methods.
     */
    interface WebListener {

    }
}
