/*
 * View side of ChapterDataPresenter: loading toggles, header and body error states, and the
 * package and subject-term lists it delivers.
 */
package com.app.course.newquestionlibrary.chapter;

import com.app.course.entity.AllPackageEntity;
import com.app.course.entity.TermEntity;

import java.util.List;

public interface ChapterDataView {

    void showLoading();

    void hideLoading();

    void setHeaderError(boolean isPublic);

    void setBodyError(boolean isPublic);

    void showAllPackages(List<AllPackageEntity> entities);

    void showSubjectTerms(List<TermEntity> entities, int packageId);
}
