/*
 * Loads one impression floor with its sub-replies and shows them through a newly built
 * ImpressionFloorAdapter. It also sends replies and issues praise, report and update requests for
 * the same floor. fetchReplies stores the floor id in impressionId, and the pull-down refresh and
 * the later requests reuse it, so those requests carry 0 until a fetch has run. setReplyTarget
 * records the user and reply being answered, and sendReply includes them only when they are
 * non-zero. After a send or an update succeeds, the floor is fetched again.
 */
package com.app.bbs.user.impression;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;

import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.ImpressionFloorEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ImpressionFloorPresenter {

  /**
   * Pull-down clears the presenter's own replies list and fetches again; the rows on screen change
   * only when showReplies installs a new adapter. Pull-up does nothing.
   */
  public PullToRefreshBase.OnRefreshListener2<ListView> refreshListener =
      new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
          if (replies != null) {
            replies.clear();
          }
          reloadReplies(impressionId);
        }

        @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
      };

  private ImpressionFloorActivity activity;
  private List<FloorReplyEntity> replies = new ArrayList<>();
  private Activity hostActivity;
  private ImpressionFloorAdapter adapter;
  private int impressionId;
  private Context context;

  /**
   * Together with replyToReplyId, a value of 0 means no reply target, and sendReply then leaves
   * the field out.
   */
  private int replyToUserId;
  private int replyToReplyId;



 private void fetchReplies(int id) {
    impressionId = id;
    PostBuilder request = RequestFactory.newPost();
    request.setUrl(ApiUrls.IMPRESSION_FLOOR);
    request.putValue("userId", AccountUtils.getUserId(hostActivity));
    request.putIntString("id", id);
    request.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        activity.finishRefresh();
      }

      @Override
      public void onResponse(JSONObject bean, int id) {
        String s = "getComByImpresId: "+bean;
        Gson parser = new Gson();
        ImpressionFloorEntity entity =
            parser.fromJson(bean.toString(), ImpressionFloorEntity.class);
        // The activity receives the floor entity and ends its refresh state before the rows are
        // replaced.
        activity.setFloorEntity(entity);
        activity.finishRefresh();
        showReplies(entity.getCommentSlaveList());
      }
    });
  }

  public ImpressionFloorPresenter(ImpressionFloorActivity activity) {
    this.activity = activity;
    this.context = activity.getContext();
    // The same object is held as an Activity for runOnUiThread and the account lookup in
    // fetchReplies.
    hostActivity = activity;
    adapter = new ImpressionFloorAdapter(activity);
  }

  public ListAdapter getAdapter() {

    if (adapter ==null) {
      adapter = new ImpressionFloorAdapter(activity);
    }
    return adapter;
  }
  void reloadReplies(int id) {
    fetchReplies(id);
  }

  private void showReplies(final List<ImpressionFloorEntity.CommentSlaveListEntity> replyList) {
    String s = "handleReplyList: " + replyList;

      // A null or empty list returns early, so the rows shown before stay on screen unchanged.
      if (replyList == null || replyList.size() == 0) {
        return;
      }

      // Each call builds a new adapter on the UI thread and installs it in the list, which
      // replaces the instance that getAdapter returned.
      hostActivity.runOnUiThread(new Runnable() {
        @Override public void run() {
          adapter =  new ImpressionFloorAdapter(activity);
          adapter.replaceReplies(replyList);
          activity.setListAdapter(adapter);
        }
      });

  }

  public void sendReply(String reply) {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.SEND_FLOOR_REPLY);
    if (replyToUserId != 0) {
      builder.putIntString("replyToUserid", replyToUserId);
    }
    if (replyToReplyId != 0) {
      builder.putIntString("replyToReplyid", replyToReplyId);
    }
    builder.putValue("userId", AccountUtils.getUserId(context));
    builder.putIntString("id", impressionId);
    builder.putValue("content", reply);

    builder.build().execute(new RsDespCallback() {
      @Override public void onRsDesp(String desp) {
        // The server's description text is shown as a toast only when it is non-empty.
        if (!TextUtils.isEmpty(desp)) {
          ToastUtils.showShort(activity, desp);
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        String s = "sendReply: "+e.getMessage();
        // On error only the dialog is dismissed; resetInput runs only on success, so the typed
        // text stays in place for another try.
        activity.dismissCurrentDialog();
      }
      @Override
      public void onResponse(String response, int id) {
        String s = "sendReply: "+response;
        activity.resetInput();
        reloadReplies(impressionId);
      }
    });
  }

  /**
   * Posts an update request for the current floor and reloads the replies only when it succeeds.
   * Errors are ignored.
   */
  public void refreshAfterUpdate() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.UPDATE_IMPRESSION_FLOOR);
    builder.putIntString("id",impressionId);
    builder.putValue("userId", AccountUtils.getUserId(context));

    builder.build().execute(new JsonObjectCallback() {
      @Override
      public void onResponse(JSONObject bean, int id) {
        reloadReplies(impressionId);
      }

      @Override public void onError(Call call, Exception e, int id) {

      }
    });
  }

  public void setReplyTarget(int userId, int replyId) {
    this.replyToUserId = userId;
    this.replyToReplyId = replyId;
  }


  public void praiseReply(int commentId, int isTagged, int currentUserId, int bePraiseUserId) {
    // An isTagged value of 1 sends praiseType 0; any other value, including 0, sends 1.
    int praiseType = isTagged == 1 ? 0 : 1;
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.PRAISE_IMPRESSION_FLOOR);
    builder.putIntString("id",impressionId);
    builder.putIntString("userId",currentUserId);
    builder.putIntString("praiseType",praiseType);
    builder.putIntString("bePraiseUserId",bePraiseUserId);
    // No callback is given, so the result of this request is not observed here.
    builder.build().execute(null);
  }

  /**
   * Both outcomes are reported to the activity through its delete success and failure handlers.
   */
  public void reportReply() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.REPORT_IMPRESSION_FLOOR);
    builder.putIntString("id",impressionId);
    builder.putValue("userId", AccountUtils.getUserId(context));

    builder.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        activity.onDeleteFailed();
      }

      @Override public void onResponse(JSONObject bean, int id) {
        activity.onDeleteSuccess();
      }
    });
  }
}
