/*
 * Handles the result of one photo upload. On success it adds the returned links to the task's
 * shared list and increments the shared counter, and the last success posts the comment. On error
 * it only tells the activity, so that photo is never counted.
 */
package com.app.bbs.user.impression;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.http.callback.JsonArrayCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

class PhotoUploadCallback extends JsonArrayCallback {

  final ImpressionPhotoUploadTask task;

  PhotoUploadCallback(ImpressionPhotoUploadTask task) {
    this.task = task;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    // The counter is not advanced here, so a batch that has any failed upload never reaches
    // sendComment.
    task.presenter.activity.onUploadFailed();
  }

  @Override
  public void onResponse(JSONArray bean, int id) {
    task.presenter.activity.dismissLoading();
    List<ImageLinkEntity> links = ImageLinkEntity.parseJsonArray(bean);
    task.uploadedLinks.addAll(links);
    //计数器自增长
    task.completedCount[0]++;

    //保证全部上传结束后发起网络请求【发表印象】
    if (task.completedCount[0] == task.photoCount) {
        // With three photos, the third success raises the count to 3 and posts the text with all
        // the links under the presenter's current impression id.
        task.presenter.sendComment(task.presenter.currentImpressionId, task.content, task.uploadedLinks);
    }
  }
}
