/*
 * Declares one no-argument reset operation for implementers to provide.
 */
package com.app.course.newExamlibrary;

public interface Resettable {
    void reset();
}
