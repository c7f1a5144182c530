/*
 * Drives a screen of VIP courses. onCreate sets the layout, looks up the views, wires the reminder
 * list, the package list and the login and retry buttons, and then sets the calendar icon;
 * onResume rebuilds the action bar title and calendar button. A network type of 0 is read as no
 * connection, which swaps the content scroll view for an error layout, and the login flag decides
 * whether the course area is shown. Tapping a reminder picks a path from its live status and its
 * start or end time; only when an intent comes back does it start that activity and mark the task
 * done. The loading dialog is created lazily and dropped in onPause.
 */
package com.app.course.ui.vip;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.CoursePackageEntity;
import com.app.core.greendao.dao.RemindingTaskEntity;
import com.app.core.net.NetUtils;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.ui.calendar.NewScheduleActivity;
import com.app.course.ui.customView.RadialProgressView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeVipActivity  extends BaseActivity implements CoursePackagesAdapter.OnItemClickListener{
    /**
     * 日志标签
     */
    private static final String TAG10 = HomeVipActivity.class.getSimpleName();
	/**
	 * scrollView
	 */
	private PullToRefreshScrollView scrollView;
	/**
     * 未登陆View
     */
    private View loginLayout;
    /**
     * 登陆按钮
     */
    private Button loginButton;
	/**
	 * 需要控制的另外一个View
	 */
	private View hideLayout;
	/**
	 * 存放所有课程提醒的布局
	 */
	private View remindingLayout;
	/**
     * 课程提醒列表
     */
    private ListView remindListView;

    /**
     * 课程提醒过滤列表
     */
    private final List<RemindingTaskEntity> remindingTasks = new ArrayList<>();
    /**
     * 没有网络时显示的布局
     */
    private View internetErrorLayout;
    
    /**
     * 网络断开，重新连接按钮
     */
    private Button internetErrorButton;
	/**
     * 课程包列表
     */
    private RecyclerView packageRecyclerView;
    /**
     * Built lazily in initPackageList, with this activity as both context and click listener and
     * with packageList as its data.
     */
    private CoursePackagesAdapter packagesAdapter;
    private List<CoursePackageEntity> packageList = new ArrayList<CoursePackageEntity>();
	/**
	 * 课程推荐容器
	 */
	private GridView recommendGridView;
	/**
	 * 课程提醒下方的分割线
	 */
	private View divider01;
	/**
	 * 课程包下方的分割线
	 */
	private View divider02;
	/**
	 * 课程包的头部
	 */
	private View packageHeaderLayout;
	/**
     * 课程包的尾部
     */
    private View paddingView;
	
	 //返回一个时间段开始时间
	 private String parseStartTime(String taskTime){
	 // taskTime must not be null and is split on '-'. For "19:00-20:30", index 0 is "19:00"; a
	 // string with no '-' comes back whole.
	 String[] times = taskTime.split("-");
	 return times[0];
	 }
	 
	//返回一个时间段结束时间
	 private String parseEndTime(String taskTime){
	 // Index 1 needs a non-empty part after a '-'. "19:00-20:30" gives "20:30", but "19:00" and
	 // "19:00-" each split into one part and throw ArrayIndexOutOfBoundsException.
	 String[] times = taskTime.split("-");
	 return times[1];
	 }

    /**
     * 获取界面上的控件
     */
    private void initViews() {
    	//最外部的ScrollView
    	scrollView = (PullToRefreshScrollView)findViewById(ViewIds.fragment_home_vip_scrollView);
    	//需要控制和外部ScrollView一起显隐的布局
    	hideLayout = findViewById(ViewIds.fragment_home_vip_ll_hide);
        //找到网络不佳的线性布局
    	internetErrorLayout = findViewById(ViewIds.fragment_home_vip_internet_error);
        //重新连接按钮
    	internetErrorButton = (Button)findViewById(ViewIds.fragment_home_vip_internet_error_button);
    	// 未登录
    	loginLayout = findViewById(ViewIds.fragment_home_vip_ll_login);
    	// 登陆按钮
        loginButton = (Button) findViewById(ViewIds.fragment_home_vip_btn_login);

    	// 提醒布局
        remindingLayout = findViewById(ViewIds.fragment_home_vip_rl_reminding);
    	// 日
    	TextView tvDay = (TextView) findViewById(ViewIds.fragment_home_vip_tv_day);
    	// 周几
    	TextView tvWeek = (TextView) findViewById(ViewIds.fragment_home_vip_tv_week);
    	// 几月几年
    	TextView tvMonthAndYear = (TextView) findViewById(ViewIds.fragment_home_vip_tv_monthandyear);
    	// 励志名言
    	TextView tvSlogan = (TextView) findViewById(ViewIds.fragment_home_vip_tv_slogan);
        // 进度文字
    	TextView tvProgress = (TextView) findViewById(ViewIds.fragment_home_vip_tv_progress);
    	// 课程提醒列表
        remindListView = (ListView) findViewById(ViewIds.fragment_home_vip_lv_remind);
    	// 环形进度条
        RadialProgressView progressView = (RadialProgressView) findViewById(ViewIds.fragment_home_vip_progressView);

        divider01 = findViewById(ViewIds.fragment_home_vip_divider01);
        packageHeaderLayout = findViewById(ViewIds.fragment_home_vip_ll_package_header);
        packageRecyclerView = (RecyclerView) findViewById(ViewIds.fragment_home_rv_package);
        paddingView = findViewById(ViewIds.fragment_home_vip_padding);
        divider02 = findViewById(ViewIds.fragment_home_vip_divider02);

        //推荐列表
        recommendGridView = (GridView)findViewById(ViewIds.fragment_home_vip_gv_recommend);
    	
    	View [] remindView={remindingLayout,divider01,remindListView};
		View [] packageView={packageHeaderLayout,packageRecyclerView,paddingView,divider02};
		
    	// 监听事件
        initRemindListListener();
        // 课程包列表监听
        initPackageList();
    	// 推荐列表监听(暂时没有)
        initRecommendList();
    	
        // 更新登录界面
        updateLoginView();
        // 更新网络状态
		updateNetworkView();
        // 重新连接按钮
        internetErrorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				// Only a nonzero network type counts as connected. In that case both the network
				// and login views are refreshed so the content can reappear; otherwise a toast
				// asks the user to check the connection.
				if (NetUtils.getNetworkType(getApplicationContext()) != 0) {
					updateNetworkView();
					updateLoginView();
				}else {
					ToastUtils.showShort(getApplicationContext(),"请检查网络连接");
				}
            }
        });
    }

    /**
     * 登陆事件监听
     */
    private void setLoginClickListener() {
        // The click opens the sign-in screen through ARouter by its route path.
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				//跳转登陆界面
				com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
            }
        });
    }
    /**
     * 初始化ActionBar
     */
    private void initActionBar10() {
		//关于日历的内容
    	View customView = getSupportActionBar().getCustomView();
        // This runs on every onResume, so the title text, calendar image and click listener are
        // set again each time the screen comes back.
        TextView tvMainTitle = (TextView)customView.findViewById(ViewIds.actionbarTitle);
        tvMainTitle.setText(getString(StringResources.homepage_vip_courses));
		((ImageView)customView.findViewById(ViewIds.headerRightImage)).setImageResource(DrawableRes2.schedule_calendar);
		setCalendarClick(customView);
		// With the auth flag the calendar icon is shown; without it the icon is made INVISIBLE,
		// which keeps its space. updateCalendarIcon uses GONE instead, but this method runs later
		// (onResume comes after onCreate), so its choice is what stays on screen.
		if (com.app.core.utils.AccountUtils.isAuthFlag(getApplicationContext())){
			customView.findViewById(ViewIds.headerRightImage).setVisibility(View.VISIBLE);
		}else {
			customView.findViewById(ViewIds.headerRightImage).setVisibility(View.INVISIBLE);
		}
    }
    
    /**
     * 初始化课程包的列表
     */
    private void initPackageList() {
        // The adapter is built only when missing, so a repeat call keeps the existing adapter and
        // its list.
        if (packagesAdapter == null) {
           packagesAdapter = new CoursePackagesAdapter(this, this, packageList);
        }
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView itself never
        // scrolls vertically.
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        packageRecyclerView.setAdapter(packagesAdapter);
        // 分割线
        packageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), which is not 0
                // and so also gets the gap. Only the first adapter item has no top offset; each
                // later item is pushed down 20 pixels. Every call adds one more decoration, and
                // here it is added once, from initViews.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = 20;
                }
            }
        });
    }

    /**
     * 初始化课程提醒的监听事件
     */
    private void initRemindListListener() {
        // Passes on the clicked position and row view; onRemindItemClick uses them to index
        // remindingTasks and to change the row's status icon.
        remindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRemindItemClick(position, view);
            }
        });
    }
    
    private void initPackageListener(){

    }
    /**
     * 推荐列表
     */
    private void initRecommendList(){

    }
    
    //没有网的时候隐藏课程数据相关的组件
    private void updateNetworkView(){
    	// A return value of 0 is the only case treated as offline; any other value shows the
    	// scroll view again.
    	if(NetUtils.getNetworkType(getApplicationContext()) == 0) {
			//隐藏布局
			internetErrorLayout.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
		}else {
			//显示布局
			internetErrorLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		}
    }

    /**
     * 更新登录界面（登陆后则显示数据表格，未登录则隐藏）
     */
    private void updateLoginView() {
		// When logged out, only hideLayout is changed, to GONE. When logged in, the login prompt
		// is removed and the course area is shown.
		if (!com.app.core.utils.AccountUtils.isLoggedIn(getApplicationContext())) {
			hideLayout.setVisibility(View.GONE);
        } else {
			loginLayout.setVisibility(View.GONE);
			hideLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新ActionBar的日历图标（有权限显示，没有权限不显示）
     */
    public void updateCalendarIcon() {
		// Without the auth flag the icon is GONE and takes no space.
		int auth = AccountUtils.isAuthFlag(getApplicationContext()) ? View.VISIBLE : View.GONE;
		getSupportActionBar().getCustomView().findViewById(ViewIds.headerRightImage).setVisibility(auth);
    }

    /**
     * 处理课程提醒Item的点击事件
     *
     * @param position
     */
    private void onRemindItemClick(int position, View itemView) {
        //课程提醒
        RemindingTaskEntity mRemingTaskEntity = remindingTasks.get(position);
        // position indexes remindingTasks directly, so it must be below that list's size, or the
        // get above throws IndexOutOfBoundsException.
        int liveStatus = mRemingTaskEntity.getCourseLiveStatus();//关于直播状态
        String  liveProvider = mRemingTaskEntity.getLiveProvider();//直播提供方
        mRemingTaskEntity.getCourseOnShowId();
        mRemingTaskEntity.getPlayWebcastId();
        mRemingTaskEntity.getCourseName();//课程名字
        mRemingTaskEntity.getCourseId();//课程ID
        mRemingTaskEntity.getQuizzesGroupId();//获取做题ID
        mRemingTaskEntity.getAttachments();//获取附件资料

        // The class time is split at '-' so each end can be joined to the date: "19:00-20:30"
        // yields date + " 19:00" and date + " 20:30" for TimeUtils.minutesUntil.
        String date = mRemingTaskEntity.getAttendClassDate();//关于日期的
        String time = mRemingTaskEntity.getAttendClassTime();//上课时间
        String beginTimeStr = parseStartTime(time);//开始时间
        String endTimeStr = parseEndTime(time);//结束时间
        String beginDateStr = date + " " + beginTimeStr;
        String endDateStr = date + " " + endTimeStr;

        long millis = 0l;

        Intent liveIntent = null;
        // The status picks the path. 0 (not started) and 2 (ended) are gated by time, 1 enters
        // directly, 4 opens the replay, and any other value does nothing.
        switch (liveStatus) {
        // 直播未开始，检查是否能进教室
        case 0:
            // A returned value of 45 passes 45 <= 60 and the live intent is built; 75 fails, and
            // only the not-started toast is shown.
            millis = TimeUtils.minutesUntil(beginDateStr);
            if (millis <= 60) {
                StatService.trackCustomEvent(this, "VIPhome-tolive-enter");
                UserActionLog.recordAction(this, "click_liveclass", "vipclasspage", mRemingTaskEntity.getCourseId());
                liveIntent = buildLiveIntent(liveProvider, mRemingTaskEntity, liveStatus);
            }else{

                ToastUtils.showShort(this, "直播尚未开始，请稍候");
            }
            break;

            // 直播中，可以进教室
            case 1:
                StatService.trackCustomEvent(this, "VIPhome-living-enter");
                UserActionLog.recordAction(this, "click_liveclass", "vipclasspage", mRemingTaskEntity.getCourseId());

                liveIntent = buildLiveIntent(liveProvider, mRemingTaskEntity, liveStatus);
                break;

            // 课程结束30分钟内可进行直播
            case 2:
                // Here the end time is measured: a value of 20 passes 20 <= 30 and the live intent
                // is built, while 40 shows the ended toast.
                millis = TimeUtils.minutesUntil(endDateStr);
                if (millis <= 30) {
                    StatService.trackCustomEvent(this, "VIPhome-living-enter");
                    UserActionLog.recordAction(this, "click_liveclass", "vipclasspage", mRemingTaskEntity.getCourseId());

                    liveIntent = buildLiveIntent(liveProvider, mRemingTaskEntity, liveStatus);
                } else {
                    ToastUtils.showShort(this, "直播已经结束");
                }
                break;

            // 进入回放
            case 4:
                // The replay path logs only the stat event; unlike the live paths, it records no
                // UserActionLog action.
                StatService.trackCustomEvent(this, "VIPhome-review-enter");
                liveIntent = buildReviewIntent(liveProvider, mRemingTaskEntity, liveStatus);
                break;
        default:
            break;
        }

        // A null intent leaves the task unmarked. That happens with an unmatched status, a failed
        // time check or a missing provider.
        if (liveIntent != null) {
            startActivity(liveIntent);//跳转到直播页面

            // 标记任务为完成
            markTaskFinished(position, itemView);
        }
    }
    
    
    /**
     * 将任务标记为完成
     * 
     * @param position
     * @param itemView
     */
    private void markTaskFinished(int position, View itemView) {
        //关于课程提醒的处理
        RemindingTaskEntity mRemingTaskEntity = remindingTasks.get(position);
        // itemView must be the clicked row, because its status icon is changed directly. The
        // entity flag moves only from 0 to 1; any other value is left as it is.
        ImageView ivTaskStatus = (ImageView) itemView
                .findViewById(ViewIds.course_remindlist_item_iv_taskStatus);
		ivTaskStatus.setBackgroundResource(DrawableRes2.image_task_finished);
        if (mRemingTaskEntity.getTaskFinished() == 0) {
            mRemingTaskEntity.setTaskFinished(1);
        }
    }

    /**
     * 检查直播信息，没有时提示
     * 
     * @param liveProvider
     * @param mRemingTaskEntity
     * @param liveStatus
     * @return
     */
	private Intent buildLiveIntent(String liveProvider, RemindingTaskEntity mRemingTaskEntity, int liveStatus) {
        Intent liveIntent = null;
		// A null or empty provider shows the missing-live-info toast; a non-empty one returns at
		// once without the toast.
		boolean isEmpty = (TextUtils.isEmpty(liveProvider));
		if (!isEmpty) {
			return liveIntent;
        } else {
            ToastUtils.showShort(this.getApplicationContext(), "未获取到直播信息");
        }
        return liveIntent;
    }

    /**
     * 检查录播信息，没有时提示
     * 
     * @param liveProvider
     * @param mRemingTaskEntity
     * @param liveStatus
     * @return
     */
	private Intent buildReviewIntent(String liveProvider, RemindingTaskEntity mRemingTaskEntity, int liveStatus) {

        Intent reviewIntent = null;
        // Same check as buildLiveIntent, but with the replay message.
        boolean isEmpty = (TextUtils.isEmpty(liveProvider));
        if (!isEmpty) {

			return reviewIntent;
        } else {
            ToastUtils.showShort(this.getApplicationContext(), "未获取到录播信息");
        }
        return reviewIntent;
    }

	@Override
	public void onItemClick(int position) {
	}
	@Override
	public void showLoading() {
		// Does nothing while a dialog is already showing, and builds one only when none exists.
		// Repeated calls therefore share one dialog until onPause drops it.
		if ((this.loadingDialog10 != null) && (this.loadingDialog10.isShowing())) {
			return;
		}
		if (this.loadingDialog10 == null) {
			this.loadingDialog10 = new SunlandLoadingDialog(this);
		}
		this.loadingDialog10.show();
	}
	 // 加载对话框
    private SunlandLoadingDialog loadingDialog10 = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initViews below looks up views by id in this layout, so setContentView has to come
		// before it.
		setContentView(LayoutRes2.fragment_home_vip);
		super.onCreate(savedInstanceState);
        AccountUtils.isLoggedIn(getApplicationContext());

        // initViews also runs the first network and login visibility updates, so the screen starts
        // in a state that matches them.
        initViews();
        

        // The reminder list and recommend grid are made non-focusable so they do not take focus.
        remindListView.setFocusable(false);
        recommendGridView.setFocusable(false);
        setLoginClickListener();
        initPackageListener();

        // Its GONE or VISIBLE choice is replaced by initActionBar10 in onResume.
        updateCalendarIcon();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if ((this.loadingDialog10 != null) && (this.loadingDialog10.isShowing())) {
			this.loadingDialog10.dismiss();
		}
		// The dialog is dropped on pause, so showLoading builds a fresh one after resume.
		this.loadingDialog10 = null;
	}
	@Override
	protected void onResume() {
		super.onResume();
		initActionBar10();
	}
	protected void setCalendarClick(View customView){
		// Tapping the calendar icon logs a stat event and a schedule action with id -1, then opens
		// NewScheduleActivity.
		customView.findViewById(ViewIds.headerRightImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.trackCustomEvent(getApplicationContext(), "VIPhome-calendar");
				UserActionLog.recordAction(getApplicationContext(), "click_schedule", "vipclasspage", -1);
                String TAG = TAG10;
				Intent intent = new Intent(getApplicationContext(), NewScheduleActivity.class);
				startActivity(intent);
			}
		});
	}


}
