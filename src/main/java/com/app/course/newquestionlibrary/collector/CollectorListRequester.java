/*
 * Builds and sends POST requests to the exercise service for a student's collected questions and
 * their chapter tree, and turns each reply into a call on the CollectorListCallback given at
 * construction. Every request body carries the current user id from AccountUtils plus the course
 * and subject ids. Each built call is registered through addRequest before it runs, so
 * RequestTracker.cancelAll can cancel whatever is still pending. Node queries report through
 * onListLoaded, time queries through onListAppended and chapter queries through onChaptersLoaded,
 * while certain error messages are mapped to onEmpty instead of onError.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;

import com.zhy.http.okhttp.request.RequestCall;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.StringResources;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.CollectorListEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 负责对服务器的网络请求
 */
class CollectorListRequester extends RequestTracker {
    /**
     * Used to read the logged-in user id for every request, and in the time query to build the
     * network-unavailable toast.
     */
    private Context context;
    /**
     * Receiver of every result produced by this class; it is set once in the constructor.
     */
    private CollectorListCallback callback;

    public CollectorListRequester(Context ctx, CollectorListCallback callback) {
        this.context = ctx;
        this.callback = callback;
    }

    /**
     * 按章节做题
     *
     * @param orderDetailId   课程id
     * @param subjectId       科目id
     * @param pageStart       加载页码
     * @param collectionType  收藏类型
     * @param lastLevelNodeId 末端章节id
     */
    void loadQuestionsByNode(int orderDetailId, int subjectId, int pageStart, int collectionType, int lastLevelNodeId) {
        // Node query with a fixed page size of 20; a successful result is delivered through
        // onListLoaded.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByNode");
        postBuilder.putInt("studentId", AccountUtils.getUserIdInt(context));
        postBuilder.putInt("ordDetailId", orderDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("lastLevelNodeId", lastLevelNodeId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", 20);
        postBuilder.putInt("pageStart", pageStart);

        RequestCall requestCall = postBuilder.build();
        // Registered before execute, so a later cancelAll also reaches a request that is still in
        // flight.
        addRequest(requestCall);
        requestCall.execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                // An error whose message contains the literal checked below is reported as
                // onEmpty. Any other failure, including one with a null exception or a null
                // message, ends in onError.
                if (exception != null) {
                    String res1 = "onError: " + exception.getMessage();
                    if (exception.getMessage() != null && exception.getMessage().contains("无符合条件")) {
                        callback.onEmpty();
                        return;
                    }
                }
                callback.onError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                // Only a non-null parsed entity reaches the callback; a null response or a null
                // parse result produces no callback at all, so the caller gets neither data nor an
                // error.
                CollectorListEntity entity = CollectorListEntity.parseJsonObject(response);
                if (entity != null && callback != null) {
                    callback.onListLoaded(entity);
                }
            }
        });
    }

    /**
     * 通过时间做题
     *
     * @param orderDetailId  课程id
     * @param subjectId      科目id
     * @param pageStart      加载页码
     * @param pageSize       加载页容量
     * @param collectionType 收藏类型
     */
    void loadQuestionsByTime(int orderDetailId, int subjectId, int pageStart, int pageSize, int collectionType) {
        // Same request shape as the node query but without lastLevelNodeId, and here the page size
        // comes from the caller.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByTime");
        postBuilder.putInt("studentId", AccountUtils.getUserIdInt(context));
        postBuilder.putInt("ordDetailId", orderDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", pageSize);
        postBuilder.putInt("pageStart", pageStart);
        RequestCall requestCall = postBuilder.build();
        addRequest(requestCall);
        requestCall.execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                // A message containing the checked literal maps to onEmpty, which the callback
                // contract describes as loading finished with no more content.
                if (exception != null && exception.getMessage() != null) {
                    String res1 = "onError: " + exception.getMessage();
                    if (exception.getMessage().contains("页码")) {
                        callback.onEmpty();
                        return;
                    }
                }
                // Other failures depend on the page: when pageStart is 1 the callback gets
                // onError; for any later page only a short network-unavailable toast is shown and
                // the callback is not called.
                if (pageStart == 1) {
                    callback.onError();
                } else {
                    ToastUtils.showShort(context, context.getString(StringResources.network_unavailable));
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String res1 = "getNewQuestionList: " + response;
                if (response == null) {
                    return;
                }
                // The parsed entity is passed to onListAppended as is, so a receiver has to handle
                // whatever parseJsonObject returns for this response.
                CollectorListEntity entity = CollectorListEntity.parseJsonObject(response);
                if (callback != null) {
                    callback.onListAppended(entity);
                }
            }
        });
    }

    /**
     * 加载章节列表
     *
     * @param orderDetailId 课程id
     * @param subjectId     科目id
     */
    void loadChapters(int orderDetailId, int subjectId) {
        // Loads the chapter tree for the course and subject; no paging parameters are sent.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionNodesNew");
        postBuilder.putInt("studentId", AccountUtils.getUserIdInt(context));
        postBuilder.putInt("ordDetailId", orderDetailId);
        postBuilder.putInt("subjectId", subjectId);

        RequestCall requestCall = postBuilder.build();
        addRequest(requestCall);
        requestCall.execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                if (exception != null) {
                    String res1 = "onError: " + exception.getMessage();
                }
                // Every failure here, whatever its message, is reported as onError.
                callback.onError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (callback == null || response == null) {
                    return;
                }
                // optJSONArray gives null when the key is missing or is not an array, and that
                // value is handed to ChapterEntity.parseJSONArray unchanged.
                JSONArray jsonArray = response.optJSONArray("firstLevelNodeList");
                List<ChapterEntity> chapterEntities = ChapterEntity.parseJSONArray(jsonArray);
                callback.onChaptersLoaded(chapterEntities);
            }
        });
    }

    /**
     * 按章节做题
     *
     * @param orderDetailId   课程id
     * @param subjectId       科目id
     * @param pageStart       加载页码
     * @param collectionType  收藏类型
     * @param lastLevelNodeId 末端章节id
     * @param pageCount       后续自动加载的页数
     */
    void loadQuestionsByNodePaged(final int orderDetailId, final int subjectId, final int pageStart,
                                  final int collectionType, final int lastLevelNodeId, final int pageCount) {
        // Sends the same node query as loadQuestionsByNode and, on success, chains further
        // requests by calling itself until pageCount reaches 0.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByNode");
        postBuilder.putInt("studentId", AccountUtils.getUserIdInt(context));
        postBuilder.putInt("ordDetailId", orderDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("lastLevelNodeId", lastLevelNodeId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", 20);
        postBuilder.putInt("pageStart", pageStart);

        RequestCall requestCall = postBuilder.build();
        addRequest(requestCall);
        requestCall.execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception exception, int id) {
                if (exception != null) {
                    String res1 = "onError: " + exception.getMessage();
                    if (exception.getMessage() != null && exception.getMessage().contains("无符合条件")) {
                        callback.onEmpty();
                        return;
                    }
                }
                callback.onError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                // A reply is delivered only when both the entity and its question list are
                // non-null; otherwise the chain stops here without any callback.
                CollectorListEntity entity = CollectorListEntity.parseJsonObject(response);
                List<CollectorListEntity.QuestionListEntity> questionList = entity != null ? entity.getQuestionList() : null;
                if (entity != null && questionList != null && callback != null) {
                    callback.onListLoaded(entity);
                    //自动请求后续页
                    if (pageCount >= 1) {
                        // The next start is the current start plus the number of questions just
                        // received, and pageCount drops by one per call. Example: pageStart 0,
                        // pageCount 2 and 20 questions per reply give requests at 0, 20 and 40, so
                        // three onListLoaded calls in total; the last call has pageCount 0 and
                        // does not recurse. Each step goes through addRequest, so cancelAll
                        // reaches whichever request is pending.
                        int nextPageStart = pageStart + questionList.size();
                        loadQuestionsByNodePaged(orderDetailId, subjectId, nextPageStart,
                                collectionType, lastLevelNodeId, pageCount - 1);
                    }
                }
            }
        });
    }
}
