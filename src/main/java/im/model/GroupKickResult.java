/*
 * Captures the result of removing group members: creator, group, one removed member and a result
 * code, for logging through toString.
 */
package im.model;

import app.group.proto.RemoveMembersResponse;

public class GroupKickResult extends StateModel {

    private int creator_id;
    private int group_id;
    private int member_id;
    private String member_name;
    private int result_code;

    public GroupKickResult(RemoveMembersResponse input) {
        if (input == null) {
            return;
        }
        this.creator_id = input.getCreatorId();
        this.group_id = input.getGroupId();
        // Only the first removed member is kept; the response must list at least one member, since
        // the indexed protobuf getter throws otherwise.
        this.member_id = input.getMemberId(0);
        this.member_name = input.getMemberName(0);
        this.result_code = input.getResultCode();
    }

    @Override
    public String toString() {
        return "GroupMemberKickRespModel{" +
                "creator_id=" + creator_id +
                ", group_id=" + group_id +
                ", member_id=" + member_id +
                ", member_name='" + member_name + '\'' +
                ", result_code=" + result_code +
                '}';
    }
}
