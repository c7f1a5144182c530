/*
 * Runs the homework-answering screen. It posts one request for a paper's question cards and passes
 * the parsed card list to the activity. It also runs a Timer that, once a second, sends a
 * formatted hh:mm:ss string and a second count back to the activity on the UI thread. startTicking
 * counts up from elapsedSeconds, while startCountdown hands the counting to TickTask, which counts
 * up from a given starting value. Both modes share the timer and timerTask fields, and each start
 * overwrites them, so cancelTimer reaches only the most recently started timer.
 */
package com.app.course.ui.vip.homework;

import com.google.gson.Gson;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.PreferenceHelper;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeworkDetailPresenter {

    /**
     * Package-private so that TickTask and TickRunnable can reach the activity directly.
     */
    HomeworkDetailActivity activity;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Second count shown by the timer. The anonymous task in startTicking writes it, and so does
     * TickRunnable.
     */
    int elapsedSeconds;


    public HomeworkDetailPresenter(HomeworkDetailActivity activity) {
        timer = null;
        elapsedSeconds = 0;
        this.activity = activity;
        PreferenceHelper.getInstance(activity);
    }

    public void loadQuestionDetails(String paperId, int teachUnitId, String userId) {
        //获取这张试卷的题目列表。
        PostBuilder builder = RequestFactory.newPost();
        builder.url("mobile_uc/my_tiku/retrieveWorkQuestionDetailList.action");
        builder.putValue("paperId", paperId);
        builder.putInt("teachUnitId", teachUnitId);
        builder.putValue("userId", userId);
        // The request runs asynchronously. On failure only the base callback runs, so the activity
        // receives no card list.
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                if (jsonObject == null) {
                    return;
                }
                // Gson maps the whole response body onto QuestionDetailEntity, and only its card
                // list is forwarded.
                QuestionDetailEntity data = new Gson().fromJson(jsonObject.toString(),
                        QuestionDetailEntity.class);
                if (data != null || activity != null)
                    activity.onCardsLoaded(data.getCardList());
            }
        });

    }

    public void cancelTimer() {
        if (timerTask != null && timer != null) {
            // TimerTask.cancel returns true only if it stopped a pending run, so the task and
            // Timer are cancelled together only while the task is still scheduled.
            if (timerTask.cancel()) {
                timerTask.cancel();
                timer.cancel();
            }
        }
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds: 3725 gives 1 h, 2 min and 5 s,
     * printed as 01:02:05; hours above 99 print with more digits.
     */
    final String formatDuration(int duration) {
        int h, m, s;

        h = duration / 3600;
        m = duration % 3600 / 60;
        s = duration % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }

    public void startCountdown(int totalDuration) {
        timerTask = new TickTask(this, totalDuration);
        timer = new Timer();
        // With zero delay and a 1000 ms period, the first tick fires at once with the starting
        // value.
        timer.schedule(timerTask, 0, 1000);
    }

    public void startTicking() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The post-increment formats the old value and then advances it, so the
                        // first tick shows 00:00:00 and passes 1 as the count.
                        final String durationText = formatDuration(elapsedSeconds++);
                        activity.setUseTime(durationText, elapsedSeconds);
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }
}
