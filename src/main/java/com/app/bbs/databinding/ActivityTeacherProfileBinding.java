/*
 * Abstract data-binding base for the teacher profile layout. It holds one final reference for each
 * view in that layout plus the bindable activity variable. Each static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with the layout id, and DataBindingUtil's
 * default component is supplied when none is given. Storing the activity and running bindings are
 * left to a subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.app.bbs.LayoutIds;
import com.app.bbs.user.profile.teacher.TeacherProfileActivity;
import com.app.core.ui.SimpleTabLayout;
import com.app.core.ui.customView.ViewPagerDynamicHeight;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityTeacherProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppBarLayout koDetailAppbarLayout;

  @NonNull
  public final TextView koDetailClassName;

  @NonNull
  public final CollapsingToolbarLayout koDetailCollaps;

  @NonNull
  public final TextView koDetailPlayContinue;

  @NonNull
  public final JzvdStd koDetailPlayer;

  @NonNull
  public final RelativeLayout koDetailPlayerRelt;

  @NonNull
  public final LinearLayout koDetailPlayerWarn;

  @NonNull
  public final SimpleDraweeView koDetailPreviewImg;

  @NonNull
  public final LinearLayout koDetailTopTitle;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView studentNum;

  @NonNull
  public final SimpleTabLayout teacherProfileTabLayout;

  @NonNull
  public final Toolbar teacherProfileToolbar;

  @NonNull
  public final ViewPagerDynamicHeight teacherProfileViewPager;

  @Bindable
  protected TeacherProfileActivity mActivity;

  /**
   * A subclass passes the inflated layout's views in this fixed order. _localFieldCount is the
   * number of observable fields that subclass will track.
   */
  protected ActivityTeacherProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, AppBarLayout koDetailAppbarLayout, TextView koDetailClassName,
      CollapsingToolbarLayout koDetailCollaps, TextView koDetailPlayContinue,
      JzvdStd koDetailPlayer, RelativeLayout koDetailPlayerRelt,
      LinearLayout koDetailPlayerWarn, SimpleDraweeView koDetailPreviewImg,
      LinearLayout koDetailTopTitle, LottieAnimationView lottieAnim, TextView studentNum,
      SimpleTabLayout teacherProfileTabLayout, Toolbar teacherProfileToolbar,
      ViewPagerDynamicHeight teacherProfileViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.koDetailAppbarLayout = koDetailAppbarLayout;
    this.koDetailClassName = koDetailClassName;
    this.koDetailCollaps = koDetailCollaps;
    this.koDetailPlayContinue = koDetailPlayContinue;
    this.koDetailPlayer = koDetailPlayer;
    this.koDetailPlayerRelt = koDetailPlayerRelt;
    this.koDetailPlayerWarn = koDetailPlayerWarn;
    this.koDetailPreviewImg = koDetailPreviewImg;
    this.koDetailTopTitle = koDetailTopTitle;
    this.lottieAnim = lottieAnim;
    this.studentNum = studentNum;
    this.teacherProfileTabLayout = teacherProfileTabLayout;
    this.teacherProfileToolbar = teacherProfileToolbar;
    this.teacherProfileViewPager = teacherProfileViewPager;
  }

  /**
   * A subclass decides how the activity is stored and applied to the views.
   */
  public abstract void setActivity(@Nullable TeacherProfileActivity activity);

  @Nullable
  public TeacherProfileActivity getActivity() {
    // Holds whatever a subclass has stored, and null by default.
    return mActivity;
  }

  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from the globally set
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the library builds; root and attachToRoot keep their
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityTeacherProfileBinding>inflateInternal(inflater, LayoutIds.activity_teacher_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityTeacherProfileBinding>inflateInternal(inflater, LayoutIds.activity_teacher_profile, null, false, component);
  }

  public static ActivityTeacherProfileBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this type.
    return (ActivityTeacherProfileBinding)bind(component, view, LayoutIds.activity_teacher_profile);
  }
}
