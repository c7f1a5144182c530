/*
 * Flattens grouped region data into one list of rows: each group yields a letter row (view type 0)
 * followed by one row per entry (view type 1). Positions are not stored. _getItemViewType and
 * _onBindViewHolder both recompute them by walking the groups in order with a running counter, so
 * the two walks must stay identical. _getItemCount sums the same rows. A city row's tap goes from
 * its holder to the adapter it was created by, then to the listener set on that adapter.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemCityFreeCourseBinding;
import com.app.bbs.databinding.ItemWordFreeCourseBinding;
import com.app.core.greendao.entity.CityInfoEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Row layout comes from the order of cities; nothing is sorted here.
 */
public class HomeFreeCourseLocationAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; _getItemCount then reports 0 rows.
     */
    private List<CityInfoEntity.DatasBean> cities;
    /**
     * Per adapter; each CityViewHolder reaches it through the adapter that created it.
     */
    private OnCityClickListener cityClickListener;

    public HomeFreeCourseLocationAdapter(Context context, List<CityInfoEntity.DatasBean> cities) {
        this.context = context;
        this.cities = cities;
        LayoutInflater.from(context);
    }

    /**
     * Same walk as binding: with the embedded data, position 0 is letter A (type 0), 1 is A's only
     * entry (type 1), 2 is letter B, and position 8 is letter G. A position past the last row
     * falls through to the base class.
     */
    @Override
    public int _getItemViewType(int position) {
        // Starts at -1 so the first group's letter row lands on position 0.
        int count = -1;
        for (int i = 0; i < cities.size(); i++) {
            count++;
            if (position == count) {
                return 0;
            }
            List<CityInfoEntity.DatasBean.AddressListBean> datas = cities.get(i).getAddressList();
            for (int j = 0; j < datas.size(); j++) {
                count++;
                if (position == count) {
                    return 1;
                }
            }
        }
        return super._getItemViewType(position);
    }

    /**
     * One row per group plus one per entry; the embedded data gives 15 groups and 30 entries, so
     * 45 rows.
     */
    @Override
    public int _getItemCount() {
        if (cities == null) {
            return 0;
        }

        int size = cities.size();
        for (int i = 0; i < cities.size(); i++) {
            List<CityInfoEntity.DatasBean.AddressListBean> datas = cities.get(i).getAddressList();
            size += datas.size();
        }
        return size;
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                ItemWordFreeCourseBinding wordBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_word_free_course, parent, false);
                viewHolder = new WordViewHolder(wordBinding, context);
                break;
            case 1:
                ItemCityFreeCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_city_free_course, parent, false);
                CityViewHolder cityHolder = new CityViewHolder(binding, context);
                // Gives the holder its route to the listener; the listener is read at click time,
                // so setCityClickListener may run after holders exist.
                cityHolder.adapter = this;
                viewHolder = cityHolder;
                break;
        }
        return viewHolder;
    }

    /**
     * Repeats the _getItemViewType walk so each cast matches the holder type created for that
     * position.
     */
    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int count = -1;
        for (int i = 0; i < cities.size(); i++) {
            count++;
            if (position == count) {
                ((WordViewHolder) holder).bindWord(cities.get(i) .getAlifName());
            }

            List<CityInfoEntity.DatasBean.AddressListBean> datas = cities.get(i).getAddressList();
            for (int j = 0; j < datas.size(); j++) {
                count++;
                if (position == count) {
                    CityInfoEntity.DatasBean.AddressListBean bean = datas.get(j);
                    ((CityViewHolder) holder).bindCity(bean.getName() , bean.getId());
                }
            }
        }

    }

    /**
     * Swaps the list reference and redraws every row, since positions shift whenever group sizes
     * change.
     */
    public void setCities(List<CityInfoEntity.DatasBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }
    public List<CityInfoEntity.DatasBean> getCities(){
        return cities;
    }
    public void setCityClickListener(OnCityClickListener listener){
        cityClickListener = listener;
    }

    /**
     * adapter is filled in by _onCreateViewHolder after construction; the context argument is not
     * kept.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        private ItemCityFreeCourseBinding binding;
        private HomeFreeCourseLocationAdapter adapter;

        public CityViewHolder(ItemCityFreeCourseBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Sets a fresh click listener on every bind, so a recycled holder reports the city it
         * currently shows.
         */
        public void bindCity(String city, final int cityid) {
            binding.tvCityName.setText(city);
            binding.tvCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder without an adapter or an adapter without a listener ignores the
                    // tap.
                    if(adapter != null && adapter.cityClickListener != null){
                        adapter.cityClickListener.onCityClick(city, cityid);
                    }
                }
            });
        }
    }


    public static class WordViewHolder extends RecyclerView.ViewHolder {
        private ItemWordFreeCourseBinding binding;

        public WordViewHolder(ItemWordFreeCourseBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows the group's alifName as the section label.
         */
        public void bindWord(String word) {
            binding.tvWordName.setText(word);
        }
    }

    public interface OnCityClickListener{
         void onCityClick(String city,int cityid);
    }
}
