/*
 * Lets the user rate a consultation teacher with one of four choices plus optional text, then
 * submit the rating. onCreate binds the views, loads the stored session for the session extra and
 * reads the ConsultInfoModel extra. setupViews then fills in the teacher header and attaches the
 * listeners. The submit button stays inert until a choice is made, and onViewClicked sends the
 * rating and logs stats. A global-layout listener hides the header while the visible window is
 * shorter than its first measured height. Back presses and both request outcomes leave through
 * finishWithResult.
 */
package com.app.message.ui.chat.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.stats.SlogParams;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.consult.ConsultManager;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.facebook.drawee.view.SimpleDraweeView;

import okhttp3.Call;

import org.json.JSONObject;

public class EvaluateTeacherActivity extends BaseActivity {

    SimpleDraweeView mTeacherIv;
    ImageView icBgTeacherIv;
    TextView mTeacherNameTv;
    RadioButton mRb1;
    RadioButton mRb2;
    RadioButton mRb3;
    RadioButton mRb4;
    RadioGroup mCommandGroup;
    EditText mEditText;
    Button mSubmitBtn;
    LinearLayout mEvaluateRoot;
    RelativeLayout mAvatarBgLl;
    LinearLayout mDividerLl;

    private ConsultSessionEntity sessionEntity;
    private ConsultInfoModel consultInfo;
    /**
     * -1 means no layout pass has been measured yet, so the first pass only records a value and
     * does not toggle the header.
     */
    private int previousKeyboardDiff = -1;
    private int keyboardDiff = -1;
    /**
     * 0 means no baseline yet; the first layout pass stores its visible bottom edge here.
     */
    protected int baseWindowBottom = 0;
    /**
     * Index 0 to 3 into radioIds. It is sent as the rating and stays 0 until a choice is made.
     */
    private int selectedIndex;
    private int[] radioIds;

