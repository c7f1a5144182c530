/*
 * Uploads one local audio file as a multipart request to the audio upload URL and reports
 * progress, success or failure to a single UploadFileCallback. run() takes the part's file name
 * from the path, builds the request with long timeouts and passes mUploadRespCallback to execute.
 * That callback parses the JSON array response into AudioLinkModel entries and reports only the
 * first one. An empty path fails at once and sends no request. Each callback path checks for a
 * null listener, so the task can run with no one to notify.
 */
package com.app.message.im.modules.upload;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;
import com.zhy.http.okhttp.request.RequestCall;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.modules.upload.model.AudioLinkModel;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class AudioUploadTask implements Runnable {
    /**
     * Used as the part's file name when the path has no '/'.
     */
    public final static String FILE_NAME_DEFAULT = "myAudio.amr";

    public interface UploadFileCallback {
        void onProgressChanged(float progress);

        void onUploadSuccess(AudioLinkModel linkModel);

        void onUploadFailed();
    }

    private String mFilePath;
    private UploadFileCallback mCallback;

    private final JsonArrayCallback mUploadRespCallback = new JsonArrayCallback() {

        @Override
        public void inProgress(float progress, long total, int id) {
            super.inProgress(progress, total, id);
            if (mCallback != null) {
                mCallback.onProgressChanged(progress);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCallback != null){
                mCallback.onUploadFailed();
            }
        }

        @Override
        public void onResponse(JSONArray response, int id) {
            if (mCallback == null) {
                return;
            }
            List<AudioLinkModel> audioLinkModels = AudioLinkModel.parseJsonArray(response);
            // An empty or null parse result, or a null first entry, counts as failure; entries
            // after the first are ignored.
            if (CollectionUtils.isEmpty(audioLinkModels) || (null == audioLinkModels.get(0))) {
                mCallback.onUploadFailed();
            } else {
                mCallback.onUploadSuccess(audioLinkModels.get(0));
            }
        }
    };

    public AudioUploadTask(String filePath, UploadFileCallback callback) {
        mFilePath = filePath;
        mCallback = callback;
    }


    @Override
    public void run() {
        if (TextUtils.isEmpty(mFilePath)) {
            if (null != mCallback){
                mCallback.onUploadFailed();
            }
            return;
        }
        String fileName;
        // Example: "/sdcard/rec/a.amr" has its last '/' at index 11, so the name is "a.amr"; a
        // bare "a.amr" has no slash and gets the default name.
        int pos = mFilePath.lastIndexOf('/');
        if (pos != -1) {
            fileName = mFilePath.substring(pos + 1);
        } else {
            fileName = FILE_NAME_DEFAULT;
        }
        MultipartBuilder requestBuilder = RequestFactory.newUpload();
        requestBuilder.markUnsafe();
        requestBuilder.url(ServerConfig.getAudioUploadUrl());
        requestBuilder.addFile("data", fileName, new File(mFilePath));
        RequestCall call = requestBuilder.build();
        // 300000 ms is five minutes, applied to read, write and connect alike.
        call.readTimeOut(300000L);// 自定义读取、写入、连接超时时长
        call.writeTimeOut(300000L);
        call.connTimeOut(300000L);
        call.execute(mUploadRespCallback);// 请求加入调度
    }
}
