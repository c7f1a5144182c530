/*
 * Handles push messages for the message module. onPushMessageArrived maps a topic to a numeric
 * category and hands the payload to DataSync. imPushNotifyMessage, which works from a parameter
 * map, and normalPushMessage, which works from a JSON payload, each choose a screen to open. IM
 * pushes look up the chat or consult session in the local database and open the home page when
 * none is found. The context saved by init is shared by all these paths, so init must run before
 * any push is handled.
 */
package com.app.message.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.push.PushHandler;
import com.app.core.push.PushNavigator;
import com.app.core.service.ClearReadNotifyService;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DataSync;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.router.messageservice.mipushservice.MessagePushService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/message/MessagePushServiceImpl")
public class MessagePushServiceImpl implements MessagePushService {
    /**
     * Set by init and null until then; every sync, lookup and navigation below uses it.
     */
    private Context context;

    /**
     * Parses a "key=value;key=value" string into a map. An entry with no '=' maps to an empty
     * string, a repeated key keeps its last value, and text after a second '=' in one entry is
     * dropped. For example, "pagePath=a;originalId=b=c" gives pagePath=a and originalId=b.
     */
    private static Map<String, String> parseParams(String params) {
        Map<String, String> paramMap = new HashMap<>();
        if (TextUtils.isEmpty(params)) {
            return paramMap;
        }
        String[] spit = params.split(";");
        if (CollectionUtils.isEmpty(spit)) {
            return paramMap;
        }
        String[] keyValue;
        for (String entry : spit) {
            keyValue = entry.split("=");
            if (CollectionUtils.isEmpty(keyValue)) {
                continue;
            }
            paramMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return paramMap;
    }

    /**
     * Calls RouteNavigator.openWechatApp only when both pagePath and originalId are present and
     * non-empty; otherwise it does nothing. Any exception is printed and swallowed.
     */
    public static void handleWechatPage(String url) {
        try {
            Map<String, String> paramMap = parseParams(url);
            String pagePath = paramMap.get("pagePath");
            String originalId = paramMap.get("originalId");
            if (!TextUtils.isEmpty(pagePath) && !TextUtils.isEmpty(originalId)) {
                RouteNavigator.openWechatApp(originalId, pagePath);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPushMessageArrived(String topic, String msg, String topbar_type) {
        String msgLog = "onPushMessageArrived,  messageType: " + topic + " message: " + msg;
        // A null or empty topic is ignored.
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // Each topic maps to a fixed DataSync category: MY_PRAISE 4, MY_REPLY 5, TEACHER_MESSAGE
        // 6. SYSTEM_NOTICE uses its serviceType when that is 1, 2 or 3. Other topics and other
        // service types are not synced.
        if (topic.equals("MY_PRAISE")) {//赞我的
            DataSync.syncMessage(context, 4, msg);
        } else if (topic.equals("SYSTEM_NOTICE")) {//通知
            // topbar_type is read as JSON; if it fails to parse, the type is -1 and nothing is
            // synced.
            int type = getServiceType(topbar_type);
            if (type == 1 || type == 2 || type == 3) {
                DataSync.syncMessage(context, type, msg);
            }
        } else if (topic.equals("MY_REPLY")) {  //我的回复
            DataSync.syncMessage(context, 5, msg);
        } else if (topic.equals("TEACHER_MESSAGE")) {  //老师系统消息
            DataSync.syncMessage(context, 6, msg);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    private int getServiceType(String arg) {
        JSONObject jsonObject;
        // -1 marks a payload that is not valid JSON. optInt gives 0 when serviceType is missing or
        // not numeric, which is also outside 1 to 3.
        int type = -1;
        try {
            jsonObject = new JSONObject(arg);
            type = jsonObject.optInt("serviceType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void imPushNotifyMessage(Map<String, String> params) {
        // A null or empty map is ignored.
        if (CollectionUtils.isEmpty(params))
            return;
        String topic = params.get("message_type");
        // The checks run in a fixed order: group notify type, then single notify type, then the
        // message_type topic. The first match wins, and anything else opens the home page.
        if (!TextUtils.isEmpty(params.get("groupNotifyType"))) {
            //班级群聊
            int messageType = Integer.parseInt(params.get("groupNotifyType"));
            // A missing groupId leaves the id at 0, and the lookup still runs with it.
            int message = 0;
            if (!TextUtils.isEmpty(params.get("groupId"))) {
                // Non-numeric text makes parseInt throw NumberFormatException out of this method.
                message = Integer.parseInt(params.get("groupId"));
            }
            String msgLog = "imPushNotifyMessage,  messageType: " + messageType + " message: " + message;
            // The notify type is recorded as the value of the clickpush action.
            UserActionLog.recordAction(context, "clickpush", "messagepage", messageType);
            // Group and single pushes share the same lookup by session id.
            openSessionById(message);
        } else if (params.containsKey("singleNotifyType")) {
            //私聊消息
            int messageType = Integer.valueOf(params.get("singleNotifyType"));
            int message = 0;
            if (!TextUtils.isEmpty(params.get("singleId"))) {
                message = Integer.valueOf(params.get("singleId"));
            }
            String msgLog = "imPushNotifyMessage,  single messageType: " + messageType + "message: " + message;
            UserActionLog.recordAction(context, "clickpush", "messagepage", messageType);
            openSessionById(message);
        } else if ("IM_SINGLE_CHANNEL".equals(topic)) {
            //老师私聊
            int order_id = 0;
            // Each consult topic reads its id from its own key (order_id, order_id2 or chance_id)
            // and opens the consult session of the matching type; a missing id stays 0.
            String singleOrderId = params.get("order_id");
            if (!TextUtils.isEmpty(singleOrderId)) {
                order_id = Integer.parseInt(singleOrderId);
            }
            openConsultSession(order_id, ConsultType.TEACHER);
        } else if ("IM_COMPLAIN_REFOUND".equals(topic)) {
            int order_id2 = 0;
            String refundId = params.get("order_id2");
            if (!TextUtils.isEmpty(refundId)) {
                order_id2 = Integer.parseInt(refundId);
            }
            openConsultSession(order_id2, ConsultType.REFUND);
        } else if ("IM_SKYNET_CHAT".equals(topic)) {
            int chanceId = 0;
            String chanceIdStr = params.get("chance_id");
            if (!TextUtils.isEmpty(chanceIdStr)) {
                chanceId = Integer.parseInt(chanceIdStr);
            }
            openConsultSession(chanceId, ConsultType.SKYNET_CONSULT);
        } else {
            //其他
            openHomePage();
        }
    }

    /**
     * Opens the chat when the local database has a session with this id, and the home page
     * otherwise.
     */
    private void openSessionById(int sessionId) {
        SessionEntity session = IMDBHelper.getSessionFromDB(context, sessionId);
        if (session == null) {
            openHomePage();
            return;
        } else {
            RouteNavigator.openChatActivity(session, 1);
        }
    }

    private void openHomePage() {
        // Opens home with WhetherPush set to true and NEW_TASK|CLEAR_TOP. Android needs NEW_TASK
        // to start an activity from a non-activity context, and CLEAR_TOP removes activities above
        // an existing home.
        ARouter.getInstance()
                .build("/app/homeactivity")
                .withBoolean("WhetherPush", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    private void openConsultSession(int orderId, ConsultType consultType) {
        // Consult sessions are keyed by the type's ordinal and the order id.
        ConsultSessionEntity session = ConsultDBHelper.getConsultSession(context, consultType.ordinal(), orderId);
        if (session == null) {
            openHomePage();
        } else {
            // Builds a SessionEntity from the consult row so the ordinary chat screen can open it.
            // The order id becomes the session id and the type ordinal the session type, e.g.
            // refund order 77 opens session 77 with type REFUND.ordinal().
            SessionEntity sessionEntity = new SessionEntity();
            sessionEntity.setSessionId((long) session.getOrderId());
            sessionEntity.setSessionType(consultType.ordinal());
            sessionEntity.setMessageId(session.getMessageId());
            sessionEntity.setUnreadCount(session.getUnreadMsgCnt());
            RouteNavigator.openChatActivity(sessionEntity, 1);
        }
    }

    @Override
    public void normalPushMessage(String topic, String msg) {
        String msgLog = "normalPushMessage,  messageType: " + topic + " message: " + msg;
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        // Topics that match no branch open nothing.
        if (topic.equals("MY_PRAISE")) { //我的赞
            ARouter.getInstance()
                    .build("/message/LikeMeActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        } else if (topic.equals("SYSTEM_NOTICE")) {  //通知
            try {
                JSONObject jsonObj = new JSONObject(msg);
                // skipType defaults to -1, so a payload without it ends on the home page.
                // serviceType is read, but both of its branches open home.
                int skipType = jsonObj.optInt("skipType", -1);
                int serviceType = jsonObj.optInt("serviceType");
                if (skipType > -1) {
                    //处理针对skipType 的跳转
                    String linkUrl = jsonObj.optString("linkUrl");
                    int groupId = jsonObj.optInt("groupId");
                    // Types 1, 2, 3, 5 and 6 first start ClearReadNotifyService with groupId and
                    // messageId, each 0 when absent; types 0 and 4 skip that step.
                    if (skipType == 1 || skipType == 2 || skipType == 3 || skipType == 5 || skipType == 6) {
                        ClearReadNotifyService.start(context, groupId, jsonObj.optInt("messageId"));
                    }
                    // Routing: 1 and 2 go through PushNavigator with the user id; 0, 3 and 4 open
                    // the web page; 5 goes to handleWechatPage with linkUrl; any other value, 6
                    // included, goes to PushHandler.
                    if (skipType == 1 || skipType == 2) {
                        PushNavigator.navigateByUrl(context, linkUrl, AccountUtils.getUserIdInt(context));
                    } else if (skipType == 0 || skipType == 3 || skipType == 4) {
                        // The link is passed through DensityUtils.buildUrl first. For type 4 the
                        // messageId is then added as a query parameter, e.g. ...?messageId=12.
                        String realUrl = DensityUtils.buildUrl(context, linkUrl);
                        if (skipType == 4) {
                            Uri uri = Uri.parse(realUrl)
                                    .buildUpon()
                                    .appendQueryParameter("messageId", jsonObj.optString("messageId"))
                                    .build();
                            realUrl = uri.toString();
                        }
                        ARouter.getInstance()
                                .build("/app/SunlandWebActivity")
                                .withString("url", realUrl)
                                .withBoolean("dontAppend", true)
                                .withBoolean("isShowShareBtn", true)
                                .withString("title", "星河课堂")
                                .navigation();
                    } else if (skipType == 5) {
                        handleWechatPage(linkUrl);
                    } else {
                        PushHandler.Companion.handlePush(skipType, linkUrl, context, "messagepage");
                    }
                } else if (serviceType == 1 || serviceType == 2 || serviceType == 3) {
                    openHomePage();
                } else {
                    openHomePage();
                }
            } catch (JSONException e) {
                // Invalid JSON is printed and nothing opens.
                e.printStackTrace();
            }
        } else if (topic.equals("MY_REPLY")) {
            try {
                JSONObject jsonObj = new JSONObject(msg);
                //skipType 为 2 时跳转到问题详情页面，否则跳转到通知中心
                int skipType = jsonObj.optInt("skipType");
                if (skipType == 2) {
                    // A missing questionId gives 0.
                    int questionId = jsonObj.optInt("questionId");
                    ARouter.getInstance()
                            .build("/bbs/questiondetailact")
                            .withInt("questionId", questionId)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/message/NotifyHomeActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (topic.equals("TEACHER_MESSAGE")) {  //老师消息
            // Only a logged-in user with a non-empty linkUrl gets the inform detail page, with
            // messageId appended. A logged-out user, an empty link or invalid JSON all end on the
            // home page.
            if (AccountUtils.isLoggedIn(context)) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String previewLinkUrl = jsonObject.optString("linkUrl");
                    if (!TextUtils.isEmpty(previewLinkUrl)) {
                        Uri uri = Uri.parse(previewLinkUrl)
                                .buildUpon()
                                .appendQueryParameter("messageId", jsonObject.optString("messageId"))
                                .build();
                        // Returning here skips the home-page fallback below.
                        RouteNavigator.openInformDetail(uri.toString(), AccountUtils.getUserId(context), true);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            openHomePage();
        } else if (topic.equals("COMMON_NOTICE")) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // Any skipType of 0 or more goes straight to PushHandler with linkUrl. A missing
                // skipType opens home through RouteNavigator, and invalid JSON opens nothing.
                int skipType = jsonObject.optInt("skipType", -1);
                if (skipType > -1) {
                    String linkUrl = jsonObject.optString("linkUrl");
                    PushHandler.Companion.handlePush(skipType, linkUrl, context, "messagepage");
                } else {
                    RouteNavigator.openHome();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
