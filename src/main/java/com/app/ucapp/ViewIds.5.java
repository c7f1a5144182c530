package com.app.ucapp;

/**
 * Each field copies the R.id value of the same name, so a view id renamed or deleted in the
 * layouts must be renamed or deleted here too, or this class stops compiling. If R.id fields are
 * compile-time constants, these are constants as well and get inlined into callers, so code
 * compiled against an older copy keeps the old numbers until it is rebuilt.
 */
public final class ViewIds {
	
	/**
	 * Android issues one R.id value per name, not per layout. A short generic name like this can
	 * sit in several layouts at once, and findViewById returns the first match under the view it
	 * is called on, so look it up from the right parent.
	 */
	public static final int icon = R.id.icon;
	public static final int icon_head = R.id.icon_head;
    public static final int icon_vip = R.id.icon_vip;
	public static final int imageLayout = R.id.imageLayout;
	public static final int image_arrow = R.id.image_arrow;
	public static final int image_arrow03 = R.id.image_arrow03;
	public static final int image_one = R.id.image_one;
	public static final int image_splitter = R.id.image_splitter;
	public static final int image_two = R.id.image_two;
	public static final int img_header = R.id.img_header;
	public static final int img_line = R.id.img_line;
	
	/**
	 * The two title ids are distinct values; swapping them in a lookup compiles fine and silently
	 * binds the wrong view.
	 */
	public static final int fragment_title_comprehensive = R.id.fragment_title_comprehensive;
	public static final int fragment_title_many_to_many = R.id.fragment_title_many_to_many;
	
	/**
	 * These ids belong to the finished-downloads screen. The bottom bar id for the same screen
	 * sits further down in the alphabetical block, not in this group.
	 */
	public static final int fragment_video_download_done_rl_empty = R.id.fragment_video_download_done_rl_empty;
	public static final int fragment_video_download_done_listview_empty = R.id.fragment_video_download_done_listview_empty;
	/**
	 * The list id and the empty-state ids are separate views. Code that toggles between them has
	 * to show one and hide the other itself; none of these constants ties them together.
	 */
	public static final int fragment_video_download_done_listview = R.id.fragment_video_download_done_listview;
	public static final int fragment_video_download_done_listview_empty_content = R.id.fragment_video_download_done_listview_empty_content;
	public static final int fragment_video_download_done_rl_control = R.id.fragment_video_download_done_rl_control;
	public static final int fragment_video_download_done_btn_select_all = R.id.fragment_video_download_done_btn_select_all;
	public static final int fragment_video_download_done_view_midline = R.id.fragment_video_download_done_view_midline;
	public static final int fragment_video_download_done_btn_delete = R.id.fragment_video_download_done_btn_delete;
	
	/**
	 * These ids are for the instalment form. The failure id for the same feature is listed
	 * alphabetically further down.
	 */
	public static final int instalment_title = R.id.instalment_title;
	public static final int instalment_value = R.id.instalment_value;
	public static final int instalment_free = R.id.instalment_free;
	public static final int instalment_valid_date = R.id.instalment_valid_date;
	public static final int instalment_limit = R.id.instalment_limit;
	public static final int instalment_info = R.id.instalment_info;
	public static final int instalment_submit = R.id.instalment_submit;
	public static final int instalment_recyclerview = R.id.instalment_recyclerview;
	
	/**
	 * The instalment_c_* ids are a separate set from the instalment_* ids above.
	 * instalment_c_submit and instalment_submit are two different values, so a click handler keyed
	 * on one never fires for the other.
	 */
	public static final int instalment_c_identity = R.id.instalment_c_identity;
	public static final int instalment_c_identity_desc = R.id.instalment_c_identity_desc;
	public static final int instalment_c_course = R.id.instalment_c_course;
	public static final int instalment_c_money = R.id.instalment_c_money;
	public static final int instalment_c_money_unit = R.id.instalment_c_money_unit;
	/**
	 * Each label id has a matching _value id, and they are separate views. Writing data into the
	 * label id instead of the _value id overwrites the caption.
	 */
	public static final int instalment_c_code = R.id.instalment_c_code;
	public static final int instalment_c_code_value = R.id.instalment_c_code_value;
	public static final int instalment_c_code_division = R.id.instalment_c_code_division;
	public static final int instalment_c_name = R.id.instalment_c_name;
	public static final int instalment_c_name_value = R.id.instalment_c_name_value;
	public static final int instalment_c_phone = R.id.instalment_c_phone;
	public static final int instalment_c_phone_value = R.id.instalment_c_phone_value;
	public static final int instalment_c_sum = R.id.instalment_c_sum;
	public static final int instalment_c_submit = R.id.instalment_c_submit;
	public static final int instalment_c_title = R.id.instalment_c_title;
	public static final int instalment_c_division = R.id.instalment_c_division;
	
