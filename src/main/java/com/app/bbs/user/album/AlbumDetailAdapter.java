/*
 * Lists users who praised a photo as avatar cells. Each cell loads the user's avatar URL, shows
 * one badge chosen by the isVip code, and opens that user's profile route on tap. The list is
 * replaced whole by setData; until then the adapter reports no items.
 */
package com.app.bbs.user.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.AlbumDetailPraiseEntity;
import com.app.core.utils.AccountUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

class AlbumDetailAdapter extends RecyclerView.Adapter<AlbumDetailAdapter.ViewHolder> {

	private Context context;
	/**
	 * Null until setData is called; getItemCount treats null as an empty list, so binding never
	 * runs before data arrives.
	 */
	private List<AlbumDetailPraiseEntity> praiseList;

	AlbumDetailAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final AlbumDetailPraiseEntity entity = praiseList.get(position);
		// Kept final so the click listener below can capture it for the profile route.
		final int userId = entity.getUserId();
		String url = AccountUtils.buildUserUrl(userId);
		holder.image.setImageURI(url);
		// isVip 1 shows the VIP badge and 2 the teacher badge; any other value hides both.
		holder.imageVip.setVisibility(entity.getIsVip() == 1 ? View.VISIBLE : View.GONE);
		holder.imageTeacher.setVisibility(entity.getIsVip() == 2 ? View.VISIBLE : View.GONE);
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ARouter.getInstance().build("/bbs/user")
						.withInt("otherUserId", userId).navigation();
			}
		});
	}

	@Override
	public int getItemCount() {
		if (praiseList == null) {
			return 0;
		}
		return praiseList.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new ViewHolder(LayoutInflater.from(context).inflate(
				LayoutIds.album_detail_item_layout, viewGroup, false));
	}

	void setData(List<AlbumDetailPraiseEntity> list) {
		this.praiseList = list;
		notifyDataSetChanged();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		SimpleDraweeView image;
		ImageView imageVip;
		ImageView imageTeacher;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
