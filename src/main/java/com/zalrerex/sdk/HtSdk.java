/*
 * Runs one live or playback session at a time through a single shared instance. init tears down
 * the previous session, adds a video frame and a whiteboard to the given containers, then on the
 * next main-loop turn loads the live room or the recording. A live room's websocket frames go to
 * the main thread and are dispatched by cmd to listeners and to handlers from on, while emit
 * numbers each event so its ack finds the stored callback. A recording plays its video or first
 * album item, fetches board shapes page by page and redraws the board each second from the player
 * position; release undoes it all.
 */
package com.zalrerex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ErrorEvent;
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
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.presenter.CLineShape;
import com.zalrerex.sdk.presenter.CRectangleShape;
import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.WhiteboardView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The live room and playback SDK as the course player uses it. init asks the API for the room
 * (/live/init.php) or the recording (/live/playback.php, or a downloaded copy); a live room then
 * talks over its channel, a websocket of named events {cmd, args} (emit sends one and waits for
 * its ack), and plays the stream; a recording plays with its chat, chapters and album.
 */
public class HtSdk {
    /**
     * The one instance; since all state below lives on it, a second init replaces the first
     * session.
     */
    private static final HtSdk INSTANCE = new HtSdk();

    /**
     * Websocket messages and the board timer run through this handler on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Extra handlers by cmd, from on; a later on for the same cmd replaces the earlier, and
     * release clears them.
     */
    private final Map<String, HtMessageListener> handlers = new HashMap<>();
    /**
     * Callbacks awaiting their ack, keyed by the seq emit sent; each is removed when its ack
     * arrives, and release drops the rest without calling them.
     */
    private final Map<Integer, Callback> acks = new HashMap<>();
    /**
     * Last seq used by emit; release does not reset it, so seqs keep rising across sessions.
     */
    private int seq;
    private ViewGroup pptContainer;
    private ViewGroup videoContainer;
    private FrameLayout videoView;
    private WhiteboardView whiteboardView;
    private String token;
    /**
     * Chooses load's path: false loads a live room, true a recording.
     */
    private boolean playback;
    /**
     * Base URL of a downloaded recording, or null to use the API; release clears it, so
     * setIsPlayOffline has to follow each init.
     */
    private String offlineUrl;
    /**
     * Live stream address, replaced by setNetwork and passed when asking for network choices.
     */
    private String videoUrl;
    /**
     * Null when no video is loaded; play replaces it and stopVideo releases it.
     */
    private IjkMediaPlayer player;
    /**
     * Open only for live rooms; null before onLive and after release, and emit fails while it is
     * null.
     */
    private WebSocket channel;
    /**
     * Kept so each new player starts at the chosen speed.
     */
    private float speed = 1f;

    private LiveInListener liveListener;
    private PlaybackListener playbackListener;
    private ErrorEvent.OnErrorListener errorListener;
    private HtDispatchChatMessageListener chatListener;
    private HtDispatchNoticeListener noticeListener;
    private HtDispatchQuestionListener questionListener;
    private HtDispatchRollAnnounceListener rollListener;
    private HtDispatchRoomMemberNumListener memberListener;
    private HtLotteryListener lotteryListener;
    private HtVoteListener voteListener;
    private HtBroadcastListener broadcastListener;
    private OnVideoChangeListener videoChangeListener;
    private OnVideoStatusChangeListener videoStatusListener;

