/*
 * Downloads page images over HTTP, stores them as JPEG files under a cache directory and shows
 * them in ImageViews, with preloading of follow-up pages and batch downloads for offline
 * courseware. The singleton registers itself as PreloadManager's task factory, so PreloadManager
 * starts its queued downloads through create. display and preload look in the cache first; on a
 * miss they either reuse the task already running for that URL in runningTasks or start an
 * ImageDownloadTask on AsyncTask's pool. Batch downloads run on a separate pool and are tracked
 * per batch id in batchTasks, batchProgress and batchCallbacks. Each task that completes without
 * being cancelled leaves its registry on the UI thread, writes the file, updates the view and
 * callbacks, and asks PreloadManager for the next URL once runningTasks is empty. cacheDir is set
 * only by display or preload, so one of them must run before create or clearAll use it.
 */
package com.melsanor.melsanor_live_sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片缓存实现
 */
public class ImageCacheManager implements PreloadManager.PreloadTaskFactory {

    /**
     * Also the prefix of every batch thread name.
     */
    private static final String LOG_TAG = "h";
    private static final String CACHE_DIR_NAME = "sunland_live_sdk";
    /**
     * Serves as the memory cache's initial capacity, as its size limit, and as the last argument
     * of every report call.
     */
    private static final int DEFAULT_FLAG = 0;

    /**
     * 批量任务线程池定义
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Worked values: 8 processors give min(7, 4) = 4 threads, and 2 processors give min(1, 4) = 1,
     * raised to 2, so the core size stays between 2 and 4.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4)); //缓存线程数

    /**
     * Unbounded, so batch tasks beyond the core threads wait here rather than causing more threads
     * to start.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Numbers threads from 1 upward; the atomic counter keeps names distinct when threads are
        // created concurrently.
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, LOG_TAG + "batch download thread#" + mCount.getAndIncrement());
        }
    };
    private static final Executor executor;

    static {
        // The 30 second keep-alive, together with allowCoreThreadTimeOut, lets even core threads
        // exit when no batch work arrives.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, CPU_COUNT * 2 + 1, 30L, TimeUnit.SECONDS, taskQueue, threadFactory);
        poolExecutor.allowCoreThreadTimeOut(true);
        executor = poolExecutor;
    }

    // SparseArray 是特殊的HashMap，更加节省空间
    private final LongSparseArray<Map<String, ImageDownloadTask>> batchTasks; //key-批量下载区间id; value-下载任务map
    /**
     * An entry exists only while a batch started by batchCache has unfinished downloads; it is
     * removed on completion, on the first failure, or by clearBatch.
     */
    private final Map<Long, BatchProgress> batchProgress; //key-批量下载区间id; value-下载进度
    private final Map<Long, BatchCallback> batchCallbacks; //key-批量下载区间id; value-回调

