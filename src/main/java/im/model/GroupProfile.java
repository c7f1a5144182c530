/*
 * Holds a group's description with its group and user ids, copied from a GroupDescription proto; a
 * null proto leaves the ids at 0 and the description null.
 */
package im.model;

import app.group.proto.GroupDescription;

import java.io.Serializable;

public class GroupProfile extends BaseModel implements Serializable {


    private int mUserId;
    private int mGroupId;
    private String mGroupDescription;

    public GroupProfile(){}

    public String getGroupDescription() {
        return mGroupDescription;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public GroupProfile(GroupDescription input) {
        if (input == null) {
            return;
        }
        mUserId = input.getUserId();
        mGroupId = input.getGroupId();
        mGroupDescription = input.getDescription();
    }

}
