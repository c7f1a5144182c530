/*
 * Binds the free-course fragment layout to a HomeFreeCourseFragment set through setView: the
 * layout has four course lists, each with a title, and a location label. Observable changes on the
 * fragment's four course lists and its city name reach onFieldChange, which sets one bit in
 * mDirtyFlags. setView sets bit 0x20 and invalidateAll sets bit 0x40, and both of these fall
 * inside every mask that executeBindings tests. executeBindings takes the flags under the lock and
 * re-reads only the sources whose masks match. It then sets the matching list and title
 * visibilities, the label's click listener and the label's text. A click on the label comes back
 * through _internalCallbackOnClick, which forwards it to the bound fragment.
 */
package com.app.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.callback.ItemClickListener;
import com.app.core.visibility.ViewBindingAdapters;

public class FragmentHomeFreeCourseBbsBindingImpl extends FragmentHomeFreeCourseBbsBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 10 to 16 hold views that only
     * need references, and slots 1 to 9 are filled from the layout's own binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar_home_free, 10);
        sViewsWithIds.put(ViewIds.sl_content_home_free, 11);
        sViewsWithIds.put(ViewIds.ll_close1, 12);
        sViewsWithIds.put(ViewIds.iv_close1, 13);
        sViewsWithIds.put(ViewIds.ll_close2, 14);
        sViewsWithIds.put(ViewIds.iv_close2, 15);
        sViewsWithIds.put(ViewIds.ll_home_free_null, 16);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback43;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before any binding pass. The bit meanings are listed in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeFreeCourseBbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, so it must stay above the highest slot used, which
        // is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentHomeFreeCourseBbsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange handles.
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.app.core.ui.customView.NoConflicScrollView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags removes the binding markers from the views, so they are not mistaken
        // for unbound views when the tree is walked again.
        this.mboundView0.setTag(null);
        this.rvHomeFreeCourse1.setTag(null);
        this.rvHomeFreeCourse2.setTag(null);
        this.rvHomeFreeCourse3.setTag(null);
        this.rvHomeFreeCourse4.setTag(null);
        this.tvLocationFreeCourse.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        this.tvTitle4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them. The 0x40 bit matches all six masks, so
            // the next pass rebuilds every binding and re-registers every observable.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the view variable. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.view == variableId) {
            setView((com.app.bbs.homefreecourse.HomeFreeCourseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.app.bbs.homefreecourse.HomeFreeCourseFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x20 is part of every source mask, so a new fragment makes the next pass re-read
            // all four lists and the city name from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is the first
        // list, 1 the fourth, 2 the second, 3 the third and 4 the city name. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewList((androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail>) object, fieldId);
            case 1 :
                return onChangeViewList4((androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail>) object, fieldId);
            case 2 :
                return onChangeViewList2((androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail>) object, fieldId);
            case 3 :
                return onChangeViewList3((androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail>) object, fieldId);
            case 4 :
                return onChangeViewCurrentCityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewList(androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> ViewList, int fieldId) {
        // Only notifications that carry BindingVariableIds._all mark the first list as dirty. Any
        // other field id returns false, and no rebind is requested.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewList4(androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> ViewList4, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewList2(androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> ViewList2, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewList3(androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> ViewList3, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCurrentCityName(androidx.databinding.ObservableField<java.lang.String> ViewCurrentCityName, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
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
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewListIsEmpty = false;
        boolean view1Visible = false;
        boolean viewList2IsEmpty = false;
        boolean r2Visible = false;
        boolean viewList4IsEmpty = false;
        java.lang.String viewCurrentCityNameGet = null;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> viewList2 = null;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> viewList3 = null;
        com.app.bbs.homefreecourse.HomeFreeCourseFragment view = mView;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> viewList4 = null;
        boolean viewList3IsEmpty = false;
        boolean r3Visible = false;
        androidx.databinding.ObservableArrayList<com.app.core.greendao.entity.HomeFreeCourseEntiy.CourseDetail> viewList = null;
        boolean viewList4Visible = false;
        androidx.databinding.ObservableField<java.lang.String> viewCurrentCityName = null;

        // 0x7f is the union of all seven bits. If nothing is dirty, all the reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is the firstCourses bit plus the view and invalidate bits. For example, a
            // change only to the first list sets 0x1, this block runs, and the blocks for the
            // other lists stay skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (view != null) {
                        viewList = view.firstCourses;
                    }
                    // Points local field 0 at whichever list the current fragment holds, so
                    // changes to a replaced list stop arriving and changes to the new list start.
                    // When the fragment is null, a null list is registered.
                    updateRegistration(0, viewList);
                    // The list and its title are shown or hidden together from this one emptiness
                    // check.
                    viewListIsEmpty = com.app.core.utils.CollectionUtils.isEmpty(viewList);
                    view1Visible = !viewListIsEmpty;
            }
            // Bit 0x2 belongs to the fourth list, because it was registered as local field 1.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (view != null) {
                        viewList4 = view.fourthCourses;
                    }
                    updateRegistration(1, viewList4);
                    viewList4IsEmpty = com.app.core.utils.CollectionUtils.isEmpty(viewList4);
                    viewList4Visible = !viewList4IsEmpty;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (view != null) {
                        viewList2 = view.secondCourses;
                    }
                    updateRegistration(2, viewList2);
                    viewList2IsEmpty = com.app.core.utils.CollectionUtils.isEmpty(viewList2);
                    r2Visible = !viewList2IsEmpty;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (view != null) {
                        viewList3 = view.thirdCourses;
                    }
                    updateRegistration(3, viewList3);
                    viewList3IsEmpty = com.app.core.utils.CollectionUtils.isEmpty(viewList3);
                    r3Visible = !viewList3IsEmpty;
            }
            // Mask 0x70 pairs the city-name bit 0x10 with the view and invalidate bits. The text
            // is taken from the fragment's cityName field, and it stays null when either the
            // fragment or the field is null.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (view != null) {
                        viewCurrentCityName = view.cityName;
                    }
                    updateRegistration(4, viewCurrentCityName);
                    if (viewCurrentCityName != null) {
                        viewCurrentCityNameGet = viewCurrentCityName.get();
                    }
            }
        }
        // Each view update below uses the same mask as the block that computed its value, so a
        // view is written only when its source was re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            this.rvHomeFreeCourse1.setVisibility(ViewBindingAdapters.toVisibility(view1Visible));
            this.tvTitle1.setVisibility(ViewBindingAdapters.toVisibility(view1Visible));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.rvHomeFreeCourse2.setVisibility(ViewBindingAdapters.toVisibility(r2Visible));
            this.tvTitle2.setVisibility(ViewBindingAdapters.toVisibility(r2Visible));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.rvHomeFreeCourse3.setVisibility(ViewBindingAdapters.toVisibility(r3Visible));
            this.tvTitle3.setVisibility(ViewBindingAdapters.toVisibility(r3Visible));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rvHomeFreeCourse4.setVisibility(ViewBindingAdapters.toVisibility(viewList4Visible));
            this.tvTitle4.setVisibility(ViewBindingAdapters.toVisibility(viewList4Visible));
        }
        // The listener is set only on the invalidateAll pass, which happens at construction. A
        // later setView alone does not reinstall it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvLocationFreeCourse.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationFreeCourse, viewCurrentCityNameGet);
        }
    }

    /**
     * sourceId is not checked. The fragment is read when the click happens, so a click after
     * setView(null) does nothing, and a click after a new setView calls the new fragment.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewJavaLangObjectNull = false;
        com.app.bbs.homefreecourse.HomeFreeCourseFragment view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.openLocationPicker();
        }
    }
    /* flag mapping
        flag 0 (0x1L): view.firstCourses
        flag 1 (0x2L): view.fourthCourses
        flag 2 (0x4L): view.secondCourses
        flag 3 (0x8L): view.thirdCourses
        flag 4 (0x10L): view.currentCityName
        flag 5 (0x20L): view
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
