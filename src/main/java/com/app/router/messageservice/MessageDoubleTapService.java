package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Told when the home bar's message tab is tapped twice.
 */
public interface MessageDoubleTapService extends IProvider {

    void onDoubleTap();
}
