/*
 * Sends consult chat messages over the socket and turns incoming ones into models that are acked
 * and passed to registered listeners. sendConsultMessage checks the model (its id through
 * ConsultContext's checker, plus non-empty text and bytes) and the connection. It then builds a
 * ChatMessage6 and sends it with a TimedRequest whose callbacks update the model's status and
 * report to a SendListener. onReceiveMessage maps a ChatMessage6 into a ConsultMessageModel with
 * status 3, calls sendAck, then notifyListeners. The one shared instance owns the weakly held
 * listener list.
 */
package app.im.manager;

import android.text.TextUtils;

import app.im.callback.ConsultMessageListener;
import app.im.callback.TimedRequest;
import im.core.ConsultContext;
import im.model.ConsultMessageModel;
import app.group.proto.ChatMessage6;
import app.group.proto.ConsultMessage;
import app.group.proto.ResponseCode;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConsultMessageManager extends app.im.manager.ManagerBase {
    private Logger logger = Logger.getLogger(ConsultMessageManager.class);
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it, so every caller shares one listener list.
     */
    private static final ConsultMessageManager INSTANCE = new ConsultMessageManager();

    private ConsultMessageManager() {
    }

    public static ConsultMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every failure path sets the model's status to 2 before onSendFailed runs, and onSendSuccess
     * runs only after status 3 and the server's id and create time are copied in. Error codes are
     * -1 (empty content or unknown failure), -2 (invalid id), -3 (timeout), -4 (disconnected), or
     * the ack's own result.
     */
    public interface SendListener {
        void onSendSuccess(ConsultMessageModel model);
        void onSendFailed(ConsultMessageModel model, int errorCode, String message);
    }

    /**
     * Listeners are held weakly, so registering does not keep one alive; a caller must hold its
     * own strong reference or it may be collected and then skipped. The list object is also the
     * lock used while iterating.
     */
    private final List<WeakReference<ConsultMessageListener>>
            listeners = new ArrayList<WeakReference<ConsultMessageListener>>();

    public void addConsultMessageListener(ConsultMessageListener listener) {
        ListUtils.add(listeners, listener);
    }

    /**
     * Cleared references are skipped here but stay in the list. The IMConsultManager notifiers
     * remove them instead.
     */
    public void notifyListeners(ConsultMessageModel model) {
        // Returns before taking the lock when nothing is registered.
        if (CollectionUtils.isEmpty(listeners)) {
            return;
        }
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                WeakReference<ConsultMessageListener> ref = listeners.get(i);
                // A null slot and a cleared referent are treated alike: no call is made for
                // either.
                ConsultMessageListener listener = ref != null ? ref.get() : null;
                if (listener != null) {
                    listener.onReceiveConsultMsg(model);
                }
            }
        }
    }

    // 发送咨询消息
    public void sendConsultMessage(ConsultMessageModel consultMessageModel, final SendListener listener) {
        // A null model returns without calling the listener at all.
        if (consultMessageModel == null) {
            return;
        }

        // first check msg id is valid
        ConsultContext consultContext = ConsultContext.getInstance();

        // The id is checked against ConsultContext's checker before anything is built; a rejected
        // id fails with code -2.
        if (!consultContext.getMessageIdChecker().isValid(consultMessageModel.getMsgId())) {
            logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg invalid msg id");

            // In these pre-send checks the status is only changed to 2 when a listener exists to
            // be told.
            if (listener != null) {
                consultMessageModel.setStatus(2);
                listener.onSendFailed(consultMessageModel, -2, "Invalid message Id");
            }
            return;
        }

        // check msg content
        if (TextUtils.isEmpty(consultMessageModel.getContent()) ||
                consultMessageModel.getContentBytes() == null) {
            // Reached when the text is null or empty or the byte form is null; both are required
            // because the text gates the send while the bytes become the packet payload.
            logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg content is empty");

            if (listener != null) {
                consultMessageModel.setStatus(2);
                listener.onSendFailed(consultMessageModel, -1, "Invalid empty message content");
            }
            return;
        }

        ChatMessage6.Builder builder = ChatMessage6.newBuilder();
        builder.setFromId(consultMessageModel.getFromId());
        builder.setToId(consultMessageModel.getToId());
        // The packet carries id 0 and result 0; the id that passed the check above is not sent,
        // and the id from the server's ack later replaces it on the model.
        builder.setMsgId(0);
        builder.setOrderId(consultMessageModel.getOrderId());
        builder.setConsultId(consultMessageModel.getConsultId());
        builder.setCreateTime(consultMessageModel.getCreated());
        builder.setMsgType(consultMessageModel.getMsgType());
        // ByteString.copyFrom copies the array, so changing the model's bytes after this point
        // does not alter the packet.
        builder.setMsgData(ByteString.copyFrom(consultMessageModel.getContentBytes()));
        builder.setFromSource(consultMessageModel.getFromSource());
        builder.setFromName(consultMessageModel.getFromName());
        builder.setFromPortrait(consultMessageModel.getPortrait());
        builder.setFromIdentity(consultMessageModel.getFromIdentity());
        builder.setToIdentity(consultMessageModel.getToIdentity());
        builder.setService(consultMessageModel.getService());
        builder.setResult(0);
        // Extra is only set when non-empty, since protobuf's generated setters reject null.
        if(!TextUtils.isEmpty(consultMessageModel.getExtra())) {
            builder.setExtra(consultMessageModel.getExtra());

            String aaaa = "调用PB getToIdentity == "+builder.getToIdentity();
            String bbbb = "调用PB 附加消息 == "+builder.getExtra();
            String cccc = "调用PB getFromIdentity == "+builder.getFromIdentity();
            String dddd = "调用PB getOrderId == "+builder.getOrderId();
            String eeee = "调用PB content == "+consultMessageModel.getContent();
        }

        // The connection is checked after building; when it is down, IMSocketManager is told via
        // onMsgServerDisconnected, the send fails with -4 and nothing is sent.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            if (listener != null) {
                consultMessageModel.setStatus(2);
                listener.onSendFailed(consultMessageModel, -4, "Server is down");
            }
            return;
        }
        // The no-argument TimedRequest uses an 8000 ms timeout counted from its construction here;
        // the anonymous callbacks capture the model and the listener.
        IMSocketManager.getInstance().sendRequestWithCallback(builder.build(), 9,
                PacketDispatcher.CID_CONSULT_MSG, new TimedRequest() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            // The socket layer must hand back a CodedInputStream holding the ack;
                            // a malformed ack throws IOException and is reported through onFail as
                            // -1.
                            ConsultMessage consultMessageAck = ConsultMessage.parseFrom((CodedInputStream) response);
                            // An ack id of 0 or less counts as failure. The ack's result is then
                            // passed on as the error code.
                            if (consultMessageAck.getMsgId() <= 0) {
                                logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onSuccess msg ack error");
                                consultMessageModel.setStatus(2);
                                if (listener != null) {
                                    listener.onSendFailed(consultMessageModel, consultMessageAck.getResult(),
                                            "Message Ack error!");
                                }
                                return;
                            }

                            // 发送成功刷新消息状态和时间等
                            consultMessageModel.setStatus(3);
                            // On success the model takes the server-assigned id and create time,
                            // replacing the local values.
                            consultMessageModel.setMsgId(consultMessageAck.getMsgId());
                            consultMessageModel.setCreated(consultMessageAck.getCreateTime());
                            if (listener != null) {
                                listener.onSendSuccess(consultMessageModel);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            onFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onFailed");
                        consultMessageModel.setStatus(2);
                        if (listener != null) {
                            listener.onSendFailed(consultMessageModel, -1, "error unknown!");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        logger.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onTimeOut");
                        consultMessageModel.setStatus(2);
                        if (listener != null) {
                            listener.onSendFailed(consultMessageModel, -3, "error send timeout!");
                        }
                    }
                });
    }

    // send ack for a message
    public void sendAck(ConsultMessageModel consultMessageModel) {
        // Skips null models and messages whose sender is the logged-in user, so only messages from
        // others are acknowledged.
        if (consultMessageModel == null || consultMessageModel.getFromId() == LoginManager.getInstance().getUserId()) {
            return;
        }

        ConsultMessage.Builder builder = ConsultMessage.newBuilder();
        // From and to are swapped so the ack goes back to the original sender.
        builder.setFromId(consultMessageModel.getToId());
        builder.setToId(consultMessageModel.getFromId());
        builder.setMsgId(consultMessageModel.getMsgId());
        builder.setOrderId(consultMessageModel.getOrderId());
        builder.setConsultId(consultMessageModel.getConsultId());
        // The consult status field carries the model's status, which is 3 when called from
        // onReceiveMessage.
        builder.setConsultStatus(consultMessageModel.getStatus());
        builder.setCreateTime(consultMessageModel.getCreated());
        builder.setResult(ResponseCode.RESP_OK.getNumber());
        builder.setService(consultMessageModel.getService());

        ConsultMessage ackPacket = builder.build();
        // Sent without a callback, so a lost or rejected ack is not reported anywhere in this
        // class.
        IMSocketManager.getInstance().sendRequest(ackPacket, 9,
                2050);
    }


    // receive a chat message6
    public void onReceiveMessage(ChatMessage6 chatMessage) {
        if (chatMessage == null) {
            return;
        }
        ConsultMessageModel model = new ConsultMessageModel();

        model.setFromId(chatMessage.getFromId());
        model.setToId(chatMessage.getToId());
        model.setOrderId(chatMessage.getOrderId());
        model.setConsultId(chatMessage.getConsultId());
        model.setCreated(chatMessage.getCreateTime());
        model.setMsgType(chatMessage.getMsgType());
        // Display type starts out equal to the message type.
        model.setDisplayType(chatMessage.getMsgType());
        // The raw payload bytes are decoded as UTF-8 into the text content.
        model.setContent(chatMessage.getMsgData().toStringUtf8());
        model.setFromSource(chatMessage.getFromSource());
        model.setFromName(chatMessage.getFromName());
        model.setPortrait(chatMessage.getFromPortrait());
        model.setFromIdentity(chatMessage.getFromIdentity());
        model.setToIdentity(chatMessage.getToIdentity());
        model.setResult(chatMessage.getResult());
        model.setMsgId(chatMessage.getMsgId());
        // Status 3, the same value a successful send sets.
        model.setStatus(3);
        model.setService(chatMessage.getService());
        model.setExtra(chatMessage.getExtra());

        String aaaa = "收到单通道extra = "+model.getExtra();
        String bbbb = "收到单通道content = "+model.getContent();
        String bbbb1 = "收到单通道displayType = "+model.getDisplayType();

        // The ack goes out before listeners run, so a listener that throws cannot stop the
        // acknowledgement.
        sendAck(model);

        // notify all listeners
        notifyListeners(model);
    }

    @Override
    public void init() {

    }
}
