/*
 * Collects free-text feedback and posts it to the feedback endpoint. onCreate binds views, then
 * initViews sets the action bar title and a "send" action and opens the keyboard on the text box,
 * and bindListeners wires the send click and a remaining-length counter. initViews must come first
 * because it assigns sendView and inputManager, which the listeners use. On send, the trimmed text
 * is rejected if it is empty or if containsEmoji flags it; otherwise the keyboard is hidden and
 * submitFeedback posts the user, device and content. A response with rs equal to 1 swaps the form
 * for the success layout, while other outcomes only show a toast.
 */
package com.app.ucapp.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.tencent.stat.StatService;
import com.norrovel.app.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

  private TextView titleView;

  private TextView sendView;

  private InputMethodManager inputManager;

  EditText etFeedback;

  TextView tvLimitLength;

  LinearLayout llFeedbackSuccess;

  RelativeLayout rlFeedback;

  /**
   * Trimmed text captured on the send click and read by submitFeedback when it builds the request.
   */
  private String feedbackText;

  /**
   * Flags any char outside the accepted XML ranges. A Java char is one UTF-16 unit no larger than
   * 0xFFFF, so surrogate halves 0xD800–0xDFFF are rejected and any character outside the Basic
   * Multilingual Plane, including most emoji, returns true. Control characters below 0x20 other
   * than NUL, tab, line feed and carriage return, and 0xFFFE and 0xFFFF, also return true. A null
   * source throws.
   */
  public static boolean containsEmoji(String source) {
    int len = source.length();

    for (int i = 0; i < len; i++) {
      char codePoint = source.charAt(i);

      if (!isValidXmlChar(codePoint)) {
        return true;
      }
    }

    return false;
  }

  private static boolean isValidXmlChar(char c) {
    return c == 0x0 ||
        c == 0x9 ||
        c == 0xA ||
        c == 0xD ||
        c >= 0x20 && c <= 0xD7FF ||
        c >= 0xE000 && c <= 0xFFFD ||
        c >= 0x10000 && c <= 0x10FFFF;
  }

  private void initViews() {
    titleView = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
    titleView.setText(getString(R.string.mine_feed_back));
    sendView = (TextView) actionBarView.findViewById(R.id.headerRightText);
    sendView.setText("发送");
    sendView.setVisibility(View.VISIBLE);
    etFeedback.setFocusableInTouchMode(true);
    etFeedback.setFocusable(true);
    etFeedback.requestFocus();
    inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    inputManager.showSoftInput(etFeedback, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Posts the user id, nickname, device info, content and manufacturer-plus-model as deviceType; a
   * network error shows the generic failure toast.
   */
  private void submitFeedback() {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.FEEDBACK_URL);
    builder.putValue("userId", AccountUtils.getUserId(this));
    builder.putValue("userNickname", AccountUtils.getNickName(this));
    builder.addDeviceInfo(this);
    builder.putValue("content", feedbackText);
    builder.putValue("deviceType", Build.MANUFACTURER + " " + Build.MODEL);
    builder.build().execute(new RawJsonObjectCallback() {

      @Override
      public void onError(Call call, Exception e, int id) {
        ToastUtils.showShort(FeedBackActivity.this, getString(R.string.feed_back_submit_fail));
      }

      @Override
      public void onResponse(JSONObject jsonObject, int id) {
        String res = "onResponse: "+jsonObject;
        // A null body returns without any toast, so the form stays as it was.
        if (jsonObject == null) {
          return;
        }
        try {
          // Only rs == 1 counts as success. A missing or non-numeric "rs" throws JSONException,
          // which is logged and reported to the user as a failed submission.
          if(jsonObject.getInt("rs") == 1){
            showSuccess();
          }else{
            ToastUtils.showShort(FeedBackActivity.this, "提交失败，请稍后重试");
          }
        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtils.showShort(FeedBackActivity.this, getString(R.string.feed_back_submit_fail));
        }
      }
    });
  }

  /**
   * Hides the form, shows the thank-you layout and blanks the send label; the click listener
   * itself stays attached.
   */
  private void showSuccess() {
    rlFeedback.setVisibility(View.GONE);
    llFeedbackSuccess.setVisibility(View.VISIBLE);
    titleView.setText(getString(R.string.feed_back_thanks));
    sendView.setText("");
  }

  private void bindListeners() {
    sendView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        StatService.trackCustomEvent(FeedBackActivity.this, "feedback-send");

        feedbackText = etFeedback.getText().toString().trim();
        if (!TextUtils.isEmpty(feedbackText)) {
          if (containsEmoji(feedbackText)) {
            ToastUtils.showShort(FeedBackActivity.this, "输入的内容不能包含表情~");
            return;
          }

          inputManager.hideSoftInputFromWindow(etFeedback.getWindowToken(), 0);
          submitFeedback();
        } else {
          ToastUtils.showShort(FeedBackActivity.this, getString(R.string.feed_back_non_content));
        }
      }
    });

    etFeedback.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counter shows the characters left out of 500, clamped at zero: 120 characters shows 380,
        // and 620 shows 0 rather than -120.
        int maxLength = 500;
        if (s.length() <= maxLength) {
          tvLimitLength.setText(
                  getString(R.string.feed_back_limit_length, maxLength - s.length()));
        } else {
          tvLimitLength.setText(getString(R.string.feed_back_limit_length, 0));
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_feed_back);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initViews();
    bindListeners();
  }
}
