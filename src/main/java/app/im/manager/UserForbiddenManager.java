/*
 * Handles user mute (forbidden) and block (shield) state. Incoming UserForbiddenPush messages
 * enter through handleUserForbidden and go out to weakly held ForbiddenListener instances, and
 * entries that have been cleared are pruned during delivery. Four request methods set or read mute
 * and block state over the shared IMSocketManager connection, all as command 7 with their own
 * sub-command. They follow one pattern: check the connection, build a protobuf request, send it
 * with a TimedRequest, then parse the reply from a CodedInputStream. Result code 0 is reported as
 * success and any other code as failure through a ResultListener.
 */
package app.im.manager;

import app.im.callback.ResultListener;
import app.im.callback.TimedRequest;
import im.model.OperationResult;
import im.model.UserRef;
import im.model.UserShieldState;
import com.chat.im.sdk.error.ErrorCodes;
import app.group.proto.PeerStatusResponse;
import app.group.proto.PeerSessionStateRequest;
import app.group.proto.UserStateNotify;
import app.group.proto.PeerSessionState;
import app.group.proto.PeerStatus;
import app.group.proto.TaskStateReport;
import app.group.proto.UserAttachData;
import app.group.proto.UserForbiddenPush;
import app.group.proto.UserStatus;
import com.app.core.utils.CollectionUtils;
import app.util.ListUtils;
import app.util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：用户禁言
 */
public class UserForbiddenManager extends ManagerBase {
    private Logger log = Logger.getLogger(UserForbiddenManager.class);

    private static final UserForbiddenManager instance = new UserForbiddenManager();

    private UserForbiddenManager() {
    }

    public static UserForbiddenManager getInstance() {
        return instance;
    }

    @Override
    public void init() {
    }

    public void reset() {

    }

    /**
     * Entry point for server pushes. A null push is dropped here before it reaches
     * notifyUserForbidden, which also rejects null.
     */
    public void handleUserForbidden(UserForbiddenPush userForbiddenPush) {
        if (userForbiddenPush == null) {
            return;
        }

        notifyUserForbidden(userForbiddenPush);
    }

    /////////////////////////////        用户禁言        ////////////////////////

    /**
     * 用户禁言监听列表
     */
    private final List<WeakReference<ForbiddenListener>> listeners = new ArrayList<WeakReference<ForbiddenListener>>();

    /**
     * Entries are weak references, so registering does not keep the listener alive.
     * notifyUserForbidden removes entries whose listener has been collected.
     */
    public void addListener(ForbiddenListener listener) {
        ListUtils.add(listeners, listener);
    }

    /**
     * Called once per push for each live listener, on the thread that calls notifyUserForbidden.
     */
    public interface ForbiddenListener {
        void onUserForbidden(UserForbiddenPush message);
    }

    /**
     * 设置用户禁言状态
     *
     * @param userId
     * @param state
     * @param listener
     */
    public void setUserForbiddenState(final int userId, final int state, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            log.debug("#IMSdk#IMSingleChatManager#setUserForbiddenState, server disconnected");
            return;
        }

        UserStatus.Builder forbiddenUserStateBuilder = UserStatus.newBuilder();
        forbiddenUserStateBuilder.setUserId(userId);
        forbiddenUserStateBuilder.setState(state);
        // The HTTP handle is always sent as 0 from this method.
        forbiddenUserStateBuilder.setHttpHandle(0);

