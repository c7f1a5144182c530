/*
 * View contract for the home message screen, adding no methods to MvpView.
 */
package com.app.message.ui.fragment.homemessage;

import com.app.core.ui.base.MvpView;

public interface HomeMessageView extends MvpView {
}
