/*
 * Runs the daily sign-in and make-up sign-in flow in a dialog shown over TodaySignCardActivity.
 * The constructor either shows the make-up prompt directly or asks canReplenishSignIn. A yes shows
 * the prompt; a no falls through to signIn(true), which shows the earned amount and closes after
 * 2.5 seconds. From the prompt, leaving signs in silently, while confirming calls replenishSignIn
 * and then also signs in silently. Each sign-in response ends with activity.reloadSignInfo, and
 * several steps toggle the activity's header button, so the dialog expects that activity as its
 * context.
 */
package com.app.ucapp.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TodaySignDialog extends Dialog {
    private Context context;
    /**
     * Set only when the context is a TodaySignCardActivity; the callbacks below call methods on
     * it.
     */
    private TodaySignCardActivity activity;

    /**
     * Prompt shown when a make-up is possible; only one of it and signSuccessLayout is visible at
     * a time.
     */
    View signMissLayout;

    View signSuccessLayout;

    TextView signMissContentUp;

    TextView signMissContentDown;

    TextView signMissHead;

    View verticalLine;

    /**
     * Button that closes the prompt; relabelled and recolored in the not-enough state.
     */
    TextView leave;

    TextView supplementSign;

    TextView todaySunlandAmount;

    /**
     * Missed-streak count shown in the prompt, taken from the constructor or from
     * canReplenishSignIn.
     */
    private int seriesDays;
    /**
     * Amount filled into the coin wording of the prompt when cardFlag is not 1.
     */
    private int signInAmount;
    /**
     * Together with supplementClickTime, lets onClick ignore a leave tap that comes within a
     * second of confirming.
     */
    private long leaveClickTime;
    private long supplementClickTime;

    private boolean isSupplementDirected = false;

    public TodaySignDialog(@NonNull Context context, @StyleRes int themeResId, boolean isDirected, int seriesDays) {
        super(context, themeResId);
        setContentView(R.layout.sign_today_dialog);
        ButterKnife.bind(this);

        this.context = context;
        if (context instanceof TodaySignCardActivity) {
            this.activity = (TodaySignCardActivity) context;
        }

        // Directed mode trusts the caller's seriesDays and shows the card wording without asking
        // the server; -1 means no count was given, and the dialog then stays hidden and sends no
        // request.
        this.isSupplementDirected = isDirected;
        if (isSupplementDirected) {
            if (seriesDays == -1) {
                return;
            }
            this.seriesDays = seriesDays;
            showMissDialog(true, 1);
        } else {
            checkCanReplenish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps can't close the dialog; only its buttons, the timer or the owner
        // dismiss it.
        setCancelable(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leave:
                leaveClickTime = System.currentTimeMillis();
                // 补签点击后一秒内忽略离开点击
                if (leaveClickTime - supplementClickTime > 1000) {
                    // Leaving gives up the make-up, so the header button is hidden and today's
                    // sign-in is sent without showing its result.
                    activity.setSupplementButtonVisible(false);
                    signIn(false);
                    dismiss();
                    UserActionLog.recordAction(context, "cancel_buqian", "signinpage", -1);
                }
                break;
            case R.id.supplementSign:
                UserActionLog.recordAction(context, "ensure_buqian", "signinpage", -1);
                // Disables the confirm button so more taps can't send a second make-up request.
                supplementSign.setClickable(false);
                supplementClickTime = System.currentTimeMillis();
                requestReplenishSign();
                break;
        }
    }

    private void requestReplenishSign() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_um/score_system/replenishSignIn");
        post.putValue("userId", AccountUtils.getUserId(context));
        post.putValue("channelSource", "CS_APP_ANDROID");
        post.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "网络连接失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // If rs can't be read it stays 0, which handleReplenishResult treats as failure.
                int rs = 0;
                String resultMsg;
                try {
                    rs = response.getInt("rs");
                    resultMsg = response.getString("resultMessage");
                } catch (JSONException e) {
                    // If either read throws, the message comes from the remark field of
                    // resultMessage read as an object.
                    JSONObject messageObj = response.optJSONObject("resultMessage");
                    resultMsg = messageObj.optString("remark");
                }
                handleReplenishResult(rs, resultMsg);
            }
        });
    }

    private void signIn(final boolean isShowResult) {
        String uid = AccountUtils.getUserId(activity);
        // The signature input joins the user id, the channel string and the app secret, in that
        // order.
        String tols = uid + "CS_APP_ANDROID" + ServerConfig.getAppSecret();
        String entryStr = DensityUtils.encrypt(tols);
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_um/score_system/signIn");
        post.putValue("userId", uid);
        post.putValue("channelSource", "CS_APP_ANDROID");
        post.putValue("encryptStr", entryStr);
        post.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "签到失败了~");
            }

            @Override
            public void onResponse(String str, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int rs = jsonObject.getInt("rs");
                    // Success is rs 1 with an object resultMessage that has remark and
                    // sunlandAmount; if resultMessage is a plain string, getJSONObject throws and
                    // that string is shown instead.
                    if (rs == 1) {
                        try {
                            JSONObject messageObj = jsonObject.getJSONObject("resultMessage");
                            String message = messageObj.getString("remark");
                            int sunlandAmount = messageObj.getInt("sunlandAmount");
                            // Silent calls (isShowResult false) and empty remarks change nothing
                            // on screen.
                            if (!message.isEmpty() && isShowResult) {
                                showSignSuccess(sunlandAmount);
                                ToastUtils.showShort(activity, message);
                                try {
                                    // show() is skipped once the activity is finishing, because a
                                    // dialog can't be attached to a closing window.
                                    if (!activity.isFinishing()) {
                                        show();
                                    }
                                } catch (Exception e) {
                                    Log.e("G_C", "startSignIn show dialog: " + e);
                                }
                            }
                        } catch (JSONException e) {
                            String message = jsonObject.getString("resultMessage");
                            if (!message.isEmpty() && isShowResult) {
                                ToastUtils.showShort(activity, message);
                            }
                        }
                    } else {
                        if (isShowResult) {
                            ToastUtils.showShort(activity, "签到失败了~");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable body is reported even on silent calls.
                    ToastUtils.showShort(activity, "签到失败了~");
                }
                // Reached for every response, whatever its content, so the page below refreshes
                // whether or not sign-in succeeded; onError does not refresh it.
                activity.reloadSignInfo();
            }
        });
    }

    /**
     * Public so the activity's header button can run the check again. The header button is shown
     * when rs is 1 and hidden otherwise, before the dialog reacts.
     */
    public void checkCanReplenish() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_um/score_system/canReplenishSignIn");
        post.putValue("userId", AccountUtils.getUserId(context));
        post.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(activity, "网络连接失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                int rs = 0;
                int cardFlag = 0;
                try {
                    // If rs can't be read it stays 0, and the flow goes on as an ordinary sign-in.
                    rs = response.getInt("rs");
                    if (rs != 1) {
                        activity.setSupplementButtonVisible(false);
                    } else {
                        activity.setSupplementButtonVisible(true);
                        JSONObject messageObj = response.getJSONObject("resultMessage");
                        seriesDays = messageObj.getInt("seriesDays");
                        // cardFlag 1 selects the card wording; any other value, including the
                        // default 0 after a failed read, selects the coin wording with
                        // signInAmount.
                        cardFlag = messageObj.getInt("cardFlag");
                        signInAmount = messageObj.getInt("signInAmount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showMissDialog(rs == 1, cardFlag);
            }
        });
    }

    private void showMissDialog(boolean canSupplement, int cardFlag) {
        if (canSupplement) {
            signSuccessLayout.setVisibility(View.GONE);
            signMissLayout.setVisibility(View.VISIBLE);
            // 设置文字
            String contenStr = context.getString(R.string.sign_miss_down, seriesDays);
            SpannableString spannableString = new SpannableString(contenStr);
            // Enlarges by 1.8 and colors only the character at index 6 of the formatted text, so
            // the string resource decides which character that is, and the text must have at least
            // 7 characters.
            spannableString.setSpan(new RelativeSizeSpan(1.8F), 6, 7, 0);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_value_ce0000)), 6, 7, 0);
            signMissContentDown.setText(spannableString);
            if (cardFlag == 1) {
                signMissContentUp.setText(context.getString(R.string.sign_miss_up_with_card));
            } else {
                signMissContentUp.setText(context.getString(R.string.sign_miss_up_with_coin, signInAmount));
            }

            try {
                if (!activity.isFinishing()) {
                    show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("G_C", "processCanSupplementSign: activity has been destroyed");
            }
        } else {
            // No make-up is possible, so it signs in normally and lets signIn show the result.
            signIn(true);
        }
    }

    private void showSignSuccess(int sunlandAmount) {
        signSuccessLayout.setVisibility(View.VISIBLE);
        // For example, 5 shows as "+5" followed by the currency label.
        todaySunlandAmount.setText("+" + String.valueOf(sunlandAmount) + "鹰视币");
        signMissLayout.setVisibility(View.GONE);
        delayToDismiss();
    }

    private void delayToDismiss() {
        // Closes the success view 2500 ms after it appears; the TimerTask runs on the Timer's own
        // background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2500);
    }

    private void handleReplenishResult(int resultCode, String message) {
        // Any answer ends the make-up offer, so the header button is hidden first.
        activity.setSupplementButtonVisible(false);
        if (resultCode == 1) {
            ToastUtils.showShort(context, "补签成功~");
            activity.reloadSignInfo();
            // After a successful make-up, today's sign-in is still sent, silently, and the prompt
            // closes.
            signIn(false);
            dismiss();
        } else {
            // A failure message that starts with the currency label switches the prompt to its
            // not-enough state: the confirm button and divider are hidden, leave is relabelled and
            // recolored, and the dialog stays open.
            if (message != null && message.startsWith("鹰视币")) {
                signMissHead.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_not_enough));
                signMissHead.setText(R.string.sign_miss_not_enough_head);
                verticalLine.setVisibility(View.GONE);
                supplementSign.setVisibility(View.GONE);
                leave.setText(R.string.sign_miss_not_enough);
                leave.setTextColor(ContextCompat.getColor(context, R.color.color_value_4f93e1));
                signMissContentUp.setText(R.string.sign_miss_not_enough_up);
                signMissContentDown.setText(R.string.sign_miss_not_enough_down);
            } else {
                ToastUtils.showShort(context, message);
                dismiss();
            }
            // On both failure paths today's sign-in is still sent silently.
            signIn(false);
        }
    }
}
