/*
 * Builds and sends asynchronous POST requests for the IM features: session lists, chat and group
 * history pages, consultations, FAQ lookups, teacher notices, user reports and evaluations. Most
 * methods start from getCommonPostBuilder, which stamps the current user id, IM id and app version
 * taken from the SimpleImManager singleton. They then add fields specific to their endpoint and
 * enqueue the request with the caller's callback, so results arrive only through that callback.
 * Many methods return silently when context is null and use context for nothing else.
 * reqReportUser and requestTeacherInfoFromServer wrap the response in their own callback and turn
 * it into SimpleImManager callback calls.
 */
package com.app.message.im.common;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.CommonParams;
import com.app.core.utils.DensityUtils;
import com.app.message.im.manager.SimpleImManager;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * IM相关请求的参数封装
 */
public class IMHttpRequestUtils {

    private static final String TAG = "IMHttpRequestUtils";

    /**
     * 构造公共的请求body
     */
    public static final PostBuilder getCommonPostBuilder(String url) {
        // The identity values are read from SimpleImManager each time a request is built, so a
        // request made before login carries whatever ids the manager holds at that moment.
        // Prefixing with "" turns each id into a String for CommonParams.buildParams.
        return CommonParams.buildParams(url,
                "" + SimpleImManager.getInstance().getMyUserId(),
                "" + SimpleImManager.getInstance().getMyImId(),
                DensityUtils.getAppVersion());
    }

    /**
     * 查询用户是否为老师
     *
     * 请求人的用户id
     */
    public static void queryIsTeacherByUserId(int userId, JsonObjectCallback callback) {
        // This uses a bare RequestFactory post instead of getCommonPostBuilder, so the user id, IM
        // id and app version are not attached; the server receives only userId.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_lesson/queryIsTeacherByUserId");
        postBuilder.putIntString("userId", userId);
        // enqueue returns at once; the answer or error reaches the caller only through callback.
        postBuilder.build().enqueue(callback);
    }


    /**
     * 登录完成后，向服务器获取所有的pre-loginInfo
     */
    public static void reqAllPreLoginInfo(Context context, int login_type, JsonObjectCallback callback) {
        // A null context ends the call before any request is made, and the callback is never
        // invoked, so the caller sees neither success nor error.
        if (context == null)
            return;

        PostBuilder builder = getCommonPostBuilder(ApiUrls.PRE_LOGIN_INFO);
        // IMConstants defines LOGIN_TYPE_MANUAL (0) and LOGIN_TYPE_AUTO (1) for this value.
        builder.putIntString("login_type", login_type);
        builder.build().enqueue(callback);
    }

    /**
     * 获取对于的会话列表
     */
    public static void reqChatSession(final Context context, int sessionType, boolean isOldSession,
                                      int childOrderId, final JsonArrayCallback callback) {
        if (context == null)
            return;

        // isOldSession alone picks the endpoint; sessionType only changes the parameters below.
        PostBuilder builder = getCommonPostBuilder(isOldSession ? ApiUrls.OLD_CHAT_SESSION : ApiUrls.NEW_CHAT_SESSION);
        // Only SESSION_TYPE_GROUP (2) maps to isGroup 1; SESSION_TYPE_SINGLE (1) and any other
        // value map to 0.
        int isGroup = sessionType == IMConstants.SESSION_TYPE_GROUP ? 1 : 0;
        builder.putIntString("isGroup", isGroup);
        // childOrderId is sent as im_peer_id only for an old single-chat session; for new sessions
        // or group sessions it is ignored. For example, isOldSession true with type 1 and
        // childOrderId 77 sends isGroup 0 and im_peer_id 77.
        if (isOldSession && sessionType == IMConstants.SESSION_TYPE_SINGLE) {
            builder.putIntString("im_peer_id", childOrderId);
        }
        builder.build().enqueue(callback);
    }

