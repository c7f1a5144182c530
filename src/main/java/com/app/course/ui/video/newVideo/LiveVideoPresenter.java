/*
 * Drives a live class through the HtSdk singleton and turns its callbacks into notify and toast
 * calls on the base presenter. playVideo stores the token, initialises the sdk with the PPT and
 * video containers taken from the entity, and registers this object plus anonymous listeners. It
 * then sets isInit and resumes playback. The lifecycle and view methods forward to the sdk only
 * when isInit, token and liveStarted allow, so calling them before playVideo does nothing. Chat,
 * broadcast and network-switch results come back asynchronously through the registered callbacks.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.course.entity.NewVideoEntity;
import com.app.course.ui.video.HtSystemBroadcastReceiver;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the sdk listener interfaces lets playVideo register this same instance for each of
 * them; many of these callbacks are left with empty bodies.
 */
public class LiveVideoPresenter extends AbstractLiveVideoPresenter implements LiveInListener, HtSystemBroadcastReceiver.OnIntentReceivedListener, HtDispatchChatMessageListener, HtDispatchNoticeListener, HtDispatchQuestionListener, HtDispatchRollAnnounceListener, HtDispatchRoomMemberNumListener, HtLotteryListener, HtVoteListener, OnVideoStatusChangeListener {
    /**
     * Filled from the entity in the constructor and handed to sdk.init together with the video
     * container.
     */
    private ViewGroup videoContainer;
    private ViewGroup pptContainer;
    //仅在首次收到 "h" 广播时通知
    public boolean firstHintPending = true;

    /**
     * Fetched once in the constructor, so it is non-null afterwards; the null checks below only
     * guard against that assignment failing.
     */
    private HtSdk sdk;

    /**
     * Null until playVideo runs, so onDestroy and onStop treat a null token as meaning the sdk was
     * never started.
     */
    private String token;
    /**
     * Set by onLiveStart and never cleared, so onPause and onStop keep forwarding after the live
     * stream stops.
     */
    private boolean liveStarted;
    /**
     * Becomes true only at the end of playVideo, after every listener has been registered.
     */
    private boolean isInit = false;

    /**
     * One shared callback for every setNetwork call made from setVolume; it only reports the
     * outcome as a toast.
     */
    private OnSetNetworkCallback networkCallback = new OnSetNetworkCallback() {
        @Override
        public void onSwitchError(String error) {
            showToast("切换失败");
        }

        @Override
        public void onSwitchSuccess() {
            showToast("切换成功");
        }
    };
    /**
     * Separate from liveStarted so that notifyPlaybackState fires at most once per presenter, even
     * if the sdk reports the live start again.
     */
    private boolean isLiveStart = false;

    public LiveVideoPresenter(Context context, NewVideoEntity video) {
        super(context, video);

        // The receiver gets this presenter as its listener, but the instance is not stored
        // anywhere.
        new HtSystemBroadcastReceiver(this);

        // The entity views must be ViewGroups, otherwise this cast throws a ClassCastException.
        this.pptContainer = (ViewGroup) this.video.getPptView();
        this.videoContainer = (ViewGroup) this.video.getVideoView();
        sdk = HtSdk.getInstance();
    }


    @Override
    public void releasePlayer() {
        if (sdk == null) {
            return;
        }
        // Shows the video only once the sdk is initialised; showControls does the reverse, hiding
        // it.
        if (isInit)
            sdk.showVideo();
    }

    @Override
    public void memberForceout() {
        // A forced logout also stops the sdk before the dialog appears, whereas memberKick only
        // shows the dialog.
        if (sdk != null)
            sdk.onStop();
        showSingleDialog();
    }

    @Override
    public void memberKick() {
        showSingleDialog();
    }

    @Override
    public void onDestroy() {
        // Release runs only once playVideo has initialised the sdk and a token is set.
        if (!isInit || token == null) {
            return;
        }
        if (sdk != null)
            sdk.release();
    }

    @Override
    public void onInitFail(String error) {
        String msg = "onInitFail: " + error;
        // Listeners get the raw sdk error, while the user sees a fixed retry message.
        notifyMessage(error);
        showToast("初始化失败请重进");
    }

    @Override
    public void onLaunch() {

    }

    @Override
    public void onLiveStart() {
        liveStarted = true;
        // onLiveStart can run several times; only the first call reports playback, but every call
        // refreshes and switches to live room mode.
        if (!isLiveStart) {
            isLiveStart = true;
            notifyPlaybackState(true, 1);
        }
        notifyRefresh();
        notifyLiveRoomMode(true);
    }

