/*
 * Hosts a pager of free-course pages with left and right arrow buttons. When the intent carries a
 * courseId, the pager holds a single welfare card. Otherwise it requests today's free classes and
 * builds up to seven course cards plus a trailing history page. If the request fails, it falls
 * back to a history page on its own. Each change appends to fragments and installs a new
 * FreeCourseViewPagerAdapter, and the callback paths post this work to the UI thread. pageCount
 * decides which arrows onPageSelected shows, and a loading dialog covers the request.
 */
package com.app.course.ui.free;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.daoutils.FreeCourseEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

@Deprecated
@Route(path = "/course/homefreecourseactivity")
public class HomeFreeCourseActivity
        extends BaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private HomeFreeCardFragment cardFragment;
    private HomeFreeCardWelfareCourseFragment welfareFragment;
    private HomeFreeCardHistoryFragment historyFragment;

    private FreeCourseViewPagerAdapter pagerAdapter;
    private SunlandLoadingDialog loadingDialog;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private int pageCount = 1;
    /**
     * -9999 means no welfare course was requested, and initViews branches on it.
     */
    private int courseId = -9999;
    /**
     * The class video id of the card to open first. getStringExtra returns null when the extra is
     * absent and overwrites this empty default.
     */
    private String albumParentId = "";
    /**
     * The pager index selected after the cards are built. showCourseCards sets it to the loop
     * index of the matching course.
     */
    private int targetPosition = 0;

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getIntExtra("courseId", -9999);
            albumParentId = intent.getStringExtra("albumParentId");
        }
    }

    @Override
    protected void bindBackButton() {
        actionBarView.findViewById(ViewIds.actionbarButtonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(HomeFreeCourseActivity.this, "back", "freeclass", -1);
                HomeFreeCourseActivity.this.finish();
            }
        });
    }
    /**
     * Posts to the UI thread, so network callbacks can call it, and it does nothing when no dialog
     * is showing.
     */
    public void dismissLoading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Used when today's classes cannot be loaded. It appends a history page and installs a fresh
     * adapter on the UI thread.
     */
    public void showHistoryPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                historyFragment = new HomeFreeCardHistoryFragment();
                fragments.add(historyFragment);

                pagerAdapter = new FreeCourseViewPagerAdapter(HomeFreeCourseActivity.this.getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
            }
        });
    }

    /**
     * Shows the dialog, then posts the user id and device info. A null response returns before
     * dismissLoading, which leaves the dialog for onPause to close. A parse error falls back to
     * the history page.
     */
    public void loadTodayFreeClass() {
        showLoading();
        final String userId = AccountUtils.getUserId(this);
        String linkwurl = "getTodayCurrentFreeClass : " + userId;

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.TODAY_FREE_CLASS);
        builder.putValue("userId", AccountUtils.getUserId(this));
        builder.addDeviceInfo(this);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissLoading();
                showHistoryPage();
            }

            @Override
            public void onResponse(JSONArray response, int i) {
                if (response == null) return;
                dismissLoading();
                String infoElement = "getTodayCurrentFreeClass : " + response.toString();
                String infoLength = "getTodayCurrentFreeClass : " + response.length();
                try {
                    List<FreeCourseEntity> courses = FreeCourseEntityUtil.parseFromJsonArray(response);
                    showCourseCards(courses);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showHistoryPage();
                }
            }
        });
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        AccountUtils.getNickName(this);
        viewPager = (ViewPager) findViewById(ViewIds.item_free_course_viewpager_cards);
        leftArrow = (ImageView) findViewById(ViewIds.item_free_course_Left_arrow);
        rightArrow = findViewById(ViewIds.item_free_course_right_arrow);
        // Both arrows start hidden, and showRightArrow and onPageSelected reveal them later.
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        fragments = new ArrayList<>();
        // With a welfare id, the pager gets one page and no request is made. pageCount keeps its
        // initial value of 1.
        if (courseId != -9999) {
            setWelfareTitle();
            welfareFragment = HomeFreeCardWelfareCourseFragment.newInstance(courseId);
            fragments.add(welfareFragment);
            pagerAdapter = new FreeCourseViewPagerAdapter(this.getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            loadTodayFreeClass();
        }

    }

    /**
     * 显示右箭头
     */
    public void showRightArrow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs before the history page is added, so the arrow appears only when at
                // least two cards were built. For example, one card leaves the size at 1 and the
                // arrow hidden.
                if (fragments.size() > 1) {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置年薪翻倍课
     */
    public void setWelfareTitle() {
        TextView titleTextView = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        titleTextView.setText("年薪翻倍课");
    }

    /**
     * 显示fragment
     */
    public void showCourseCards(final List<FreeCourseEntity> courses) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts the courses shown as cards, at most seven, plus the history page, e.g. 3
                // courses give 4. onPageSelected uses it to hide the right arrow on the last page.
                pageCount = Math.min(courses.size(), 7) + 1;
                if (courses.size() > 0) {
                    // i counts every course considered, including any that isDateOutOfRange skips.
                    // targetPosition and the num argument therefore follow course order rather
                    // than pager order.
                    for (int i = 0; i < (courses.size() > 7 ? 7 : courses.size()); i++) {
                        FreeCourseEntity course = courses.get(i);
                        if (course.getClassVideo().equals(albumParentId)) {
                            targetPosition = i;
                        }
                        if (!isDateOutOfRange(course)) {
                            cardFragment = new HomeFreeCardFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("freeCard", course);
                            bundle.putInt("num", i);
                            cardFragment.setArguments(bundle);
                            fragments.add(cardFragment);
                        }
                    }
                    showRightArrow();
                    historyFragment = new HomeFreeCardHistoryFragment();
                    fragments.add(historyFragment);
                    pagerAdapter = new FreeCourseViewPagerAdapter(HomeFreeCourseActivity.this.getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // Keeps every page alive offscreen, so swiping does not destroy card
                    // fragments.
                    viewPager.setOffscreenPageLimit(pageCount);
                } else {
                    historyFragment = new HomeFreeCardHistoryFragment();
                    fragments.add(historyFragment);
                    pagerAdapter = new FreeCourseViewPagerAdapter(HomeFreeCourseActivity.this.getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                }
                // A null albumParentId also passes this test, so the pager then selects
                // targetPosition, which is still 0.
                if (!"".equals(albumParentId)) {
                    viewPager.setCurrentItem(targetPosition);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // ViewPager clamps the index, so a press past the first or last page has no visible
        // effect.
        if (v.getId() == ViewIds.item_free_course_Left_arrow) {
            UserActionLog.recordAction(this,"left-slide", "freeclass", -1);
            int currentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentItem - 1);
        } else if (v.getId() == ViewIds.item_free_course_right_arrow) {
            UserActionLog.recordAction(this,"right-slide", "freeclass", -1);
            int currentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentItem + 1);
        }
    }

    /**
     * onCreate入口
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.fragment_home_free_course);
        super.onCreate(savedInstanceState);
        // Must run before initViews, which branches on courseId.
        readIntent();
        TextView titleTextView = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        // In the welfare case, initViews replaces this title with setWelfareTitle.
        titleTextView.setText(getString(StringResources.my_courses));
        initViews();
    }

    /**
     * 页面选择的监听事件
     */
    @Override
    public void onPageSelected(int position) {
        // For example, 3 courses give pageCount 4, so selecting page 3 hides the right arrow and
        // page 0 hides the left arrow.
        if (position == 0) {
            leftArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }
        if (position == pageCount - 1) {
            rightArrow.setVisibility(View.GONE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The dialog is dismissed and dropped on pause, so showLoading builds a new one next time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Returns when a dialog is already showing, so repeated calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null)
            loadingDialog = new SunlandLoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Checks only lessons whose first ten date characters equal one fixed string. For those, it
     * counts whole days from now to the last millisecond of the lesson day and hides the card when
     * more than 7 remain. Division truncates toward zero, so 8.5 days ahead gives 8 and hides the
     * card, while 7.9 days gives 7 and keeps it. Any other lesson, a null entity or a parse
     * failure returns false. The lesson date needs at least ten characters, or substring throws.
     */
    private boolean isDateOutOfRange(FreeCourseEntity entity) {
        if (entity != null) {
            String date = entity.getLessonDate().substring(0, 10);
            if ("2016-12-21".equals(date)) {
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd");
                    Date lessonDate = formatter.parse(date);

                    Calendar afterCalendar = Calendar.getInstance();
                    afterCalendar.setTime(lessonDate);
                    afterCalendar.add(afterCalendar.DAY_OF_MONTH, 1);
                    Date afterDate = afterCalendar.getTime();
                    int diffDay = (int) ((afterDate.getTime() - 1 - System.currentTimeMillis()) / (1000 * 60 * 60 * 24));
                    //过滤掉距离今天超过7天的卡片
                    if (diffDay > 7) {
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("TAG", "checkOutnumber7Days: 免费课日期处理Error");
                }
            }
        }
        return false;
    }
}
