/*
 * Pairs a user id with a group id copied from an AttachMessage; a null message or the empty
 * constructor leaves both at 0.
 */
package im.model;

import app.group.proto.AttachMessage;

import java.io.Serializable;

public class GroupMemberRef extends BaseModel implements Serializable {

    private int mUserId;
    private int mGroupId;

    public GroupMemberRef(){}

    public GroupMemberRef(AttachMessage input) {
        if (input == null) {
            return;
        }
        mUserId = input.getUserId();
        mGroupId = input.getGroupId();
    }
}
