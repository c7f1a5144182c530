/*
 * Holds references to the five views of the subject row plus two bindable variables, the index
 * holder and the subject entity. Setters are abstract and left to a concrete subclass, while
 * getIndex and getSubject just return the protected fields, so both read null until a value is
 * set. Instances come from inflate, which builds the item_homebbs_subject layout with the default
 * binding component, or from bind, which wraps a view already inflated from it.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;

/**
 * Base binding for a subject of the community home list: icon, index, title and note, bound to the
 * subject and its index.
 */
public abstract class ItemHomebbsSubjectBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivIcon;

  @NonNull
  public final android.widget.Space space;

  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.TextView tvNote;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the ObservableField itself, not its text; getIndex returns that holder, or null before
   * any value is stored.
   */
  @Bindable
  protected androidx.databinding.ObservableField<java.lang.String> mIndex;

  /**
   * Last subject stored by an implementation of setSubject; null until then.
   */
  @Bindable
  protected com.app.bbs.entity.BBSSubjectEntity mSubject;

  protected ItemHomebbsSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivIcon,
      android.widget.Space space,
      android.widget.TextView tvIndex,
      android.widget.TextView tvNote,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.space = space;
    this.tvIndex = tvIndex;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the getter below only reads whatever an implementation stores in mIndex.
   */
  public abstract void setIndex(@Nullable androidx.databinding.ObservableField<java.lang.String> index);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getIndex() {
    return mIndex;
  }

  public abstract void setSubject(@Nullable com.app.bbs.entity.BBSSubjectEntity subject);

  @Nullable
  public com.app.bbs.entity.BBSSubjectEntity getSubject() {
    return mSubject;
  }

  @NonNull
  public static ItemHomebbsSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomebbsSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHomebbsSubjectBinding>inflateInternal(inflater, LayoutIds.item_homebbs_subject, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomebbsSubjectBinding bind(@NonNull View view) {
    return (ItemHomebbsSubjectBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_homebbs_subject);
  }
}
