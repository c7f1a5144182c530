/*
 * Shows the fourth free-course section as a grid of course logos. Tapping one logs the click and
 * opens the course page through RouteNavigator.openInformWebPage, with the major id, the encoded
 * name, and the typeId and regionId last given to setCourses as query parameters. Each view holder
 * copies those ids when it is bound, and its click listener reads them at tap time.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemFreeCourseAdapter3Binding;
import com.app.core.greendao.entity.HomeFreeCourseEntiy;
import com.app.core.net.ServerConfig;
import com.app.core.utils.UserActionLog;
import com.app.core.RouteNavigator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeFreeCourseGridAdapter extends RecyclerView.Adapter<HomeFreeCourseGridAdapter.MyViewHolder>
{
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> courses = new ArrayList<>();
    private int typeId;
    private int regionId;

    public HomeFreeCourseGridAdapter(Context context)
    {
        LayoutInflater.from(context);
    }

    public void setCourses(List<HomeFreeCourseEntiy.CourseDetail> courses, int typeId, int regionId)
    {
        this.courses = courses;
        // Rows are rebound on a later layout pass, so typeId and regionId assigned just after this
        // still reach onBindViewHolder.
        notifyDataSetChanged();
        this.typeId = typeId;
        this.regionId = regionId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ItemFreeCourseAdapter3Binding itemFreeCourseAdapter3Binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                                              LayoutIds.item_free_course_adapter3,
                                                                                              parent,
                                                                                              false);
        return new MyViewHolder(itemFreeCourseAdapter3Binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        holder.bind(courses.get(position), typeId, regionId);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty.
        return courses == null ? 0 : courses.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ItemFreeCourseAdapter3Binding binding;
        private Context context;

        public MyViewHolder(ItemFreeCourseAdapter3Binding itemFreeCourseAdapter3Binding, Context context)
        {
            super(itemFreeCourseAdapter3Binding.getRoot());
            this.binding = itemFreeCourseAdapter3Binding;
            this.context = context;
        }

        private int typeId;
        private int regionId;

        /**
         * Refreshes the holder's ids on every bind; the listener captures the course and reads the
         * ids when tapped.
         */
        public void bind(final HomeFreeCourseEntiy.CourseDetail course, int typeId, int regionId)
        {
            this.typeId = typeId;
            this.regionId = regionId;

            binding.sivBac.setImageURI(course.getLogoUrl());
            binding.sivBac.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    UserActionLog.recordAction(context, "click_zhuanye", "course_free", course.getMajorId());

                    // Builds the link as url + "?majorId=12&majorName=…&typeId=4&regionId=3". The
                    // name is form-encoded.
                    String url = ServerConfig.getForumCourseUrl();
                    String majorId = "?majorId=" + course.getMajorId();

                    // A null name or an encoding failure is swallowed and leaves majorName out of
                    // the link.
                    String majorName = "";
                    try
                    {
                        majorName = "&majorName=" + URLEncoder.encode(course.getMajorName(), "UTF-8");
                    }
                    catch (Exception e)
                    {
                    }
                    String typeId = "&typeId=" + MyViewHolder.this.typeId;
                    String regionId = "&regionId=" + MyViewHolder.this.regionId;

                    String link = url + majorId + majorName + typeId + regionId;
                    // The page title is the raw, unencoded name.
                    RouteNavigator.openInformWebPage(link, course.getMajorName());
                }
            });

        }
    }
}
