/*
 * Connects SearchResultActivity's views from its content view through ButterKnife. The constructor
 * fills the four view fields and routes clicks on the keyword box and the cancel text to
 * onViewClicked. It keeps its own references to those two clickable views so that unbind() can
 * remove their listeners after clearing the activity's fields.
 */
package com.app.bbs.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.app.bbs.ViewIds;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a second unbind() call throws.
     */
    private SearchResultActivity target;

    /**
     * Holds the keyword box (ll_search_content), so its click listener can be removed in unbind().
     */
    private View moreViewFeedbackView;
    private View cancelView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.tvSearchContent = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tv_search_content, "field 'tvSearchContent'", TextView.class);
        View view;
        // A single lookup serves both the field assignment and the click wiring. castView then
        // checks that the view's type matches the field.
        view = butterknife.internal.Utils.findRequiredView(source, ViewIds.ll_search_content, "field 'llSearchContent' and method 'onViewClicked'");
        target.llSearchContent = butterknife.internal.Utils.castView(view, ViewIds.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
        moreViewFeedbackView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding the click to
        // onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, ViewIds.tv_cancel_act_search_result, "field 'tvCancelActSearchResult' and method 'onViewClicked'");
        target.tvCancelActSearchResult = butterknife.internal.Utils.castView(view, ViewIds.tv_cancel_act_search_result, "field 'tvCancelActSearchResult'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollContainer = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.scroll_container, "field 'scrollContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchContent = null;
        target.llSearchContent = null;
        target.tvCancelActSearchResult = null;
        target.scrollContainer = null;

        // Removing the listener drops the anonymous class's hold on the target activity.
        moreViewFeedbackView.setOnClickListener(null);
        moreViewFeedbackView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