    /**
     * 咨询中的会话列表
     * @param context Context
     * @param callback JsonArrayCallback
     */
    public static void reqConsultSession(Context context, JsonArrayCallback callback) {
        if (context == null)
            return;

        PostBuilder builder = getCommonPostBuilder(ApiUrls.CONSULT_SESSION);
        // The IM id is sent explicitly as imUserId in addition to the common parameters from
        // getCommonPostBuilder.
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.build().enqueue(callback);
    }

    /**
     * 获取群的历史消息
     *
     * @param context      context
     * @param group_id     groupId
     * @param pageSize     每页显示条数
     * @param orientation  方向
     * @param last_get_mid 起始记录的id
     * @param callback     JsonArrayCallback
     */
    public static void reqGroupHistoryMsg(final Context context, final long group_id, final int pageSize,
                                          int orientation, final long last_get_mid, final JsonArrayCallback callback) {
        // This endpoint is built from ServerConfig.getInfoUrl() plus a path rather than an ApiUrls
        // constant. Unlike reqGroupHistoryMsg0 there is no context check and no latest-message
        // branch: message_id is always sent, even when it is 0.
        PostBuilder builder = getCommonPostBuilder(ServerConfig.getInfoUrl() + "get_group_message_history_app");
        builder.putLong("group_id", group_id);
        builder.putLong("message_id", last_get_mid);
        builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("cnt", pageSize);
        // IMConstants defines PULL_HISTORY (1) and PULL_NEW (2) for this direction value.
        builder.putIntString("orient", orientation);
        builder.build().enqueue(callback);
    }

    /**
     * 获取群消息历史记录
     * @param context Context
     * @param groupId groupId
     * @param pageSize 每页显示条数
     * @param orient 方向
     * @param messageId 起始记录的id
     * @param callback JsonArrayCallback
     */
    public static void reqGroupHistoryMsg0(final Context context, final int groupId, final int pageSize,
                                           int orient, final long messageId, final JsonArrayCallback callback) {

        // A messageId of 0 means there is no anchor message, so the newest cnt messages are
        // requested from GROUP_LATEST_MSG and orient is not sent. For example, messageId 0 with
        // pageSize 50 asks for the latest 50 group messages. Any other id pages from that message
        // in direction orient through GROUP_HISTORY_MSG.
        if (messageId == 0) {
            PostBuilder builder = getCommonPostBuilder(ApiUrls.GROUP_LATEST_MSG);
            builder.putIntString("group_id", groupId);
            builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
            builder.putIntString("cnt", pageSize);
            builder.build().enqueue(callback);
        } else {
            PostBuilder builder = getCommonPostBuilder(ApiUrls.GROUP_HISTORY_MSG);
            builder.putIntString("group_id", groupId);
            builder.putLong("message_id", messageId);
            builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
            builder.putIntString("cnt", pageSize);
            builder.putIntString("orient", orient);
            builder.build().enqueue(callback);
        }
    }

    /**
     * 举报用户
     */
    public static void reqReportUser(Context context, int userId, String userNickname,
                                     int reportedUserId, String reportedUserNickname,
                                     int[] reason,
                                     final SimpleImManager.ReportUserCallback callback) {

        // An empty or null reason array fails at once with code -999, before any request is built;
        // a null callback is tolerated.
        if (reason == null || reason.length == 0) {
            if (callback != null)
                callback.onReportUserFailed(-999, "没有举报理由，无法举报!");
            return;
        }
        // Each reason code is appended followed by a semicolon, so [1, 3] becomes "1;3;".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < reason.length; ++i) {
            builder.append(reason[i]).append(";");
        }

