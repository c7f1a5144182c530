/*
 * Shows today's sign-in page: a streak summary, a reward amount and a calendar of sign-in rules,
 * with a header button that opens the make-up sign-in prompt. onCreate reads the launch intent and
 * either builds a TodaySignDialog, which makes the server calls itself, or loads the page at once
 * with requestSignInfo. When the dialog is used, the page fills later, when the dialog's sign-in
 * answer calls reloadSignInfo. A failed load swaps the content for a retry layout whose refresh
 * sends the same request again.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.entity.SignCardInfoEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日签到和日历双显界面
 */

@Route(path = "/app/todaysigncardactivity")
public class TodaySignCardActivity extends BaseActivity {

    /**
     * Same object as this, set in onCreate; used as the Context for the color lookup in
     * initHeaderRightButton.
     */
    Context context;

    /**
     * Set by TodaySignCardActivity_ViewBinding when ButterKnife.bind runs; shows the reward for
     * the current streak day.
     */
    TextView tvRMB;

    /**
     * Shows the streak and percentile summary built in showSeriesSummary.
     */
    TextView tvDays;

    SignCardCalendarView layoutCard;

    /**
     * Content shown after a successful load; only one of mainView and viewNoNetwork is visible at
     * a time.
     */
    ScrollView mainView;

    SunlandNoNetworkLayout viewNoNetwork;

    // 是否直接跳转到补签状态
    private boolean isDirectedToSupplement = false;

    /**
     * Built in parseIntentAndShow or on the first header-button tap, then reused; dismissed in
     * onDestroy if it is still showing.
     */
    private TodaySignDialog signDialog;
    /**
     * Defaults to true, so intents from createIntent, which don't carry this extra, always open
     * the dialog.
     */
    private boolean isShowDialog = true;

