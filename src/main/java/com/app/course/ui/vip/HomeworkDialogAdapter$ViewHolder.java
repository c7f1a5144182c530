/*
 * Holds the download button and name views of one courseware row.
 */
package com.app.course.ui.vip;

import android.widget.ImageView;
import android.widget.TextView;

class HomeworkDialogAdapter$ViewHolder {


    ImageView itemViewCoursewareDownloadbtn;

    TextView itemViewCoursewareName;


}