	public static final int fragment_postlist_btn_coupon = R.id.fragment_postlist_btn_coupon;
	
	/**
	 * The post-detail bottom bar id is different from the edit layout's own rl_bottom and
	 * rl_bottom2 below. Which one to look up depends on the layout the lookup starts from.
	 */
	public static final int fragment_section_post_detail_rl_bottom= R.id.fragment_section_post_detail_rl_bottom;
    public static final int include_section_post_editlayout_rl_bottom= R.id.include_section_post_editlayout_rl_bottom;
    public static final int include_section_post_editlayout_iv_emoji2= R.id.include_section_post_editlayout_iv_emoji2;
    public static final int include_section_post_editlayout_edittext= R.id.include_section_post_editlayout_edittext;
    public static final int include_section_post_editlayout_tv_count= R.id.include_section_post_editlayout_tv_count;
    public static final int include_section_post_editlayout_btn_send= R.id.include_section_post_editlayout_btn_send;
    public static final int include_section_post_editlayout_sv_images= R.id.include_section_post_editlayout_sv_images;
    /**
     * If this id names a ViewStub, the stub leaves the hierarchy once it is inflated. A later
     * lookup by this id then finds nothing unless the stub's inflated id is set to the same value,
     * so keep the inflated view's reference rather than searching again.
     */
    public static final int include_section_post_editlayout_image_viewstub= R.id.include_section_post_editlayout_image_viewstub;
    /**
     * The same ViewStub rule applies here: after inflation, look up the inflated content by its
     * own id or keep the returned view.
     */
    public static final int include_section_post_editlayout_emoji_viewstub= R.id.include_section_post_editlayout_emoji_viewstub;
    public static final int include_section_post_editlayout_rl_bottom2= R.id.include_section_post_editlayout_rl_bottom2;
    public static final int include_section_post_editlayout_iv_more= R.id.include_section_post_editlayout_iv_more;
    public static final int include_section_post_editlayout_iv_pic= R.id.include_section_post_editlayout_iv_pic;
    public static final int include_section_post_editlayout_iv_at= R.id.include_section_post_editlayout_iv_at;
    public static final int include_section_post_editlayout_iv_topic= R.id.include_section_post_editlayout_iv_topic;
    public static final int include_section_post_editlayout_iv_emoji= R.id.include_section_post_editlayout_iv_emoji;
    public static final int include_section_post_editlayout_iv_weibo= R.id.include_section_post_editlayout_iv_weibo;
    public static final int include_section_post_editlayout_iv_praise= R.id.include_section_post_editlayout_iv_praise;
    public static final int include_section_post_editlayout_iv_share= R.id.include_section_post_editlayout_iv_share;
    public static final int include_section_post_send_post_layout_section = R.id.include_section_post_send_post_layout_section;
	public static final int include_section_send_post_tv_section = R.id.include_section_send_post_tv_section;
	public static final int fragment_section_send_post_rl_bottom = R.id.fragment_section_send_post_rl_bottom;
	public static final int fragment_section_send_rl_content = R.id.fragment_section_send_rl_content;
	public static final int include_section_send_post_editlayout_main = R.id.include_section_send_post_editlayout_main;
	public static final int fragment_section_post_detail_main = R.id.fragment_section_post_detail_main;
    public static final int fragment_section_post_detail_null = R.id.fragment_section_post_detail_null;
    public static final int fragment_section_post_detail_null_iv = R.id.fragment_section_post_detail_null_iv;
    public static final int fragment_section_post_detail_editlayout = R.id.fragment_section_post_detail_editlayout;
    public static final int fragment_section_post_detail_btn_backToTop = R.id.fragment_section_post_detail_btn_backToTop;
    public static final int fragment_section_post_detail_listview = R.id.fragment_section_post_detail_listview;
    public static final int headerview_section_post_detail_layout_user = R.id.headerview_section_post_detail_layout_user;
    public static final int headerview_section_post_detail_tv_title = R.id.headerview_section_post_detail_tv_title;
    public static final int headerview_section_post_detail_layout_content = R.id.headerview_section_post_detail_layout_content;
    public static final int headerview_section_post_detail_tv_share= R.id.headerview_section_post_detail_tv_share;
    public static final int headerview_section_post_detail_iv_share = R.id.headerview_section_post_detail_iv_share;
    public static final int headerview_section_post_detail_status = R.id.headerview_section_post_detail_status;
    
