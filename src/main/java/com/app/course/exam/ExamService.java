/*
 * Runs an ExamAnswerSubmitter on its own thread, started in onCreate, and exposes it to bound
 * clients through ExamBinder. Clients queue requests with submitAnswer and call setCallback, which
 * hands the callback to the worker's submitAll. onUnbind stops the worker.
 */
package com.app.course.exam;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ExamService extends Service {

    private ExamAnswerSubmitter worker;

    public ExamService() {

    }

    /**
     * Returned from every onBind call, so all clients share one binder and therefore one worker.
     */
    private ExamBinder binder = new ExamBinder();
    private Thread workerThread;

    class ExamBinder extends Binder {

        public void submitAnswer(ExamAnswerRequest request) {
            if (request == null && worker == null) {
                return;
            }
            worker.addRequest(request);
        }

        /**
         * Passes the callback straight to worker.submitAll on each call instead of storing it.
         */
        public void setCallback(ExamServiceCallback callback) {
            if (worker != null) {
                worker.submitAll(callback);
            }
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        worker = new ExamAnswerSubmitter(this);
        workerThread = new Thread(worker);
        workerThread.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        worker.stop();
        return super.onUnbind(intent);
    }

    public interface ExamServiceCallback {
        void onSuccess();
        void onError();
    }
}
