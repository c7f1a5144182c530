/*
 * Feeds group announcements to a RecyclerView through the underscore hooks of BaseRecyclerAdapter.
 * The list is held by reference and replaced wholesale by setNotices, which redraws every row.
 * Each row shows the poster's avatar, the poster's name, the post time and the announcement text
 * with its links made clickable.
 */
package com.app.message.ui.groupnotice;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.GroupNoticeEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.DensityUtils;
import com.app.message.LayoutRes;
import com.app.message.databinding.ItemGroupNoticeBinding;
import com.app.message.utils.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeAdapter extends BaseRecyclerAdapter<GroupNoticeAdapter.GroupNoticeViewHolder> {
	private List<GroupNoticeEntity> notices = new ArrayList<>();

	@Override
	public int _getItemCount() {
		// The null check allows setNotices(null), which then shows zero rows instead of throwing.
		return notices == null ? 0 : notices.size();
	}

	@Override
	public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemGroupNoticeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.item_group_notice, parent, false);
		return new GroupNoticeViewHolder(parent.getContext(), binding);
	}

	public void setNotices(List<GroupNoticeEntity> notices) {
		this.notices = notices;
		notifyDataSetChanged();
	}

	@Override
	public void _onBindViewHolder(GroupNoticeViewHolder holder, int position) {
		holder.bind(notices.get(position));
	}

	public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
		private ItemGroupNoticeBinding binding;
		private Context context;
		/**
		 * Each holder creates its own AvatarLoader, so one exists for every row view the
		 * RecyclerView inflates.
		 */
		private AvatarLoader avatarLoader = new AvatarLoader();

		public GroupNoticeViewHolder(Context context, ItemGroupNoticeBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			this.context = context;
		}

		/**
		 * The text is set as SPANNABLE, so getText returns a Spannable. That makes the cast below
		 * valid and lets linkify add link spans in place.
		 */
		public void bind(GroupNoticeEntity entity) {
			avatarLoader.showAvatar(binding.avatarView, entity.getAnnounce_poster_id());
			binding.timeView.setText(entity.getAnnounce_poster_name());
			binding.detailView.setText(entity.getAnnounce_datetime());
			binding.nameView.setText(entity.getAnnounce_data(), TextView.BufferType.SPANNABLE);
			DensityUtils.linkify(context, (Spannable) binding.nameView.getText());
		}
	}
}
