/*
 * Dialog whose cancel, done and list views are assigned and cleared by its companion binding
 * class.
 */
package com.app.bbs.send;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class SectionChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-private so that binding class can set them.
     */
    TextView tvCancel;
    TextView tvDone;
    ListView listView;
    protected SectionChooseDialog(){super(null);}

    @Override
    public void onClick(View v) {
    }
}
