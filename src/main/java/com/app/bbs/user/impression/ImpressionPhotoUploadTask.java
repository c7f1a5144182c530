/*
 * Uploads each photo in turn on the thread that runs it, compressing a photo first unless its
 * original was chosen. Each response goes to a PhotoUploadCallback, which reaches this task's
 * presenter, shared link list, counter and comment text through this task. Once the callbacks have
 * counted every photo, the comment is posted with the links.
 */
package com.app.bbs.user.impression;

import com.zhy.http.okhttp.request.RequestCall;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.image.ImageCompressor;

import java.io.File;
import java.util.List;

class ImpressionPhotoUploadTask implements Runnable {

  final  ImpressionDetailPresenter presenter;
   final int photoCount;
  final List<PhotoInfo> photos;
   final List<ImageLinkEntity> uploadedLinks;
  final   int[] completedCount;
   final String content ;

  ImpressionPhotoUploadTask(ImpressionDetailPresenter presenter, int photoCount, List<PhotoInfo> photos, List<ImageLinkEntity> imageLinks, int[] completedCount, String content) {
    this.presenter = presenter;
    this.photoCount = photoCount;
    this.photos = photos;
    this.uploadedLinks = imageLinks;
    this.completedCount = completedCount;
    this.content = content;
  }

  @Override
  public void run() {
    // photoCount equals the size of the photo list, as passed by uploadPhotos.
    for(int i = 0 ; i < photoCount; i++) {
      String path = photos.get(i).getPhotoPath();
      // When the original was not chosen, the compressed file's path replaces the photo path.
      if (!photos.get(i).isSelectOrigin()) {
        path = new ImageCompressor.Builder(path).build().compress().getPath();
      }
      MultipartBuilder builder = RequestFactory.newUpload();
      builder.markUnsafe();
      builder.setUrl(ApiUrls.UPLOAD_IMAGE);
      builder.addFile("data", "picture", new File(path));
      RequestCall callCall = builder.build();
      // 5分钟
      callCall.connTimeOut(300000L);
      callCall.writeTimeOut(300000L);
      callCall.readTimeOut(300000L);
      // Each callback is given this task so it can add links to the shared list and advance the
      // shared counter.
      callCall.execute(new PhotoUploadCallback(this));
    }
  }
}
