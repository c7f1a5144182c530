/*
 * Models one community post for the detail screen and the post lists. parseJsonObject maps the
 * server object onto the fields by name and then copies the medalList array in by hand;
 * parseJsonArray runs that for each element. As a data-binding observable, the post pushes praise
 * state, praise count and reply count to bound views when they change through their setters. The
 * other setters only store the value, so a view showing those fields sees a change only when it
 * reads them again.
 */
package com.app.core.greendao.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.core.BR;
import com.app.core.span.at.AtUserEntity;
import com.app.core.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A community post as the server sends it, read from its JSON by field name. The counts, praise and
 * text are bindable: a screen bound to the post shows a change made through a setter.
 */
public class PostDetailEntity extends BaseObservable {
    private int postMasterId;
    private int userId;
    private String userNickname;
    private String postSubject;
    private String content;
    private String richText;
    private String topicText;
    private int topicId;
    private List<ImageLinkEntity> postLinkList;
    private List<AtUserEntity> userInfoList;
    private int postStyleType;
    private int categoryId;
    private int prodId;
    private String prodImage;
    private int albumParentId;
    private int albumChildId;
    private String albumParentName;
    private String createTime;
    private String modifyTime;
    /**
     * Kept as an int rather than a boolean; setIsPraise is how it changes, and bound views follow.
     */
    private int isPraise;
    private int praiseCount;
    private int replyCount;
    private int shareCount;
    private int isCollection;
    /**
     * A plain boolean here, while MyfriendEntity keeps relation as a three-way int, so the two are
     * not interchangeable.
     */
    private boolean relation;
    private boolean vip;
    private boolean teacher;
    private boolean sendFromPC;
    private boolean postGlobal;
    private boolean postGlobalTop;
    private boolean postStar;
    private boolean hide;
    private boolean deleteFlag;
    private boolean onlyPoster;
    private boolean sortRuleReverse;
    private boolean hasUnfold;
    /** The poster's grade and its name, and the medals shown beside them (read from "medalList"). */
    public int gradeCode;
    public String gradeName;
    /**
     * Marked transient and filled only by parseJsonObject from the source object, so a post built
     * any other way has a null medalList.
     */
    public transient JSONArray medalList;

    public int getPostMasterId() {
        return postMasterId;
    }

    public void setPostMasterId(int postMasterId) {
        this.postMasterId = postMasterId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    @Bindable
    public String getPostSubject() {
        return postSubject;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public String getTopicText() {
        return topicText;
    }

    public int getTopicId() {
        return topicId;
    }

    public List<ImageLinkEntity> getPostLinkList() {
        return postLinkList;
    }

    public List<AtUserEntity> getUserInfoList() {
        return userInfoList;
    }

    public int getPostStyleType() {
        return postStyleType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getProdId() {
        return prodId;
    }

    public String getProdImage() {
        return prodImage;
    }

    public int getAlbumParentId() {
        return albumParentId;
    }

    public int getAlbumChildId() {
        return albumChildId;
    }

    public String getAlbumParentName() {
        return albumParentName;
    }

    public void setAlbumParentName(String albumParentName) {
        this.albumParentName = albumParentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    @Bindable
    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Assigns first and then notifies. The BR id tells bound views which property to re-read, so
     * notifying before the assignment would make them read the old value.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
        notifyPropertyChanged(BR.isPraise);
    }

    @Bindable
    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Takes the new total, not a delta: a praise that moves the count from 10 to 11 passes 11.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
        notifyPropertyChanged(BR.praiseCount);
    }

    @Bindable
    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
        notifyPropertyChanged(BR.replyCount);
    }

    @Bindable
    public int getShareCount() {
        return shareCount;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * Stores the value without notifying; getIsCollection is not bindable, so a screen sees the
     * new value only when it next asks.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isRelation() {
        return relation;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isTeacher() {
        return teacher;
    }

    @Bindable
    public boolean isSendFromPC() {
        return sendFromPC;
    }

    public boolean isPostGlobal() {
        return postGlobal;
    }

    public boolean getPostGlobalTop() {
        return postGlobalTop;
    }

    public boolean isPostStar() {
        return postStar;
    }

    public boolean isHide() {
        return hide;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public boolean isOnlyPoster() {
        return onlyPoster;
    }

    /**
     * Like the other plain setters here, stores the value without notifying bound views.
     */
    public void setOnlyPoster(boolean onlyPoster) {
        this.onlyPoster = onlyPoster;
    }

    public boolean isSortRuleReverse() {
        return sortRuleReverse;
    }

    public void setSortRuleReverse(boolean sortRuleReverse) {
        this.sortRuleReverse = sortRuleReverse;
    }

    public boolean isHasUnfold() {
        return hasUnfold;
    }

    public void setHasUnfold(boolean hasUnfold) {
        this.hasUnfold = hasUnfold;
    }

    /** The post in the object, or null for a null object or one that doesn't parse. */
    public static PostDetailEntity parseJsonObject(JSONObject jsonObject) {
        // A null object gives null rather than an empty post, so callers must check before use.
        if (jsonObject == null) {
            return null;
        }
        PostDetailEntity post = JsonUtils.fromJson(jsonObject.toString(), PostDetailEntity.class);
        // Set after the mapping, from the same source object, and only when the parse gave a post.
        if (post != null) {
            post.medalList = jsonObject.optJSONArray("medalList");
        }
        return post;
    }

    /** The posts of the array in order, skipping entries that aren't objects; empty for null. */
    public static List<PostDetailEntity> parseJsonArray(JSONArray jsonArray) {
        // Returns an empty list, never null, so the result can be iterated without a check.
        List<PostDetailEntity> posts = new ArrayList<>();
        if (jsonArray == null) {
            return posts;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject gives null for a non-object element; parseJsonObject turns that into
            // null and the loop drops it, so [post, "x", post] yields two posts.
            PostDetailEntity post = parseJsonObject(jsonArray.optJSONObject(i));
            if (post != null) {
                posts.add(post);
            }
        }
        return posts;
    }
}
