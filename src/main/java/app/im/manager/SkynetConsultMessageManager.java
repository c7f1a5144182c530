/*
 * Sends consultation messages to the server and turns incoming raw consultation messages into
 * models. sendConsultMessage validates a model, copies it into a SkynetMessage and sends it over
 * the shared IMSocketManager connection. It reports the outcome through a per-call
 * ConsultSendListener and by setting the model's send state. handleRawMessage goes the other way:
 * it builds a ConsultMessageModel from the wire message, acknowledges it through sendConsultAck,
 * and then hands it to the registered ConsultMessageListener objects that are still reachable. The
 * single shared instance holds the listener list used by this receive path.
 */
package app.im.manager;

import android.text.TextUtils;

import app.im.callback.ConsultMessageListener;
import app.im.callback.TimedRequest;
import im.core.ConsultContext;
import im.model.ConsultMessageModel;
import app.group.proto.SkynetMessage;
import app.im.sdk.core.proto.ConsultMessageAck;
import app.group.proto.ResponseCode;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：咨询帮助消息
 */
public class SkynetConsultMessageManager extends ManagerBase {
    private Logger log = Logger.getLogger(MessageManager.class);

    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * to reach the shared listener list.
     */
    private static final SkynetConsultMessageManager instance = new SkynetConsultMessageManager();

    private SkynetConsultMessageManager() {
    }

    public static SkynetConsultMessageManager getInstance() {
        return instance;
    }

    @Override
    public void init() {
    }

    /////////////////////////////    咨询帮助消息监听      ////////////////////////

    private final List<WeakReference<ConsultMessageListener>> listeners = new ArrayList<WeakReference<ConsultMessageListener>>();

    /**
     * The list stores WeakReference entries, so being registered here does not by itself keep a
     * listener object alive.
     */
    public void addListener(ConsultMessageListener listener) {
        ListUtils.add(listeners, listener);
    }

    /**
     * Calls onReceiveConsultMsg on each listener whose weak reference is still set, in list order,
     * on the caller's thread. The emptiness check runs before the lock is taken. Inside the lock,
     * entries that are null or whose referent has been collected are skipped but left in the list.
     */
    public void notifyConsultMessage(ConsultMessageModel msg) {
        if(CollectionUtils.isEmpty(listeners)){
            return ;
        }

        synchronized(listeners){
            for(int idx = 0; idx < listeners.size();idx++){
                WeakReference<ConsultMessageListener> listenerWeakReference=listeners.get(idx);
                if(listenerWeakReference!=null&&listenerWeakReference.get()!=null){
                    listenerWeakReference.get().onReceiveConsultMsg(msg);
                }
            }

        }
    }

    /////////////////////////////          发送消息         ////////////////////////

    public interface ConsultSendListener {
        /**
         * code is negative for local failures: -1 for empty content or an unexpected error, -2 for
         * an invalid id, -3 for a timeout and -4 for no connection. Otherwise it is the ack's
         * result value when the server rejected the message.
         */
        void onSendFailed(ConsultMessageModel failedMsg, int code, String errorMsg);

        /**
         * Receives the same model, now with send state 3 and the reqkey and reskey returned by the
         * server.
         */
        void onSendSuccess(ConsultMessageModel sendMsg);
    }


