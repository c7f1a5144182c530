/*
 * Exposes the views of the activity_transcript layout as final fields, along with three bindable
 * variables: a ClickHandler, a StuInfoEntity and a TranscriptVModel. Each variable is read through
 * a getter and set through an abstract setter that a subclass implements. The views include a
 * SimpleDraweeView avatar, text views, a no-network layout (noNetLayout), and two pagers: a plain
 * ViewPager for tabs and a NoScrollViewPager for content. Static factories inflate or bind using
 * LayoutRes2.activity_transcript.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.LayoutRes2;
import com.app.course.entity.StuInfoEntity;
import com.app.course.ui.customView.NoScrollViewPager;
import com.app.course.ui.transcript.ClickHandler;
import com.app.course.ui.transcript.vmodel.TranscriptVModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityTranscriptBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView addtext;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final ImageView imageHeaderTscript;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final SunlandNoNetworkLayout noNetLayout;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final CommonWhiteToolbarBinding toolbarTscript;

  @NonNull
  public final View tscriptIndicator;

  @NonNull
  public final NoScrollViewPager viewpagerContentTscript;

  @NonNull
  public final ViewPager viewpagerTabTscript;

  @Bindable
  protected ClickHandler mHandler;

  @Bindable
  protected StuInfoEntity mModelStuInfo;

  @Bindable
  protected TranscriptVModel mVmodel;

  /**
   * Views arrive positionally in alphabetical field order, with the toolbar passed as its nested
   * binding rather than as a View.
   */
  protected ActivityTranscriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, TextView addName, TextView addtext, SimpleDraweeView avatar,
      FrameLayout divider, ImageView imageHeaderTscript, ImageView imageOne, ImageView imageTwo,
      SunlandNoNetworkLayout noNetLayout, TextView textTips, CommonWhiteToolbarBinding toolbarTscript,
      View tscriptIndicator, NoScrollViewPager viewpagerContentTscript,
      ViewPager viewpagerTabTscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addName = addName;
    this.addtext = addtext;
    this.avatar = avatar;
    this.divider = divider;
    this.imageHeaderTscript = imageHeaderTscript;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.noNetLayout = noNetLayout;
    this.textTips = textTips;
    this.toolbarTscript = toolbarTscript;
    // Contained so the toolbar's rebind requests are routed through this binding and both update
    // together.
    setContainedBinding(this.toolbarTscript);
    this.tscriptIndicator = tscriptIndicator;
    this.viewpagerContentTscript = viewpagerContentTscript;
    this.viewpagerTabTscript = viewpagerTabTscript;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * getModelStuInfo returns whatever a subclass last stored in mModelStuInfo, null if nothing has
   * been.
   */
  public abstract void setModelStuInfo(@Nullable StuInfoEntity modelStuInfo);

  @Nullable
  public StuInfoEntity getModelStuInfo() {
    return mModelStuInfo;
  }

  public abstract void setVmodel(@Nullable TranscriptVModel vmodel);

  @Nullable
  public TranscriptVModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranscriptBinding>inflateInternal(inflater, LayoutRes2.activity_transcript, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so no parent layout parameters are applied to the root
   * element.
   */
  @NonNull
  @Deprecated
  public static ActivityTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTranscriptBinding>inflateInternal(inflater, LayoutRes2.activity_transcript, null, false, component);
  }

  public static ActivityTranscriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from activity_transcript and casts it to this type.
   */
  @Deprecated
  public static ActivityTranscriptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTranscriptBinding)bind(component, view, LayoutRes2.activity_transcript);
  }
}
