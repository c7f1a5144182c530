/*
 * Callbacks for seeding the date choices from server time and for reporting a successful booking.
 */
package com.app.bbs.user.consult;

import android.content.Context;

import com.app.core.ui.base.MvpView;

public interface ConsultView extends MvpView {
    void setDefaultDates(long defaultServerTime);
    Context getContext();
    void onConsultSuccess();
}
