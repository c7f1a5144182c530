/*
 * IntentService that, on its action, scans the local user table for rows whose imId and userId are
 * both 0 and reports them once to a server endpoint as a problem report. onHandleIntent runs on
 * the service's worker thread and first checks a shared-preference flag. It then builds a JSON
 * array of imId-userId-source strings through extrErrorUserInfo and getErrorUserInfoFromDB, and
 * posts it through uploadErrorImidInfo. Only a successful response sets the flag, so after a
 * failed post a later intent scans and sends again. The static upload methods can also be called
 * directly with any session code.
 */
package com.app.message.im.manager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.StringResponseCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.UserInfoEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import okhttp3.Call;

/**
 * desc   : 用于将错误的imId上传到服务器
 */

public class IMErrorUploadService extends IntentService {

    public static final String TAG = IMErrorUploadService.class.getName();

    /**
     * onHandleIntent returns without work for any intent whose action differs from this string.
     */
    public static final String UPLOAD_ERROR_IMID_ACTION = "com.sunland.message.im.manager.UPLOAD_ERROR_IMID_ACTION";
    /**
     * Key in the IM shared preferences; it becomes true once an upload has succeeded, after which
     * onHandleIntent returns before touching the database.
     */
    public static final String KEY_UPLOAD_USER_ERROR_IMID = "userErrorImid";
    public static final String LINE = "-";

    /**
     * Negative codes passed as sessionId and sent as businessId; onHandleIntent uses
     * UPLOAD_ERROR_IMID_IN_DB.
     */
    public static final int UPLOAD_ERROR_IMID_MY_FIRST = -19;
    public static final int UPLOAD_ERROR_IMID_IN_DB = -21;
    public static final int UPLOAD_ERROR_IMID_MY_SECOND = -23;
    /**
     * Caps the entries per upload. Because the loop condition is index <= 300, a table with 500
     * matching rows sends 301 entries.
     */
    public static final int UPLOAD_ERROR_IMID_MAX_COUNT = 300;

    public IMErrorUploadService() {
        super("IMErrorUploadService");
    }

    /**
     * 将user表中需要修复imId的筛选出来
     * @return 待修复的信息
     */
    private String extrErrorUserInfo() {
        List<UserInfoEntity> userInfoEntities = getErrorUserInfoFromDB();
        if (CollectionUtils.isEmpty(userInfoEntities)) {
            return "";
        }
        JsonArray errorSb = new JsonArray();
        StringBuffer userSb = new StringBuffer();
        // Each entry joins imId, userId and userSource with LINE, so a matched row with source 5
        // becomes 0-0-5. Each entry becomes one string element of the JSON array.
        for (int index = 0; index < userInfoEntities.size() && index <= UPLOAD_ERROR_IMID_MAX_COUNT; index++) {
            UserInfoEntity entity = userInfoEntities.get(index);
            userSb.append(entity.getUserImId()); //imId
            userSb.append(LINE);
            userSb.append(entity.getUserId()); //userId
            userSb.append(LINE);
            userSb.append(entity.getUserSource()); // userSource
            errorSb.add(userSb.toString());
            // Clears the reused buffer so the next row starts from an empty string.
            userSb.setLength(0);
        }
        if (errorSb.size() == 0) {
            return "";
        }
        return errorSb.toString();
    }

    /**
     * Overload that turns an int imId into its decimal string before building the same request.
     */
    public static void uploadErrorImidInfo(Context context, int sessionId, int imId, UploadErrorResult result) {
        uploadErrorImidInfo(context, sessionId, String.valueOf(imId), result);
    }

    /**
     * Matches rows where both UserImId and UserId equal 0, since greenDAO's where combines its
     * conditions with AND. Returns null when no DAO session is available or the query throws.
     */
    public List<UserInfoEntity> getErrorUserInfoFromDB() {
        AppDaoSession appDaoSession = DaoUtil.getDaoSession(this);
        if (appDaoSession == null) {
            return null;
        }

        try {
            QueryBuilder<UserInfoEntity> builder = appDaoSession.getUserInfoEntityDao().queryBuilder();
            builder.where(UserInfoEntityDao.Properties.UserImId.eq(0), UserInfoEntityDao.Properties.UserId.eq(0));
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            if (!UPLOAD_ERROR_IMID_ACTION.equals(intent.getAction())) {
                return;
            }
            // An earlier run already reported successfully, so the scan and the request are
            // skipped.
            boolean uploadResult = SimpleImManager.getInstance().getIMSharePreference().getBoolean(KEY_UPLOAD_USER_ERROR_IMID, false);
            if (uploadResult) {
                return;
            }
            String erroImidInfo = extrErrorUserInfo();
            if (TextUtils.isEmpty(erroImidInfo)) {
                return;
            }

            // The whole JSON array text is passed as the imId argument, so the describe field
            // carries every entry rather than one id.
            uploadErrorImidInfo(IMErrorUploadService.this, UPLOAD_ERROR_IMID_IN_DB, erroImidInfo, new UploadErrorResult() {
                @Override
                public void success() {
                    //记录已上传，避免重复上传
                    SimpleImManager.getInstance().getIMSharePreference().edit()
                            .putBoolean(KEY_UPLOAD_USER_ERROR_IMID, true)
                            .apply();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a form POST with the current user id, businessType 3, the session code as businessId,
     * the device maker and model, the SDK level, the app version and empty file fields. The imId
     * text is placed in brackets inside describe. The outcome arrives through the
     * StringResponseCallback, and failures never reach the caller's callBack.
     */
    public static void uploadErrorImidInfo(Context context, int sessionId, String imId, UploadErrorResult callBack) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_uc/problem_back/problemBack.action");
        post.putValue("userId", AccountUtils.getUserId(context));
        post.putInt("businessType", 3);
        post.putInt("businessId", sessionId);
        //描述当前的错误信息，包括userid，imid和当前的userSource
        post.putValue("describe", "验 重新获得有效imid  \\(" + imId + ")");
        post.putValue("problemCategory", "Android 获取IMID不正确");
        post.putValue("devices", Build.MANUFACTURER + " " + Build.MODEL);
        post.putValue("osVersion", "android-" + Build.VERSION.SDK_INT);
        post.putValue("appVersion", DensityUtils.getAppVersion(context));
        post.putValue("fileName", "");
        post.putValue("fileUrl", "");
        post.putInt("isAutoUpload", 1);
        post.build().execute(new StringResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String tag = TAG;
                String message = "postPraise onError: " + e.getMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null callBack is allowed; the response body is not inspected before success is
                // signalled.
                if (callBack != null) {
                    callBack.success();
                }
            }
        });
    }

    /**
     * Package-private callback with a single success signal, so callers learn nothing on failure.
     */
    interface UploadErrorResult {
        void success();
    }
}
