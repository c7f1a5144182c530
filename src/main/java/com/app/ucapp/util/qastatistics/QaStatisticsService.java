package com.app.ucapp.util.qastatistics;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Statistics for QA, switched on in the test settings: while it runs, it writes the app's memory
 * use and thread count to the log once a minute.
 */
public class QaStatisticsService extends Service {
    private static final long PERIOD_MS = 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            Runtime runtime = Runtime.getRuntime();
            Log.i("QaStatistics", "heap used " + (runtime.totalMemory() - runtime.freeMemory()) / 1024
                    + " KB, threads " + Thread.activeCount());
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(report);
        handler.post(report);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(report);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
