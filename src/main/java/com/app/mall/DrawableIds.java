/*
 * Gives mall code the app R class's drawable ids as constants in this package, one per drawable,
 * each equal to its R.drawable field. The values are resource ids, not drawables: pass them to
 * setImageResource or setBackgroundResource, or load them through Resources. Each name on the
 * right must match an existing drawable resource, otherwise R.drawable has no such field and the
 * build fails. Removing a drawable from the resources therefore means removing its line here as
 * well.
 */
package com.app.mall;

import com.norrovel.app.R;

/** Drawable ids of the mall, as aapt gives them. */
public final class DrawableIds {
    /**
     * Entries are kept in name order.
     */
    public static final int alipay_icon = R.drawable.alipay_icon;
    public static final int avatar_square = R.drawable.avatar_square;
    public static final int back_black = R.drawable.back_black;
    public static final int back_white = R.drawable.back_white;
    public static final int class_course_detail_all_bg = R.drawable.class_course_detail_all_bg;
    public static final int class_course_detail_first_bg = R.drawable.class_course_detail_first_bg;
    public static final int class_course_detail_last_bg = R.drawable.class_course_detail_last_bg;
    public static final int class_course_detail_middle_bg = R.drawable.class_course_detail_middle_bg;
    public static final int gift_card_red = R.drawable.gift_card_red;
    public static final int gift_card_yellow = R.drawable.gift_card_yellow;
    public static final int icon_arrow_down = R.drawable.icon_arrow_down;
    public static final int icon_arrow_up = R.drawable.icon_arrow_up;
    public static final int instalment_arrow_icon = R.drawable.instalment_arrow_icon;
    public static final int instalment_list_bg = R.drawable.instalment_list_bg;
    public static final int instalment_list_no_valid_bg = R.drawable.instalment_list_no_valid_bg;
    public static final int instalment_pay_icon = R.drawable.instalment_pay_icon;
    /**
     * The two ids in each checked and notcheck pair are separate resources; showing a state means
     * setting one id or the other.
     */
    public static final int item_order_selectgift_icon_checked = R.drawable.item_order_selectgift_icon_checked;
    public static final int item_order_selectgift_icon_notcheck = R.drawable.item_order_selectgift_icon_notcheck;
    public static final int ko_free_tip = R.drawable.ko_free_tip;
    public static final int ko_no_open_tip = R.drawable.ko_no_open_tip;
    public static final int ko_tab_division_red_bg = R.drawable.ko_tab_division_red_bg;
    public static final int ko_tab_textcolor_black = R.drawable.ko_tab_textcolor_black;
    public static final int ko_wait_for_loading_fail = R.drawable.ko_wait_for_loading_fail;
    public static final int ko_wait_for_loading_sucess = R.drawable.ko_wait_for_loading_sucess;
    public static final int layout_order_confirm_insurance_checked = R.drawable.layout_order_confirm_insurance_checked;
    public static final int layout_order_confirm_insurance_notcheck = R.drawable.layout_order_confirm_insurance_notcheck;
    public static final int mall_detail_exam_subject_open = R.drawable.mall_detail_exam_subject_open;
    public static final int mall_question_avatar = R.drawable.mall_question_avatar;
    public static final int mall_question_drawable = R.drawable.mall_question_drawable;
    /**
     * The selected and unselected ids are separate resources, set one instead of the other.
     */
    public static final int payment_selected_icon = R.drawable.payment_selected_icon;
    public static final int payment_unselected_icon = R.drawable.payment_unselected_icon;
    public static final int shape_10_corner_white = R.drawable.shape_10_corner_white;
    public static final int shape_25_corner_f5f5f5 = R.drawable.shape_25_corner_f5f5f5;
    public static final int shape_25_corner_ff7d6e = R.drawable.shape_25_corner_ff7d6e;
    public static final int shape_circle_2_stoke_ff7d6e = R.drawable.shape_circle_2_stoke_ff7d6e;
    public static final int store_all = R.drawable.store_all;
    public static final int store_area_black = R.drawable.store_area_black;
    public static final int store_area_white = R.drawable.store_area_white;
    public static final int store_order_status_blue = R.drawable.store_order_status_blue;
    public static final int store_order_status_gray = R.drawable.store_order_status_gray;
    public static final int store_order_status_red = R.drawable.store_order_status_red;
    public static final int store_search_icon = R.drawable.store_search_icon;
    public static final int store_zhiyejineng = R.drawable.store_zhiyejineng;
    public static final int store_zhiyezige = R.drawable.store_zhiyezige;
    public static final int store_zikaoxueli = R.drawable.store_zikaoxueli;
    public static final int wechat_pay_icon = R.drawable.wechat_pay_icon;
}
