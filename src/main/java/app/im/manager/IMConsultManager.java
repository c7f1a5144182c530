/*
 * Issues consult requests over the message socket and fans consult server notifications out to
 * listeners. The three request methods share one shape: if the socket is down they report -1 and
 * return. Otherwise they build a protobuf request, send it with a default TimedRequest, parse the
 * reply, and map result 0 to onSuccess and anything else to onFailed with the server's code. Five
 * listener groups each keep a list of weak references. Four notify methods iterate under the
 * list's lock and drop cleared entries, while queue-size notices go through ListUtils.forEach.
 */
package app.im.manager;

import app.im.consult.sdk.common.ErrorCodes;
import app.im.callback.ResultListener;
import app.im.callback.TimedRequest;
import im.model.OperationResult;
import im.model.StudentConsult;
import app.group.proto.ConsultCloseRequest;
import app.group.proto.ConsultDeliver;
import app.group.proto.ConsultOrder;
import app.group.proto.ConsultCreatedNotify;
import app.group.proto.ConsultQueueRequest;
import app.group.proto.ConsultRecord;
import app.group.proto.ConsultRobotMessage;
import app.group.proto.OrderInfo;
import app.group.proto.QueueStatus;
import app.group.proto.ServiceOrder;
import app.group.proto.ServiceOrderResult;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Consult Manager Class
 * Issues consult requests and notifies consult listeners
 */

public class IMConsultManager extends app.im.manager.ManagerBase {
    private Logger logger = Logger.getLogger(IMConsultManager.class);
    /**
     * Eager singleton; the private constructor means all add and notify calls share the same five
     * listener lists.
     */
    private static final IMConsultManager INSTANCE = new IMConsultManager();

    private IMConsultManager() {
    }

    public static IMConsultManager getInstance() {
        return INSTANCE;
    }

    // 查询咨询状态
    public void getConsultState(int stuId, int orderId, int service,
                                final ResultListener listener) {

        // The connection is checked first; when it is down, IMSocketManager is told and the
        // listener gets -1, a code distinct from the NETWORK_DISABLED code used once a request has
        // been sent.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            logger.debug("#IMConsultSdk#IMConsultManager#getConsultState, server disconnected");
            if (listener != null) {
                listener.onFailed(-1, "server disconnected");
            }
            return;
        }

        // The state query is keyed by student id, order id and service.
        OrderInfo.Builder builder = OrderInfo.newBuilder();
        builder.setStudentId(stuId);
        builder.setOrderId(orderId);
        builder.setService(service);

        OrderInfo orderInfo = builder.build();

