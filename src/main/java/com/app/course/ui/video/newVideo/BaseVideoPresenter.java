/*
 * Fetches data for the course video screens over HTTP POST and hands the parsed results to a
 * VideoDataView: gift-feature state, knowledge points, chapter lists and quiz papers. It also
 * sends a join record whose reply is only logged, and fetches a study-progress figure that goes to
 * a caller-supplied ResultCallback. The class is abstract and declares RoomParamsCallback without
 * implementing onRoomParamsReady, so each subclass supplies that step, and the static create
 * chooses the subclass from the course category. Quiz papers load in two stages: the tiku service
 * is asked first, and an error, an empty body or an empty list falls back to the mobile_uc quiz
 * list. The pending-quiz variants report nothing to the view; when the context is a
 * NewVideoOnliveActivity, they flag it directly.
 */
package com.app.course.ui.video.newVideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.net.ResultCallback;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.KnowledgeLisEntity;
import com.app.course.entity.QuizzesPaperEntity;
import com.app.course.util.ConnectionChangeReceiver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.sdk.module.ChapterEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseVideoPresenter implements ConnectionChangeReceiver.NetworkChangeListener, RoomParamsCallback {
    private static final String TAG = "i";
    /**
     * Used for device info on requests, account lookups, toasts and the NewVideoOnliveActivity
     * check; toasts appear only when it is an Activity.
     */
    public Context context;
    /**
     * Receives the gift state, knowledge, chapter and quiz results; the study-progress and
     * pending-quiz requests do not report through it.
     */
    protected VideoDataView callback;
    /**
     * Cached in the constructor and sent as userId or studentId on the join and quiz requests.
     */
    protected int userId;
    protected String liveToken;
    protected boolean liveMode = false;
    protected boolean playing;

    public BaseVideoPresenter(Context context, VideoDataView dataView, boolean liveMode) {
        this.context = context;
        // Read only once, so every later request that sends userId uses the account that was
        // signed in when this presenter was built.
        this.userId = AccountUtils.getUserIdInt(context);
        this.callback = dataView;
        this.liveMode = liveMode;
    }

    /**
     * Asks whether the gift feature is on for a course and reports the answer through
     * onVideoEnabledChanged; the teachUnitId is sent as courseId.
     */
    public void loadGiftFunctionState(long teachUnitId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/gift_system/getIsGiftFunction");
        postBuilder.putLong("courseId", teachUnitId);
        postBuilder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null body, a missing resultMessage or a network error leaves the view
                // untouched, so it keeps its previous state.
                if (response == null) {
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    return;
                }
                // optInt yields -1 when the key is missing; only 1 enables, so 0, -1 or 2 all
                // report false.
                int state = resultMessage.optInt("isGiftFunction", -1);
                if (callback == null) {
                    return;
                }
                if (state == 1) {
                    callback.onVideoEnabledChanged(true);
                } else {
                    callback.onVideoEnabledChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Posts the unit id with device info and passes the knowledge points, as a list or as null, to
     * onKnowledgeListLoaded.
     */
    void loadKnowledgeList(long teachUnitId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getVreUrl() + "/app/getKnowledgeNodeLiveInfoList");
        builder.putLong("unitId", teachUnitId);
        builder.addDeviceInfo(context);
        builder.build().execute(new JsonArrayCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onKnowledgeListLoaded(null);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                // An empty array is reported the same way as a failure: the view gets null, never
                // an empty list.
                if (response == null || response.length() < 1) {
                    callback.onKnowledgeListLoaded(null);
                    return;
                }

                // The TypeToken carries the generic list type, so Gson builds KnowledgeLisEntity
                // elements instead of untyped maps.
                Gson parser = new Gson();
                List<KnowledgeLisEntity> gsonList = parser.fromJson(response
                        .toString(), new TypeToken<List<KnowledgeLisEntity>>() {
                }.getType());

                callback.onKnowledgeListLoaded(gsonList);
            }
        });
    }

    /**
     * Picks the presenter by course category. 1 gives VideoTokenPresenter. 2 gives
     * BaijiaReplayTokenLoader in live mode and BaijiaSignLoader otherwise. 3 gives
     * LiveRoomTokenLoader. Category 0 and any other value return null, so callers must check the
     * result.
     */
    public static BaseVideoPresenter create(Context context, VideoDataView dataView, int category, boolean liveMode) {
        BaseVideoPresenter presenter = null;
        switch (category) {
            case 1:
                presenter = new VideoTokenPresenter(context, dataView, liveMode);
                break;
            case 0:
                break;
            case 2:
                if (liveMode) {
                    presenter = new BaijiaReplayTokenLoader(context, dataView, liveMode);
                } else {
                    presenter = new BaijiaSignLoader(context, dataView, liveMode);
                }
                break;
            case 3:
                presenter = new LiveRoomTokenLoader(context, dataView, liveMode);
            default:

        }
        return presenter;
    }

    /**
     * Sends a join statistic with the user, the unit and the statistics type, each int as a
     * string; nothing reaches the view, and without a context no request is made.
     */
    public void recordJoin(int teachUnitId, int type) {
        if (context == null) {
            return;
        }

        // A plain string callback: the reply is only logged, never parsed.
        com.zhy.http.okhttp.callback.StringCallback callback2 = new com.zhy.http.okhttp.callback.StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhangsan", "status" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response == null) {
                    return;
                }
                Log.e("zhangsan", "getJoinRecoud" + response);
            }
        };

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/live/joinRecord.action");
        postBuilder.putIntString("userId", userId);
        postBuilder.putIntString("teachUnitId", teachUnitId);
        postBuilder.putIntString("statisticsType", type);
        postBuilder.build().execute(callback2);
    }

    /**
     * First stage of quiz loading: success reports onQuizzesLoaded(list, true, true), and every
     * failure path calls loadQuizzesPaper instead; groupId is used only by that fallback.
     */
    public void loadQuizPapers(final int teachUnitId, final String groupId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryQuizPaperList");
        builder.putIntString("studentId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors fall back the same way as empty answers do.
                loadQuizzesPaper(teachUnitId, groupId);
            }

            @Override
            public void onResponse(JSONObject response, int id1) {
                if (response == null) {
                    loadQuizzesPaper(teachUnitId, groupId);
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    loadQuizzesPaper(teachUnitId, groupId);
                    return;
                }
                JSONArray jsonArray = resultMessage.optJSONArray("quizPapers");
                // An empty quizPapers array counts as no papers here, so the fallback runs.
                if (jsonArray == null || jsonArray.length() == 0) {
                    loadQuizzesPaper(teachUnitId, groupId);
                    return;
                }
                List<QuizzesPaperEntity> list = QuizzesPaperEntity.pareQuizzesForJSONArray(jsonArray);
                if (list == null) {
                    loadQuizzesPaper(teachUnitId, groupId);
                    return;
                }
                if (callback != null) {
                    // The fallback reports the same kind of list with false, false, so these flags
                    // tell the view which source answered.
                    callback.onQuizzesLoaded(list, true, true);
                }
            }
        });
    }

    /**
     * Sends the same tiku request as loadQuizPapers but only looks for unfinished papers; each
     * failure falls back to loadQuizzesPaperStatus, with pull_mode passed through.
     */
    public void loadPendingQuizPapers(final int teachUnitId, final String groupId, final int pull_mode) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryQuizPaperList");
        builder.putIntString("studentId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loadQuizzesPaperStatus(teachUnitId, groupId, pull_mode);
            }

            @Override
            public void onResponse(JSONObject response, int id1) {
                if (response == null) {
                    loadQuizzesPaperStatus(teachUnitId, groupId, pull_mode);
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    loadQuizzesPaperStatus(teachUnitId, groupId, pull_mode);
                    return;
                }
                JSONArray jsonArray = resultMessage.optJSONArray("quizPapers");
                if (jsonArray == null || jsonArray.length() == 0) {
                    loadQuizzesPaperStatus(teachUnitId, groupId, pull_mode);
                    return;
                }
                List<QuizzesPaperEntity> list = QuizzesPaperEntity.pareQuizzesForJSONArray(jsonArray);
                if (list == null) {
                    loadQuizzesPaperStatus(teachUnitId, groupId, pull_mode);
                    return;
                }

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        QuizzesPaperEntity entity = list.get(i);
                        // A paper is pending when its status code is non-empty and neither
                        // COMPLETE nor MARKING. For example, with the codes COMPLETE, empty, then
                        // any other value, the third paper sets the flag and the loop stops.
                        if (entity != null && !TextUtils.isEmpty(entity.getQuizzesPaperStatusCode()) && !"COMPLETE".equals(entity.getQuizzesPaperStatusCode()) && !"MARKING".equals(entity.getQuizzesPaperStatusCode())) {
                            // The flag is only ever set to true, and only when the context is that
                            // activity; otherwise the scan changes nothing.
                            if (context instanceof NewVideoOnliveActivity) {
                                NewVideoOnliveActivity videoOnliveActivity = (NewVideoOnliveActivity) context;
                                videoOnliveActivity.setHasPendingQuizz(true);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fallback quiz source, keyed by quizzesGroupId. Errors are silent, while each empty case
     * shows a toast saying the teacher has not yet set up an in-class quiz.
     */
    public void loadQuizzesPaper(int teachUnitId, String groupId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/getQuizzesPaperList");
        builder.putIntString("userId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.putValue("quizzesGroupId", groupId);
        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {

                if (response == null) {
                    showToast("老师暂未配置随堂考");
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    showToast("老师暂未配置随堂考");
                    return;
                }
                JSONArray jsonArray = resultMessage.optJSONArray("quizzesPaperList");
                if (jsonArray == null || jsonArray.length() == 0) {
                    showToast("老师暂未配置随堂考");
                    return;
                }
                List<QuizzesPaperEntity> list = QuizzesPaperEntity.pareQuizzesForJSONArray(jsonArray);
                if (list == null) {
                    showToast("老师暂未配置随堂考");
                    return;
                }
                if (callback != null) {
                    // The false, false flags mark this source; the tiku stage sends true, true.
                    callback.onQuizzesLoaded(list, false, false);
                }
            }
        });
    }

    /**
     * Fallback for loadPendingQuizPapers: it sends the same request as loadQuizzesPaper, but it
     * only scans for a pending paper and shows no toasts.
     */
    public void loadQuizzesPaperStatus(int teachUnitId, String groupId, int pull_mode) {
        // Pull mode 3 skips this stage, so for that mode the search ends after the tiku request.
        if (pull_mode == 3) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/getQuizzesPaperList");
        builder.putIntString("userId", userId);
        builder.putIntString("teachUnitId", teachUnitId);
        builder.putValue("quizzesGroupId", groupId);
        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {

                if (response == null) {
                    return;
                }
                JSONObject resultMessage = response.optJSONObject("resultMessage");
                if (resultMessage == null) {
                    return;
                }
                JSONArray jsonArray = resultMessage.optJSONArray("quizzesPaperList");
                if (jsonArray == null || jsonArray.length() == 0) {
                    return;
                }
                List<QuizzesPaperEntity> list = QuizzesPaperEntity.pareQuizzesForJSONArray(jsonArray);
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        QuizzesPaperEntity entity = list.get(i);
                        // Same pending rule as in loadPendingQuizPapers.
                        if (entity != null && !TextUtils.isEmpty(entity.getQuizzesPaperStatusCode()) && !"COMPLETE".equals(entity.getQuizzesPaperStatusCode()) && !"MARKING".equals(entity.getQuizzesPaperStatusCode())) {
                            if (context instanceof NewVideoOnliveActivity) {
                                NewVideoOnliveActivity videoOnliveActivity = (NewVideoOnliveActivity) context;
                                videoOnliveActivity.setHasPendingQuizz(true);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取直播的章节列表
     */
    void loadLiveChapters(long teachUnitId) {
        // Posts the unit id with device info and reads the chapters array from the reply. Every
        // path ends in one onChapterListLoaded call, which gets null on an error or on empty or
        // unparsable data.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getVreUrl() + "/app/getLiveChapterInfoList");
        postBuilder.putLong("unitId", teachUnitId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onChapterListLoaded(null);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    callback.onChapterListLoaded(null);
                    return;
                }
                JSONArray items = response.optJSONArray("chapters");
                if (items == null || items.length() < 1) {
                    callback.onChapterListLoaded(null);
                    return;
                }
                List<ChapterEntity> gsonList;
                // Parse errors of any kind are caught and reported as null, so a malformed chapter
                // entry does not throw out of the callback.
                try {
                    Gson parser = new Gson();
                    gsonList = parser.fromJson(items.toString(), new TypeToken<List<ChapterEntity>>() {
                    }.getType());
                    callback.onChapterListLoaded(gsonList);
                } catch (Throwable ignored) {
                    callback.onChapterListLoaded(null);
                }
            }
        });
    }

    /**
     * 获取小视频的章节列表
     */
    void loadVideoChapters(long teachUnitId, long videoId) {
        // Works like loadLiveChapters but is also scoped by videoId, and the list is parsed
        // through JsonUtils.fromJson rather than inside a try block.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getVreUrl() + "/app/getVideoChapterInfoList");
        postBuilder.putLong("unitId", teachUnitId);
        postBuilder.putLong("videoId", videoId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onChapterListLoaded(null);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    callback.onChapterListLoaded(null);
                    return;
                }
                JSONArray items = response.optJSONArray("chapters");
                if (items == null || items.length() < 1) {
                    callback.onChapterListLoaded(null);
                    return;
                }
                List<ChapterEntity> gsonList;
                gsonList = JsonUtils.fromJson(items.toString(), new TypeToken<List<ChapterEntity>>() {
                });
                callback.onChapterListLoaded(gsonList);
            }
        });
    }


    /**
     * Network changes are no-ops at this level.
     */
    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onWifiConnected() {
    }

    @Override
    public void onMobileConnected() {
    }

    /**
     * Shows a short toast on the UI thread; runOnUiThread lets network callbacks call it from any
     * thread. A non-Activity context, such as an application context, gets no toast.
     */
    protected void showToast(final String message) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtils.showShort(context, message);
            }
        });
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }


    /**
     * 获取当前播放的视频播放进度
     */
    public void loadStudyProgress(long teachUnitId, long shortVideoId, String videoType, ResultCallback<Double> callback) {
        // Requests the study record for the unit and video type and reports its studyProgress
        // through the given callback.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getCourseUrl() + "/studyRecord/getStudyRecordByUnitId");
        builder.putLong("teachUnitId", teachUnitId);
        builder.putValue("videoType", videoType);
        // Uses AccountUtils.getUserId here, not the cached int userId.
        builder.putValue("stuId", AccountUtils.getUserId(context));
        // An id of 0 means no short video, and the shortVideoId parameter is then left out of the
        // request.
        if (shortVideoId != 0) {
            builder.putLong("shortVideoId", shortVideoId);
        }
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Here callback is this method's parameter, which shadows the callback field.
                callback.onFailure(e);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    callback.onFailure(new Exception("empty response"));
                    return;
                }
                // optDouble returns NaN when studyProgress is missing or not numeric, and that NaN
                // still goes to onSuccess.
                double studyProgress = response.optDouble("studyProgress");
                callback.onSuccess(studyProgress);
            }
        });
    }
}
