package com.app.course.ui.calendar;

/**
 * Hooks for showing loading and empty states, and for retrying the schedule list.
 */
public interface ScheduleListStateCallback {

	/**
	 * 设置列表数据加载提示状态
	 * @param visible 列表数据加载状态 是否显示
	 */
	void setLoadingVisible(boolean visible);

	/**
	 * 设置列表数据是否存在
	 * @param visible 列表数据是否存在
	 */
	void setEmptyVisible(boolean visible);

	/**
	 * 重新加载节目单列表数据
	 */
	void onRetry();

}
