/*
 * Feeds an Android ExpandableListView with topic groups. Each group is a
 * NiceTopicListClassifyEntity from the classifies list, and its children are the TopicEntity list
 * stored in topicsByClassify under the group's classifyId as a string. The positions of the group
 * and child decide which of three layouts is used. Each layout has a holder class that is created
 * once, stored in the view's tag and rebound when the view is reused. Group 0 gets a follow-style
 * header with unread red points, group 1 an all-categories header, and later groups a header whose
 * icon depends on position. Each group shows at most five topics plus a more row, or a single
 * message row when its list is empty.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.NiceTopicListClassifyEntity;
import com.app.core.greendao.entity.TopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

/**
 * 精彩话题列表Adapter
 */
public class NiceTopicListAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get a LayoutInflater for the row layouts; the constructor accepts the list
     * activity and stores it here.
     */
    private Context context;
    /**
     * Static, so every adapter instance shares it; ChildMoreHolder shows its red point in group 0
     * only while this is 0, so the default of 1 keeps that point hidden until other code sets it.
     */
    public static int unreadMarker = 1;
    private List<NiceTopicListClassifyEntity> classifies;
    /**
     * Keyed by classifyId turned into a string and never replaced after construction; a group with
     * no entry here gets no children at all.
     */
    private Map<String, List<TopicEntity>> topicsByClassify;

    public NiceTopicListAdapter(NiceTopicListActivity context, List<NiceTopicListClassifyEntity> classifies,
                                Map<String, List<TopicEntity>> topicsByClassify) {
        this.context = context;
        this.classifies = classifies;
        this.topicsByClassify = topicsByClassify;
    }

    /**
     * 根据groupPosition获取该分类下的所有话题信息
     */
    private List<TopicEntity> getTopicsOfGroup(int groupPosition) {
        // With no groups there is nothing to look up, so null is returned, and callers read null
        // as having no topic list.
        if (classifies == null || classifies.size() == 0) {
            return null;
        }
        NiceTopicListClassifyEntity classifyEntity = classifies.get(groupPosition);
        // The classifyId is turned into a string with + "" to match the map's key type, so for
        // example classifyId 12 looks up the key "12".
        List<TopicEntity> topicEntities = topicsByClassify.get(classifyEntity.classifyId + "");
        return topicEntities;
    }

    /**3种不同的Group视图**/
    @Override
    public int getGroupTypeCount() {
        // Must equal the number of distinct values getGroupType returns, so the list only hands a
        // recycled convertView to a group of the same type and the tag casts in getGroupView hold.
        return 3;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The type follows position alone: 0 for the first group, 1 for the second and 2 for every
        // later one, so position 4 gives type 2.
        if (groupPosition == 0) {
            return 0;
        } else if (groupPosition == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 3种不同的Child视图
     */
    @Override
    public int getChildTypeCount() {
        // There are three child kinds: 0 is the more row, 1 a topic row and 2 the empty-list
        // message row; getChildView picks a layout and holder by this value.
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A missing or empty topic list means the only child is the message row, so its type is 2
        // whatever childPosition is.
        List<TopicEntity> topicEntities = getTopicsOfGroup(groupPosition);
        //此分类数据为空
        if (topicEntities == null || topicEntities.size() == 0) {
            return 2;
        }
        //查看更多的holder
        if (childPosition == 5) {
            // Position 5 is the sixth child, which exists only when a group has more than five
            // topics (see getChildrenCount); positions 0 to 4 are topic rows.
            return 0;
        }
        //正常（显示信息）的holder
        return 1;
    }

    /**
     * 设置分类views内容
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //分类属于“关注”那一类
        if (getGroupType(groupPosition) == 0) {
            GroupFollowHolder groupHolder;
            // Each branch inflates its layout once, builds a holder and stores it as the tag; a
            // recycled convertView of the same type already carries that holder, so only the
            // binding runs again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(LayoutIds.item_nice_topic_list_group_follow, parent, false);
                groupHolder = new GroupFollowHolder();
                groupHolder.initViews(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupFollowHolder) convertView.getTag();
            }
            groupHolder.bindData(classifies.get(groupPosition));
        } else if (getGroupType(groupPosition) == 1) {
            //分类属于“全部分类”
            GroupAllClassifyHolder groupHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(LayoutIds.item_nice_topic_list_group_all_classify, parent, false);
                groupHolder = new GroupAllClassifyHolder();
                groupHolder.initViews(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupAllClassifyHolder) convertView.getTag();
            }
            //根据是否展开设置指示器
            if (isExpanded) {
                // The arrow is set on every bind, not only when the view is inflated, because a
                // recycled header may last have been bound for a group in the opposite expanded
                // state.
                groupHolder.indicator.setBackgroundResource(DrawableIds.explistview_indicator_down1);
            } else {
                groupHolder.indicator.setBackgroundResource(DrawableIds.explistview_indicator_origin);
            }
            groupHolder.bindData(classifies.get(groupPosition));
        } else if (getGroupType(groupPosition) == 2) {

            //其它分类
            GroupNormalHolder groupHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(LayoutIds.item_nice_topic_list_group, parent, false);
                groupHolder = new GroupNormalHolder();
                groupHolder.initViews(convertView);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupNormalHolder) convertView.getTag();
            }
            //根据是否展开设置指示器
            if (isExpanded) {
                groupHolder.indicator.setBackgroundResource(DrawableIds.explistview_indicator_down1);
            } else {
                groupHolder.indicator.setBackgroundResource(DrawableIds.explistview_indicator_origin);
            }
            // The position is passed on because GroupNormalHolder chooses its icon from it.
            groupHolder.bindData(classifies.get(groupPosition), groupPosition);
        }
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return classifies.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so an id does not follow a group when the list changes, which
        // matches hasStableIds returning false.
        return groupPosition;
    }

    /**
     * 通知刷新数据
     */
    public void setClassifies(List<NiceTopicListClassifyEntity> classifies) {
        // Only the group list is swapped; topics are still read from the map given to the
        // constructor, so the entries for new groups must be in that same map.
        this.classifies = classifies;
        notifyDataSetChanged();
    }

    /**
     * @return 分组的数量
     */
    @Override
    public int getGroupCount() {
        // A null list counts as no groups, so the list can be shown before any data arrives.
        return classifies == null ? 0 : classifies.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No list gives 0 children and an empty list gives 1 for the message row. More than five
        // topics gives 6, which is five topics plus the more row, and otherwise there is one row
        // per topic. For example, 8 topics give 6 children and 3 topics give 3.
        List<TopicEntity> topicEntities = getTopicsOfGroup(groupPosition);
        if (topicEntities == null) {
            return 0;
        }
        if (topicEntities.size() == 0) {
            //错误提示
            return 1;
        }
        if (topicEntities.size() > 5) {
            //查看更多话题
            return 6;
        }
        return topicEntities.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<TopicEntity> topicEntities = getTopicsOfGroup(groupPosition);
        if (topicEntities == null) {
            return null;
        }
        // Within this adapter it is called only from getChildView for topic rows, whose
        // childPosition is below 5 and inside the list size.
        TopicEntity topic = topicEntities.get(childPosition);
        return topic;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Like group ids, child ids are positions within their group, so the same id repeats
        // across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row kind comes from getChildType, so the holder cast below matches the layout that
        // the recycled convertView was inflated with.
        int type = getChildType(groupPosition, childPosition);
        if (type == 0) {
            ChildMoreHolder childMoreHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_nice_topic_list_child_more, parent, false);
                childMoreHolder = new ChildMoreHolder();
                childMoreHolder.initViews(convertView);
                convertView.setTag(childMoreHolder);
            } else {
                childMoreHolder = (ChildMoreHolder) convertView.getTag();
            }
            //更多话题
            childMoreHolder.bindData(groupPosition);
        } else if (type == 1) {
            ChildNormalHolder childNormalHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_nice_topic_list_child_normal, parent, false);
                childNormalHolder = new ChildNormalHolder();
                childNormalHolder.initViews(convertView);
                convertView.setTag(childNormalHolder);
            } else {
                childNormalHolder = (ChildNormalHolder) convertView.getTag();
            }//正常状态
            TopicEntity topicEntity = (TopicEntity) getChild(groupPosition, childPosition);
            // The group position is passed so the holder shows unread marks only in group 0.
            childNormalHolder.bindData(topicEntity, groupPosition);
        } else if (type == 2) {
            ChildErrorHolder childErrorHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds.item_nice_topic_list_child_error, parent, false);
                childErrorHolder = new ChildErrorHolder();
                childErrorHolder.initViews(convertView);
                convertView.setTag(childErrorHolder);
            } else {
                childErrorHolder = (ChildErrorHolder) convertView.getTag();
            }
            //错误状态
            childErrorHolder.bindData(groupPosition);
        }
        return convertView;
    }

    /**
     * 第0类group视图，展示“关注”分类下的内容
     */
    public static class GroupFollowHolder {
        private TextView title;

        public void initViews(View view) {
            title = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_follow_tv_title);
        }

        public void bindData(NiceTopicListClassifyEntity classifyEntity) {
            title.setText(classifyEntity.classifyName);
        }
    }

    /**
     * 第1类group视图，展示“全部分类”分类下的内容
     */
    public static class GroupAllClassifyHolder {
        private TextView title;
        private ImageView icon;
        /**
         * getGroupView sets this from outside and changes it with the expanded state; bindData
         * leaves it alone.
         */
        private ImageView indicator;

        public void initViews(View view) {
            title = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_all_tv_title);
            icon = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_all_iv);
            indicator = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_all_iv_indicator);
        }

        public void bindData(NiceTopicListClassifyEntity classifyEntity) {
            title.setText(classifyEntity.classifyName);
            // The icon is a fixed drawable, the same whichever classify sits at position 1.
            icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_follow_iv_essence);
        }
    }

    /**
     * 第2类group视图，展示其它分类下的内容
     */
    public static class GroupNormalHolder {
        private TextView title;
        private ImageView icon;
        private ImageView indicator;

        public void initViews(View view) {
            title = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_normal_tv_title);
            icon = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_normal_iv);
            indicator = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_group_normal_iv_indicator);
        }

        public void bindData(NiceTopicListClassifyEntity classifyEntity, int position) {
            title.setText(classifyEntity.classifyName);
            //根据类别分配
            switch (position) {
                // Positions 2 to 7 each map to one icon; any other position gets no
                // setImageResource call, so the icon keeps whatever it showed before.
                case 2:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_friend);
                    break;
                case 3:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_strategy);
                    break;
                case 4:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_course);
                    break;
                case 5:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_interest);
                    break;
                case 6:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_exam);
                    break;
                case 7:
                    icon.setImageResource(DrawableIds.activity_nice_topic_list_item_group_normal_iv_others);
                    break;
            }
        }
    }

    /**
     * child视图，正常展示状态
     */
    public static class ChildNormalHolder {
        private SimpleDraweeView icon;
        private TextView title;
        private TextView content;
        private TextView count;
        private ImageView redPoint;

        public void initViews(View view) {
            icon = (SimpleDraweeView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_iv_icon);
            title = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_tv_title);
            content = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_tv_content);
            count = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_tv_num);
            redPoint = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_red_point);
        }

        public void bindData(TopicEntity topicEntity, int position) {
            // The media link string is handed to Fresco's SimpleDraweeView, which loads it as the
            // topic image.
            icon.setImageURI(topicEntity.getMediaLinks());
            // The title is wrapped in # marks, so a title Travel shows as #Travel#.
            title.setText("#" + topicEntity.getTopicTitle() + "#");
            content.setText(topicEntity.getTopicBrief());
            // The count is followed by a fixed Chinese suffix meaning people taking part in the
            // discussion, so 42 shows as 42人参与讨论.
            count.setText(topicEntity.getDiscussCount() + "人参与讨论");
            //position == 0 表示该分类为“关注”
            if (position == 0 && topicEntity.isPostedRead() == false) {
                // Both branches set the visibility so that a reused row does not keep the red
                // point from an earlier binding.
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * child视图，查看更多状态
     */
    public static class ChildMoreHolder {

        private ImageView redPoint;

        public void initViews(View view) {
            RelativeLayout moreText = (RelativeLayout) view.findViewById(
                    ViewIds.activity_nice_topic_list_item_child_more_tv_all);
            redPoint = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_more_red_point);
        }

        /**
         * @param position 第position对应的属性分类，例如"关注"
         */
        public void bindData(int position) {
            //第0类"关注"且unreadMarker为0时显示红点
            if (position == 0 && unreadMarker == 0) {
                // Unlike on topic rows, this red point depends on the static unreadMarker rather
                // than on any single topic's read flag.
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * child视图，错误状态
     */
    public static class ChildErrorHolder {
        private ImageView icon;
        private TextView text;

        public void initViews(View view) {
            icon = (ImageView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_error_iv);
            text = (TextView) view.findViewById(ViewIds.activity_nice_topic_list_item_child_error_tv);
        }

        public void bindData(int position) {
            // Group 0 gets a prompt to go follow topics, and every other group gets a message that
            // its content is still being prepared.
            if (position == 0) {
                icon.setImageResource(DrawableIds.sunland_empty_pic);
                text.setText("快去关注喜欢的话题吧~~");
            } else {
                icon.setImageResource(DrawableIds.sunland_build_pic);
                text.setText("此分类内容正在更新的路上......");
            }
        }
    }
}
