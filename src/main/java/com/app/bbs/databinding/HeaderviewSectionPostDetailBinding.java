/*
 * Defines the header of a post's page as a binding over one layout with two bindable values, the
 * post entity and its view model. Every factory ends in inflateInternal or bind with this layout's
 * id: the non-deprecated overloads only fill in the default component and pass through to the
 * deprecated ones that take an explicit component. The constructor stores the views a subclass
 * found and registers the included user-info binding as a contained child. getPost and getVmodel
 * return the protected fields as they stand; this class itself never writes them.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.PostImageLayout;
import com.app.bbs.PostTextView;
import com.app.bbs.post.PostDetailViewModel;
import com.app.bbs.post.SectionPostDetailHeaderContentView;
import com.app.core.greendao.entity.PostDetailEntity;

/**
 * Binding for the header of a post's page: its title, text or rich content, images, the author row
 * (an included LayoutUserinfoBinding), the free-course button and the reply/praise tabs.
 */
public abstract class HeaderviewSectionPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCourse;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnPraise;

  @NonNull
  public final SectionPostDetailHeaderContentView contentView;

  @NonNull
  public final LayoutUserinfoBinding headerviewSectionPostDetailLayoutUser;

  @NonNull
  public final TextView headerviewSectionPostDetailTvTitle;

  @NonNull
  public final PostImageLayout layoutImage;

  @NonNull
  public final PostTextView tvContent;

  @Bindable
  protected PostDetailEntity mPost;

  @Bindable
  protected PostDetailViewModel mVmodel;

  protected HeaderviewSectionPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCourse, TextView btnFollow, TextView btnPraise, SectionPostDetailHeaderContentView contentView,
      LayoutUserinfoBinding headerviewSectionPostDetailLayoutUser, TextView headerviewSectionPostDetailTvTitle,
      PostImageLayout layoutImage, PostTextView tvContent) {
    // The local field count is passed through unchanged and decides how many observable fields the
    // library tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCourse = btnCourse;
    this.btnFollow = btnFollow;
    this.btnPraise = btnPraise;
    this.contentView = contentView;
    this.headerviewSectionPostDetailLayoutUser = headerviewSectionPostDetailLayoutUser;
    // Registers the included user-info binding as contained in this one, so a rebind that the
    // child requests is forwarded to this binding instead of being scheduled on its own.
    setContainedBinding(this.headerviewSectionPostDetailLayoutUser);
    this.headerviewSectionPostDetailTvTitle = headerviewSectionPostDetailTvTitle;
    this.layoutImage = layoutImage;
    this.tvContent = tvContent;
  }

  @Nullable
  public PostDetailEntity getPost() {
    return mPost;
  }

  @Nullable
  public PostDetailViewModel getVmodel() {
    return mVmodel;
  }

  /**
   * Abstract so that the layout-specific subclass decides how a new post reaches the views; null
   * is accepted.
   */
  public abstract void setPost(@Nullable PostDetailEntity post);

  /**
   * Abstract for the same reason as setPost; a null view model is accepted.
   */
  public abstract void setVmodel(@Nullable PostDetailViewModel vmodel);

  @NonNull
  public static HeaderviewSectionPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderviewSectionPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderviewSectionPostDetailBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewSectionPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes unchanged to inflateInternal, together with this layout's id.
    return ViewDataBinding.<HeaderviewSectionPostDetailBinding>inflateInternal(inflater, LayoutIds.headerview_section_post_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderviewSectionPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderviewSectionPostDetailBinding>inflateInternal(inflater, LayoutIds.headerview_section_post_detail, null, false, component);
  }

  @Deprecated
  public static HeaderviewSectionPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic result, so the view must have been inflated from this
    // layout.
    return (HeaderviewSectionPostDetailBinding)bind(component, view, LayoutIds.headerview_section_post_detail);
  }
}
