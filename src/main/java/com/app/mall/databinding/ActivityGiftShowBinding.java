/*
 * Abstract binding base for the gift-show screen. It holds the two TextViews that the subclass
 * fills from activityEntity, along with the bindable activityEntity field itself. Implementing
 * setActivityEntity is left to the subclass, which records the change and schedules a rebind.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.activity.PayGiftActivityEntity;

public abstract class ActivityGiftShowBinding extends ViewDataBinding {

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView activityTime;

    /**
     * Field
     */
    @Bindable
    protected PayGiftActivityEntity activityEntity;

    /**
     * Constructor
     */
    protected ActivityGiftShowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose, Button btnOk, RelativeLayout layoutBottom, TextView activityName
            , TextView activityTime) {
        // The local field count supplied by the subclass tells the base class how many observables
        // it may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityName = activityName;
        this.activityTime = activityTime;
    }

    /**
     * Setter
     */
    public abstract void setActivityEntity(@Nullable PayGiftActivityEntity activityEntity);

}
