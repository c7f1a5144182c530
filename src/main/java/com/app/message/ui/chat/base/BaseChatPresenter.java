/*
 * Drives a chat screen for one session. It sends text, image and audio messages through
 * SimpleImManager and revokes messages through MessageRevokeHelper, reporting results to the
 * attached ChatView. Paging state lives in fields that callers read and set through getters and
 * setters. loadNextPage only derives a cursor from the view's message list and stores it with
 * setLastMsgCursor; it fetches nothing itself. Picked photos are size-filtered before reaching the
 * view, and clearUnreadCount zeroes the stored unread count and tells the session list provider to
 * refresh.
 */
package com.app.message.ui.chat.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.ToastUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.message.MessageRevokeHelper;
import com.app.message.provider.SessionListProvider;
import com.app.ucapp.SessionEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed by the concrete ChatView, so getView() hands callers that view type and its extra
 * callbacks.
 */
public  class BaseChatPresenter<V extends ChatView>  extends BasePresenter<V> implements ChatBasePresenter<V> {
    /**
     * Public and non-final; it is the log tag under which picked photo lists are dumped.
     */
    public String tag = BaseChatPresenter.class.getSimpleName();

    protected Context context;
    protected SessionEntity session;
    /**
     * Narrowed with an int cast in the constructor and used as the greenDAO key in
     * clearUnreadCount.
     */
    protected int sessionId;
    //选择的图片
    private List<PhotoInfo> selectedPhotos = new ArrayList<PhotoInfo>();
    //////////// 分页相关变量
    protected int page = 0;
    /**
     * Default page size of 10; this class only stores it, and the real page fetch reads it through
     * getPageSize.
     */
    protected int pageSize = 10;
    // 是否正在加载
    protected boolean isLoading;
    //是否有更多历史消息
    private boolean hasMore;
    //上次请求历史消息、消息id
    private int lastReqHistoryMsgId = -1;
    //上次请求历史消息、消息发送时间
    private String lastReqHistoryMsgTime = "";
    //最后一条消息、消息id
    private int lastMsgId;
    //最后一条消息发送时间
    private String lastMsgTime = "";

    /**
     * Stored and read back through setReloading and getReloading only; nothing in this class acts
     * on it.
     */
    private boolean reloading;

    /**
     * The session must be non-null, because its id is read immediately.
     */
    public BaseChatPresenter(Context context, SessionEntity session) {
        this.context = context;
        this.session = session;
        this.sessionId = (int) session.getSessionId();
    }

