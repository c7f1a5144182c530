/*
 * Holds one interaction message and works out what a list row shows from it. Setters fill a flat
 * set of fields. The overridden UI getters then switch on replyType to pick a source: types 1, 2,
 * 3, 8 and 9 read the reply* fields, and every other value reads the from* fields. Localized
 * labels come from AppInfo by string resource id, the avatar URL from AccountUtils and the
 * relative time from TimeUtils. Nothing derived is cached, so each getter reflects the fields at
 * the moment it is called, and setters may run in any order.
 */
package com.app.core.greendao.entity;

import android.text.TextUtils;

import com.app.core.CoreDrawableIds;
import com.app.core.StringResources;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.TimeUtils;

/**
 * Implements the row contract; most members are plain accessors, and only the overridden getters
 * compute display values from replyType, isVip, otherSlaveLinks and the content fields.
 */
public class InteractEntity implements InteractEntityUIInterface
{
    private long id;
    /**
     * Exposed both by getContent and, as the question text, by getQuestion; hasQuestionTitle tests
     * it for emptiness.
     */
    private String content;
    private int userId;
    private String userNickName;
    private String oriPostSubject;
    private String oriTime;
    private String oriContent;
    private int oriPostMasterId;
    private int oriPostSlaveId;
    private int oriPostSlaveUserId;
    private int oriPostReplyId;
    private String oriPostMasterContent;
    /**
     * Read only for replyType 7, where a positive value adds a bounty label carrying this number
     * to the title description.
     */
    private int scores;
    private int messageId;
    /**
     * Selects the branch in every derived getter; values 1 to 9 have specific handling, and any
     * other value, including the default 0, takes the from* branch and yields a null title
     * description.
     */
    private int replyType;
    private int replyPostSlaveId;
    private int replyPostReplyId;
    private int replyPostSlaveUserId;
    private String replyContent;
    private String replyTime;
    private int replyUserId;
    private String replyUserNickName;
    private int toServiceId;
    private String toServiceContent;
    private String toCreateTime;
    private int fromServiceId;
    private String fromServiceContent;
    private String fromCreateTime;
    private int fromUserId;
    private String fromUserNickname;
    private int mySlaveLinks;
    /**
     * A value of exactly 1 makes getInteractContent begin with the localized picture label; any
     * other value adds no prefix.
     */
    private int otherSlaveLinks;
    /**
     * Returned by both getContentImg and getImageUrl; hasContentImg checks that it is non-empty.
     */
    private String imageUrl;
    /**
     * Code for the identity badge: 1 maps to the VIP drawable and 2 to the teacher drawable in
     * getIdentitydenRes, and hasIdentity is true for any positive value.
     */
    private int isVip;
    /**
     * Starts true, so a new entity reports itself as read until setRead(false) is called.
     */
    private boolean isRead = true;

    public String getContent()
    {
        return content;
    }


    @Override
    public String getContentImg()
    {
        return imageUrl;
    }


    public String getFromCreateTime()
    {
        return fromCreateTime;
    }


    public String getFromServiceContent()
    {
        return fromServiceContent;
    }


    public int getFromServiceId()
    {
        return fromServiceId;
    }


    public int getFromUserId()
    {
        return fromUserId;
    }


    public String getFromUserNickname()
    {
        return fromUserNickname;
    }


    public long getId()
    {
        return id;
    }


    /**
     * Maps isVip to a drawable id: 1 gives the VIP badge, 2 the teacher badge, and any other value
     * 0.
     */
    @Override
    public int getIdentitydenRes()
    {
        int resId = 0;
        if (isVip == 1) {
            resId = CoreDrawableIds.sunland_vip;
        } else if (isVip == 2) {
            resId = CoreDrawableIds.teacher;
        } else {
            resId = 0;
        }

        return resId;
    }


    public String getImageUrl()
    {
        return imageUrl;
    }


    /**
     * Builds the body text as an optional picture-label prefix followed by the field chosen by
     * replyType. Types 1 to 3 and 9 append replyContent, while type 6 and the default append
     * fromServiceContent. Type 8 assigns oriContent outright, so for that type the picture prefix
     * is not kept. Example: otherSlaveLinks 1 with replyType 2 gives the picture label directly
     * followed by replyContent.
     */
    @Override
    public String getInteractContent()
    {
        String interactContent = "";
        if (otherSlaveLinks == 1) {
            interactContent = AppInfo.getInstance().getStringById(
                    StringResources.core_picture);
        }
        switch (replyType) {
            case 1:
            case 2:
            case 3:
                interactContent += replyContent;
                break;
            case 6:
                interactContent += fromServiceContent;
                break;
            case 8:
                interactContent = oriContent;
                break;
            case 9:
                interactContent += replyContent;
                break;
            default:
                interactContent += fromServiceContent;
                break;
        }

        return interactContent;
    }


