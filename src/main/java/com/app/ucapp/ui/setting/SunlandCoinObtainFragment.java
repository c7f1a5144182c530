/*
 * Shows the list of score rules through which a user earns coins. After the view is created it
 * posts the user id to the rule-list endpoint and parses the returned rules into scoreRules. It
 * then builds a RecyclerView whose inner Adapter renders each rule and routes taps to the matching
 * screen. scoreRules is written by parseScoreRules and read by the adapter on every bind, and each
 * successful load attaches a fresh adapter. The host must be a SunlandAmountRecordActivity, since
 * onAttach records only that type and the request, toasts, layout manager and row inflation all
 * use it.
 */
package com.app.ucapp.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ScoreRuleEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.ui.signin.SignCardActivity;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SunlandCoinObtainFragment extends Fragment {
    private static final String TAG = SunlandCoinObtainFragment.class.getSimpleName();
    /**
     * Set only in onAttach and only when the host context is a SunlandAmountRecordActivity;
     * otherwise it stays null, and every later use of it (user id, toasts, layout manager,
     * inflation) needs it set.
     */
    private SunlandAmountRecordActivity activity;
    /**
     * Filled by ButterKnife.bind in onCreateView through SunlandCoinObtainFragment_ViewBinding, so
     * it must not be used before that call.
     */
    RecyclerView list;
    /**
     * Cleared at the start of each parse and then appended to, so a second load replaces the
     * rows already here.
     */
    private List<ScoreRuleEntity> scoreRules = new ArrayList<>();
    /**
     * Read only when a row is bound, so a change affects rows bound afterwards; rows bound while
     * it is false get no click listener from bindClickListener.
     */
    private boolean clickable = true;
    /**
     * Time in milliseconds of the last accepted course-list navigation, used by openCourseList to
     * drop repeat taps.
     */
    private long lastClickTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coin_obtain, null);
        // Binding must follow inflation so that list is set before loadScoreRules can end in
        // setupRecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the request as soon as the view exists; the rows appear later, when the callback
        // in loadScoreRules succeeds.
        loadScoreRules();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Turns a successful response into scoreRules and then attaches a new adapter. A missing or
     * non-array resultMessage throws before clear runs, so the earlier rows stay and no adapter is
     * set. Any other exception in the loop, including a Gson failure, also stops before
     * setupRecyclerView, leaving the list partly filled.
     */
    private void parseScoreRules(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("resultMessage");
            scoreRules.clear();
            // Tracks whether a sign-in rule was already kept, so later SIGN_ rules are skipped.
            boolean needShowSingIn = false;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                if (json == null) {
                    continue;
                }
                // Each element is turned back into a JSON string and mapped by Gson onto
                // ScoreRuleEntity, with a new Gson instance per element.
                ScoreRuleEntity scoreRuleEntity = new Gson().fromJson(json.toString(), ScoreRuleEntity.class);
                String ruleCode = scoreRuleEntity.getRuleCode();

                // Only the first SIGN_ rule is kept, shown as a single sign-in entry
                if (ruleCode != null && ruleCode.contains("SIGN_")) {
                    if (!needShowSingIn) {
                        scoreRuleEntity.setRuleName("签到");
                        // For example, codes SIGN_DAY, SIGN_WEEK, COURSE_SCORE leave two rows: the
                        // first SIGN_ rule with the fixed label and isOperation YES, and
                        // COURSE_SCORE. Setting YES sends the sign-in row into the adapter's
                        // non-NO branch, which shows the tiered label instead of an amount and
                        // progress.
                        scoreRuleEntity.setIsOperation("YES");
                        needShowSingIn = true;
                    } else {
                        continue;
                    }
                }

                scoreRules.add(scoreRuleEntity);
                String content = "processResponse: ruleName = " + scoreRuleEntity.getRuleName()
                        + ", currentCount = " + scoreRuleEntity.getCurrentCount()
                        + ", maxCount = " + scoreRuleEntity.getMaxCount()
                        + ",ruleCode = " + scoreRuleEntity.getRuleCode()
                        + ",optional = " + scoreRuleEntity.getIsOperation();

            }
            // Called once after the whole array is read, so the adapter sees the finished list.
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SunlandAmountRecordActivity) {
            activity = (SunlandAmountRecordActivity) context;
        }
    }

    /**
     * Posts userId to the rule-list action. A transport error or any rs other than 1 shows a
     * toast, while an rs of 1 hands the whole response to parseScoreRules. A response without an
     * integer rs throws JSONException, which is only printed, so neither a list nor a toast
     * appears.
     */
    private void loadScoreRules() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/score_system/getScoreRuleList.action");
        // Read from activity, so the fragment must already be attached to its host here.
        postBuilder.putValue("userId", AccountUtils.getUserId(activity));

        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNetworkError(0);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String content = "getScoreRuleList: " + response;
                try {
                    int rs = response.getInt("rs");
                    if (rs == 1) {
                        parseScoreRules(response);
                    } else {
                        showNetworkError(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Navigates to the course list, dropping calls less than 1000 ms after the last accepted one.
     * With a tap at 10000 ms accepted, a tap at 10800 returns early and lastClickTime stays 10000,
     * while one at 11000 is accepted. COURSE_SCORE, COURSE_LIVE and COURSE_REPLAY rows share this
     * guard.
     */
    private void openCourseList() {
        long current = System.currentTimeMillis();
        // Ignore clicks within one second of the last one
        if(current - lastClickTime < 1000){
            return;
        }
        // Only accepted calls move the timestamp, so a rapid run of taps does not keep extending
        // the wait.
        lastClickTime = current;
        ARouter.getInstance().build("/course/courselistactivity").navigation();
    }

    /**
     * Creates a new Adapter on each call, replacing any earlier one, so the RecyclerView rebinds
     * from the current scoreRules.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        Adapter adapter = new Adapter();
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /**
     * The toast is posted through runOnUiThread, so callers such as the request callback need not
     * be on the main thread.
     */
    private void showNetworkError(int errorCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, "网络连接错误");
            }
        });
    }

    /**
     * Renders scoreRules rows and sets each row's tap target. It reads the fragment's list
     * directly, and a new load is shown once setupRecyclerView attaches a fresh adapter.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.HolderView> {

        @Override
        public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View itemView = layoutInflater.inflate(R.layout.coin_left_item, parent, false);
            return new HolderView(itemView);
        }

        @Override
        public void onBindViewHolder(HolderView view, int position) {
            bindItem(view, position);
        }

        /**
         * Fills one row. Rules whose isOperation is exactly NO show a signed whole-number amount
         * and a completion display chosen by maxCount. Any other value, null included, shows the
         * tiered label and hides the icon and progress. The arrow and click handler are then set
         * from ruleCode in every case.
         */
        private void bindItem(HolderView view, final int position) {
            if (scoreRules.size() == 0) {
                return;
            }
            ScoreRuleEntity scoreRuleEntity = scoreRules.get(position);
            if (scoreRuleEntity == null) {
                return;
            }
            String ruleName = scoreRuleEntity.getRuleName();
            int currentCount;
            int maxCount;
            int progress;

            view.titleView.setText(ruleName);
            view.remarkView.setText(scoreRuleEntity.getSunlandAmountRemark());
            currentCount = scoreRuleEntity.getCurrentCount();
            maxCount = scoreRuleEntity.getMaxCount();

            if ("NO".equals(scoreRuleEntity.getIsOperation())) {
                float amount = scoreRuleEntity.getSunlandAmount();

                // The cast truncates toward zero, so -2.7 shows -2 in red and 3.9 shows +3; an
                // amount between -1 and 0 shows 0 but still in red.
                if (amount < 0) {
                    view.amountView.setText(String.valueOf((int) amount));
                    view.amountView.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ce0000));
                } else {
                    view.amountView.setText("+" + (int) amount);
                    view.amountView.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ffa748));
                }

                view.iconView.setVisibility(View.VISIBLE);
                // maxCount 0 hides all progress. A value of 1 shows only a done or not-done text,
                // chosen by whether currentCount is 0. Anything larger shows a bar and a count.
                if (maxCount == 0) {
                    view.progressBar.setVisibility(View.GONE);
                    view.progressText.setVisibility(View.GONE);
                } else if (maxCount == 1) {
                    view.progressBar.setVisibility(View.GONE);
                    view.progressText.setVisibility(View.VISIBLE);

                    if (currentCount == 0) {
                        view.progressText.setText("未完成");
                    } else {
                        view.progressText.setText("已完成");
                    }
                } else {
                    view.progressBar.setVisibility(View.VISIBLE);
                    view.progressText.setVisibility(View.VISIBLE);
                    // With a bar maximum of 100, currentCount 3 and maxCount 5 give progress 60
                    // and text 3/5. currentCount 7 gives 140, which the bar caps at its maximum,
                    // and the next line clamps the text to 5/5. Multiplying by 1.0f first keeps
                    // the division from truncating to 0.
                    progress = (int) (view.progressBar.getMax() * (1.0f * currentCount / maxCount));
                    view.progressBar.setProgress(progress);
                    currentCount = currentCount > maxCount ? maxCount : currentCount;
                    view.progressText.setText(currentCount + "/" + maxCount);
                }
            } else {
                view.amountView.setText("阶梯积分");
                view.amountView.setTextColor(ContextCompat.getColor(activity, R.color.color_value_999999));
                view.iconView.setVisibility(View.GONE);
                view.progressBar.setVisibility(View.GONE);
                view.progressText.setVisibility(View.GONE);
            }

            // A null code becomes empty, so the contains checks below and in the click handler
            // never see null; an empty code matches none of them.
            String ruleCode = scoreRuleEntity.getRuleCode() == null ? "" : scoreRuleEntity.getRuleCode();
            // The rule id fills the handler's position parameter, which is passed to the action
            // log.
            bindClickListener(view, ruleCode, scoreRuleEntity.getId());

            // The arrow marks rows that lead to another screen. It is INVISIBLE rather than GONE
            // so the row keeps its space in the layout. Matching is by substring, so any code
            // containing one of these fragments counts.
            if (ruleCode.contains("SIGN_")
                    || ruleCode.contains("SHEQU_SEND_MAIN_POST")
                    || ruleCode.contains("SHEQU_TAKE_SOFA")
                    || ruleCode.contains("TIKU_QUESTION")
                    || ruleCode.contains("PORTAL_SET_SIGN")
                    || ruleCode.contains("PORTAL_UPLOAD_HEADIMG")
                    || ruleCode.contains("COURSE_SCORE")
                    || ruleCode.contains("SHEQU_LIKED")
                    || ruleCode.contains("COURSE_LIVE")
                    || ruleCode.contains("COURSE_REPLAY")) {

                view.arrowView.setVisibility(View.VISIBLE);
            } else {
                view.arrowView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Each tap logs the action, then takes the first branch whose fragment occurs in ruleCode.
         * SHEQU_SEND_REPLY_POST and SHEQU_SHARE only record a statistics event, and a code
         * matching no branch only logs the action.
         */
        private void bindClickListener(HolderView view, final String ruleCode, final int position) {
            if (!clickable) {
                return;
            }
            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActionLog.recordAction(activity, "getamount", "getamountpage", position);
                    Intent intent = new Intent();
                    if (ruleCode.contains("SIGN_")) {
                        intent.setClass(activity, SignCardActivity.class);
                        StatService.trackCustomEvent(activity, "amount_sign");
                        // Only this start is guarded; a missing activity is logged rather than
                        // ending the tap with an exception.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "ActivityNotFoundException : " + e);
                        }
                    } else if (ruleCode.contains("SHEQU_SEND_MAIN_POST")) {
                        BbsNavigator.openSendPost(activity);
                        StatService.trackCustomEvent(activity, "amount_sendpost");
                    } else if (ruleCode.contains("SHEQU_SEND_REPLY_POST")) {
                        StatService.trackCustomEvent(activity, "amount_replypost");
                    } else if (ruleCode.contains("SHEQU_SHARE")) {
                        StatService.trackCustomEvent(activity, "amount_share");
                    } else if (ruleCode.contains("COURSE_SCORE")) {
                        StatService.trackCustomEvent(activity, "amount_coursescore");
                        openCourseList();
                    } else if (ruleCode.contains("TIKU_QUESTION")) {
                        StatService.trackCustomEvent(activity, "amount_tiku");
                        RouteNavigator.openQuestionBankHomepage();
                    } else if (ruleCode.contains("PORTAL_UPLOAD_HEADIMG")) {
                        StatService.trackCustomEvent(activity, "amount_upload_headimg");
                        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation();
                    } else if (ruleCode.contains("PORTAL_SET_SIGN")) {
                        StatService.trackCustomEvent(activity, "amount_set_sign");
                        ARouter.getInstance().build("/bbs/personalsettingactivity").navigation();
                    } else if (ruleCode.contains("SHEQU_TAKE_SOFA")) {
                        ARouter.getInstance().build("/bbs/robsofa").navigation();
                    } else if (ruleCode.contains("SHEQU_LIKED")) {
                        ARouter.getInstance().build("/message/LikeMeActivity").navigation();
                    } else if (ruleCode.contains("COURSE_LIVE")) {
                        openCourseList();
                    } else if (ruleCode.contains("COURSE_REPLAY")) {
                        openCourseList();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return scoreRules == null ? 0 : scoreRules.size();
        }

        /**
         * Looks up the row's views once per holder so bindItem can set them without searching
         * again.
         */
        public class HolderView extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView remarkView;
            TextView amountView;
            ImageView iconView;
            ProgressBar progressBar;
            TextView progressText;
            View arrowView;
            View itemView;

            public HolderView(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleView = (TextView) itemView.findViewById(R.id.signin);
                remarkView = (TextView) itemView.findViewById(R.id.remark);
                amountView = (TextView) itemView.findViewById(R.id.increasedCoin);
                iconView = (ImageView) itemView.findViewById(R.id.coinIcon);
                progressBar = (ProgressBar) itemView.findViewById(R.id.scaleProgress);
                progressText = (TextView) itemView.findViewById(R.id.scaleText);
                itemView.findViewById(R.id.progressLayout);
                arrowView = itemView.findViewById(R.id.imageArrow);
            }
        }
    }
}
