/*
 * Runs one consult chat session. It ties a ConsultView to ConsultManager for sending messages and
 * loading history, to HTTP endpoints for FAQ, ask-switch, teacher-notice and WeChat-group data,
 * and to IMDBHelper for local storage. Outgoing messages are built by buildConsultMessage, added
 * to the view, and handed to sendSingleChannelMessage, which stamps the session id as the order id
 * before ConsultManager sends them. The FAQ path fetches remotely and stores the result with its
 * order id and fetch time. It shares handleConsultFaq with the local-load path. Every view update
 * checks getView() first, so replies that arrive after the view detaches are dropped.
 */
package com.app.message.ui.chat.sunconsult;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request2.ApiRequest;
import com.app.core.net.request2.BeanCallback;
import com.app.core.net.request2.FormRequestBuilder;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.entity.FaqWrapper;
import com.app.message.entity.TeacherNotifyEntity;
import com.app.message.entity.TeacherQRCodeEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.ConsultStatus;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.base.BaseChatPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ConsultPresenter<V extends ConsultView> extends BaseChatPresenter<V> implements ConsultPresenterApi<V> {

    /**
     * Optional consult details set through setConsultSession. buildConsultMessage reads only their
     * order name, for the recipient name, and leaves that name unset while this is null.
     */
    private ConsultSessionEntity consultSession;

    public ConsultPresenter(Context context, SessionEntity session) {
        super(context, session);
    }

    public void sendSingleChannelMessage(MessageEntity message) {
        // The long session id is narrowed to int, so the order id is only correct while the id
        // fits in an int.
        message.setOrderId((int) session.getSessionId());
        // Both outcomes go through onSendResult, with error code 0 reported on success; upload
        // progress is ignored.
        ConsultManager.getInstance().sendMessage(message, new ConsultManager.SendConsultCallback() {
            @Override
            public void onSendFailed(MessageEntity message, int errorCode, String errorMsg) {
                String response = "send single channel msg failure: " + errorMsg;
                onSendResult(message, false, errorCode);
            }

            @Override
            public void onSendSuccess(MessageEntity message) {
                String response = "send single channel msg response: " + message;
                onSendResult(message, true, 0);
            }

            @Override
            public void onProgressChanged(float progress) {

            }
        });
    }

    public void sendAiWelcomeMessage(int orderId) {
        MessageEntity entity = NotifyUtils.buildAiWelcomeMsg(context, orderId);
        // A null from the builder means there is nothing to show, so the message is neither stored
        // nor displayed.
        if (entity != null) {
            // The message is stored before it is shown, so it is kept even when the view has
            // already gone.
            IMDBHelper.saveMsgToDB(context, entity);
            if (getView() != null) {
                getView().showNewMessage(entity);
            }
        }
    }

    /**
     * 获取微信群二维码
     */
    public void loadGroupWechatQRCode(int subOrderNumber) {
        FormRequestBuilder builder = com.app.core.net.request2.RequestFactory.newFormBuilder();
        builder.appendUrl(ServerConfig.getApiUrl(), "/operationSv/wechat/queryGroupWechatBySubOrderNumber");
        builder.putInt("subOrderNumber", subOrderNumber);
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.setBodyType(ApiRequest.BodyType.TextBodyType);
        builder.build().enqueue(new BeanCallback<TeacherQRCodeEntity>() {
            @Override
            public boolean isSuccessJson(JSONObject json) {
                // A reply counts as success only when its flag field equals 1. optInt yields 0 for
                // a missing flag, so such replies are not successes.
                return json.optInt("flag") == 1;
            }

            @Override
            public void onResponse(TeacherQRCodeEntity response, int id) {
                if (getView() != null) {
                    getView().showTeacherQRCode(response);
                }
            }
        });
    }

    /**
     * 获取常见问题
     */
    public void loadConsultFaq(final int orderId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.C1);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("orderId", orderId);
        // Only three FAQ entries are requested here; loadFaqList handles paged loading with a size
        // chosen by the caller.
        builder.putIntString("pageSize", 3);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JavaBeanCallback<FaqWrapper>() {

            @Override
            public void onResponse(FaqWrapper response, int id) {
                if (response == null) {
                    if (getView() != null) {
                        getView().showFaqEmpty();
                    }
                    return;
                }
                // The order id and fetch time are stamped on the result before saving, so
                // loadLocalFaq can later read it back by order id.
                response.setOrderId(orderId);
                response.setUpdateTime(System.currentTimeMillis());
                //存储到本地
                IMDBHelper.saveConsultFaqData(context, response);
                handleConsultFaq(response);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Only these two exception types switch the view to the empty FAQ state; other
                // failures leave whatever is currently shown.
                if (e instanceof IllegalAccessException || e instanceof JsonSyntaxException) {
                    if (getView() != null) {
                        getView().showFaqEmpty();
                    }
                }
            }
        });
    }

    public void loadAskOpenStatus(int orderDetailId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.G1);
        builder.putIntString("im_user_id", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("orderDetailId", orderDetailId);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject json, int id) {
                if (getView() != null) {
                    // A reply without hasAskOpen is shown as 0.
                    getView().showAskOpenState(json.optInt("hasAskOpen", 0));
                }
            }
        });
    }

    /**
     * 请求班主任最新未读通知
     */
    public void loadTeacherNotify(int orderId) {
        IMHttpRequestUtils.requestTeacherNewNotify(context, orderId, new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String response = "requestTeacherNotify res error: " + e.getLocalizedMessage();
                // The toast is shown even when the view has detached; only the view update below
                // depends on it.
                ToastUtils.showShort(context, "请求班主任最新未读通知弹窗失败");
                if (getView() == null) return;
                // Null tells the view that no notice could be loaded.
                getView().showTeacherNotify(null);
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                String response = "requestTeacherNotify res: " + json.toString();
                Gson jsonParser = new Gson();
                // The whole JSON object is serialised back to text and mapped onto
                // TeacherNotifyEntity with Gson.
                TeacherNotifyEntity entity = jsonParser.fromJson(json.toString(), TeacherNotifyEntity.class);
                if (getView() == null) return;
                getView().showTeacherNotify(entity);
            }
        });
    }

    public void resumeConsult() {
        try {
            // If the view is not attached, the exception is only logged and sending stays enabled,
            // but the last consult is still resumed below.
            checkViewAttached();
            if (getView() != null) {
                getView().setSendEnabled(false);
            }
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
        // Resumes by the session id narrowed to int, the same id that is used as the order id for
        // outgoing messages.
        ConsultManager.getInstance().resumeLastConsult((int) session.getSessionId());
    }

    public boolean isConsultAvailable() {
        ConsultInfoModel model = ConsultManager.getInstance().getConsultInfoModel();
        if (model == null) {
            return false;
        }
        // The stored type is compared against enum ordinals, so only CONSULT_NORMAL and
        // CONSULT_OFFLINE_MESSAGE count as available, and reordering ConsultStatus would change
        // the result; a missing model counts as unavailable.
        return ((model.getType() == ConsultStatus.CONSULT_NORMAL.ordinal())
                || (model.getType() == ConsultStatus.CONSULT_OFFLINE_MESSAGE.ordinal()));
    }

    public void setConsultSession(ConsultSessionEntity session) {
        this.consultSession = session;
    }


    public void displayConsultFaq(ConsultFaqEntity faq) {
        if (getView() != null) {
            getView().showConsultFaq(faq);
        }
    }

    public void loadFaqList(final int orderId, String faqTypeId, int pageNo, int pageSize, final int loadMode) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.D1);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("orderId", orderId);
        builder.putValue("cardTypeId", faqTypeId);
        builder.putIntString("pageNo", pageNo);
        builder.putIntString("pageSize", pageSize);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JavaBeanCallback<FaqWrapper>() {
            @Override
            public void onResponse(FaqWrapper wrapper, int id) {
                // A null wrapper is ignored without telling the view, unlike loadConsultFaq, which
                // shows the empty state.
                if (wrapper == null) {
                    return;
                }
                wrapper.setOrderId(orderId);
                if (getView() != null) {
                    // loadMode is passed through unchanged for the view to interpret.
                    getView().showFaqWrapper(wrapper, loadMode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                e.printStackTrace();
            }
        });
    }

    public void sendImage(String text) {
        // Built as a user message with index 0 and no local path, after which the text replaces
        // the empty content. It is sent before it is added to the view.
        MessageEntity msg = buildConsultMessage(true, 0, "");
        msg.setContent(text);
        sendSingleChannelMessage(msg);
        try {
            checkViewAttached();
            if (getView() != null) {
                getView().addMessage(msg);
            }
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }
    }

    public void filterOversizedPhotos(List<GuessQuestionsEntity> questions) {
        if (getView() != null) {
            // Passes the list to the view unchanged; no filtering happens here.
            getView().showGuessQuestions(questions);
        }
    }

    public void loadLocalFaq(Context context, int orderId) {
        // Reads the FAQ last stored by loadConsultFaq for this order id and shows it through the
        // same path as a fresh reply.
        ConsultFaqEntity consultFaqEntity = IMDBHelper.getConsultFaqData(context, orderId);
        handleConsultFaq(consultFaqEntity);
    }

    public void handleConsultFaq(ConsultFaqEntity consultFaq) {
        displayConsultFaq(consultFaq);
        // The similar questions come from the same entity, so both parts of the FAQ area update
        // together.
        filterOversizedPhotos(consultFaq.getSimilarQuestions());

    }

    public void displayGuessQuestion(GuessQuestionsEntity question, boolean isHistory) {
        if (getView() != null) {
            getView().showGuessQuestion(question, isHistory);
        }
    }

    public void handleSendResult(MessageEntity message, boolean isSuccess) {
        // Without a context nothing is changed or resent.
        if (context == null) return;
        // The copy is taken before the message is changed, so the view can find the old entry and
        // swap in the updated one.
        MessageEntity tempModel = new MessageEntity(message);
        message.setMessageTime(TimeUtils.formatDateTimeMillis(System.currentTimeMillis()));
        // The status is reset to 2, or to 5 when isConsultAvailable is false, before the message
        // is resent.
        message.setSendStatus(2);
        if (!isConsultAvailable()) {
            message.setSendStatus(5);
        }

        try {
            checkViewAttached();
            if (getView() != null) {
                getView().replaceMessage(tempModel, message, isSuccess);
            }
            // The resend happens only if checkViewAttached passes. When the view is detached the
            // exception is logged and the message is not sent.
            sendSingleChannelMessage(message);
        } catch (BasePresenter.ViewNotAttachedException e) {
            e.printStackTrace();
        }

    }

    /**
     * isSingleChat becomes the isFromUser flag of each built message.
     */
    public void sendImages(List<PhotoInfo> imgs, boolean isSingleChat) {
        List<MessageEntity> imgMessageList = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            // The loop index i is passed in so each photo gets a distinct id, as worked out in
            // buildConsultMessage.
            MessageEntity msg = buildConsultMessage(isSingleChat, i, imgs.get(i).getPhotoPath());
            imgMessageList.add(msg);

            try {
                checkViewAttached();
                if (getView() != null) {
                    getView().addMessage(msg);
                }
            } catch (BasePresenter.ViewNotAttachedException e) {
                e.printStackTrace();
            }
        }
        // All messages are added to the view first and are sent only after the loop, through
        // sendImageMessages.
        String response = "send img imgMessageList " + imgMessageList.size();
        // send
        sendImageMessages(imgMessageList);
    }

    @NonNull
    private MessageEntity buildConsultMessage(boolean isFromUser, int i, String photoPath) {
        MessageEntity msg = new MessageEntity();
        long curTime = System.currentTimeMillis();
        String msgTime = TimeUtils.formatDateTimeMillis(curTime);
        // Subtracting the index keeps the ids of photos in one batch apart. If generateCode
        // returns N, photos 0, 1 and 2 get N, N-1 and N-2. The same value serves as both message
        // id and local id.
        int code = TimeUtils.generateCode(curTime) - i;
        msg.setMessageId(code);
        msg.setLocalId(code);
        msg.setFromImId(SimpleImManager.getInstance().getMyImId());
        msg.setToImId(sessionId);
        msg.setContent("");
        msg.setLocalPath(photoPath);
        msg.setMessageTime(msgTime);
        // Content type 2 and send status 2 are fixed here for every built message, including the
        // text message sent by sendImage.
        msg.setContentType(2);
        msg.setSendStatus(2);
        msg.setMessageType(ConsultType.TEACHER.ordinal());
        msg.setFromAppUserId(SimpleImManager.getInstance().getMyUserId());
        // isFromUser maps to source 1, otherwise to 0, and singleChatType below copies that same
        // value.
        if (isFromUser) {
            msg.setFromSource(1);
        } else {
            msg.setFromSource(0);
        }
        msg.setOrderId((int) session.getSessionId());
        msg.setFromName(AccountUtils.getNickName(context));
        msg.setFromPortrait(AccountUtils.getUserId(context));
        msg.setSingleChatType(msg.getFromSource());
        if (consultSession != null) {
            msg.setToName(consultSession.getOrderName());
        }

        return msg;
    }

    @Override
    public void sendImageMessages(List<MessageEntity> imgMessageList) {
        // Each message is sent separately, in list order, with its own callback.
        for (MessageEntity msgModel : imgMessageList) {
            sendSingleChannelMessage(msgModel);
        }
    }

    @Override
    public void setLastMsgCursor(int page, String lastMsgCursor) {
        // super is called first, then history is requested; this.page and pageSize are read only
        // after that call.
        super.setLastMsgCursor(page, lastMsgCursor);
        ConsultManager.getInstance().getHistoryMsg(ConsultType.TEACHER,
                (int) session.getSessionId(), page, lastMsgCursor, -1, "", this.page,
                pageSize, new SimpleImManager.RequestMessageCallback() {
                    @Override
                    public void onGetMessageFailed(int errorCode, String errorMsg) {
                        String response = "loadSingleChannelHistoryMsg response error: " + errorMsg;
                        // isLoading is cleared on both outcomes so another page can be requested;
                        // a failure hands the view null with false.
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(null, false);
                        }
                    }

                    @Override
                    public void onGetMessageSuccess(List<MessageEntity> messages) {
                        String response = "loadSingleChannelHistoryMsg response list: " + messages;
                        isLoading = false;
                        if (getView() != null) {
                            getView().addHistoryMessages(messages, true);
                        }
                    }
                });

    }

}
