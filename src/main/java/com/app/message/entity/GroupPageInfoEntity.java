/*
 * Models a group info page for Android Data Binding. Gson fills the fields from the JSON keys
 * named in @SerializedName, and each setter stores its value and then calls notifyPropertyChanged,
 * so views bound to the matching @Bindable getter refresh. Two nested classes carry list rows:
 * DistributeEntity with remark, score and type, and Member for group members. A static
 * BindingAdapter lets layouts load an image URL into any SimpleDraweeView through Fresco. Getter
 * names matter, because the BR id each setter notifies is generated from the getter's name.
 */
package com.app.message.entity;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.app.message.BR;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupPageInfoEntity extends BaseObservable{

    /**
     * Row type for both the classAffect and member lists. Score is kept as a String, so nothing
     * here parses it as a number.
     */
    public static class DistributeEntity {
        @SerializedName("remark")
        public String mRemark;
        @SerializedName("score")
        public String mScore;
        @SerializedName("type")
        public int mType;


        public String getRemark() {
            return mRemark;
        }

        public void setRemark(String remark) {
            mRemark = remark;
        }

        public String getScore() {
            return mScore;
        }

        public void setScore(String score) {
            mScore = score;
        }

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        /**
         * The no-arg constructor lets Gson or any caller build an empty entry and fill it
         * afterwards.
         */
        public DistributeEntity(){}
        public DistributeEntity(String remark , String score , int type){
            mRemark = remark;
            mScore = score;
            mType = type;
        }

        @Override
        public String toString() {
            return "DistributeEntity{" +
                    "mRemark='" + mRemark + '\'' +
                    ", mScore='" + mScore + '\'' +
                    ", mType='" + mType + '\'' +
                    '}';
        }
    }

    /**
     * A boxed Boolean that starts as false, so a new instance reads false. Passing null to the
     * setter stores null, and the getter then returns null.
     */
    @SerializedName("isGroupDismissed")
    private Boolean mIsGroupDismissed = false;
    /**
     * classAffect and member are separate JSON keys and separate bindable properties, both holding
     * DistributeEntity rows.
     */
    @SerializedName("classAffect")
    private List<DistributeEntity> mClassAffect;
    /**
     * 群类型
     */
    @SerializedName("group_type")
    private int mGroupType;
    /**
     * Shares its name with the imageUrl binding attribute, but the adapter below only receives
     * this value if a layout passes this getter's result to that attribute.
     */
    @SerializedName("imageUrl")
    private String mImageUrl;
    /**
     * 是否关注
     */
    @SerializedName("isConcern")
    private int mIsConcern;
    /**
     * Holds DistributeEntity rows, unlike memberList, which holds Member rows.
     */
    @SerializedName("member")
    private List<DistributeEntity> mMember;
    /**
     * 学情报告
     */
    @SerializedName("isShowStudyReport")
    private int mIsShowStudyReport;
    /**
     * 群名称
     */
    @SerializedName("groupName")
    private String mGroupName;
    /**
     * 描述
     */
    @SerializedName("groupDesp")
    private String mGroupDesp;
    /**
     * Portrait URL kept as a String; nothing in this class validates or parses it.
     */
    @SerializedName("groupPortrait")
    private String mGroupPortrait;
    /**
     * 所属学科
     */
    @SerializedName("subjectName")
    private String mSubjectName;
    /**
     * 群成员：memberList
     */
    @SerializedName("memberList")
    private List<Member> mMemberList;
    /**
     * An int field, so Gson accepts only whole numbers that fit in an int for this key.
     */
    @SerializedName("createrImId")
    private int mCreaterImId;
    /**
     * 创建人昵称
     */
    @SerializedName("createrNickName")
    private String mCreaterNickName;
    /**
     * 创建人头像
     */
    @SerializedName("createrPortrait")
    private String mCreaterPortrait;

    /**
     * Handles the imageUrl attribute on any SimpleDraweeView. A null url clears the image, so the
     * placeholder shows.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(SimpleDraweeView simpleDraweeView, String groupPortraitUrl) {
        if (groupPortraitUrl == null) {
            simpleDraweeView.setImageURI((Uri) null);
            return;
        }
        // Any non-null url is parsed as given and requested. Progressive rendering lets a
        // progressive JPEG show in stages while it downloads.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(groupPortraitUrl)).setProgressiveRenderingEnabled(true).build();
        PipelineDraweeControllerBuilder builder = Fresco
                .newDraweeControllerBuilder();
        builder.setImageRequest(imageRequest);
        // Passing the current controller lets Fresco reuse it instead of building a fresh one each
        // time the binding runs again.
        builder.setOldController(simpleDraweeView.getController());
        simpleDraweeView.setController(builder.build());
    }

    /**
     * 学科
     */
    @Bindable
    public String getmSubjectName() {
        return mSubjectName;
    }

    public void setmSubjectName(String mSubjectName) {
        this.mSubjectName = mSubjectName;
        // The BR id comes from the @Bindable getter's name, so getmSubjectName gives mSubjectName.
        // An id that does not match the getter leaves bound views stale.
        notifyPropertyChanged(BR.mSubjectName);
    }

    @Bindable
    public String getmGroupPortrait() {
        return mGroupPortrait;
    }

    public void setmGroupPortrait(String mGroupPortrait) {
        this.mGroupPortrait = mGroupPortrait;
        notifyPropertyChanged(BR.mGroupPortrait);
    }

    /**
     * 群名称
     */
    @Bindable
    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
        notifyPropertyChanged(BR.mGroupName);
    }

    @Bindable
    public Boolean getmIsGroupDismissed() {
        return mIsGroupDismissed;
    }

    public void setmIsGroupDismissed(Boolean mIsGroupDismissed) {
        this.mIsGroupDismissed = mIsGroupDismissed;
        // Only listeners of this one property are told, and other bound properties are not
        // refreshed.
        notifyPropertyChanged(BR.mIsGroupDismissed);
    }

    @Bindable
    public List<DistributeEntity> getClassAffect() {
        return mClassAffect;
    }

    public void setClassAffect(List<DistributeEntity> classAffect) {
        mClassAffect = classAffect;
        // The caller's list is kept by reference, so later edits to that list reach this object
        // but notify no one until a setter runs again.
        notifyPropertyChanged(BR.classAffect);
    }

    @Bindable
    public int getGroupType() {
        return mGroupType;
    }

    public void setGroupType(int groupType) {
        mGroupType = groupType;
        notifyPropertyChanged(BR.groupType);
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    @Bindable
    public int getIsConcern() {
        return mIsConcern;
    }

    public void setIsConcern(int isConcern) {
        mIsConcern = isConcern;
        // The value is an int, not a boolean, so bindings must compare it with a number.
        notifyPropertyChanged(BR.isConcern);
    }

    @Bindable
    public List<DistributeEntity> getMember() {
        return mMember;
    }

    public void setMember(List<DistributeEntity> member) {
        mMember = member;
        notifyPropertyChanged(BR.member);
    }

    @Bindable
    public int getmIsShowStudyReport() {
        return mIsShowStudyReport;
    }

    public void setmIsShowStudyReport(int mIsShowStudyReport) {
        this.mIsShowStudyReport = mIsShowStudyReport;
        // Also an int flag, so bindings compare it with a number rather than treating it as a
        // boolean.
        notifyPropertyChanged(BR.mIsShowStudyReport);
    }

    @Bindable
    public String getmGroupDesp() {
        return mGroupDesp;
    }

    public void setmGroupDesp(String mGroupDesp) {
        this.mGroupDesp = mGroupDesp;
        notifyPropertyChanged(BR.mGroupDesp);
    }

    @Bindable
    public List<Member> getMemberList() {
        return mMemberList;
    }

    public void setmMemberList(List<Member> mMemberList) {
        this.mMemberList = mMemberList;
        // The getter is named getMemberList, which gives BR.memberList, so this setter must notify
        // that id and not one built from its own name.
        notifyPropertyChanged(BR.memberList);
    }

    @Bindable
    public int getmCreaterImId() {
        return mCreaterImId;
    }

    public void setmCreaterImId(int mCreaterImId) {
        this.mCreaterImId = mCreaterImId;
        // Notifies BR.mCreaterImId, the id generated from getmCreaterImId.
        notifyPropertyChanged(BR.mCreaterImId);
    }

    @Bindable
    public String getmCreaterNickName() {
        return mCreaterNickName;
    }

    public void setmCreaterNickName(String mCreaterNickName) {
        this.mCreaterNickName = mCreaterNickName;
        notifyPropertyChanged(BR.mCreaterNickName);
    }

    @Bindable
    public String getmCreaterPortrait() {
        return mCreaterPortrait;
    }

    public void setmCreaterPortrait(String mCreaterPortrait) {
        this.mCreaterPortrait = mCreaterPortrait;
        // Like the other setters, it stores the value first and notifies afterwards, so listeners
        // read the new value.
        notifyPropertyChanged(BR.mCreaterPortrait);
    }

    /**
     * Member row that Gson builds from memberList. Its fields are public as well as wrapped in
     * accessors, so code may change them directly without going through a setter.
     */
    public static class Member {

        @SerializedName("userId")
        public int userId;

        @SerializedName("name")
        public String name;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userNickName")
        public String userNickName;
        @SerializedName("headImg")
        public String headImg;
        /**
         * A String rather than a boolean, so it holds whatever text the JSON sends.
         */
        @SerializedName("forbidden")
        public String forbidden;
        /**
         * The only snake_case key here; each key must match the JSON exactly, or the field keeps
         * its default.
         */
        @SerializedName("member_degree")
        public int member_degree;
        /**
         * id and userId are separate keys, and nothing in this class ties one to the other.
         */
        @SerializedName("id")
        public int id;
        /**
         * An int, not a boolean, so any whole number Gson reads is kept as is.
         */
        @SerializedName("isVip")
        public int isVip;
        @SerializedName("label")
        public String label;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getForbidden() {
            return forbidden;
        }

        public void setForbidden(String forbidden) {
            this.forbidden = forbidden;
        }

        public int getMember_degree() {
            return member_degree;
        }

        public void setMember_degree(int member_degree) {
            this.member_degree = member_degree;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            // Prints every Member field, with String fields inside single quotes.
            return "Member{" +
                    "userId=" + userId +
                    ", name='" + name + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userNickName='" + userNickName + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", forbidden='" + forbidden + '\'' +
                    ", member_degree=" + member_degree +
                    ", id=" + id +
                    ", isVip=" + isVip +
                    ", label='" + label + '\'' +
                    '}';
        }
    }


    /**
     * List fields print through their elements' toString, so DistributeEntity and Member rows
     * appear in full inside this output.
     */
    @Override
    public String toString() {
        return "GroupPageInfoEntity{" +
                "mClassAffect=" + mClassAffect +
                ", mGroupType=" + mGroupType +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mIsConcern=" + mIsConcern +
                ", mMember=" + mMember +
                ", mIsShowStudyReport=" + mIsShowStudyReport +
                ", mGroupName='" + mGroupName + '\'' +
                ", mGroupDesp='" + mGroupDesp + '\'' +
                ", mGroupPortrait='" + mGroupPortrait + '\'' +
                ", mSubjectName='" + mSubjectName + '\'' +
                ", mMemberList=" + mMemberList +
                ", mIsGroupDismissed=" + mIsGroupDismissed+
                '}';
    }


}
