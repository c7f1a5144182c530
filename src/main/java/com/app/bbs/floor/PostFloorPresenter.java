/*
 * Loads one post entry (PostFloorEntity) and its paged replies for the PostFloorActivity view it
 * is built with. loadPostEntity stores the entry in postEntity, which sendReply and
 * getPostMasterId depend on. loadReplies fetches reply pages, and appendReplies adds them on the
 * UI thread to floorReplyList, the same list the lazily made adapter shows. The refresh listener,
 * loadReplies and the reply-sent callback all share pageIndex, pageCount and postSlaveId. Sending,
 * deleting and praising replies, and the entry-level request, each build a POST through
 * RequestFactory and report back through view methods.
 */
package com.app.bbs.floor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.PostFloorEntity;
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
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PostFloorPresenter {

    private Activity activity;
    private Context context;
    /**
     * pageSize is sent with every reply request. pageIndex counts the pages requested so far,
     * where 0 means none. Each successful response overwrites both pageIndex and pageCount.
     */
    private int pageSize = 10;
    private int pageIndex = 0;
    private int pageCount;

    /**
     * loadReplies remembers this id so the refresh listener and the reload after a sent reply can
     * fetch the same replies again.
     */
    private int postSlaveId;

    private PostFloorEntity postEntity;
    private AnswerCardAdapter adapter;
    private PostFloorActivity postFloorView;
    /**
     * The adapter holds this list by reference, so adding to or clearing it changes what the
     * adapter shows once it is notified.
     */
    private List<FloorReplyEntity> floorReplyList = new ArrayList<>();

    /**
     * Zero means no target, and sendReply then leaves the matching field out of the request.
     */
    private int replyToUserId;
    private int replyToReplyId;
    /**
     * Set only after a reply is sent. The next successful reply page is then passed back as the
     * activity result, and the flag is cleared.
     */
    private boolean needSetResult;

    public PostFloorPresenter(PostFloorActivity floorActivity) {
        postFloorView = floorActivity;
        context = floorActivity.getContext();
        activity = floorActivity;
    }

    /**
     * Pulling down restarts from the first page, and pulling up asks for the next page.
     */
    public PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            // Zeroing pageIndex lets the request past the page guard in loadReplies, and makes
            // pageNo go out as 1.
            if (floorReplyList != null) {
                floorReplyList.clear();
            }

            pageIndex = 0;
            loadPostEntity(postSlaveId);
            loadReplies(postSlaveId);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadReplies(postSlaveId);
        }
    };

    /**
     * pageNo is pre-incremented before sending and rolled back on error, so a failed page is
     * requested again on the next pull-up. Example: with pageCount 3 and pages 1 to 3 loaded,
     * pageIndex is 3, so a fourth pull-up only stops the refresh. A pageIndex of 0 always passes
     * the guard, whatever pageCount holds.
     */
    public void loadReplies(int postSlaveId) {

        this.postSlaveId = postSlaveId;
        if (pageIndex != 0 && pageIndex >= pageCount) {
            postFloorView.stopRefresh();
            return;
        }

        Context context = postFloorView.getContext();
        PostBuilder floorReplyListBuilder = RequestFactory.newPost();

        floorReplyListBuilder.setUrl(ApiUrls.FLOOR_REPLY_LIST);
        floorReplyListBuilder.putIntString("postSlaveId", postSlaveId);
        floorReplyListBuilder.putIntString("pageSize", pageSize);
        floorReplyListBuilder.putIntString("pageNo", ++pageIndex);
        floorReplyListBuilder.putValue("userId", AccountUtils.getUserId(context));

        floorReplyListBuilder.addDeviceInfo(context);

        floorReplyListBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pageIndex--;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }

                // Each field is read in its own try block. A missing pageCount or pageIndex keeps
                // the old value and does not stop resultList from being parsed.
                try {
                    pageCount = response.getInt("pageCount");
                } catch (JSONException ignore) {

                }

                try {
                    pageIndex = response.getInt("pageIndex");
                } catch (JSONException ignore) {

                }

                try {

                    appendReplies(FloorReplyEntity.parseJsonArray(response.getJSONArray("resultList")));

                    // The whole resultList array goes back as a JSON string under
                    // "floorReplyList".
                    if (needSetResult) {
                        Intent intent = new Intent();
                        intent.putExtra("floorReplyList", response.getJSONArray("resultList").toString());
                        activity.setResult(Activity.RESULT_OK, intent);
                        needSetResult = false;
                    }

                } catch (JSONException ignore) {
                }
            }

            // Hides the loading indicator and ends the refresh gesture whether the request
            // succeeded or failed.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                postFloorView.dismissLoading();
                postFloorView.stopRefresh();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                postFloorView.showLoading();
            }
        });

    }

    public void loadPostEntity(int postSlaveId) {

        Context context = postFloorView.getContext();
        PostBuilder postEntityBuilder = RequestFactory.newPost();

        postEntityBuilder.setUrl(ApiUrls.POST_DETAIL);
        postEntityBuilder.putIntString("postSlaveId", postSlaveId);
        postEntityBuilder.putValue("userId", AccountUtils.getUserId(context));

        postEntityBuilder.addDeviceInfo(context);

        postEntityBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                postFloorView.stopRefresh();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }

                // Until this runs, sendReply returns at once and getPostMasterId gives 0.
                postEntity = PostFloorEntity.parseJsonObject(response);
                postFloorView.bindPostFloor(postEntity);
                postFloorView.stopRefresh();
            }
        });

    }

    /**
     * Returns without touching the UI for a null or empty page. The first non-empty page creates
     * the adapter and hands it to the view, and later pages only notify it, since it already holds
     * floorReplyList. If getAdapter made the adapter first, this method only notifies.
     */
    private void appendReplies(final List<FloorReplyEntity> replies) {

        if (replies == null || replies.size() == 0) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                floorReplyList.addAll(replies);
                if (adapter == null) {
                    adapter = new AnswerCardAdapter(postFloorView);
                    adapter.setReplies(floorReplyList);
                    postFloorView.setReplyAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The reply target is sent only when non-zero. It is not reset here, so it stays for later
     * replies until setReplyTarget replaces it.
     */
    public void sendReply(String replyText) {
        if (postEntity == null) {
            return;
        }

        Context context = PostFloorPresenter.this.context;
        PostBuilder postBuilder = RequestFactory.newPost();

        postBuilder.setUrl(ApiUrls.REPLY_SEND);
        if (replyToUserId != 0) {
            postBuilder.putIntString("replyToUserid", replyToUserId);
        }
        if (replyToReplyId != 0) {
            postBuilder.putIntString("replyToReplyid", replyToReplyId);
        }

        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putIntString("postMasterId", postEntity.getPostMasterId());
        postBuilder.putIntString("postSlaveId", postEntity.getPostSlaveId());
        postBuilder.putValue("content", replyText);
        postBuilder.putIntString("hasAt", 0);
        postBuilder.putValue("deviceType", Build.MANUFACTURER + " " + Build.MODEL);

        postBuilder.addDeviceInfo(context);

        postBuilder.build().enqueue(new RsDespCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                postFloorView.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                postFloorView.onReplySent();

                // The list is reloaded only when exactly the first page has been loaded. With more
                // pages loaded, the new reply is not fetched here. The reload also sets
                // needSetResult so the fresh first page becomes the activity result.
                if (pageIndex == 1) {
                    pageIndex = 0;
                    floorReplyList.clear();
                    needSetResult = true;
                    loadReplies(postSlaveId);
                }
            }

            @Override
            public void onRsDesp(String rsDesp) {
                if (!TextUtils.isEmpty(rsDesp)) {
                    ToastUtils.showShort(postFloorView, rsDesp);
                }
            }
        });
    }

    public int getPostMasterId() {
        if (postEntity == null) {
            return 0;
        }
        return postEntity.getPostMasterId();
    }

    public void setReplyTarget(int userId, int replyId) {
        this.replyToUserId = userId;
        this.replyToReplyId = replyId;
    }

    /**
     * A null reply is ignored. Any response removes the reply through the view, which is handed
     * the adapter and the shared list. Errors are dropped.
     */
    public void deleteReply(final FloorReplyEntity reply) {
        if (reply == null) {
            return;
        }

        Context context = PostFloorPresenter.this.context;
        PostBuilder deleteBuilder = RequestFactory.newPost();

        deleteBuilder.setUrl(ApiUrls.REPLY_DELETE);
        deleteBuilder.putIntString("postMasterId", reply.getPostMasterId());
        deleteBuilder.putIntString("replyId", reply.getReplyId());
        deleteBuilder.putValue("userId", AccountUtils.getUserId(context));

        deleteBuilder.addDeviceInfo(context);

        deleteBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                postFloorView.removeReply(adapter, floorReplyList, reply);
            }
        });
    }

    /**
     * The request is sent with no callback object, so nothing here reacts to its result.
     */
    public void praiseReply(final int replySlaveId, int state, int postSlaveId) {

        Context context = PostFloorPresenter.this.context;
        PostBuilder floorReplyPraiseBuilder = RequestFactory.newPost();

        floorReplyPraiseBuilder.setUrl(ApiUrls.REPLY_PRAISE);
        floorReplyPraiseBuilder.putIntString("postSlaveId", replySlaveId);
        floorReplyPraiseBuilder.putIntString("userId", postSlaveId);
        floorReplyPraiseBuilder.putIntString("isPraise", state);

        floorReplyPraiseBuilder.addDeviceInfo(context);

        floorReplyPraiseBuilder.build().enqueue(null);

    }

    /**
     * Posts the entry's master and slave ids to ApiUrls.POST_DELETE and tells the view whether the
     * request succeeded or failed. A null entity sends nothing.
     */
    public void subscribePost(PostFloorEntity postFloorEntity) {

        if (postFloorEntity == null) {
            return;
        }

        Context context = PostFloorPresenter.this.context;
        PostBuilder deleteBuilder = RequestFactory.newPost();

        deleteBuilder.setUrl(ApiUrls.POST_DELETE);
        deleteBuilder.putIntString("postMasterId", postFloorEntity.getPostMasterId());
        deleteBuilder.putIntString("postSlaveId", postFloorEntity.getPostSlaveId());
        deleteBuilder.putValue("userId", AccountUtils.getUserId(context));

        deleteBuilder.addDeviceInfo(context);

        deleteBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                postFloorView.showDeleteFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                postFloorView.onDeleteSuccess();
            }
        });
    }

    /**
     * Creates the adapter on first use, bound to floorReplyList, so it can exist before any page
     * arrives.
     */
    public ListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AnswerCardAdapter(postFloorView);
            adapter.setReplies(floorReplyList);
        }
        return adapter;
    }
}
