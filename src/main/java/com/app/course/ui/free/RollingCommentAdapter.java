/*
 * Feeds a rolling comment list that seems endless. It reports Integer.MAX_VALUE rows and maps each
 * position onto the comment list by modulo, so scrolling cycles through the comments again and
 * again. Rows reuse a holder kept as the view's tag.
 */
package com.app.course.ui.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class RollingCommentAdapter extends BaseAdapter{

	private List<String> mComments = new ArrayList<String>();

	private LayoutInflater inflater;
	
	class RollingCommentViewHolder{
		public TextView mContent;
	}
	
	public RollingCommentAdapter(Context context, List<String> comments){
		// Replaces the default empty list with the caller's reference, so edits to that list
		// appear in later rows.
		mComments = comments;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The position is reduced modulo the list size; with 3 comments, position 7 shows index 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// An empty list returns null here and 0 for the id, which avoids a modulo by zero.
		if (mComments.size() == 0) {
			return null;
		}
		return mComments.get(position % mComments.size());
	}

	@Override
	public long getItemId(int position) {
		if (mComments.size() == 0) {
			return 0;
		}
		return position % mComments.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RollingCommentViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new RollingCommentViewHolder();
			convertView = inflater.inflate(LayoutRes2.item_free_course_comment_rolling_adapter, parent, false);
			viewHolder.mContent = (TextView) convertView.findViewById(ViewIds.item_free_course_comment_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RollingCommentViewHolder) convertView.getTag();
		}
				
		if (null != mComments && mComments.size() > 0) {
			viewHolder.mContent.setText(mComments.get(position % mComments.size()));
		} else {
			// Clears a recycled row's text when there are no comments.
			viewHolder.mContent.setText("");
		}
		
		return convertView;
	}

}
