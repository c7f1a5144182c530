/*
 * Holds final references to the views of the activity_layout_admission_ticket layout and two
 * bindable variables, a ClickHandler and an AdmissionTicketAddViewModel, whose setters concrete
 * subclasses implement. The views repeat one pattern for the name, id number, ticket number,
 * password, area and type rows. Each row is a LinearLayout container with an input or text field
 * and a pop view, alongside four tips text views. The included toolbar is kept as its own
 * CommonWhiteToolbarBinding. Every inflate or bind factory resolves the layout through
 * ViewDataBinding with LayoutRes2.activity_layout_admission_ticket.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.ui.transcript.ClickHandler;
import com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel;

public abstract class ActivityLayoutAdmissionTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaEditTscript;

  @NonNull
  public final ImageView areaPopTscript;

  @NonNull
  public final LinearLayout areaTscript;

  @NonNull
  public final EditText idNumberEditTscript;

  @NonNull
  public final ImageView idNumberPopTscript;

  @NonNull
  public final LinearLayout idNumberTscript;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageHeaderTscript;

  @NonNull
  public final EditText nameEditTscript;

  @NonNull
  public final ImageView namePopTscript;

  @NonNull
  public final LinearLayout nameTscript;

  @NonNull
  public final EditText passwordEditTscript;

  @NonNull
  public final FrameLayout passwordPopTscript;

  @NonNull
  public final LinearLayout passwordTscript;

  @NonNull
  public final EditText ticketNumberEditTscript;

  @NonNull
  public final ImageView ticketNumberPopTscript;

  @NonNull
  public final LinearLayout ticketNumberTscript;

  @NonNull
  public final TextView tipsCertNo;

  @NonNull
  public final TextView tipsPassword;

  @NonNull
  public final TextView tipsTicketId;

  @NonNull
  public final TextView tipsUsername;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a View, so its
   * views are reached through its own fields.
   */
  @NonNull
  public final CommonWhiteToolbarBinding toolbarTscript;

  @NonNull
  public final TextView typeEditTscript;

  @NonNull
  public final ImageView typePopTscript;

  @NonNull
  public final LinearLayout typeTscript;

  @Bindable
  protected ClickHandler mHandler;

  @Bindable
  protected AdmissionTicketAddViewModel mVmodel;

  /**
   * Views arrive positionally in alphabetical field order. The types are not uniform: area and
   * type use TextView fields where the other rows use EditText, and passwordPopTscript is a
   * FrameLayout where the other pop views are ImageViews.
   */
  protected ActivityLayoutAdmissionTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaEditTscript, ImageView areaPopTscript,
      LinearLayout areaTscript, EditText idNumberEditTscript, ImageView idNumberPopTscript,
      LinearLayout idNumberTscript, ImageView image, ImageView imageHeaderTscript,
      EditText nameEditTscript, ImageView namePopTscript, LinearLayout nameTscript,
      EditText passwordEditTscript, FrameLayout passwordPopTscript, LinearLayout passwordTscript,
      EditText ticketNumberEditTscript, ImageView ticketNumberPopTscript,
      LinearLayout ticketNumberTscript, TextView tipsCertNo, TextView tipsPassword,
      TextView tipsTicketId, TextView tipsUsername, CommonWhiteToolbarBinding toolbarTscript,
      TextView typeEditTscript, ImageView typePopTscript, LinearLayout typeTscript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaEditTscript = areaEditTscript;
    this.areaPopTscript = areaPopTscript;
    this.areaTscript = areaTscript;
    this.idNumberEditTscript = idNumberEditTscript;
    this.idNumberPopTscript = idNumberPopTscript;
    this.idNumberTscript = idNumberTscript;
    this.image = image;
    this.imageHeaderTscript = imageHeaderTscript;
    this.nameEditTscript = nameEditTscript;
    this.namePopTscript = namePopTscript;
    this.nameTscript = nameTscript;
    this.passwordEditTscript = passwordEditTscript;
    this.passwordPopTscript = passwordPopTscript;
    this.passwordTscript = passwordTscript;
    this.ticketNumberEditTscript = ticketNumberEditTscript;
    this.ticketNumberPopTscript = ticketNumberPopTscript;
    this.ticketNumberTscript = ticketNumberTscript;
    this.tipsCertNo = tipsCertNo;
    this.tipsPassword = tipsPassword;
    this.tipsTicketId = tipsTicketId;
    this.tipsUsername = tipsUsername;
    this.toolbarTscript = toolbarTscript;
    // Marking the toolbar binding as contained routes its rebind requests through this binding, so
    // both are brought up to date in one pass.
    setContainedBinding(this.toolbarTscript);
    this.typeEditTscript = typeEditTscript;
    this.typePopTscript = typePopTscript;
    this.typeTscript = typeTscript;
  }

  /**
   * Handler and view model are independent variables, and each getter returns whatever was last
   * stored, null if nothing has been.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setVmodel(@Nullable AdmissionTicketAddViewModel vmodel);

  @Nullable
  public AdmissionTicketAddViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The short inflate overloads funnel here with the default component; with attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLayoutAdmissionTicketBinding>inflateInternal(inflater, LayoutRes2.activity_layout_admission_ticket, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutAdmissionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLayoutAdmissionTicketBinding>inflateInternal(inflater, LayoutRes2.activity_layout_admission_ticket, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it delegates with the default binding
   * component.
   */
  public static ActivityLayoutAdmissionTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLayoutAdmissionTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLayoutAdmissionTicketBinding)bind(component, view, LayoutRes2.activity_layout_admission_ticket);
  }
}
