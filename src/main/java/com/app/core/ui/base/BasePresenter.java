/*
 * Holds one nullable view reference from attachView until detachView; callers check
 * isViewAttached, or call checkViewAttached, before using getView.
 */
package com.app.core.ui.base;

import androidx.annotation.Nullable;

public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V view;

    public void attachView(V mvpView) {
        view = mvpView;
    }

    public void checkViewAttached() {
        // Throws when attachView was never called or detachView has run since.
        if (!isViewAttached()) throw new ViewNotAttachedException();
    }

    @Nullable
    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before " +
                    "requesting data to the Presenter");
        }
    }

}
