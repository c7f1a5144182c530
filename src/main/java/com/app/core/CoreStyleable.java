package com.app.core;

import com.norrovel.app.R;

/** Styleable attributes of the core's no-data view (aliases of R, declared in res/values/attrs_launch.xml). */
public final class CoreStyleable {
    public static final int[] NoDataView = R.styleable.NoDataView;
    public static final int NoDataView_no_data_img = R.styleable.NoDataView_no_data_img;
    public static final int NoDataView_no_data_text = R.styleable.NoDataView_no_data_text;
    public static final int NoDataView_text_img_padding = R.styleable.NoDataView_text_img_padding;
}
