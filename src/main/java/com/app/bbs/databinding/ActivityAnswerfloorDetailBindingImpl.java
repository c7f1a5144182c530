/*
 * Copies AnswerFloorViewModel state into the answer-floor detail views, and writes text typed by
 * the user back into the model. A long bit mask, mDirtyFlags, records what changed: setVmodel,
 * invalidateAll and the four observable callbacks set bits while holding the object lock, and
 * requestRebind schedules executeBindings. That pass takes a snapshot of the mask, clears it, and
 * refreshes only the views whose mask bits are set. Four observable fields are watched through
 * registration slots 0 to 3. Clicks go through four cached listener objects that are pointed at
 * the current model whenever the model changes.
 */
package com.app.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.bbs.BindingVariableIds;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.StringResourceIds;
import com.app.bbs.ViewIds;
import com.app.bbs.ask.AnswerFloorViewModel;
import com.app.core.PostRecyclerView;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.utils.AccountUtils;
import com.app.core.visibility.ViewBindingAdapters;

public class ActivityAnswerfloorDetailBindingImpl extends ActivityAnswerfloorDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 12 of the 13-entry
     * bindings array. Slots 0 to 7 hold the views tagged for binding, and slot 0 is main.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // init ViewsIds
        sViewsWithIds.put(ViewIds.layout_toolbar, 8);
        sViewsWithIds.put(ViewIds.layout_tool, 9);
        sViewsWithIds.put(ViewIds.layout_bottom, 10);
        sViewsWithIds.put(ViewIds.pagerEmoji, 11);
        sViewsWithIds.put(ViewIds.recyclerView, 12);
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * Delete view: its clicks go to deleteComment, and its visibility follows whether the model's
     * userId matches the logged-in user's id.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Page indicator, linked to pagerEmoji during a full-invalidation pass.
     */
    @NonNull
    private final CirclePageIndicator mboundView7;
    /**
     * These listener objects are created lazily in executeBindings and kept across passes, so a
     * model change only points the existing instance at the new model instead of allocating
     * another.
     */
    private OnClickListenerImpl mVmodelGoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmodelDeleteCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmodelSubmitReplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmodelShowEmojiAndroidViewViewOnClickListener;
    /**
     * Inverse side of the edittext text binding. It is attached as a text watcher and copies the
     * typed text into mVmodel.content; if the model or its content field is null, the text is
     * dropped. The write marks bit 0x8 through the content observer, so a later pass sets the same
     * text back on the view.
     */
    private InverseBindingListener edittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.content.get()
            String viewmodelContentGet = TextViewBindingAdapter.getTextString(edittext);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.content
            ObservableField<String> viewmodelContent = null;
            // viewmodel
            AnswerFloorViewModel viewmodel = mVmodel;
            // viewmodel.content != null
            boolean viewmodelContentJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelContent = viewmodel.content;

                viewmodelContentJavaLangObjectNull = (viewmodelContent) != (null);
                if (viewmodelContentJavaLangObjectNull) {
                    viewmodelContent.set(viewmodelContentGet);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 hint, 0x2 userId, 0x4 showStubEmoji, 0x8 content, 0x10 model replaced,
     * 0x20 full invalidation. Starting at -1 makes hasPendingBindings report true until the
     * constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityAnswerfloorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects the 13 views into the bindings array: tagged views are placed by their tag, and
        // the ids in sViewsWithIds are placed by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAnswerfloorDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of observable slots, matching the cases of onFieldChange and the
        // slot numbers passed to updateRegistration.
        super(bindingComponent, root, 4, (Button) bindings[4], (KeyBoardEdittext) bindings[5],
                (ImageView) bindings[3], (RelativeLayout) bindings[10], (RelativeLayout) bindings[6],
                (LinearLayout) bindings[9], (RelativeLayout) bindings[8], (EditLayout) bindings[0],
                (KeyboardEmojiPager) bindings[11], (PostRecyclerView) bindings[12]);
        // Clears the tags that identified these views during mapBindings. setRootTag then links
        // the root view back to this binding.
        this.btnSend.setTag(null);
        this.edittext.setTag(null);
        this.ivEmoji.setTag(null);
        this.layoutEmoji.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (CirclePageIndicator) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and schedules the first pass, so every view is filled and the text watcher
        // and indicator wiring are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask rather than ORing into it. 0x20 is part of every section mask in
            // executeBindings, so this single bit forces a full refresh, including the section
            // gated on 0x20 alone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vmodel variable is known here. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not applied.
        if (BindingVariableIds.vmodel == variableId) {
            setVmodel((com.app.bbs.ask.AnswerFloorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.app.bbs.ask.AnswerFloorViewModel Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // 0x10 appears in every section mask except the 0x20-only one. A new model therefore
            // refreshes the hint, listeners, userId check, emoji state and content, while keeping
            // the text watcher and indicator link installed earlier.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.vmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hint, 1 userId, 2 showStubEmoji,
        // 3 content. Returning true tells the base class the binding is dirty, so it requests a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmodelHint((ObservableField) object, fieldId);
            case 1:
                return onChangeVmodelUserId((ObservableInt) object, fieldId);
            case 2:
                return onChangeVmodelShowStubEmoji((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmodelContent((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmodelHint(ObservableField<String> vmodelHint, int fieldId) {
        // Only whole-object notifications (_all, as sent when an observable's value is set) mark
        // the hint dirty. Any other property id is ignored and returns false.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelUserId(ObservableInt vmodelUserId, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelShowStubEmoji(ObservableBoolean vmodelShowStubEmoji, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmodelContent(ObservableField<String> vmodelContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * setValue returns null for a null model, so the view gets a null listener rather than one
     * with no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private com.app.bbs.ask.AnswerFloorViewModel value;

        public OnClickListenerImpl setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's goBack.
            this.value.goBack(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private com.app.bbs.ask.AnswerFloorViewModel value;

        public OnClickListenerImpl1 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.deleteComment(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {

        private com.app.bbs.ask.AnswerFloorViewModel value;

        public OnClickListenerImpl2 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.submitReply(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {

        private com.app.bbs.ask.AnswerFloorViewModel value;

        public OnClickListenerImpl3 setValue(com.app.bbs.ask.AnswerFloorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showEmoji(arg0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock. A change that arrives while
        // the views are being updated sets fresh bits and schedules another pass, rather than
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // objects values viewmodel
        AnswerFloorViewModel viewmodel = mVmodel;
        // values viewmodel.hint
        String viewmodelHintGet;
        // viewmodel.hint.get() is empty
        boolean viewmodelHintGetEmpty;
        OnClickListenerImpl viewmodelVmodelGoBackAndroidViewViewOnClickListener;
        OnClickListenerImpl1 viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener;
        OnClickListenerImpl2 viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener;
        OnClickListenerImpl3 viewmodelVmodelShowEmojiAndroidViewViewOnClickListener;
        // viewmodel.userId is the logged-in user
        boolean viewmodelUserIdIsCurrentUser;
        // values viewmodel.showStubEmoji
        boolean viewmodelShowStubEmojiGet;
        Drawable ivEmojiDrawable;
        // values viewmodel.content
        String viewmodelContentGet;
        // viewmodel.content.get() is not empty
        boolean viewmodelContentGetNotEmpty;

        // 0x3f covers every source bit. When none is set, all locals take null or false defaults,
        // and every later section is skipped by its own mask.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> viewmodelHint;
                if (viewmodel != null) {
                    // read viewmodel.hint
                    viewmodelHint = viewmodel.hint;
                } else {
                    viewmodelHint = null;
                }
                // Watches the hint field in slot 0, replacing whatever was watched there before;
                // passing null unregisters the slot.
                updateRegistration(0, viewmodelHint);

                if (viewmodelHint != null) {
                    // read viewmodel.hint.get()
                    viewmodelHintGet = viewmodelHint.get();
                } else {
                    viewmodelHintGet = null;
                }
                viewmodelHintGetEmpty = TextUtils.isEmpty(viewmodelHintGet);
                dirtyFlags |= viewmodelHintGetEmpty ? 0x200L : 0x100L;
            } else {
                viewmodelHintGet = null;
                viewmodelHintGetEmpty = false;
            }
            // Listeners are refreshed only when the model changed or everything is invalid, and
            // only for a non-null model. Otherwise all four stay null, which clears the click
            // handlers when the 0x30 section runs.
            if ((dirtyFlags & 0x30L) != 0L && viewmodel != null) {
                // read viewmodel::goBack
                viewmodelVmodelGoBackAndroidViewViewOnClickListener = mVmodelGoBackAndroidViewViewOnClickListener;
                if (viewmodelVmodelGoBackAndroidViewViewOnClickListener == null) {
                    viewmodelVmodelGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mVmodelGoBackAndroidViewViewOnClickListener = viewmodelVmodelGoBackAndroidViewViewOnClickListener;
                }
                // Points the cached listener at the current model; the same object serves every
                // later model.
                viewmodelVmodelGoBackAndroidViewViewOnClickListener = viewmodelVmodelGoBackAndroidViewViewOnClickListener.setValue(viewmodel);
                // read viewmodel::deleteComment
                viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener = mVmodelDeleteCommentAndroidViewViewOnClickListener;
                if (viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener == null) {
                    viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mVmodelDeleteCommentAndroidViewViewOnClickListener = viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener;
                }
                viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener = viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener.setValue(viewmodel);
                // read viewmodel::submitReply
                viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener = mVmodelSubmitReplyAndroidViewViewOnClickListener;
                if (viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener == null) {
                    viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mVmodelSubmitReplyAndroidViewViewOnClickListener = viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener;
                }
                viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener = viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener.setValue(viewmodel);
                // read viewmodel::showEmoji
                viewmodelVmodelShowEmojiAndroidViewViewOnClickListener = mVmodelShowEmojiAndroidViewViewOnClickListener;
                if (viewmodelVmodelShowEmojiAndroidViewViewOnClickListener == null) {
                    viewmodelVmodelShowEmojiAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mVmodelShowEmojiAndroidViewViewOnClickListener = viewmodelVmodelShowEmojiAndroidViewViewOnClickListener;
                }
                viewmodelVmodelShowEmojiAndroidViewViewOnClickListener = viewmodelVmodelShowEmojiAndroidViewViewOnClickListener.setValue(viewmodel);
            } else {
                viewmodelVmodelGoBackAndroidViewViewOnClickListener = null;
                viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener = null;
                viewmodelVmodelShowEmojiAndroidViewViewOnClickListener = null;
                viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableInt viewmodelUserId;
                if (viewmodel != null) {
                    // read viewmodel.userId
                    viewmodelUserId = viewmodel.userId;
                } else {
                    viewmodelUserId = null;
                }
                updateRegistration(1, viewmodelUserId);

                // Compares the model's userId (or 0 when the field is null) with
                // AccountUtils.getUserIdInt for the root view's context. For example, a userId of
                // 42 with a logged-in id of 42 gives true.
                viewmodelUserIdIsCurrentUser = (viewmodelUserId != null ? viewmodelUserId.get() : 0)
                        == AccountUtils.getUserIdInt(getRoot().getContext());
            } else {
                viewmodelUserIdIsCurrentUser = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableBoolean viewmodelShowStubEmoji;
                if (viewmodel != null) {
                    // read viewmodel.showStubEmoji
                    viewmodelShowStubEmoji = viewmodel.showStubEmoji;
                } else {
                    viewmodelShowStubEmoji = null;
                }
                updateRegistration(2, viewmodelShowStubEmoji);

                if (viewmodelShowStubEmoji != null) {
                    // read viewmodel.showStubEmoji.get()
                    viewmodelShowStubEmojiGet = viewmodelShowStubEmoji.get();
                } else {
                    viewmodelShowStubEmojiGet = false;
                }
                dirtyFlags |= viewmodelShowStubEmojiGet ? 0x80L : 0x40L;

                // keyboard icon while the emoji panel is shown, emoji icon otherwise
                ivEmojiDrawable = ViewDataBinding.getDrawableFromResource(ivEmoji,
                        viewmodelShowStubEmojiGet ? DrawableIds.fragment_section_post_detail_drawable_keyboard
                                : DrawableIds.fragment_section_post_detail_drawable_emoji);
            } else {
                viewmodelShowStubEmojiGet = false;
                ivEmojiDrawable = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField<String> viewmodelContent;
                if (viewmodel != null) {
                    // read viewmodel.content
                    viewmodelContent = viewmodel.content;
                } else {
                    viewmodelContent = null;
                }
                updateRegistration(3, viewmodelContent);

                if (viewmodelContent != null) {
                    // read viewmodel.content.get()
                    viewmodelContentGet = viewmodelContent.get();
                } else {
                    viewmodelContentGet = null;
                }
                // Drives the send button: null or empty content gives false. For example, "" gives
                // false and "ok" gives true.
                viewmodelContentGetNotEmpty = !TextUtils.isEmpty(viewmodelContentGet);
            } else {
                viewmodelContentGet = null;
                viewmodelContentGetNotEmpty = false;
            }
        } else {
            viewmodelContentGet = null;
            viewmodelVmodelGoBackAndroidViewViewOnClickListener = null;
            viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener = null;
            viewmodelShowStubEmojiGet = false;
            ivEmojiDrawable = null;
            viewmodelUserIdIsCurrentUser = false;
            viewmodelContentGetNotEmpty = false;
            viewmodelVmodelShowEmojiAndroidViewViewOnClickListener = null;
            viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener = null;
            viewmodelHintGet = null;
            viewmodelHintGetEmpty = false;
        }
        // Example: a model hint of "", or no model at all, both end with the resource text. The
        // null set in the else branch is not shown, because setHint below uses the same 0x31 mask.
        if ((dirtyFlags & 0x31L) != 0L) {
            if (viewmodelHintGetEmpty) {
                // fall back to the default hint text when the view model gives none
                viewmodelHintGet = edittext.getResources().getString(StringResourceIds.youhegaojian);
            }
        } else {
            viewmodelHintGet = null;
        }
        // Runs for content changes, model changes and full invalidation. Null content empties the
        // field and disables send.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.btnSend.setEnabled(viewmodelContentGetNotEmpty);
            TextViewBindingAdapter.setText(this.edittext, viewmodelContentGet);
        }
        // Installs the cached listeners on the send, emoji, back and delete views, or null ones
        // when there is no model.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.btnSend.setOnClickListener(viewmodelVmodelSubmitReplyAndroidViewViewOnClickListener);
            this.ivEmoji.setOnClickListener(viewmodelVmodelShowEmojiAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewmodelVmodelGoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewmodelVmodelDeleteCommentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.edittext.setHint(viewmodelHintGet);
        }
        // Runs only on full invalidation, such as the constructor's first pass. It attaches
        // edittextandroidTextAttrChanged as the edittext's watcher with no before, on or after
        // callbacks, and links indicator mboundView7 to pagerEmoji.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.edittext, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, edittextandroidTextAttrChanged);
            ViewBindingAdapters.bindViewPager(this.mboundView7, this.pagerEmoji);
        }
        // The same showStubEmoji value picks the icon and is passed to booleanToVisibility for
        // layoutEmoji, so the icon and the panel never disagree after a pass.
        if ((dirtyFlags & 0x34L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivEmoji, ivEmojiDrawable);
            this.layoutEmoji.setVisibility(ViewBindingAdapters.booleanToVisibility(viewmodelShowStubEmojiGet));
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // Visibility depends only on the userId match, which is recomputed when userId, the
            // model or everything changes.
            this.mboundView2.setVisibility(ViewBindingAdapters.booleanToVisibility(viewmodelUserIdIsCurrentUser));
        }
    }
}
