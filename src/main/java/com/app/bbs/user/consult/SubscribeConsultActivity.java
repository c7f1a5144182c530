/*
 * Collects a consultation booking for the teacher id in the launch intent: name, phone, one of
 * three upcoming dates, one of four time slots and optional text. onCreate binds views, wires
 * listeners and asks ConsultPresenterImpl for server time, which returns through setDefaultDates
 * to label the dates. Date and time views act as single-choice groups, and each name, phone or
 * selection change re-runs isFormValid to enable submit. Submitting validates, builds a string map
 * and hands it to the presenter, which answers via onConsultSuccess; both back paths go through
 * confirmExit.
 */
package com.app.bbs.user.consult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.bbs.R;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class SubscribeConsultActivity extends BaseActivity implements ConsultView {

    /**
     * These view fields are filled by SubscribeConsultActivity_ViewBinding when onCreate calls
     * ButterKnife.bind; they are null before that and after unbind.
     */
    EditText consultUserName;
    EditText consultPhone;
    EditText consultContent;
    TextView consultContentCount;
    Button consultSubmit;
    ScrollView consultScrollview;

    /**
     * Shared by the name and phone fields, so any edit to either re-evaluates whether submit may
     * be enabled.
     */
    private TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * Only refreshes the character counter; the content is optional and doesn't affect the submit
     * state.
     */
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateContentCount();
        }
    };
    private ConsultPresenterImpl presenter;
    /**
     * Read from the "teacherID" extra in onCreate; stays null if that extra is absent.
     */
    private String teacherId;
    /**
     * Taken from AccountUtils in onCreate; sent both to loadConsultTime and in the booking map.
     */
    private String userId;

    /**
     * Stores the id under the same "teacherID" key that readTeacherId reads, so the two must
     * change together.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String teacherId) {
        Intent intent = new Intent();
        intent.putExtra("teacherID", teacherId);
        intent.setClass(context, SubscribeConsultActivity.class);
        return intent;
    }

    /**
     * Makes the date views a single-choice group: the view with viewId is checked and every other
     * one is unchecked.
     */
    private void checkDateView(int viewId) {
        for (SubscribeConsultDateView view : consultDateViews) {
            view.setChecked(view.getId() == viewId);
        }
    }

    /**
     * Same single-choice rule for the four time slots.
     */
    private void checkTimeView(int viewId) {
        for (CheckedTextView view : consultTimeViews) {
            view.setChecked(view.getId() == viewId);
        }
    }

    @Override
    protected void bindBackButton() {
        if (actionBarView == null) {
            return;
        }
        View backButton = actionBarView.findViewById(com.app.core.R.id.actionbarButtonBack);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmExit();
                }
            });
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Content is not required; e.g. a filled name and phone with a date but no time slot returns
     * false, which keeps submit disabled.
     */
    public boolean isFormValid() {
        if (TextUtils.isEmpty(consultUserName.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(consultPhone.getText().toString().trim())) {
            return false;
        }
        if (getCheckedDateView() == null) {
            return false;
        }
        if (getCheckedTimeView() == null) {
            return false;
        }
        return true;
    }

    @Override
    public void setDefaultDates(final long serverTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DateTime dateTime = new DateTime(serverTime);
                DateTime addOneDay = dateTime.plusDays(1);
                consultDateViews[0].setTopText(addOneDay.toString("MM月dd日"));
                consultDateViews[0].setShowTime(addOneDay.getMillis());
                DateTime addTwoDay = dateTime.plusDays(2);
                consultDateViews[1].setTopText(addTwoDay.toString("MM月dd日"));
                consultDateViews[1].setShowTime(addTwoDay.getMillis());
                DateTime addThreeDay = dateTime.plusDays(3);
                consultDateViews[2].setTopText(addThreeDay.toString("MM月dd日"));
                consultDateViews[2].setShowTime(addThreeDay.getMillis());

            }
        });
    }

    /**
     * Unlike isFormValid, any single filled field or selection counts, including the content text;
     * e.g. only a checked time slot returns true.
     */
    private boolean hasUnsavedInput() {
        if (!TextUtils.isEmpty(consultUserName.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(consultPhone.getText().toString().trim())) {
            return true;
        }
        if (getCheckedDateView() != null) {
            return true;
        }
        if (getCheckedTimeView() != null) {
            return true;
        }
        if (!TextUtils.isEmpty(consultContent.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and only the first failure is shown: name pattern, then
     * DensityUtils.isMobileNumber on the phone, then no emoji in the content. Date and time aren't
     * rechecked here, and the content isn't trimmed.
     */
    private void validateAndSubmit() {
        String phone = consultPhone.getText().toString().trim();
        String userName = consultUserName.getText().toString().trim();
        String content = consultContent.getText().toString();
        // 用户名：1-16位字母、数字、汉字或常用符号
        if (!userName.matches("^[\\w\\u4e00-\\u9fa5\\+\\?\\-\\.,\u3002\uff0c=\\<\\>!@#$%^&\\*\u300a\u300b/\\;\\:\\{\\}\\\\]{1,16}$")) {
            ToastUtils.showError(this, getString(R.string.name_error));
        } else if (!DensityUtils.isMobileNumber(phone)) {
            ToastUtils.showError(this, getString(R.string.phone_error));
        } else if (DensityUtils.containsEmoji(content)) {
            ToastUtils.showError(this, "暂不支持发送emoji表情哦");
        } else {
            submitBooking();
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    //////////////////////////////// activity method ///////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ButterKnife.bind has to run before
        // bindListeners, which reads the bound fields and the date view array.
        setContentView(R.layout.activity_subscribe_consult);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        userId = AccountUtils.getUserId(this);
        if (actionBarView != null) {
            TextView title = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
            title.setText(R.string.subscribe_consult);
        }

        readTeacherId();
        bindListeners();

        // The presenter is created after the views are bound because its time reply lands in
        // setDefaultDates, which writes to consultDateViews.
        presenter = new ConsultPresenterImpl(this);
        presenter.loadConsultTime(userId);
    }

    /////////// view ////////////////////////////////////
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.consult_date_1 || id == R.id.consult_date_2 || id == R.id.consult_date_3) {
            checkDateView(id);
            updateSubmitState();
        } else if (id == R.id.consult_time_1 || id == R.id.consult_time_2
                || id == R.id.consult_time_3 || id == R.id.consult_time_4) {
            checkTimeView(id);
            updateSubmitState();
        } else if (id == R.id.consult_submit) {
            validateAndSubmit();
        }
    }

    @Override
    public void onConsultSuccess() {
        // Shows the success text through ToastUtils.showError, then closes the screen.
        ToastUtils.showError(this, getString(R.string.consult_success));
        finish();
    }

    /////////// tool ///////////////////////////////
    public boolean isEditTextScrollable(EditText editText) {
        if (editText == null) {
            return false;
        }
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * Filled by the binding class in layout id order, three date views and four time views;
     * bindListeners and setDefaultDates index the date array from 0 to 2.
     */
    SubscribeConsultDateView[] consultDateViews;
    CheckedTextView[] consultTimeViews;

    private void readTeacherId() {
        Intent intent = getIntent();
        if (intent != null) {
            teacherId = intent.getStringExtra("teacherID");
        }
    }

    private void bindListeners() {
        consultUserName.addTextChangedListener(formWatcher);
        consultPhone.addTextChangedListener(formWatcher);

        consultContent.addTextChangedListener(contentWatcher);
        // While the content box can scroll, the parent ScrollView is asked not to intercept the
        // touch so the text scrolls instead of the page, and interception is allowed again on
        // ACTION_UP; returning false keeps normal EditText handling.
        consultContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isEditTextScrollable(consultContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() == MotionEvent.ACTION_UP)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // On each layout pass with the content box focused, the gap between the root view's height
        // and the bottom of the visible window frame is measured; e.g. root 1920 and frame bottom
        // 1100 give 820, above 200, so the page scrolls to its bottom to keep the box in view.
        consultScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (consultContent.isFocused()) {
                    Rect rect = new Rect();
                    consultScrollview.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = consultScrollview.getRootView().getHeight();
                    int keyHeight = screenHeight - rect.bottom;
                    if (keyHeight > 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                consultScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });
        // Also scrolls the page to its bottom as soon as the content box gains focus.
        consultContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            consultScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });

                }
            }
        });

        // Fixed labels go in the bottom text; setDefaultDates fills the top text once server time
        // arrives.
        consultDateViews[0].setBottomText(R.string.tomorrow);
        consultDateViews[1].setBottomText(R.string.the_day_after_tomorrow);
        consultDateViews[2].setBottomText(R.string.three_days_from_now);
        // Sets the counter for the initial text, e.g. 0/500 when empty.
        updateContentCount();
    }

    /**
     * Expects a checked time view and date view, since getCheckedTimeView and getCheckedDateView
     * return null otherwise; the date goes out as yyyy-MM-dd under the key "data" and the slot as
     * its shown text.
     */
    private void submitBooking() {
        Map<String, String> map = new HashMap<>(10);
        map.put("userId", userId);

        map.put("username", consultUserName.getText().toString().trim());
        map.put("mobile", consultPhone.getText().toString().trim());
        map.put("teacherId", teacherId);
        map.put("timePeriod", getCheckedTimeView().getText().toString());
        map.put("content", consultContent.getText().toString());
        SubscribeConsultDateView dateView = getCheckedDateView();
        String date = new DateTime(dateView.getShowTime()).toString("yyyy-MM-dd");
        map.put("data", date);
        presenter.submitConsult(map);
    }

    /**
     * Returns the first checked date view or null; checkDateView keeps at most one checked.
     */
    private SubscribeConsultDateView getCheckedDateView() {
        for (SubscribeConsultDateView view : consultDateViews) {
            if (view.isChecked()) {
                return view;
            }
        }
        return null;
    }

    private CheckedTextView getCheckedTimeView() {
        for (CheckedTextView view : consultTimeViews) {
            if (view.isChecked()) {
                return view;
            }
        }
        return null;
    }

    /**
     * With any unsaved input, the dialog's left button finishes the screen and the right button
     * gets no listener here; with none, the screen closes at once.
     */
    private void confirmExit() {
        if (hasUnsavedInput()) {// 如果存在未保存的输入，则弹出对话框，让用户选择停止Book还是继续Book
            BaseDialog.Builder builder = new BaseDialog.Builder(this);
            builder.setContentRes(R.string.confirm_give_up_consult);
            builder.setLeftTextRes(R.string.give_up);
            builder.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            builder.setRightTextRes(R.string.continue_consult);
            builder.build().show();
        } else {
            finish();
        }
    }

    /**
     * Shows the raw, untrimmed length against 500; e.g. 12 characters show 12/500. The 500 is only
     * displayed here, not enforced.
     */
    private void updateContentCount() {
        String result = consultContent.getText().toString();
        int length = result.length();
        consultContentCount.setText("" + length + "/" + 500);
    }

    private void updateSubmitState() {
        consultSubmit.setEnabled(isFormValid());
    }

}
