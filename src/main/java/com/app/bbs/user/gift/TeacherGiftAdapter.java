/*
 * Shows received gifts in a grid, each cell with the gift image and a count formatted by
 * DensityUtils.formatCount. Data arrives through setGifts, which TeacherGiftActivity calls after
 * its request; until then the grid is empty. Every cell sends taps to the activity's openSendGift,
 * so tapping any gift opens the same send screen.
 */
package com.app.bbs.user.gift;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.TeacherReceiveGiftEntity;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TeacherGiftAdapter extends RecyclerView.Adapter<TeacherGiftAdapter.ViewHolder> {

	public class ViewHolder extends RecyclerView.ViewHolder {

		SimpleDraweeView image;
		TextView giftNO;
		/**
		 * The whole item view, used as the tap target.
		 */
		View rootView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			rootView = itemView;
		}

	}

	/**
	 * Used both as the inflation context and for the send-gift callback.
	 */
	private TeacherGiftActivity activity;
	private List<TeacherReceiveGiftEntity.GiftListEntity> gifts;

	public TeacherGiftAdapter(TeacherGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemCount() {
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View itemView = inflater.inflate(LayoutIds.teacher_gift_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		TeacherReceiveGiftEntity.GiftListEntity gift = gifts.get(position);
		String url = gift.getGiftImage();
		// An empty or null URL clears the image.
		if (!TextUtils.isEmpty(url)) {
			holder.image.setImageURI(Uri.parse(url));
		} else {
			// The explicit clear stops a recycled cell from keeping the previous gift's image.
			holder.image.setImageURI((Uri) null);
		}

		int no = gift.getGiftCount();

		holder.giftNO.setText(DensityUtils.formatCount(no));

		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openSendGift();
			}
		});
	}

	void setGifts(List<TeacherReceiveGiftEntity.GiftListEntity> gifts) {
		this.gifts = gifts;
		// Replaces the whole list and redraws every cell.
		notifyDataSetChanged();
	}


}
