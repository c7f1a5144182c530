/*
 * Supplies one AlbumDetailFragment page per album entity, passing each entity as the "pic_data"
 * argument the fragment reads.
 */
package com.app.bbs.user.album;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.greendao.entity.HomeAlbumListEntity;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragmentAdapter extends FragmentStatePagerAdapter{

	private List<HomeAlbumListEntity> entities;
	private Context context;

	public AlbumFragmentAdapter(FragmentManager fm, Context context, List<HomeAlbumListEntity> entities) {
		super(fm);
		this.context = context;
		// A null list is treated as empty, so getCount returns 0 rather than failing.
		if(entities == null) {
			this.entities = new ArrayList<>();
		} else {
			this.entities = entities;
		}
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("pic_data", entities.get(position));
		// Fragments are created from the class name with the bundle as arguments;
		// FragmentStatePagerAdapter may destroy and rebuild them as the user swipes.
		return Fragment.instantiate(context, AlbumDetailFragment.class.getName(), bundle);
	}
}
