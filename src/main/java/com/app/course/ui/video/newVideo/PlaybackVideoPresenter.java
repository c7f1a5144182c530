/*
 * Replays a recorded class through the playback SDK singleton and passes its events on to the base
 * presenter's notify methods. playVideo must run first. It loads the download record and saved
 * history, starts the SDK with the slide and video containers, and registers this object as every
 * listener. It then sets ready and calls onResume, which starts a one-second timer that polls the
 * SDK clock to report progress. Later, initSuccess reads the duration and album list, status 2
 * restores history once, and status 3 moves to the next album item or signals a replay. onDestroy
 * releases the SDK and saves the position reached.
 */
package com.app.course.ui.video.newVideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.entity.GenseeChatEntity;
import com.app.core.nodestudy.ShortVideoEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.DrawableRes2;
import com.app.course.entity.NewVideoEntity;
import com.app.course.ui.video.EmojiParser;
import com.app.course.ui.video.HtSystemBroadcastReceiver;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.ChapterEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.RollEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlaybackVideoPresenter extends AbstractLiveVideoPresenter implements PlaybackListener, HtSystemBroadcastReceiver.OnIntentReceivedListener, HtDispatchRollAnnounceListener, HtDispatchPlaybackMsgListener, AutoScrollListener, OnVideoStatusChangeListener, ErrorEvent.OnErrorListener, OnVideoChangeListener, HtDispatchChatMessageListener, HtDispatchNoticeListener,RefreshCallback {
    /**
     * Local copy of the replay chat, refilled by getPlaybackMsgSuccess and read by index in
     * scrollToItem.
     */
    private List<ChatEntity> chatList=new ArrayList<>();
    private HtSdk sdk = HtSdk.getInstance();
    private VideoPlayDataEntity playHistory;
    /**
     * Read once when the presenter is built and handed to sdk.init in playVideo.
     */
    private ViewGroup pptContainer = (ViewGroup) video.getPptView(), videoContainer = (ViewGroup) video.getVideoView();
    private String token;
    /**
     * initialized is set by initSuccess and gates the SDK release in onDestroy; ready is set at
     * the end of playVideo and gates most other SDK calls.
     */
    private boolean initialized, ready=false;
    private VodDownLoadMyEntity vodDownloadEntity;
    /**
     * Written in milliseconds by the progress timer, set to the full length when a single video
     * ends, and saved in onDestroy only when above zero.
     */
    private int currentPositionMs=0;
    private int durationSeconds;
	/**
	 * Last whole second reported; seeks set it and the end of play resets it to 0.
	 */
	private int playedSeconds =0;
	/**
	 * Indexed directly by setDefinition, so only positions 0 to 3 are valid.
	 */
	private final float[] speedOptions= {1.0f,1.2f,1.5f,2.0f};
    private List<AlbumItemEntity> albumList;
    private ScheduledFuture<?> progressTask;
    private ScheduledExecutorService scheduler;
    /**
     * Shared by every setNetwork call in setVolume; it only reports the result as a toast.
     */
    private OnSetNetworkCallback networkCallback = new OnSetNetworkCallback() {
        @Override
        public void onSwitchSuccess() {
            showToast("切换成功");
        }

        @Override
        public void onSwitchError(String s) {
            showToast("切换失败");
        }
    };

    /**
     * Stays true until the first status 2 event, so history is restored only once per presenter.
     */
    private boolean historyPending = true;
    /**
     * Cleared when an album moves to its next item on its own; after that, restorePlaybackPosition
     * seeks to 0 and initSuccess leaves the download's total time alone.
     */
    private boolean seekOnResume = true;
    /**
     * Remembers the last chat index shown, so a repeated auto-scroll index does not post the same
     * message twice.
     */
    private int lastScrollIndex = -1;

    public PlaybackVideoPresenter(Context context, NewVideoEntity video) {
        super(context, video);
    }

    @Override
    public void attachVideoView(ViewGroup videoView,ViewGroup rootView) {
        // Only after playVideo has set ready; swaps which container shows the video and which
        // shows the whiteboard.
        if(sdk !=null&&ready) {
            sdk.exchangeVideoAndWhiteboard();
        }
    }

    @Override
    public void enterFullScreen() {
        if (sdk==null) return;
        // Entering full screen resumes playback and exiting pauses it, each followed by the
        // matching mode notification.
        sdk.playbackResumeVideo();
        notifyFullScreenMode(true);
    }

    @Override
    public void exitFullScreen() {
        if (sdk==null) return;
        sdk.playbackPauseVideo();
        notifyFullScreenMode(false);
    }

    @Override
    public void error(int i, String s) {
        // The SDK error text becomes the title and is also logged.
        notifyTitle(s);
        Log.e("Zalrerex","point :"+s.toString());
    }

    // 切换播放线路
    @Override
    public void setVolume(int progress) {
         if (sdk ==null) return;
        // The progress value is used as an operator index in the first CDN entry's list; an index
        // past the end falls back to operator 0, e.g. three operators and progress 5 select index
        // 0. An empty list or a failed fetch shows the failure toast.
        sdk.getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                ArrayList<CDNItem> cdnItems = netWorkEntity.getCdnItems();
                if (cdnItems != null && cdnItems.size() > 0) {
                    ArrayList<NetItem> operators = cdnItems.get(0).getOperators();
                    if (operators != null && operators.size() > 0) {
                        if (operators.size() > progress){
                            sdk.setNetwork(progress,operators.get(progress),networkCallback);
                        }else {
                            sdk.setNetwork(0,operators.get(0),networkCallback);
                        }
                    }else {
                        showToast("切换失败");
                    }
                }else {
                    showToast("切换失败");
                }
            }

            @Override
            public void onGetChoicesError(String s) {
                showToast("切换失败");
            }
        });
    }

    public void seekToPosition(int positionSeconds) {
        // A target at or past the end is clamped to the last second, e.g. duration 600 and target
        // 650 seek to 599, and that case also pauses via exitFullScreen. Both branches restart the
        // timer so progress continues from the new second.
        if(positionSeconds>=durationSeconds) {
            sdk.playbackSeekTo(durationSeconds-1);
            this.playedSeconds=durationSeconds-1;
            startProgressTimer();
            exitFullScreen();
            notifyFullScreenMode(false);
        }else{
            sdk.playbackSeekTo(positionSeconds);
            playedSeconds=positionSeconds;
            startProgressTimer();
        }
    }

	@Override
	public void getPlaybackMsgSuccess(int currentPlayTime) {
        // Cleared first so that repeated success callbacks do not duplicate messages; the local
        // list below shadows the field.
        chatList.clear();
        List<ChatEntity> chatList = PlaybackDataManage.getInstance().getChatList();
        if(chatList != null){
            this.chatList.addAll(chatList);
        }
    }

	@Override
	public void getPlaybackMsgFail(String s) {

	}

	@Override
	public void receiveRollAnnounce(RollEntity rollEntity) {

	}

	@Override
	public void receiveNotice(NoticeEntity noticeEntity) {

	}

	@Override
	public void receiveChatMessage(ChatEntity chatEntity) {

	}

	@Override
	public void scrollToItem(int i) {
		// Negative, out-of-range or repeated indexes are ignored.
		if(chatList ==null||chatList.size()<=i||i<0||lastScrollIndex==i){
			return;
		}
		lastScrollIndex = i;
		GenseeChatEntity chat = toGenseeChat(chatList.get(i));
		if(chat!=null&&chat.getMsg()!=null){
			notifyChat(chat);
		}
	}

	@Override
	public void onVideoModeChanged() {

	}

	@Override
	public void onCameraShow() {

	}

	@Override
	public void onCameraHide() {

	}

	@Override
	public void onVideoModeChanging(int oldMode, int newMode) {

	}

	@Override
	public void onVideoStatusChange(int i, String s) {
		// Status 1 does nothing, status 3 continues the album or ends a single video, and status 2
		// restores saved history the first time it arrives.
		switch (i){
			case 1:
				break;
			case 3:
                if(PlaybackInfo.getInstance().isAlbum()){
                    int currentAlbumIndex = PlaybackInfo.getInstance().getCurrentAlbumIndex();
                    List<AlbumItemEntity> albumList = PlaybackDataManage.getInstance().getAlbumList();
                    int nextIndex = 0;
                    //如果课程列表只有一个则进行重头播放，否则按列表顺序定义下一个，播完最后一个课程跳转到第0个再开始
                    if(albumList.size() > 1 && currentAlbumIndex < albumList.size() - 1) {
                        nextIndex = currentAlbumIndex + 1;
                    }
                    playedSeconds=0;
                    sdk.playAlbum(albumList.get(nextIndex));
                    seekOnResume = false;
                }else {
                    // Marks the position as the full length so that onDestroy saves the end of the
                    // video.
                    currentPositionMs =durationSeconds *1000;
                    playedSeconds=0;
                    startProgressTimer();
                    notifyReplay();
                }
				break;
            case 2:
                if (historyPending){//加载历史纪录
                    restorePlaybackPosition();
                   historyPending =false;
                }
                break;
		}
	}

	/**
	 * 将回放聊天消息转为 GenseeChatEntity
	 */
	private GenseeChatEntity toGenseeChat(ChatEntity gensChat){
		// A null input yields null, which scrollToItem skips.
		if(gensChat==null){ return null; }
		GenseeChatEntity chat = new GenseeChatEntity();
		String content = gensChat.getMsg();
		chat.setRich(gensChat.getMsg());
		chat.setmSendName(gensChat.getNickname());
		chat.setmSendID(gensChat.getXid()+"");
		if(!TextUtils.isEmpty(gensChat.getTime())){
			// The time text is in seconds, e.g. "75" becomes 75000 ms; text that is not a number
			// throws NumberFormatException.
			chat.setTime(Integer.parseInt(gensChat.getTime())*1000);// 转毫秒
		}
		chat.setmUserHeadPortrait(com.app.core.utils.AccountUtils.buildApiUrl(gensChat.getUid()+""));

		// Gift messages are filled in by applyGiftContent and flagged; every other message has its
		// emoji codes turned into drawables from the "mipmap" resources.
		if(content.contains("_gift_")){
			applyGiftContent(content, chat);
			chat.setGiftChat(true);
		} else {
			chat.setMsg(EmojiParser.parseEmoji(context, content, "mipmap", "talk"));
		}
		return chat;
	}

	@Override
	public void onVideoStart(int i) {

	}

	@Override
	public void onVideoStop(int i) {

	}

	@Override
	public void onInitFail(String s) {
		showToast("初始化失败请重进");
		notifyTitle(s);
	}

	@Override
	public void initSuccess() {
		// The SDK gives the duration as text in seconds; notifyVolume below receives it in
		// milliseconds.
		durationSeconds =Integer.parseInt(PlaybackInfo.getInstance().getDuration());
		// Chapters use their own listener, separate from this presenter's playback message
		// callback, which handles chat.
		PlaybackDataManage.getInstance().setChapterListener(new HtDispatchPlaybackMsgListener() {
			@Override
			public void getPlaybackMsgSuccess(int i) {
				List<ChapterEntity> chapterList = PlaybackDataManage.getInstance().getChapterList();
				notifyChapters(chapterList);
			}

			@Override
			public void getPlaybackMsgFail(String s) {

			}
		});
		notifyVolume(durationSeconds*1000);
        notifyFullScreenMode(true);
		initialized = true;
        notifyPlaybackState(true,2);
        int duration =0;
        // For an album, the total is the sum of all item durations in ms, e.g. items of 300 s and
        // 600 s give 900000.
        if (PlaybackInfo.getInstance().isAlbum()) {
            albumList = PlaybackDataManage.getInstance().getAlbumList();
            for (int i = 0; i < albumList.size(); i++) {
                duration+=albumList.get(i).getDuration()*1000;
            }
            if (playHistory!=null){
                seekToPosition(playHistory.getPlayPosition().intValue()/1000);
            }
        }else {
            duration =durationSeconds*1000;
        }
        // The download record's total time is written only when the class was found among
        // downloads and the album has not moved on by itself.
        if (vodDownloadEntity!=null&&seekOnResume){
            vodDownloadEntity.setTotalTime(duration);
            helper.update(vodDownloadEntity);
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {

    }

    public void restorePlaybackPosition() {
        // Does anything only for albums with a saved position above zero. If the saved item
        // differs from the current one, it switches to that item and seeks to the saved seconds,
        // or to 0 after an automatic move. If the saved item matches, it reports the saved ms
        // through notifyQuality, replays the item and seeks. Saved positions are in ms, hence the
        // division by 1000.
        if (playHistory==null) return;
        if (PlaybackInfo.getInstance().isAlbum()) {
            int	currentAlbumIndex = PlaybackInfo.getInstance().getCurrentAlbumIndex();
            if (playHistory.getPlayPosition().intValue()>0&&playHistory.getPeriod().intValue()!=currentAlbumIndex){
                sdk.playAlbum(albumList.get(playHistory.getPeriod()));
                if (seekOnResume)seekToPosition(playHistory.getPlayPosition().intValue()/1000);
                else seekToPosition(0);
            }else if (playHistory.getPlayPosition().intValue()>0&&playHistory.getPeriod().intValue()==currentAlbumIndex){
                if (albumList!=null&&albumList.get(playHistory.getPeriod())!=null){
                    notifyQuality(playHistory.getPlayPosition().intValue());
                    sdk.playAlbum(albumList.get(playHistory.getPeriod()));
                    seekToPosition(playHistory.getPlayPosition().intValue()/1000);
                }
            }
        }
    }

    @Override
    public void releasePlayer() {
        if(sdk !=null&&ready&&token!=null) {
            sdk.hideVideo();
        }
    }

    @Override
    public void showControls() {
        if(sdk !=null&&ready&&token!=null) {
            sdk.showVideo();
        }
    }

    public void stopProgressTimer() {
        // Nulls both fields so that startProgressTimer builds a fresh executor; a second call
        // finds nothing left to stop.
        if (progressTask!=null)progressTask.cancel(true);
        if (scheduler!=null)scheduler.shutdown();
        scheduler= null;
        progressTask = null;
    }

	private void startProgressTimer() {
		// Any running scheduler is stopped first, so only one timer polls at a time.
		if (scheduler!=null&&!scheduler.isShutdown())stopProgressTimer();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The SDK time in seconds is converted to ms as a long, so the multiplication
                // cannot overflow an int.
                final long currentTiem = sdk.getVideoCurrentTime()*1000L;
                try {
                    currentPositionMs=(int) currentTiem;
                }catch (Throwable e){
                    currentPositionMs=(int) sdk.getVideoCurrentTime();
                }
                if(playedSeconds >=0&& currentTiem >playedSeconds){
                    // currentTiem/1000 is long division before rounding, e.g. 12900 ms gives 12.
                    playedSeconds=(int) Math.round(currentTiem/1000);
                    if (playedSeconds >=0&& playedSeconds <=Integer.valueOf(PlaybackInfo.getInstance().getDuration())) {
                        try {
                            // notifyProgress receives seconds, while notifyQuality receives the
                            // same moment in ms.
                            notifyProgress(durationSeconds, playedSeconds);
                            notifyQuality((int)currentTiem);
                        }catch (Throwable e){

                        }
                    }
                }
            }
        };
        try {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first tick runs after one second and then every second, on the executor's own
            // thread.
            progressTask = scheduler.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.SECONDS);
        }catch (Throwable e){

        }
	}

    // 设置播放倍速
    @Override
    public void setDefinition(int position) {
        // Positions 0 to 3 map to 1.0x, 1.2x, 1.5x and 2.0x, e.g. 2 gives 1.5x.
        if (sdk != null)	sdk.setPlaybackPlaySpeed(speedOptions[position]);
    }

    @Override
    public void showFeedbackDialog(FragmentManager fragmentManager) {

    }

    @Override
    public void playVideo(String token, String url) {
        // An empty token only shows a toast; setup continues with it anyway.
        if (TextUtils.isEmpty(token)) {
            showToast("获取课程失败");
        }
        this.token = token;
        video.setToken(token);
        // The download lookup by class number decides offline play below and the total-time update
        // in initSuccess.
        vodDownloadEntity = helper.findByDownloadId(video.getClassNumber());
        ShortVideoEntity shortVideoParams = video.getShortVideoParams();
        long videoid =0;
        if (shortVideoParams==null) videoid =0;
        else videoid = shortVideoParams.getVideoId();
        // History is keyed by class number and the video id as text, which is "0" when there are
        // no short-video parameters.
        playHistory = dao.getEntityForHistoryPlay(video.getClassNumber(), videoid+"");
        sdk.init(pptContainer, videoContainer ,video.getToken(), true);
        // Only a class found among the downloads plays offline; any other replays from the room.
        sdk.setIsPlayOffline(url, vodDownloadEntity != null);
        sdk.setPlaybackListener(PlaybackVideoPresenter.this);
        sdk.setHtDispatchChatMessageListener(PlaybackVideoPresenter.this);
        sdk.setHtDispatchNoticeListener(PlaybackVideoPresenter.this);
        sdk.setHtDispatchRollAnnounceListener(PlaybackVideoPresenter.this);
        sdk.setOnVideoChangeListener(PlaybackVideoPresenter.this);
        sdk.setOnVideoStatusChangeListener(PlaybackVideoPresenter.this);
        sdk.setOnErrorListener(PlaybackVideoPresenter.this);
        PlaybackDataManage.getInstance().setChatListener(PlaybackVideoPresenter.this);
        // Seeds the chat copy from data already loaded before auto-scroll starts asking for
        // indexes.
        chatList.addAll(PlaybackDataManage.getInstance().getChatList());
        PlaybackDataManage.getInstance().startAutoScroll(PlaybackVideoPresenter.this, PlaybackDataManage.DataType.CHAT);
        // ready is set only after every listener is registered; onResume then resumes the SDK and
        // starts the timer.
        ready = true;
        onResume();
    }

    @Override
    public void onPortrait() {
        ShortVideoEntity shortVideoParams = video.getShortVideoParams();
        long videoid =0;
        if (shortVideoParams==null) videoid =0;
        else videoid = shortVideoParams.getVideoId();
        // Reads the history again from the dao instead of using playHistory, then seeks with a
        // value in ms through seekTo.
        VideoPlayDataEntity  history = dao.getEntityForHistoryPlay(video.getClassNumber(), videoid+"");
        if (history != null) {
            seekTo(history.getPlayPosition());
            ToastUtils.showShort(context, "已\u2f83动跳转\u2f84上次观看位置");
        }
    }

    @Override
    public void loadVideo(String src,String format) {
    }

    @Override
    public void onDestroy() {
        // The SDK is released only if initSuccess ran, and the position is saved only if the timer
        // recorded some.
        if (initialized && token != null) {
            if(sdk != null)	sdk.release();
        }
        if(token != null && currentPositionMs > 0) {
            int albumCurrentIndex=0;
            int seekTime=0;
            // For an album, seekTime sums the ms of the items before the current one, e.g. at
            // index 2 with items of 300 s and 600 s it is 900000. This is added to the current
            // position to give an offset across the whole album.
            if(PlaybackInfo.getInstance().isAlbum()) {
                int i = PlaybackInfo.getInstance().getCurrentAlbumIndex();
                if (i>0&&albumList!=null){
                    for (int j = 0; j < i; j++) {
                        seekTime+=albumList.get(j).getDuration()*1000;
                    }
                };
                albumCurrentIndex = i;
            } else {
                albumCurrentIndex = 0;
            }
            savePlayRecord(video,  currentPositionMs, durationSeconds*1000, "talk-fun", albumCurrentIndex ,seekTime+currentPositionMs);
        }
    }

    @Override
    public void onStop() {
        if(sdk !=null&&ready) {
            sdk.onStop();
        }
    }

    @Override
    public void onPause() {
        if(sdk !=null&&ready&&token!=null) {
            sdk.onPause();
        }
        // The timer stops even when the SDK was never readied.
        stopProgressTimer();
    }

    @Override
    public void onResume() {
        if(sdk !=null&&ready) {
            sdk.onResume();
        }
		startProgressTimer();
        // Shows the pause icon, since resuming leaves playback running.
        notifyPosition(DrawableRes2.new_video_float_icon_pause);
    }

    @Override
    public void seekTo(int positionMs) {
        // Milliseconds become whole seconds, e.g. 95500 becomes 95.
        seekToPosition(positionMs/1000);
    }

}
