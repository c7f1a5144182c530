/*
 * Abstract base for the lecture row holders: each subclass fills its views from an entity in bind,
 * and formatCount shortens large counts for the people-number texts.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.course.entity.LecturesCourseEntity;

import java.text.DecimalFormat;

public abstract class LecturesBaseHolder extends RecyclerView.ViewHolder {

    public LecturesBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(LecturesCourseEntity data);

    /**
     * Values under 10000 print as they are; larger ones are divided by 10000, kept to one decimal
     * and suffixed, so 12345 gives "1.2万" and 10000 gives "1万".
     */
    protected String formatCount(int value) {
        if (value < 10000) {
            return String.valueOf(value);
        }
        return new DecimalFormat("#.#").format(value / 10000.0) + "万";
    }
}
