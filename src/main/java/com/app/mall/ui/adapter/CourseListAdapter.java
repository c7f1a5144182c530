/*
 * Shows a list of course entries in an AdapterView, where each entry is a string map with the keys
 * url, name, des, price and number. getView reuses a recycled row when one is passed in, reading
 * its holder back from the view tag; otherwise it inflates the item layout and creates a holder,
 * which ButterKnife fills. It then copies the map's values into the holder's views.
 */
package com.app.mall.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.mall.LayoutIds;
import com.app.mall.MallStringIds;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

public class CourseListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map supplies the text and image values for one row; a null list is reported as zero
     * items.
     */
    private List<Map<String, String>> items;
    private LayoutInflater inflater;

    public CourseListAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; otherwise the map at that index.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder stored as its tag, so later recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.store_course_list_item, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map<String, String> map = items.get(position);
        String url = map.get("url");
        String name = map.get("name");
        String des = map.get("des");
        String price = map.get("price");
        // "number" must hold a decimal integer, or parseInt throws; for example "12" becomes 12
        // for the attendance string below.
        int number = Integer.parseInt(map.get("number"));
        // With an empty url the image view is cleared.
        if (!TextUtils.isEmpty(url))
            holder.ivPicture.setImageURI(Uri.parse(url));
        else
            holder.ivPicture.setImageURI((Uri) null);
        holder.tvCourseName.setText(name);
        holder.tvCourseDescribe.setText(des);
        holder.tvCoursePrice.setText(price);
        // The number is passed as a format argument to the course attendance string resource.
        holder.tvNumber.setText(context.getString(MallStringIds.course_attend_number, number));

        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView ivPicture;

        TextView tvCourseName;

        TextView tvCourseDescribe;

        TextView tvCoursePrice;

        TextView tvNumber;

        public ViewHolder(View view) {
            // The generated CourseListAdapter$ViewHolder_ViewBinding fills the five fields from
            // the row view.
            ButterKnife.bind(this, view);
        }
    }
}
