/*
 * Feeds a RecyclerView with an optional first row that holds the user's own lectures (myList),
 * followed by one row per course in courseList. Each row type is chosen from its position, the
 * course type and the lesson status. Course positions are offset by myHeaderCount, which is 1 only
 * while myList has entries. applyLiveCourse, addLiveToMy, removeMyCourse and cancelLiveApply edit
 * myList, adjust the matching live course and send row-level notify calls. setData, appendCourses
 * and clearData change the lists without notifying.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.TimeUtils;
import com.app.course.LayoutRes2;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.ui.free.lectures.holder.LecturesBaseHolder;
import com.app.course.ui.free.lectures.holder.LecturesCourseGoingHolder;
import com.app.course.ui.free.lectures.holder.LecturesCourseHistoryHolder;
import com.app.course.ui.free.lectures.holder.LecturesCourseLivingHolder;
import com.app.course.ui.free.lectures.holder.LecturesMyHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class LecturesListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the course bound to an upcoming-course row whose sign-up view was tapped.
     */
    public interface OnCourseClickListener {
        void onSignUpClick(LecturesCourseEntity course);
    }

    /**
     * Receives taps routed by row: an entry inside the my-lectures row, a history row, or any
     * other live row.
     */
    public interface OnLectureClickListener {
        void onMyLectureClick(LecturesMyEntity course);

        void onLiveClick(LecturesCourseLiveEntity course);

        void onHistoryClick(LecturesCourseHistoryEntity course);
    }

    /**
     * Course rows in display order; setData may swap in the caller's own list object, so later
     * appends act on that list.
     */
    private List<LecturesCourseEntity> courseList = new ArrayList<>();

    private List<LecturesMyEntity> myList = new ArrayList<>();

    private LayoutInflater inflater;

    private OnCourseClickListener courseClickListener;

    private OnLectureClickListener lectureClickListener;

    public LecturesListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns 0 or 1, the number of rows ahead of the first course row; with myList non-empty,
     * position 3 maps to courseList index 2.
     */
    private int myHeaderCount() {
        return !CollectionUtils.isEmpty(myList) ? 1 : 0;
    }

    /**
     * Matches by building a probe entity with only the id set and calling List.indexOf, so the
     * match depends on the entity classes' equals. Returns null when nothing matches or the match
     * is not a live course.
     */
    private LecturesCourseLiveEntity findLiveCourse(int lessonId) {
        LecturesCourseLiveEntity match = new LecturesCourseLiveEntity();
        match.setId(lessonId);
        int index = courseList.indexOf(match);
        if (index > -1) {
            LecturesCourseEntity courseLive = courseList.get(index);
            if (courseLive instanceof LecturesCourseLiveEntity) {
                return (LecturesCourseLiveEntity) courseLive;
            }
        }
        return null;
    }

    public void setCourseClickListener(OnCourseClickListener l) {
        this.courseClickListener = l;
    }

    /**
     * Empties both lists without notifying; setData never clears, so this is the way to drop old
     * data.
     */
    public void clearData() {
        courseList.clear();
        myList.clear();
    }

    /**
     * 得到分组中的索引，及对应的标题
     */
    public LinkedHashMap<String, Integer> getTypeIndexMap() {
        // Records only the first position of each row type, keyed by its section title in order of
        // first appearance. For example, a header plus courses [living, upcoming, upcoming,
        // history] gives types 1,2,3,3,4, so the titles of types 1, 2, 3 and 4 map to 0, 1, 2 and
        // 4.
        List<Integer> types = new ArrayList<>();
        LinkedHashMap<String, Integer> typeIndexMap = new LinkedHashMap<>(); // key 是title val是对应的索引
        int count = _getItemCount();
        for (int index = 0; index < count; index++) {
            int type = _getItemViewType(index);
            if (!types.contains(type)) {
                types.add(type);
                typeIndexMap.put(getTypeTitle(type), index);
            }
        }
        return typeIndexMap;
    }

    public void setLectureClickListener(OnLectureClickListener lectureClickListener) {
        this.lectureClickListener = lectureClickListener;
    }

    /**
     * Only non-empty arguments replace the current lists, so null or empty keeps the old data; the
     * list objects are kept as given, and nothing is notified.
     */
    public void setData(List<LecturesMyEntity> myList, List<LecturesCourseEntity> courseList) {
        if (!CollectionUtils.isEmpty(courseList)) {
            this.courseList = courseList;
        }
        if (!CollectionUtils.isEmpty(myList)) {
            this.myList = myList;
        }
    }

    /**
     * Adds the lesson to myList only when it is present as a live course among the rows.
     */
    public void applyLiveCourse(int lessonId) {
        LecturesCourseLiveEntity live = findLiveCourse(lessonId);
        if (live != null) {
            addLiveToMy(live);
        }
    }

    /**
     * Copies the live course into a new "my" entry, with lesson date taken from the begin time,
     * and re-sorts myList. updateSubscribe runs only when the id was not already in myList.
     */
    public void addLiveToMy(LecturesCourseLiveEntity live) {
        if (!containsMy(live.getId())) {
            LecturesMyEntity my = new LecturesMyEntity();
            my.setId(live.getId());
            my.setBeginTime(live.getBeginTime());
            my.setLessonDate(live.getBeginTime());
            my.setLessonName(live.getLessonName());
            my.setLessonStatus(live.getLessonStatus());
            my.setLiveProvider(live.getLiveProvider());
            my.setLiveWebcastid(live.getLiveWebcastid());
            myList.add(my);
            // Sorting before updateSubscribe puts the new entry in status and start-time order
            // before the first row is redrawn.
            sortLectures(myList);
            updateSubscribe(live, 1);
        }
    }

    public void appendCourses(List<? extends LecturesCourseEntity> courseList) {
        if (CollectionUtils.isEmpty(courseList)) {
            return;
        }
        this.courseList.addAll(courseList);
    }

    /**
     * Linear scan returning the first entry with this id, or -1.
     */
    public int indexOfMy(int lessonId) {
        int index = -1;
        for (int i = 0; i < myList.size(); i++) {
            if (myList.get(i).getId() == lessonId) {
                return i;
            }
        }
        return index;
    }

    public void removeMyCourse(int lessonId) {
        // A lesson still present as a live course row goes through cancelLiveApply, which also
        // resets its apply status and count; any other id is only removed from myList.
        LecturesCourseLiveEntity liveCourse = findLiveCourse(lessonId);
        if (liveCourse != null) {
            cancelLiveApply(liveCourse);
            return;
        }
        if (!containsMy(lessonId)) {
            return;
        }
        myList.remove(indexOfMy(lessonId));
        // Removing the last entry makes the first row disappear, so row 0 is reported removed and
        // every row redrawn because all positions shift up by one.
        if (myList.size() == 0) {
            notifyItemRemoved(0);
            notifyItemRangeChanged(0, _getItemCount());
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * Puts status 2 first and status 3 last, and orders other statuses by ascending value; equal
     * statuses are ordered by ascending parsed start time. For example, statuses [3, 1, 2, 1]
     * become [2, 1, 1, 3], with the two status-1 entries ordered by time.
     */
    public static void sortLectures(List<? extends LectureLessonInfo> list) {
        Collections.sort(list, new Comparator<LectureLessonInfo>() {

            @Override
            public int compare(LectureLessonInfo lhs, LectureLessonInfo rhs) {
                if (lhs.getLessonStatus() == rhs.getLessonStatus()) {
                    // Long.signum reduces the long time difference to -1, 0 or 1 as an int.
                    return Long.signum(TimeUtils.parseDateTime(lhs.getStartTime()) - TimeUtils.parseDateTime(rhs.getStartTime()));
                }
                if (lhs.getLessonStatus() == 3) {
                    return 1;
                } else {
                    if (lhs.getLessonStatus() == 2) {
                        return -1;
                    } else {
                        if (rhs.getLessonStatus() == 2) {
                            return 1;
                        }
                        if (rhs.getLessonStatus() == 3) {
                            return -1;
                        }
                        return lhs.getLessonStatus() < rhs.getLessonStatus() ? -1 : 1;
                    }
                }
            }
        });
    }


    private LecturesCourseEntity getCourseEntity(int position) {
        // Positions at or past the row count give null, which _getItemViewType turns into type 0.
        if (position >= _getItemCount()) return null;
        return courseList.get(position - myHeaderCount());
    }

    @Override
    public int _getItemCount() {
        return courseList.size() + myHeaderCount();
    }

    @Override
    public int _getItemViewType(int position) {
        // Type 0x01 is the my-lectures row, which exists only at position 0.
        if (position == 0 && myHeaderCount() > 0) {
            return 0x01;
        }
        LecturesCourseEntity courseEntity = getCourseEntity(position);
        if (courseEntity == null) {
            return 0;
        }

        //历史
        if (3 == courseEntity.getCourseType()) {
            return 0x04;
        }

        LecturesCourseLiveEntity liveCourseEntity = (LecturesCourseLiveEntity) courseEntity;
        if (liveCourseEntity.getLessonStatus() == 2) {
            return 0x02;
        }

        return 0x03;
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three course row types share one item layout and differ only in holder class; type 0
        // and any unknown type fall back to the upcoming holder.
        if (viewType == 0x01) {
            return new LecturesMyHolder(inflater.inflate(LayoutRes2.item_lectures_my, parent, false));
        }
        if (viewType == 0x04) {
            return new LecturesCourseHistoryHolder(inflater.inflate(LayoutRes2.item_lectures_course, parent, false));
        }
        if (viewType == 0x02) {
            return new LecturesCourseLivingHolder(inflater.inflate(LayoutRes2.item_lectures_course, parent, false));
        }
        return new LecturesCourseGoingHolder(inflater.inflate(LayoutRes2.item_lectures_course, parent, false));
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        // my holder
        if (holder instanceof LecturesMyHolder) {
            ((LecturesMyHolder) holder).setDataWithListener(myList, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int p) {
                    // p indexes myList directly and is read at click time, so it sees the list as
                    // it is then.
                    LecturesMyEntity my = myList.get(p);
                    if (lectureClickListener != null) {
                        lectureClickListener.onMyLectureClick(my);
                    }
                }
            });
            return;
        }

        final LecturesBaseHolder holderView = (LecturesBaseHolder) holder;
        // The course and position captured here are what the click listeners below use.
        final LecturesCourseEntity course = getCourseEntity(position);
        holderView.bind(course);
        if (holder instanceof LecturesCourseGoingHolder) {
            ((LecturesCourseGoingHolder) holder).getLecturesSignUp().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseClickListener != null) {
                        // The throttle runs only when a listener is set.
                        CompatUtils.ClickThrottle.throttleClick(v);
                        courseClickListener.onSignUpClick(course);
                    }
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History rows only ever reach onHistoryClick and return before the live branch.
                if (0x04 == _getItemViewType(position)) {
                    if (course instanceof LecturesCourseHistoryEntity && lectureClickListener != null) {
                        lectureClickListener.onHistoryClick((LecturesCourseHistoryEntity) course);
                    }
                    return;
                }

                if (course instanceof LecturesCourseLiveEntity && lectureClickListener != null) {
                    lectureClickListener.onLiveClick((LecturesCourseLiveEntity) course);
                }

            }
        });

    }

    /**
     * Maps a row type to its section title; every type other than 1, 2 and 3, including 0, gets
     * the history title.
     */
    private String getTypeTitle(int type) {
        switch (type) {
            case 1:
                return "我的报名";
            case 2:
                return "正在直播";
            case 3:
                return "精彩预告";
            default:
                return "历史课程";
        }
    }

    public boolean containsMy(int lessonId) {
        return indexOfMy(lessonId) > -1;
    }

    /**
     * Sets apply status to 0 and decrements the count only when the id is in myList.
     */
    public void cancelLiveApply(LecturesCourseLiveEntity live) {
        if (containsMy(live.getId())) {
            myList.remove(indexOfMy(live.getId()));
            updateSubscribe(live, 0);
        }
    }

    private void updateSubscribe(LecturesCourseLiveEntity liveCourse, int status) {
        // If the live course is not found in courseList, this returns before changing any count or
        // sending any notify call.
        int index = courseList.indexOf(liveCourse);
        if (index < 0) {
            return;
        }

        LecturesCourseEntity courseEntity = courseList.get(index);
        if (courseEntity != null && courseEntity instanceof LecturesCourseLiveEntity) {
            LecturesCourseLiveEntity courseReal = (LecturesCourseLiveEntity) courseEntity;
            courseReal.setApplyStatus(status);

            // Status 1 adds one subscriber and status 0 removes one; other values only set the
            // apply status.
            if (status == 1) {
                courseReal.setSubscribeCount(courseReal.getSubscribeCount() + 1);
            } else if (status == 0) {
                courseReal.setSubscribeCount(courseReal.getSubscribeCount() - 1);
            }
        }


        if (status == 1) {
            // A size of 1 right after a sign-up means the first row has just appeared, so it is
            // reported inserted and all rows redrawn, since every course row moved down one place.
            // Otherwise the first row is refreshed, along with the course row at its index plus
            // the header offset.
            if (myList.size() == 1) {
                notifyItemInserted(0);
                notifyItemRangeChanged(0, _getItemCount());
            } else {
                notifyItemChanged(0);
                notifyItemChanged(index + myHeaderCount());
            }

        } else if (status == 0) {
            // A size of 0 after a cancel means the first row is gone, so it is reported removed
            // and the remaining rows redrawn.
            if (myList.size() == 0) {
                notifyItemRemoved(0);
                notifyItemRangeChanged(0, _getItemCount());
            } else {
                notifyItemChanged(0);
                notifyItemChanged(index + myHeaderCount());
            }
        }
    }
}