    /**
     * Null until initCacheDir runs with a non-null Context; every display and preload call
     * rewrites it.
     */
    private String cacheDir;
    // 内存缓存map(map的value为Bitmap的软引用)，容量为0，现在不用，低端机很容易OOM
    private final LinkedHashMap<String, SoftReference<Bitmap>> memoryCache = new LinkedHashMap<String, SoftReference<Bitmap>>(DEFAULT_FLAG) {
        protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
            return size() > DEFAULT_FLAG;
        }
    };
    /**
     * Holds only display, preload and create downloads, while batch downloads live in batchTasks.
     * An entry marks the URL as in flight, so repeat requests attach to it instead of downloading
     * again.
     */
    private final HashMap<String, ImageDownloadTask> runningTasks;// key-每个图片的url；value-下载任务
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile ImageCacheManager instance; // 单例模式
    /**
     * clearAll sets this to null and display and preload recreate it; tasks check for null before
     * reporting.
     */
    private StreamReporter reporter; // 图片加载质量上报

    /**
     * Private, so it is reached only through getInstance, which makes this the one factory
     * registered with PreloadManager.
     */
    private ImageCacheManager() {
        runningTasks = new HashMap<String, ImageDownloadTask>();
        batchTasks = new LongSparseArray<>();
        batchProgress = new HashMap<Long, BatchProgress>();
        batchCallbacks = new HashMap<Long, BatchCallback>();
        if (reporter == null) {
            reporter = new StreamReporter();
        }
        // 注册为预加载任务的创建者
        PreloadManager.getInstance().setTaskFactory(this);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImageCacheManager.class) {
                if (instance == null) {
                    instance = new ImageCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 生成缓存的图片名字作为key
     */
    private String toCacheKey(String url) {
        //根据url来生成保存文件名
        int endIndex = url.lastIndexOf(".");
        if (endIndex != -1) {
            url = url.substring(0, endIndex);
        }
        // The MD5 hex string gives a fixed-length file name whatever characters the URL contains.
        return EncryptUtils.encryptMD5ToString(url);
    }

    /**
     * 在测试环境下，故意让url拼接一个查询条件，使得图片无法下载，测试PPT下载失败的情况
     */
    private String appendTestSuffix(String originUrl) {
        if (NetworkConstants.isNetworkAvailable) {
            return originUrl + "justForTestPptFailed";
        }
        return originUrl;
    }

    /**
     * 从缓存中加载图片
     *
     * @param url 图片的网络地址
     * @return 如果缓存中存在，返回对应的Bitmap对象，否则，返回null
     */
    private Bitmap getBitmap(String url) {
        //先从内存缓存获取
        synchronized (memoryCache) {
            // A key can be present with a cleared SoftReference; the lookup then falls through to
            // disk.
            if (memoryCache.get(url) != null) {
                Bitmap memoryBitmap = memoryCache.get(url).get();
                if (memoryBitmap != null) {
                    return memoryBitmap;
                }
            }
        }
        //磁盘获取
        Bitmap bitmap = loadFromDisk(url);
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    /**
     * 从磁盘缓存加载图片
     *
     * @param url 图片的网络地址
     * @return 如果存在，返回对应的Bitmap对象，否则，返回null
     */
    private Bitmap loadFromDisk(String url) {
        // Returns before buildCachePath when the URL is empty or null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        InputStream inputStream = null;
        try {
            File file = new File(buildCachePath(cacheDir, url));
            // A missing file is a cache miss, not an error.
            if (!FileUtils.isFileExists(file)) {
                return null;
            }
            inputStream = new FileInputStream(file);
            // decodeStream returns null for a file that is not a decodable image, which callers
            // treat the same as a miss.
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载图片，如果本地有缓存，直接从本地读出，如果没有，先开启一个异步任务下载图片，然后将下载好的内容放进View
     *
     * @param page         图片所在的页
     * @param imageView    Bitmap绑定的View对象
     * @param callback     图片下载的回调接口
     */
    public void display(Page page, ImageView imageView, Context context, PageImageCallback callback, boolean isNeedReport) {
        if (reporter == null) {
            reporter = new StreamReporter();
        }
        // Sets cacheDir, which getBitmap and any new task below depend on; a null context keeps
        // the previous directory.
        initCacheDir(context);
        if (page == null) return;
        String url = UrlUtils.addHttpPrefix(page.getsUrl());
        // addHttpPrefix may return null, in which case nothing is shown and no task starts.
        if (url == null) return;
        // One lock around lookup and registration keeps two display or preload calls from both
        // starting a download of the same URL.
        synchronized (this) {
            Bitmap cacheBmp = getBitmap(url);
            if (cacheBmp != null) {
                imageView.setImageBitmap(cacheBmp);
                LiveLog.debugWithTag(LOG_TAG, "从缓存加载图片：" + url);
                // Returns before cancelTimedOut, so a cache hit leaves older downloads running.
                return;
            } else if (runningTasks.containsKey(url)) {
                ImageDownloadTask task = runningTasks.get(url);
                // When the shared download finishes, only the newest ImageView receives the
                // bitmap. The listener and page are replaced by the newest caller's.
                task.setImageRef(new WeakReference<>(imageView));
                task.setPage(page);
                task.setListener(callback);
                task.setReportEnabled(isNeedReport);
                LiveLog.debugWithTag(LOG_TAG, task + "图片下载中: " + url);
            } else {
                ImageDownloadTask task = new ImageDownloadTask(new WeakReference<>(imageView));
                task.setPage(page);
                task.setListener(callback);
                task.setReportEnabled(isNeedReport);
                // The String array reaches doInBackground as params itself; "true" makes finish
                // remove the task from runningTasks and send the result through cacheInMemory.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url, cacheDir, "true"/*true表示希望缓存到内存*/});
                // Registered while still inside the lock; finish later removes it on the UI
                // thread.
                runningTasks.put(url, task);
                LiveLog.debugWithTag(LOG_TAG, "图片开始下载: " + url);
            }
            //每次加载完通过sequence清除之前的图片加载任务
            cancelTimedOut(page.getSequence());
        }
    }

    /**
     * Unlike getBitmap this never decodes, because the presence of the memory key or the JPEG file
     * is enough.
     */
    private boolean isCached(String url) {
        if (memoryCache.containsKey(url)
                || FileUtils.isFileExists(buildCachePath(cacheDir, url))) {
            return true;
        }
        return false;
    }

    /**
     * 取消图片超时的任务
     */
    private void cancelTimedOut(long sequence) {
        if (runningTasks.size() == 0) {
            return;
        }
        // Worked case: running tasks with sequences 3, 5 and 0 and a new page of sequence 5 cancel
        // the tasks at 3 and 0 and keep the one at 5. Tasks from create never get a page, so their
        // sequence stays 0 and any later page with a positive sequence cancels them.
        for (Iterator<Map.Entry<String, ImageDownloadTask>> iterator = runningTasks.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ImageDownloadTask> task = iterator.next();
            //通过sequence字段确定图片位置，结果小于当前，则表示是先前load的老图片
            if (task.getValue().sequence < sequence) {
                ImageDownloadTask taskValue = task.getValue();
                taskValue.cancel(true);
                // Removal must happen here: a cancelled task skips finish, and handleCancelled
                // does not touch runningTasks, so without this the URL would keep counting as in
                // flight. Using the iterator's remove avoids a ConcurrentModificationException.
                iterator.remove();
                LiveLog.debug("cleanTimeOutTask: " + taskValue.url);
            }
        }
    }

    /**
     * 预加载图片到缓存
     *
     * @param page                       图片所在的页
     * @param context                    用于确定缓存目录
     * @param shouldPreloadFollowupPages 是否同时预加载后续页的图片
     */
    public void preload(Page page, Context context, boolean shouldPreloadFollowupPages) {
        if (reporter == null) {
            reporter = new StreamReporter();
        }
        initCacheDir(context);
        if (page == null) return;
        String url = UrlUtils.addHttpPrefix(page.getsUrl());
        if (url == null) return;
        // Follow-up URLs are queued before the current page is checked, and outside the lock
        // below.
        if (shouldPreloadFollowupPages) {
            preloadUrls(page.getsFollowUrl());
        }
        synchronized (this) {
            Bitmap cacheBmp = getBitmap(url);
            if (cacheBmp != null) {
                LiveLog.debugWithTag(LOG_TAG, "图片已缓存：" + url);
                // Nothing new starts here, so PreloadManager is told to move to the next queued
                // URL if no download is running.
                unregisterIfIdle();
                return;
            } else if (runningTasks.containsKey(url)) {
                LiveLog.debugWithTag(LOG_TAG, "图片缓存中: " + url);
                // The existing task already covers this URL; its view, listener and page are left
                // as they are.
                return;
            } else {
                // No view and no listener, so the only effects are the cached file and the
                // preloadNext check on finish.
                ImageDownloadTask task = new ImageDownloadTask(null);
                task.setPage(page);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                        url,
                        cacheDir,
                        "true"/*true表示希望缓存到内存*/
                });
                runningTasks.put(url, task);
                LiveLog.debugWithTag(LOG_TAG, "图片开始缓存: " + url);
            }
        }
    }

    private void preloadUrls(String[] urlArray) {
        String[] fullUrls = UrlUtils.addHttpPrefixes(urlArray);
        if (fullUrls == null || fullUrls.length == 0) {
            return;
        }
        // Copied into an ArrayList because the list from Arrays.asList cannot remove elements
        // through its iterator.
        List<String> fullUrlList = new ArrayList<>(Arrays.asList(fullUrls));
        Iterator<String> iterator = fullUrlList.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            // Drops URLs already on disk or in flight, so only work still to do is queued; this
            // check runs without the lock.
            if (isCached(url) || runningTasks.containsKey(url)) {
                iterator.remove();
            }
        }
        // The filtered list is passed on even when filtering left it empty.
        PreloadManager.getInstance().replaceQueue(fullUrlList);
    }

    /**
     * Starts a preload download for one URL in the current cacheDir and records it in
     * runningTasks, so display, preload and preloadUrls treat it as in flight. It sets no page, so
     * its sequence is 0, and it takes no lock.
     */
    @Override
    public ImageDownloadTask create(String nextUrl) {
        ImageDownloadTask task = new ImageDownloadTask(null);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{nextUrl, cacheDir, "true"});
        runningTasks.put(nextUrl, task);
        return task;
    }

    /**
     * 将本地存储的课件图片加载到view上（先查找离线目录中的图片文件，如果没有，开启下载任务）
     */
    public void loadOffline(String originUrl, ImageView view, String classKey) {
        // Normalized before the path is built, so the file name matches what batch downloads wrote
        // for the same URL.
        originUrl = UrlUtils.addHttpPrefix(originUrl);
        if (originUrl == null) return;
        if (TextUtils.isEmpty(originUrl)) return;
        InputStream inputStream = null;
        try {
            // Offline images live in the per-class directory rather than cacheDir, under the same
            // hashed name.
            String fileDir = OfflineDownloadCenter.getInstance().getPptPath(classKey);
            String filePath = buildCachePath(fileDir, originUrl);
            File file = new File(filePath);
            if (!FileUtils.isFileExists(file)) {
                // classKey must parse as a long; otherwise Long.valueOf throws and the catch below
                // swallows it, leaving the view unchanged. This task is not put in batchTasks, so
                // clearBatch cannot cancel it.
                ImageDownloadTask imageDownloadTask = startBatchTask(originUrl, fileDir, Long.valueOf(classKey));
                // Setting the view after execute still takes effect because showOnView reads
                // imageRef only in finish.
                imageDownloadTask.setImageRef(new WeakReference<>(view));
                return;
            }
            inputStream = new FileInputStream(file);
            if (view != null) {
                // Decoded on the calling thread; a null view skips decoding entirely.
                view.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                LiveLog.debugWithTag(LOG_TAG, "加载离线图片：" + filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 批量缓存图片
     *
     * @param batchId  这里指的是classKey
     * @param imageUrlArray 图片地址列表
     * @param saveDir 课件&课件预览缓存目录
     * @param callback 批量下载回调接口
     */
    public void batchCache(long batchId, Iterable<String> imageUrlArray,
                           String saveDir, BatchCallback callback) {
        if (imageUrlArray == null) return;
        synchronized (this) {
            Map<String, ImageDownloadTask> tasks = batchTasks.get(batchId);
            if (tasks == null) {
                tasks = new HashMap<>();
                batchTasks.put(batchId, tasks);
            }

            for (String imageUrl : imageUrlArray) {
                // 文件地址组装为完整的url
                String path = UrlUtils.addHttpPrefix(imageUrl);
                // A URL already queued for this batch, including a duplicate within imageUrlArray,
                // is skipped, so each URL is downloaded once per batch.
                if (tasks.get(path) != null) {
                    continue;
                }
                // Also returns null when addHttpPrefix gave a null path.
                ImageDownloadTask task = startBatchTask(path, saveDir, batchId);
                if (task != null) {
                    tasks.put(path, task);
                }
            }

            // total counts only the downloads not already on disk, plus unfinished tasks from
            // earlier calls with the same batchId, and done restarts at 0 on every call. When
            // every file already exists, the callback is called here at once with 0 and no
            // batch state is stored, since no task would remove it.
            if (tasks.isEmpty()) {
                if (callback != null) callback.onBatchProgress(batchId, 0);
                return;
            }
            // Replaces any earlier callback for the same id, so only the newest callback hears
            // about completion or failure.
            batchProgress.put(batchId, new BatchProgress(tasks.size(), 0));
            batchCallbacks.put(batchId, callback);
        }
    }

    /**
     * Writes straight to saveDir under the same hashed name that loadOffline reads, using the
     * batch pool instead of AsyncTask's pool.
     */
    private ImageDownloadTask startBatchTask(String path, String saveDir, long batchId) {
        if (path == null) {
            return null;
        }
        String filePath = buildCachePath(saveDir, path);
        File file = new File(filePath);
        boolean exists = FileUtils.isFileExists(file);
        if (exists) {
            return null;
        }
        ImageDownloadTask task = new ImageDownloadTask(batchId);
        task.executeOnExecutor(executor, new String[]{path, saveDir, "false"/*false表示不希望缓存到内存*/});
        LiveLog.debugWithTag(LOG_TAG, batchId + " | " + "图片开始缓存: " + path);
        return task;
    }

    private String buildCachePath(String fileDir, String url) {
        return fileDir + File.separator + toCacheKey(url) + ".jpg";
    }

    /**
     * 取消批量下载的任务并删除其缓存目录
     */
    public boolean clearBatch(long batchId, String saveDir) {
        // Dropping progress and callback first means nothing more is reported for this batch
        // afterwards.
        batchProgress.remove(batchId);
        batchCallbacks.remove(batchId);

        Map<String, ImageDownloadTask> tasks = batchTasks.get(batchId);
        if (tasks != null) {
            for (ImageDownloadTask task : tasks.values()) {
                // Cancelled tasks skip finish and do not remove themselves, so the whole map is
                // dropped below.
                task.cancel(true);
            }
            batchTasks.remove(batchId);
        }
        // Deletes the directory even when no tasks were found.
        return FileUtils.delete(saveDir);
    }

    @NonNull
    private void initCacheDir(Context context) {
        // A null context leaves cacheDir as it was.
        if (context == null) return;
        String fileDir;
        // The external cache is used when storage is mounted or built in; otherwise the app's
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            fileDir = context.getExternalCacheDir().getPath();
        } else {
            fileDir = context.getCacheDir().getPath();
        }
        this.cacheDir = fileDir + File.separator + CACHE_DIR_NAME;
    }

    /**
     * 清空所有已缓存的图片，特别适用于内存极度不足的情况下，比如内存溢出，需要清掉历史数据，释放内存空间
     */
    public void clearAll() {
        // Cancelled tasks skip finish, so they neither write files nor call listeners.
        for (Map.Entry<String, ImageDownloadTask> entry : runningTasks.entrySet()) {
            ImageDownloadTask task = entry.getValue();
            if (task != null && !task.isCancelled()) {
                task.cancel(true);
            }
        }
        runningTasks.clear();
        memoryCache.clear();
        // Deletes the whole cache directory; batch tasks and their save directories are left
        // alone.
        FileUtils.delete(cacheDir);
        // display and preload recreate the reporter; tasks that report before then find null and
        // skip reporting.
        reporter = null;
        PreloadManager.getInstance().clearQueue();
    }

    //当前任务完成，成功或失败都会调用unregisterIfIdle
    private void unregisterIfIdle() {
        // Only runningTasks counts here, so batch downloads in flight do not hold back preloading.
        if (runningTasks.size() == 0) {
            PreloadManager.getInstance().preloadNext();
        }
    }

    /**
     * One download of one URL. The WeakReference constructor serves display, preload and create
     * with batchId left at -1, and the long constructor serves batch and offline downloads.
     * Parameters arrive in doInBackground, and all result handling runs in finish on the UI
     * thread.
     */
    class ImageDownloadTask extends AsyncTask {

        /**
         * Counts retries after the first attempt, so a URL is tried at most 4 times.
         */
        private static final int MAX_RETRIES = 3; //最大重试次数
        private int retryCount = 0;
        private PageImageCallback listener;
        /**
         * Weak so a pending download does not keep a destroyed view alive; null for preload,
         * create and batch tasks unless setImageRef is called.
         */
        private WeakReference<ImageView> imageRef;
        private Page page;
        private String url; //图片的网络地址，同时也作为图片缓存的key
        /**
         * Set at the start of doInBackground, so time spent waiting in the queue is not counted.
         */
        private long startTime; //记录图片开始下载时的时间点，用于上报或统计下载时间
        private long endTime; //记录图片下载完成时的时间点，用于上报或统计下载时间
        private String dir;
        private boolean reportEnabled = false;
        /**
         * Copied from the page in setPage; stays 0 for tasks that never get a page.
         */
        long sequence;
        private String errorMessage;
        private long batchId = -1;
        /**
         * Parsed from the third parameter: true for display, preload and create, false for batch
         * tasks. It selects the registry finish removes the task from and whether persist goes
         * through cacheInMemory; both paths write the file.
         */
        private Boolean saveToDisk;

        ImageDownloadTask(WeakReference<ImageView> imageRef) {
            this.imageRef = imageRef;
        }

        /**
         * 批量下载任务的构造方法
         *
         * @param batchId 批量下载区间id
         */
        ImageDownloadTask(long batchId) {
            this.batchId = batchId;
        }

        /**
         * 下载图片的后台异步任务，运行在UI线程之外
         *
         * @param params 从外部传入的参数，第一个就是图片的网络地址，第二个是缓存地址
         * @return {@link Bitmap 任务执行完成的回调结果}
         */
        @Override
        protected Bitmap doInBackground(Object[] params) {
            // The cast works because the caller's String array is passed through as params rather
            // than wrapped.
            String[] images = (String[]) params;
            url = images[0];
            dir = images[1];
            saveToDisk = Boolean.valueOf(images[2]);
            startTime = System.currentTimeMillis();
            return fetchBitmap(url);
        }

        /**
         * Reads the whole body into memory and decodes it. Any Throwable, and any body that fails
         * to decode, ends in retryIfNull. Example: a 404 makes getInputStream throw, so status 404
         * is recorded and the download is retried while attempts remain.
         */
        @Nullable
        private Bitmap fetchBitmap(String url) {
            Bitmap bitmap = null;
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            // Stays -1 when the failure happens before a response code is read.
            int statusCode = -1;

            try {
                URL u = new URL(appendTestSuffix(url));
                httpURLConnection = (HttpURLConnection) u.openConnection();
                // 0 means no connect timeout, so the attempt waits until the connection succeeds
                // or the system gives up.
                httpURLConnection.setConnectTimeout(0);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                httpURLConnection.getContentLength();
                statusCode = httpURLConnection.getResponseCode();
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream(), 8 * 1024);
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8 * 1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                bitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            } catch (Throwable e) {
                recordError(statusCode, e);
                return retryIfNull(null);
            } finally {
                try {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return retryIfNull(bitmap);
        }

        /**
         * Retries recursively on the same worker thread against one counter for the whole task.
         * Worked case: the first attempt fails and retryCount goes to 1, then 2, then 3; if
         * attempt 4 fails too, 3 < 3 is false and null is returned. Cancellation or lost network
         * stops retrying early.
         */
        @Nullable
        private Bitmap retryIfNull(Bitmap bitmap) {
            if (bitmap == null
                    && retryCount < MAX_RETRIES
                    && !isCancelled()
                    && NetworkUtils.isConnected()) {
                retryCount++;
                LiveLog.errorWithTag(LOG_TAG, "课件下载重试，次数：" + retryCount);
                //直接在当前线程里重试
                return fetchBitmap(url);
            }
            return bitmap;
        }

        /**
         * Keeps only the latest failure and leaves out the status for 200. Example: a refused
         * connection keeps status -1, so the message starts with statusCode: -1 followed by the
         * exception text.
         */
        private void recordError(int statusCode, Throwable e) {
            StringBuilder stringBuilder = new StringBuilder();
            if (statusCode != 200) {
                stringBuilder.append("statusCode: ").append(statusCode);
            }
            stringBuilder.append(" 课件下载失败: ").append(e.toString());
            this.errorMessage = stringBuilder.toString();
        }

        /**
         * 下载后回调，运行在UI线程
         *
         * @param bitmap 图片下载任务执行完成的回调结果
         */
        @Override
        protected void onPostExecute(Object bitmap) {
            // AsyncTask calls this on the UI thread only for tasks that were not cancelled.
            finish((Bitmap) bitmap);
        }

        /**
         * Order matters: endTime is taken first so the reported time excludes file writing, and
         * the task leaves its registry before unregisterIfIdle so the count it checks no longer
         * includes this task.
         */
        protected void finish(Bitmap bitmap) {
            endTime = System.currentTimeMillis();
            super.onPostExecute(bitmap);
            if (saveToDisk) {
                removeRunningTask();
            } else {
                //从批量任务中移除
                removeBatchTask();
            }
            if (bitmap != null) {
                persist(bitmap);
                showOnView(bitmap);
                notifySuccess();
            } else {
                notifyFailed();
                // errorMessage is empty when the body downloaded but failed to decode, hence the
                // fallback text.
                reportError(TextUtils.isEmpty(errorMessage) ? "课件下载失败：bitmap is null" : errorMessage);
            }
            ImageCacheManager.this.unregisterIfIdle();
        }

        /**
         * Removing the URL lets a later batchCache with the same id start it again; the map itself
         * stays, even when empty.
         */
        private void removeBatchTask() {
            synchronized (batchTasks) {
                Map<String, ImageDownloadTask> tasks = batchTasks.get(batchId);
                if (tasks != null) {
                    tasks.remove(url);
                }
            }
        }

        private void removeBatchState() {
            batchProgress.remove(batchId);
            batchCallbacks.remove(batchId);
        }

        /**
         * After cancel, AsyncTask calls this instead of onPostExecute, so none of finish runs.
         */
        @Override
        protected void onCancelled(Object bitmap/*总是null*/) {
            handleCancelled((Bitmap) bitmap);
        }

        private void removeRunningTask() {
            synchronized (runningTasks) {
                runningTasks.remove(url);
            }
        }

        /**
         * Only drops the listener, with no registry removal, callback or preloadNext, so whoever
         * cancels must remove the task, as cancelTimedOut, clearBatch and clearAll do.
         */
        protected void handleCancelled(Bitmap bitmap/*总是null*/) {
            super.onCancelled(bitmap);
            clearListener();
        }

        /**
         * Both branches end in writeToDisk for the same dir and URL.
         */
        private void persist(Bitmap bitmap) {
            if (saveToDisk) {
                cacheInMemory(url, bitmap);
            } else {
                writeToDisk(url, bitmap);
            }
        }

        void cacheInMemory(String cacheKey, Bitmap bitmap) {
            if (bitmap != null) {
                synchronized (memoryCache) {
                    SoftReference<Bitmap> bitmapWeakReference = new SoftReference<>(bitmap);
                    // size() is never below 0, so the else branch runs and the bitmap goes to
                    // disk.
                    if (memoryCache.size() < 0) {
                        memoryCache.put(cacheKey, bitmapWeakReference);
                    } else {
                        //写入磁盘缓存
                        writeToDisk(cacheKey, bitmap);
                    }
                }
            }
        }

        /**
         * The cacheKey passed in is the URL, which buildCachePath hashes into the file name.
         */
        private void writeToDisk(String cacheKey, Bitmap bitmap) {
            //将图片保存到磁盘缓存中
            if (TextUtils.isEmpty(dir)) return;
            FileOutputStream out = null;//将下载完成的图片保存到指定目录
            try {
                String abPath = buildCachePath(dir, cacheKey);
                File file1 = new File(abPath);
                // An existing file is left untouched, so the first finished download of a URL
                // wins.
                if (FileUtils.isFileExists(file1)) {
                    return;
                }
                File cacheFile = null;
                // createOrExistsFile also creates missing parent directories, which is how the
                // cache directory first comes into being.
                if (FileUtils.createOrExistsFile(abPath)) {
                    cacheFile = new File(abPath);
                }
                if (cacheFile != null) {
                    out = new FileOutputStream(cacheFile);
                    if (bitmap != null) {// 得到百分百的高清晰度大图
                        // Quality 100 re-encodes every image as JPEG, matching the .jpg name,
                        // whatever format was downloaded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        LiveLog.debugWithTag(LOG_TAG, batchId + " | " + "图片缓存到磁盘：" + cacheKey);
                    } else return;
                } else return;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Load time is reported only when a live view receives the bitmap, so preload and batch
         * downloads report nothing here.
         */
        private void showOnView(Bitmap bitmap) {
            if (imageRef != null && imageRef.get() != null) {
                imageRef.get().setImageBitmap(bitmap);
                reportLoadTime();
                LiveLog.debugWithTag(LOG_TAG, "ImageView加载图片：" + url);
            }
        }

        /**
         * costTime covers the download plus the wait until onPostExecute runs, since endTime is
         * set at the start of finish.
         */
        private void reportLoadTime() {
            if (reportEnabled && reporter != null) {
                long costTime = endTime - startTime;
                reporter.report(2,
                        url,
                        costTime,
                        "",
                        DEFAULT_FLAG);
            }
        }

        /**
         * Cancelled tasks are not reported; the cost here is measured at report time, not from
         * endTime.
         */
        private void reportError(String message) {
            if (reportEnabled && reporter != null && !isCancelled()) {
                long costTime = System.currentTimeMillis() - startTime;
                reporter.report(7, url, costTime, message, DEFAULT_FLAG);
            }
            LiveLog.errorWithTag(LOG_TAG, message);
        }

        /**
         * Clearing the listener after one call means each registered listener hears at most once.
         */
        private void notifySuccess() {
            if (listener != null) {
                listener.onLoaded(page);
            }
            clearListener();

            //更新批量下载进度
            onBatchItemDone();
        }

        /**
         * Worked case: with total 3, done goes 1, 2, 3; only at 3 is onBatchProgress called, with
         * 3, and the state removed. Tasks whose batch has no stored progress, such as one that
         * already failed, just return.
         */
        private void onBatchItemDone() {
            synchronized (batchCallbacks) {
                BatchProgress batchProgressNow = batchProgress.get(batchId);
                if (batchProgressNow == null) return;
                int total = batchProgressNow.total;
                if (++batchProgressNow.done == total) {
                    if (batchCallbacks.get(batchId) != null) {
                        batchCallbacks.get(batchId).onBatchProgress(batchId, total);
                    }
                    removeBatchState();
                }
            }
        }

        public void setListener(PageImageCallback listener) {
            this.listener = listener;
        }

        private void clearListener() {
            listener = null;
        }

        private void notifyFailed() {
            if (listener != null) {
                listener.onFailed(page);
            }
            clearListener();

            notifyBatchFailed();
        }

        /**
         * The first failure reports the error and removes the batch state, so later results of
         * that batch report nothing, while its remaining downloads still run and write their
         * files.
         */
        private void notifyBatchFailed() {
            synchronized (batchCallbacks) {
                if (batchCallbacks.get(batchId) != null) {
                    batchCallbacks.get(batchId).onBatchError(batchId, new Exception("Image batch cache failed"));
                    removeBatchState();
                }
            }
        }

        /**
         * page must not be null; display and preload check this before calling.
         */
        public void setPage(Page page) {
            this.page = page;
            this.sequence = page.getSequence();
        }

        /**
         * Replaces any earlier view, so only the latest one receives the bitmap.
         */
        public void setImageRef(WeakReference<ImageView> imageRef) {
            this.imageRef = imageRef;
        }

        public void setReportEnabled(boolean enabled) {
            reportEnabled = enabled;
        }
    }

    /**
     * 加载图片的回调接口
     */
    public interface PageImageCallback {
        /**
         * Both methods run on the UI thread from finish with the page last set on the task;
         * neither runs after cancellation.
         */
        void onLoaded(Page page);
        void onFailed(Page page);
    }

    /**
     * total is the task count from the latest batchCache call and done counts successes since
     * then; done is incremented only under the batchCallbacks lock.
     */
    final class BatchProgress {
        int total;
        int done;

        BatchProgress(int total, int done) {
            this.total = total;
            this.done = done;
        }
    }

    /**
     * onBatchProgress is called once per run, with the final total, or with 0 when nothing needed
     * downloading; onBatchError is called at most once per run, at the first failure.
     */
    public interface BatchCallback {
        void onBatchProgress(long batchId, int progress);
        void onBatchError(long batchId, Exception e);
    }
}
