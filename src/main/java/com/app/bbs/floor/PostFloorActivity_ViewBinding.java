/*
 * Binds the views of the floor-detail screen to fields of PostFloorActivity and clears them again.
 * The constructor looks up each id in the given source view and assigns it. Most ids come from the
 * shared post edit bar: send button, text box, emoji, share, praise and @ icons, and the counter.
 * The list, the edit layout and the bottom container use floor-page ids. unbind nulls every field
 * it set so the activity stops holding those views, and it can run only once.
 */
package com.app.bbs.floor;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * ButterKnife finds this class by name for PostFloorActivity, so the name must stay paired with
 * the activity's.
 */
public class PostFloorActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind, and also serves as the flag that unbind has
   * not yet run.
   */
  private PostFloorActivity target;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, makes
   * findRequiredViewAsType throw IllegalStateException naming the field, so the layout and the
   * field types must match.
   */
  @UiThread
  public PostFloorActivity_ViewBinding(PostFloorActivity target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_btn_send, "field 'btnSend'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_post_floor_layout_listview, "field 'listView'", PullToRefreshListView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_more, "field 'ivMore'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_tv_count, "field 'tvCount'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_edittext, "field 'editText'", KeyBoardEdittext.class);
    // editLayout and layoutBottom wrap the edit bar, and their ids come from the floor page layout
    // rather than the shared edit-bar include.
    target.editLayout = Utils.findRequiredViewAsType(source, ViewIds.fragment_post_floor_editlayout, "field 'editLayout'", EditLayout.class);
    // Kept as a ViewStub, so the emoji panel is not inflated at bind time.
    target.viewStubEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_emoji_viewstub, "field 'viewStubEmoji'", ViewStub.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.ivEmoji2 = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji2, "field 'ivEmoji2'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, ViewIds.fragment_post_floor_layout_edit, "field 'layoutBottom'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_share, "field 'ivShare'", ImageView.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_rl_bottom2, "field 'llBottom2'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_at, "field 'ivAt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFloorActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer references the
    // activity.
    this.target = null;

    // Nulls the same set of fields the constructor filled; adding a binding means adding its reset
    // here too.
    target.btnSend = null;
    target.rlBottom = null;
    target.listView = null;
    target.ivMore = null;
    target.tvCount = null;
    target.editText = null;
    target.editLayout = null;
    target.viewStubEmoji = null;
    target.ivEmoji = null;
    target.ivEmoji2 = null;
    target.layoutBottom = null;
    target.ivShare = null;
    target.llBottom2 = null;
    target.ivPraise = null;
    target.ivAt = null;
  }
}