        // Default TimedRequest, so the reply is awaited for 8000 ms counted from this
        // construction.
        IMSocketManager.getInstance().sendRequestWithCallback(orderInfo, 9,
                2073, new TimedRequest() {
                    @Override
                    public void onResponse(Object response) {
                        // Without a listener the reply is dropped unparsed, since there is nobody
                        // to report to.
                        if (listener == null) {
                            return;
                        }
                        try {
                            ConsultRecord consultRecord = ConsultRecord.parseFrom((CodedInputStream) response);
                            // Result 0 means success, and the whole record is wrapped in a
                            // StudentConsult; any other value is passed on as the error code with
                            // a fixed message.
                            if (consultRecord.getResult() == 0) {
                                listener.onSuccess(new StudentConsult(consultRecord));
                            } else {
                                logger.debug("#IMConsultSdk#IMConsultManager#getConsultState#onSuccess, close consult failed!");
                                listener.onFailed(consultRecord.getResult(), "获取咨询状态失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed is reported with the NETWORK_DISABLED
                            // code and the exception's message, the same code used for transport
                            // failure and timeout.
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        logger.debug("#IMConsultSdk#IMConsultManager#getConsultState#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "获取咨询状态失败！");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        logger.debug("#IMConsultSdk#IMConsultManager#getConsultState#onTimeOut");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "获取咨询状态超时！");
                        }
                    }
                });
    }

    /**
     * Held weakly so a registered listener can still be collected; notifyTeacherOffline prunes
     * entries whose referent is gone.
     */
    private final List<WeakReference<TeacherOfflineListener>>
            teacherOfflineListeners = new ArrayList<WeakReference<TeacherOfflineListener>>();

    //老师离线
    public interface TeacherOfflineListener {
        /**
         * Receives the same ConsultQueueRequest object that was passed to notifyTeacherOffline.
         */
        void onTeacherOffline(ConsultQueueRequest queueRequest);
    }

    public void addTeacherOfflineListener(TeacherOfflineListener listener) {
        ListUtils.add(teacherOfflineListeners, listener);
    }

    // 老师离线
    public void notifyTeacherOffline(ConsultQueueRequest unMatchedConsultQueue) {
        // A null payload or an empty list returns before logging or locking, so listeners never
        // see null.
        if (CollectionUtils.isEmpty(teacherOfflineListeners) || unMatchedConsultQueue == null) {
            return;
        }
        logger.info("#IMConsultSdk#IMConsultManager#notifyTeacheroffline");
        // Locks on the list itself, so iteration and removal work on one consistent list.
        synchronized (teacherOfflineListeners) {
            for (int i = 0; i < teacherOfflineListeners.size(); i++) {
                WeakReference<TeacherOfflineListener> ref = teacherOfflineListeners.get(i);
                // A cleared entry is removed and i is stepped back so the element that shifts into
                // slot i is not skipped. For [A, cleared, B], i=1 removes the cleared ref, i drops
                // to 0, the loop raises it to 1, and B is called.
                if (ref == null || ref.get() == null) {
                    teacherOfflineListeners.remove(i);
                    i--;
                } else {
                    ref.get().onTeacherOffline(unMatchedConsultQueue);
                }
            }
        }
    }

    // 咨询创建回调
    public interface CreateListener {
        void onCreateConsult(ConsultCreatedNotify consultOrder);
    }

    /**
     * Same weak-list pattern; notifyConsultCreated prunes it with the same remove-and-step-back
     * loop.
     */
    private final List<WeakReference<CreateListener>>
            createListeners = new ArrayList<WeakReference<CreateListener>>();

    public void addCreateListener(CreateListener listener) {
        ListUtils.add(createListeners, listener);
    }

    public void notifyConsultCreated(ConsultCreatedNotify consultOrder) {
        // Null notices and empty lists are ignored before any lock is taken.
        if (CollectionUtils.isEmpty(createListeners) || consultOrder == null) {
            return;
        }

        logger.info("#IMConsultSdk#IMConsultManager#notifyConsultCreated");
        synchronized (createListeners) {
            for (int i = 0; i < createListeners.size(); i++) {
                WeakReference<CreateListener> ref = createListeners.get(i);
                if (ref == null || ref.get() == null) {
                    createListeners.remove(i);
                    i--;
                } else {
                    ref.get().onCreateConsult(consultOrder);
                }
            }
        }
    }

    // 咨询关闭回调
    public interface CloseListener {
        void onConsultClose(ConsultOrder consultOrder);
    }

    /**
     * Weakly held close listeners, pruned by notifyConsultClosed as it delivers.
     */
    private final List<WeakReference<CloseListener>>
            closeListeners = new ArrayList<WeakReference<CloseListener>>();

    public void addCloseListener(CloseListener listener) {
        ListUtils.add(closeListeners, listener);
    }

    public void notifyConsultClosed(ConsultOrder consultOrder) {
        // Close notices follow the same guard, lock and prune order as the other list-based
        // notifiers.
        if (CollectionUtils.isEmpty(closeListeners) || consultOrder == null) {
            return;
        }
        logger.info("#IMConsultSdk#IMConsultManager#notifyConsultClosed");
        synchronized (closeListeners) {
            for (int i = 0; i < closeListeners.size(); i++) {
                WeakReference<CloseListener> ref = closeListeners.get(i);
                if (ref == null || ref.get() == null) {
                    closeListeners.remove(i);
                    i--;
                } else {
                    ref.get().onConsultClose(consultOrder);
                }
            }
        }
    }

    // 咨询转移回调
    public interface TransferListener {
        void onConsultTransfer(ConsultDeliver transfer);
    }

    /**
     * Weakly held transfer listeners, pruned by notifyConsultTransfer as it delivers.
     */
    private final List<WeakReference<TransferListener>>
            transferListeners = new ArrayList<WeakReference<TransferListener>>();

    public void addTransferListener(TransferListener listener) {
        ListUtils.add(transferListeners, listener);
    }

    public void notifyConsultTransfer(ConsultDeliver consultDeliver) {
        if (CollectionUtils.isEmpty(transferListeners) || consultDeliver == null) {
            return;
        }
        logger.info("#IMConsultSdk#IMConsultManager#notifyConsultClosed");
        synchronized (transferListeners) {
            for (int i = 0; i < transferListeners.size(); i++) {
                WeakReference<TransferListener> ref = transferListeners.get(i);
                if (ref == null || ref.get() == null) {
                    transferListeners.remove(i);
                    i--;
                } else {
                    ref.get().onConsultTransfer(consultDeliver);
                }
            }
        }
    }

    // 队列人数变化回调
    public interface QueueSizeListener {
        void onCurrentQueueSizeChange(QueueStatus consultQueueSize);
    }

    /**
     * Weakly held queue-size listeners; unlike the other lists, no method in this class prunes
     * this one.
     */
    private final List<WeakReference<QueueSizeListener>>
            queueSizeListeners = new ArrayList<WeakReference<QueueSizeListener>>();

    public void addQueueSizeListener(QueueSizeListener listener) {
        ListUtils.add(queueSizeListeners, listener);
    }

    /**
     * The parameter is final so the anonymous callback can capture it. Unlike the other four
     * notifiers, this method takes no lock and checks neither for null nor for an empty list. How
     * cleared references are handled depends on ListUtils.forEach, which passes the status on as
     * given.
     */
    public void notifyQueueSizeChange(final QueueStatus consultQueueSize) {
        ListUtils.forEach(queueSizeListeners, new ListUtils.ListCallback<QueueSizeListener>() {
            @Override
            public void callBack(QueueSizeListener listener) {
                listener.onCurrentQueueSizeChange(consultQueueSize);
            }
        });
    }


    // 取消排队
    public void cancelQueue(final int stuId, final int orderId, final int service,
                            final ResultListener listener) {
        // Same connection guard as getConsultState: -1 and an early return when the socket is
        // down.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            logger.debug("#IMConsultSdk#IMConsultManager#consultCancelQueue, server disconnected");
            if (listener != null) {
                listener.onFailed(-1, "server disconnected");
            }
            return;
        }

        // The cancel request names the student, order and service of the queued consult.
        ServiceOrder.Builder builder = ServiceOrder.newBuilder();
        builder.setStudentId(stuId);
        builder.setOrderId(orderId);
        builder.setService(service);

        ServiceOrder cancelRequest = builder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(cancelRequest, 9,
                2065, new TimedRequest() {
                    @Override
                    public void onResponse(Object response) {
                        if (listener == null) {
                            return;
                        }
                        try {
                            // The reply is parsed as ServiceOrderResult; result 0 yields
                            // OperationResult(true), and anything else goes to onFailed with that
                            // result as the code.
                            ServiceOrderResult cancelResult = ServiceOrderResult.parseFrom((CodedInputStream) response);
                            if (cancelResult.getResult() == 0) {
                                listener.onSuccess(new OperationResult(true));
                            } else {
                                logger.debug("#IMConsultSdk#IMConsultManager#consultCancelQueue#onSuccess, can queue failed");
                                listener.onFailed(cancelResult.getResult(), "取消排队失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        logger.debug("#IMConsultSdk#IMConsultManager#consultCancelQueue#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "取消排队失败！");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        logger.debug("#IMConsultSdk#IMConsultManager#consultCancelQueue#onTimeOut");
                        // Timeout uses the same NETWORK_DISABLED code as onFail, so only the
                        // message tells the two apart.
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "取消排队超时！");
                        }
                    }
                });
    }

    /**
     * @param stuId     student id
     * @param teacherId teacher id
     * @param orderId   order id
     * @param consultId consult id
     * @param closeType close type
     * @param listener  notified of success, failure or timeout
     */
    public void closeConsult(final int stuId, final int teacherId, final int orderId,
                             final int consultId, int closeType, final ResultListener listener) {
        // Same connection guard as the other requests.
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            logger.debug("#IMConsultSdk#IMConsultManager#closeConsult, server disconnected");
            if (listener != null) {
                listener.onFailed(-1, "server disconnected");
            }
            return;
        }

        ConsultCloseRequest.ConsultCloseRequestBuilder builder = ConsultCloseRequest.newBuilder();
        // The request id field is filled with the student id.
        builder.setRequestId(stuId);
        builder.setStudentId(stuId);
        builder.setTeacherId(teacherId);
        builder.setOrderId(orderId);
        builder.setConsultId(consultId);
        // closeType is passed through as given, without any check here.
        builder.setCloseType(closeType);
        ConsultCloseRequest closeRequest = builder.build();

        IMSocketManager.getInstance().sendRequestWithCallback(closeRequest, 9,
                2057, new TimedRequest() {
                    @Override
                    public void onResponse(Object response) {
                        if (listener == null) {
                            return;
                        }
                        try {
                            // The close reply is parsed as ConsultRobotMessage. On a non-zero
                            // result, the failure text is the reply's script decoded as UTF-8
                            // rather than a fixed message.
                            ConsultRobotMessage closeResult = ConsultRobotMessage.parseFrom((CodedInputStream) response);
                            if (closeResult.getResult() == 0) {
                                listener.onSuccess(new OperationResult(true));
                            } else {
                                logger.debug("#IMConsultSdk#IMConsultManager#closeConsult#onSuccess, close consult failed!");
                                listener.onFailed(closeResult.getResult(), closeResult.getScript().toStringUtf8());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        logger.debug("#IMConsultSdk#IMConsultManager#closeConsult#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "关闭咨询失败！");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        logger.debug("#IMConsultSdk#IMConsultManager#closeConsult#onTimeOut");
                        // A timeout reports the NETWORK_DISABLED code with its own timeout
                        // message.
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.NETWORK_DISABLED.code, "关闭咨询超时！");
                        }
                    }
                });
    }

    /**
     * Nothing to set up; the instance is ready once constructed.
     */
    @Override
    public void init() {

    }
}
