/*
 * Declares typed view references and two bindable view-model slots for the send-post edit layout,
 * plus static factories that inflate or bind that layout. A concrete subclass supplies setVmodel
 * and setWbVmodel; the getters just return the protected fields. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with the same layout id, and bind casts the base bind result for
 * that id.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.app.bbs.LayoutIds;
import com.app.bbs.send.ConcernedAlbumsViewModel;
import com.app.bbs.send.SectionSendPostWeiboViewModel;

public abstract class IncludeSectionSendPostEditlayoutBinding extends ViewDataBinding {

  /**
   * A ViewStubProxy rather than a view, so the emoji panel's real view exists only once the stub
   * has been inflated.
   */
  @NonNull
  public final ViewStubProxy includeSectionPostEditlayoutEmojiViewstub;

  @NonNull
  public final ImageView includeSectionPostEditlayoutIvAt;

  @NonNull
  public final ImageView includeSectionPostEditlayoutIvEmoji;

  @NonNull
  public final ImageView includeSectionPostEditlayoutIvPic;

  @NonNull
  public final ImageView includeSectionPostEditlayoutIvTopic;

  @NonNull
  public final TextView includeSectionPostEditlayoutIvWeibo;

  @NonNull
  public final RelativeLayout includeSectionPostEditlayoutRlBottom;

  @NonNull
  public final FrameLayout includeSectionPostSendPostLayoutSection;

  @NonNull
  public final RelativeLayout includeSectionSendPostEditlayoutMain;

  @NonNull
  public final TextView includeSectionSendPostTvSection;

  @NonNull
  public final LottieAnimationView lottieWeibo;

  /**
   * Protected so the concrete subclass's setters can store into it; getVmodel returns whatever
   * that setter last stored, null included.
   */
  @Bindable
  protected ConcernedAlbumsViewModel mVmodel;

  @Bindable
  protected SectionSendPostWeiboViewModel mWbVmodel;

  /**
   * _localFieldCount passes straight to the base class and gives the number of observable fields
   * the concrete subclass tracks.
   */
  protected IncludeSectionSendPostEditlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy includeSectionPostEditlayoutEmojiViewstub,
      ImageView includeSectionPostEditlayoutIvAt, ImageView includeSectionPostEditlayoutIvEmoji,
      ImageView includeSectionPostEditlayoutIvPic, ImageView includeSectionPostEditlayoutIvTopic,
      TextView includeSectionPostEditlayoutIvWeibo,
      RelativeLayout includeSectionPostEditlayoutRlBottom,
      FrameLayout includeSectionPostSendPostLayoutSection,
      RelativeLayout includeSectionSendPostEditlayoutMain,
      TextView includeSectionSendPostTvSection, LottieAnimationView lottieWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSectionPostEditlayoutEmojiViewstub = includeSectionPostEditlayoutEmojiViewstub;
    this.includeSectionPostEditlayoutIvAt = includeSectionPostEditlayoutIvAt;
    this.includeSectionPostEditlayoutIvEmoji = includeSectionPostEditlayoutIvEmoji;
    this.includeSectionPostEditlayoutIvPic = includeSectionPostEditlayoutIvPic;
    this.includeSectionPostEditlayoutIvTopic = includeSectionPostEditlayoutIvTopic;
    this.includeSectionPostEditlayoutIvWeibo = includeSectionPostEditlayoutIvWeibo;
    this.includeSectionPostEditlayoutRlBottom = includeSectionPostEditlayoutRlBottom;
    this.includeSectionPostSendPostLayoutSection = includeSectionPostSendPostLayoutSection;
    this.includeSectionSendPostEditlayoutMain = includeSectionSendPostEditlayoutMain;
    this.includeSectionSendPostTvSection = includeSectionSendPostTvSection;
    this.lottieWeibo = lottieWeibo;
  }

  /**
   * Abstract: the concrete binding decides how storing the model triggers a rebind.
   */
  public abstract void setVmodel(@Nullable ConcernedAlbumsViewModel Vmodel);

  @Nullable
  public ConcernedAlbumsViewModel getVmodel() {
    return mVmodel;
  }

  public abstract void setWbVmodel(@Nullable SectionSendPostWeiboViewModel WbVmodel);

  @Nullable
  public SectionSendPostWeiboViewModel getWbVmodel() {
    return mWbVmodel;
  }

  @NonNull
  public static IncludeSectionSendPostEditlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, then delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSectionSendPostEditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component object instead of the default.
   */
  @Deprecated
  @NonNull
  public static IncludeSectionSendPostEditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller adds it to a container.
    return (IncludeSectionSendPostEditlayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.include_section_send_post_editlayout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeSectionSendPostEditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The same layout id as the other overloads, so every factory yields this binding type for the
    // send-post edit layout.
    return (IncludeSectionSendPostEditlayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.include_section_send_post_editlayout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an existing view with the default component. The view is expected to be a root inflated
   * from this layout.
   */
  public static IncludeSectionSendPostEditlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSectionSendPostEditlayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeSectionSendPostEditlayoutBinding)bind(bindingComponent, view, LayoutIds.include_section_send_post_editlayout);
  }
}
