package com.app.mall;

import com.norrovel.app.R;

/** More layout ids of the mall. */
public final class MallLayouts {
    public static final int dialog_mall_detail_class_type = R.layout.dialog_mall_detail_class_type;
    public static final int layout_mall_detail_tab = R.layout.layout_mall_detail_tab;
}
