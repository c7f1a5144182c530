/*
 * Contact record for one user, built from the user info proto or filled by setters. The proto
 * constructor maps each proto field onto a local or inherited field and stamps both created and
 * updated with the same current time in seconds; the inherited id is not assigned there, so it
 * stays null.
 */
package im.model;


import java.io.Serializable;

public class UserInfo extends ContactInfo implements Serializable {

    private int gender;
    private String pinyinName;
    private String realName;
    private String phone;
    private String email;
    private int departmentId;
    private int status;

    /**
     * Leaves every field at its default for callers that fill it through setters.
     */
    public UserInfo() {
    }

    /**
     * Setters for inherited fields (avatar, peerId, created, mainName, updated) write
     * ContactInfo's protected members directly.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPeerId(int peerId) {
        this.peerId = peerId;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public String toString() {
        return "UserInfoModel{" +
                "id=" + id +
                ", peerId=" + peerId +
                ", mainName='" + mainName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", created=" + created +
                ", updated=" + updated +
                "gender=" + gender +
                ", pinyinName='" + pinyinName + '\'' +
                ", realName='" + realName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", departmentId=" + departmentId +
                ", status=" + status +
                '}';
    }

    /**
     * No null check: the proto must be non-null.
     */
    public UserInfo(app.group.proto.UserInfo input) {
        // Epoch seconds as int, computed once so created and updated match exactly.
        int now = (int) (System.currentTimeMillis() / 1000);
        // The proto's user domain goes into pinyinName, its nickname into mainName and its real
        // name into realName; the proto user id becomes peerId.
        setPinyinName(input.getUserDomain());
        setAvatar(input.getAvatarUrl());
        setCreated(now);
        setDepartmentId(input.getDepartmentId());
        setEmail(input.getEmail());
        setGender(input.getUserGender());
        setMainName(input.getUserNickName());
        setPhone(input.getUserTel());
        setStatus(input.getStatus());
        setRealName(input.getUserRealName());
        setUpdated(now);
        setPeerId(input.getUserId());
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }
}