    /**
     * Ids in this group are spelled exactly as the layout declares them. Changing the spelling
     * here alone breaks the build, because the R.id name has to change with it.
     */
    public static final int fragment_video_feedback_announcement_layout = R.id.fragment_video_feedback_announcement_layout;
    public static final int fragment_video_feedback_announcement_content = R.id.fragment_video_feedback_announcement_content;
    public static final int fragment_video_feedback_sumbit_btn = R.id.fragment_video_feedback_sumbit_btn;
    public static final int fragment_video_feedback_no_sumbit_layout = R.id.fragment_video_feedback_no_sumbit_layout;
    public static final int fragment_video_feedback_prompt_layout = R.id.fragment_video_feedback_prompt_layout;
    public static final int fragment_video_feedback_sumbit_ratingbar = R.id.fragment_video_feedback_sumbit_ratingbar;
    public static final int fragment_video_feedback_my_edit_content_layout = R.id.fragment_video_feedback_my_edit_content_layout;
    public static final int fragment_video_feedback_my_content = R.id.fragment_video_feedback_my_content;
    public static final int fragment_video_feedback_my_up_image = R.id.fragment_video_feedback_my_up_image;
    public static final int fragment_video_feedback_sumbit_edit = R.id.fragment_video_feedback_sumbit_edit;
    public static final int fragment_video_feedback_sumbiting_image_layout = R.id.fragment_video_feedback_sumbiting_image_layout;
    public static final int fragment_video_feedback_sumbiting_image = R.id.fragment_video_feedback_sumbiting_image;
    /**
     * This id and fragment_video_feedback_image_init_layout, further down, are two different
     * views, the image and its container. Hiding the image does not hide the container.
     */
    public static final int fragment_video_feedback_image_init = R.id.fragment_video_feedback_image_init;
    public static final int fragment_video_feedback_sumbiting_content = R.id.fragment_video_feedback_sumbiting_content;
    public static final int fragment_video_feedback_after_sumbit_layout = R.id.fragment_video_feedback_after_sumbit_layout;
    public static final int fragment_video_feedback_after_sumbit_image = R.id.fragment_video_feedback_after_sumbit_image;
    public static final int fragment_video_feedback_after_sumbit_ratingbar = R.id.fragment_video_feedback_after_sumbit_ratingbar;
    public static final int fragment_video_feedback_after_mycontent_layout = R.id.fragment_video_feedback_after_mycontent_layout;
    public static final int fragment_video_feedback_the_comments_section = R.id.fragment_video_feedback_the_comments_section;
    public static final int fragment_video_feedback_after_line_layout = R.id.fragment_video_feedback_after_line_layout;
    public static final int fragment_video_feedback_after_back_text = R.id.fragment_video_feedback_after_back_text;
    public static final int fragment_video_feedback_no_data = R.id.fragment_video_feedback_no_data;
    public static final int fragment_video_float_tv_name = R.id.fragment_video_float_tv_name;
    /**
     * This is another viewstub-named id; the ViewStub rule on the edit layout above applies to it
     * as well.
     */
    public static final int fragment_video_float_viewstub= R.id.fragment_video_float_viewstub;
    public static final int fragment_video_float_iv_back= R.id.fragment_video_float_iv_back;
    public static final int fragment_video_float_iv_play= R.id.fragment_video_float_iv_play;
    public static final int fragment_video_float_tv_fulltime= R.id.fragment_video_float_tv_fulltime;
    public static final int fragment_video_float_seekbar_at_all= R.id.fragment_video_float_seekbar_at_all;
    public static final int fragment_video_float_speed= R.id.fragment_video_float_speed;
    public static final int fragment_video_float_iv_change = R.id.fragment_video_float_iv_change;
    public static final int fragment_video_float_rl_context = R.id.fragment_video_float_rl_context;
    public static final int fragment_video_float_tv_curtime = R.id.fragment_video_float_tv_curtime;
    /**
     * There are three seekbar ids for the float player: this one, seekbar_at_all and
     * seekbar_sound. Each is a separate value, so listeners registered on one do not see changes
     * on the others.
     */
    public static final int fragment_video_float_seekbar= R.id.fragment_video_float_seekbar;
    public static final int fragment_video_float_iv_fullscreen = R.id.fragment_video_float_iv_fullscreen;
    public static final int fragment_video_float_iv_danmuku = R.id.fragment_video_float_iv_danmuku;
    public static final int fragment_video_float_rl_left = R.id.fragment_video_float_rl_left;
    public static final int fragment_video_float_iv_smallscreen = R.id.fragment_video_float_iv_smallscreen;
    public static final int fragment_video_float_iv_sound = R.id.fragment_video_float_iv_sound;
    public static final int fragment_video_float_seekbar_sound = R.id.fragment_video_float_seekbar_sound;
    public static final int fragment_video_float_iv_switch = R.id.fragment_video_float_iv_switch;
    public static final int fragment_video_float_rl_main = R.id.fragment_video_float_rl_main;
    public static final int fragment_video_float_rl_xianlu = R.id.fragment_video_float_rl_xianlu;
    public static final int fragment_topics_choose_iv_empty = R.id.fragment_topics_choose_iv_empty;
    public static final int fragment_topics_choose_rl_empty = R.id.fragment_topics_choose_rl_empty;
    public static final int fragment_topics_choose_listview = R.id.fragment_topics_choose_listview;
    public static final int fragment_section_info_layout_outter = R.id.fragment_section_info_layout_outter;
    public static final int fragment_section_info_listview = R.id.fragment_section_info_listview;
    public static final int fragment_section_info_btn_backToTop = R.id.fragment_section_info_btn_backToTop;

