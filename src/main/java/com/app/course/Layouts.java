package com.app.course;

/** Layout ids: aliases of the generated R, in the form ViewIds gives its R.id fields. */
public final class Layouts {
    public static final int record_list_item = R.layout.record_list_item;
    public static final int tscript_fragment_list_item = R.layout.tscript_fragment_list_item;
}
