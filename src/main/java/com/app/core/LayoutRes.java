/*
 * Exposes layout resource ids under com.app.core. Each constant copies the R.layout id of the same
 * name, so inflating either one gives the same view tree. The list covers dialogs, toasts, list
 * items, pull-to-refresh parts, empty and offline states and a view stub. It holds ids only, and
 * nothing here inflates or caches a view.
 */
package com.app.core;

import com.norrovel.app.R;

/** Layouts of the core. */
public final class LayoutRes {
    /**
     * Pass these ids to LayoutInflater, setContentView or a dialog's content setter. They are
     * resource ids, so comparing them with view ids has no meaning.
     */
    public static final int dialog_base = R.layout.dialog_base;
    public static final int dialog_version_update = R.layout.dialog_version_update;
    public static final int toast_icon = R.layout.toast_icon;
    public static final int toast_text = R.layout.toast_text;
    public static final int activity_image_gallery = R.layout.activity_image_gallery;
    public static final int custom_actionbar_home_common = R.layout.custom_actionbar_home_common;
    public static final int dialog_action_sheet = R.layout.dialog_action_sheet;
    public static final int dialog_base_two_btn = R.layout.dialog_base_two_btn;
    public static final int dialog_gallery = R.layout.dialog_gallery;
    public static final int dialog_question_guide = R.layout.dialog_question_guide;
    public static final int dialog_report_share = R.layout.dialog_report_share;
    public static final int dialog_select = R.layout.dialog_select;
    public static final int dialog_share = R.layout.dialog_share;
    public static final int fragment_gallery = R.layout.fragment_gallery;
    public static final int item_img_emoticon = R.layout.item_img_emoticon;
    public static final int item_node_study = R.layout.item_node_study;
    public static final int layout_choose_study_dialog = R.layout.layout_choose_study_dialog;
    public static final int layout_operate_windows = R.layout.layout_operate_windows;
    public static final int layout_pull_header = R.layout.layout_pull_header;
    public static final int loading_dialog_layout = R.layout.loading_dialog_layout;
    public static final int loading_login_layout = R.layout.loading_login_layout;
    /**
     * Each of these holds a whole layout id, not a view id inside a layout. Finding children still
     * needs findViewById on the inflated root.
     */
    public static final int no_data = R.layout.no_data;
    public static final int no_network = R.layout.no_network;
    public static final int pull_recyclerview = R.layout.pull_recyclerview;
    public static final int question_guide_subject_item = R.layout.question_guide_subject_item;
    public static final int star_view = R.layout.star_view;
    /**
     * The entries are neither sorted nor grouped, so a new alias can go anywhere. It must match an
     * existing layout resource name, or the build fails.
     */
    public static final int viewstub_section_send_post_indicator = R.layout.viewstub_section_send_post_indicator;
}
