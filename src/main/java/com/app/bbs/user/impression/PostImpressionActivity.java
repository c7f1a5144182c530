/*
 * Screen for rating a teacher and writing an impression. The teacher id comes from the launching
 * Intent, a StarsView gives a score of 2 to 10, and an EditText holds up to 500 characters. Submit
 * is enabled once a score is picked and the text is non-empty. A tap then trims and checks the
 * text and posts it with userId, teacherId and score. On a response with rs 1, the new impression
 * id goes back to the caller through setResult and the screen closes.
 */
package com.app.bbs.user.impression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/impression/post")
public class PostImpressionActivity extends BaseActivity implements
    StarsView.OnStarsChangedListener, View.OnClickListener {

  StarsView stars;
  TextView tvScore;
  TextView tvScoreTips;
  EditText etImpression;
  TextView tvLimit;
  Button btnSubmit;

  private Context context;

  /**
   * The last score reported by StarsView, an even number from 2 to 10 once a star is tapped, and 0
   * until then.
   */
  private int score = 0;
  /**
   * Once true, it stays true, so only the content can disable the button again.
   */
  private boolean hasScore;
  private boolean hasContent;

  /**
   * Score captions, indexed by half the score minus one. They are filled by initOptions.
   */
  private String[] options;

  private int teacherId;

  /**
   * Returns false for an empty string and true at the first character isValidChar rejects.
   */
  public static boolean containsInvalidChar(String input) {
    for (int i = 0, len = input.length(); i < len; i++) {
      if (!isValidChar(input.charAt(i))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A Java char is 16 bits, so characters outside the Basic Multilingual Plane, such as most
   * emoji, arrive as surrogate halves in 0xD800 to 0xDFFF. No accepted range covers those, so they
   * are rejected.
   */
  private static boolean isValidChar(char c) {
    return (c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000
        && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF));
  }

  private void submitImpression(String content) {
    showLoading();
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.POST_IMPRESSION);
    builder.putIntString("userId", AccountUtils.getUserIdInt(this));
    builder.putIntString("teacherId", teacherId);
    builder.putValue("content", content);
    builder.putIntString("score", score);
    builder.addDeviceInfo(this);
    builder.build().enqueue(new RawJsonObjectCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        hideLoading();
        ToastUtils.showShort(context, e.getMessage());
      }

      @Override
      public void onResponse(JSONObject response, int id) {
        hideLoading();
        String message = "sendImpression onResponse: " + response;
        // Only rs 1 counts as success. Any other rs, an empty object or a parse failure only hides
        // the loading state and leaves the screen open.
        if (response != null && response.length() != 0) {
          try {
            int rs = response.getInt("rs");
            if (rs == 1) {
              ToastUtils.showShort(context, "提交成功");
              String resultMessage = response.getString("resultMessage");
              setResultId(resultMessage);
              finish();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  private void setResultId(String resultMessage) {
    Intent intent = new Intent();
    // resultMessage is parsed as the integer id of the new impression and handed back under
    // "impressionId" with RESULT_OK.
    intent.putExtra("impressionId", Integer.parseInt(resultMessage));
    setResult(RESULT_OK, intent);
  }

  private void updateSubmitButton() {
    if (hasScore && hasContent) {
      btnSubmit.setEnabled(true);
      btnSubmit.setBackgroundResource(DrawableIds.send_impression_button_enable);
    } else {
      btnSubmit.setEnabled(false);
      btnSubmit.setBackgroundResource(DrawableIds.send_impression_button_unenable);
    }
  }

  private void loadTeacherId() {
    Intent intent = getIntent();
    // Defaults to 0 when the launcher passed no teacherId.
    teacherId = intent.getIntExtra("teacherId", 0);
  }

  private void initOptions() {
    options = new String[]{"分  很差", "分  比较差", "分  一般", "分  比较满意", "分  非常满意"};
  }

  private void initStars() {
    TextView centerView = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
    centerView.setText(getString(StringResourceIds.user_profile_impression));
    stars.setStarWidth((int) DensityUtils.dpToPx(context, 28.0F));
    stars.setStarClickable(true);
    stars.setStarPadding((int) DensityUtils.dpToPx(context, 5.0F));
    stars.setScore(0);
  }

  private void initListeners() {
    stars.setOnStarsChangedListener(this);
    btnSubmit.setOnClickListener(this);
    etImpression.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable == null) {
          return;
        }
        // Uses the raw length, so whitespace-only text enables the button; onClick trims it and
        // rejects it with a toast.
        int len = editable.length();
        if (len > 0) {
          hasContent = true;
        } else {
          hasContent = false;
        }
        updateSubmitButton();

        // Text over 500 characters is cut to its first 500. setText fires this watcher again with
        // length 500, which recounts and shows "500/500".
        if (len > 500) {
          etImpression.setText(editable.subSequence(0, 500));
          tvLimit.setText("500/500");
        } else {
          tvLimit.setText(len + "/500");
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    String content = etImpression.getText().toString().trim();
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showShort(this, "请输入印象内容");
    } else if (containsInvalidChar(content)) {
      ToastUtils.showShort(this, "输入的内容不能包含表情~");
    } else {
      submitImpression(content);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // setContentView comes before ButterKnife.bind, so the required views exist when they are
    // looked up.
    setContentView(LayoutIds.impression_post);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    context = this;

    loadTeacherId();
    initStars();
    initOptions();
    initListeners();
  }

  @Override
  public void onStarsChanged(int v) {
    String message = "onStarsChanged: " + v;
    score = v;
    tvScore.setText(String.valueOf(v));
    // Example: tapping the third star gives v = 6, so the caption is options[6 / 2 - 1] =
    // options[2]. StarsView clicks only report 2 to 10, which keeps the index within 0 to 4.
    tvScoreTips.setText(options[v / 2 - 1]);
    hasScore = true;
    updateSubmitButton();
  }
}