    public static HtSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Loads on the next turn of the main loop, so the options and listeners set right after init
     * (such as setIsPlayOffline) apply.
     */
    public void init(ViewGroup pptContainer, ViewGroup videoContainer, String token, boolean playback) {
        // Ends any earlier session first, removing its views and dropping its acks, on-handlers
        // and offline URL.
        release();
        this.pptContainer = pptContainer;
        this.videoContainer = videoContainer;
        this.token = token;
        this.playback = playback;
        // The API layer gets its context before any call load makes.
        ApiService.setAppContext(videoContainer.getContext());
        videoView = new FrameLayout(videoContainer.getContext());
        whiteboardView = new WhiteboardView(pptContainer.getContext());
        videoContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pptContainer.addView(whiteboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // init adds views, so it runs on the main thread, and load follows there on the next turn.
        main.post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    /**
     * A recording downloaded for offline play under id (PlaybackDownloader.startDownload): its data
     * is read from the offline server.
     */
    public void setIsPlayOffline(String id, boolean offline) {
        // false clears the URL so the recording loads from the API again; the id is looked up only
        // when offline is true.
        this.offlineUrl = offline ? PlaybackDownloader.getInstance().getPlaybackUrl(id) : null;
    }

    /**
     * The success half of an API call, allowed to throw; observer turns any throw into a failure.
     */
    private interface Answer {
        void on(JSONObject json) throws Exception;
    }

    /** An API call's body as JSON (a JSONP wrapper is dropped); code other than 0 is a failure. */
    private Observer<ResponseBody> observer(final Answer answer, final Callback failure) {
        return new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept with the API's disposables, so disposeAll in release cancels calls still in
                // flight.
                ApiService.getDisposables().add(d);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // Reads the whole body at once.
                    String text = body.string().trim();
                    // A JSONP body such as callback({"code":0}) is cut to the text between the
                    // first '(' and the last ')', giving {"code":0}. Text with no ')' makes
                    // substring throw, which ends as a failure below.
                    if (!text.startsWith("{")) text = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'));
                    JSONObject json = new JSONObject(text);
                    // A missing code counts as 0, success; e.g. {"code":3} with no msg fails with
                    // "error 3".
                    if (json.optInt("code") != 0) {
                        failure.failed(json.optString("msg", "error " + json.optInt("code")));
                    } else {
                        // Exceptions thrown by answer, such as a missing key read with getString,
                        // also end up in failure.
                        answer.on(json);
                    }
                } catch (Exception e) {
                    // A null exception message reaches failure as the text "null" through
                    // String.valueOf.
                    failure.failed(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                failure.failed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private void load() {
        // Live room: its data goes to onLive, and any failure, an API code or a parse error, to
        // liveListener.onInitFail.
        if (!playback) {
            ApiService.loadLive(token, observer(new Answer() {
                public void on(JSONObject json) {
                    onLive(json.optJSONObject("data"));
                }
            }, new Callback() {
                // observer never calls success, so it stays empty.
                public void success(Object response) {
                }

                public void failed(String error) {
                    if (liveListener != null) liveListener.onInitFail(error);
                }
            }));
            return;
        }
        Answer onPlayback = new Answer() {
            public void on(JSONObject json) throws Exception {
                onPlayback(json.optJSONObject("data"));
            }
        };
        Callback failure = new Callback() {
            public void success(Object response) {
            }

            public void failed(String error) {
                if (playbackListener != null) playbackListener.onInitFail(error);
            }
        };
        // A set offline URL wins; otherwise the recording comes from the API with the JSONP
        // callback name "callback".
        if (!TextUtils.isEmpty(offlineUrl)) {
            ApiService.loadUrl(offlineUrl, observer(onPlayback, failure));
        } else {
            ApiService.loadPlayback("callback", token, 0, observer(onPlayback, failure));
        }
    }

    private void onLive(JSONObject data) {
        // onLaunch fires before the socket opens, whatever the room status.
        if (liveListener != null) liveListener.onLaunch();
        JSONObject video = data.optJSONObject("video");
        // With no video object, videoUrl is null and play then does nothing; with no url it is "",
        // which play also skips.
        videoUrl = video == null ? null : video.optString("url");
        // OkHttp connects asynchronously and calls onMessage on its own thread, so each text is
        // posted to the main thread before dispatch. A missing ws makes the URL builder throw,
        // which observer reports as onInitFail after onLaunch has fired.
        channel = http.newWebSocket(new Request.Builder().url(data.optString("ws")).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(text);
                    }
                });
            }
        });
        // A room already live starts playing now; otherwise playing waits for a live:start event.
        if ("start".equals(data.optString("status"))) {
            startLive();
        }
    }

    /**
     * Also reached from live:start; a repeated start restarts the player from the current address.
     */
    private void startLive() {
        play(videoUrl, true);
        if (liveListener != null) liveListener.onLiveStart();
    }

    /**
     * Re-parses args through its text into the given type; null args become the text "null", which
     * Gson turns into a null object for the listener.
     */
    private static <T> T read(JSONObject args, Class<T> type) {
        return new com.google.gson.Gson().fromJson(String.valueOf(args), type);
    }

    private void dispatch(String text) {
        JSONObject msg;
        try {
            msg = new JSONObject(text);
        } catch (Exception e) {
            // Text that is not a JSON object is dropped silently.
            return;
        }
        String cmd = msg.optString("cmd");
        JSONObject args = msg.optJSONObject("args");
        switch (cmd) {
            case "ack":
                // The ack's seq finds and removes its callback, so an ack for an unknown or
                // already answered seq is ignored. Code 0 passes data to success, anything else
                // passes msg to failed.
                Callback cb = acks.remove(msg.optInt("seq"));
                if (cb == null) break;
                if (msg.optInt("code") == 0) cb.success(msg.opt("data")); else cb.failed(msg.optString("msg"));
                break;
            case "live:start":
                // Each live:start replaces the player, even one already running.
                startLive();
                break;
            case "live:stop":
                // The player is released before the listener hears of the stop.
                stopVideo();
                if (liveListener != null) liveListener.onLiveStop();
                break;
            case "chat:send":
                if (chatListener != null) chatListener.receiveChatMessage(read(args, ChatEntity.class));
                break;
            case "announce:notice":
                if (noticeListener != null) noticeListener.receiveNotice(read(args, NoticeEntity.class));
                break;
            case "announce:roll":
                if (rollListener != null) rollListener.receiveRollAnnounce(read(args, RollEntity.class));
                break;
            case "question:ask":
                if (questionListener != null) questionListener.receiveQuestion(read(args, QuestionEntity.class));
                break;
            case "member:total":
                if (memberListener != null) memberListener.updateMemberTotal(args.optInt("total"));
                break;
            case "member:kick":
                if (liveListener != null) liveListener.memberKick();
                break;
            case "member:forceout":
                if (liveListener != null) liveListener.memberForceout();
                break;
            case "lottery:start":
                if (lotteryListener != null) lotteryListener.lotteryStart();
                break;
            case "lottery:stop":
                if (lotteryListener != null) lotteryListener.lotteryStop(read(args, LotteryResult.class));
                break;
            case "vote:new":
                if (voteListener != null) voteListener.voteStart(read(args, VoteEntity.class));
                break;
            case "vote:pub":
                if (voteListener != null) voteListener.voteStop(read(args, VotePubEntity.class));
                break;
            case "broadcast":
                if (broadcastListener != null) broadcastListener.receiveBroadcast(read(args, BroadcastEntity.class));
                break;
            default:
                break;
        }
        // After the built-in listeners, a handler added with on sees the whole message, for any
        // cmd including ack and those above.
        HtMessageListener handler = handlers.get(cmd);
        if (handler != null) handler.receiveBroadcast(msg);
    }

    /**
     * Sends a named event to the room; the callback gets the server's ack.
     */
    public void emit(String event, Object data, Callback callback) {
        // With no channel, such as in playback or after release, the callback fails at once.
        if (channel == null) {
            if (callback != null) callback.failed("not connected");
            return;
        }
        try {
            JSONObject msg = new JSONObject();
            msg.put("cmd", event);
            msg.put("args", data);
            // seq rises before the callback is stored under it, so the ack's seq matches; e.g.
            // after 4 sends the next goes out with seq 5.
            msg.put("seq", ++seq);
            // Without a callback no entry is kept, so that event's ack is ignored.
            if (callback != null) acks.put(seq, callback);
            channel.send(msg.toString());
        } catch (Exception e) {
            // Reached when putting args fails, before seq moves or a callback is stored.
            if (callback != null) callback.failed(e.getMessage());
        }
    }

    public void on(String event, HtMessageListener listener) {
        // One handler per event; registering again replaces it, and release clears all.
        handlers.put(event, listener);
    }

    /**
     * The room's timed events so far, as the API gives them.
     */
    public void getAllBroadcasts(final Callback callback) {
        // The whole API answer goes back as a JSON string, unparsed; failures reach the same
        // callback's failed.
        ApiService.loadLiveEvent("broadcast", token, 0, observer(new Answer() {
            public void on(JSONObject json) {
                callback.success(json.toString());
            }
        }, callback));
    }

    public void getNetworkList(final OnGetNetworkChoicesCallback callback) {
        // Asks with the current live address, null before a live room loaded its video; this
        // observer gets a typed entity rather than going through observer().
        ApiService.loadOperators(videoUrl, token, new Observer<NetWorkEntity>() {
            public void onSubscribe(Disposable d) {
                ApiService.getDisposables().add(d);
            }

            public void onNext(NetWorkEntity entity) {
                callback.onGetChoicesSuccess(entity);
            }

            public void onError(Throwable e) {
                callback.onGetChoicesError(String.valueOf(e.getMessage()));
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Pulls the stream through another operator; the API answers with its address.
     */
    public void setNetwork(int cdnIndex, NetItem item, final OnSetNetworkCallback callback) {
        // The operator is picked by the item's type and name.
        ApiService.setOperator2(item.getType(), item.getName(), token, observer(new Answer() {
            public void on(JSONObject json) throws Exception {
                // A missing data or url throws here and reaches onSwitchError.
                String url = json.getJSONObject("data").getString("url");
                videoUrl = url;
                // Replays only when a player exists, so a room not yet live keeps the new address
                // for startLive.
                if (player != null) play(url, true);
                callback.onSwitchSuccess();
            }
        }, new Callback() {
            public void success(Object response) {
            }

            public void failed(String error) {
                callback.onSwitchError(error);
            }
        }));
    }

    private void onPlayback(JSONObject data) throws Exception {
        // The shared PlaybackInfo is overwritten for each recording.
        PlaybackInfo info = PlaybackInfo.getInstance();
        // getString throws when duration is absent, which reaches playbackListener.onInitFail.
        info.setDuration(data.getString("duration"));
        PlaybackDataManage.getInstance().load(data);
        List<AlbumItemEntity> album = PlaybackDataManage.getInstance().getAlbumList();
        // With an album, the first item's URL and duration replace the recording's; without one,
        // data.video.url plays.
        info.setAlbum(!album.isEmpty());
        info.setCurrentAlbumIndex(0);
        if (album.isEmpty()) {
            // new URL(base, url) resolves a relative url against the offline URL, so a base ending
            // in /p/data.json and the name v.mp4 give .../p/v.mp4, while an absolute url stays as
            // is.
            String url = data.getJSONObject("video").getString("url");
            // a downloaded video lies beside the playback data it was read with
            play(TextUtils.isEmpty(offlineUrl) ? url : new URL(new URL(offlineUrl), url).toString(), true);
        } else {
            playAlbum(album.get(0));
        }
        // initSuccess fires while the video is still preparing.
        if (playbackListener != null) playbackListener.initSuccess();
        // Offline copies load no board commands; online ones start at page 1.
        if (TextUtils.isEmpty(offlineUrl)) loadCommands(1);
        // Starts the board timer; release removes it.
        main.post(board);
    }

    /** The board follows the video: each second it shows what the teacher had drawn by then. */
    private final Runnable board = new Runnable() {
        @Override
        public void run() {
            // Stops for good once release has cleared the view; otherwise it reschedules itself,
            // one loop per post.
            if (whiteboardView == null) return;
            // With no player the time is 0, so only shapes at time 0 or earlier show.
            whiteboardView.showUntil(getVideoCurrentTime());
            main.postDelayed(this, 1000);
        }
    };

    /**
     * The recorded class's board commands, a page at a time ({page, pages, list: [{time, type, record}]}): each a
     * shape in its '|' record, drawn at its time.
     */
    private void loadCommands(final int page) {
        ApiService.loadCommand(token, page, observer(new Answer() {
            public void on(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                JSONArray list = data.optJSONArray("list");
                // A missing list counts as empty; a missing data throws and, like any failure, is
                // ignored.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject command = list.optJSONObject(i);
                    // Type "rect" gives a rectangle; any other type, or none, a line.
                    CShape shape = "rect".equals(command.optString("type")) ? new CRectangleShape() : new CLineShape();
                    try {
                        shape.decode(command.optString("record"));
                    } catch (IllegalArgumentException e) {
                        // A record the shape can't decode is skipped, and the rest of the page
                        // still loads.
                        continue;
                    }
                    // Shapes arriving after release are dropped, since the view is null.
                    if (whiteboardView != null) whiteboardView.add(command.optLong("time"), shape);
                }
                // Pages load one after another: page 1 of 3 asks for 2, then 3, then stops; a
                // missing pages count stops after the first.
                if (page < data.optInt("pages")) loadCommands(page + 1);
            }
        }, new Callback() {
            public void success(Object response) {
            }

            // A failed page is ignored, and later pages are not asked for.
            public void failed(String error) {
            }
        }));
    }

    public void playAlbum(AlbumItemEntity item) {
        // indexOf uses the item's equals; an item not in the list stores -1.
        PlaybackInfo.getInstance().setCurrentAlbumIndex(PlaybackDataManage.getInstance().getAlbumList().indexOf(item));
        PlaybackInfo.getInstance().setDuration(String.valueOf(item.getDuration()));
        play(item.getUrl(), true);
    }

    /**
     * Codes used here: 1 playing, 2 loaded, 3 completed, 4 paused.
     */
    private void status(int status, String message) {
        if (videoStatusListener != null) videoStatusListener.onVideoStatusChange(status, message);
    }

    private void play(String url, final boolean autoStart) {
        // Each call releases the previous player first, firing onVideoStop, even when url is
        // empty.
        stopVideo();
        if (TextUtils.isEmpty(url)) return;
        player = new IjkMediaPlayer();
        // A new player takes the last chosen speed.
        player.setSpeed(speed);
        if (videoView != null) {
            // Each surface callback checks that its player is still the current one, so late
            // surface events of a replaced player don't touch the new or a released one.
            final IjkMediaPlayer target = player;
            SurfaceView surface = new SurfaceView(videoView.getContext());
            // The old surface goes, so only one is shown.
            videoView.removeAllViews();
            videoView.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            surface.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (player == target) target.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (player == target) target.setDisplay(null);
                }
            });
        }
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                status(2, "loaded");
                // With autoStart false the player would stay loaded until playbackResumeVideo or
                // onResume starts it.
                if (autoStart) {
                    mp.start();
                    status(1, "playing");
                    // The start position is in whole seconds: 2500 ms gives 2.
                    if (videoChangeListener != null) videoChangeListener.onVideoStart((int) (mp.getCurrentPosition() / 1000));
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                status(3, "completed");
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // The player's what code doubles as the error code.
                if (errorListener != null) errorListener.error(what, "video error " + what + "/" + extra);
                return true;
            }
        });
        player.setDataSource(url);
        // Preparation is asynchronous; starting waits for onPrepared.
        player.prepareAsync();
    }

    private void stopVideo() {
        if (player != null) {
            // The listener hears the stop position before the release; after it player is null, so
            // later calls do nothing.
            if (videoChangeListener != null) videoChangeListener.onVideoStop((int) (player.getCurrentPosition() / 1000));
            player.release();
            player = null;
        }
    }

    /** Seconds played. */
    public long getVideoCurrentTime() {
        // Milliseconds to whole seconds, truncating: 59999 gives 59.
        return player == null ? 0 : player.getCurrentPosition() / 1000;
    }

    public void playbackSeekTo(int seconds) {
        // Seconds to milliseconds as a long, so large values can't overflow int: 90 becomes 90000.
        if (player != null) player.seekTo(seconds * 1000L);
    }

    public void playbackPauseVideo() {
        // Only a playing video is paused and reported as status 4.
        if (player != null && player.isPlaying()) {
            player.pause();
            status(4, "paused");
        }
    }

    public void playbackResumeVideo() {
        // Reports status 1 only when it actually starts a player that was not playing.
        if (player != null && !player.isPlaying()) {
            player.start();
            status(1, "playing");
        }
    }

    public void setPlaybackPlaySpeed(float speed) {
        // Stored for players play makes later, and applied to the current one.
        this.speed = speed;
        if (player != null) player.setSpeed(speed);
    }

    public void showVideo() {
        // Does nothing before init or after release.
        if (videoView != null) videoView.setVisibility(View.VISIBLE);
    }

    public void hideVideo() {
        if (videoView != null) videoView.setVisibility(View.GONE);
    }

    /** The video and the whiteboard trade places. */
    public void exchangeVideoAndWhiteboard() {
        // Each view moves to the other's parent and fills it, so a second call restores the
        // layout.
        if (videoView == null || whiteboardView == null) return;
        ViewGroup videoParent = (ViewGroup) videoView.getParent();
        ViewGroup boardParent = (ViewGroup) whiteboardView.getParent();
        // Both are removed before either is added, since a view can have only one parent.
        videoParent.removeView(videoView);
        boardParent.removeView(whiteboardView);
        videoParent.addView(whiteboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boardParent.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onPause() {
        // Pauses without a status event, unlike playbackPauseVideo.
        if (player != null && player.isPlaying()) player.pause();
    }

    public void onResume() {
        // Starts without a status event, unlike playbackResumeVideo.
        if (player != null && !player.isPlaying()) player.start();
    }

    public void onStop() {
        // Same as onPause; the player is kept.
        onPause();
    }

    public void release() {
        stopVideo();
        // Stops the board loop.
        main.removeCallbacks(board);
        if (channel != null) {
            // Code 1000 is a normal closure.
            channel.close(1000, null);
            channel = null;
        }
        // Cancels API calls in flight so their answers no longer arrive.
        ApiService.disposeAll();
        PlaybackDataManage.getInstance().release();
        // Pending ack callbacks are dropped without being called.
        acks.clear();
        handlers.clear();
        // Views come out of the containers given to init, then are forgotten.
        if (videoContainer != null) videoContainer.removeView(videoView);
        if (pptContainer != null) pptContainer.removeView(whiteboardView);
        videoView = null;
        whiteboardView = null;
        // The offline choice lasts one session.
        offlineUrl = null;
    }

    public void setLiveListener(LiveInListener listener) {
        // Listeners survive release and init; set one to null to stop it.
        liveListener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    public void setOnErrorListener(ErrorEvent.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        chatListener = listener;
    }

    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        noticeListener = listener;
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        questionListener = listener;
    }

    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        rollListener = listener;
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        memberListener = listener;
    }

    public void setHtLotteryListener(HtLotteryListener listener) {
        lotteryListener = listener;
    }

    public void setHtVoteListener(HtVoteListener listener) {
        voteListener = listener;
    }

    public void setHtBroadcastListener(HtBroadcastListener listener) {
        broadcastListener = listener;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        videoChangeListener = listener;
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        videoStatusListener = listener;
    }
}
