/*
 * Binds one ActivityEntity and a click handler to the activity item views: a clickable container,
 * an image, a title and a status label. Each setter stores a value, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the flags and updates only the
 * views whose inputs changed. The bits are 0x1 for the handler, 0x2 for the entity and 0x4 for a
 * full invalidation, so the masks 0x5 and 0x6 select handler-driven and entity-driven work. A
 * single reusable OnClickListenerImpl wraps the handler.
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
import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemviewActivityBindingImpl extends ItemviewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates all five views by their binding tags, and the
        // constructor then clears those tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mHandlerIntentActivityAndroidViewViewOnClickListener;

    public ItemviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots: the root at index 0 and the four bound children at
        // indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass sees every view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets neither variable bit, but both masks 0x5 and 0x6 cover it, so the next
                // pass rebinds the click listener and all entity views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller this layout has no such
        // variable.
        if (BindingVariableIds.handler == variableId) {
            setHandler((com.app.bbs.homecommunity.HomeBBSActivityItemView.ViewHandler) variable);
        }
        else if (BindingVariableIds.entity == variableId) {
            setEntity((com.app.core.greendao.entity.ActivityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.app.core.greendao.entity.ActivityEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Marks only the entity views dirty. Example: with mDirtyFlags at 0 after a pass,
            // setEntity leaves it at 0x2, and 0x2 & 0x5 is 0, so the click listener is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.entity);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.app.bbs.homecommunity.HomeBBSActivityItemView.ViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then reset, under the lock: a setter called while this pass runs sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityImageUrl = null;
        com.app.bbs.homecommunity.HomeBBSActivityItemView.ViewHandler handler = mHandler;
        java.lang.String entityTitle = null;
        android.view.View.OnClickListener handlerIntentActivityAndroidViewView = null;
        com.app.core.greendao.entity.ActivityEntity entity = mEntity;
        android.graphics.drawable.Drawable entityStatusJavaLangObjectNullMboundView4AndroidDrawableActivityStatusDoingMboundView4AndroidDrawableActivityStatusDone = null;
        int entityStatus = 0;
        java.lang.String entityStatusJavaLangObjectNullMboundView4AndroidStringOndoingMboundView4AndroidStringDone = null;
        boolean entityStatusJavaLangObjectNullInt2 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler leaves the listener null, which clears any click listener on the
                // container.
                if (handler != null) {
                    // read handler::intentActivity(android.view.View)
                    handlerIntentActivityAndroidViewView = (((mHandlerIntentActivityAndroidViewViewOnClickListener == null) ? (mHandlerIntentActivityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerIntentActivityAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Entity-driven values: status 2 picks the in-progress string and drawable, and any other
        // status picks the finished ones; for example, status 1 shows the done text.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity, status stays 0 and the title and image URL stay null, so the
                // item shows the finished label and drawable with no title or image.
                if (entity != null) {
                    // read entity.status
                    entityStatus = entity.status;
                    // read entity.title
                    entityTitle = entity.title;
                    // read entity.imageUrl
                    entityImageUrl = entity.imageUrl;
                }


                // read (entity.status) == (2)
                entityStatusJavaLangObjectNullInt2 = ((entityStatus) == (2));
            if((dirtyFlags & 0x6L) != 0) {
                if(entityStatusJavaLangObjectNullInt2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (entity.status) == (2) ? @string/ondoing : @string/done
                entityStatusJavaLangObjectNullMboundView4AndroidStringOndoingMboundView4AndroidStringDone = ((entityStatusJavaLangObjectNullInt2) ? (mboundView4.getResources().getString(StringResourceIds.ondoing)) : (mboundView4.getResources().getString(StringResourceIds.done)));
                // read (entity.status) == (2) ? @drawable/activity_status_doing : @drawable/activity_status_done
                entityStatusJavaLangObjectNullMboundView4AndroidDrawableActivityStatusDoingMboundView4AndroidDrawableActivityStatusDone = ((entityStatusJavaLangObjectNullInt2) ? (getDrawableFromResource(mboundView4, DrawableIds.activity_status_doing)) : (getDrawableFromResource(mboundView4, DrawableIds.activity_status_done)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Attached to the inner container at index 1, not the root, so only that area handles
            // the click.
            this.mboundView1.setOnClickListener(handlerIntentActivityAndroidViewView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.app.bbs.t.ImageBindingAdapter.loadImage(this.mboundView2, entityImageUrl, 0.0f, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityTitle);
            // The background and the text both come from the same status test, so the drawable and
            // the label always match the same status.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, entityStatusJavaLangObjectNullMboundView4AndroidDrawableActivityStatusDoingMboundView4AndroidDrawableActivityStatusDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityStatusJavaLangObjectNullMboundView4AndroidStringOndoingMboundView4AndroidStringDone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.bbs.homecommunity.HomeBBSActivityItemView.ViewHandler value;
        public OnClickListenerImpl setValue(com.app.bbs.homecommunity.HomeBBSActivityItemView.ViewHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the click listener, although
            // the field is still overwritten.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the intentActivity method of the handler held at click
            // time.
            this.value.intentActivity(view); 
        }
    }
}
