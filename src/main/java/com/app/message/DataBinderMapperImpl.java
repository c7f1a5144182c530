/*
 * Maps this module's eight data-binding layouts to their binding classes, so the data-binding
 * runtime can build a binding for an inflated view. getDataBinder turns a layout resource id into
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the tag string expected for that layout before building the matching BindingImpl.
 * getLayoutId runs the reverse lookup from tag to layout id, and convertBrIdToString turns
 * binding-variable ids into their names. collectDependencies returns two more mappers so that
 * layouts from those modules are covered too. All lookup tables are static and are filled once, in
 * static initializers.
 */
package com.app.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.message.databinding.ActivityGroupDetailLayoutBindingImpl;
import com.app.message.databinding.ActivityGroupFileBindingImpl;
import com.app.message.databinding.ActivityGrourpNoticeBindingImpl;
import com.app.message.databinding.GroupDetailInfoLayoutBindingImpl;
import com.app.message.databinding.GroupDetailRatioHeadLayoutBindingImpl;
import com.app.message.databinding.GroupDetailScrollingLayoutBindingImpl;
import com.app.message.databinding.ItemGroupFileBindingImpl;
import com.app.message.databinding.ItemGroupNoticeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. In
     * getDataBinder, 0 therefore means the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYGROUPDETAILLAYOUT = 1;

    private static final int LAYOUT_ACTIVITYGROUPFILE = 2;

    private static final int LAYOUT_ACTIVITYGROURPNOTICE = 3;

    private static final int LAYOUT_GROUPDETAILINFOLAYOUT = 4;

    private static final int LAYOUT_GROUPDETAILRATIOHEADLAYOUT = 5;

    private static final int LAYOUT_GROUPDETAILSCROLLINGLAYOUT = 6;

    private static final int LAYOUT_ITEMGROUPFILE = 7;

    private static final int LAYOUT_ITEMGROUPNOTICE = 8;

    /**
     * Holds eight entries, one per layout, keyed by the resource id from R.layout, with one of the
     * LAYOUT_ constants above as the value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.activity_group_detail_layout, LAYOUT_ACTIVITYGROUPDETAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.activity_group_file, LAYOUT_ACTIVITYGROUPFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.activity_grourp_notice, LAYOUT_ACTIVITYGROURPNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.group_detail_info_layout, LAYOUT_GROUPDETAILINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.group_detail_ratio_head_layout, LAYOUT_GROUPDETAILRATIOHEADLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.group_detail_scrolling_layout, LAYOUT_GROUPDETAILSCROLLINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.item_group_file, LAYOUT_ITEMGROUPFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.message.R.layout.item_group_notice, LAYOUT_ITEMGROUPNOTICE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_group_file maps to 2 and goes to the second case. A
        // layout id from another module maps to 0, skips the whole block and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view of a binding layout must carry a tag string naming the layout. A null
            // tag means the view cannot be matched and fails at once, before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in "_0", the single variant listed for that
            // layout. A known layout with any other tag throws IllegalArgumentException quoting
            // the received tag, rather than returning null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYGROUPDETAILLAYOUT: {
                    if ("layout/activity_group_detail_layout_0".equals(tag)) {
                        return new ActivityGroupDetailLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_detail_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPFILE: {
                    if ("layout/activity_group_file_0".equals(tag)) {
                        return new ActivityGroupFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROURPNOTICE: {
                    if ("layout/activity_grourp_notice_0".equals(tag)) {
                        return new ActivityGrourpNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_grourp_notice is invalid. Received: " + tag);
                }
                case  LAYOUT_GROUPDETAILINFOLAYOUT: {
                    if ("layout/group_detail_info_layout_0".equals(tag)) {
                        return new GroupDetailInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_detail_info_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GROUPDETAILRATIOHEADLAYOUT: {
                    if ("layout/group_detail_ratio_head_layout_0".equals(tag)) {
                        return new GroupDetailRatioHeadLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_detail_ratio_head_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_GROUPDETAILSCROLLINGLAYOUT: {
                    if ("layout/group_detail_scrolling_layout_0".equals(tag)) {
                        return new GroupDetailScrollingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for group_detail_scrolling_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGROUPFILE: {
                    if ("layout/item_group_file_0".equals(tag)) {
                        return new ItemGroupFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGROUPNOTICE: {
                    if ("layout/item_group_notice_0".equals(tag)) {
                        return new ItemGroupNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group_notice is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
        // caller this mapper has no binding for it.
        return null;
    }

    /**
     * Overload for layouts whose root is several views. A null or empty array gives null, and a
     * known layout whose first view has no tag throws. In every other case the result is null,
     * because no case here builds a binding from several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag back to its layout resource id through InnerLayoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers need only check for 0.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_group_file_0" gives R.layout.item_group_file. The bare name
        // "item_group_file", or a tag with another suffix, is not a key and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 80, so callers must handle a null
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * These mappers are handed back so the runtime can consult them for layouts and variable ids
     * that this module's tables do not hold.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * InnerBrLookup is a nested holder class, so its table is built the first time
     * convertBrIdToString touches sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity is 82, one more than the 81 entries put below under keys 0 to 80.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(82);

        static {
                // Key 0 is "_all" and keys 1 to 80 each name one binding variable. The key is the
                // variable's numeric id, so convertBrIdToString(15) returns "id" and
                // convertBrIdToString(41) returns "content".
                sKeys.put(0, "_all");                    sKeys.put(1, "hasUnfold");                    sKeys.put(2, "albumParentName");                    sKeys.put(3, "postSlaveList");                    sKeys.put(4, "concerned");                    sKeys.put(5, "likeCount");                    sKeys.put(6, "postStar");                    sKeys.put(7, "relation");                    sKeys.put(8, "deleteFlag");                    sKeys.put(9, "discussCount");                    sKeys.put(10, "shareCount");                    sKeys.put(11, "view");                    sKeys.put(12, "postTime");                    sKeys.put(13, "modifyTime");                    sKeys.put(14, "externalLinks");                    sKeys.put(15, "id");                    sKeys.put(16, "postSlaveCount");                    sKeys.put(17, "postGlobalTop");                    sKeys.put(18, "vip");                    sKeys.put(19, "postLinkList");                    sKeys.put(20, "deviceType");                    sKeys.put(21, "postStyleType");                    sKeys.put(22, "prodImage");                    sKeys.put(23, "topicBrief");                    sKeys.put(24, "teacherImageUrl");                    sKeys.put(25, "userNickname");                    sKeys.put(26, "sortRuleReverse");                    sKeys.put(27, "albumChildId");                    sKeys.put(28, "richText");                    sKeys.put(29, "commentsAnswerList");                    sKeys.put(30, "topicId");                    sKeys.put(31, "mediaLinks");                    sKeys.put(32, "postTop");                    sKeys.put(33, "postedRead");                    sKeys.put(34, "shared");                    sKeys.put(35, "repostSourceId");                    sKeys.put(36, "praiseCount");                    sKeys.put(37, "albumChildName");                    sKeys.put(38, "isCollection");                    sKeys.put(39, "albumParentId");                    sKeys.put(40, "prodId");                    sKeys.put(41, "content");                    sKeys.put(42, "topicTitle");                    sKeys.put(43, "teacher");                    sKeys.put(44, "answerContent");                    sKeys.put(45, "imageUrl");                    sKeys.put(46, "topicText");                    sKeys.put(47, "sendFromPC");                    sKeys.put(48, "questionContent");                    sKeys.put(49, "postSubject");                    sKeys.put(50, "teacherName");                    sKeys.put(51, "likeIt");                    sKeys.put(52, "userId");                    sKeys.put(53, "questionTime");                    sKeys.put(54, "replyTime");                    sKeys.put(55, "replyCount");                    sKeys.put(56, "hide");                    sKeys.put(57, "postMasterId");                    sKeys.put(58, "createTime");                    sKeys.put(59, "postGlobal");                    sKeys.put(60, "report");                    sKeys.put(61, "postFacility");                    sKeys.put(62, "isPraise");                    sKeys.put(63, "mobileText");                    sKeys.put(64, "categoryId");                    sKeys.put(65, "onlyPoster");                    sKeys.put(66, "groupType");                    sKeys.put(67, "pageInfo");                    sKeys.put(68, "mIsShowStudyReport");                    sKeys.put(69, "classAffect");                    sKeys.put(70, "mCreaterImId");                    sKeys.put(71, "mGroupName");                    sKeys.put(72, "mGroupPortrait");                    sKeys.put(73, "memberList");                    sKeys.put(74, "mCreaterNickName");                    sKeys.put(75, "isConcern");                    sKeys.put(76, "mCreaterPortrait");                    sKeys.put(77, "mIsGroupDismissed");                    sKeys.put(78, "member");                    sKeys.put(79, "mGroupDesp");                    sKeys.put(80, "mSubjectName");        }
    }

    /**
     * InnerLayoutIdLookup is a holder class for getLayoutId, filled the first time getLayoutId
     * reaches sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the full tags, including the "layout/" prefix and the "_0" suffix, and values
         * are layout resource ids. This is the inverse of the tag checks in getDataBinder, so both
         * must change together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_group_detail_layout_0", com.app.message.R.layout.activity_group_detail_layout);
            sKeys.put("layout/activity_group_file_0", com.app.message.R.layout.activity_group_file);
            sKeys.put("layout/activity_grourp_notice_0", com.app.message.R.layout.activity_grourp_notice);
            sKeys.put("layout/group_detail_info_layout_0", com.app.message.R.layout.group_detail_info_layout);
            sKeys.put("layout/group_detail_ratio_head_layout_0", com.app.message.R.layout.group_detail_ratio_head_layout);
            sKeys.put("layout/group_detail_scrolling_layout_0", com.app.message.R.layout.group_detail_scrolling_layout);
            sKeys.put("layout/item_group_file_0", com.app.message.R.layout.item_group_file);
            sKeys.put("layout/item_group_notice_0", com.app.message.R.layout.item_group_notice);
        }
    }
}
