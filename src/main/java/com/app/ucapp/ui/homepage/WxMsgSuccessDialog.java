package com.app.ucapp.ui.homepage;

import android.app.Dialog;
import android.view.View;

/**
 * A Dialog subclass whose onClick receives clicks wired up by its view binding.
 */
public class WxMsgSuccessDialog extends Dialog {

    public void onClick(View v) {
        throw null;
    }

    protected WxMsgSuccessDialog() {
        super(null);
    }
}