        UserStatus builder = forbiddenUserStateBuilder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(builder,
                7,
                1856,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object messageLite) {
                        // With no listener the reply is not parsed, since nothing would consume
                        // the result.
                        if (listener == null) {
                            return;
                        }

                        try {
                            // The raw reply object is cast to CodedInputStream and parsed as the
                            // reply type for this command.
                            com.google.protobuf.CodedInputStream data = (com.google.protobuf.CodedInputStream) messageLite;
                            TaskStateReport operationResult = TaskStateReport.parseFrom(data);
                            // Result code 0 is reported as OperationResult(true). Any other code
                            // is passed through as the failure code, so a code of 4 reaches
                            // onFailed(4, ...).
                            if (operationResult.getResultCode() == 0) {
                                listener.onSuccess(new OperationResult(true));
                            } else {
                                log.debug("#IMSdk#IMSingleChatManager#setUserForbiddenState#onSuccess, set user state failed!");
                                listener.onFailed(operationResult.getResultCode(), "设置用户禁言状态失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed is reported as COMMON_ERROR with the
                            // exception's message, since there is no server code to pass on.
                            listener.onFailed(ErrorCodes.COMMON_ERROR, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        log.debug("#IMSdk#IMSingleChatManager#setUserForbiddenState#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "设置用户禁言状态失败！");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        log.debug("#IMSdk#IMSingleChatManager#setUserForbiddenState#onTimeOut");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "设置用户禁言状态超时！");
                        }
                    }
                });
    }

    /**
     * The empty-list and null checks run before the lock. Delivery then runs on the caller's
     * thread while holding the list's monitor.
     */
    public void notifyUserForbidden(UserForbiddenPush userForbiddenPush) {
        if (CollectionUtils.isEmpty(listeners) || userForbiddenPush == null) {
            return;
        }

        // Logged only after the empty-list check, so nothing is logged when no listener is
        // registered.
        log.info("#IMSdk#IMSingleChatManager#notifyUserForbidden, userId:" + userForbiddenPush.getUserId() + ", state:" + userForbiddenPush.getState());
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); index++) {
                WeakReference<ForbiddenListener> teacherOfflineListenerWeakReference = listeners.get(index);
                ForbiddenListener forbiddenListener = teacherOfflineListenerWeakReference != null ? teacherOfflineListenerWeakReference.get() : null;
                if (forbiddenListener != null) {
                    forbiddenListener.onUserForbidden(userForbiddenPush);
                } else {
                    // A null or cleared entry is removed in place and the index is stepped back,
                    // so the element that shifts into this slot is not skipped. Example: with [A,
                    // cleared, B], index 1 is removed and index goes back to 0. The loop then
                    // increments it to 1, and B is called.
                    listeners.remove(index);
                    index--;
                }
            }
        }
    }

    /**
     * 获取用户禁言状态
     *
     * @param userId
     * @param listener
     */
    public void getUserForbiddenState(final int userId, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            log.debug("#IMSdk#IMSingleChatManager#getUserForbiddenState, server disconnected");
            return;
        }

        UserAttachData.Builder requestBuilder = UserAttachData.newBuilder();
        requestBuilder.setUserId(userId);

        UserAttachData builder = requestBuilder.build();
        // The reply for this command is parsed as UserStateNotify.
        IMSocketManager.getInstance().sendRequestWithCallback(builder,
                7,
                1859,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object messageLite) {
                        if (listener == null) {
                            return;
                        }

                        try {
                            com.google.protobuf.CodedInputStream data = (com.google.protobuf.CodedInputStream) messageLite;
                            UserStateNotify stateResponse = UserStateNotify.parseFrom(data);
                            if (stateResponse.getResultCode() == 0) {
                                listener.onSuccess(new UserRef(stateResponse));
                            } else {
                                log.debug("#IMSdk#IMSingleChatManager#getUserForbiddenState#onSuccess, get user state failed!");
                                listener.onFailed(stateResponse.getResultCode(), "获取用户禁言状态失败!");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailed(ErrorCodes.COMMON_ERROR, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        log.debug("#IMSdk#IMSingleChatManager#getUserForbiddenState#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "获取用户禁言状态失败!");
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        log.debug("#IMSdk#IMSingleChatManager#getUserForbiddenState#onTimeOut");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "获取用户禁言状态超时！");
                        }
                    }
                });
    }

    /////////////////////////////        用户拉黑        ////////////////////////

    /**
     * 设置用户拉黑状态
     *
     * @param userId
     * @param peerId
     * @param state    设置某个用户为拉黑或者解除拉黑状态
     * @param listener
     */
    public void setShieldUserState(final int userId, final int peerId, final int state, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            log.debug("#IMSdk#IMSingleChatManager#setShieldUserState, server disconnected");
            return;
        }

        PeerStatus.Builder requestBuilder = PeerStatus.newBuilder();
        requestBuilder.setUserId(userId);
        requestBuilder.setPeerId(peerId);
        requestBuilder.setState(state);

        PeerStatus builder = requestBuilder.build();
        // The reply for this command is parsed as PeerStatusResponse. Only its result code is used.
        IMSocketManager.getInstance().sendRequestWithCallback(builder,
                7,
                1866,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object messageLite) {
                        if (listener == null) {
                            return;
                        }

                        try {
                            com.google.protobuf.CodedInputStream data = (com.google.protobuf.CodedInputStream) messageLite;
                            PeerStatusResponse refuseReasonMsg = PeerStatusResponse.parseFrom(data);
                            if (refuseReasonMsg.getResultCode() == 0) {
                                listener.onSuccess(new OperationResult(true));
                            } else {
                                log.debug("#IMSdk#IMSingleChatManager#setShieldUserState#onSuccess, get user state failed!");
                                listener.onFailed(refuseReasonMsg.getResultCode(), "拉黑用户失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailed(ErrorCodes.COMMON_ERROR, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        log.debug("#IMSdk#IMSingleChatManager#setShieldUserState#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "拉黑用户失败！");
                        }
                    }

                    // The timeout and onFail both report COMMON_ERROR and differ only in their
                    // message text.
                    @Override
                    public void onTimeOut() {
                        log.debug("#IMSdk#IMSingleChatManager#setShieldUserState#onTimeOut");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "拉黑用户超时！");
                        }
                    }
                });
    }

    /**
     * 获取用户黑名单状态
     *
     * @param userId
     * @param peerId
     * @param listener
     */
    public void getUserShieldState(final int userId, final int peerId, final ResultListener listener) {
        if (!IMSocketManager.getInstance().isServerConnected()) {
            IMSocketManager.getInstance().onMsgServerDisconnected();
            log.debug("#IMSdk#IMSingleChatManager#getUserShieldState, server disconnected");
            return;
        }

        PeerSessionStateRequest.Builder requestBuilder = PeerSessionStateRequest.newBuilder();
        requestBuilder.setUserId(userId);
        requestBuilder.setPeerId(peerId);

        PeerSessionStateRequest builder = requestBuilder.build();
        IMSocketManager.getInstance().sendRequestWithCallback(builder,
                7,
                1868,
                new TimedRequest() {
                    @Override
                    public void onResponse(Object messageLite) {
                        // As in the other callbacks, a null listener means the reply is not parsed
                        // at all.
                        if (listener == null) {
                            return;
                        }

                        try {
                            com.google.protobuf.CodedInputStream data = (com.google.protobuf.CodedInputStream) messageLite;
                            PeerSessionState peerShiedInfo = PeerSessionState.parseFrom(data);
                            if (peerShiedInfo.getResultCode() == 0) {
                                listener.onSuccess(new UserShieldState(peerShiedInfo));
                            } else {
                                log.debug("#IMSdk#IMSingleChatManager#getUserShieldState#onSuccess, get user state failed!");
                                listener.onFailed(peerShiedInfo.getResultCode(), "获取用户拉黑状态失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailed(ErrorCodes.COMMON_ERROR, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        log.debug("#IMSdk#IMSingleChatManager#getUserShieldState#onFailed");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "获取用户拉黑状态失败！");
                        }
                    }

                    // Like onFail, a timeout reports COMMON_ERROR, so only the message text tells
                    // the two cases apart.
                    @Override
                    public void onTimeOut() {
                        log.debug("#IMSdk#IMSingleChatManager#getUserShieldState#onTimeOut");
                        if (listener != null) {
                            listener.onFailed(ErrorCodes.COMMON_ERROR, "获取用户拉黑状态超时！");
                        }
                    }
                });
    }
}
