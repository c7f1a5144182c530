/*
 * Shows users in the order given, one row each with portrait, name and amount. The first three
 * rows get medal images and later rows show their one-based rank number; the adapter does no
 * sorting. The first row can also show a header block about one person, filled from the
 * PersonDetailEntity passed to setPersonDetail. Each setter replaces its data and rebinds all
 * rows. Taps on a row, its portrait or name, or the header open "/bbs/user" with that user's id as
 * otherUserId.
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.GiftRankEntity;
import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.utils.AccountUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TeacherGiftRankAdapter extends RecyclerView.Adapter<TeacherGiftRankAdapter.ViewHolder> {

	public class ViewHolder extends RecyclerView.ViewHolder {

		SimpleDraweeView portrait;
		SimpleDraweeView headerPortrait;
		ImageView medal;
		ImageView imageIdentity;
		ImageView sex;
		ImageView isVip;
		TextView name;
		TextView costNO;
		TextView rankNo;
		View headerLayout;
		TextView headerName;
		TextView headerIdentity;


		/**
		 * The whole item view, set in the constructor; the binding does not assign it.
		 */
		View rootView;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			rootView = itemView;
		}

	}

	private Context context;
	/**
	 * Ranked users in display order; index 0 is shown as first place.
	 */
	private List<GiftRankEntity.UserListEntity> gifts;

	public TeacherGiftRankAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return gifts == null ? 0 : gifts.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View itemView = inflater.inflate(LayoutIds.teacher_gift_rank_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final GiftRankEntity.UserListEntity user = gifts.get(position);
		// The amount is shown as a plain integer with no formatting.
		int cost = user.getSunlandAmount();
		holder.costNO.setText(String.valueOf(cost));
		String name = user.getUserName();
		holder.name.setText(name);
		holder.portrait.setImageURI(AccountUtils.buildUserUrl(user.getUserId()));
		// Hidden on every row first, so a recycled holder that once showed row 0 does not keep the
		// header.
		holder.headerLayout.setVisibility(View.GONE);


		if (position == 0) {
			// Row 0 shows the header only once personDetail has been set; before that it shows
			// just the medal and the row.
			if (personDetail != null) {
				holder.headerLayout.setVisibility(View.VISIBLE);
				holder.headerName.setText(personDetail.getNickname());
				holder.headerPortrait.setImageURI(AccountUtils.buildUserUrl(personDetail.getUserId()));
				holder.headerIdentity.setText(personDetail.getAscription());
				String sexValue = personDetail.getSex();
				// The listener reads the personDetail field when tapped, so it uses whichever
				// detail is set at that moment.
				holder.headerLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ARouter.getInstance()
								.build("/bbs/user")
								.withInt("otherUserId", personDetail.getUserId())
								.navigation();
					}
				});
				// Any sex value other than MALE or FEMALE, null included, hides the icon but keeps
				// its space (INVISIBLE).
				if ("MALE".equals(sexValue)) {
					holder.sex.setVisibility(View.VISIBLE);
					holder.sex.setImageResource(DrawableIds.img_sex_man);
				} else if ("FEMALE".equals(sexValue)) {
					holder.sex.setVisibility(View.VISIBLE);
					holder.sex.setImageResource(DrawableIds.img_sex_woman);
				} else {
					holder.sex.setVisibility(View.INVISIBLE);
				}
			}
			holder.medal.setImageResource(DrawableIds.gift_rank_medal1);
			// Medal rows clear the rank text so a recycled holder does not show an old number.
			holder.rankNo.setText("");
		} else if (position == 1) {
			holder.medal.setImageResource(DrawableIds.gift_rank_medal2);
			holder.rankNo.setText("");
		} else if (position == 2) {
			holder.medal.setImageResource(DrawableIds.gift_rank_medal3);
			holder.rankNo.setText("");
		} else {
			// From index 3 on, the medal is cleared and the one-based rank is shown, so the fourth
			// row reads "4".
			holder.medal.setImageBitmap(null);
			holder.rankNo.setText(String.valueOf(position + 1));
		}

		// Portrait, name and the whole row each open the same profile; taps on the portrait or
		// name go to their own listeners rather than the row's.
		holder.portrait.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance()
						.build("/bbs/user")
						.withInt("otherUserId", user.getUserId())
						.navigation();
			}
		});
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance()
						.build("/bbs/user")
						.withInt("otherUserId", user.getUserId())
						.navigation();
			}
		});

		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance()
						.build("/bbs/user")
						.withInt("otherUserId", user.getUserId())
						.navigation();
			}
		});
	}

	/**
	 * Replaces the list and rebinds all rows; null shows an empty list.
	 */
	public void setGifts(List<GiftRankEntity.UserListEntity> gifts) {
		this.gifts = gifts;
		notifyDataSetChanged();
	}

	/**
	 * Used only by row 0; null means no header is shown.
	 */
	private PersonDetailEntity personDetail;

	public void setPersonDetail(PersonDetailEntity personDetail) {
		this.personDetail = personDetail;
		notifyDataSetChanged();
	}
}
