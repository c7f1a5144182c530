/*
 * Holds a title in an ObservableField so data-bound views update whenever it is set.
 */
package com.app.course;

import androidx.databinding.ObservableField;

public class CourseTitleModel {
    public ObservableField<String> title = new ObservableField<>();
}
