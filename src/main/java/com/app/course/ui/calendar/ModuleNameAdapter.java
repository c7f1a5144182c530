/*
 * Lists the project names of ScheduleSecondEntity items, colouring the selected row with db3434
 * and every other row with 323232. getView reuses rows through a holder kept in the view tag. bind
 * compares each position with the adapter's selectedPosition. That value starts at 0 and changes
 * only through setSelectedPosition, which rebinds the visible rows.
 */
package com.app.course.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ScheduleSecondEntity;

import java.util.ArrayList;
import java.util.List;

public class ModuleNameAdapter extends BaseAdapter {

	private Context context;
	private List<ScheduleSecondEntity> items = new ArrayList<ScheduleSecondEntity>();
	/**
	 * Index of the highlighted row; with the default 0, the first row is highlighted before any
	 * selection is made.
	 */
	private int selectedPosition = 0;

	public ModuleNameAdapter(Context context, List<ScheduleSecondEntity> items) {
		this.context = context;
		// Keeps the caller's list by reference; a null list yields zero rows.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ModuleNameHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes2.item_schedule_module_name, null);
			holder = new ModuleNameHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ModuleNameHolder) convertView.getTag();
		}

		holder.bind(items, position);

		return convertView;
	}

	public class ModuleNameHolder {
		/** 项目名称 */
		private TextView nameText;

		public void bindViews(View convertView) {
			nameText = (TextView) convertView.findViewById(ViewIds.item_schedule_module_name);
		}

		public void bind(List<ScheduleSecondEntity> items, int position) {
			// Both branches set a colour, so a recycled row loses an old highlight.
			if (selectedPosition == position) {
				nameText.setTextColor(context.getResources().getColor(ColorRes2.color_value_db3434));
			} else {
				nameText.setTextColor(context.getResources().getColor(ColorRes2.color_value_323232));
			}
			nameText.setText(items.get(position).getProjectName());
		}
	}

	/**
	 * 获取项目名称
	 */
	public String getProjectNameAt(int position) {
		// Unlike getCount, this has no null or range check, so the position must be a valid index
		// into a non-null list.
		return items.get(position).getProjectName();
	}

	/**
	 * 设置当前选中条目
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Rebinds all visible rows, so the old highlight is cleared and the new one applied. A
		// position outside the list leaves no row highlighted.
		notifyDataSetChanged();
	}
}
