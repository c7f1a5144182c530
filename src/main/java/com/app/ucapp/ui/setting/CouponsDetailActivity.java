/*
 * Displays one coupon passed in through ARouter. onCreate inflates the layout, binds views with
 * ButterKnife and injects couponEntity from the intent, then bindCouponState picks a presentation
 * from the coupon's status string. USED, EXPIRED and ACTIVE each restyle the shared detail card:
 * the state label, badge image, title span, code, time line and the top and bottom backgrounds. A
 * null coupon or an UNACTIVE status shows the empty layout instead. For the four known statuses,
 * the usage notes built from the description text and the detail tip are added afterwards; any
 * other status leaves the inflated layout untouched apart from the action bar title.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.TextHelper;
import com.app.core.utils.TimeUtils;
import com.norrovel.app.R;

@Route(path = "/home/coupondetail")
public class CouponsDetailActivity extends BaseActivity {

  /**
   * View fields are package-private so the binding class can assign them directly; they stay null
   * until ButterKnife.bind runs in onCreate.
   */
  TextView mCouponUseNoteTitleView;
  TextView mCouponDetailTip;
  View mCouponDetailSplitter;
  LinearLayout mLayoutCouponUserNote;
  ScrollView mCouponConstruction;
  LinearLayout mCouponContentTop;
  RelativeLayout mCouponDetailLayout;
  LinearLayout mActiveCouponFailedView;
  RelativeLayout mLayoutEmpty;
  ImageView mCouponImageState;
  TextView mCouponState;
  TextView mCouponTitle;
  TextView mCouponCode;
  TextView mCouponStateTime;
  /**
   * Set by ARouter injection from the "mCoupon" intent extra; null when the activity was started
   * without it, which bindCouponState treats as the empty state.
   */
  @Autowired CouponItemEntity couponEntity;

  /**
   * Appends one note TextView per segment of the description to mLayoutCouponUserNote. Views are
   * added, not replaced, so each call adds to whatever the container already holds; empty or null
   * input adds nothing.
   */
  private void addUserNotes(String couponDes) {
    String couponDescrib = couponDes;
    if (TextUtils.isEmpty(couponDescrib)) {
      return;
    }
    // One line per note, split on full-width semicolons
    couponDescrib = couponDescrib.replace("\n","");
    // Java's split drops trailing empty strings, so "a；b；c" gives three parts and "a；b；" gives
    // two.
    String arrayDescripts[] = couponDescrib.split("；");
    // A description made only of separators, such as "；；", splits into an empty array, and
    // indexing length-1 below would throw without this check.
    if (arrayDescripts.length == 0) {
      return;
    }
    // Every part except the last gets its separator back, so "a；b；c" shows as "a；", "b；" and "c".
    for (int i = 0;i < arrayDescripts.length-1;i++){
      mLayoutCouponUserNote.addView(createNoteView(arrayDescripts[i]+"；"));
    }
    mLayoutCouponUserNote.addView(createNoteView(arrayDescripts[arrayDescripts.length-1]));
  }

  /**
   * Builds one note line; font size, extra line spacing and the bottom padding between consecutive
   * notes all come from dimension resources in pixels.
   */
  private TextView createNoteView(String title) {
    TextView titleView = new TextView(this);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimensionPixelSize(R.dimen.size_font_min));
    titleView.setTextColor(getResources().getColor(R.color.color_value_999999));
    titleView.setLineSpacing(
        getResources().getDimensionPixelSize(R.dimen.default_size_min),
        1.0f);
    titleView.setPadding(0, 0, 0, getResources()
        .getDimensionPixelSize(R.dimen.default_size_medium));
    titleView.setText(title);
    return titleView;
  }

  private void bindCouponState() {
    ((TextView)actionBarView.findViewById(R.id.actionbarTitle)).setText(getResources().getString(R.string.title_coupon));
    if (couponEntity == null) {
      showEmptyState();
      return;
    }

    // Statuses are compared exactly; TextUtils.equals tolerates a null status, which falls through
    // to the final else.
    if (TextUtils.equals("USED", couponEntity.getCouponStatus())) {
      showUsedState();
    } else if (TextUtils.equals("EXPIRED", couponEntity.getCouponStatus())) {
      showExpiredState();
    } else if (TextUtils.equals("ACTIVE", couponEntity.getCouponStatus())) {
      showActiveState();
    } else if (TextUtils.equals("UNACTIVE", couponEntity.getCouponStatus())) {
      // UNACTIVE shows the empty layout but, unlike the null-coupon case, still continues to the
      // code, note and tip setup below.
      showEmptyState();
    } else {
      // Unrecognized statuses stop here, so the code background, the notes and the tip are not
      // set.
      return;
    }
    mCouponCode.setBackgroundResource(R.drawable.bg_coupon_code);
    mCouponUseNoteTitleView.setText(R.string.title_coupon_use_note);
    addUserNotes(couponEntity.getCouponDescrib());
    mCouponDetailTip.setText(R.string.tip_coupon_detail);
  }

  /**
   * Must run before bindCouponState, which reads couponEntity.
   */
  private void injectRouteParams() {
    ARouter.getInstance().inject(this);
  }

  /**
   * Active card: no badge image, a state label with a leading icon, a red title and time line, and
   * a validity range built from both the begin and end times.
   */
  private void showActiveState() {
    mCouponDetailLayout.setVisibility(View.VISIBLE);
    mCouponDetailLayout.setBackgroundResource(R.drawable.bg_coupon_detail);
    mCouponState.setText(R.string.label_actived);
    mCouponState.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.icon_coupon_actived, 0, 0, 0);
    mCouponImageState.setVisibility(View.GONE);
    mCouponContentTop.setBackgroundResource(R.drawable.bg_coupon_actived_top);
    setTitleSpan(this, mCouponTitle, couponEntity.getCouponType(), couponEntity.getCouponValue(),
        getResources().getColor(R.color.color_value_ff7779),
        getResources().getColor(R.color.color_value_ff7779));
    mCouponCode.setTextColor(getResources().getColor(R.color.color_value_666666));
    // The coupon number goes through CardNumberFormatter.formatGroupedDigits before being placed
    // into the format_coupon_code string.
    mCouponCode.setText(getResources().getString(R.string.format_coupon_code,
        CardNumberFormatter.formatGroupedDigits(couponEntity.getCouponNumber())));
    mCouponStateTime.setTextColor(getResources().getColor(R.color.color_value_ff7779));

    String startTime = TimeUtils.formatNumberWithDots(couponEntity.getValidBegin());
    String endTime = TimeUtils.formatNumberWithDots(couponEntity.getValidEnd());
    mCouponStateTime.setText(CardNumberFormatter.formatWithResource(this,
        R.string.format_coupon_validate, startTime, endTime));
    mCouponConstruction.setBackgroundResource(R.drawable.bg_coupon_actived_bottom);
  }

  /**
   * Expired card: grey title, code and time line, the expired badge image, and no icon on the
   * state label.
   */
  private void showExpiredState() {
    mCouponDetailLayout.setVisibility(View.VISIBLE);
    mCouponDetailLayout.setBackgroundResource(R.drawable.bg_coupon_detail);
    mCouponState.setText(R.string.label_expired);
    mCouponState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    mCouponImageState.setImageResource(R.drawable.image_state_expired_detail);
    mCouponImageState.setVisibility(View.VISIBLE);
    mCouponContentTop.setBackgroundResource(R.drawable.bg_coupon_expired_top);
    setTitleSpan(this, mCouponTitle, couponEntity.getCouponType(), couponEntity.getCouponValue(),
        getResources().getColor(R.color.color_value_999999),
        getResources().getColor(R.color.color_value_999999));
    mCouponCode.setTextColor(getResources().getColor(R.color.color_value_999999));
    mCouponCode.setText(getResources().getString(R.string.format_coupon_code,
        CardNumberFormatter.formatGroupedDigits(couponEntity.getCouponNumber())));
    // With no end time the time line is left as it was, unlike showUsedState, which clears it.
    if (!TextUtils.isEmpty(couponEntity.getValidEnd())) {
      mCouponStateTime.setTextColor(getResources().getColor(R.color.color_value_999999));
      mCouponStateTime.setText(getResources().getString(R.string.format_coupon_expired,
          TimeUtils.formatNumberWithDots(couponEntity.getValidEnd())));
    }
    mCouponConstruction.setBackgroundResource(R.drawable.bg_coupon_expired_bottom);
  }

  /**
   * Used card: dark title, grey code text, the used badge image, and the use time when one is
   * present.
   */
  private void showUsedState() {
    mCouponDetailLayout.setVisibility(View.VISIBLE);
    mCouponDetailLayout.setBackgroundResource(R.drawable.bg_coupon_detail);
    mCouponState.setText(R.string.label_used);
    mCouponState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    mCouponImageState.setImageResource(R.drawable.image_state_used_detail);
    mCouponImageState.setVisibility(View.VISIBLE);
    mCouponContentTop.setBackgroundResource(R.drawable.bg_coupon_used_top);

    setTitleSpan(this, mCouponTitle, couponEntity.getCouponType(), couponEntity.getCouponValue(),
        getResources().getColor(R.color.color_value_323232),
        getResources().getColor(R.color.color_value_323232));

    mCouponCode.setTextColor(getResources().getColor(R.color.color_value_666666));
    mCouponCode.setText(getResources().getString(R.string.format_coupon_code,
        CardNumberFormatter.formatGroupedDigits(couponEntity.getCouponNumber())));
    if (!TextUtils.isEmpty(couponEntity.getUseTime())) {
      mCouponStateTime.setTextColor(getResources().getColor(R.color.color_value_999999));
      mCouponStateTime.setText(getResources().getString(R.string.format_coupon_use_time,
          TimeUtils.formatNumberWithDots(couponEntity.getUseTime())));
    } else {
      // Cleared so the time line is empty when no use time is recorded.
      mCouponStateTime.setText("");
    }
    mCouponConstruction.setBackgroundResource(R.drawable.bg_coupon_used_bottom);
  }

  /**
   * Sets the whole title to bigColor. For VOUCHER and DISCOUNT it builds a formatted title and
   * styles the part from the first occurrence of couponValue to the end with smallColor, the
   * xxxlarge font size and bold. Any other type shows couponValue as plain text in bigColor.
   */
  private void setTitleSpan(Context context, TextView textView, String couponType,
      String couponValue,
      int bigColor,
      int smallColor) {
    textView.setTextColor(bigColor);
    if (TextUtils.equals(couponType, "VOUCHER")) {
      String title = context.getResources().getString(R.string.format_coupon_detail_voucher,
          couponValue);
      // For example, if the formatted title is 6 characters long and the value starts at index 2,
      // the colour, size and bold ranges all cover indices 2 to 6.
      int start = title.indexOf(couponValue);
      int end = title.length();
      SpannableString spanTitle = TextHelper.createStyledText(title,
          start,
          end,
          smallColor,
          start,
          end,
          context.getResources()
              .getDimensionPixelSize(R.dimen.size_font_xxxlarge));
      spanTitle.setSpan(new StyleSpan(Typeface.BOLD), start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(spanTitle);
    } else if (TextUtils.equals(couponType, "DISCOUNT")) {
      String title = context.getResources().getString(R.string.format_coupon_detail_discount,
          couponValue);
      int start = title.indexOf(couponValue);
      int end = title.length();
      // Here the size range stops one character short of the end. With the same 6-character title
      // and the value at index 2, colour and bold cover 2 to 6 but the large size covers only 2 to
      // 5, so the final character keeps the normal size.
      SpannableString spanTitle = TextHelper.createStyledText(title,
          title.indexOf(couponValue),
          end,
          smallColor,
          title.indexOf(couponValue),
          end - 1,
          context.getResources()
              .getDimensionPixelSize(R.dimen.size_font_xxxlarge));
      spanTitle.setSpan(new StyleSpan(Typeface.BOLD), start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(spanTitle);
    } else {
      textView.setText(couponValue);
    }
  }

  /**
   * Shows only the empty layout; the active-failed view is hidden along with the detail card.
   */
  private void showEmptyState() {
    mLayoutEmpty.setVisibility(View.VISIBLE);
    mCouponDetailLayout.setVisibility(View.GONE);
    mActiveCouponFailedView.setVisibility(View.GONE);
  }

  /**
   * Order matters: views must be bound and couponEntity injected before bindCouponState reads
   * them, or it would dereference null fields.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_coupon_detail);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    injectRouteParams();
    this.bindCouponState();
  }
}
