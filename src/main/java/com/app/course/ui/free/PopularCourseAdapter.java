/*
 * Displays popular courses in a list, holding its own copy of the list it is given. setCourses
 * refills that copy and notifies the list view. getView binds each row's image, lesson name,
 * teacher line and the join and comment counts.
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

import java.util.ArrayList;
import java.util.List;

public class PopularCourseAdapter extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater;

	public PopularCourseAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Cleared and refilled only by setCourses, so later changes to the caller's list do not show
	 * until setCourses is called again.
	 */
	private List<FreeCourseEntity> courses = new ArrayList<FreeCourseEntity>();

	/**
	 * Clearing comes first, so passing this adapter's own list would leave it empty. A null list
	 * throws from addAll after the old rows are gone.
	 */
	public void setCourses(List<FreeCourseEntity> list) {
		courses.clear();
		courses.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses == null ? null : courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class PopularCourseViewHolder {
		SimpleDraweeView headImage;
		TextView courseName;
		TextView teacherName;
		TextView joinNum;
		TextView commentNum;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopularCourseViewHolder holder;

		FreeCourseEntity course = (FreeCourseEntity) getItem(position);

		if (convertView == null) {
			// Inflating with a null parent means the row root's layout_ attributes from XML are
			// not applied.
			convertView = inflater.inflate(LayoutRes2.item_free_course_list, null);
			holder = new PopularCourseViewHolder();
			holder.headImage = (SimpleDraweeView) convertView.findViewById(ViewIds.item_history_head);
			holder.courseName = (TextView) convertView.findViewById(ViewIds.item_history_course_name);
			holder.teacherName = (TextView) convertView.findViewById(ViewIds.item_history_jiangshi);
			holder.joinNum = (TextView) convertView.findViewById(ViewIds.item_history_join_in_num);
			holder.commentNum = (TextView) convertView.findViewById(ViewIds.item_history_comment_num);
			convertView.setTag(holder);
		} else {
			holder = (PopularCourseViewHolder) convertView.getTag();
		}

		// A missing entity returns the row unbound; a recycled row then keeps its old content.
		if (course == null) {
			return convertView;
		}

		holder.headImage.setImageURI(Uri.parse(course.getImgUrl()));
		// Concatenating with an empty string turns the counts into text whatever their numeric
		// type.
		holder.joinNum.setText("" + course.getPostSlaveCount());
		holder.commentNum.setText("" + course.getPostReplyCount());
		holder.courseName.setText(course.getLessonName());
		// Builds "讲师:" then the operator and the operator detail joined by one space, for example
		// "讲师:X Y"; a null part prints as "null".
		holder.teacherName.setText("讲师:" + course.getClassOperator() + " " + course.getClassOperatorDetail());

		return convertView;
	}
}