	/**
	 * From here on, the entries are in alphabetical order. Adding a new id at its sorted place
	 * keeps related ids together and makes a repeated name easy to spot, although javac rejects a
	 * duplicate field name in any case.
	 */
	public static final int fragment_post_floor_layout_listview = R.id.fragment_post_floor_layout_listview;
	public static final int fragment_postlistview = R.id.fragment_postlistview;
	public static final int fragment_rob_sofa_list_view = R.id.fragment_rob_sofa_list_view;
	public static final int fragment_schedule_layout = R.id.fragment_schedule_layout;
	public static final int fragment_schedule_layout_bg = R.id.fragment_schedule_layout_bg;
	public static final int fragment_schedule_listview_empty = R.id.fragment_schedule_listview_empty;
	public static final int fragment_schedule_listview_empty_content = R.id.fragment_schedule_listview_empty_content;
	public static final int fragment_schedule_listview_empty_layout = R.id.fragment_schedule_listview_empty_layout;
	public static final int fragment_schedule_month_layout = R.id.fragment_schedule_month_layout;
	public static final int fragment_schedule_weekbar = R.id.fragment_schedule_weekbar;
	public static final int fragment_schedule_year_list_layout = R.id.fragment_schedule_year_list_layout;
	public static final int fragment_schedule_year_up_layout_bg = R.id.fragment_schedule_year_up_layout_bg;
	public static final int fragment_video_chatroom_btn_send = R.id.fragment_video_chatroom_btn_send;
	public static final int fragment_video_chatroom_et_message = R.id.fragment_video_chatroom_et_message;
	public static final int fragment_video_chatroom_iv_emoji = R.id.fragment_video_chatroom_iv_emoji;
	public static final int fragment_video_chatroom_left_view = R.id.fragment_video_chatroom_left_view;
	public static final int fragment_video_chatroom_listview = R.id.fragment_video_chatroom_listview;
	public static final int fragment_video_chatroom_right_view = R.id.fragment_video_chatroom_right_view;
	/**
	 * This is a viewstub-named id for the chatroom; the ViewStub rule above applies to it.
	 */
	public static final int fragment_video_chatroom_viewstub = R.id.fragment_video_chatroom_viewstub;
	/**
	 * This bottom bar belongs with the finished-downloads ids at the top of the class. It is kept
	 * here only because this block is sorted by name.
	 */
	public static final int fragment_video_download_done_ll_bottom = R.id.fragment_video_download_done_ll_bottom;
	public static final int fragment_video_feedback_image_init_layout = R.id.fragment_video_feedback_image_init_layout;
	public static final int fragment_video_ranking_btn_layout = R.id.fragment_video_ranking_btn_layout;
	public static final int fragment_video_ranking_btn_rl_layout = R.id.fragment_video_ranking_btn_rl_layout;
	public static final int fragment_video_ranking_data_listview = R.id.fragment_video_ranking_data_listview;
	public static final int fragment_video_ranking_mine_layout = R.id.fragment_video_ranking_mine_layout;
	public static final int fragment_video_ranking_mine_title_content = R.id.fragment_video_ranking_mine_title_content;
	public static final int fragment_video_ranking_mine_title_layout = R.id.fragment_video_ranking_mine_title_layout;
	public static final int fragment_video_ranking_title_content = R.id.fragment_video_ranking_title_content;
	public static final int fragment_video_ranking_title_layout = R.id.fragment_video_ranking_title_layout;
	public static final int fragment_video_ranking_week_gift_contribution_btn = R.id.fragment_video_ranking_week_gift_contribution_btn;
	public static final int frameLayout = R.id.frameLayout;
	public static final int frameLayout_questionlib = R.id.frameLayout_questionlib;
	public static final int freeLearn = R.id.freeLearn;
	public static final int free_course_LinearLayout_day = R.id.free_course_LinearLayout_day;
	public static final int free_course_LinearLayout_time = R.id.free_course_LinearLayout_time;
	/**
	 * full_screen, full_screen_player and fullscreen are three distinct ids. Their names differ
	 * only in underscores and a suffix, so check the layout before picking one.
	 */
	public static final int full_screen = R.id.full_screen;
	public static final int full_screen_player = R.id.full_screen_player;
	public static final int fullscreen = R.id.fullscreen;
	public static final int gensee_video_chat_item_tag_holder = R.id.gensee_video_chat_item_tag_holder;
	public static final int gensee_video_chat_item_tag_type = R.id.gensee_video_chat_item_tag_type;
	public static final int gf_adapter_photo_list_icon = R.id.gf_adapter_photo_list_icon;
	public static final int ghost_view = R.id.ghost_view;
	public static final int gifImage = R.id.gifImage;
	public static final int gift_item_gift_image = R.id.gift_item_gift_image;
	public static final int gift_item_gift_num = R.id.gift_item_gift_num;
	public static final int gift_rank_bottombar = R.id.gift_rank_bottombar;
	public static final int gift_rank_coin = R.id.gift_rank_coin;
	public static final int gift_rank_cost_no = R.id.gift_rank_cost_no;
	public static final int gift_rank_identity = R.id.gift_rank_identity;
	public static final int gift_rank_image = R.id.gift_rank_image;
	public static final int gift_rank_list = R.id.gift_rank_list;
	public static final int gift_rank_medal = R.id.gift_rank_medal;
	public static final int gift_rank_name = R.id.gift_rank_name;
	public static final int gift_rank_no = R.id.gift_rank_no;
	public static final int gift_rank_portrait = R.id.gift_rank_portrait;
	public static final int gift_rank_start = R.id.gift_rank_start;
	public static final int gone = R.id.gone;
	public static final int goodsLayout = R.id.goodsLayout;
	public static final int goto_practice = R.id.goto_practice;
	public static final int gridMall = R.id.gridMall;
	public static final int gridView_answer_card = R.id.gridView_answer_card;
	public static final int gridView_area = R.id.gridView_area;
	public static final int gridView_popup = R.id.gridView_popup;
	/**
	 * grid_view and gridview are different ids; a lookup with the wrong one returns a different
	 * view or none.
	 */
	public static final int grid_view = R.id.grid_view;
	public static final int gridview = R.id.gridview;
	public static final int group_bulletin_rl = R.id.group_bulletin_rl;
	public static final int group_data = R.id.group_data;
	public static final int group_data_avatar = R.id.group_data_avatar;
	public static final int group_data_div = R.id.group_data_div;
	public static final int group_data_icon = R.id.group_data_icon;
	public static final int group_data_llyt = R.id.group_data_llyt;
	public static final int group_data_rank_icon = R.id.group_data_rank_icon;
	public static final int group_data_rank_name = R.id.group_data_rank_name;
	public static final int group_data_rl = R.id.group_data_rl;
	public static final int group_data_teacher_name = R.id.group_data_teacher_name;
	public static final int group_data_time = R.id.group_data_time;
	public static final int group_detail_signin_img = R.id.group_detail_signin_img;
	public static final int group_detail_signin_llyt = R.id.group_detail_signin_llyt;
	public static final int group_detail_signin_text = R.id.group_detail_signin_text;
	public static final int group_detail_toolbar = R.id.group_detail_toolbar;
	public static final int group_dismissed_layout = R.id.group_dismissed_layout;
	public static final int group_divider = R.id.group_divider;
	public static final int group_file_refresh_layout = R.id.group_file_refresh_layout;
	public static final int group_file_reyt = R.id.group_file_reyt;
	public static final int group_file_rl = R.id.group_file_rl;
	public static final int group_homework_bottom_division = R.id.group_homework_bottom_division;
	public static final int group_homework_rl = R.id.group_homework_rl;
	public static final int group_learn_report_rl = R.id.group_learn_report_rl;
	public static final int group_nick_rl = R.id.group_nick_rl;
	public static final int group_no_data = R.id.group_no_data;
	public static final int group_no_network = R.id.group_no_network;
	public static final int group_notice_refresh_layout = R.id.group_notice_refresh_layout;
	public static final int group_on_top = R.id.group_on_top;
	public static final int group_signin_awards_tip = R.id.group_signin_awards_tip;
	public static final int group_signin_view = R.id.group_signin_view;
	public static final int group_sticky_rl = R.id.group_sticky_rl;
	public static final int group_tip_iv = R.id.group_tip_iv;
	public static final int group_type = R.id.group_type;
	public static final int groups = R.id.groups;
	public static final int guide_paper_0;
	public static final int guide_paper_1 = R.id.guide_paper_1;
	public static final int guide_paper_2 = R.id.guide_paper_2;
	public static final int guide_rl = R.id.guide_rl;
	public static final int guide_root_fl = R.id.guide_root_fl;
	public static final int guide_tip_iv = R.id.guide_tip_iv;
	public static final int guidingImage = R.id.guidingImage;
	public static final int guidingIndicator = R.id.guidingIndicator;
	public static final int guidingViewPager = R.id.guidingViewPager;
	public static final int gv_apps = R.id.gv_apps;
	public static final int gv_emotion = R.id.gv_emotion;
	public static final int gv_goods_list = R.id.gv_goods_list;
	public static final int gv_photo_list = R.id.gv_photo_list;
	public static final int hardware = R.id.hardware;
	public static final int hasDoneCount = R.id.hasDoneCount;
	public static final int has_into_group_layout = R.id.has_into_group_layout;
	/**
	 * head, header and header_image are separate ids, each in whichever layouts declare that name.
	 */
	public static final int head = R.id.head;
	public static final int header = R.id.header;
	public static final int headerRightBtnTv = R.id.headerRightBtnTv;
	public static final int headerRightCountTv = R.id.headerRightCountTv;
	public static final int headerRightImage = R.id.headerRightImage;
	public static final int headerRightText = R.id.headerRightText;
	public static final int headerRightText_schedule = R.id.headerRightText_schedule;
	public static final int headerText = R.id.headerText;
	public static final int header_bdg = R.id.header_bdg;
	public static final int header_image = R.id.header_image;
	public static final int header_mark = R.id.header_mark;
	/**
	 * The headerview_answer_detail_* ids mirror the headerview_question_detail_* ids below name
	 * for name, but each set has its own values. Code shared between the two headers has to take
	 * the id as a parameter rather than hard-code one set.
	 */
	public static final int headerview_answer_detail_answer_num = R.id.headerview_answer_detail_answer_num;
	public static final int headerview_answer_detail_answerandtime = R.id.headerview_answer_detail_answerandtime;
	public static final int headerview_answer_detail_divider = R.id.headerview_answer_detail_divider;
	public static final int headerview_answer_detail_layout_user = R.id.headerview_answer_detail_layout_user;
	public static final int headerview_answer_detail_pics = R.id.headerview_answer_detail_pics;
	public static final int headerview_answer_detail_redline = R.id.headerview_answer_detail_redline;
	public static final int headerview_answer_detail_tv_content = R.id.headerview_answer_detail_tv_content;
	public static final int headerview_post_floor_layout_content = R.id.headerview_post_floor_layout_content;
	public static final int headerview_post_floor_layout_content_bbs = R.id.headerview_post_floor_layout_content_bbs;
	public static final int headerview_post_floor_layout_images = R.id.headerview_post_floor_layout_images;
	public static final int headerview_post_floor_layout_images_bbs = R.id.headerview_post_floor_layout_images_bbs;
	public static final int headerview_question_detail_answer_num = R.id.headerview_question_detail_answer_num;
	public static final int headerview_question_detail_answerandtime = R.id.headerview_question_detail_answerandtime;
	public static final int headerview_question_detail_divider = R.id.headerview_question_detail_divider;
	public static final int headerview_question_detail_layout_user = R.id.headerview_question_detail_layout_user;
	public static final int headerview_question_detail_pics = R.id.headerview_question_detail_pics;
	public static final int headerview_question_detail_redline = R.id.headerview_question_detail_redline;
	public static final int headerview_question_detail_tv_content = R.id.headerview_question_detail_tv_content;
	public static final int headerview_question_detail_update_time = R.id.headerview_question_detail_update_time;
	public static final int historyRecyclerView = R.id.historyRecyclerView;
	public static final int history_course_list = R.id.history_course_list;
	/**
	 * home, homeAsUp, homeButton and homeIndicator are separate ids. Generic names like these may
	 * also be declared by libraries, and they resolve to the same R.id value when the name
	 * matches.
	 */
	public static final int home = R.id.home;
	public static final int homeAsUp = R.id.homeAsUp;
	public static final int homeButton = R.id.homeButton;
	public static final int homeIndicator = R.id.homeIndicator;
	public static final int homeLearn = R.id.homeLearn;
	public static final int homeMessage = R.id.homeMessage;
	public static final int homeViewPager = R.id.homeViewPager;
	public static final int home_ko_layout = R.id.home_ko_layout;
	public static final int home_message_notify_count_mine = R.id.home_message_notify_count_mine;
	public static final int home_mine_sd_avatar;
	public static final int home_work;
	public static final int homework_answer_layout = R.id.homework_answer_layout;
	public static final int homework_answer_or_keys = R.id.homework_answer_or_keys;
	public static final int homework_card_finish_layout = R.id.homework_card_finish_layout;
	public static final int homework_card_finish_no_select = R.id.homework_card_finish_no_select;
	public static final int homework_card_finish_select = R.id.homework_card_finish_select;
	public static final int homework_card_no_finish_layout = R.id.homework_card_no_finish_layout;
	public static final int homework_card_no_select = R.id.homework_card_no_select;
	public static final int homework_card_select = R.id.homework_card_select;
	public static final int homework_card_this = R.id.homework_card_this;
	public static final int homework_detail_viewpager = R.id.homework_detail_viewpager;
	public static final int homework_emptyview = R.id.homework_emptyview;
	public static final int homework_find_result = R.id.homework_find_result;
	public static final int homework_find_result_layout = R.id.homework_find_result_layout;
	public static final int homework_finish_card_this = R.id.homework_finish_card_this;
	public static final int homework_ll_answer_result_error = R.id.homework_ll_answer_result_error;
	public static final int homework_ll_answer_result_right = R.id.homework_ll_answer_result_right;
	public static final int homework_my_answer_or_keys = R.id.homework_my_answer_or_keys;
	public static final int homework_option = R.id.homework_option;
	public static final int homework_option_icon = R.id.homework_option_icon;
	public static final int homework_tip_tv = R.id.homework_tip_tv;
	public static final int homework_title = R.id.homework_title;
	public static final int homework_tv = R.id.homework_tv;
	public static final int horizonbarchart_high = R.id.horizonbarchart_high;
	public static final int horizonbarchart_mid = R.id.horizonbarchart_mid;
	public static final int horizonbarchart_way_high = R.id.horizonbarchart_way_high;
	public static final int hsv_toolbar = R.id.hsv_toolbar;
	/**
	 * The ib_*_clear ids each belong to their own input row. Wiring one clear button to another
	 * row's field clears the wrong input.
	 */
	public static final int ib_clear;
	public static final int ib_code_clear = R.id.ib_code_clear;
	public static final int ib_con_pwd_clear_text = R.id.ib_con_pwd_clear_text;
	public static final int ib_follow = R.id.ib_follow;
	public static final int ib_id_clear = R.id.ib_id_clear;
	public static final int ib_name_clear = R.id.ib_name_clear;
	public static final int ib_new_clear = R.id.ib_new_clear;
	public static final int ib_new_pwd_clear_text = R.id.ib_new_pwd_clear_text;
	public static final int ib_old_clear = R.id.ib_old_clear;
	public static final int ib_old_pwd_clear_text = R.id.ib_old_pwd_clear_text;
	public static final int ib_pwd_again_clear = R.id.ib_pwd_again_clear;
	public static final int ib_pwd_clear = R.id.ib_pwd_clear;
	public static final int ib_user_clear_text = R.id.ib_user_clear_text;
	public static final int ic_bg_teacher_iv = R.id.ic_bg_teacher_iv;
	public static final int ic_interact_count = R.id.ic_interact_count;
	public static final int ic_interact_count_title = R.id.ic_interact_count_title;
	public static final int icon_group = R.id.icon_group;
	public static final int icon_iv = R.id.icon_iv;
	public static final int icon_play = R.id.icon_play;
	public static final int icon_teacher = R.id.icon_teacher;
	public static final int icon_user = R.id.icon_user;
	public static final int id_autolayout = R.id.id_autolayout;
	public static final int id_number_edit_tscript = R.id.id_number_edit_tscript;
	public static final int id_number_pop_tscript = R.id.id_number_pop_tscript;
	public static final int id_number_tscript = R.id.id_number_tscript;
	public static final int id_tag_pageset = R.id.id_tag_pageset;
	public static final int id_toolbar_left = R.id.id_toolbar_left;
	public static final int id_toolbar_right = R.id.id_toolbar_right;
	public static final int identity = R.id.identity;
	public static final int identity_iv = R.id.identity_iv;
	public static final int identity_sign = R.id.identity_sign;
	public static final int ifRoom = R.id.ifRoom;
	public static final int iheaderview_answer_go_to_origin_question = R.id.iheaderview_answer_go_to_origin_question;
	public static final int im_avatar = R.id.im_avatar;
	public static final int im_point_learn_group_create = R.id.im_point_learn_group_create;
	public static final int im_point_learn_group_join = R.id.im_point_learn_group_join;
	public static final int im_right = R.id.im_right;
	/**
	 * image, imageView, imageView1, imageView2 and img are generic names that several layouts can
	 * reuse, so the rule on icon above applies: look them up from the specific parent view.
	 */
	public static final int image = R.id.image;
	public static final int imageArrow = R.id.imageArrow;
	public static final int imageMark = R.id.imageMark;
	public static final int imageMarker = R.id.imageMarker;
	public static final int imageView = R.id.imageView;
	public static final int imageView1 = R.id.imageView1;
	public static final int imageView2 = R.id.imageView2;
	public static final int image_coupon_state = R.id.image_coupon_state;
	public static final int image_header_tscript = R.id.image_header_tscript;
	public static final int image_item_state = R.id.image_item_state;
	public static final int image_share_result = R.id.image_share_result;
	public static final int image_top = R.id.image_top;
	public static final int image_user_head = R.id.image_user_head;
	public static final int img = R.id.img;
	public static final int img_emoji = R.id.img_emoji;
	public static final int img_llyt = R.id.img_llyt;
	public static final int img_rl = R.id.img_rl;
	public static final int impression_post_button = R.id.impression_post_button;
	public static final int impression_post_edit = R.id.impression_post_edit;
	public static final int impression_post_stars = R.id.impression_post_stars;
	public static final int impression_post_textcount = R.id.impression_post_textcount;
	public static final int impression_score = R.id.impression_score;
	public static final int improve_scores;
	public static final int include = R.id.include;
	public static final int include_bottom = R.id.include_bottom;
	public static final int include_detail = R.id.include_detail;
	public static final int increasedCoin = R.id.increasedCoin;
	public static final int indicator = R.id.indicator;
	public static final int info = R.id.info;
	public static final int innerLayout = R.id.innerLayout;
	public static final int innerlayout_topic1 = R.id.innerlayout_topic1;
	public static final int input_bar = R.id.input_bar;
	/**
	 * This is the instalment failure view, listed here by alphabetical order. It is a separate id
	 * from the instalment form ids in the group near the top.
	 */
	public static final int instalment_failure = R.id.instalment_failure;
	public static final int insurContainer = R.id.insurContainer;
	public static final int insurance_name = R.id.insurance_name;
	public static final int interact_content = R.id.interact_content;
	public static final int interact_content_image = R.id.interact_content_image;
	public static final int interact_content_question = R.id.interact_content_question;
	public static final int interact_name = R.id.interact_name;
	public static final int interact_name_desc = R.id.interact_name_desc;
	public static final int interact_read_status = R.id.interact_read_status;
	public static final int interact_time = R.id.interact_time;
}
