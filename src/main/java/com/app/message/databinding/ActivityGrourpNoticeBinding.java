/*
 * Base type for the group notice screen's view binding. Of the views its constructor receives,
 * including the no-bulletin image, texts and create button, it keeps only the empty-state layout,
 * the notice list and the no-network layout as fields. The remaining views stay reachable only
 * through the layout, and no bindable variables are declared.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public abstract class ActivityGrourpNoticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final PostRecyclerView recyclerView;
    @NonNull
    public final SunlandNoNetworkLayout noNetworkLayout;

    protected ActivityGrourpNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button createBulletinButton, SunlandNoNetworkLayout noNetworkLayout, LinearLayout emptyLayout, ImageView noBulletinImage, RelativeLayout noBulletinLayout, TextView noBulletinText, TextView noBulletinSubText, PostRecyclerView recyclerView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNetworkLayout = noNetworkLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }
}
