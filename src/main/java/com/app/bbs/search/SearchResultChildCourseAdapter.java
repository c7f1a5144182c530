/*
 * Shows course search results as RecyclerView rows. The adapter holds a list it does not copy and
 * a sourceType fixed at construction. For each position it passes the entity and sourceType to
 * CourseHolder.bindCourse. bindCourse fills in the title, time span, live status and enrolment,
 * then sets a row click that logs an action and opens the course introduction. A null list counts
 * as empty.
 */
package com.app.bbs.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemSearchResultCourseBinding;
import com.app.core.LiveCourseLauncher;
import com.app.core.greendao.entity.SearchResultChildCourseEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.UserActionLog;

import java.util.List;

public class SearchResultChildCourseAdapter extends BaseRecyclerAdapter<SearchResultChildCourseAdapter.CourseHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later edits show on the next bind; setCourses
     * swaps the reference without triggering a refresh here.
     */
    private List<SearchResultChildCourseEntity> courses;
    /**
     * Chooses which pair of analytics tags a row click logs; 0 gives one pair and every other
     * value gives the other.
     */
    private final int sourceType;

    public SearchResultChildCourseAdapter(Context context, List<SearchResultChildCourseEntity> courses, int sourceType) {
        this.context = context;
        this.courses = courses;
        this.sourceType = sourceType;
    }

    @Override
    public int _getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void _onBindViewHolder(CourseHolder holder, int position) {
        SearchResultChildCourseEntity course = courses.get(position);
        holder.bindCourse(course, sourceType);
    }

    @Override
    public CourseHolder _onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout's root params are resolved against it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_search_result_course, viewGroup, false);
        // The holder gets the adapter's context, which it uses for logging and launching, not the
        // parent's context.
        return new CourseHolder((ItemSearchResultCourseBinding) binding, context);
    }

    public void setCourses(List<SearchResultChildCourseEntity> courses) {
        this.courses = courses;
    }

    public static class CourseHolder extends RecyclerView.ViewHolder {

        private ItemSearchResultCourseBinding binding;
        private Context context;

        public CourseHolder(ItemSearchResultCourseBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindCourse(final SearchResultChildCourseEntity entity, final int sourceType) {
            // A null entity returns before touching any view, so a recycled row keeps what it last
            // showed.
            if (entity == null) {
                return;
            }
            // The lesson name may carry HTML markup, which Html.fromHtml renders.
            binding.tvCourseTitle.setText(Html.fromHtml(entity.getLesson_name()));
            try {
                // The full begin time is joined to the second space-separated token of the end
                // time; for example, begin "d 19:00" and end "d 20:30" give "d 19:00-20:30". A
                // null end time, or one with no space, throws and goes to the catch.
                String endTime = entity.getEnd_time();
                String[] times = endTime.split(" ");
                binding.tvCourseTime.setText(entity.getBegin_time() + "-" + times[1]);
            } catch (Exception e) {
                // malformed end time: the time text is cleared
                binding.tvCourseTime.setText("");
            }

            // Status 0 and any unknown value show the same label; 1 and 2 each have their own.
            switch(entity.getLiveStatus()) {
                case 0:
                    binding.tvLessonState.setText("即将开始");
                    break;
                case 1:
                    binding.tvLessonState.setText("直播");
                    break;
                case 2:
                    binding.tvLessonState.setText("重播");
                    break;
                default:
                    binding.tvLessonState.setText("即将开始");
                    break;
            }

            // Text is set in both cases, but the view is hidden when enrolled is 0, so only the
            // enrolled label is ever visible.
            binding.tvLessonJoin.setText(entity.getEnrolled() == 0 ? "未报名" : "已报名");
            binding.tvLessonJoin.setVisibility(entity.getEnrolled() == 0 ? View.GONE : View.VISIBLE);

            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sourceType 0 both tags are "Click_freelesson"; any other value logs
                    // "Searchresultpage" with page "Searchresult_freeclasspage".
                    String onClickTag = sourceType == 0 ? "Click_freelesson" : "Searchresultpage";
                    String onPageTag = sourceType != 0 ? "Searchresult_freeclasspage" : "Click_freelesson";
                    UserActionLog.recordAction(context, onClickTag, onPageTag);
                    // Runs after logging and uses the captured entity's id; binding the holder
                    // again replaces this listener.
                    new LiveCourseLauncher(context, entity.getId()).loadIntroduction();
                }
            });

        }
    }

}
