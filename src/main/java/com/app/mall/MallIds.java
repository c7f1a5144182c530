/*
 * Copies view ids from R.id into constants for the mall detail views. Each value is the id to pass
 * to findViewById, and it only resolves to a view inside a layout that declares that android:id.
 */
package com.app.mall;

import com.norrovel.app.R;

/** View ids of the mall detail views. */
public final class MallIds {
    public static final int class_introduce = R.id.class_introduce;
    public static final int clickView = R.id.clickView;
    public static final int major_introduce = R.id.major_introduce;
    public static final int question = R.id.question;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rootView = R.id.rootView;
    public static final int teacher = R.id.teacher;
}
