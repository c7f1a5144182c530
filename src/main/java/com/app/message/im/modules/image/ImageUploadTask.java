/*
 * Uploads one local image as a multipart request and reports the first returned link through a
 * callback. run() fails at once on an empty path; otherwise it scans the image for a readable
 * code, which sets mImageType to 1, and compresses the image when mUploadType is 0. It then sends
 * the file with 300-second timeouts. The shared response callback stamps mImageType onto the
 * result, so the scan must finish before the upload starts. Progress reaches the caller only when
 * its callback implements the progress subtype.
 */
package com.app.message.im.modules.image;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;
import com.zhy.http.okhttp.request.RequestCall;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.image.ImageCompressor;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class ImageUploadTask implements Runnable {

    private String mImagePath;

    private UploadImageCallback mCallback;

    /**
     * Stays 0 unless analyzeImage decodes a code in the image, then 1; it is copied onto the
     * returned link.
     */
    private int mImageType = 0;

    /**
     * 0 makes run() compress the image before uploading; any other value sends the file as it is.
     * The two-argument constructor leaves it at 0.
     */
    private int mUploadType = 0;

    public ImageUploadTask(int uploadType,String imagePath,UploadImageCallback callback){
        this.mUploadType = uploadType;
        this.mCallback = callback;
        this.mImagePath = imagePath;
    }

    public ImageUploadTask(String imagePath,UploadImageCallback callback){
        this.mImagePath = imagePath;
        this.mCallback = callback;
    }

    private final JsonArrayCallback mUploadRespCallback = new JsonArrayCallback(){
        @Override
        public void onResponse(JSONArray response, int id) {
            if(mCallback == null) {
                return;
            }
            try{
                List<ImageLinkEntity> list = ImageLinkEntity.parseJsonArray(response);
                // An empty parse or a null first element counts as failure; only the first link is
                // used, even if the server returns several.
                if(CollectionUtils.isEmpty(list) || list.get(0) == null) {
                    mCallback.onUploadFailed();
                    return;
                }
                ImageLinkEntity data = list.get(0);
                data.setImageType(mImageType);
                data.setLinkUrl(data.getLinkUrl());
                mCallback.onUploadSuccess(data);
            }catch(Exception e){
                e.printStackTrace();
                mCallback.onUploadFailed();
            }
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            if (mCallback != null) {
                mCallback.onUploadFailed();
            }
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            super.inProgress(progress, total, id);
            if (mCallback instanceof ProgressUploadImageCallback) {
                ((ProgressUploadImageCallback)mCallback).onProgressChanged(progress);
            }
        }
    };

    /**
     * Decodes the image synchronously, so its cost falls on whichever thread runs this task.
     */
    private void analyzeImage(){
        String pathLog = "img path: " + mImagePath;
        long start = System.currentTimeMillis();
        String startLog = "zxing start time: " + start;
        boolean isImg = ImageZxingUtils.analyzeBitmap(mImagePath);
        if (isImg) {//二维码图片
            mImageType = 1;
        }
        String resultLog = "is zxing iamge: " + isImg + " total time: " + (System.currentTimeMillis() - start);
    }


    @Override
    public void run() {
        // An empty path fails before any scanning or network call.
        if(TextUtils.isEmpty(mImagePath)){
            if(mCallback != null){
                mCallback.onUploadFailed();
            }
            return;
        }
        analyzeImage();
        if(mUploadType == 0) {
            // Compression replaces mImagePath, so the upload sends the compressed file, while the
            // scan above ran on the original.
            ImageCompressor compressor = new ImageCompressor.Builder(mImagePath).build();
            File compressedFile = compressor.compress();
            mImagePath = compressedFile.getPath();
        }
        MultipartBuilder multipartBuilder = RequestFactory.newUpload();
        multipartBuilder.markUnsafe();
        multipartBuilder.setUrl(ApiUrls.UPLOAD_IMAGE_URL);
        // The file goes under form field "data" with file name "picture".
        multipartBuilder.addFile("data",
                "picture", new File(mImagePath));
        RequestCall call = multipartBuilder.build();
        // 300000 ms gives each of connect, write and read a five-minute limit.
        call.connTimeOut(300000L);
        call.writeTimeOut(300000L);
        call.readTimeOut(300000L);
        call.execute(mUploadRespCallback);
    }


   public interface UploadImageCallback{
        void onUploadSuccess(ImageLinkEntity imageLink);
        void onUploadFailed();
    }

   /**
    * inProgress checks for this subtype at runtime, so plain callbacks never see progress.
    */
   public interface ProgressUploadImageCallback extends UploadImageCallback{
        void onProgressChanged(float progress);
    }
}