    private void setupViews(){
        mEvaluateRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        mEditText.addTextChangedListener(textWatcher);
        // The order here maps each radio button to the index that is submitted: m_rb_1 is 0 and
        // m_rb_4 is 3.
        radioIds = new int[] {MessageViewIds.m_rb_1, MessageViewIds.m_rb_2, MessageViewIds.m_rb_3, MessageViewIds.m_rb_4};
        // This runs after ButterKnife.bind attached the click listener, which makes the button
        // clickable. Disabling it here therefore holds until the first choice.
        mSubmitBtn.setClickable(false);
        mCommandGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                mSubmitBtn.setBackgroundResource(DrawableRes2.bg_btn_duty_command_submit);
                mSubmitBtn.setClickable(true);
                // An unknown checkedId, such as -1 after the group is cleared, leaves the choice
                // at 0. Checking m_rb_3 gives 2.
                int curChoose = 0;
                for(int i = 0; i < radioIds.length; i ++){
                    if (radioIds[i] == checkedId){
                        curChoose = i;
                        break;
                    }
                }
                selectedIndex = curChoose;
                String message = "cur choose:" + selectedIndex;
                UserActionLog.recordAction(EvaluateTeacherActivity.this, "click_choose_satisfaction", "evaluate_teacher_page",selectedIndex);
            }

        });
        if(null != consultInfo){
            String teacherPortrait = consultInfo.getTeacherPortrait();
            String teacherName = consultInfo.getTeacherName();
            // A missing portrait or name is filled from the newest stored teacher message for this
            // order. A value the model already has is kept.
            if (TextUtils.isEmpty(teacherPortrait) || TextUtils.isEmpty(teacherName)) {
                MessageEntity msg = IMDBHelper.getNewestTeacherConsultMsg(this, consultInfo.getOrderId());
                if (null != msg) {
                    teacherPortrait = TextUtils.isEmpty(teacherPortrait) ? msg.getFromPortrait() : teacherPortrait;
                    teacherName = TextUtils.isEmpty(teacherName) ? msg.getFromName() : teacherName;
                }
            }
            // An empty name, or one equal to the server's robot name string, is replaced by the
            // local title for the teacher identity.
            if (TextUtils.isEmpty(teacherName) || teacherName.equals(getResources().getString(StringResources.im_consult_robot_name_server))) {
                teacherName = getTeacherTitle(consultInfo.getTeacherIdentity());
            }
            // The background is shown first and only hidden for identity 6. Identities other than
            // 2, 3 and 6 keep the background but get no portrait set.
            icBgTeacherIv.setVisibility(View.VISIBLE);
            if(consultInfo.getTeacherIdentity() == 2){
                icBgTeacherIv.setBackgroundResource(DrawableRes2.ic_bg_head_teacher);
                mTeacherIv.setImageURI(teacherPortrait);
            }else if (consultInfo.getTeacherIdentity() == 3){
                icBgTeacherIv.setBackgroundResource(DrawableRes2.ic_bg_head_teacher);
                mTeacherIv.setImageURI(teacherPortrait);
            }else if(consultInfo.getTeacherIdentity() == 6){//机器人
                icBgTeacherIv.setVisibility(View.GONE);
                mTeacherIv.setActualImageResource(DrawableRes2.robot_icon_sxd);
            }
            mTeacherNameTv.setText(teacherName);
        }
    }

    private void showHeader(){
        mAvatarBgLl.setVisibility(View.VISIBLE);
        mDividerLl.setVisibility(View.VISIBLE);
    }

    private void hideHeader(){
        mAvatarBgLl.setVisibility(View.GONE);
        mDividerLl.setVisibility(View.GONE);
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            // getWindowVisibleDisplayFrame gives the window area not covered by system windows
            // such as the soft keyboard.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDiff = 0;
            if (baseWindowBottom == 0) {
                baseWindowBottom = r.bottom;
            }
            // For example, with a baseline of 1920 and a visible bottom of 1100, the difference is
            // 820, so the header is hidden. When the bottom returns to 1920 the difference is 0
            // and the header is shown.
            heightDiff = baseWindowBottom - r.bottom;

            keyboardDiff = heightDiff;
            //当keyboardDiff值不等于previousKeyboardDiff值
            if (previousKeyboardDiff != -1 && keyboardDiff != previousKeyboardDiff) {
                // This is reached only when the difference changed since the last pass, so
                // repeated layouts at the same height do not toggle visibility again.
                if(keyboardDiff > 0){
                    hideHeader();
                }else {
                    showHeader();
                }
            }
            previousKeyboardDiff = keyboardDiff;
        }
    };

    /**
     * RESULT_OK is set even when submission failed or was never made; the keyboard is hidden
     * before the activity closes.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        hideKeyboard();
        finish();
    }

    private void submitEvaluation() {
        // If either extra failed to resolve, the screen closes without sending anything and
        // without setting a result.
        if (null != consultInfo && null != sessionEntity) {
            showLoading();
            // The arguments in order are teacher id, a fixed 0, order id, consult id, order name,
            // family id as text, an empty string, the typed text, the choice index and the teacher
            // identity.
            IMHttpRequestUtils.submitMyEvaluation(this,
                    consultInfo.getTeacherId(), 0,
                    sessionEntity.getOrderId(),
                    consultInfo.getConsultId(),
                    sessionEntity.getOrderName(),
                    sessionEntity.getFamilyId() + "",
                    "",
                    mEditText.getText().toString(), selectedIndex, consultInfo.getTeacherIdentity(), new JsonObjectCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            String message = "submitEvaluate error: " + e.getMessage();
                            hideLoading();
                            ToastUtils.showShort(EvaluateTeacherActivity.this, "提交评价失败");
                            // On failure the user sees a toast, but the activity still finishes
                            // with RESULT_OK.
                            finishWithResult();
                        }

                        @Override
                        public void onResponse(JSONObject response, int id) {
                            String message = "submitEvaluate: " + response.toString();
                            hideLoading();
                            ToastUtils.showShort(EvaluateTeacherActivity.this, "提交成功");
                            // The comment state is set on ConsultManager only when the request
                            // succeeds.
                            ConsultManager.getInstance().setConsultCommentState(true);
                            finishWithResult();
                        }
                    });
        } else {
            finish();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // At 200 or more characters this only shows a toast; this watcher does not shorten the
            // text.
            if(s.length() >= 200){
                ToastUtils.showShort(EvaluateTeacherActivity.this, "最多只能输入200字哦~");
            }
        }
    };

    @Override
    protected void bindBackButton() {
        // Overrides the base handling. With no action bar view, no back-button listener is
        // attached at all.
        if (null == actionBarView) return;
        View backButton = actionBarView.findViewById(MessageViewIds.actionbarButtonBack);
        if (null != backButton) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithResult();
                }
            });
        }
    }

    /**
     * Identities 2 and 3 both return the headmaster string, 6 returns the robot name, and any
     * other value returns an empty string.
     */
    public String getTeacherTitle(int type){
        if(type == 3){
            return getResources().getString(StringResources.txt_headmaster);
        }else if(type == 2) {
            return getResources().getString(StringResources.txt_headmaster);
        }else if(type == 6) {
            return getResources().getString(StringResources.im_consult_robot_name);
        }
        return "";
    }

    /**
     * The extra keys must match the ones onCreate reads; the session extra is used only for its
     * chat type and session id.
     */
    public static Intent newIntent(Context context, SessionEntity sessionEntity,ConsultInfoModel consultInfoModel) {
        Intent intent = new Intent(context, EvaluateTeacherActivity.class);
        intent.putExtra("mSessionEntity", sessionEntity);
        intent.putExtra("consultInfoModel",consultInfoModel);
        return intent;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so setupViews below finds all of its
        // views.
        setContentView(LayoutRes.activity_teacher_evaluate_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        SessionEntity sessionExtra = intent.getParcelableExtra("mSessionEntity");
        if (null != sessionExtra) {
            // The session id is narrowed to int for the lookup. If the extra is missing,
            // sessionEntity stays null and submitting just closes the screen.
            sessionEntity = ConsultDBHelper.getConsultSession(this, sessionExtra.getChatType(), (int) sessionExtra.getSessionId());
        }
        consultInfo = intent.getParcelableExtra("consultInfoModel");
        setupViews();
        setActionBarTitle("评价老师");
    }

    /**
     * Called through the debounced submit listener. The request is started before the stats are
     * logged, and evaluation_who is -1 when consultInfo is null.
     */
    public void onViewClicked() {
        submitEvaluation();
        SlogParams slogParams = new SlogParams();
        slogParams.putPs("evaluation_content", mEditText.getText().toString());
        slogParams.putPs("evaluation_who", null == consultInfo ? -1 : consultInfo.getTeacherIdentity());
        SlogStatisticUtil.report(this, "click_submit_evaluation", slogParams);
        UserActionLog.recordAction(this, "click_submit_evaluate_button", "evaluate_teacher_page");
    }
}
