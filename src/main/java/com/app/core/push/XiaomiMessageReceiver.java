/*
 * Receives the Xiaomi push SDK's callbacks and hands their content on to the app's modules.
 * Successful command results are kept in fields, and a successful registration result also goes to
 * registerRegId, which reports the reg id to the server. An arriving notification goes to the
 * message module's push service and is logged as received; a clicked one goes either to that
 * service's IM handler or, in turn, to the message, user-center, course and exam push services,
 * and is then logged as clicked. Each service is looked up by its ARouter path on every call.
 */
package com.app.core.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.router.messageservice.mipushservice.CoursePushService;
import com.app.router.messageservice.mipushservice.ExamPushService;
import com.app.router.messageservice.mipushservice.MessagePushService;
import com.app.router.messageservice.mipushservice.UserCenterPushService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * Static, so the last successful registration id outlives any one receiver instance, unlike
     * the instance fields.
     */
    public static String mRegId;
    private String mCommand;
    private String mReason;
    private String mReplyMsg;
    private String mSystemMsg;
    private long mResultCode = -1;

    private void actionPushArrayStatis(Context context, String jsonStr) {
        // Logs the arrival under the key extractActionKey builds from the payload, which is ""
        // when it can't build one.
        UserActionLog.recordAction(context, "receive_notification", "notification_page", extractActionKey(jsonStr));
    }

    private void actionPushClickStatis(Context context, String jsonStr) {
        // Logs the click under the same payload key as the arrival log, so the two events share
        // that key.
        UserActionLog.recordAction(context, "click_notification", "refer_page", extractActionKey(jsonStr));
    }

    /**
     * Builds "strategyId|capacityId|messageId" from the payload, e.g. 5, 7 and 9 give "5|7|9". It
     * returns "" for empty input, JSON that fails to parse, or when strategyId, capacityId or
     * messageId is absent.
     */
    private String extractActionKey(String jsonStr) {
        String key = "";
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JsonObject jsonObject = new JsonParser().parse(jsonStr).getAsJsonObject();
                if (jsonObject.has("strategyId") && jsonObject.has("capacityId") && jsonObject.has("messageId")) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(jsonObject.get("strategyId").getAsString())
                            .append("|")
                            .append(jsonObject.get("capacityId").getAsString())
                            .append("|")
                            .append(jsonObject.get("messageId").getAsString());
                    key = buffer.toString();
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    private void registerRegId(final Context context, final String regId) {
        // Uploads only when the id differs from the stored one and the account's user id is not 0;
        // the id is stored only after a successful response, so a failed upload is tried again at
        // the next registration.
        if (regId == null) return;
        int userId = AccountUtils.getUserIdInt(context);
        String osModel = Build.DEVICE;
        final String oldRegId = AccountUtils.getXiaomiPushRegId(context);
        if (regId != null && !regId.equals(oldRegId) && userId != 0) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.pushRegIdUrl);
            builder.markUnsafe();
            builder.putIntString("userId", userId);
            builder.putValue("regId", regId);
            builder.putValue("oldRegId", oldRegId);
            builder.addDeviceInfo(context);
            builder.putValue("type", "android");
            builder.putValue("osModel", osModel);
            builder.build().enqueue(new RsDespCallback() {
                @Override
                public void onResponse(String response, int i) {
                    AccountUtils.setXiaomiPushRegId(context, regId);
                }

                @Override
                public void onError(Call call, Exception e, int i) {

                }
            });
        }
    }

    /**
     * 改方法回调是小米客户端命令处理结果
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments give null, e.g. a result with no arguments leaves both cmdArg1 and
        // cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // 注册命令
        if ("register".equals(command)) {
            // Only result code 0 updates a field; failed results and commands not listed here
            // change nothing.
            if (message.getResultCode() == 0L) {
                // The id is kept here but not uploaded; uploading happens only in
                // onReceiveRegisterResult.
                mRegId = cmdArg1;
            }
        }
        // 设置别名命令
        else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        }
        // 取消设置别名命令
        else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The unset result records its argument too, so mAlias then holds the alias just
                // removed.
                mAlias = cmdArg1;
            }
        }
        // 订阅命令
        else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        }
        // 取消订阅
        else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        }
        //设置接受消息时段
        else if ("accept-time".equals(command)) {
            // Both arguments are kept, as the start and end of the accepted time window.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();

        // Only the first non-empty of topic, alias and user account is recorded; the other two
        // keep their earlier values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Map<String, String> stringStringMap = message.getExtra();
        String messageType = stringStringMap.get("message_type");
        String logStr = "xiaomi onNotificationMessageArrived,  messageType: " + messageType + " message: " + message;
        //第三方推送消息传递
        String jsonStr = stringStringMap.get("jsonStr");
        // For SYSTEM_NOTICE the message content is used as the title instead of the message title.
        String title = TextUtils.equals("SYSTEM_NOTICE", messageType) ? message.getContent() : message.getTitle();

        // The message module's service is fetched by its path on each arrival and gets the type,
        // the title and the raw jsonStr payload.
        MessagePushService pushService = (MessagePushService) ARouter.getInstance().build("/message/MessagePushServiceImpl").navigation();
        pushService.onPushMessageArrived(messageType, title, jsonStr);

        String messageSource = (String) stringStringMap.get("messageSource");
        // IM messages are not logged as received; every other source is, including a missing one.
        if(!"IM".equals(messageSource)){
            actionPushArrayStatis(context, jsonStr);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // The click is recorded under the notify id and reported as an app activation before the
        // message itself is examined.
        UserActionLog.recordAction(context, "clickpush", "messagepage", message.getNotifyId());
        String logStr = "message = " + message;

        SlogStatisticUtil.INSTANCE.report(context, "app_push_active");

        if (message == null) {
            return;
        }
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Map<String, String> extra = message.getExtra();
        // With no extras there is nothing to route by, so the launch page opens instead.
        if (extra == null) {
            UserCenterPushService pushService = (UserCenterPushService) ARouter.getInstance().build("/app/UserCenterPushServiceImpl").navigation();
            pushService.openLaunchPage();
            return;
        }
        String extraLogStr = "xiaomi onNotificationMessageClicked,  extra: " + extra;

        String source = (String) extra.get("messageSource");
        // IM pushes hand the whole extra map to the message service; other pushes pass on only
        // message_type and jsonStr.
        if ("IM".equals(source)) {
            MessagePushService pushService = (MessagePushService) ARouter.getInstance().build("/message/MessagePushServiceImpl").navigation();
            pushService.imPushNotifyMessage(extra);
        } else {
            String userId = extra.get("userId");
            String messageType = extra.get("message_type");
            String jsonStr = extra.get("jsonStr");
            MessagePushService messagePushService = (MessagePushService) ARouter.getInstance().build("/message/MessagePushServiceImpl").navigation();
            // The same type and payload go to the message, user-center, course and exam services
            // in this order, each fetched by its path; the click is logged last.
            messagePushService.normalPushMessage(messageType, jsonStr);

            UserCenterPushService userCenterPushService = (UserCenterPushService) ARouter.getInstance().build("/app/UserCenterPushServiceImpl").navigation();
            userCenterPushService.handlePushMessage(messageType, jsonStr);

            CoursePushService coursePushService = (CoursePushService) ARouter.getInstance().build("/course/CoursePushServiceImpl").navigation();
            coursePushService.handlePush(messageType, jsonStr);

            ExamPushService examPushService = (ExamPushService) ARouter.getInstance().build("/course/ExamPushServiceImpl").navigation();
            examPushService.handleExamPush(messageType, jsonStr);
            actionPushClickStatis(context, jsonStr);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        // Defers entirely to the SDK's default handling.
        super.onReceiveMessage(context, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages are only recorded in fields; nothing is shown, forwarded or
        // logged.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    /**
     * 该方法为向小米注册成功之后的回调，用来拿到regId并上报后台
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a successful register result reaches registerRegId, which then decides whether an
        // upload is needed.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                registerRegId(context, mRegId);
            }
        }
    }
}
