/*
 * Shows a shareable exam transcript: the header, the per-exam score list, a level badge and study
 * statistics, with a no-data panel as the fallback. TranscriptPresenter loads the data and calls
 * back into the TranscriptView methods here. When no package id arrives in the intent, student
 * info is loaded first, and showStuInfo picks a ticket before the score query runs. The share
 * button shows a ReportShareDialog, then captures the scroll view as a bitmap after two short
 * delays. The toolbar background fades as the page scrolls.
 */
package com.app.course.ui.transcript;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.ReportShareDialog;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ScreenshotUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ShareRankEntity;
import com.app.course.entity.StuInfoEntity;
import com.app.course.entity.TscriptScoreEntity;
import com.app.course.ui.studyReport.views.YScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/course/TranscriptShareActivity")
public class TranscriptShareActivity extends BaseActivity implements TranscriptView {

  TextView tvLevelTip;
  SimpleDraweeView iconUser;
  TextView tvUserName;
  TextView tvExamDate;
  ImageView ivLevelIcon;
  RecyclerView ryGradeList;
  TextView tvCourseCount;
  TextView tvListenTime;
  TextView tvExerciseCount;
  TextView btnShare;
  YScrollView shareScroll;
  LinearLayout llShare;
  RelativeLayout rlLogo;
  ImageView ivBack;
  TextView tvShareTitle;
  RelativeLayout toolbar;
  SunlandNoNetworkLayout noInfo;

  private int packageId;
  private String ticketId;
  private int ordDetailId;
  /**
   * Scroll distance in pixels (48dp) over which the toolbar goes from opaque to transparent.
   */
  private float scrollThreshold;
  /**
   * Captured only on the first share and reused by later shares, so content that changes
   * afterwards is not recaptured.
   */
  private Bitmap shareBitmap;

