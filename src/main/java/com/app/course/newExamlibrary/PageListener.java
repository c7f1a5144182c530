/*
 * Callbacks for selecting a page by position and for submitting.
 */
package com.app.course.newExamlibrary;

public interface PageListener {
    void onPageSelected2(int position);


    void onSubmit2();
}
