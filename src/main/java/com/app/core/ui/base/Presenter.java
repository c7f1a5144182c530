/*
 * Marker type tying a presenter to an MvpView subtype, with no methods.
 */
package com.app.core.ui.base;

public interface Presenter<V extends MvpView> {
}