  private TranscriptPresenter presenter;
  private Context context;
  private ReportShareDialog shareDialog;
  /**
   * Starts as an empty entity so initGradeList can build the adapter before any data arrives; the
   * adapter counts a null list as zero rows.
   */
  private TscriptScoreEntity scoreEntity = new TscriptScoreEntity();
  private StuInfoEntity stuInfo;
  private TranscriptShareAdapter gradeAdapter;
  /**
   * Numeric scores parsed in showScores; the list is never cleared, so values from earlier calls
   * stay in the minimum.
   */
  private List<Double> scoreValues = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes2.activity_transcript_share);
    ButterKnife.bind(this);
    context = this;

    // Measured before the scroll listener is attached, because onScroll divides by this value.
    scrollThreshold = DensityUtils.dip2px(context, 48.0F);
    // Starts fully opaque; the scroll listener lowers the alpha later.
    setToolbarAlpha(255);
    setupScrollListener();
    loadTicketData();
    initGradeList();
  }

  private void setupScrollListener() {
    shareScroll.setOnScrollListener(new YScrollView.OnScrollListener() {
      @Override public void onScrollStateChanged(YScrollView view, int scrollState) {
      }

      @Override public void onScroll(int nowX, int nowY, int oldX, int oldY) {
        // Alpha falls linearly with scroll. If the threshold is 144px, nowY=72 gives
        // 255-255*72/144=127.5, truncated to 127. Past the threshold the toolbar is fully
        // transparent and the title and back icon switch to dark colors.
        if (nowY <= scrollThreshold) {
          int alpha  = (int)(255 - 255 * nowY / scrollThreshold);
          setToolbarAlpha(alpha);
          tvShareTitle.setTextColor(Color.WHITE);
          ivBack.setImageResource(DrawableRes2.actionbar_button_back_white);
        } else {
          setToolbarAlpha(0);
          ivBack.setImageResource(DrawableRes2.actionbar_button_back);
          tvShareTitle.setTextColor(Color.BLACK);
        }
      }

      @Override public void onScrollStart() {
      }
    });
  }

  private void loadTicketData() {
    Intent intent = getIntent();
    // A missing packageId defaults to -1. That value sends the flow through loadStudentInfo, which
    // reaches showStuInfo and chooses the package and ticket there.
    packageId = intent.getIntExtra("packageId", -1);
    ticketId = intent.getStringExtra("ticketId");
    ordDetailId = intent.getIntExtra("ordDetailId", 0);

    presenter = new TranscriptPresenter(this, this);

    if(packageId == -1) {
      presenter.loadStudentInfo();
    } else {
      presenter.queryScore(true, packageId, ticketId, ordDetailId);
    }
    // The rank statistics load whichever branch runs above, and they arrive through showShareRank.
    presenter.loadUserRank();
  }

  private void initGradeList() {
    ryGradeList.setLayoutManager(new LinearLayoutManager(this));
    gradeAdapter = new TranscriptShareAdapter(this, scoreEntity.getCurrentScoreList());
    ryGradeList.setAdapter(gradeAdapter);
  }

  public void onViewClicked(View view) {
    // Reached through the debounced click listeners set up in the view binding for btn_share and
    // iv_back.
    if(view.getId() == ViewIds.btn_share) {
      shareScreenshot();

      UserActionLog.recordAction(TranscriptShareActivity.this, "share_button", "scoresharepage",
          AccountUtils.getUserId(TranscriptShareActivity.this));
    } else if(view.getId() == ViewIds.iv_back) {
      finish();
    }
  }

  private void shareScreenshot() {
    if(shareDialog == null) {
      shareDialog = new ReportShareDialog(this, StyleRes2.reportShareDialogTheme);
    }

    // The dialog opens first. After 200ms the background turns transparent and the logo shows.
    // After 10ms more the view is captured and handed to the dialog, then the logo and background
    // are restored, so the logo appears only in the image.
    shareDialog.show();
    // Show the logo on a plain background while the share image is captured, then restore it
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        shareScroll.setBackgroundColor(Color.TRANSPARENT);
        rlLogo.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            if(shareBitmap == null) {
              shareBitmap = ScreenshotUtils.captureView(TranscriptShareActivity.this, shareScroll, DrawableRes2.share_transcript_bg);
            }
            shareDialog.setScreenshot(shareBitmap);
            rlLogo.setVisibility(View.GONE);
            shareScroll.setBackgroundResource(DrawableRes2.share_transcript_bg);
          }
        }, 10);
      }
    }, 200);
  }

  @Override
  public void requeryScore() {
    // Runs showStuInfo again on the stored student info. Each run consumes the next ticket, so
    // repeated requeries walk through the remaining tickets.
    showStuInfo(stuInfo);
  }

  @Override
  public void showStuInfo(StuInfoEntity stuInfoEntity) {
    this.stuInfo = stuInfoEntity;
    // A null student info or an empty ticket list shows the no-score panel with the generic
    // message.
    if(stuInfo == null || CollectionUtils.isEmpty(stuInfo.getTicketList())) {
      showTicket(null);
      return;
    }

    // Only the first ticket entry is used, and both loops break after one pass, so removing an
    // element during iteration is followed straight away by the break. Example: entry A with
    // tickets [t1, t2] queries t1 and drops it, and the next call queries t2. Once A's list is
    // empty, A itself is removed and the query reuses the last ticketId.
    for (StuInfoEntity.TicketEntity ticketEntity : stuInfo.getTicketList()) {
      packageId = ticketEntity.getPackageId();
      ordDetailId = ticketEntity.getOrdDetailId();

      if(!CollectionUtils.isEmpty(ticketEntity.getPackageTicketList())) {
        for (String ticket : ticketEntity.getPackageTicketList()) {
          ticketId = ticket;
          if(ticketId != null) {
            ticketEntity.getPackageTicketList().remove(ticket);
          }
          break;
        }
      } else {
        stuInfo.getTicketList().remove(ticketEntity);
      }
      break;
    }
    presenter.queryScore(false, packageId, ticketId, ordDetailId);
  }

  @Override
  public void showScore(TscriptScoreEntity scoreEntity) {
    // A null entity is ignored, and whatever view is already on screen stays.
    if(scoreEntity == null) {
      return;
    }

    shareScroll.setVisibility(View.VISIBLE);
    this.scoreEntity = scoreEntity;
    // With no score rows the no-data panel is shown for the entity's ticketId, which may be null,
    // "no_permission", or a real ticket number. showScores still runs and sets the user name.
    if(CollectionUtils.isEmpty(scoreEntity.getCurrentScoreList())) {
      showTicket(scoreEntity.getTicketId());
    } else {
      gradeAdapter.setScoreList(scoreEntity.getCurrentScoreList());
    }

    showScores(scoreEntity);
  }

  private void showScores(TscriptScoreEntity scoreEntity) {
    tvUserName.setText(scoreEntity.getUserName());
    if(CollectionUtils.isEmpty(scoreEntity.getCurrentScoreList())) {
      return;
    }
    // The exam date comes from the first row only.
    showExamDate(scoreEntity.getCurrentScoreList().get(0).getExamDate());
    iconUser.setImageURI(AccountUtils.buildApiUrl(AccountUtils.getUserId(TranscriptShareActivity.this)));

    for (TscriptScoreEntity.CurrentScoreListEntity currentScoreListEntity : scoreEntity.getCurrentScoreList()) {
      String score = currentScoreListEntity.getScore();
      // A null score ends the method, so the level tip and icon are not updated for this call.
      if(score == null) {
        return;
      }

      // Only scores that start with a digit are parsed. A trailing "分" is stripped first, so "85分"
      // becomes 85.0. Strings that fail to parse are silently skipped.
      if(Pattern.compile("^[0-9]").matcher(score).find()) {
        if (score.contains("分")) {
          try {
            scoreValues.add(Double.parseDouble(score.replace("分", "")));
          } catch (Exception e) {
          }
        } else {
          try {
            scoreValues.add(Double.parseDouble(score));
          } catch (Exception e) {
          }
        }
      }
    }

    if(scoreValues.isEmpty()) {
      return;
    }
    // The level comes from the lowest score: 59.5 gives the third-tier advice, 75 the second tier,
    // and 80 or more the top tier.
    double minScore = Collections.min(scoreValues);

    if(minScore < 60) {
      tvLevelTip.setText(context.getString(StringResources.transcript_advice_third));
      ivLevelIcon.setImageResource(DrawableRes2.icon_transcript_third_scholar);
    } else if(minScore >= 60 && minScore < 80) {
      tvLevelTip.setText(context.getString(StringResources.transcript_advice_second));
      ivLevelIcon.setImageResource(DrawableRes2.icon_transcript_second_scholar);
    } else {
      tvLevelTip.setText(context.getString(StringResources.transcript_advice));
      ivLevelIcon.setImageResource(DrawableRes2.icon_transcript_super_scholar);
    }
  }

  private void showExamDate(int examDate) {
    String examTime = examDate + "";
    // examDate is read as digits in the form yyyyMM…. For example, 202304 shows year "2023" and
    // month "04"; anything shorter than six digits, such as 2023, leaves the date unset.
    if(examTime.length() < 6) {
      return;
    }
    String year = examTime.substring(0, 4);
    String month = examTime.substring(4, 6);
    tvExamDate.setText(context.getString(StringResources.transcript_exam_date, year, month));
  }

  @Override
  public void showShareRank(ShareRankEntity shareRankEntity) {
    if(shareRankEntity == null) {
      return;
    }
    tvCourseCount.setText(shareRankEntity.getAttendCount() + "");
    tvListenTime.setText(shareRankEntity.getAttendTime() + "");
    tvExerciseCount.setText(shareRankEntity.getQuestionCount() + "");
  }

  @Override
  public void showTicket(String ticketId) {
    // Replaces the transcript with the no-data panel and hides its retry button. The message
    // depends on ticketId: null gets a generic message, "no_permission" gets an access message,
    // and any other value is quoted in the message. The left gravity applies only to the null and
    // ticket-number cases.
    shareScroll.setVisibility(View.GONE);
    noInfo.setVisibility(View.VISIBLE);
    noInfo.setButtonVisible(false);
    noInfo.setNoNetworkPicture(DrawableRes2.sunland_unable_view_pic);
    if(ticketId == null) {
      TextView tvTips = ((TextView) noInfo.findViewById(ViewIds.tv_no_network_tips));
      tvTips.setGravity(Gravity.START);
      noInfo.setNoNetworkTips("亲爱的同学，我们未能在自考办获取您的成绩，您可以联系班主任咨询或稍后再试。");
    } else if("no_permission".equals(ticketId)) {
      noInfo.setNoNetworkTips("对不起，成绩单功能暂时只对青禾的自考学员开放，如有任何问题请联系班主任。");
    } else {
      TextView tvTips = ((TextView) noInfo.findViewById(ViewIds.tv_no_network_tips));
      tvTips.setGravity(Gravity.START);
      noInfo.setNoNetworkTips("亲爱的同学，根据您提供的准考证号【" + ticketId + "】，我们未能在自考办获取您的成绩，您可以联系班主任咨询或稍后再试。");
    }
  }

  @Override
  public void showError() {
    shareScroll.setVisibility(View.GONE);
    // An opaque white toolbar with dark icons, because the transparent scrolled state no longer
    // applies once the content is hidden.
    toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
    ivBack.setImageResource(DrawableRes2.actionbar_button_back);
    tvShareTitle.setTextColor(Color.BLACK);

    noInfo.setVisibility(View.VISIBLE);
    noInfo.setButtonVisible(false);
  }

  private void setToolbarAlpha(int alpha) {
    // Changes the alpha of the toolbar's background drawable in place; the code assumes the layout
    // gives the toolbar a background.
    toolbar.getBackground().setAlpha(alpha);
  }
}
