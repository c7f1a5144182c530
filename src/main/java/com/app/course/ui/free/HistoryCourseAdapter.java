/*
 * Shows at most six history courses in a list, each row with an image loaded from the entity's
 * image URL and its class subject. Rows are built in getView, and their views are cached in a
 * holder kept as the row's tag. bindView fills each row from the list given to setCourses.
 * getCount caps the row count, and bindView skips positions the list cannot fill.
 */
package com.app.course.ui.free;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HistoryCourseAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<FreeCourseEntity> courses;

	public HistoryCourseAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Keeps the caller's list reference and does not call notifyDataSetChanged, so a new list
	 * shows only when the list view next asks for rows.
	 */
	public void setCourses(List<FreeCourseEntity> courses) {
		this.courses = courses;
	}

	@Override
	public int getCount() {
		// The count is min(size, 6): 4 courses give 4 rows and 9 give 6. With no list set the
		// count is still 6, and bindView leaves those rows unfilled.
		if (courses != null && courses.size() <= 6) {
			return courses.size();
		}
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return courses == null ? null : courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class HistoryCourseViewHolder {
		TextView name;
		SimpleDraweeView headImage;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryCourseViewHolder holder;

			// Inflates a row and finds its views only when no recycled row is passed in; otherwise
			// it takes the holder stored earlier as the row's tag.
			if (convertView == null) {
				convertView = inflater.inflate(LayoutRes2.item_free_course_history_list, parent, false);
				holder = new HistoryCourseViewHolder();
				holder.headImage = (SimpleDraweeView) convertView.findViewById(ViewIds.item_free_course_history_head);
				holder.name = (TextView) convertView.findViewById(ViewIds.item_free_course_history_name);
				convertView.setTag(holder);
			} else {
				holder = (HistoryCourseViewHolder) convertView.getTag();
			}

			bindView(holder, position);

		return convertView;
	}

	private void bindView(HistoryCourseViewHolder holder, int position) {
		if (courses == null) {
			return;
		}

		// A position with no matching entry leaves the row as it was, which for a recycled row is
		// whatever it last showed.
		if (position < 0 || position >= courses.size()) {
			return;
		}

		holder.headImage.setImageURI(Uri.parse(courses.get(position).getImgUrl()));
		holder.name.setText(courses.get(position).getClassSubject());

	}

}