    /**
     * Shows the replier's nickname for types 1, 2, 3, 8 and 9 and the sender's nickname for the
     * rest, matching the user that getInteractUserId picks for the avatar.
     */
    @Override
    public String getInteractTitle()
    {
        String interactTitle = "";
        switch (replyType) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
                interactTitle = replyUserNickName;
                break;
            default:
                interactTitle = fromUserNickname;
                break;
        }

        return interactTitle;
    }


    /**
     * Returns the action label for the type. For values outside 1 to 9 it returns null, because
     * the default branch leaves the initial null in place. Types 2 and 6 share one label, and so
     * do 8 and 9.
     */
    @Override
    public String getInteractTitleDesc()
    {
        String interactTitleDesc = null;
        switch (replyType) {
            case 1:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_comment_your_post);
                break;
            case 2:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_reply_your_comment);
                break;
            case 3:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_reply);
                break;
            case 4:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_answer_your_questions);
                break;
            case 5:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_comment_your_answer);
                break;
            case 6:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_reply_your_comment);
                break;
            case 7:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_invite_answer_questions);
                // For type 7 with a positive score this appends the bounty label, the score digits
                // and a closing label. For example, scores 50 appends the bounty text, then "50",
                // then the second label. A zero or negative score appends an empty string.
                interactTitleDesc += (scores > 0) ? AppInfo.getInstance()
                        .getStringById(StringResources.core_bounty)
                        + scores
                        + AppInfo.getInstance().getStringById(
                        StringResources.core_sdy) : "";
                break;
            case 8:
            case 9:
                interactTitleDesc = AppInfo.getInstance().getStringById(
                        StringResources.core_at_msg);
                break;
            default:
                break;
        }

        return interactTitleDesc;
    }

    /**
     * Avatar URL for the same user whose nickname getInteractTitle shows, built from the id that
     * getInteractUserId selects.
     */
    @Override
    public String getInteractTitleImg()
    {
        return AccountUtils.buildUserUrl(getInteractUserId());
    }

    /**
     * Picks replyUserId for types 1, 2, 3, 8 and 9 and fromUserId otherwise; getInteractTitleImg
     * depends on this choice.
     */
    public int getInteractUserId()
    {
        int id = 0;
        switch (replyType) {
            case 1:
            case 2:
            case 3:
            case 8:
            case 9:
                id = replyUserId;
                break;
            default:
                id = fromUserId;
                break;
        }

        return id;
    }

    public int getIsVip()
    {
        return isVip;
    }


    public int getMessageId()
    {
        return messageId;
    }


    public int getMySlaveLinks()
    {
        return mySlaveLinks;
    }

    public String getOriContent()
    {
        return oriContent;
    }


    public String getOriPostMasterContent()
    {
        return oriPostMasterContent;
    }


    public int getOriPostMasterId()
    {
        return oriPostMasterId;
    }


    public int getOriPostReplyId()
    {
        return oriPostReplyId;
    }


    public int getOriPostSlaveId()
    {
        return oriPostSlaveId;
    }


    public int getOriPostSlaveUserId()
    {
        return oriPostSlaveUserId;
    }


    public String getOriPostSubject()
    {
        return oriPostSubject;
    }


    public String getOriTime()
    {
        return oriTime;
    }


    public int getOtherSlaveLinks()
    {
        return otherSlaveLinks;
    }


    /**
     * Returns the same content field as getContent, under the interface's name.
     */
    @Override
    public String getQuestion()
    {
        return content;
    }

    public String getReplyContent()
    {
        return replyContent;
    }


    public int getReplyPostReplyId()
    {
        return replyPostReplyId;
    }


    public int getReplyPostSlaveId()
    {
        return replyPostSlaveId;
    }


    public int getReplyPostSlaveUserId()
    {
        return replyPostSlaveUserId;
    }


    public String getReplyTime()
    {
        return replyTime;
    }


    public int getReplyType()
    {
        return replyType;
    }


    public int getReplyUserId()
    {
        return replyUserId;
    }


    public String getReplyUserNickName()
    {
        return replyUserNickName;
    }


    public int getScores()
    {
        return scores;
    }

    /**
     * Raw timestamp string for the row: replyTime for types 1 to 3, 8 and 9, and fromCreateTime
     * for all others. getTimeSpan passes it on to the formatter.
     */
    public String getTime()
    {
        String time = "";
        switch (replyType) {
            case 1:
            case 2:
            case 3:
                time = replyTime;
                break;
            case 8:
            case 9:
                time = replyTime;
                break;
            default:
                time = fromCreateTime;
                break;
        }
        return time;
    }


    /**
     * Turns the timestamp chosen by getTime into a display string; the exact format is decided by
     * TimeUtils.formatSmartDateTime.
     */
    @Override
    public String getTimeSpan()
    {
        return TimeUtils.formatSmartDateTime(getTime());
    }


    public String getToCreateTime()
    {
        return toCreateTime;
    }


    public String getToServiceContent()
    {
        return toServiceContent;
    }


    public int getToServiceId()
    {
        return toServiceId;
    }


    public int getUserId()
    {
        return userId;
    }


    public String getUserNickName()
    {
        return userNickName;
    }

    /**
     * Type 7 rows never show an image, whatever imageUrl holds. Other types show one when imageUrl
     * is neither null nor empty, as TextUtils.isEmpty tests.
     */
    @Override
    public boolean hasContentImg()
    {
        if (replyType == 7) {
            return false;
        }
        return !TextUtils.isEmpty(imageUrl);
    }

    /**
     * True for any positive isVip value.
     */
    @Override
    public boolean hasIdentity()
    {
        return isVip > 0;
    }

    /**
     * Same rule as hasContentImg but applied to content: type 7 hides the question title, and
     * other types show it when content is non-empty.
     */
    @Override
    public boolean hasQuestionTitle()
    {
        if (replyType == 7) {
            return false;
        }
        return !TextUtils.isEmpty(content);
    }

    @Override
    public boolean isRead()
    {
        return isRead;
    }

    public void setContent(String content)
    {
        this.content = content;
    }


    public void setFromCreateTime(String fromCreateTime)
    {
        this.fromCreateTime = fromCreateTime;
    }


    public void setFromServiceContent(String fromServiceContent)
    {
        this.fromServiceContent = fromServiceContent;
    }


    public void setFromServiceId(int fromServiceId)
    {
        this.fromServiceId = fromServiceId;
    }


    public void setFromUserId(int fromUserId)
    {
        this.fromUserId = fromUserId;
    }


    public void setFromUserNickname(String fromUserNickname)
    {
        this.fromUserNickname = fromUserNickname;
    }


    public void setId(long id)
    {
        this.id = id;
    }


    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }


    public void setIsVip(int isVip)
    {
        this.isVip = isVip;
    }


    public void setMessageId(int messageId)
    {
        this.messageId = messageId;
    }


    public void setMySlaveLinks(int mySlaveLinks)
    {
        this.mySlaveLinks = mySlaveLinks;
    }

    public void setOriContent(String oriContent)
    {
        this.oriContent = oriContent;
    }


    public void setOriPostMasterContent(String oriPostMasterContent)
    {
        this.oriPostMasterContent = oriPostMasterContent;
    }


    public void setOriPostMasterId(int oriPostMasterId)
    {
        this.oriPostMasterId = oriPostMasterId;
    }


    public void setOriPostReplyId(int oriPostReplyId)
    {
        this.oriPostReplyId = oriPostReplyId;
    }

    public void setOriPostSlaveId(int oriPostSlaveId)
    {
        this.oriPostSlaveId = oriPostSlaveId;
    }


    public void setOriPostSlaveUserId(int oriPostSlaveUserId)
    {
        this.oriPostSlaveUserId = oriPostSlaveUserId;
    }


    public void setOriPostSubject(String oriPostSubject)
    {
        this.oriPostSubject = oriPostSubject;
    }


    public void setOriTime(String oriTime)
    {
        this.oriTime = oriTime;
    }


    public void setOtherSlaveLinks(int otherSlaveLinks)
    {
        this.otherSlaveLinks = otherSlaveLinks;
    }


    /**
     * Overrides the initial value of true that isRead reports.
     */
    public void setRead(boolean isRead)
    {
        this.isRead = isRead;
    }


    public void setReplyContent(String replyContent)
    {
        this.replyContent = replyContent;
    }


    public void setReplyPostReplyId(int replyPostReplyId)
    {
        this.replyPostReplyId = replyPostReplyId;
    }


    public void setReplyPostSlaveId(int replyPostSlaveId)
    {
        this.replyPostSlaveId = replyPostSlaveId;
    }


    public void setReplyPostSlaveUserId(int replyPostSlaveUserId)
    {
        this.replyPostSlaveUserId = replyPostSlaveUserId;
    }


    public void setReplyTime(String replyTime)
    {
        this.replyTime = replyTime;
    }


    /**
     * Changing this switches which fields all the derived getters read from.
     */
    public void setReplyType(int replyType)
    {
        this.replyType = replyType;
    }


    public void setReplyUserId(int replyUserId)
    {
        this.replyUserId = replyUserId;
    }


    public void setReplyUserNickName(String replyUserNickName)
    {
        this.replyUserNickName = replyUserNickName;
    }


    public void setScores(int scores)
    {
        this.scores = scores;
    }


    public void setToCreateTime(String toCreateTime)
    {
        this.toCreateTime = toCreateTime;
    }


    public void setToServiceContent(String toServiceContent)
    {
        this.toServiceContent = toServiceContent;
    }


    public void setToServiceId(int toServiceId)
    {
        this.toServiceId = toServiceId;
    }


    public void setUserId(int userId)
    {
        this.userId = userId;
    }


    public void setUserNickName(String userNickName)
    {
        this.userNickName = userNickName;
    }
}
