/*
 * Serializable group summary: group id and name, creator id and name, and a peer id and name,
 * exposed through getters only, with no constructor taking input.
 */
package im.model;

import java.io.Serializable;

public class GroupSummary extends BaseModel implements Serializable {

    private int mGroupId;
    private String mGroupName;
    private int mCreatorId;
    private String mCreatorName;
    private int mPeerId;
    private String mPeerName;

    public int getPeerId() {
        return mPeerId;
    }

    public String getPeerName() {
        return mPeerName;
    }

    public int getCreatorId() {
        return mCreatorId;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }
}
