/*
 * Runs courseware and audio downloads as a background service. Each start intent carries a
 * DownloadCoursewareEntity, which onHandleIntent looks up in the local store, marks as queued and
 * hands to startDownload. Plain files go straight to a three-thread pool. Melsanor audio first
 * posts a token request, whose callback asks OfflineManager for the audio URL and only then
 * submits a task. Each task resumes from the entity's saved endPos, appends to a temporary file
 * ending in .studyapp, stores progress and broadcasts after every chunk, and renames the file on
 * completion; a static stop map keyed by file name, set by a stop intent and polled in the copy
 * loops, ends a transfer early.
 */
package com.app.course.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.net.StreamDownloader;
import com.app.core.net.DownloadManager;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ProblemFeedback;
import com.app.core.utils.ToastUtils;
import com.melsanor.melsanor_live_sdk.offline.OfflineManager;
import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;
import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DownloadCoursewareService extends IntentService {
	/**
	 * Keyed by file name and shared by every service instance and every pool thread.
	 * onHandleIntent puts false here before startDownload, so a newly queued file begins
	 * unstopped.
	 */
	private static HashMap<String, Boolean> stopFlags = new HashMap<>();
	/**
	 * Running total of bytes received across all tasks of this instance, only printed; it is not
	 * per file and is never reset.
	 */
	int downloadedBytes = 0;
	/**
	 * Static, so at most three transfers run at once across the whole process, however many
	 * intents are handled.
	 */
	private static ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
	/**
	 * Store access for download entries; each status and offset change below is persisted through
	 * it, which is what a later resume reads back.
	 */
	DownloadCoursewareDaoUtil downloadDao = new DownloadCoursewareDaoUtil(DownloadCoursewareService.this);

	public DownloadCoursewareService() {
		this("DownloadCoursewareService");
	}

	public DownloadCoursewareService(String name) {
		super(name);
	}

	/**
	 * Receives the token request's JSON answer for one melsanor audio entry and turns it into an
	 * audio URL lookup.
	 */
	class TokenRequestCallback extends JsonObjectCallback {
		final DownloadCoursewareService service;
		final DownloadCoursewareEntity entity;

		TokenRequestCallback(DownloadCoursewareService service, DownloadCoursewareEntity entity) {
			this.service = service;
			this.entity = entity;
		}

		@Override
		public void onResponse(JSONObject response, int id) {
			String token = response.optString("liveToken");
			// optInt yields 0 when liveRoomId is absent, so the room id becomes "0" instead of
			// failing; concatenation gives the string form passed to getAudioInfo.
			String roomId = response.optInt("liveRoomId") + "";
			roomId = roomId.replace(" ", "");
			OfflineManager.getInstance().getAudioInfo(token, "melsanor_infrastructure_Elive", roomId, new AudioInfoCallback(this));
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			// Status 5 is the failure state used throughout this service; no download task was
			// queued for this entry.
			entity.setStatus(5);
			service.downloadDao.updateEntity(entity);
		}

		/**
		 * Second asynchronous step: only a non-empty URL leads to submitAudioDownload, while an
		 * empty one leaves the entry at status 1 with nothing queued.
		 */
		class AudioInfoCallback implements AudioCallback {
			final TokenRequestCallback callback;

			AudioInfoCallback(TokenRequestCallback callback) {
				this.callback = callback;
			}

			@Override
			public void onAudioCallback(AudioInfo info) {
				String audioUrl = info.getUrl();
				if (audioUrl != null && !audioUrl.equals("")) {
					callback.service.submitAudioDownload(callback.entity, audioUrl);
				}

			}

			@Override
			public void onAudioCallbackFailed(String error) {
				String msg = "onAudioCallback: 自建直播sunlands sdk获取音频地址失败" + error;
				callback.entity.setStatus(5);
				callback.service.downloadDao.updateEntity(callback.entity);
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The offline SDK is set up when the service is created, before any intent is handled,
		// since startDownload may call getAudioInfo on it.
		OfflineManager.getInstance().init(getApplicationContext(),3);
		OfflineManager.getInstance().setHost( "live.studyapp.example", "video.studyapp.example", "liveim.studyapp.example");
		if(AppInfo.getInstance().isDebug()){
			OfflineManager.getInstance().setEnvironment(LiveNetEnv.Env.RELEASE);
		}else{
			OfflineManager.getInstance().setEnvironment(LiveNetEnv.Env.RELEASE);
		}
	}

	/** A melsanor lesson's download token request (mbToken), answered with its token and live room. */
	static PostBuilder liveTokenPost(android.content.Context context, Object teachUnitId) {
		final String liveTokenUrl = ServerConfig.getPlayerUrl()+"player-war/player/mbToken";
		PostBuilder liveTokenPost = RequestFactory.newPost();
		liveTokenPost.setUrl(liveTokenUrl);
		liveTokenPost.putValue("teachUnitId", teachUnitId);
		liveTokenPost.putValue("type", (Object) "download");
		liveTokenPost.putIntString("live_id", -1);
		// Device details come from the given context, which is why this static builder takes one.
		liveTokenPost.addDeviceInfo(context);
		return liveTokenPost;
	}

	/**
	 * Melsanor audio needs two asynchronous lookups, first a token and then the audio URL, before
	 * anything is queued. All other entries download their filePath directly.
	 */
	private void startDownload(final DownloadCoursewareEntity entity) {
		if ("melsanor".equals(entity.getLiveProvider())
				&& "audio".equals(entity.getCourseType())) {
			Integer bundleId = entity.getBundleId();

			// The entry's bundle id is sent as teachUnitId; the callback receives this service and
			// the entity so it can queue the download or record a failure.
			PostBuilder liveTokenPost = liveTokenPost(DownloadCoursewareService.this, bundleId);
			liveTokenPost.build().enqueue(new TokenRequestCallback(this, entity));
		} else {
			this.submitCoursewareDownload(entity);//官方课件或者音频走官方
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The intent's entity serves only as a lookup key: the row actually downloaded is reloaded
		// from the store below, so fields set on _entity are not persisted.
		DownloadCoursewareEntity _entity = (DownloadCoursewareEntity) intent.getSerializableExtra("DownloadCoursewareEntity");
		if(_entity == null)
			return;
		// Status 4 marks a finished download, and such requests are ignored.
		if(_entity.getStatus()!=null&&_entity.getStatus()==4){
			//下载完成
			return;
		}
		//是否停止传送
		boolean stop = intent.getBooleanExtra("stop", false);
		// A stop intent only raises the stop flag for the file name, and a running copy loop sees
		// it at its next chunk and exits without finalizing. IntentService handles intents one at
		// a time, but transfers run on the pool, so this can be handled while a transfer
		// continues.
		if (stop) {
			setStopFlag(_entity.getFileName(), stop);
			_entity.setStatus(2);
			return;
		}
		//课件-文件类型
		if(_entity.getCourseType() == null)
			return;
		DownloadCoursewareEntity entity = null;
		//音频
		if (_entity.getCourseType().equals("audio")) {
			// Audio entries are looked up by bundle id, others by their remote filePath; a missing
			// key or row ends handling here.
			if(_entity.getBundleId() == null)
				return;
			entity = downloadDao.getDownloadEntity(_entity.getBundleId());

		}else{//课件
			entity = downloadDao.getEntity(_entity.getFilePath());
		}

		if (entity == null) {
			return;
		}
		// Status 1 is stored before the request, so the entry is recorded as queued even while a
		// melsanor token lookup is pending.
		entity.setStatus(1);
		entity.setHasOpen(false);
		if(entity.getAddTime()==null){
			entity.setAddTime(System.currentTimeMillis());
		}
		// The local path is built only once; a resumed entry keeps its earlier path, so endPos
		// still matches the partial file on disk.
		if(entity.getDir()==null||entity.getDir().length()<1){
			entity.setDir(buildDownloadPath(entity));
		}
		downloadDao.updateEntity(entity);
		// Clears any earlier stop for this file name; otherwise a restarted transfer would leave
		// its loop on the first chunk.
		setStopFlag(entity.getFileName(), false);
		startDownload(entity);
	}
	@Override
	public void onStart(Intent intent, int startId){
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		return super.onStartCommand(intent, flags, startId);
	}

	private void submitCoursewareDownload(DownloadCoursewareEntity entity) {
		this.downloadExecutor.submit(new CoursewareDownloadTask(this, entity));
	}

	private void submitAudioDownload(DownloadCoursewareEntity entity, String url) {
		downloadExecutor.submit(new AudioDownloadTask(this, url, entity));
	}

	/**
	 * Downloads one melsanor audio file from the URL the SDK returned; the filePath field holds
	 * that URL, not the entity's own filePath.
	 */
	class AudioDownloadTask implements Runnable {
		final DownloadCoursewareService service;
		final String filePath;
		final DownloadCoursewareEntity entity;

		AudioDownloadTask(DownloadCoursewareService service, String filePath, DownloadCoursewareEntity entity) {
			this.service = service;
			this.filePath = filePath;
			this.entity = entity;
		}

		@Override
		public void run() {
			// A null or zero endPos means start at byte 0; otherwise the saved offset is passed
			// on. Example: endPos 20480 passes 20480 as the start position, and onSuccess seeks
			// the file there.
			long endPos = entity.getEndPos() != null && entity.getEndPos() != 0 ? entity.getEndPos() : 0;
			DownloadManager.getInstance().download(filePath, endPos, new AudioDownloadCallback(this));
		}

		class AudioDownloadCallback implements StreamDownloader.DownloadCallback<ResponseBody> {
			final AudioDownloadTask task;

			AudioDownloadCallback(AudioDownloadTask task) {
				this.task = task;
			}

			@Override
			public void onError(int code) {
				// Only a 404 triggers the toast and a problem report, but every error code, 404
				// included, ends with status 5.
				if (code == 404) {
					task.service.showAudioProblemToast();
					task.service.showDownloadFailedNotification(task.entity.getCourseType(), task.entity.getBundleId(),
							task.entity.getFileName(), task.entity.getFilePath());
				}

				this.task.entity.setStatus(5);
				this.task.service.downloadDao.updateEntity(this.task.entity);
			}

			@Override
			public void onSuccess(ResponseBody body) {
				RandomAccessFile outFile = null;

				try {
					byte[] buff = new byte[10240];

					try {
						this.task.entity.setStatus(3);
						// The size is taken from the response only while still 0, so a size stored
						// by an earlier attempt is kept.
						if (this.task.entity.getSize() == 0) {
							this.task.entity.setSize(body.contentLength());
						}

						this.task.service.downloadDao.updateEntity(this.task.entity);
						outFile = new RandomAccessFile(this.task.entity.getDir(), "rw");
						// Seeking to the saved offset makes resumed bytes land after those already
						// written.
						outFile.seek(entity.getEndPos() != null && entity.getEndPos() != 0 ? entity.getEndPos() : 0);

						try {
							int readCount;
							// Reads up to 10240 bytes per pass and leaves the loop at end of
							// stream or once the stop flag is set; the flag is checked after the
							// read, so a chunk read at stop time is dropped rather than written.
							while ((readCount = body.byteStream().read(buff, 0, 10240)) > 0 && !this.task.service.isStopped(this.task.entity.getFileName())) {
								this.task.service.downloadedBytes += readCount;
								System.out.println(this.task.service.downloadedBytes);
								outFile.write(buff, 0, readCount);
								// endPos grows by each chunk and is stored on every pass, so a
								// restart resumes from the last written byte. Example: endPos
								// 10240 plus a 4000-byte chunk gives 14240.
								this.task.entity.setEndPos((this.task.entity.getEndPos() != null ? this.task.entity.getEndPos() : 0L) + readCount);
								this.task.service.downloadDao.updateEntity(this.task.entity);
								this.task.service.broadcastProgress();
							}

							// A stopped transfer keeps its .studyapp name for a later resume; only
							// a loop that reached end of stream while unstopped renames the file
							// and sets status 4.
							if (this.task.entity.getStatus() == 3 && !this.task.service.isStopped(this.task.entity.getFileName())) {
								this.task.service.finalizeDownloadFile(this.task.entity);
								this.task.entity.setStatus(4);
								this.task.service.downloadDao.updateEntity(this.task.entity);
							}

						} catch (IOException readError) {
							this.task.entity.setStatus(5);
							this.task.service.downloadDao.updateEntity(this.task.entity);
							readError.printStackTrace();
						}
					} catch (FileNotFoundException openError) {
						this.task.entity.setStatus(5);
						this.task.service.downloadDao.updateEntity(this.task.entity);
						openError.printStackTrace();
					}

				} catch (IOException seekError) {
					this.task.entity.setStatus(5);
					this.task.service.downloadDao.updateEntity(this.task.entity);
					seekError.printStackTrace();
				} finally {
					// The body and the file are closed on every path, failures included, so the
					// connection and the file handle are released.
					body.close();
					if (outFile != null) {
						try {
							outFile.close();
						} catch (IOException closeError) {
							closeError.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Reports a failed download through ProblemFeedback with the user id, bundle id, file name and
	 * URL; the label text depends on whether courseType is audio.
	 */
	public void showDownloadFailedNotification(String courseType, int bundleId, String title, String url) {
		String tm = (courseType.equals("audio")) ? "音频" : "课件";
		ProblemFeedback.submitProblemFeedback(this, AccountUtils.getUserIdInt(this), 3, bundleId, "Android下载文件失败",
				tm + "下载失败", title, url, 1);
	}

	/**
	 * Builds the temporary path in the studyapp folder under the storage root, creating that
	 * folder if needed. Example: an audio file named lesson1 gives root +
	 * studyapp/lesson1.mp3.studyapp, any other type gives root + studyapp/lesson1.studyapp;
	 * finalizeDownloadFile later strips the trailing .studyapp.
	 */
	private String buildDownloadPath(DownloadCoursewareEntity entity) {
		String path = "";
		File file = new File(DensityUtils.getStoragePath() + "studyapp/");
		if (!file.exists()) {
			file.mkdir();
		}
		if (entity.getCourseType().equals("audio")) {
			path = DensityUtils.getStoragePath() + "studyapp/" + entity.getFileName() + ".mp3" + ".studyapp";
		} else {
			path = DensityUtils.getStoragePath() + "studyapp/" + entity.getFileName() + ".studyapp";
		}
		return path;
	}

	/**
	 * Same transfer as AudioDownloadTask, except that the URL is the entity's own filePath; used
	 * for every entry that is not melsanor audio.
	 */
	class CoursewareDownloadTask implements Runnable {
		final DownloadCoursewareService service;
		final DownloadCoursewareEntity entity;

		CoursewareDownloadTask(DownloadCoursewareService service, DownloadCoursewareEntity entity) {
			this.service = service;
			this.entity = entity;
		}

		@Override
		public void run() {
			long startPos = this.entity.getEndPos() != null && this.entity.getEndPos() != 0 ? entity.getEndPos() : 0L;
			DownloadManager.getInstance().download(entity.getFilePath(), startPos, new CoursewareDownloadCallback(this));
		}

		class CoursewareDownloadCallback implements StreamDownloader.DownloadCallback<ResponseBody> {
			final CoursewareDownloadTask task;

			CoursewareDownloadCallback(CoursewareDownloadTask task) {
				this.task = task;
			}

			@Override
			public void onError(int code) {
				if (code == 404) {
					// The same audio toast is shown for a courseware 404, while the report labels
					// the type from courseType.
					task.service.showAudioProblemToast();
					task.service.showDownloadFailedNotification(task.entity.getCourseType(), task.entity.getBundleId(),
							task.entity.getFileName(), task.entity.getFilePath());
				}

				this.task.entity.setStatus(5);
				this.task.service.downloadDao.updateEntity(this.task.entity);
			}

			@Override
			public void onSuccess(ResponseBody body) {
				RandomAccessFile outFile = null;

				try {
					byte[] buff = new byte[10240];

					try {
						this.task.entity.setStatus(3);
						if (this.task.entity.getSize() == 0) {
							this.task.entity.setSize(body.contentLength());
						}

						this.task.service.downloadDao.updateEntity(this.task.entity);
						// Opens the .studyapp path from buildDownloadPath for reading and writing,
						// creating the file if absent; if it cannot be opened, the entry gets
						// status 5.
						outFile = new RandomAccessFile(this.task.entity.getDir(), "rw");
						outFile.seek(entity.getEndPos() != null && entity.getEndPos() != 0 ? entity.getEndPos() : 0);

						try {
							int readCount;
							while ((readCount = body.byteStream().read(buff, 0, 10240)) > 0
									&& !this.task.service.isStopped(this.task.entity.getFileName())) {
								this.task.service.downloadedBytes += readCount;
								System.out.println(this.task.service.downloadedBytes);
								outFile.write(buff, 0, readCount);
								this.task.entity.setEndPos((this.task.entity.getEndPos() != null ? this.task.entity.getEndPos() : 0L) + readCount);
								this.task.service.downloadDao.updateEntity(this.task.entity);
								this.task.service.broadcastProgress();
							}

							if (this.task.entity.getStatus() == 3 && !this.task.service.isStopped(this.task.entity.getFileName())) {
								this.task.service.finalizeDownloadFile(this.task.entity);
								this.task.entity.setStatus(4);
								this.task.service.downloadDao.updateEntity(this.task.entity);
							}

						} catch (IOException readError) {
							this.task.entity.setStatus(5);
							this.task.service.downloadDao.updateEntity(this.task.entity);
							readError.printStackTrace();
						}
					} catch (FileNotFoundException openError) {
						this.task.entity.setStatus(5);
						this.task.service.downloadDao.updateEntity(this.task.entity);
						openError.printStackTrace();
					}

				} catch (IOException seekError) {
					this.task.entity.setStatus(5);
					this.task.service.downloadDao.updateEntity(this.task.entity);
					seekError.printStackTrace();
				} finally {
					body.close();
					if (outFile != null) {
						try {
							outFile.close();
						} catch (IOException closeError) {
							closeError.printStackTrace();
						}
					}
				}

			}
		}
	}


	/**
	 * Removes the .studyapp suffix once a copy completes, and leaves a path without it untouched.
	 * Example: root + studyapp/lesson1.mp3.studyapp becomes root + studyapp/lesson1.mp3, and the
	 * shortened dir is stored.
	 */
	final void finalizeDownloadFile(DownloadCoursewareEntity entity) {
		String tempDir = entity.getDir();
		if (!tempDir.endsWith(".studyapp")) {
			return;
		}
		File file = new File(entity.getDir());
		if (file.exists()) {
			entity.setDir(tempDir.substring(0, tempDir.length() - ".studyapp".length()));
			file.renameTo(new File(entity.getDir()));
			downloadDao.updateEntity(entity);
		}
	}

	final void showAudioProblemToast() {
		// Posts to the main looper, so the toast is shown on the main thread whichever thread the
		// download callback runs on.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showShort(DownloadCoursewareService.this, "此音频文件有问题，技术人员正在火速排查中！");
			}
		});
	}

	final void broadcastProgress() {
		Intent intent = new Intent();
		// An action-only broadcast with no extras: receivers learn only that progress changed, and
		// the current offset is in the store, which the calling loop has just updated.
		intent.setAction("com.sunland.app.service.downcoursewareservice.intent_progress_change");
		sendBroadcast(intent);
	}

	/**
	 * Locks both the service and the shared map. The map lock matters because the map is static
	 * and is read from pool threads of any instance.
	 */
	private synchronized void setStopFlag(String fileName, boolean value) {
		synchronized (stopFlags) {
			stopFlags.put(fileName, value);
		}
	}

	private synchronized boolean isStopped(String fileName) {
		synchronized (stopFlags) {
			// Unboxes the entry for the file name, so an entry must exist; onHandleIntent stores
			// one before any task for that name is queued.
			return stopFlags.get(fileName).booleanValue();
		}
	}

}
