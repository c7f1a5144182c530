/*
 * Fetches pending offline notifications from the server and routes each one to a processor chosen
 * by its message type. requestOfflineNotify posts to the offline-notify URL, and the response
 * array is parsed into UniversalOfflineNotifyModel items. Those items are dispatched one by one,
 * in array order. dispatch gives each item to the first cached processor whose match accepts its
 * type, and on a miss it builds and caches one through the factory. initHandler fills the cache up
 * front; without it every type goes through the factory path on first use.
 */
package com.app.message.im.modules.offlinenotify;

import android.text.TextUtils;
import android.util.Log;

import com.app.core.utils.CollectionUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.message.im.common.BaseHandler;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.SimpleProcessorsFactory;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.CommonOfflineNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;
import com.app.message.im.modules.offlinenotify.processor.BaseOfflineNotifyProcessor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 离线通知消息处理
 */

public class OfflineNotifyHandler extends BaseHandler {
    /**
     * Scanned in insertion order by dispatch, so when two processors accept the same type the
     * earlier one wins.
     */
    private final SimpleImManager mManager;
    private final List<BaseOfflineNotifyProcessor> mNotifyProcessors = new ArrayList<>();

    public OfflineNotifyHandler(SimpleImManager manager) {
        LogUtils.logInfo(OfflineNotifyHandler.class, "OfflineNotifyHandler", "constructor");
        mManager = manager;
    }

    /**
     * The processor list is filled only while it is empty, so repeated calls do not register
     * duplicates. Returns this for chaining.
     */
    @Override
    public OfflineNotifyHandler initHandler() {
        LogUtils.logInfo(OfflineNotifyHandler.class, "initHandler", "");
        if (mNotifyProcessors.size() == 0) {
            addProcessors();
        }
        return this;
    }

    /**
     * 判断是否被剔除群
     */
    @Deprecated
    private boolean checkUserKickedFromOffline(List<CommonOfflineNotifyModel> offlineNotifyModels,
                                               CommonOfflineNotifyModel notifyModel) {
        for (CommonOfflineNotifyModel offlineNotifyModel : offlineNotifyModels) {
            if (offlineNotifyModel.getMsgType() == 1
                    && offlineNotifyModel.getContent().getUserId() == notifyModel.getContent().getUserId()
                    && offlineNotifyModel.getCreate().compareTo(notifyModel.getCreate()) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pre-registers processors for types 11, 9, 14, 5, 6, 15 and 16 through the factory. Any other
     * type gets its processor lazily in dispatch.
     */
    private void addProcessors() {
        LogUtils.logInfo(OfflineNotifyHandler.class, "addProcessors", "");
        synchronized (mNotifyProcessors) {
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 11));
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 9));
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 14));
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 5));

            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 6));
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 15));
            mNotifyProcessors.add(SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager, 16));
        }
    }

    private void dispatch(UniversalOfflineNotifyModel notifyModel) {
        if (notifyModel == null) {
            return;
        }
        try {
            // Records whether a cached processor took the item, so the factory is consulted only
            // on a miss.
            boolean alreadyAdd = false;
            for (BaseOfflineNotifyProcessor processor : mNotifyProcessors) {
                if (processor.match(notifyModel.getMsgType())) {
                    alreadyAdd = true;
                    processor.handleNotify(notifyModel);
                    // Only the first matching processor handles the item.
                    break;
                }
            }
            // On a miss, a processor is built for this type and appended to the cache, so later
            // items are checked against it as well. If the factory returns null the item is
            // dropped.
            if (!alreadyAdd) {
                BaseOfflineNotifyProcessor processor = SimpleProcessorsFactory.generateOfflineNotifyProcessorByType(mManager,
                        notifyModel.getMsgType());
                if (processor != null) {
                    synchronized (mNotifyProcessors) {
                        mNotifyProcessors.add(processor);
                    }
                    processor.handleNotify(notifyModel);
                }
            }
        } catch (Exception e) {
            // Exceptions from matching or handling are printed and swallowed, so one bad item does
            // not stop the remaining items from being dispatched.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches synchronously in list order and returns early when CollectionUtils reports the
     * list empty.
     */
    private void handleOfflineNotify(List<UniversalOfflineNotifyModel> offlineNotifyModels) {
        LogUtils.logInfo(OfflineNotifyHandler.class, "handleOfflineNotify", "");
        if (CollectionUtils.isEmpty(offlineNotifyModels)) {
            return;
        }
        for (UniversalOfflineNotifyModel offlineNotifyModel : offlineNotifyModels) {
            dispatch(offlineNotifyModel);
        }
    }

    /**
     * Uses org.json opt getters, which do not throw. A missing message_type gives 0, a missing
     * create_ts gives an empty string, and a missing or non-object message_content gives a null
     * body, which every processor's handleNotify then drops.
     */
    private UniversalOfflineNotifyModel parseOfflineNotifyItem(JSONObject item) {
        if (item == null) {
            return null;
        }
        UniversalOfflineNotifyModel model = new UniversalOfflineNotifyModel();
        model.setMsgType(item.optInt(OfflineConstants.KEY_JSON_MSG_TYPE));
        model.setCreate(item.optString(OfflineConstants.KEY_JSON_CREATE_TIME));
        model.setNotifyBody(item.optJSONObject(OfflineConstants.KEY_JSON_MSG_CONTENT));
        return model;
    }

    /**
     * Returns null rather than an empty list for a null or empty array. Entries that are not JSON
     * objects come back null from optJSONObject and are skipped, so only valid items remain, in
     * their original order.
     */
    private List<UniversalOfflineNotifyModel> parseOfflineResp(JSONArray listObj) {
        if (listObj == null || listObj.length() == 0) {
            return null;
        }
        List<UniversalOfflineNotifyModel> offlineNotifyModels = new ArrayList<>();
        for (int i = 0; i < listObj.length(); i++) {
            JSONObject item = listObj.optJSONObject(i);
            UniversalOfflineNotifyModel offlineNotifyModel = parseOfflineNotifyItem(item);
            if (offlineNotifyModel != null) {
                offlineNotifyModels.add(offlineNotifyModel);
            }
        }
        return offlineNotifyModels;
    }

    /**
     * 请求离线的通知消息
     */
    public void requestOfflineNotify() {
        LogUtils.logInfo(OfflineNotifyHandler.class, "requestOfflineNotify", "");
        // Nothing is handled here; parsing and dispatch happen only in the callback below.
        IMHttpRequestUtils.getCommonPostBuilder(ApiUrls.URL_OFFLINE_NOTIFY)
                .build()
                .execute(new JsonArrayCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        // Failures are only logged, with no retry. An exception without a
                        // localized message is logged with a fixed text instead.
                        LogUtils.logError(OfflineNotifyHandler.class, "requestOfflineNotify",
                                "onError " + (exception == null ? "" : exception.getMessage()));
                        if (exception != null) {
                            exception.printStackTrace();
                            if (TextUtils.isEmpty(exception.getLocalizedMessage())) {
                                Log.e(getClass().getSimpleName(), "获取离线通知消息失败！");
                            } else {
                                Log.e(getClass().getSimpleName(), exception.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(JSONArray listObj, int id) {
                        LogUtils.logInfo(OfflineNotifyHandler.class, "requestOfflineNotify",
                                "response=" + (listObj == null ? "" : listObj.toString()));
                        // A null or empty array parses to null, so nothing is dispatched for it.
                        List<UniversalOfflineNotifyModel> offlineNotifyModels = parseOfflineResp(listObj);
                        handleOfflineNotify(offlineNotifyModels);
                    }
                });
    }


}
