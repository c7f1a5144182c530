/*
 * Loads notify entries and a paged interaction list from the server and hands them to the
 * NotifyView. The first interaction page comes from loadInteract: on success it updates paging,
 * caches the JSON for the user and shows it, and on a network error it shows the cached JSON
 * instead. parseInteractPage stores the paging cursor and page count that loadMoreInteract then
 * uses. loadNotify reads the local database first unless forced, and otherwise fetches the
 * entries, syncs their read state and stores them.
 */
package com.app.message.ui.activity.notifyhome;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.entity.InteractEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DataSync;
import com.app.core.utils.JsonCache;
import com.app.core.utils.JsonUtils;
import com.app.ucapp.AppDaoSession;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class NotifyPresenterImpl implements NotifyPresenter {
    private NotifyView view;

    /**
     * May be null, so loadNotify checks it before each use.
     */
    private AppDaoSession daoSession;

    public NotifyPresenterImpl(NotifyView view) {
        this.view = view;
        daoSession = DaoUtil.getDaoSession(view.getContext());
    }

    @Override
    public void loadInteract() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.interactListUrl);
        postBuilder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.addDeviceInfo(view.getContext());
        postBuilder.build().execute( new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The cache fallback only shows data; it does not call onInteractRefreshed, and a
                // cached page with an empty list leaves the view as it was.
                view.hideLoading();
                //这里可以去缓存加载
                JsonCache.loadJsonForUser(view.getContext(), ApiUrls.interactListUrl, AccountUtils.getUserId(view.getContext()), new JsonCache.JsonCallback() {
                    @Override
                    public void onLoaded(JSONObject result) {
                        // This check makes the optJSONObject("resultMessage") dereference below
                        // non-null.
                        if (!isResponseOk(result)) return;

                        parseInteractPage(result);
                        List<InteractEntity> models = JsonUtils.fromJsonList(result.optJSONObject("resultMessage").optJSONArray("resultList").toString(), new TypeToken<List<InteractEntity>>(){});

                        if (CollectionUtils.isEmpty(models)) {
                            return;
                        }

                        view.showInteractPage(models, result.optInt("newMsgNum"));
                    }
                });
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                view.hideLoading();
                if (isResponseOk(result)) {
                    // Called before the list is parsed, so the refresh ends even when the page
                    // turns out empty.
                    view.onInteractRefreshed();
                    parseInteractPage(result);
                    List<InteractEntity> models = JsonUtils.fromJsonList(result.optJSONObject("resultMessage").optJSONArray("resultList").toString(), new TypeToken<List<InteractEntity>>(){});

                    // An empty page is neither cached nor shown, so the adapter keeps its old
                    // data, but parseInteractPage has already updated the load-more state.
                    if (CollectionUtils.isEmpty(models)) {
                        return;
                    }
                    // The cache is keyed by URL and user id, the same key that onError reads back.
                    JsonCache.saveJsonForUser(view.getContext(), ApiUrls.interactListUrl, AccountUtils.getUserId(view.getContext()), result);

                    // newMsgNum becomes the adapter's unread count, and optInt gives 0 when the
                    // field is missing.
                    view.showInteractPage(models, result.optInt("newMsgNum"));
                } else {
                    view.showError();
                }
            }
        });
    }

    /**
     * pageCount starts at 1 so that loadMoreInteract does nothing until a parsed page reports more
     * than one page; lastReplyMessageId is the cursor from the last parsed page.
     */
    private int lastReplyMessageId;
    private int pageCount = 1;
    private int pageSize = 10;

    @Override
    public void loadMoreInteract(String lastReplyMessageId) {
        if (pageCount <= 1) {
            return;
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.interactListUrl);
        postBuilder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        postBuilder.putIntString("pageSize", pageSize);
        // The cursor sent is the one stored by the last parseInteractPage call.
        postBuilder.putIntString("lastReplyMessageId", this.lastReplyMessageId);
        postBuilder.addDeviceInfo(view.getContext());
        postBuilder.build().execute( new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                view.hideLoading();
                if (isResponseOk(result)) {
                    //替换上一次请求的lastreplyid成本次的
                    parseInteractPage(result);
                    List<InteractEntity> models = JsonUtils.fromJsonList(result.optJSONObject("resultMessage").optJSONArray("resultList").toString(), new TypeToken<List<InteractEntity>>(){});

                    // The page is passed on even when empty; the adapter's appendInteractList
                    // ignores empty lists.
                    view.appendInteract(models);
                } else {
                    view.showError();
                }
            }
        });
    }

    private void parseInteractPage(JSONObject result) {
        // optInt gives 0 when the response has no cursor.
        lastReplyMessageId = result.optInt("lastReplyMessageId");
        pageCount = result.optJSONObject("resultMessage").optInt("pageCount");
        // Only a page count above 1 turns load-more on; 0 from a missing field turns it off.
        if (pageCount > 1) {
            view.showHasMore();
        } else {
            view.hideLoadMore();
        }
    }

    @Override
    public void loadNotify(boolean forceRefresh) {
        // Unless forced, a non-empty database result is shown and no request is made.
        if (!forceRefresh && daoSession != null) {
            List<NotifyEntity> cacheModels = DataSync.queryNotifyList(daoSession);
            if (!CollectionUtils.isEmpty(cacheModels)) {
                view.showNotify(cacheModels);
                return;//从缓存中加载数据，并展示到view上，不进行网络请求
            }
        }

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.notifyListUrl);
        postBuilder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        postBuilder.addDeviceInfo(view.getContext());
        postBuilder.build().execute( new JavaBeanCallback<List<NotifyEntity>>() {
            @Override
            public void onResponse(List<NotifyEntity> response, int id) {
                if (!CollectionUtils.isEmpty(response)) {
                    // The synced list is the one both shown and stored, so the next cache read
                    // returns the same read state.
                    List<NotifyEntity> notifyEntities = DataSync.syncReadState(response);
                    view.showNotify(notifyEntities);

                    if (daoSession == null) {
                        return;
                    }

                    // greenDAO's insertOrReplaceInTx writes the list in one transaction and
                    // replaces rows that have the same key.
                    daoSession.getNotifyEntityDao().insertOrReplaceInTx(notifyEntities);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures go to the base callback only; nothing is shown in the view.
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Accepts only a non-null object whose rs is 1 and that has a resultMessage object; callers
     * rely on this before reading resultMessage.
     */
    public static boolean isResponseOk(JSONObject json) {
        if (json == null) return false;
        return json.optInt("rs") == 1 && json.optJSONObject("resultMessage") != null;
    }
}