    @Override
    public void onLiveStop() {
        // Leaves live room mode and reports the end of the video before telling the user the live
        // stream has finished.
        notifyLiveRoomMode(false);
        notifyVideoEnd();
        showToast("直播已经结束");
    }

    @Override
    public void onPause() {
        // Pausing needs a started live stream, an initialised sdk and a token, which is stricter
        // than onResume, where isInit is enough.
        if (!liveStarted || !isInit || token == null) {
            return;
        }
        if (sdk != null)
            sdk.onPause();
    }

    @Override
    public void onResume() {
        if (sdk == null) {
            return;
        }
        if (isInit)
            sdk.onResume();
    }

    @Override
    public void receiveQuestion(QuestionEntity question) {

    }

    @Override
    public void receiveChatMessage(ChatEntity chatMessage) {
        // Messages with no text are dropped before conversion, and so are all messages once the
        // context is gone.
        if (chatMessage == null || chatMessage.getMsg() == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // The conversion can return null, in which case no chat notification is sent.
        GenseeChatEntity db = convertChatEntity(chatMessage);
        if (db != null) {
            notifyChat(db);
        }
    }

    @Override
    public void receiveNotice(NoticeEntity noticeEntity) {

    }

    @Override
    public void receiveRollAnnounce(RollEntity rollEntity) {

    }

    @Override
    public void updateMemberTotal(int total) {

    }


    @Override
    public void lotteryStart() {

    }

    @Override
    public void lotteryStop(LotteryResult lotteryResult) {

    }

    @Override
    public void voteStart(VoteEntity voteEntity) {

    }

    @Override
    public void voteStop(VotePubEntity votePubEntity) {

    }


    @Override
    public void onVideoStatusChange(int i, String s) {

    }

    @Override
    public void onIntentReceived(Intent intent) {

    }

    @Override
    public void onStop() {
        // Unlike onPause, this does not check isInit, so it relies on token being set first in
        // playVideo.
        if (!liveStarted || token == null) {
            return;
        }
        if (sdk != null)
            sdk.onStop();
    }

    @Override
    public void playVideo(String data, String newChat) {
        token = data;//保存token值，用于页面资源释放时判断sdk是否被初始化，避免造成崩溃
        video.setToken(token);
        // The false argument is passed to init unchanged; the listeners are attached right after
        // init.
        sdk.init(pptContainer, videoContainer, token, false);
        sdk.setLiveListener(this);
        sdk.setHtDispatchChatMessageListener(this);
        sdk.setHtDispatchNoticeListener(this);
        sdk.setHtDispatchQuestionListener(this);
        sdk.setHtDispatchRollAnnounceListener(this);
        sdk.setHtDispatchRoomMemberNumListener(this);
        sdk.setHtLotteryListener(this);
        sdk.setHtVoteListener(this);
        sdk.setOnVideoStatusChangeListener(this);
        sdk.setOnVideoChangeListener(new OnVideoChangeListener() {

            @Override
            public void onVideoModeChanging(int oldMode, int newMode) {

            }

            @Override
            public void onVideoModeChanged() {

            }

            @Override
            public void onVideoStart(int time) {

            }

            @Override
            public void onVideoStop(int time) {

            }

            @Override
            public void onCameraShow() {

            }

            @Override
            public void onCameraHide() {

            }
        });

        // Each broadcast is matched once, in order: an exact "s" or "h" ignoring case, then a
        // substring "PD", then "DX". A message containing both "PD" and "DX" therefore only
        // reaches notifyTimedText.
        sdk.setHtBroadcastListener(new HtBroadcastListener() {
            @Override
            public void receiveBroadcast(BroadcastEntity broadcastEntity) {
                if (broadcastEntity == null || broadcastEntity.getMessage() == null) {
                    return;
                }
                if ("s".equalsIgnoreCase(broadcastEntity.getMessage())) {
                    // The broadcast time is scaled by 1000 before being passed on; for example, 90
                    // becomes 90000.
                    long time = broadcastEntity.getTime() * 1000L;
                    notifyLiveStarted("s", time, true, false);
                } else if ("h".equalsIgnoreCase(broadcastEntity.getMessage())) {
                    // Only the first "h" broadcast notifies a state change; later ones are ignored
                    // because the public flag stays false.
                    if (firstHintPending) {
                        firstHintPending = false;
                        notifyStateChanged(true);
                    }
                } else if (broadcastEntity.getMessage().contains("PD")) {
                    long mTime = broadcastEntity.getTime() * 1000L;
                    notifyTimedText(mTime, broadcastEntity.getMessage());
                } else if (broadcastEntity.getMessage().contains("DX")) {
                    long mTime = broadcastEntity.getTime() * 1000L;
                    notifyQuizPrompt(mTime, broadcastEntity.getMessage());
                }
            }
        });
        // Reads args.t and scales it by 1000. If args is missing, the null object throws, the
        // exception is caught, and nothing is notified.
        sdk.on("third:broadcast", new HtMessageListener() {
            @Override
            public void receiveBroadcast(JSONObject jsonObject) {
                String e = "call: " + jsonObject.toString();

                try {
                    JSONObject object = jsonObject.optJSONObject("args");
                    long time = object.optLong("t");
                    notifyLiveStarted("third", time * 1000, true, true);
                } catch (Exception e1) {
                }
            }
        });

        // The quiz is shown only when data.events is a non-empty array. A missing data or events
        // key hides it, and a response that cannot be parsed leaves visibility unchanged.
        sdk.getAllBroadcasts(new Callback() {
            @Override
            public void success(Object response) {
                String e = "success: " + response.toString();
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject data = object.optJSONObject("data");
                    JSONArray jsonArray = data == null ? null : data.optJSONArray("events");
                    if (jsonArray == null || jsonArray.length() == 0) {
                        notifyQuizVisible(false);
                    } else {
                        notifyQuizVisible(true);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {

            }
        });

        // isInit is set after every registration so that the onResume call that follows passes its
        // check and resumes the sdk at once.
        isInit = true;
        onResume();

    }

    @Override
    public void loadVideo(String chatInput, String from) {
        // Sends chatInput as a "chat:send" event and ignores the from argument. A successful reply
        // triggers no action, and only a non-empty failure message is shown to the user.
        sdk.emit("chat:send", chatInput, new Callback() {
            @Override
            public void success(Object response) {
                if (response == null) {
                    return;
                }
                if (response instanceof JSONObject) {
                }
            }

            @Override
            public void failed(String error) {
                if (error == null || error.length() < 1) {
                    return;
                }
                showToast(error);
            }
        });
    }

    @Override
    public void attachVideoView(ViewGroup viewGroup, ViewGroup selfView) {
        // Swapping video and whiteboard needs an initialised sdk; the two arguments are not used.
        if (sdk == null || !isInit)
            return;
        sdk.exchangeVideoAndWhiteboard();
    }

    @Override
    public void seekTo(int time) {

    }

    @Override
    public void setDefinition(int index) {

    }

    /**
     * Fetches the available networks from the sdk and switches to the operator at the given index
     * within the first CDN item. An empty CDN list or operator list ends with a failure toast.
     */
    @Override
    public void setVolume(final int index) {
        if (sdk == null) {
            return;
        }
        sdk.getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesError(String s) {
                showToast("切换失败");
            }

            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                ArrayList<CDNItem> itemList = netWorkEntity.getCdnItems();
                if (itemList == null || itemList.size() <= 0) {
                    showToast("切换失败");
                    return;
                }
                ArrayList<NetItem> netItems = itemList.get(0).getOperators();
                if (netItems == null || netItems.size() <= 0) {
                    showToast("切换失败");
                    return;
                }
                // index must be valid for the operator list, otherwise the first operator is used.
                // For example, with 2 operators and index 2, netItems.get(0) is chosen.
                // Only the operators of the first CDN item are offered.
                if (netItems.size() > index) {
                    // The first argument stays 0, matching the choice of the first CDN item above.
                    sdk.setNetwork(0, netItems.get(index), networkCallback);
                } else {
                    sdk.setNetwork(0, netItems.get(0), networkCallback);
                }
            }

        });
    }





    @Override
    public void showControls() {
        // Hides the sdk video only after initialisation, so calling this before playVideo does
        // nothing.
        if (sdk != null && isInit)
            sdk.hideVideo();
    }

    @Override
    public void enterFullScreen() {

    }

    @Override
    public void exitFullScreen() {

    }

    @Override
    public void showFeedbackDialog(FragmentManager fragmentManager) {

    }

}
