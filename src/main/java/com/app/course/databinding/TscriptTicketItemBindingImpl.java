/*
 * Concrete ticket row binding that turns the ticket number into text, text colour and the
 * visibility of an indicator and an image. Setting a ticket number marks dirty bit 0x1, and
 * invalidateAll marks bit 0x4. Both call requestRebind, and executeBindings later takes and clears
 * the bits under the object lock and applies them whenever any bit in 0x5 is set. setSize only
 * stores the value, and executeBindings never reads it.
 */
package com.app.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.course.BindingVariableIds;
import com.app.course.ColorRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

public class TscriptTicketItemBindingImpl extends TscriptTicketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an ID but no bound expression take binding slots 4 and 5, after slots 0
        // to 3 for the bound views, which gives mapBindings 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tscript_ticket, 4);
        sViewsWithIds.put(ViewIds.tscript_ticket_image, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public TscriptTicketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed by mapBindings: 0 root, 1 ticket number text, 2 image, 3 indicator, 4
     * ticket text, 5 image frame.
     */
    private TscriptTicketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find each bound view, so the views keep no
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tscriptIndicator.setTag(null);
        this.tscriptTicketNumber.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first pending bind applies the current values, even
        // a null ticket number.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single invalidate bit, which is
                // part of the 0x5 mask that executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariableIds.ticketNumber == variableId) {
            setTicketNumber((java.lang.String) variable);
        }
        else if (BindingVariableIds.size == variableId) {
            setSize((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketNumber(@Nullable String Ticket_number) {
        this.mTicketNumber = Ticket_number;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers first, then schedules the rebind; the dirty bit must already be set,
        // or executeBindings would skip the view updates.
        notifyPropertyChanged(BindingVariableIds.ticketNumber);
        super.requestRebind();
    }
    @Override
    public void setSize(int Size) {
        this.mSize = Size;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setter that runs during the
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketNumber = mTicketNumber;
        boolean ticketNumberNotAdded = false;
        boolean ticketNumberIsNull = false;
        boolean imageHidden = true;
        int ticketNumberTextColor = 0;
        int indicatorVisibility = 0;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // the ticket number equals the "not added" placeholder text
            if (ticketNumber != null) {
                // Compares against the localized placeholder string; a ticket number that equals
                // it is shown greyed out.
                ticketNumberNotAdded = ticketNumber.equals(this.tscriptTicketNumber.getResources().getString(StringResources.tscript_didnt_add));
            }
            // Bits 0x8 to 0x400 are scratch markers local to this pass; only 0x200, which means
            // non-null, is read later.
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketNumberNotAdded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            ticketNumberIsNull = ticketNumber == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketNumberIsNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // For example, "A12" gets colour 323232 and a visible indicator, while the placeholder
            // gets acacac, and null gets 323232 with the indicator gone.
            ticketNumberTextColor = getColorFromResource(this.tscriptTicketNumber, ticketNumberNotAdded ? ColorRes2.color_value_acacac : ColorRes2.color_value_323232);
            indicatorVisibility = ticketNumberIsNull ? View.GONE : View.VISIBLE;
        }
        boolean imageTicketNumberNotAdded = false;
        if ((dirtyFlags & 0x200L) != 0) {
            if (ticketNumber != null) {
                // Repeats the placeholder test through the image's resources; it runs only for a
                // non-null number because 0x200 is set only then.
                imageTicketNumberNotAdded = ticketNumber.equals(mboundView2.getResources().getString(StringResources.tscript_didnt_add));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the image is hidden when there is no ticket number or it is the placeholder text
            if(!ticketNumberIsNull) {
                    // imageHidden starts true, so null keeps the image invisible; a non-null
                    // number hides it only when it equals the placeholder.
                    imageHidden = imageTicketNumberNotAdded;
            }
            if(imageHidden) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(imageHidden) {
                    // Otherwise the visibility stays 0, which is View.VISIBLE.
                    mboundView2Visibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four views are written together from the values above, so a pass with only the
            // scratch bits set changes nothing.
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.tscriptIndicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText(this.tscriptTicketNumber, ticketNumber);
            this.tscriptTicketNumber.setTextColor(ticketNumberTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
