/*
 * Shows the first free-course section as a list of course logos. Tapping a logo logs the click and
 * opens the course page through RouteNavigator.openInformWebPage, with the course's major id and
 * name plus the section's typeId and regionId as query parameters. setCourses swaps the list and
 * both ids together, then redraws. Each view holder copies the ids when it is bound, so its click
 * listener builds the link from the values of the latest bind.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemFreeCourseAdapterBinding;
import com.app.core.greendao.entity.HomeFreeCourseEntiy;
import com.app.core.net.ServerConfig;
import com.app.core.utils.UserActionLog;
import com.app.core.RouteNavigator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HomeFreeCourseAdapter extends RecyclerView.Adapter<HomeFreeCourseAdapter.MyViewHolder>
{
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to that list are
     * what the adapter shows.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> courses = new ArrayList<>();
    private int typeId;
    private int regionId;

    public HomeFreeCourseAdapter(Context context)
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
        ItemFreeCourseAdapterBinding itemFreeCourseAdapterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                                            LayoutIds.item_free_course_adapter,
                                                                                            parent,
                                                                                            false);

        return new MyViewHolder(itemFreeCourseAdapterBinding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // typeId and regionId are passed on every bind, so a recycled holder picks up the values
        // from the latest setCourses.
        holder.bind(courses.get(position), typeId, regionId);
    }

    @Override
    public int getItemCount()
    {
        // A null list given to setCourses counts as empty.
        return courses == null ? 0 : courses.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ItemFreeCourseAdapterBinding binding;
        private Context context;

        public MyViewHolder(ItemFreeCourseAdapterBinding itemFreeCourseAdapterBinding, Context context)
        {
            super(itemFreeCourseAdapterBinding.getRoot());
            this.context = context;
            this.binding = itemFreeCourseAdapterBinding;
        }

        private int typeId;
        private int regionId;

        /**
         * Stores the ids in fields that the click listener reads at tap time; the listener itself
         * captures only the course.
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

                    String url = ServerConfig.getForumCourseUrl();
                    // Builds the link as url + "?majorId=12&majorName=…&typeId=1&regionId=3". The
                    // name is form-encoded, so a space becomes "+".
                    String majorId = "?majorId=" + course.getMajorId();

                    // If the name is null or cannot be encoded, the exception is swallowed and the
                    // link has no majorName parameter.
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
                    // The raw, unencoded name is used as the page title.
                    RouteNavigator.openInformWebPage(link, course.getMajorName());
                }
            });
        }
    }
}
