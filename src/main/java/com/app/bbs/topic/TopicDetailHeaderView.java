/*
 * Header shown above a topic's post list. It inflates a layout, binds its views with Butter Knife
 * and highlights the tab given by tabType. It also exposes setters that fill in the topic name,
 * signature, participant count, background image and follow state. A follow tap updates a static
 * per-topic map and the button at once, then posts the change and reverts it on error, and
 * followPending blocks further taps until the request ends. The top image goes into imageTop as-is
 * and into viewTop blurred, and the blurred bitmap is cached as a JPEG. Whenever layout changes
 * the bounds, the summed height of the top, signature and spacer views is reported to
 * collapseHeightListener.
 */
package com.app.bbs.topic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.callback.BitmapCallback;

import com.app.bbs.ColorIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public class TopicDetailHeaderView extends FrameLayout {

  ImageView viewTop;

  View signatureLayout;

  /**
   * Full signature text, kept so that btnMore can restore all of it after setSignature has clamped
   * the view to two lines.
   */
  private String signatureText = "";

  RelativeLayout tabLayout;

  LinearLayout innerlayout;

  View spaceView;

  TextView tabLeft;

  TextView tabRight;

  View lineIndicatorLeft;

  View lineIndicatorRight;

  TextView signature;

  View btnMore;

  TextView topicTop;

  TextView numPeople;

  SimpleDraweeView imageTop;

  View emptyView;

  SunlandNoNetworkLayout viewNoNetwork;

  TextView btnFollow;


  /**
   * Static and keyed by topic id, so the two tab headers of a topic share its follow state and a
   * header of another topic keeps its own: 1 is followed, 0 is not. refreshFollowButton redraws
   * from it.
   */
  private static final SparseIntArray followStatus = new SparseIntArray();

  /**
   * Set only by setFollowState; until then it is 0, so follow taps and refreshFollowButton use key
   * 0 of the shared map.
   */
  private int topicId;

  private Context context;

  /**
   * When true, saveBitmapToCache writes nothing, so every setViewTopBg call without a cached file
   * downloads the image again.
   */
  boolean saveDisabled = false;

  /**
   * True from a follow tap until either callback of sendFollowRequest runs; onClick ignores follow
   * taps while it is set.
   */
  private boolean followPending;

  private TopicDetailFollowDialog followDialog;

  private TopicDetailFragment fragment;

  /**
   * Set through setOnMeasureChildHeight and notified from onLayout.
   */
  CollapseHeightListener collapseHeightListener;


  private TopicDetailFragment.TabType tabType;

  private RefreshListener refreshListener;

  /**
   * fragment, context and tabType must be assigned before initView, which switches on tabType and
   * reads context for colours.
   */
  public TopicDetailHeaderView(@NonNull Context context, TopicDetailFragment fragment, TopicDetailFragment.TabType tabType) {
    super(context, null);
    this.fragment = fragment;
    this.context = context;
    this.tabType = tabType;
    initView(context);
    initListeners();
  }

  /**
   * Drawing goes through runOnUiThread on context cast to TopicDetailActivity, so the header must
   * be created with that activity as its context.
   */
  private void showFollowed() {
    ((TopicDetailActivity)context).runOnUiThread(() -> {
      btnFollow.setText("\ufe0f已关注");
      Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),DrawableIds.view_section_info_header_drawable_right,null);
      // The bounds are shifted 14 px to the right, so a drawable 20 px wide spans x from 14 to 34.
      drawable.setBounds(14, 0, drawable.getMinimumWidth() + 14, drawable.getMinimumHeight());
      btnFollow.setCompoundDrawables(drawable,null,null,null);
      btnFollow.setCompoundDrawablePadding(7);
      btnFollow.setTextColor(Color.parseColor("#CE0000"));
      btnFollow.setBackgroundColor(Color.parseColor("#FFFFFF"));
    });

  }

  /**
   * Sums measured heights, so the result is meaningful only after a measure pass; before one,
   * every term is 0.
   */
  private int getCollapseHeight() {
    return viewTop.getMeasuredHeight()+signatureLayout.getMeasuredHeight()+spaceView.getMeasuredHeight();
  }

  private void showUnfollowed() {
    ((TopicDetailActivity)context).runOnUiThread(() -> {
      btnFollow.setText("+关注");
      btnFollow.setCompoundDrawables(null,null,null,null);
      btnFollow.setTextColor(Color.parseColor("#FFFFFF"));
      btnFollow.setBackgroundColor(Color.parseColor("#CE0000")) ;
    });

  }

  /**
   * Skipped while the activity is finishing. Any dialog this header opened earlier is dismissed
   * first, so this header never has more than one open.
   */
  private void showFollowDialog() {
    if (((Activity)context).isFinishing()) {
      return;
    }
    if (followDialog != null) {
      followDialog.dismiss();
    }
    followDialog = new TopicDetailFollowDialog();
    followDialog.show(((Activity)context).getFragmentManager(), "followdialog");
  }

  /**
   * Hides both the empty view and the content. The no-network view's refresh action forwards to
   * refreshListener if one is set, and otherwise does nothing.
   */
  public void showNoNetwork() {
    emptyView.setVisibility(GONE);
    viewNoNetwork.setVisibility(VISIBLE);
    innerlayout.setVisibility(GONE);
    viewNoNetwork.setBackground(0);
    viewNoNetwork.setOnRefreshListener(() -> {
      if (refreshListener != null) {
        refreshListener.onRefresh();
      }
    });
  }

  /**
   * A topic missing from the shared map reads as 0 and is drawn as unfollowed.
   */
  public void refreshFollowButton() {
    if (followStatus.get(topicId) == 1) {
      showFollowed();
    } else {
      showUnfollowed();
    }
  }

  /**
   * The tabs delegate to the fragment. btnMore expands the signature to up to 100 lines and hides
   * itself. The follow button toggles the state.
   */
  public void onClick(View view) {
    int id = view.getId();
    if (id == ViewIds.tab_left) {
      fragment.switchTab(TopicDetailFragment.TabType.LEFT);

    } else if (id == ViewIds.tab_right) {
      fragment.switchTab(TopicDetailFragment.TabType.RIGHT);

    } else if (id == ViewIds.btn_more) {
      UserActionLog.recordAction(this.context, "view_moreintro", "topicdetailpage", -1);
      signature.setMaxLines(100);
      signature.setText(signatureText);
      btnMore.setVisibility(GONE);

    } else if (id == ViewIds.topic_detail_header_btn_follow) {
      if (followPending) {
        return;
      }
      followPending = true;
      // Example: if topic 7 maps to 1, the map becomes 0, the button shows unfollowed, a toast
      // appears and operateType 0 is sent.
      if (followStatus.get(topicId) == 1) {
        followStatus.put(topicId, 0);
        UserActionLog.recordAction(this.context, "unfollow", "topicdetailpage", topicId);
        showUnfollowed();
        ToastUtils.showShort(this.context, "取消关注成功");
      } else {
        followStatus.put(topicId, 1);
        UserActionLog.recordAction(this.context, "follow", "topicdetailpage", topicId);
        showFollowed();
        // The focusStatus preference holds the id of the last user shown the follow dialog. Each
        // user therefore gets the dialog on their first follow and a toast on later ones.
        if (PreferenceHelper.getInstance(this.context).getInt("focusStatus", -1) != AccountUtils.getUserIdInt(this.context)) {
          PreferenceHelper.getInstance(this.context).putInt("focusStatus", AccountUtils.getUserIdInt(this.context));
          showFollowDialog();
        } else {
          ToastUtils.showShort(this.context,"关注成功");
        }

      }
      // Sends the value just written to the map: 1 to follow, 0 to unfollow.
      sendFollowRequest(topicId, followStatus.get(topicId));

    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Reports only when the bounds change, so layouts that keep the same size do not notify the
    // listener again.
    if(changed) {
      if (collapseHeightListener != null) {
        collapseHeightListener.onCollapseHeight(getCollapseHeight());
      }
    }
  }

  /**
   * Switches between the empty view and the content; the no-network view is always hidden here.
   */
  public void setEmptyViewVisible(boolean visible) {
    emptyView.setVisibility(visible ? VISIBLE : GONE);
    viewNoNetwork.setVisibility(GONE);
    innerlayout.setVisibility(visible ? GONE : VISIBLE);
  }

  public void setNumPeople(int num) {
    numPeople.setText(String.valueOf(num) + "人参与讨论");
  }

  public void setOnMeasureChildHeight(CollapseHeightListener collapseHeightListener) {
    this.collapseHeightListener = collapseHeightListener;
  }

  public void setOnRefreshListener(RefreshListener listener) {
    this.refreshListener = listener;
  }

  /**
   * Null or empty input hides the whole signature block and leaves signatureText as it was.
   */
  public void setSignature(String signature) {
    if (TextUtils.isEmpty(signature)) {
      signatureLayout.setVisibility(GONE);
      return;
    }
    signatureLayout.setVisibility(VISIBLE);
    signatureText = signature;
    this.signature.setText(signatureText);
    // The line count is known only after layout, so it is checked in a one-shot global layout
    // listener that removes itself first. Text over two lines is clamped to two, and btnMore is
    // shown.
    this.signature.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        TopicDetailHeaderView.this.signature.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (TopicDetailHeaderView.this.signature.getLineCount() > 2) {
          TopicDetailHeaderView.this.signature.setMaxLines(2);
          TopicDetailHeaderView.this.btnMore.setVisibility(VISIBLE);
        }
      }
    });
  }

  public void setTopicTop(String topic) {
    // Null or empty input falls back to the default label, and either value is wrapped in #.
    String topicStr = TextUtils.isEmpty(topic) ? "全部用户" : topic;
    topicTop.setText("#"+topicStr+"#");
  }

  /**
   * imageTop loads the URL directly, while viewTop gets a blurred copy, taken from the cache file
   * when it exists.
   */
  public void setViewTopBg(final String url) {
    imageTop.setImageURI(Uri.parse(url));
    // Uses the same path formula as saveBitmapToCache, so a file saved by one call is found by the
    // next call for that URL.
    final File cacheFile = new File(context.getExternalCacheDir() + File.separator
        + DensityUtils.toFileKey(url) + ".jpg");
    if (cacheFile.exists()) {
      viewTop.setImageBitmap(BitmapFactory.decodeFile(cacheFile.getPath()));
    } else {
      GetBuilder builder = RequestFactory.newGet();
      builder.setUrl(url);
      // Errors are ignored, and viewTop keeps the default background set in initView.
      builder.build().execute(new BitmapCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(Bitmap response, int id) {
          if (response == null) {
            return;
          }
          // The bitmap is blurred with radius 10 before it is shown and cached, so a cache hit is
          // already blurred and skips this step.
          Bitmap blurBitmap = DensityUtils.blur(context, response, 10f);
          viewTop.setImageBitmap(blurBitmap);
          saveBitmapToCache(blurBitmap, url);
        }
      });
    }
  }

  /**
   * Both callbacks clear followPending, so the button unlocks whatever the result. On error the
   * optimistic state is reverted and the button redrawn.
   */
  private void sendFollowRequest(int id, int status) {
    PostBuilder builder = RequestFactory.newPost();
    builder.setUrl(ApiUrls.FOLLOW_TOPIC_URL);
    // All values are sent as form strings: topic id, operateType (1 follow, 0 unfollow), user id,
    // device info and channel code.
    builder.putIntString("topicId", id);
    builder.putIntString("operateType", status);
    builder.putValue("userId", AccountUtils.getUserId(this.context));
    builder.addDeviceInfo(this.context);
    builder.putValue("channelCode", "CS_APP_ANDROID");
    builder.build().execute(new RawJsonObjectCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        followPending = false;
        // Inverts the status this request sent, so a failed follow (status 1) puts 0 back into the
        // map before the redraw.
        followStatus.put(topicId, status == 1 ? 0 : 1);
        refreshFollowButton();
        ToastUtils.showShort(TopicDetailHeaderView.this.context, "操作失败");
      }

      @Override
      public void onResponse(JSONObject jobj, int id) {
        followPending = false;
      }
    });
  }

  /**
   * Does not call initView, so no views are bound and fragment and tabType stay null.
   */
  public TopicDetailHeaderView(@NonNull Context context) {
    super(context);
  }

  private void initView(Context context) {
    // Inflated without a parent, bound with Butter Knife, and added as this FrameLayout's child
    // only at the end.
    View view = LayoutInflater.from(context).inflate(LayoutIds.topic_list_header, null);
    ButterKnife.bind(this, view);
    // The selected tab gets the dark colour and a visible indicator, and the other tab gets grey
    // with its indicator hidden.
    switch (tabType) {
      case LEFT:
        tabLeft.setTextColor(ContextCompat.getColor(this.context, ColorIds.color_value_323232));
        tabRight.setTextColor(ContextCompat.getColor(this.context, ColorIds.color_value_999999));
        lineIndicatorLeft.setVisibility(VISIBLE);
        lineIndicatorRight.setVisibility(GONE);
        break;
      case RIGHT:
        tabRight.setTextColor(ContextCompat.getColor(this.context, ColorIds.color_value_323232));
        tabLeft.setTextColor(ContextCompat.getColor(this.context, ColorIds.color_value_999999));
        lineIndicatorLeft.setVisibility(GONE);
        lineIndicatorRight.setVisibility(VISIBLE);
        break;
    }
    Resources res = this.context.getResources();
    // Default top background, shown until setViewTopBg supplies an image bitmap drawn over it.
    Bitmap bmp= BitmapFactory.decodeResource(res, DrawableIds.custom_topview_bg);
    viewTop.setBackground(new BitmapDrawable(res, bmp));
    addView(view);
  }

  public void setFollowState(int follow, int canFollow, int topicId) {
    // Writes to the shared map, so every header of the same topic now reads this value in
    // refreshFollowButton.
    followStatus.put(topicId, follow); // 1为关注 0为未关注
    this.topicId = topicId;
    // Any value other than 1 hides the follow button, but the map entry above is still written.
    if (canFollow == 1) {
      btnFollow.setVisibility(VISIBLE);
      if (follow == 1) {
        showFollowed();
      } else {
        showUnfollowed();
      }
    } else {
      btnFollow.setVisibility(GONE);
    }
  }

  private void saveBitmapToCache(Bitmap bitmap, String url) {
    File file = new File(context.getExternalCacheDir() + File.separator
        + DensityUtils.toFileKey(url) + ".jpg");
    if (saveDisabled) {
      return;
    }
    FileOutputStream out = null;
    try {
      // If the file exists, the stream overwrites it. IOExceptions are printed rather than thrown,
      // and the stream is closed in finally.
      file.createNewFile();
      out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void initListeners() {

  }

  /**
   * Called when the user taps refresh in the no-network view shown by showNoNetwork.
   */
  public interface RefreshListener {
    void onRefresh();
  }

  /**
   * Receives getCollapseHeight in pixels after each layout that changes the header's bounds.
   */
  public interface CollapseHeightListener {
    void onCollapseHeight(int height);
  }
}