    //发送文本、消息
    @Override
    public void sendText(MessageEntity message) {
        SimpleImManager.getInstance().sendTextMessage(message, new SimpleImManager.SendMessageCallback() {

            // On success the shared onSendResult runs first, then onMessageSent is sent only when
            // a view is still attached.
            @Override
            public void onSendSuccess(MessageEntity messageEntity) {
                onSendResult(messageEntity, true, 0);
                try {
                    // checkViewAttached throws ViewNotAttachedException when no view is attached,
                    // so the callback is skipped and the stack trace printed instead of crashing.
                    checkViewAttached();
                    //发送成功
                    getView().onMessageSent(messageEntity);
                } catch (ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendFailed(final MessageEntity messageEntity, int errorCode, String msg) {
                // A failed text send goes only through onSendResult; the error message text is not
                // passed on.
                onSendResult(messageEntity, false, errorCode );
            }

            // Upload progress is ignored for text messages.
            @Override
            public void onProgressChanged(float progress) {

            }
        });
    }

    /**
     * 撤销消息
     */
    @Override
    public void revokeMessage(final MessageEntity message) {
        // A successful revoke updates the view through onMessageRevoked; a failed revoke is only
        // logged under the chat-debug tag and the view is not told.
        MessageRevokeHelper.revokeMessage(context, message, new SimpleImManager.RevokeMessageCallback() {
            @Override
            public void onRevokeMessageSuccess(MessageEntity message) {

                try {
                    checkViewAttached();
                    getView().onMessageRevoked(message);
                } catch (ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRevokeMessageFailed(MessageEntity message, int errorCode, String msg) {
                Log.e("chat-debug", "onRevokeMessageFailed: " + msg);
            }
        });
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    //清空未阅读消息、小红点
    public void clearUnreadCount() {
        // Runs only for a positive session id. The row is looked up by SessionId, and nothing
        // happens when unique() finds no row.
        if (sessionId > 0) {
            QueryBuilder<SessionEntity> qb = DaoUtil.getDaoSession(context).getSessionEntityDao().queryBuilder();
            qb.where(SessionEntityDao.Properties.SessionId.eq(sessionId));
            SessionEntity currSession = qb.unique();
            if (currSession != null) {
                currSession.setUnreadCount(0);
                // After the update, notifyChange on the SessionListProvider URI prompts observers
                // of the session list to reload and drop the unread badge.
                DaoUtil.getDaoSession(context).getSessionEntityDao().update(currSession);
                // 通知会话列表刷新
                context.getContentResolver().notifyChange(SessionListProvider.getContentUri(context), null);
            }
        }
    }

    public int getLastMsgId() {
        return lastMsgId;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A flag that is only stored and read back here; callers decide when a reload is needed.
     */
    private boolean needReload;

    public boolean getNeedReload() {
        return needReload;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public boolean getReloading() {
        return reloading;
    }

    //查询历史更多消息
    public void loadNextPage() {
        // The loading indicator is shown first; whichever branch below runs decides whether it is
        // hidden again at once.
        if (getView() != null) {
            getView().setLoading(true);
        }
        int msgId = 0;
        String msgTime = "";
        if (getView() != null && !CollectionUtils.isEmpty(getView().getMessages())) {
            // Scans the displayed messages in list order and takes the first one with a positive
            // id or a non-empty time as the cursor. For example, [unsent local message with id 0
            // and no time, message 105 with a time] gives msgId 105. When nothing matches or the
            // list is empty, the cursor stays 0 and "".
            for (MessageEntity message : getView().getMessages()) {
                if (message.getMessageId() > 0 || !TextUtils.isEmpty(message.getMessageTime())) {
                    msgId = (int) message.getMessageId();
                    msgTime = message.getMessageTime();
                    break;
                }
            }
        }
        // Negative ids are clamped to 0. Because lastReqHistoryMsgId starts at -1, the first call
        // can never match the repeat check below.
        if (msgId < 0) {
            msgId = 0;
        }
        Log.e("chat-aftsale", "loadNextPageMessages msgId: " + msgId + " msgTime: " + msgTime);
        Log.e("chat-aftsale", "loadNextPageMessages lastReqHistoryMsgId: " + lastReqHistoryMsgId + " isLoading: " + isLoading);
        // Skips the request when the cursor equals the last requested one, which is set through
        // setLastReqHistoryMsgId and setLastReqHistoryMsgTime, or when a load is already marked as
        // running. Either way isLoading is reset to false, so a call made while loading lets the
        // next call through.
        if ((lastReqHistoryMsgId == msgId && TextUtils.equals(msgTime, lastReqHistoryMsgTime)) || isLoading) {
            isLoading = false;
            if (getView() != null) {
                getView().setLoading(false);
            }
        } else {
            // Marks loading and stores the cursor for getLastMsgId and getLastMsgTime; issuing the
            // history request is left to whoever reads them.
            isLoading = true;
            setLastMsgCursor(msgId, msgTime);
        }
    }

    //图库、选中图片
    public void pickPhotos() {
        FrescoImageLoader imageLoader = new FrescoImageLoader(context);
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

            // Multi-select is capped at 9 photos, with rotation, camera, original-size option and
            // preselection from selectedPhotos.
            functionConfigBuilder.setMutiSelectMaxSize(9);  //选择图片最大数
            functionConfigBuilder.setEnableRotate(true);  //是否支持旋转
            functionConfigBuilder.setRotateReplaceSource(true);  //选中旋转后是否替换原图
            functionConfigBuilder.setEnableCamera(true);  //是否显示拍照按钮
            functionConfigBuilder.setSelected(selectedPhotos);  //已选中的照片集合
            functionConfigBuilder.setEnableOrigin(true); //是否显示原图按钮
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = functionConfigBuilder.build();

        // Results that arrive with any other request code are ignored in onHanlderSuccess.
        final int REQUEST_CODE_GALLERY = 17;

        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, GalleryThemeHolder.getThemeConfig())
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)
                .build();
        // GalleryFinal is re-initialised on every pick, so the gallery opens with this context's
        // image loader, theme and function config.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean isOriginal) {
                if (reqeustCode != REQUEST_CODE_GALLERY) {
                    return;
                }
                // Empty results are ignored. Oversized photos are removed, and if all of them were
                // removed the view is not called.
                if (resultList != null && resultList.size() != 0) {

                    List<PhotoInfo> newResultList = filterOversizedPhotos(resultList);
                    if (newResultList == null || newResultList.size() == 0) {
                        return;
                    }

                    Log.e("imgPath", newResultList.get(0).getPhotoPath());
                    // dump log
                    Log.e(tag, newResultList.toString());
                    //图片回调
                    if (getView() != null) {
                        getView().onPhotosPicked(newResultList, isOriginal);
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A gallery failure is passed to the view's onError only when a view is attached.
                try {
                    checkViewAttached();
                    getView().onError(errorMsg);
                } catch (ViewNotAttachedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 过滤超过20M的所选图片
     * @param resultList 所选图片
     * @return 过滤后的图片
     */
    private List<PhotoInfo> filterOversizedPhotos(List<PhotoInfo> resultList) {
        // Null or empty input is returned unchanged.
        if (resultList == null || resultList.size() == 0) {
            return resultList;
        }
        List<PhotoInfo> newResultList = new ArrayList<>();
        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. A file must be strictly smaller to
        // pass, and File.length() reports 0 for a missing file, so such a file passes.
        final long MAX_FILE_SIZE = 1024 * 1024 * 20L;
        StringBuffer stringBuffer = null;
        File file;
        for (int i = 0; i < resultList.size(); i++) {
            PhotoInfo info = resultList.get(i);
            file = new File(info.getPhotoPath());
            //原文件大小小于20M则可发送
            if (file.length() < MAX_FILE_SIZE) {
                newResultList.add(info);
            } else {
                // Records 1-based positions of rejected photos. If photos 2 and 4 are too large,
                // the buffer reads "第2,4,".
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer("第");
                }
                stringBuffer.append(i + 1);
                stringBuffer.append(',');
            }

        }
        // The sizes differ only when the else branch ran, so the buffer is non-null here. The
        // trailing comma is cut before the suffix is added and toasted. Only then is a new list
        // returned; otherwise the caller gets the original list instance.
        if (resultList.size() != newResultList.size()) {
            stringBuffer.setLength(stringBuffer.length() - 1);
            stringBuffer = stringBuffer.append("张图片，体积过大，请取消后重新上传");
            ToastUtils.showShort(context, stringBuffer.toString());

            return newResultList;
        }
        return resultList;
    }

    /**
     * 发送消息结果回调
     * @param message 消息实体类
     * @param success 发送是否成功
     * @param errorCode 错误码
     */
    protected void onSendResult(MessageEntity message, boolean success, int errorCode) {
        String text = "send message errCode: " + errorCode;
        // With no view attached, the result is dropped.
        if (getView() == null) {
            return;
        }
            getView().onSendFailed(message);
    }

    /**
     * This and setLastReqHistoryMsgTime supply the values loadNextPage compares its new cursor
     * against; this class never writes them itself.
     */
    public void setLastReqHistoryMsgId(int msgId) {
        lastReqHistoryMsgId = msgId;
    }

    public void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    public void setLastReqHistoryMsgTime(String lastReqHistoryMsgTime) {
        this.lastReqHistoryMsgTime = lastReqHistoryMsgTime;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    //发送图片消息
    public void sendImageMessages(List<MessageEntity> messages) {
        // Each image is sent as its own request, and each result goes only through onSendResult;
        // unlike sendText, onMessageSent is never called. An empty list sends nothing.
        for (MessageEntity message : messages) {
            SimpleImManager.getInstance().sendImageMessage(message, new SimpleImManager.SendMessageCallback() {
                @Override
                public void onSendSuccess(MessageEntity messageEntity) {
                    onSendResult(messageEntity, true, 0);
                }

                @Override
                public void onSendFailed(MessageEntity messageEntity, int errorCode, String msg) {
                    onSendResult(messageEntity, false, errorCode);
                }

                @Override
                public void onProgressChanged(float progress) {


                }
            });
        }
    }

    //发送语音消息
    public void sendAudioMessage(MessageEntity message) {
        // Audio follows the same path as images: one request, with success and failure both routed
        // through onSendResult.
        SimpleImManager.getInstance().sendAudioMessage(message, new SimpleImManager.SendMessageCallback() {
            @Override
            public void onSendSuccess(MessageEntity messageEntity) {
                onSendResult(messageEntity, true, 0);
            }

            @Override
            public void onSendFailed(final MessageEntity messageEntity, int errorCode, String msg) {
                onSendResult(messageEntity, false, errorCode);
            }

            @Override
            public void onProgressChanged(float progress) {

            }
        });
    }


    /**
     * Stores the cursor that loadNextPage computed, for later reads through getLastMsgId and
     * getLastMsgTime.
     */
    public void setLastMsgCursor(int lastMsgId, String lastMsgTime) {
        this.lastMsgId = lastMsgId;
        this.lastMsgTime = lastMsgTime;
    }

    //移除重复消息
    public void removeDuplicateMessage(MessageEntity msg, List<MessageEntity> messageEntities) {
        // A null message removes nothing. The list must be non-null and mutable.
        if (msg == null) {
            return;
        }

        for (int i = 0; i < messageEntities.size(); i ++) {
            MessageEntity message = messageEntities.get(i);

            if (message == null) continue;

            // Entries match when both message type and message id are equal, and every match is
            // removed. For example, [A#1, A#1, B#2] with msg A#1 leaves [B#2].
            if (msg.getMessageType() == message.getMessageType() &&
                    msg.getMessageId() == message.getMessageId()) {
                messageEntities.remove(i);
                // Stepping back after a removal re-checks index i, which now holds the element
                // that shifted down; without it, adjacent duplicates would be skipped.
                i--;
            }

        }

    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

}
