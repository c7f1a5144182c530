/*
 * Shows the second and third free-course sections as rows with a logo, a name and a short
 * description built from the course's features. Tapping a row logs the click and opens the course
 * page through RouteNavigator.openInformWebPage, with the major id, encoded name, typeId and
 * regionId as query parameters. setCourses replaces the list and both ids together, then redraws.
 * The fragment calls it again to switch a section between its four-item list and its full list.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemFreeCourseAdapter2Binding;
import com.app.core.greendao.entity.HomeFreeCourseEntiy;
import com.app.core.net.ServerConfig;
import com.app.core.utils.UserActionLog;
import com.app.core.RouteNavigator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeFreeCourseRowAdapter extends RecyclerView.Adapter<HomeFreeCourseRowAdapter.MyViewHolder>
{
    /**
     * Holds the caller's list itself, not a copy; switching between the short and full lists is
     * done by passing a different list to setCourses.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> courses = new ArrayList<>();
    private int typeId;
    private int regionId;

    public HomeFreeCourseRowAdapter(Context context)
    {
        LayoutInflater.from(context);
    }

    public void setCourses(List<HomeFreeCourseEntiy.CourseDetail> courses, int typeId, int regionId)
    {
        this.courses = courses;
        this.typeId = typeId;
        this.regionId = regionId;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ItemFreeCourseAdapter2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                        LayoutIds.item_free_course_adapter2,
                                                                        parent,
                                                                        false);

        return new MyViewHolder(binding, parent.getContext());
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
        private ItemFreeCourseAdapter2Binding binding;
        private Context context;

        public MyViewHolder(ItemFreeCourseAdapter2Binding itemFreeCourseAdapter2Binding, Context context)
        {
            super(itemFreeCourseAdapter2Binding.getRoot());
            this.binding = itemFreeCourseAdapter2Binding;
            this.context = context;
        }

        private int typeId;
        private int regionId;

        /**
         * The ids are stored on every bind because the click listener reads them from the holder
         * when tapped.
         */
        public void bind(final HomeFreeCourseEntiy.CourseDetail course, int typeId, int regionId)
        {
            this.typeId = typeId;
            this.regionId = regionId;

            binding.sivAvater.setImageURI(course.getLogoUrl());
            binding.tvName.setText(course.getMajorName());
            // With no features, tvDesc is cleared.
            if (course.getMajorFeature() == null || course.getMajorFeature().size() == 0)
            {
                binding.tvDesc.setText("");
            }
            else if (course.getMajorFeature().size() == 1)
            {
                // A single feature is shown on its own.
                binding.tvDesc.setText(course.getMajorFeature().get(0));
            }
            else if (course.getMajorFeature().size() >= 2)
            {
                // Example: features [A, B, C] show "A B"; anything past the second feature is
                // dropped.
                binding.tvDesc.setText(course.getMajorFeature().get(0) + " " + course.getMajorFeature().get(1));
            }

            binding.rlItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    UserActionLog.recordAction(context, "click_zhuanye", "course_free", course.getMajorId());

                    // Builds the link as url + "?majorId=12&majorName=…&typeId=2&regionId=3". The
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
