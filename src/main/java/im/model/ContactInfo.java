/*
 * Abstract serializable base for contact records, holding a boxed id that can be null, a peer id,
 * display name, avatar and created and updated times that subclasses fill; it has no setters of
 * its own.
 */
package im.model;

import java.io.Serializable;

public abstract class ContactInfo implements Serializable {

    protected Long id;
    protected int peerId;
    protected String mainName;
    protected String avatar;
    protected int created;
    protected int updated;

    @Override
    public String toString() {
        return "BaseInfoModel{" +
                "id=" + id +
                ", peerId=" + peerId +
                ", mainName='" + mainName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", created=" + created +
                ", updated=" + updated +
                '}';
    }
}
