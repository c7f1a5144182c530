/*
 * Shows the user's course packages as horizontally swiped pages, one fragment per package.
 * onCreate binds the views, sets up the action bar and pager, then loadPackages reads the cached
 * packages from the local database. With no cache it fetches from the server; otherwise it shows
 * the cache and refetches only when CoursePackageCache.shouldRefresh says so. A successful fetch
 * replaces both the database table and packageList, and the adapter rebuilds its pages from
 * packageList. The activity field must be set before any load, because queries, requests and
 * action logs all take it.
 */
package com.app.course.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.CoursePackageListEntity;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.daoutils.CourseCacheUtil;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/course/coursepackagesactivity")
public class CoursePackageActivity extends BaseActivity {

    /**
     * Assigned by CoursePackageActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    ViewPager pager;
    SunlandNoNetworkLayout noData;

    private List<CoursePackageListEntity> packageList;
    private CoursePackagePagerAdapter pagerAdapter;
    private CoursePackageActivity activity;
    /**
     * Page backgrounds, cycled by page position in the adapter.
     */
    int[] bgResIds = {
            DrawableRes2.course_package_bg1,
            DrawableRes2.course_package_bg2,
            DrawableRes2.course_package_bg3,
    };
    private int bgCount =bgResIds.length;

    /**
     * packageList starts empty so getCount returns 0 until cached or fetched data arrives.
     */
    public CoursePackageActivity(){
        packageList = new ArrayList<>();
        pagerAdapter = new CoursePackagePagerAdapter(getSupportFragmentManager());
    }

    /**
     * 加载我的课程数据
     */
    private void loadPackages() {
        //先从数据库读取
        List<CoursePackageListEntity> packageListEntities = DaoUtil.getDaoSession(activity)
                .getCoursePackageListEntityDao().queryBuilder().list();
        // With nothing cached, the server is the only source, so the fetch starts directly.
        if (packageListEntities == null || packageListEntities.size() == 0) {
             fetchPackagesFromServer();
        } else {
            // Cached packages are shown at once, and a server refresh follows only when
            // CoursePackageCache asks for one.
            packageList = packageListEntities;
            pagerAdapter.notifyDataSetChanged();

            if (CoursePackageCache.shouldRefresh(activity)) {
                fetchPackagesFromServer();
            }
        }
    }

    /**
     * 从服务器获取数据
     */
    private void fetchPackagesFromServer() {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson_upgrade/getUserPackages.action");
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putBoolean("refresh", true);

        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                hideLoading();
                String log = "NET_GET_UPGRADE_USERPACKAGE: " + response;

                JSONArray packageListJson = response.optJSONArray("packageList");


                try {
                    // A missing or empty "packageList" shows the empty view and returns before
                    // notifyDataSetChanged, so any pages already shown stay as they were.
                    if (packageListJson == null || packageListJson.length() == 0) {
                        showEmptyView();
                        return;
                    }
                    showContent();

                    // Parsing comes before the table is cleared, so a JSONException leaves the
                    // stored packages untouched and the adapter is refreshed with the previous
                    // list.
                    packageList = CourseCacheUtil.parsePackageJsonArray(packageListJson);

                    AbstractDao<CoursePackageListEntity, ?> dao =
                            DaoUtil.getDaoSession(activity).getCoursePackageListEntityDao();
                    // The whole table is replaced so packages no longer returned by the server do
                    // not survive in the cache.
                    dao.deleteAll();
                    dao.insertInTx(packageList);

                    // CoursePackageCache is told about the update only after the new packages are
                    // stored.
                    CoursePackageCache.onPackagesUpdated(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                // The same toast is shown for every error, whatever its cause.
                ToastUtils.showShort(activity, "似乎已断开与互联网的连接");

                if (e == null) {
                    return;
                }

                String err = "NET_GET_UPGRADE_USERPACKAGE: " + e.getMessage();

            }
        });
    }

    /**
     * 设置Pager
     */
    private void setupPager() {
        // Up to four pages on each side of the current one stay alive.
        pager.setOffscreenPageLimit(4);
        // The 15dp gap between pages is converted to pixels; at a density of 2.0 it becomes 30 px.
        int width = (int) DensityUtils.dpToPx(this, 15.0F);
        pager.setPageMargin(width);
        pager.setAdapter(pagerAdapter);
    }

    /**
     * 设置顶部Bar
     */
    private void setupActionBar() {
        TextView title = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        title.setText("我的课程");

        ImageView flush = actionBarView.findViewById(ViewIds.headerRightImage);
        flush.setImageResource(DrawableRes2.course_flush_button_);
        // The refresh button starts hidden, so its click handler only fires once other code makes
        // it visible.
        flush.setVisibility(View.GONE);
        flush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(activity, "click_coursefresh", "mystudypage", -1);
                fetchPackagesFromServer();
            }
        });
    }

    public void showContent() {
        noData.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        noData.setVisibility(View.VISIBLE);
        noData.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        noData.setNoNetworkTips("没有课程哦，如有问题请联系班主任");
        noData.setButtonVisible(false);
    }

    @Override
    public void onBackPressed() {
        UserActionLog.recordAction(activity, "click_mystudyback", "mystudypage", -1);
        // Exceptions thrown by the default back handling are printed instead of ending the app.
        try {
            super.onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate and ButterKnife.bind so the bound views exist
        // when they are looked up.
        setContentView(LayoutRes2.course_package_activity);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Set before the setup and load calls below, which all pass it on.
        activity = this;


        setupActionBar();
        setupPager();
        loadPackages();

    }


    private class CoursePackagePagerAdapter extends FragmentStatePagerAdapter {

        CoursePackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Reads the live packageList, which fetches replace wholesale before calling
            // notifyDataSetChanged.
            CoursePackageListEntity entity = packageList.get(position);
            Fragment fragment = new CoursePackageItemFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("entity", entity);
            // The modulo cycles the backgrounds: with three of them, position 4 uses index 1.
            bundle.putInt("imageResId", bgResIds[position%bgCount]); //防止报错
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return packageList == null? 0: packageList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes ViewPager destroy and recreate all pages on
            // notifyDataSetChanged, so a replaced list is shown in full.
            return POSITION_NONE;
        }
    }
}
