/*
 * Records the shield state between a user and a peer, copied from a PeerSessionState proto; only
 * the state has a getter, and a null proto leaves all three at 0.
 */
package im.model;

import app.group.proto.PeerSessionState;

public class UserShieldState extends BaseModel {

    private int userId;
    private int peerId;
    private int state;

    public UserShieldState(){}

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "UserShieldStateModel{" +
                "mUserId=" + userId +
                ", mPeerId=" + peerId +
                ", mState=" + state +
                '}';
    }

    public UserShieldState(PeerSessionState input) {
        if (input == null) {
            return;
        }
        userId = input.getUserId();
        peerId = input.getPeerId();
        state = input.getState();
    }
}
