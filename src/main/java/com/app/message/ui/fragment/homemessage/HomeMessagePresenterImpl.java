/*
 * Presenter for the home message view that takes all its behaviour from BasePresenter; the
 * constructor ignores its context.
 */
package com.app.message.ui.fragment.homemessage;

import android.content.Context;

import com.app.core.ui.base.BasePresenter;

public class HomeMessagePresenterImpl<V extends HomeMessageView> extends BasePresenter<V> implements HomeMessagePresenter<V> {
    public HomeMessagePresenterImpl(Context context) {

    }
}
