/*
 * Flattens a list of letter groups into RecyclerView rows. Each group yields one letter row (view
 * type 0) followed by one row per address (view type 1). Item count, view type and binding each
 * walk the groups from the start with a running position, so they agree as long as the list only
 * changes through setCities. Address rows report taps to a single listener, passing the address
 * name and id.
 */
package com.app.course.ui.vip.examplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.CityInfoEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.R;
import com.app.course.databinding.ItemCityExamplanBinding;
import com.app.course.databinding.ItemWordExamplanBinding;

import java.util.List;

public class ExamPlanLocationAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: setCities swaps it and notifies, and getCities returns this same list.
     */
    private List<CityInfoEntity.DatasBean> cities;
    private Context context;
    private OnCityClickListener cityClickListener;

    public ExamPlanLocationAdapter(Context context, List<CityInfoEntity.DatasBean> cities) {
        this.context = context;
        this.cities = cities;
        LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // Counts one row per group plus one per address; the embedded data gives 15 + 34 = 49. A
        // null list yields no rows.
        int size = 0;
        if (cities == null) {
            return size;
        }
        size = cities.size();
        for (int i = 0; i < cities.size(); i++) {
            CityInfoEntity.DatasBean cityInfo = cities.get(i);
            size += (cityInfo.getAddressList().size());
        }
        return size;
    }

    @Override
    public int _getItemViewType(int position) {
        // location is the position of the row being visited, starting before the first. With
        // groups A (2 addresses) and B (1), position 0 is A's letter row, 1 and 2 its addresses, 3
        // B's letter row, and 4 its address.
        int location = -1;
        for (int i = 0; i < cities.size(); i++) {
            location++;
            if (position == location) {
                return 0;
            } else {
                CityInfoEntity.DatasBean cityInfoEntity = cities.get(i);
                List<CityInfoEntity.DatasBean.AddressListBean> addressList = cityInfoEntity.getAddressList();
                for (int j = 0; j < addressList.size(); j++) {
                    location++;
                    if (position == location) {
                        return 1;
                    }
                }
            }
        }
        // Reached only for positions past the last address row; those are left to the base class.
        return super._getItemViewType(position);
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the same walk as _getItemViewType. The holder's type was chosen from that walk,
        // so the casts below match the row.
        int currentLocation = -1;
        for (int i = 0; i < cities.size(); i++) {
            currentLocation++;

            if (position == currentLocation) {
                CityInfoEntity.DatasBean datasBean = cities.get(i);
                WordViewHolder alifViewHolder = (WordViewHolder) holder;
                alifViewHolder.bindWord(datasBean.getAlifName());
            }
            CityInfoEntity.DatasBean datasBean = cities.get(i);
            List<CityInfoEntity.DatasBean.AddressListBean> addressList = datasBean.getAddressList();
            for (int j = 0; j < addressList.size(); j++) {
                currentLocation++;

                if (position == currentLocation) {
                    CityViewHolder cityViewHolder = (CityViewHolder) holder;
                    CityInfoEntity.DatasBean.AddressListBean infoBean = addressList.get(j);
                    cityViewHolder.bindCity(infoBean.getName(), infoBean.getId());
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 gives a letter row and type 1 an address row, the two values _getItemViewType
        // returns.
        switch (viewType) {
            case 0:
                ItemWordExamplanBinding alifBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_word_examplan, parent, false);
                holder = new WordViewHolder(alifBinding, context);
                break;
            case 1:
                ItemCityExamplanBinding cityBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_examplan, parent, false);
                holder = new CityViewHolder(cityBinding, context);
                break;
        }
        return holder;
    }

    public void setCities(List<CityInfoEntity.DatasBean> cities) {
        this.cities = cities;
        // Rebinds everything, since row positions can all shift when the groups change.
        notifyDataSetChanged();
    }

    public List<CityInfoEntity.DatasBean> getCities() {
        return this.cities;
    }

    /**
     * Per adapter, so a finished screen's listener is not kept past its adapter; each call
     * replaces the previous one.
     */
    public void setOnCityClickListener(OnCityClickListener listener) {
        this.cityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName, int cityId);
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        private ItemWordExamplanBinding binding;

        public WordViewHolder(ItemWordExamplanBinding binding, Context mContext) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindWord(String word) {
            binding.tvWordName.setText(word);
        }
    }

    /**
     * Not static, so each holder reads the adapter's current listener at tap time.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        private ItemCityExamplanBinding binding;

        public CityViewHolder(ItemCityExamplanBinding binding, Context mContext) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindCity(final String cityName, final int cityId) {
            binding.tvCityName.setText(cityName);
            // A new click listener is set on each bind, so a recycled holder reports the address
            // it is bound to now, not an earlier one.
            binding.tvCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (cityClickListener != null) {
                        cityClickListener.onCityClick(cityName, cityId);
                    }
                }
            });
        }
    }
}