    // 补签
    private int seriesDays;
    /**
     * Header text view reused as the make-up button; stays null if the header has no TextView with
     * that id.
     */
    private TextView supplementButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_today_signcard);
        ButterKnife.bind(this);

        context = this;
        super.onCreate(savedInstanceState);

        // Runs before parseIntentAndShow because the dialog built there starts requests whose
        // callbacks show or hide supplementButton.
        initHeaderRightButton();
        parseIntentAndShow();
    }

    @NonNull
    private void parseIntentAndShow() {
        Intent intent = getIntent();
        // Stays 0 only when there is no intent; with one, a missing seriesDays2Be extra gives -1,
        // and a directed TodaySignDialog then returns from its constructor without showing
        // anything.
        seriesDays = 0;
        if (intent != null) {
            isDirectedToSupplement = intent.getBooleanExtra("isDirected2SignSupplement", false);
            seriesDays = intent.getIntExtra("seriesDays2Be", -1);
            isShowDialog = intent.getBooleanExtra("isShowDialog", true);
        }
        // With the dialog, the page loads once the dialog's sign-in answer calls reloadSignInfo;
        // without it, the page loads here.
        if (isShowDialog) {
            signDialog = new TodaySignDialog(this, R.style.advisorDialogTheme, isDirectedToSupplement, seriesDays);
        } else {
            requestSignInfo();
        }
    }

    private void requestSignInfo() {
        String uid = AccountUtils.getUserId(this);
        // getSignInfo is signed with DensityUtils.encrypt of the user id followed by the app
        // secret; signIn in TodaySignDialog puts the channel string between them.
        String encryptStr = DensityUtils.encrypt(uid + ServerConfig.getAppSecret());
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_um/score_system/getSignInfo");
        post.putValue("userId", uid);
        post.putValue("channelSource", "CS_APP_ANDROID");
        post.putValue("encryptStr", encryptStr);
        post.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNoNetwork();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null body leaves whichever layout is currently visible.
                if (response == null) {
                    return;
                }
                showContent();
                // These locals shadow the field seriesDays, so the value read from the intent is
                // not changed here.
                int beat = 0;
                int seriesDays = 0;
                // If beat or seriesDays is missing, the summary is skipped and seriesDays stays 0
                // for the calendar and reward below.
                try {
                    beat = response.getInt("beat");
                    seriesDays = response.getInt("seriesDays");
                    showSeriesSummary(seriesDays, beat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<SignCardInfoEntity> ruleEntities;
                try {
                    JSONArray arr = response.getJSONArray("ruleArray");
                    ruleEntities = SignCardInfoEntity.parseJsonArray(arr);
                    // 是否后台返回有数据
                    if (ruleEntities == null) {
                        return;
                    } else if (ruleEntities.size() < 1) {
                        return;
                    }
                    layoutCard.setSignCardData(ruleEntities, seriesDays);
                    // The streak is capped at 8 and made zero-based: 3 days picks rule 2, 12 days
                    // picks rule 7, and 0 days gives -1, so no reward is shown; 8 days with only
                    // five rules is past the end and also shows none.
                    int index = (seriesDays > 8 ? 8 : seriesDays) - 1;
                    if (index < 0 || index >= ruleEntities.size()) {
                        return;
                    }
                    SignCardInfoEntity cardInfoEntity = ruleEntities.get(index);
                    showRmbAmount(cardInfoEntity.getSunlandAmount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHeaderRightButton() {
        // actionBarView comes from BaseActivity; when it has no TextView with this id, the method
        // returns and supplementButton stays null.
        View btn = actionBarView.findViewById(R.id.headerRightText);
        if (btn == null) {
            return;
        } else if (!(btn instanceof TextView)) {
            return;
        }
        supplementButton = (TextView) btn;
        supplementButton.setText("补签");
        supplementButton.setTextColor(ContextCompat.getColor(context, R.color.color_value_ce0000));
        supplementButton.setOnClickListener(createSupplementClickListener());
    }

    private void showContent() {
        mainView.setVisibility(View.VISIBLE);
        viewNoNetwork.setVisibility(View.GONE);
    }

    private View.OnClickListener createSupplementClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap, reuses any existing dialog, and asks the server again whether a
                // make-up is possible; the dialog then shows the prompt or signs in, depending on
                // the answer.
                UserActionLog.recordAction(TodaySignCardActivity.this, "buqian", "signinpage", -1);
                if (signDialog == null) {
                    signDialog = new TodaySignDialog(TodaySignCardActivity.this, R.style.advisorDialogTheme,
                            isDirectedToSupplement, seriesDays);
                }
                signDialog.checkCanReplenish();
            }
        };
    }

    private void showRmbAmount(float amount) {
        // The cast truncates, so 2.9 shows as +2.
        tvRMB.setText("+" + (int) amount);
    }

    private void showNoNetwork() {
        // A late error after the activity starts finishing leaves its views alone.
        if (isFinishing()) {
            return;
        }
        mainView.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        // Each error sets a new listener, so one refresh tap sends one request.
        viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSignInfo();
            }
        });
    }

    private void showSeriesSummary(int seriesDays, int beat) {
        // Html.fromHtml renders the colored numbers and the line break; beat is shown as a
        // percentage.
        String formateValue = "连续签到<font color='#ce0000'> " + seriesDays + " </font>天<br/>"
                + "您击败了<font color='#ce0000'> " + beat + "% </font>的学员";
        tvDays.setText(Html.fromHtml(formateValue));
    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        ((TextView) findViewById(R.id.actionbarTitle)).setText("今日签到");
    }

    /**
     * Called from TodaySignDialog callbacks once the server says whether a make-up is possible.
     */
    public void setSupplementButtonVisible(boolean visible) {
        supplementButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by TodaySignDialog after a sign-in or make-up answer so the page shows the new
     * streak.
     */
    public void reloadSignInfo() {
        requestSignInfo();
    }

    @Override
    public void onBackPressed() {
        // Pressing back always reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity's window goes away.
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The dialog stays enabled by default; isSupplement true with a seriesDay other than -1 opens
     * the make-up prompt directly with that count.
     */
    public static Intent createIntent(Context context, boolean isSupplement, int seriesDay) {
        Intent intent = new Intent(context, TodaySignCardActivity.class);
        intent.putExtra("isDirected2SignSupplement", isSupplement);
        intent.putExtra("seriesDays2Be", seriesDay);
        return intent;
    }

    /**
     * Passing false skips the dialog and loads the page directly.
     */
    public static Intent createDialogIntent(Context context, boolean isShowDialog) {
        Intent intent = new Intent(context, TodaySignCardActivity.class);
        intent.putExtra("isShowDialog", isShowDialog);
        return intent;
    }

}
