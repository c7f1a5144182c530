/*
 * Callback for selecting or cancelling either a course or a schedule item; each method passes an
 * id, the selected entity and a share-action string.
 */
package com.app.course.ui.video;

import com.app.core.greendao.dao.CourseEntity;
import com.app.course.entity.NewScheduleListEntity;

/**
 * 課程被选中回调
 */
public interface CourseSelectCallback {
    void onCourseSelected(String id, CourseEntity entity, String shareAction);

    void onScheduleSelected(String id, NewScheduleListEntity.DataEntity entity, String shareAction);

    void onCourseCancelled(String id, CourseEntity entity, String shareAction);

    void onScheduleCancelled(String id, NewScheduleListEntity.DataEntity entity, String shareAction);
}
