/*
 * Records user actions such as taps and list loads, together with device, network and location
 * data. When a network is available it sends each action to the server right away. An action that
 * fails to send, or that is recorded offline, becomes a comma-separated line appended to one log
 * file in a folder on external storage; writes are queued on one background thread. checkAndUpload
 * later uploads that file on Wi-Fi, registers the returned URL with the server, and then replaces
 * the file with a new one that keeps only the bytes appended after the upload began. initLogDir
 * has to run first, because it prepares the folder and the file and creates the executor that
 * queued writes use.
 */
package com.app.core.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用户行为日志：实时上传，失败或无网络时写入本地csv文件，满足条件后上传文件
public class UserActionLog {

    /**
     * This is a single-thread executor that initLogDir creates; until then it is null.
     */
    private static ExecutorService executor;

    // Length of the log file when the last upload started; bytes beyond it are kept on rotation.
    private static volatile long uploadedLength;

    //日志保存地址
    private static final String logDir = Environment.getExternalStorageDirectory()
            .getPath() + File.separator + "SunlandAction" + File.separator;
    private static final String logTag = "r0";

    //初始化日志文件夹，文件数不为1时清空并创建新的日志文件
    public static void initLogDir() {

        File logDirFile = new File(logDir);
        if (logDirFile.exists() && logDirFile.isDirectory()) {
            File[] files = logDirFile.listFiles();
            // The folder is expected to hold exactly one file, the current log. If it holds zero
            // or several files, all of them are deleted and a fresh file is created; a folder with
            // exactly one file keeps it, lines and all, across launches.
            if (files != null && files.length != 1) {
                //删除所有文件
                for (File file : files) {
                    file.delete();
                }

                //创建csv文件
                createLogFile();
            }
        } else {
            //创建文件夹
            logDirFile.mkdir();
            //创建csv文件
            createLogFile();
        }

        // Every call replaces the executor, so calling initLogDir again starts a new write queue.
        executor=Executors.newSingleThreadExecutor();
    }


