/*
 * Course search screen with a text box, a row of recommended course names, and a pull-to-refresh
 * result list with an empty-state view. onCreate binds views, shows the recommendations, registers
 * listeners and attaches the adapter over courseList. A keyboard search action clears courseList
 * and calls loadCourses, and each pull-up calls it again to append more; loadCourses also decides
 * whether the list or the empty view is shown. The soft keyboard is shown 200 ms after the window
 * gains focus and hidden when a search is submitted.
 */
package com.app.mall.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.MultipleTextViewGroup;
import com.app.core.utils.ToastUtils;
import com.app.mall.MallViewIds;
import com.app.mall.LayoutIds;
import com.app.mall.base.ContextBase;
import com.app.mall.entity.TestData;
import com.app.mall.ui.adapter.CourseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreCourseSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, MultipleTextViewGroup.OnMultipleTVItemClickListener
{
    EditText etSearch;
    ImageView ivClear;
    TextView tvCancel;
    LinearLayout llRecommend;
    MultipleTextViewGroup tvMultiple;
    PullToRefreshListView mlListView;
    LinearLayout llEmpty;

    /**
     * Same list handed to tvMultiple, so click positions index into it.
     */
    private List<String> recommendCourses;
    private CourseListAdapter adapter;
    /**
     * Data passed to CourseListAdapter in initAdapter; loadCourses adds to it and onEditorAction
     * clears it.
     */
    private List<Map<String, String>> courseList = new ArrayList<>();

    private void loadCourses() {
        List<Map<String, String>> courses = TestData.getCourseList();
        // Ends any running pull-up animation first, whether or not rows arrive.
        stopRefresh();
        this.courseList.addAll(courses);
        // Checks the whole list, not this batch: an empty batch after earlier results keeps the
        // list visible, while zero rows in total shows llEmpty.
        if (this.courseList.size() == 0) {
            mlListView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            this.mlListView.setVisibility(View.VISIBLE);
            this.llEmpty.setVisibility(View.GONE);
            // Requires initAdapter to have run, which onCreate does before any search or pull can
            // be triggered.
            this.adapter.notifyDataSetChanged();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.etSearch.getWindowToken(), 0);
    }

    private void stopRefresh() {
        if (this.mlListView.isRefreshing()) {
            this.mlListView.onRefreshComplete();
        }
    }

    private void initRecommend() {
        this.recommendCourses = TestData.getRecommendCourses();
        this.tvMultiple.setTextViews(this.recommendCourses);
    }

    private void initAdapter() {
        this.adapter = new CourseListAdapter(this, this.courseList);
        this.mlListView.setAdapter(this.adapter);
    }

    private void initListeners() {
        this.etSearch.setOnEditorActionListener(this);
        this.ivClear.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
        this.tvMultiple.setOnMultipleTVItemClickListener(this);
        this.etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged( CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged( Editable s) {
                // Shows the clear icon while there is any text and hides it at zero length;
                // clearing through onClick also ends up here.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    StoreCourseSearchActivity.this.ivClear.setVisibility(View.VISIBLE);
                } else {
                    StoreCourseSearchActivity.this.ivClear.setVisibility(View.GONE);
                }
            }
        });
        this.mlListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down does nothing; only pull-up loads more.
            public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView) {
            }

            public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView) {
                StoreCourseSearchActivity.this.loadCourses();
            }
        });
    }

    private void showKeyboard() {
        // Focus is moved to etSearch before showSoftInput is asked to open the keyboard for it.
        this.etSearch.setFocusable(true);
        this.etSearch.setFocusableInTouchMode(true);
        this.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClick( View v) {
        int vid = v.getId();
        if (vid == MallViewIds.iv_search_clear) {
            // Resets only non-empty text; the TextWatcher then hides ivClear.
            if (!TextUtils.isEmpty(this.etSearch.getText().toString())) {
                this.etSearch.setText("");
            }
        } else if (vid == MallViewIds.tv_cancel) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.course_search);
        ButterKnife.bind(this);
        new ContextBase(this);
        this.initRecommend();
        this.initListeners();
        this.initAdapter();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Returning false also leaves the action to the default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            this.hideKeyboard();
            // Trimmed, so a query of only spaces counts as empty and gets the toast instead of a
            // search.
            if(!TextUtils.isEmpty(this.etSearch.getText().toString().trim()))
            {
                // Hides recommendations and clears old results, so a new search replaces rather
                // than appends.
                this.llRecommend.setVisibility(View.GONE);
                this.courseList.clear();
                this.loadCourses();
            }else
            {
                ToastUtils.showShort(this, "搜索内容不能为空");
            }
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus)
        {
            // Runs on every focus gain, so the keyboard also reappears when the user comes back to
            // this screen; the 200 ms delay is fixed.
            new Handler().postDelayed(new Runnable()
            {
                public void run() {
                    StoreCourseSearchActivity.this.showKeyboard();
                }
            }, 200L);
        }
    }

    @Override
    public void onMultipleTVItemClick(View v, int position) {
        // Position indexes recommendCourses, the list given to tvMultiple in initRecommend.
        ToastUtils.showShort(this, this.recommendCourses.get(position));
    }
}
