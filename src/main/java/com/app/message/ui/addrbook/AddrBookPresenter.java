/*
 * Adds no methods of its own; it only ties the presenter's view type to AddrBookView.
 */
package com.app.message.ui.addrbook;

import com.app.core.ui.base.Presenter;

public interface AddrBookPresenter<V extends AddrBookView> extends Presenter<V>{

}
