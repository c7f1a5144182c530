package im.model;

import app.group.proto.UserForbiddenPush;
import app.group.proto.UserStateNotify;

/**
 * The user id and the forbidden state, kept in peerId (UserForbiddenProcessor stores and passes it
 * on as the state), filled from either proto. A null source leaves both at 0.
 */
public class UserRef extends BaseModel {
    private int userId;
    private int peerId;

    public UserRef(){}

    public int getPeerId() {
        return peerId;
    }

    public int getUserId() {
        return userId;
    }

    public UserRef(UserStateNotify input) {
        if (input == null) {
            return;
        }
        userId = input.getUserId();
        peerId = input.getState();
    }

    public UserRef(UserForbiddenPush input) {
        if (input == null) {
            return;
        }
        userId = input.getUserId();
        peerId = input.getState();
    }
}
