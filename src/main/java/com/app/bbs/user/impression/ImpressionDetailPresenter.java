/*
 * Loads one impression and its paged comments into an ImpressionDetailAdapter and the owning
 * activity, posts new comments, uploads attached photos and deletes the impression. The impression
 * id of the latest call is kept in currentImpressionId, which the refresh listener,
 * deleteImpression and the photo upload callback read later. Comment paging lives in pageIndex and
 * commentList: a refresh or a successful send clears both before loadComments, which
 * pre-increments pageIndex for the request and then takes the page index and page count from the
 * server reply. uploadPhotos hands copied photos to an ImpressionPhotoUploadTask on a new thread,
 * and once the number of successful uploads reaches the photo count, sendComment posts the text
 * with the collected image links.
 */
package com.app.bbs.user.impression;

import android.widget.ListView;

import com.google.gson.Gson;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.ImpressionByIdEntity;
import com.app.core.greendao.entity.ImpressionCommentEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ImpressionDetailPresenter {
  /** 当前印象ID */
  int currentImpressionId;

  private ImpressionDetailAdapter adapter;
  /** 回复列表 */
  private List<ImpressionCommentEntity.ResultListEntity> commentList = new ArrayList<>();
  /** 页的总数 */
  private int pageCount;
  /**
   * Sent unchanged as pageSize with every comment request.
   */
  private int pageSize = 10;
  /** 当前页码 */
  private int pageIndex = 0;

  /**
   * Package-private so PhotoUploadCallback can reach the activity through task.presenter.activity.
   */
  ImpressionDetailActivity activity;

  public ImpressionDetailPresenter(ImpressionDetailActivity activity) {
    this.activity = activity;
    adapter = new ImpressionDetailAdapter(activity);
  }

  public PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
    return new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 刷新需要将之前的数据清除
        commentList.clear();
        // Resetting to 0 makes the pre-increment in loadComments request page 1 again.
        pageIndex = 0;
        loadComments(currentImpressionId);
      }
    };
  }

  /**
   * 获取某印象下的回复
   */
  public void loadComments(int impressionId) {
    currentImpressionId = impressionId;
    PostBuilder request = RequestFactory.newPost();
    request.setUrl(ApiUrls.IMPRESSION_COMMENTS);
    request.putValue("userId", AccountUtils.getUserId(activity));
    request.putIntString("id", impressionId);
    // Pre-increment: after page 2 has loaded, the next call asks for pageNo 3. If the request
    // fails, onError decrements the counter so that a retry asks for the same page.
    request.putIntString("pageNo", ++pageIndex);
    request.putIntString("pageSize", pageSize);

    request.build().execute(new JsonObjectCallback() {

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        activity.onRefreshDone();
        --pageIndex;
      }

      @Override
      public void onResponse(JSONObject bean, int id) {
        String s = "getComByImpresId: " + bean;
        activity.onRefreshDone();
        try {
          Gson parser = new Gson();
          ImpressionCommentEntity comment = parser.fromJson(bean.toString(), ImpressionCommentEntity.class);
          // The server's values replace the local counter. For example, a pageIndex of 3 with a
          // pageCount of 3 shows the no-more footer, and a pageIndex of 2 shows the loading
          // footer.
          pageCount = comment.getPageCount();
          pageIndex = comment.getPageIndex();
          // 当前页码不小于总页数时不再加载
          if (pageIndex >= pageCount) {
            activity.showNoMoreContent();
          } else {
            activity.showLoadingFooter();
          }
          List<ImpressionCommentEntity.ResultListEntity> list = comment.getResultList();
          if (list != null) {
            // Appends, so the adapter always receives the whole accumulated list rather than just
            // the new page.
            commentList.addAll(list);
            adapter.setComments(commentList);
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });
  }

  /**
   * 获取某条印象信息
   */
  public void loadImpression(int impressionId) {
    currentImpressionId = impressionId;
    PostBuilder request = RequestFactory.newPost();
    request.setUrl(ApiUrls.IMPRESSION_DETAIL);
    request.putValue("userId", AccountUtils.getUserId(activity));
    request.putIntString("id", impressionId);

    request.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // The empty view is shown only when an exception object is present.
        if (e != null) {
          String s = "getImpressionByImpresId: " + e.getMessage();
          activity.showEmptyView();
        }
      }

      @Override public void onResponse(JSONObject bean, int id) {
        String s = "getImpressionByImpresId: " + bean;
        ImpressionByIdEntity data = new Gson().fromJson(bean.toString(), ImpressionByIdEntity.class);
        activity.setImpression(data);
        // The poster's user id goes to the adapter only after the activity has shown the
        // impression.
        adapter.setPostMasterUserId(data.getUserId());
      }
    });
  }

  public ImpressionDetailAdapter getAdapter() {
    return adapter;
  }

  /**
   * 发送楼层回复
   * @param impressionId 印象id
   * @param text 回复内容
   * @param imageLinks 回复时带入的图片
   */
  public void sendComment(final int impressionId, String text, List<ImageLinkEntity> imageLinks) {
    currentImpressionId = impressionId;
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.SEND_IMPRESSION_COMMENT);
    // linkURL is sent only when at least one image link exists, so a text-only comment omits it.
    if (imageLinks != null && imageLinks.size() > 0) {
      builder.putValue("linkURL", ImageLinkEntity.parseList2JsonArray(imageLinks));
    }
    builder.putValue("userId", AccountUtils.getUserId(activity));
    builder.putIntString("impressionId", impressionId);
    builder.putValue("content", text);
    builder.build().execute(new RawJsonObjectCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        activity.dismissLoading();
        String s = "sendComByImpresId: " + e.getMessage();
        ToastUtils.showShort(activity,"回复失败");
      }

      @Override
      public void onResponse(JSONObject bean, int id) {
        activity.dismissLoading();
        String s = "sendComByImpresId: " + bean;
        // 回复成功后会重新加载评论，需要清除之前的评论, 才不会重复
        commentList.clear();
        pageIndex = 0;
        // The activity is told about the success before the comments reload from page 1.
        activity.onSendSuccess();
        loadComments(impressionId);
      }
    });
  }

  /**
   * 深度复制照片信息
   * 用于在多线程中操作
   */
  private List<PhotoInfo> copyPhotos(List<PhotoInfo> oriphotos) {
    // Only height, width, id, path and the origin flag are copied into new PhotoInfo objects. Any
    // other fields keep their defaults, and null input gives null.
    if (oriphotos == null) {
      return null;
    }
    List<PhotoInfo> res = new ArrayList<>();
    for (PhotoInfo oriphoto : oriphotos) {
      PhotoInfo photoInfo = new PhotoInfo();
      photoInfo.setHeight(oriphoto.getHeight());
      photoInfo.setWidth(oriphoto.getWidth());
      photoInfo.setPhotoId(oriphoto.getPhotoId());
      photoInfo.setPhotoPath(oriphoto.getPhotoPath());
      photoInfo.setSelectOrigin(oriphoto.isSelectOrigin());
      res.add(photoInfo);
    }
    return res;
  }

  /**
   * 上传印象图片至服务器
   */
  public void uploadPhotos(List<PhotoInfo> photos,final String content) {
    // With no photos nothing is sent at all, so a text-only comment has to go through sendComment
    // directly.
    if (photos == null || photos.size()==0) {
      return;
    }
    final List<PhotoInfo> photosCopy = copyPhotos(photos);
    final List<ImageLinkEntity> imageLinks = new ArrayList<>();
    //计数器
    final int[] mCompletedCount = {0};
    final int mPicCount = photosCopy.size();
    // The task starts from one photo upload per photo and leads to sendComment when all of them
    // succeed.
    Thread thread = new Thread(new ImpressionPhotoUploadTask(this,mPicCount,photosCopy,imageLinks,mCompletedCount,content));
    thread.start();
  }

  /**
   * 删除印象
   */
  public void deleteImpression() {
    // An id of 0 means no impression has been loaded or sent, so no delete request is made.
    if (currentImpressionId == 0) {
      return;
    }
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.DELETE_IMPRESSION);
    builder.putValue("userId", AccountUtils.getUserId(activity));
    builder.putIntString("id", currentImpressionId);

    builder.build().execute(new RawJsonObjectCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        ToastUtils.showShort(activity,"删除失败");
      }

      @Override
      public void onResponse(JSONObject bean, int id) {
        String s = "delelteImpres: " + bean;
        ToastUtils.showShort(activity,"删除成功");
        // After a successful delete the screen is left through the back action.
        activity.onBackPressed();
      }
    });
  }
}