    /**
     * Checks run in a fixed order, and the first failure ends the call: null model (returns with
     * no callback), then message id, then content, then connection. Only when all of them pass is
     * the request sent, and the result then arrives asynchronously on one of the TimedRequest
     * callbacks. A null listener is allowed, because each callback path checks it before use.
     */
    public void sendConsultMessage(final ConsultMessageModel consultMessageModel, final ConsultSendListener listener) {
        if (consultMessageModel == null) {
            return;
        }

        // 检查msgId
        if (!ConsultContext.getInstance().getMessageIdChecker().isValid(consultMessageModel.getMsgId())) {
            log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg invalid msg id");
            if (listener != null) {
                // send state 2: failed, 3: sent
                consultMessageModel.setSendState(2);
                listener.onSendFailed(consultMessageModel, -2, "Invalid message Id");
            }

            return;
        }

        // 检查content
        if (TextUtils.isEmpty(consultMessageModel.getContent()) || consultMessageModel.getContentBytes() == null) {
            log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg content is empty");
            if (listener != null) {
                consultMessageModel.setSendState(2);
                listener.onSendFailed(consultMessageModel, -1, "Invalid empty message content");
            }
            return;
        }

        SkynetMessage.Builder messageInfoBuilder = SkynetMessage.newBuilder();

        messageInfoBuilder.setFromId( consultMessageModel.getFromId());
        messageInfoBuilder.setToId( consultMessageModel.getToId());

        messageInfoBuilder.setMsgId( consultMessageModel.getMsgId());
        messageInfoBuilder.setChanceId(consultMessageModel.getChanceId());

        messageInfoBuilder.setServiceId( consultMessageModel.getServiceId());

        messageInfoBuilder.setMsgType(consultMessageModel.getMsgType());

        // ByteString.copyFrom copies the array, so later changes to the model's byte array do not
        // alter the built message.
        messageInfoBuilder.setContent(com.google.protobuf.ByteString.copyFrom(consultMessageModel.getContentBytes()));
        messageInfoBuilder.setUserKey(consultMessageModel.getUserKey());
        messageInfoBuilder.setFromName(consultMessageModel.getFromName());
        messageInfoBuilder.setLongitude(consultMessageModel.getLongitude());


        messageInfoBuilder.setDistrict(consultMessageModel.getDistrict());
        messageInfoBuilder.setCity(consultMessageModel.getCity());
        messageInfoBuilder.setLatitude(0);
        messageInfoBuilder.setLongitude(0);
        messageInfoBuilder.setAddressType(0);
        messageInfoBuilder.setAddressCode(0);

        final SkynetMessage chatMessage = messageInfoBuilder.build();
        // The connection is checked only after the message is built. When it is down,
        // IMSocketManager is told through onMsgServerDisconnected and the caller gets code -4.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg server disconnected");
            IMSocketManager.getInstance().onMsgServerDisconnected();
            if (listener != null) {
                consultMessageModel.setSendState(2);
                listener.onSendFailed(consultMessageModel, -4, "Server is down");
            }
            return;
        }

