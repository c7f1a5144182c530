/*
 * Binds the teacher profile screen to the activity's view model. It reads nine LiveData values
 * from TPFileActivityVModel, observes each under its own local field id, and writes text,
 * visibility, an image and typefaces into the laid-out views. Changes arrive through setActivity
 * or onFieldChange; each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots and clears the bits and updates only the views whose inputs changed. Two click
 * listeners send taps on the back view and on an ImageView to _internalCallbackOnClick, which
 * calls the current activity.
 */
package com.app.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity;
import com.app.bbs.callback.ItemClickListener;
import com.app.bbs.t.ImageBindingAdapter;
import com.app.bbs.user.profile.teacher.TeacherProfileActivity;
import com.app.bbs.user.profile.teacher.vmodel.TPFileActivityVModel;
import com.app.core.visibility.ViewBindingAdapters;

    /**
     * Implements PositionClickCallback so the two ItemClickListener objects built in the
     * constructor can be given this binding as their callback; the activity is looked up only when
     * a click happens.
     */
    public class ActivityTeacherProfileBindingImpl extends ActivityTeacherProfileBinding implements ItemClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids of views that are reached only by id to slots 17 to 25 of the bindings
        // array; slots 0 to 16 are found through their binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_appbarLayout, 17);
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_collaps, 18);
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_top_title, 19);
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_player_warn, 20);
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_play_continue, 21);
        sViewsWithIds.put(com.app.bbs.ViewIds.ko_detail_player, 22);
        sViewsWithIds.put(com.app.bbs.ViewIds.teacher_profile_tab_layout, 23);
        sViewsWithIds.put(com.app.bbs.ViewIds.teacher_profile_viewPager, 24);
        sViewsWithIds.put(com.app.bbs.ViewIds.lottie_anim, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Main content wrapper; its visibility follows contentVisible, the inverse of isShowEmpty.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Visibility follows isShowUnit.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the favorable rate from the teacher info, with an asset typeface set on full
     * invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * VIP bar, shown from vipBarVisible, which needs isVip true and isShowEmpty false.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Tapping it reaches openAskTeacher through mCallback20, source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Empty-state view; its visibility follows isShowEmpty, so it is always flagged opposite to
     * mboundView1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Shows the first teacher tag and is flagged visible only when that tag is not null;
     * mboundView6 and mboundView7 do the same for tags 1 and 2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the teaching age from the teacher info, with an asset typeface.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Listener attached to mboundView14; mCallback21 is the one on the back view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Collects the 26 views of the inflated layout, indices 0 to 25, into one array and hands it
     * to the private constructor.
     */
    public ActivityTeacherProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, one slot per observed LiveData, matching ids 0 to 8
        // in onFieldChange and updateLiveDataRegistration. Each cast fixes which array slot
        // becomes which public view field of the base class.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (cn.jzvd.JzvdStd) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (com.app.core.ui.SimpleTabLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.app.core.ui.customView.ViewPagerDynamicHeight) bindings[24]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.back.setTag(null);
        this.koDetailClassName.setTag(null);
        this.koDetailPlayerRelt.setTag(null);
        this.koDetailPreviewImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.studentNum.setTag(null);
        this.teacherProfileToolbar.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new ItemClickListener(this, 2);
        // The ids 2 and 1 are the source ids that _internalCallbackOnClick switches on: 2 for the
        // back view, 1 for mboundView14.
        mCallback20 = new ItemClickListener(this, 1);
        // Sets the first dirty state so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, but every group mask in executeBindings includes it, so
                // all groups recompute. It is also the only bit that attaches the click listeners
                // and typefaces, so those run only on a full invalidation.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The derived bits from 0x800 up exist only in the local copy inside executeBindings,
            // so after construction only bits 0x1 to 0x400 can make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known; any other id changes nothing and returns false.
        if (BindingVariableIds.activity == variableId) {
            setActivity((com.app.bbs.user.profile.teacher.TeacherProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.app.bbs.user.profile.teacher.TeacherProfileActivity Activity) {
        // Bit 0x200 is in every group mask, so a new activity makes every LiveData be fetched
        // again from its view model and re-registered, which moves the observers off the previous
        // one. The listeners and typefaces behind 0x400 are not set again.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariableIds.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateLiveDataRegistration: 0 isVip, 1
        // isShowUnit, 2 resourceUrl, 3 teacherInfo, 4 isResourceImage, 5 teacherTags, 6
        // isResourceVideo, 7 isShowEmpty, 8 serviceStudentNumber. Each handler sets bit 1 << id,
        // for example id 8 gives 0x100. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityVModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityVModelIsShowUnit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityVModelResourceUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActivityVModelTeacherInfo((androidx.lifecycle.MutableLiveData<com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity>) object, fieldId);
            case 4 :
                return onChangeActivityVModelIsResourceImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeActivityVModelTeacherTags((androidx.lifecycle.MutableLiveData<java.lang.String[]>) object, fieldId);
            case 6 :
                return onChangeActivityVModelIsResourceVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeActivityVModelIsShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeActivityVModelServiceStudentNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value notification (BindingVariableIds.all). Returning true
     * makes the base class schedule a rebind, and false ignores the event. The handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeActivityVModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityVModelIsVip, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelIsShowUnit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityVModelIsShowUnit, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelResourceUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityVModelResourceUrl, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelTeacherInfo(androidx.lifecycle.MutableLiveData<com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity> ActivityVModelTeacherInfo, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelIsResourceImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityVModelIsResourceImage, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelTeacherTags(androidx.lifecycle.MutableLiveData<java.lang.String[]> ActivityVModelTeacherTags, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelIsResourceVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityVModelIsResourceVideo, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelIsShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityVModelIsShowEmpty, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVModelServiceStudentNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ActivityVModelServiceStudentNumber, int fieldId) {
        if (fieldId == BindingVariableIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands while the views are
        // being written then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read through the current activity on each pass. With no activity,
        // every LiveData is null and each value falls back to false or null.
        TeacherProfileActivity activity = mActivity;
        TPFileActivityVModel activityVModel = null;
        boolean activityVModelIsVip = false;
        boolean activityVModelIsShowUnit = false;
        String activityVModelResourceUrl = null;
        String activityVModelTeacherInfoName = null;
        String activityVModelTeacherInfoFavorableRate = null;
        String activityVModelTeacherInfoTeachingAge = null;
        boolean activityVModelIsResourceImage = false;
        String activityVModelTeacherTagsInt0 = null;
        String activityVModelTeacherTagsInt1 = null;
        String activityVModelTeacherTagsInt2 = null;
        boolean activityVModelTeacherTagsInt0NotNull = false;
        boolean activityVModelTeacherTagsInt1NotNull = false;
        boolean activityVModelTeacherTagsInt2NotNull = false;
        MutableLiveData<Boolean> activityVModelIsResourceVideoData = null;
        Boolean activityVModelIsResourceVideoValue = null;
        boolean activityVModelIsResourceVideo = false;
        MutableLiveData<Boolean> activityVModelIsShowEmptyData = null;
        Boolean activityVModelIsShowEmptyValue = null;
        boolean activityVModelIsShowEmpty = false;
        boolean activityVModelIsShowEmptyNegated = false;
        boolean contentVisible = false;
        String activityVModelServiceStudentNumber = null;

        // 0x7ff covers every input bit from 0x1 to 0x400. Each inner mask is 0x600 (activity or
        // full invalidation) plus the bits of the values its views depend on.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if (activity != null) {
                activityVModel = activity.getVModel();
            }

            // isVip is also read when isShowEmpty (0x80) changes, because the VIP bar depends on
            // both. The result adds a local branch bit, 0x4000 for a VIP and 0x2000 otherwise;
            // only 0x4000 is acted on below.
            if ((dirtyFlags & 0x681L) != 0) {
                MutableLiveData<Boolean> isVipData = null;
                if (activityVModel != null) {
                    isVipData = activityVModel.isVip();
                }
                // Registers or swaps the observer for local field 0. Passing null drops the
                // previous registration, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, isVipData);
                // safeUnbox turns a null value, including one from a missing LiveData, into false.
                activityVModelIsVip = ViewDataBinding.safeUnbox(isVipData != null ? isVipData.getValue() : null);
                if (activityVModelIsVip) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Boolean> isShowUnitData = null;
                if (activityVModel != null) {
                    isShowUnitData = activityVModel.isShowUnit();
                }
                updateLiveDataRegistration(1, isShowUnitData);
                activityVModelIsShowUnit = ViewDataBinding.safeUnbox(isShowUnitData != null ? isShowUnitData.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> resourceUrlData = null;
                if (activityVModel != null) {
                    resourceUrlData = activityVModel.getResourceUrl();
                }
                updateLiveDataRegistration(2, resourceUrlData);
                activityVModelResourceUrl = resourceUrlData != null ? resourceUrlData.getValue() : null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<TPFileTeacherInfoEntity> teacherInfoData = null;
                if (activityVModel != null) {
                    teacherInfoData = activityVModel.getTeacherInfo();
                }
                updateLiveDataRegistration(3, teacherInfoData);
                // With no teacher info, all three strings stay null, so name, favorable rate and
                // teaching age are cleared together.
                TPFileTeacherInfoEntity teacherInfo = teacherInfoData != null ? teacherInfoData.getValue() : null;
                if (teacherInfo != null) {
                    activityVModelTeacherInfoFavorableRate = teacherInfo.getFavorableRate();
                    activityVModelTeacherInfoName = teacherInfo.getName();
                    activityVModelTeacherInfoTeachingAge = teacherInfo.getTeachingAge();
                }
            }
            // Also read on video changes (0x40), because the toolbar depends on both flags. Branch
            // bit 0x1000 means image and 0x800 means not image; only 0x800 is acted on below, to
            // fetch the video flag.
            if ((dirtyFlags & 0x650L) != 0) {
                MutableLiveData<Boolean> isResourceImageData = null;
                if (activityVModel != null) {
                    isResourceImageData = activityVModel.isResourceImage();
                }
                updateLiveDataRegistration(4, isResourceImageData);
                activityVModelIsResourceImage = ViewDataBinding.safeUnbox(isResourceImageData != null ? isResourceImageData.getValue() : null);
                if (activityVModelIsResourceImage) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<String[]> teacherTagsData = null;
                if (activityVModel != null) {
                    teacherTagsData = activityVModel.getTeacherTags();
                }
                updateLiveDataRegistration(5, teacherTagsData);
                String[] teacherTags = teacherTagsData != null ? teacherTagsData.getValue() : null;
                // getFromArray returns null for an index outside the array. A tag array of length
                // 2 therefore fills tags 0 and 1 and leaves tag 2 null, with its NotNull flag
                // false.
                if (teacherTags != null) {
                    activityVModelTeacherTagsInt1 = ViewDataBinding.getFromArray(teacherTags, 1);
                    activityVModelTeacherTagsInt0 = ViewDataBinding.getFromArray(teacherTags, 0);
                    activityVModelTeacherTagsInt2 = ViewDataBinding.getFromArray(teacherTags, 2);
                }
                activityVModelTeacherTagsInt1NotNull = activityVModelTeacherTagsInt1 != null;
                activityVModelTeacherTagsInt0NotNull = activityVModelTeacherTagsInt0 != null;
                activityVModelTeacherTagsInt2NotNull = activityVModelTeacherTagsInt2 != null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (activityVModel != null) {
                    activityVModelIsResourceVideoData = activityVModel.isResourceVideo();
                }
                updateLiveDataRegistration(6, activityVModelIsResourceVideoData);
                if (activityVModelIsResourceVideoData != null) {
                    activityVModelIsResourceVideoValue = activityVModelIsResourceVideoData.getValue();
                }
                activityVModelIsResourceVideo = ViewDataBinding.safeUnbox(activityVModelIsResourceVideoValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (activityVModel != null) {
                    activityVModelIsShowEmptyData = activityVModel.isShowEmpty();
                }
                updateLiveDataRegistration(7, activityVModelIsShowEmptyData);
                if (activityVModelIsShowEmptyData != null) {
                    activityVModelIsShowEmptyValue = activityVModelIsShowEmptyData.getValue();
                }
                activityVModelIsShowEmpty = ViewDataBinding.safeUnbox(activityVModelIsShowEmptyValue);
                // contentVisible is the inverse of isShowEmpty, so mboundView1 and mboundView15
                // always get opposite flags.
                activityVModelIsShowEmptyNegated = !activityVModelIsShowEmpty;
                contentVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(activityVModelIsShowEmptyNegated));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<String> serviceStudentNumberData = null;
                if (activityVModel != null) {
                    serviceStudentNumberData = activityVModel.getServiceStudentNumber();
                }
                updateLiveDataRegistration(8, serviceStudentNumberData);
                activityVModelServiceStudentNumber = serviceStudentNumberData != null ? serviceStudentNumberData.getValue() : null;
            }
        }

        // the video flag is still needed for the toolbar when the resource is not an image
        if ((dirtyFlags & 0x800L) != 0) {
            // When only isResourceImage changed, the 0x640 group did not run and the video flag is
            // still its default false. This reads the real value. Example: image false and video
            // true give a toolbar flag of true.
            MutableLiveData<Boolean> isResourceVideoData = activityVModel != null ? activityVModel.isResourceVideo() : activityVModelIsResourceVideoData;
            updateLiveDataRegistration(6, isResourceVideoData);
            activityVModelIsResourceVideo = ViewDataBinding.safeUnbox(isResourceVideoData != null ? isResourceVideoData.getValue() : activityVModelIsResourceVideoValue);
        }
        // the empty state is still needed for the VIP bar when the user is a VIP
        if ((dirtyFlags & 0x4000L) != 0) {
            // Likewise, when only isVip changed, the 0x680 group did not run; this reads
            // isShowEmpty so the VIP bar uses its real value.
            MutableLiveData<Boolean> isShowEmptyData = activityVModel != null ? activityVModel.isShowEmpty() : activityVModelIsShowEmptyData;
            updateLiveDataRegistration(7, isShowEmptyData);
            activityVModelIsShowEmpty = ViewDataBinding.safeUnbox(isShowEmptyData != null ? isShowEmptyData.getValue() : activityVModelIsShowEmptyValue);
            activityVModelIsShowEmptyNegated = !activityVModelIsShowEmpty;
        }
        // The toolbar flag is image or video: image true gives true whatever video is, and image
        // false gives the video flag. Outside its mask it is false, but the toolbar is updated
        // only under the same mask.
        boolean toolbarVisible = (dirtyFlags & 0x650L) != 0 ? (activityVModelIsResourceImage ? true : activityVModelIsResourceVideo) : false;
        // The VIP bar flag is isVip and not isShowEmpty. A VIP with empty false gives true, a VIP
        // with empty true gives false, and a non-VIP gives false.
        boolean vipBarVisible = (dirtyFlags & 0x681L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(activityVModelIsVip ? activityVModelIsShowEmptyNegated : false)) : false;

        // Runs only on full invalidation (constructor or invalidateAll), not on setActivity.
        if (((dirtyFlags & 0x400L) != 0)) {
            this.back.setOnClickListener(mCallback21);
            com.app.core.visibility.ViewBindingAdapters.setTypefaceFromAsset(this.mboundView11, "Helvetica LT Condensed Black.ttf");
            this.mboundView14.setOnClickListener(mCallback20);
            com.app.core.visibility.ViewBindingAdapters.setTypefaceFromAsset(this.mboundView8, "Helvetica LT Condensed Black.ttf");
            com.app.core.visibility.ViewBindingAdapters.setTypefaceFromAsset(this.studentNum, "Helvetica LT Condensed Black.ttf");
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.koDetailClassName, activityVModelTeacherInfoName);
            TextViewBindingAdapter.setText(this.mboundView11, activityVModelTeacherInfoFavorableRate);
            TextViewBindingAdapter.setText(this.mboundView8, activityVModelTeacherInfoTeachingAge);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.koDetailPlayerRelt.setVisibility(ViewBindingAdapters.toVisibility(activityVModelIsResourceVideo));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.koDetailPreviewImg.setVisibility(ViewBindingAdapters.toVisibility(activityVModelIsResourceImage));
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The image is reloaded whenever the URL or the activity changes, whether or not the
            // preview is currently flagged visible.
            ImageBindingAdapter.loadImage(this.koDetailPreviewImg, activityVModelResourceUrl, 0F, 0F, null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mboundView1.setVisibility(ViewBindingAdapters.toVisibility(contentVisible));
            this.mboundView15.setVisibility(ViewBindingAdapters.toVisibility(activityVModelIsShowEmpty));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView10.setVisibility(ViewBindingAdapters.toVisibility(activityVModelIsShowUnit));
        }
        if ((dirtyFlags & 0x681L) != 0) {
            this.mboundView13.setVisibility(ViewBindingAdapters.toVisibility(vipBarVisible));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, activityVModelTeacherTagsInt0);
            this.mboundView5.setVisibility(ViewBindingAdapters.toVisibility(activityVModelTeacherTagsInt0NotNull));
            TextViewBindingAdapter.setText(this.mboundView6, activityVModelTeacherTagsInt1);
            this.mboundView6.setVisibility(ViewBindingAdapters.toVisibility(activityVModelTeacherTagsInt1NotNull));
            TextViewBindingAdapter.setText(this.mboundView7, activityVModelTeacherTagsInt2);
            this.mboundView7.setVisibility(ViewBindingAdapters.toVisibility(activityVModelTeacherTagsInt2NotNull));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.studentNum, activityVModelServiceStudentNumber);
        }
        if ((dirtyFlags & 0x650L) != 0) {
            this.teacherProfileToolbar.setVisibility(ViewBindingAdapters.toVisibility(toolbarVisible));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.app.bbs.user.profile.teacher.TeacherProfileActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onFinish();
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openAskTeacher();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