    //创建日志文件
    public static void createLogFile() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fileDateTime = dateFormat.format(date);
        // The name is "android", then a 14-digit timestamp to the second, then
        // "useractionlog.csv". Two calls in the same second name the same file, and createNewFile
        // then returns false and leaves that file as it is.
        File file = new File(logDir + "android" + fileDateTime + "useractionlog.csv");
        try {
            // A failure is only printed, so callers don't learn whether the file exists.
            boolean result = file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取日志文件
    public static synchronized File getLogFile() {
        File logDirFile = new File(logDir);
        // Returns the folder's only file. When the folder is missing or holds zero or several
        // files it returns null, and every reader and writer then finds no log.
        if (logDirFile.exists() && logDirFile.isDirectory()) {
            File[] files = logDirFile.listFiles();
            if (files != null && files.length == 1) {
                return files[0];
            }
        }
        return null;
    }

    // 写入日志 --> 文件末尾追加
    static void writeLog(String content) {
        appendToFile(content);
    }

    //写入文件交给单线程执行
    private static void writeLogAsync(final String content){
        String filecontent="content-----------> "+content;
        // Tasks run one at a time on the single worker thread, so lines are appended whole and in
        // the order they were queued.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeLog(content);
            }
        });
    }

    // 追加到日志文件末尾
    private static void appendToFile(String content) {
        // With no single log file, the line is dropped without notice.
        File logFile = getLogFile();
        if (logFile == null) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            // Append mode keeps the earlier lines, and the finally block closes the writer even
            // when the write fails.
            fileWriter = new FileWriter(logFile, true);
            fileWriter.write(content);
            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //关闭
            if(fileWriter!=null){
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 写入记录
    private static void appendCsvLine(String userId, String userState, String netType,
                                final   String province, final   
                                String city, String deviceModel, String OSVersion,
                                String appVersion, String appSource, String actionId,
                                String actionTime, String actionKey, String pagekey,
                                String realtime) {
        // Fields are joined with commas and no quoting, and each record ends with CRLF. Every
        // caller passes "0" as the last field. recordAction strips commas from the city, but all
        // other fields are written as given.
        String content = userId + "," + userState + "," + netType + ","
                + province + "," + city + "," + deviceModel + ","
                + OSVersion + "," + appVersion + "," + appSource + ","
                + actionId + "," + actionTime + "," + actionKey + ","
                + pagekey + "," + realtime + "\r\n";
        writeLogAsync(content);
    }

    // 返回文件体积
    public static long getLogFileSize() {
        // Returns 0 both when no single log file exists and when the file is empty.
        File logFile = getLogFile();
        if (logFile != null) {
            return logFile.length();
        }
        return 0;
    }

    // 上传日志文件（上传成功后的URL插入数据库）
    private static void uploadLogFile() {
        final File logFile = getLogFile();

        if(logFile==null){
            return;
        }

        // Saves the size at upload start. Lines appended while the upload and the registration run
        // lie past this offset, and rotateLogFile carries them into the next file.
        uploadedLength = logFile.length();

        String fileName= DensityUtils.formatFileName(logFile.getName());

        MultipartBuilder multipartBuilder = RequestFactory.newUpload();

        multipartBuilder.markUnsafe();

        multipartBuilder.setUrl(ApiUrls.FILE_UPLOAD_URL);

        multipartBuilder.addFile("file", fileName, logFile);

        // A failed request changes nothing, so the file and its contents stay for the next
        // checkAndUpload.
        multipartBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String message = "onError uploadFile: " + e;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String message = "onResponse uploadFile: " + response;


                try {
                    // An rs of 0 ends here; any other value goes on to take linkUrl from the first
                    // element of resultMessage. A missing key throws JSONException, which is
                    // printed, and the file stays whole.
                    if (response.getInt("rs") == 0) {
                        return;
                    }

                    JSONArray resultMessage = response.getJSONArray("resultMessage");
                    if (resultMessage==null || resultMessage.length()==0){
                        return;
                    }

                    JSONObject oneObject = resultMessage.getJSONObject(0);
                    if(oneObject==null){
                        return;
                    }

                    // 获取URL
                    String fileURL = oneObject.getString("linkUrl");

                    // 插入数据库
                    saveFileUrl(fileURL);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static void saveFileUrl(String fileURL) {
        insertServerDB(fileURL);
    }

    private static String mapNetworkFlag(String netType) {
        // Any type other than "NONE" maps to "1" and "NONE" maps to "2"; recordAction sends the
        // result as userState.
        if (!"NONE".equals(netType)) {
            return "1";
        } else {
            return "2";
        }
    }

    public static void clearLogFiles() {
        // Deletes every file in the folder, so a following createLogFile leaves exactly one.
        File logFile = new File(logDir);
        if (logFile.exists() && logFile.isDirectory()) {
            File[] files = logFile.listFiles();
            if (files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 插入服务器数据库
     */
    private static void insertServerDB(String fileURL) {
        if (fileURL == null) {
            return;
        }
        // The fileName sent is read again at this point, so it is the name of whatever single file
        // the folder holds now.
        File file = getLogFile();
        if(file == null){
            return;
        }

        final String fileName = file.getName();

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getUserActionInfoUrl());
        postBuilder.putValue("fileURL", fileURL);

        postBuilder.putIntString("type",1);
        postBuilder.putValue("fileName", fileName);

        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String message = "onError insertServerDB: "+e;

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String message = "onResponse insertServerDB: "+response;

                // Only an rs of 1 rotates the file. Any other response, or an error, leaves the
                // file whole, so its lines are uploaded again later.
                if (response == null || response.optInt("rs") != 1) {
                    return;
                }

                // 删除所有的文件,创建新的文件（保留上传开始后追加的内容）
                final long length = uploadedLength;
                // The offset is copied before the task is queued. Once initLogDir has run,
                // rotation goes through the same executor as appends, so it never runs in the
                // middle of a queued write; without an executor it runs on the callback's thread.
                if (executor == null) {
                    rotateLogFile(length);
                } else {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            rotateLogFile(length);
                        }
                    });
                }
            }
        });
    }

    // Replaces the log file with a new one that holds only the bytes past the uploaded length.
    private static void rotateLogFile(long length) {
        File logFile = getLogFile();
        String tail = "";
        // For example, with an uploaded length of 2000 and a file now 2300 bytes long, the last
        // 300 bytes are read, all files are deleted, a new file is created and those 300 bytes are
        // appended to it. If the file is not longer than the offset, tail stays empty and the new
        // file starts empty.
        if (logFile != null && logFile.length() > length) {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(logFile, "r");
                // readFully either fills the whole array from the offset or throws. If it throws,
                // tail stays empty and those bytes are deleted along with the old file.
                byte[] bytes = new byte[(int) (raf.length() - length)];
                raf.seek(length);
                raf.readFully(bytes);
                // The bytes are decoded with the platform default charset, the same one FileWriter
                // uses when appendToFile writes them back.
                tail = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        clearLogFiles();
        createLogFile();
        if (!tail.isEmpty()) {
            appendToFile(tail);
        }
    }

    /**
     * 实时上传，失败时写入本地文件
     */
    private static void uploadAction(final String userId, final String userState, final String netType,
                                     final String province, final String city, final String deviceModel,
                                     final String OSVersion, final String appVersion, final String appSource,
                                     final String actionId, final String actionTime, final String actionKey,
                                     final String pagekey) {

        String content = "content-----------> "+userId + "," + userState + "," + netType + ","
                + province + "," + city + "," + deviceModel + ","
                + OSVersion + "," + appVersion + "," + appSource + ","
                + actionId + "," + actionTime + "," + actionKey + ","
                + pagekey;

        // The real-time request carries the same thirteen fields as the CSV line, without the
        // trailing "0"; note that the keys "osVersion" and "pageKey" use different case from the
        // local names.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getUserActionInfoTimeUrl());
        postBuilder.putValue("userId", userId);

        postBuilder.putValue("userState", userState);

        postBuilder.putValue("netType", netType);

        postBuilder.putValue("province", province);

        postBuilder.putValue("city", city);

        postBuilder.putValue("deviceModel", deviceModel);

        postBuilder.putValue("osVersion", OSVersion);

        postBuilder.putValue("appVersion", appVersion);

        postBuilder.putValue("appSource", appSource);

        postBuilder.putValue("actionId", actionId);

        postBuilder.putValue("actionTime", actionTime);

        postBuilder.putValue("actionKey", actionKey);

        postBuilder.putValue("pageKey", pagekey);

        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // If the request fails, the action is appended to the log file with the same
                // values.
                String tag = logTag;

                //上传失败,写入文件
                appendCsvLine(userId, userState, netType, province, city,
                        deviceModel, OSVersion, appVersion, appSource,
                        actionId, actionTime, actionKey, pagekey, "0");


            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String tag = logTag;
                String message = "realTimeUpload: " + response;

                //返回空
                if(response==null){
                    // A null response counts neither as success nor as failure, so the action is
                    // not written to the file.
                    return;
                }

                try {
                    // An rs of 1 is success; any other value appends the action to the file. A
                    // missing rs throws JSONException, which is only printed, so that action is
                    // not saved either.
                    if (response.getInt("rs") == 1) {
                        //上传成功
                        String successTag = logTag;
                    } else {
                        String failedTag = logTag;
                        //上传失败,写入文件
                        appendCsvLine(userId, userState, netType, province, city,
                                deviceModel, OSVersion, appVersion, appSource,
                                actionId, actionTime, actionKey, pagekey, "0");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 记录用户点击事件
     */
    public static void recordAction(Context context, String actionKey, String pagekey) {
        // The int overload turns -1 into the string "-1", which becomes the actionId when no id is
        // given.
        recordAction(context, actionKey, pagekey, -1);

    }


    public static void recordAction(Context context, String actionKey, String pagekey, int actionId) {

        recordAction(context,actionKey,pagekey,String.valueOf(actionId));

    }

    /**
     * 记录用户点击事件
     *
     * @param context   上下文
     * @param actionKey 用户点击事件简略信息
     * @param pagekey   点击事件所在页面key
     * @param actionId  点击事件ID
     */
    public static void recordAction(Context context, String actionKey, String pagekey, String actionId) {
        // A null context records nothing.
        if(context==null)return;
        String userId = AccountUtils.getUserId(context);

        String networkType = NetworkUtils.getNetworkType(context);
        // Both codes come from one network type string: "4G" gives userState "1" and netType "2",
        // and "NONE" gives "2" and "-1".
        String userState = mapNetworkFlag(networkType);

        //网络类型映射为数字
        String netType = mapNetworkType(networkType);

        // 省市为空时记为-1
        String province = TextUtils.isEmpty(AccountUtils.getProvinceName(context)) ? "-1" : AccountUtils.getProvinceName(context);
        // An empty province or city becomes "-1". Only the city has its ASCII and full-width
        // commas removed, so that it can't add columns to a CSV line.
        String city = TextUtils.isEmpty(AccountUtils.getCityName(context)) ? "-1" : AccountUtils.getCityName(context);
        //去掉字符串里的逗号
        city = city.replace(",", "").replace("，", "");

        String deviceModel = Build.MANUFACTURER + ' ' + Build.MODEL;
        String OSVersion = DensityUtils.getOsVersion();
        String appVersion = DensityUtils.getAppVersion();
        String appSource = DensityUtils.getAppSource(context);

        //action时间
        String actionTime = currentTimestamp();
        //是否联网
        boolean isNetConnect = !"NONE".equals(networkType);

        // When online, an action goes to the server first and reaches the file only if sending
        // fails; when offline, it goes straight to the file.
        if (isNetConnect) {
            uploadAction(userId, userState, netType, province, city,
                    deviceModel, OSVersion, appVersion, appSource,
                    actionId, actionTime, actionKey, pagekey);
        } else {
            appendCsvLine(userId, userState, netType, province, city,
                    deviceModel, OSVersion, appVersion, appSource,
                    actionId, actionTime, actionKey, pagekey, "0");
        }
    }

    private static String mapNetworkType(String netType) {
        // Maps WIFI to 1, 4G to 2, 3G to 3 and 2G to 4; any other type maps to -1.
        switch (netType) {
            case "WIFI":
                netType = "1";
                break;
            case "4G":
                netType = "2";
                break;
            case "3G":
                netType = "3";
                break;
            case "2G":
                netType = "4";
                break;
            default:
                netType = "-1";
                break;
        }
        return netType;
    }


    //上传活动点击事件
    public static void recordJsonList(Context context, List<JSONObject> postList, boolean isPullRefresh, String activityList) {
        // Each post id is followed by ";", so ids 11 and 12 give "11;12;". Entries that parse to
        // null are skipped, and the built string is sent as the actionId. A null or empty list
        // records "-1" instead.
        if (postList != null && postList.size() != 0) {
            StringBuilder postIdListBuilder = new StringBuilder();
            for (int i = 0; i < postList.size(); i++) {
                PostDetailEntity pd = PostDetailEntity.parseJsonObject(postList.get(i));
                if (pd != null) {
                    postIdListBuilder.append(pd.getPostMasterId());
                    postIdListBuilder.append(";");
                }
            }
            //根据启动加载还是下拉刷新来记录不同的日志
            String acitonKey = isPullRefresh ? "pullrefresh" : "upload";
            UserActionLog.recordAction(context, acitonKey, activityList, postIdListBuilder.toString());

        } else {
            String acitonKey = isPullRefresh ? "pullrefresh" : "upload";
            UserActionLog.recordAction(context, acitonKey, activityList, -1);
        }
    }

    //上传帖子
    public static void recordPostList(Context context, List<PostDetailEntity> postList, boolean isPullRefresh, String activityList) {
        // Works like recordJsonList but takes entities directly, skipping null entries.
        if (postList != null && postList.size() != 0) {

            StringBuilder postIdListBuilder = new StringBuilder();
            for (int i = 0; i < postList.size(); i++) {
                PostDetailEntity pd = postList.get(i);
                if (pd != null) {
                    postIdListBuilder.append(pd.getPostMasterId());
                    postIdListBuilder.append(";");
                }
            }
            //根据启动加载还是下拉刷新来记录不同的日志
            String acitonKey = isPullRefresh ? "pullrefresh" : "upload";
            UserActionLog.recordAction(context, acitonKey, activityList, postIdListBuilder.toString());
        } else {
            String acitonKey = isPullRefresh ? "pullrefresh" : "upload";
            UserActionLog.recordAction(context, acitonKey, activityList, -1);
        }
    }

    //判断是否上传,wifi环境下
    public static void checkAndUpload(Context context) {
        long fileSize = getLogFileSize();
        String sizeMessage = "fileSize---->" + fileSize;

        PreferenceHelper mPref = PreferenceHelper.getInstance(context);

        long currentTime = System.currentTimeMillis();
        // A stored time of 0 on first run means the first check always counts as more than an
        // hour.
        long serverLastTime = mPref.getLong("time_useraction", 0L);

        //时间间隔1小时。3600000
        boolean timeFlag = (currentTime - serverLastTime) > (1000 * 60 * 60);
        // The stored time moves forward whenever an hour has passed, even if nothing is uploaded.
        // A 2000-byte file uploads at any check made on Wi-Fi; a 500-byte file uploads only on
        // Wi-Fi and only when this hour flag is set.
        if (timeFlag) {
            mPref.putLong("time_useraction", currentTime);
        }

        //上传的条件：日志文件大于1024字节，或者日志文件不为空且时间间隔大于1小时；并且处于wifi环境
        if (((fileSize > 1024) || (timeFlag && (fileSize > 0))) && NetworkUtils.getNetworkType(context).equals("WIFI")) {
            //日志文件上传
            uploadLogFile();
        }
    }


    private static String currentTimestamp() {
        Date date = new Date(System.currentTimeMillis());
        // This is the actionTime that is sent to the server or written to the file, in the
        // device's local time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }


}
