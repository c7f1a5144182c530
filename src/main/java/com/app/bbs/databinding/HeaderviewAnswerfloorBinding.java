/*
 * Binds the headerview_answerfloor layout, exposing six views and an AnswerFloorViewModel
 * variable. The inflate and bind overloads all route through ViewDataBinding with this layout id.
 * Those without a component argument use DataBindingUtil's default component. A concrete subclass
 * implements setVmodel and decides which model values reach these views.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.ask.AnswerFloorViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HeaderviewAnswerfloorBinding extends ViewDataBinding {
  /**
   * Found in the inflated layout and passed in by the subclass constructor, like the other view
   * fields; final for the binding's lifetime.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoOriginQuestion;

  @NonNull
  public final TextView tvName;

  /**
   * Public so callers can reach the view directly as well as through the model.
   */
  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvReply;

  /**
   * Set through the subclass's setVmodel; getVmodel returns null until then.
   */
  @Bindable
  protected AnswerFloorViewModel mVmodel;

  protected HeaderviewAnswerfloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, TextView tvContent, TextView tvGoOriginQuestion, TextView tvName,
      TextView tvPraise, TextView tvReply) {
    // The local field count is the number of observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvGoOriginQuestion = tvGoOriginQuestion;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvReply = tvReply;
  }

  public abstract void setVmodel(@Nullable AnswerFloorViewModel vmodel);

  @Nullable
  public AnswerFloorViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static HeaderviewAnswerfloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderviewAnswerfloorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderviewAnswerfloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false: parent layout params are not applied.
    return (HeaderviewAnswerfloorBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.headerview_answerfloor, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeaderviewAnswerfloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class.
    return (HeaderviewAnswerfloorBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.headerview_answerfloor, root, attachToRoot, component);
  }

  public static HeaderviewAnswerfloorBinding bind(@NonNull View view) {
    // For a view already inflated from headerview_answerfloor, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderviewAnswerfloorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from headerview_answerfloor.
    return (HeaderviewAnswerfloorBinding)bind(component, view, LayoutIds.headerview_answerfloor);
  }
}
