/*
 * Declares the views and the two bindable view models for the fragment_homevip layout; the
 * FragmentHomevipBindingImpl subclass implements the setters that feed the models to the views.
 * Callers obtain an instance through inflate, which inflates the layout and returns its binding.
 */
package com.app.ucapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;
import com.app.ucapp.ui.main.HomeMyCourseViewModel;
import com.app.ucapp.ui.main.HomeVipLearnViewModel;
import com.norrovel.app.R;

public abstract class FragmentHomevipBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutTabs;
    @NonNull
    public final RelativeLayout navContainer;
    @NonNull
    public final PostRecyclerView recyclerView;
    @NonNull
    public final TextView tvMyCourseTitle;
    @NonNull
    public final TextView tvSchedule;
    @Bindable
    protected HomeVipLearnViewModel vipLearnViewModel;
    @Bindable
    protected HomeMyCourseViewModel myCourseViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * FragmentHomevipBindingImpl passes 2.
     */
    protected FragmentHomevipBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutTabs, RelativeLayout navContainer, PostRecyclerView recyclerView, TextView tvMyCourseTitle, TextView tvSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTabs = layoutTabs;
        this.navContainer = navContainer;
        this.recyclerView = recyclerView;
        this.tvMyCourseTitle = tvMyCourseTitle;
        this.tvSchedule = tvSchedule;
    }

    public abstract void setVipLearnViewModel(@Nullable HomeVipLearnViewModel vipLearnViewModel);

    public abstract void setMyCourseViewModel(@Nullable HomeMyCourseViewModel myCourseViewModel);

    /**
     * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentHomevipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads end in inflateInternal with R.layout.fragment_homevip; this one takes an
     * explicit component.
     */
    @Deprecated
    @NonNull
    public static FragmentHomevipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomevipBinding>inflateInternal(inflater, R.layout.fragment_homevip, root, attachToRoot, component);
    }
}
