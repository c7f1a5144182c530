/*
 * Empty interface with no members or nested types, so it requires nothing of implementers.
 */
package com.app.course.ui.transcript;

public interface TranscriptContract {

}