        PostBuilder postBuilder = getCommonPostBuilder(ApiUrls.REPORT_USER);
        postBuilder.putValue("userNickname", userNickname);
        postBuilder.putIntString("reportedUserId", reportedUserId);
        postBuilder.putValue("reportedUserNickname", reportedUserNickname);
        // The trailing semicolon is cut off, giving "1;3". This relies on the check above: with at
        // least one reason the string is never empty, so length - 1 is never negative.
        postBuilder.putValue("reportedReason", builder.substring(0, builder.length() - 1));
        // The wrapper treats every network error as failure code -1 and every delivered response
        // as success, without reading the response body.
        postBuilder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null)
                    callback.onReportUserFailed(-1, "举报用户失败！");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null callback is allowed; the response is then dropped.
                if (callback == null)
                    return;
                callback.onReportUserSuccess();
            }
        });
    }

    /**
     * 获取两个人之间的历史记录
     *
     * @param context     context
     * @param peerId      对方id
     * @param pageSize    每页条数
     * @param orientation 方向
     * @param lastGetMid  历史记录起始id
     * @param callback    JsonArrayCallback
     */
    public static void reqSingleHistoryMsg(final Context context, final long peerId,
                                           final int pageSize, int orientation, final long lastGetMid,
                                           final JsonArrayCallback callback) {
        // The same split as in reqGroupHistoryMsg0: a lastGetMid of 0 fetches the newest cnt
        // single-chat messages with no direction, and any other id pages from that message in
        // direction orientation.
        if (lastGetMid == 0) {
            PostBuilder builder = getCommonPostBuilder(ApiUrls.SINGLE_LATEST_MSG);
            builder.putLong("im_peer_id", peerId);
            builder.putIntString("cnt", pageSize);
            builder.build().enqueue(callback);
        } else {
            PostBuilder builder = getCommonPostBuilder(ApiUrls.SINGLE_HISTORY_MSG);
            builder.putLong("im_peer_id", peerId);
            builder.putLong("message_id", lastGetMid);
            builder.putIntString("cnt", pageSize);
            builder.putIntString("orient", orientation);
            builder.build().enqueue(callback);
        }
    }

    /**
     * 获取咨询的历史消息
     * @param context Context
     * @param service 服务类型
     * @param orderDetailId id
     * @param messageId id
     * @param num 请求消息的条数
     * @param callback json数组
     */
    public static void requestConsultHistoryMsg(Context context, int service, long orderDetailId,
                                                long messageId, int num, JsonArrayCallback callback) {
        if (context == null)
            return;

        // The history is keyed by orderDetailId and starts at messageId;
        // requestSkynetConsultHistoryMsg uses the same endpoint keyed by chanceId instead.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.CONSULT_HISTORY_MSG);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putLong("orderDetailId", orderDetailId);
        builder.putLong("messageId", messageId);
        builder.putIntString("messageSize", num);
        builder.putIntString("service", service);
        builder.build().enqueue(callback);
    }

    /**
     * 初始化聊天室接口
     * @param context context
     * @param orderDetailId 子订单id
     * @param familyId 机构id
     * @param robotId 机器人的id
     * @param callback json数组
     */
    public static void requestCreateConsult(Context context, int orderDetailId,
                                            String familyName, int familyId,int mode, int service, int robotConsultId,
                                            int robotId, JsonArrayCallback callback) {
        if (context == null)
            return;

        // IMConstants defines MODE_CONSULT_NORMAL (0) and MODE_CONSULT_RESUME (1) for the mode
        // value.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.CREATE_CONSULT);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("orderDetailId", orderDetailId);
        builder.putIntString("mode", mode);
        builder.putIntString("service", service);
        builder.putValue("familyName", familyName);
        builder.putIntString("familyId", familyId);
        builder.putIntString("robotConsultId", robotConsultId);
        builder.putIntString("isNewVersion", 1);  //新版本标识
        // The robotId argument is sent under the key robotImId.
        builder.putIntString("robotImId", robotId);
        builder.build().enqueue(callback);
    }

    /**
     * 请求faqId对应的回答
     * @param context context
     * @param faqId 问题id
     * @param callback 回调
     */
    public static void requestFaqQuestionAnswer(Context context,int faqId, JsonObjectCallback callback) {
        if (context == null)
            return;
        // The answer for one FAQ entry is looked up by faqId together with the current IM id.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.FAQ_QUESTION_ANSWER);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("faqId",faqId);
        builder.build().enqueue(callback);
    }

    /**
     * 请求 机器人问题列表
     * @param context context
     * @param familyId 机构id
     * @param faqTypeId 问题的类型id
     * @param callback json数组
     */
    public static void requestFaqQuestions(Context context, int familyId,int faqTypeId,int faqId,int pageSize,
                                           JsonArrayCallback callback) {
        if (context == null)
            return;

        // familyId, faqTypeId, faqId and pageSize are all sent as strings through putIntString.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.FAQ_QUESTIONS);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("familyId", familyId);
        builder.putIntString("faqTypeId",faqTypeId);
        builder.putIntString("faqId",faqId);
        builder.putIntString("pageSize",pageSize);
        builder.build().enqueue(callback);
    }

    /**
     * 请求faq的问题类型
     * @param context context
     * @param familyId familyId
     * @param familyName familyName
     * @param callback json数组
     */
    public static void requestFaqTypes(Context context, int familyId,String familyName,
                                       JsonArrayCallback callback) {
        if (context == null)
            return;
        // The institution is identified both by familyId and by the free-text familyName.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.FAQ_TYPES);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("familyId", familyId);
        builder.putValue("familyName",familyName);
        builder.build().enqueue(callback);
    }

    /**
     * 请求群操作消息
     */
    public static void requestGroupOperateMessage(Context context, JsonArrayCallback callback) {
        // There is no context check here, and the URL is built from ServerConfig.getInfoUrl()
        // rather than from ApiUrls; only the common fields and member_id are sent.
        PostBuilder builder = getCommonPostBuilder(ServerConfig.getInfoUrl() + "get_operate_messages");
        builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
        builder.build().enqueue(callback);
    }

    /**
     *  请求子订单的信息
     */
    public static void requestOrderDetail(int orderDetailId, JsonObjectCallback callback) {
        // There is no context check; the request is sent whenever this method is called.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.ORDER_DETAIL);
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putIntString("orderDetailId", orderDetailId);
        builder.build().enqueue(callback);
    }

    /**
     * 请求咨询的历史消息
     *
     * @param context   context
     * @param num       请求消息的条数
     * @param messageId 起始消息id
     * @param chanceId  session的id
     * @param service   服务类型
     * @param callback  json数组
     */
    public static void requestSkynetConsultHistoryMsg(Context context, int service, long chanceId,
                                                      long messageId, int num, JsonArrayCallback callback) {
        if (context == null)
            return;

        // This shares the CONSULT_HISTORY_MSG endpoint with requestConsultHistoryMsg, but it
        // identifies the session by chanceId and also sends userId explicitly.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.CONSULT_HISTORY_MSG);
        builder.putIntString("userId", SimpleImManager.getInstance().getMyUserId());
        builder.putIntString("imUserId", SimpleImManager.getInstance().getMyImId());
        builder.putLong("chanceId", chanceId);
        builder.putIntString("service", service);
        builder.putLong("messageId", messageId);
        builder.putIntString("messageSize", num);
        builder.build().enqueue(callback);
    }

    /**
     * 向服务器获取老师userId
     *
     * @param imId     imId
     * @param callback RequestTeacherInfoCallback
     */
    public static void requestTeacherInfoFromServer(String imId, final SimpleImManager.RequestTeacherInfoCallback callback) {
        // This is a bare post without the common identity fields; the IM id is sent as the string
        // it was given.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.TEACHER_INFO);
        builder.putValue("imId", imId);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    // The exception's localized message is passed on when it is present and
                    // non-empty; otherwise a fixed message is used. In both cases the request id
                    // is passed where the failure code goes.
                    if (e != null && !TextUtils.isEmpty(e.getLocalizedMessage())) {
                        callback.onGetTeacherInfoFailed(id, e.getLocalizedMessage());
                    } else {
                        callback.onGetTeacherInfoFailed(id, "从服务器请求用户信息失败！");
                    }
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (callback == null)
                    return;

                // optString returns an empty string when userId is absent, so success can be
                // reported with an empty id.
                if (response != null) {
                    callback.onGetTeacherInfoSuccess(response.optString("userId"));
                } else {
                    callback.onGetTeacherInfoFailed(id, "获取老师相关信息失败，请重试！");
                }
            }
        });
    }

    /**
     * 请求老师的新通知
     * @param context context
     * @param childOrderId 子订单id
     * @param callback 回调
     */
    public static void requestTeacherNewNotify(Context context,int childOrderId, JsonObjectCallback callback) {
        if (context == null)
            return;
        // The teacher's new notices are requested for one child order, identified by childOrderId.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.TEACHER_NEW_NOTIFY);
        builder.putIntString("imUserId",SimpleImManager.getInstance().getMyImId());
        builder.putIntString("childOrderId",childOrderId);
        builder.build().enqueue(callback);
    }

    /**
     * 请求老师的通知消息
     * @param context context
     * @param groupId 群id
     * @param callback 回调
     */
    public static void requestTeacherNotifyDetail(Context context,int groupId, JsonObjectCallback callback) {
        if (context == null)
            return;
        // The notice detail is looked up by groupId together with the current IM id.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.TEACHER_NOTIFY_DETAIL);
        builder.putIntString("imUserId",SimpleImManager.getInstance().getMyImId());
        builder.putIntString("groupId",groupId);
        builder.build().enqueue(callback);
    }

    /**
     * 请求老师的通知列表
     * @param context context
     * @param pageNo pageNo
     * @param pageSize pageSize
     * @param callback request callback
     */
    public static void requestTeacherNotifyList(Context context,int childOrderId,int pageNo,int pageSize,
                                                JsonObjectCallback callback) {
        if (context == null)
            return;
        // Paging is driven by the caller's pageNo and pageSize; no defaults are applied here.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.TEACHER_NOTIFY_LIST);
        builder.putIntString("imUserId",SimpleImManager.getInstance().getMyImId());
        builder.putIntString("childOrderId", childOrderId);
        builder.putIntString("pageSize",pageSize);
        builder.putIntString("pageNo",pageNo);
        builder.build().enqueue(callback);
    }

    /**
     * 请求老师用户未读的通知列表
     * @param context context
     * @param callback callback
     */
    public static void requestTeacherUnreadNotifyCount(Context context, JsonArrayCallback callback) {
        if (context == null)
            return;
        // Only the common fields are sent, so the server can identify the teacher only through the
        // ids stamped by getCommonPostBuilder.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.TEACHER_UNREAD_NOTIFY_COUNT);
        builder.build().enqueue(callback);
    }


    /**
     * 提交老师评价
     * @param context Context
     * @param teacherImUserId 老师的imUserId
     * @param teacherUserId 老师的userId
     * @param orderDetailId 子订单id
     * @param consultId 聊天室的id
     * @param secProjName 学科名称
     * @param familyId 机构id
     * @param appraiseContent 评价内容
     * @param opinion 咨询意向
     * @param evaluate 评价
     * @param clientIdentity 评价用户身份
     * @param callback 回调
     */
    public static void submitMyEvaluation(Context context, int teacherImUserId, int teacherUserId,int orderDetailId,
                                          int consultId,String secProjName,  String familyId,
                                          String appraiseContent,String opinion,int evaluate,int clientIdentity,
                                          JsonObjectCallback callback) {
        if (context == null)
            return;
        // In this request familyId is a String sent with putValue, while other methods send it as
        // an int. The appraisal text is sent under the key college and the client identity under
        // client_identity.
        PostBuilder builder = getCommonPostBuilder(ApiUrls.SUBMIT_EVALUATION);
        builder.putIntString("imUserId",SimpleImManager.getInstance().getMyImId());
        builder.putIntString("teacherImUserId",teacherImUserId);
        builder.putIntString("teacherUserId",teacherUserId);
        builder.putValue("secProjName",secProjName);
        builder.putIntString("consultId",consultId);
        builder.putIntString("orderDetailId",orderDetailId);
        builder.putValue("familyId",familyId);
        builder.putValue("college",appraiseContent);
        builder.putValue("opinion",opinion);
        builder.putIntString("evaluate",evaluate);
        builder.putIntString("client_identity",clientIdentity);
        builder.build().enqueue(callback);
    }
}
