/*
 * Binds a CategoryEntity to a home mall tile and sends tile clicks to HomeMallViewModel.openMall.
 * Setters and category property callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then reloads the icon, rewrites the name or attaches the click listener
 * according to those bits. The bits are: 0x1 category replaced or changed as a whole, 0x2
 * position, 0x4 view model, 0x8 categoryIcon, 0x10 categoryName, and 0x20 full invalidation.
 * Position and view model affect no view and are read only at click time.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.core.visibility.ViewBindingAdapters;
import com.app.mall.BindingVariables;
import com.app.mall.DrawableIds;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.CategoryEntity;
import com.app.mall.home.HomeMallViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemHomeMallBindingImpl extends ItemHomeMallBinding implements IndexedClickListener.InternalClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback2;

  // update flag
  private long mDirtyFlags = -1L;
  public ItemHomeMallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: slot 0 is the root tile, slot 1 is the icon and slot 2 is the name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private ItemHomeMallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[2]
        );
    this.iconView.setTag(null);
    this.nameView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 refreshes the icon, the name and the listener together.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.category == variableId) {
      setCategory((CategoryEntity) variable);
    }
    else if (BindingVariables.position == variableId) {
      // Casting an Object to int unboxes an Integer, so a null value throws here instead of being
      // stored.
      setPosition((int) variable);
    }
    else if (BindingVariables.mallViewModel == variableId) {
      setViewModel((HomeMallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable CategoryEntity Category) {
    // Observes the category as local field 0, so icon and name changes arrive through
    // onFieldChange.
    updateRegistration(0, Category);
    this.category = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.category);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    // Sets bit 0x2, which no view update tests. The new position is used at the next click.
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.position);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HomeMallViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.mallViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCategoryChanged((CategoryEntity) object, fieldId);
    }
    return false;
  }
  private boolean onCategoryChanged(CategoryEntity Category, int fieldId) {
    // Icon and name changes set separate bits, so one property change refreshes one view. Other
    // properties return false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.categoryIcon) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BindingVariables.categoryName) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so bits set mid-bind are kept for the next pass.
      mDirtyFlags = 0;
    }
    CategoryEntity category = this.category;
    String categoryCategoryIcon = null;
    String categoryCategoryName = null;

    // 0x39 = 0x20 | 0x10 | 0x8 | 0x1. Position or view model changes alone skip all category
    // reads.
    if ((dirtyFlags & 0x39L) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
          if (category != null) {
            // read category.categoryIcon
            categoryCategoryIcon = category.getCategoryIcon();
          }
      }
      if ((dirtyFlags & 0x31L) != 0) {
          if (category != null) {
            // read category.categoryName
            categoryCategoryName = category.getCategoryName();
          }
      }
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // Called with a null URL when there is no category, passing two zero floats and the
      // avatar_square drawable.
      ViewBindingAdapters.loadImageUrl(this.iconView, categoryCategoryIcon, 0.0f, 0.0f, getDrawableFromResource(iconView, DrawableIds.avatar_square));
    }
    // Example: a categoryName change sets 0x10. That matches 0x31 but not 0x29, so only the name
    // text is rewritten.
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, categoryCategoryName);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView0.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    HomeMallViewModel viewModel = this.viewModel;
    int position = this.position;
    // Fields are copied into locals first, so the null checks and the call all see the same
    // values.
    CategoryEntity category = this.category;
    boolean viewModelNonNull = false;
    boolean categoryNonNull = false;

    viewModelNonNull = (viewModel) != (null);
    if (viewModelNonNull) {
      categoryNonNull = (category) != (null);
      if (categoryNonNull) {
        // The click does nothing unless both the view model and the category are set. It then
        // passes the current position and the category's action key and id.
        viewModel.openMall(position, category.getActionKey(), category.getCategoryId());
      }
    }
  }
}
