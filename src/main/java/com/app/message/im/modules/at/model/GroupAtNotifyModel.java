/*
 * Holds one group at-notification: sender, at type, peer ids and the at message id, added to the
 * base notify fields. It is filled either from a GroupNotifyMsg protobuf or from the JSON body of
 * a universal offline notice. The no-arg constructor leaves every field at its default.
 */
package com.app.message.im.modules.at.model;

import app.group.proto.GroupNotifyMsg;

import com.app.message.im.model.BaseNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class GroupAtNotifyModel extends BaseNotifyModel implements Serializable{
	
	public GroupAtNotifyModel() {
		super();
	}

	// from_user_id
	protected int mFromId;
	// from_user_name
	protected String mFromName;
	// group_at_type
	protected int mAtType;
	// peer_ids
	protected List<Integer> mPeerIds;
	
	/**
	 * Id of the message that carried the at; GroupAtProcessor passes it on as the group's at flag.
	 */
	protected int mAtMsgId;//@信息的消息id
	
	public int getAtMsgId() {
		return mAtMsgId;
	}

	public int getAtType() {
		return mAtType;
	}

	public int getFromId() {
		return mFromId;
	}
	
	public String getFromName() {
		return mFromName;
	}
	
	public List<Integer> getPeerIds() {
		return mPeerIds;
	}
	
	public void setAtMsgId(int atMsgId) {
		this.mAtMsgId = atMsgId;
	}
	
	public void setAtType(int type) {
		mAtType = type;
	}
	
	public void setFromId(int fromId) {
		mFromId = fromId;
	}
	
	public void setFromName(String fromName) {
		mFromName = fromName;
	}
	
	public void setPeerIds(List<Integer> peerIds) {
		mPeerIds = peerIds;
	}

    /**
     * A null message gives a model with default fields rather than an exception.
     */
    public GroupAtNotifyModel(GroupNotifyMsg groupAt){
        if(groupAt == null ){
            return;
        }
        //type
        setType(groupAt.getNotifyType());
        //from_user_id
        setFromId(groupAt.getFromUserId());
        //from_user_name
        setFromName(groupAt.getFromUserName());
        //group_id
        setGroupId(groupAt.getGroupId());
        //group_name
        setGroupName(groupAt.getGroupName());
        //group_at_type
        setAtType(groupAt.getGroupAtType());
        //peer_ids
        setPeerIds(groupAt.getPeerIdList());
        
        setAtMsgId(groupAt.getMsgId());
    }


    /**
     * Builds the model from an offline notice, taking the type from the caller rather than from
     * the body. Missing JSON keys fall back to optInt's 0 and optString's empty string. Peer ids
     * are not read here, so getPeerIds stays null.
     */
    public GroupAtNotifyModel( int type, UniversalOfflineNotifyModel universalOfflineNotifyModel){
        if (universalOfflineNotifyModel == null ||
        		universalOfflineNotifyModel.getNotifyBody() == null){

            return;
        }
        JSONObject notifyBody = universalOfflineNotifyModel.getNotifyBody();
        if(notifyBody == null){
            return;
        }
        //type
        setType(type);
        //group_id
        setGroupId(notifyBody.optInt("group_id"));
        //creator_id
        setCreatorId(notifyBody.optInt("creator_id"));
       
        //from_user_id
        setFromId(notifyBody.optInt("from_user_id"));
        //from_user_name
        setFromName(notifyBody.optString("from_user_name"));
        //group_at_type
        setAtType(notifyBody.optInt("group_at_type"));

        setAtMsgId(notifyBody.optInt("msg_id"));
    }

}
