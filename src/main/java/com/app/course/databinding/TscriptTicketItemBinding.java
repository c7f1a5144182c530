/*
 * Abstract binding for a ticket row layout that holds its four inflated views and two bindable
 * values, a size and a ticket number. The static factories either inflate
 * LayoutRes2.tscript_ticket_item or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which do the
 * real work through ViewDataBinding. The setters are abstract, so the subclass decides whether
 * storing a new value also schedules a rebind.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;

public abstract class TscriptTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final View tscriptIndicator;

  @NonNull
  public final TextView tscriptTicket;

  @NonNull
  public final FrameLayout tscriptTicketImage;

  @NonNull
  public final TextView tscriptTicketNumber;

  /**
   * Read back by getSize exactly as the subclass setter last stored it; it stays 0 until a setter
   * writes it.
   */
  @Bindable
  protected int mSize;

  /**
   * Null until setTicketNumber is called; the getter returns it unchanged.
   */
  @Bindable
  protected String mTicketNumber;

  /**
   * The view arguments must be the instances found in the inflated layout, because the public
   * final fields expose them to callers and the subclass later updates them.
   */
  protected TscriptTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tscriptIndicator, TextView tscriptTicket, FrameLayout tscriptTicketImage,
      TextView tscriptTicketNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tscriptIndicator = tscriptIndicator;
    this.tscriptTicket = tscriptTicket;
    this.tscriptTicketImage = tscriptTicketImage;
    this.tscriptTicketNumber = tscriptTicketNumber;
  }

  public abstract void setSize(int size);

  public abstract void setTicketNumber(@Nullable String ticketNumber);

  public int getSize() {
    return mSize;
  }

  @Nullable
  public String getTicketNumber() {
    return mTicketNumber;
  }

  @NonNull
  public static TscriptTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TscriptTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static TscriptTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TscriptTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding the framework creates for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<TscriptTicketItemBinding>inflateInternal(inflater, LayoutRes2.tscript_ticket_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TscriptTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TscriptTicketItemBinding>inflateInternal(inflater, LayoutRes2.tscript_ticket_item, null, false, component);
  }

  @Deprecated
  public static TscriptTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast relies on the framework returning a
    // binding created for LayoutRes2.tscript_ticket_item.
    return (TscriptTicketItemBinding)bind(component, view, LayoutRes2.tscript_ticket_item);
  }
}
