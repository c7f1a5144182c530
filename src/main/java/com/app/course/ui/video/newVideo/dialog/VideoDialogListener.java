/*
 * Declares callbacks for line-change feedback, showing the line list, switching lines and changing
 * display mode.
 */
package com.app.course.ui.video.newVideo.dialog;

public interface VideoDialogListener {
    public void onLineChangedFeedback();

    public void showLineList();

    /** 切换线路 */
    public void onLineChanged(int lineId);

    /** 切换显示模式 */
    public void onModeChanged(int currentPage);


}