        IMSocketManager.getInstance().sendRequestWithCallback(chatMessage,
                12,
                PacketDispatcher.CID_SKYNET_MSG,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object messageLite) {
                        try {
                            // The socket layer hands the reply over as an Object, which is read as
                            // a CodedInputStream and parsed as ConsultMessageAck.
                            com.google.protobuf.CodedInputStream imSkynetDataByteString = (com.google.protobuf.CodedInputStream) messageLite;
                            ConsultMessageAck imSkynetDataAck = ConsultMessageAck.parseFrom(imSkynetDataByteString);

                            String result = "imSkynetDataAck.getResult() = " + imSkynetDataAck.getResult();
                            // Result values 0 and 5 are both treated as accepted, and any other
                            // value is reported as a failure with that value as the code. For
                            // example, a result of 3 yields onSendFailed(model, 3, ...) and send
                            // state 2.
                            if (imSkynetDataAck.getResult() != 0
                                    && imSkynetDataAck.getResult() != 5) {
                                log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onSuccess msg ack error");
                                consultMessageModel.setSendState(2);
                                if (listener != null) {
                                    listener.onSendFailed(consultMessageModel, imSkynetDataAck.getResult(), "Message Ack error!");
                                }
                                return;
                            }
                            // An accepted result still needs a positive reqkey. With result 5 and
                            // reqkey 0 the send fails with code 5, while result 0 with reqkey 42
                            // passes both checks and goes on to success.
                            if (imSkynetDataAck.getReqkey() <= 0) {
                                log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onSuccess msg ack error");
                                consultMessageModel.setSendState(2);
                                if (listener != null) {
                                    listener.onSendFailed(consultMessageModel, imSkynetDataAck.getResult(), "Message Ack error!");
                                }
                                return;
                            }

                            // The state and keys are set before the listener runs, so the model it
                            // receives already shows the sent state and the server keys.
                            consultMessageModel.setSendState(3);
                            consultMessageModel.setReqkey(imSkynetDataAck.getReqkey());
                            consultMessageModel.setReskey(imSkynetDataAck.getReskey());
                            if (listener != null) {
                                listener.onSendSuccess(consultMessageModel);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A parse failure is routed into onFail, so the caller sees code -1
                            // rather than an exception.
                            onFail();
                        }
                    }

                    @Override
                    public void onFail() {
                        log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onFailed");
                        consultMessageModel.setSendState(2);
                        if (listener != null) {
                            listener.onSendFailed(consultMessageModel, -1, "error unknown!");
                        }
                    }

                    // Timeouts are reported as -3, which keeps them apart from the -1 used by
                    // onFail.
                    @Override
                    public void onTimeOut() {
                        log.info("IMConsultSdk#IMConsultMessageManager#sendConsultMsg#onTimeOut");
                        consultMessageModel.setSendState(2);
                        if (listener != null) {
                            listener.onSendFailed(consultMessageModel, -3, "error send timeout!");
                        }
                    }
                });
    }

    /////////////////////////////            接收消息         ////////////////////////

    public void sendConsultAck(ConsultMessageModel text) {
        // Messages whose fromId equals the logged-in user's id are not acknowledged, so only
        // messages from other users produce an ack.
        if (text == null || text.getFromId() == LoginManager.getInstance().getUserId()) {
            return;
        }

        ConsultMessageAck.Builder ackBuilder = ConsultMessageAck.newBuilder();
        ackBuilder.setToId(text.getToId());

        ackBuilder.setFromId(text.getFromId());

        ackBuilder.setMsgId(text.getMsgId());

        ackBuilder.setChanceId(text.getChanceId());

        ackBuilder.setServiceId(text.getServiceId());
        // The ack always reports RESP_OK; the flag, IP type and user IP are sent as 0.
        ackBuilder.setResultCode(ResponseCode.RESP_OK.getNumber());

        ackBuilder.setFlag(0);

        ackBuilder.setFromIpType(0);
        ackBuilder.setUserIp(0);
        ConsultMessageAck ack = ackBuilder.build();
        // Sent with no TimedRequest, so nothing here waits for a reply or reports a failed send.
        IMSocketManager.getInstance().sendRequest(ack, 12,
                2818);
    }

    /**
     * Copies the wire fields into a new model, marks it with send state 3 and sets consult id and
     * service to 0. It then acknowledges the message and hands it to listeners. A null message is
     * dropped without an ack.
     */
    public void handleRawMessage(SkynetMessage skynetMessage) {
        ConsultMessageModel msg = null;
        if (skynetMessage == null) {
            return;
        }

        msg = new ConsultMessageModel();

        msg.setFromId(skynetMessage.getFromId());
        msg.setToId(skynetMessage.getToId());
        msg.setMsgId(skynetMessage.getMsgId());
        msg.setChanceId(skynetMessage.getChanceId());
        msg.setServiceId(skynetMessage.getServiceId());

        msg.setChanceServiceId(skynetMessage.getChanceServiceId());

        msg.setReqkey(skynetMessage.getReqkey());
        msg.setSkynetNo(skynetMessage.getSkynetNo());
        msg.setReskey(skynetMessage.getReskey());
        msg.setUserKey(skynetMessage.getUserKey());
        msg.setToUserId(skynetMessage.getUserKey());
        msg.setContentBytes(skynetMessage.getContent().toByteArray());
        msg.setMsgType(skynetMessage.getMsgType());
        msg.setFromName(skynetMessage.getFromName());
        msg.setToUserId(skynetMessage.getToUserId());
        msg.setDisplayType(skynetMessage.getDisplayType());
        msg.setExtendType(skynetMessage.getExtendType());
        msg.setMsgFormat(skynetMessage.getMsgFormat());

        msg.setSendState(3);
        msg.setConsultId(0);
        msg.setService(0);

        String str = "原始消息 = " + msg.toString();
        str = "content = " + msg.getContent();

        str = "chanceid = " + msg.getChanceId();

        str = "fromid = " + msg.getFromId();
        str = "toid = " + msg.getToId();

        // The ack goes out before the listeners run, so it does not depend on what any listener
        // does.
        sendConsultAck(msg);
        notifyConsultMessage(msg);
    }

}
