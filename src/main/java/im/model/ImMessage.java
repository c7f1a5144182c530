/*
 * Wraps one synced payload: its message id, the raw bytes and the same bytes decoded as UTF-8
 * text.
 */
package im.model;

import app.group.proto.SyncPayload;
import com.google.protobuf.ByteString;

import java.io.Serializable;

public class ImMessage extends BaseModel implements Serializable {

    private int imid;     // msg id
    private String content;     // msg content
    private byte[] originContent;     // raw msg content

    /**
     * No null check, so the payload must be non-null; originContent is a fresh copy made by
     * toByteArray.
     */
    public ImMessage(SyncPayload input) {
        this.imid = input.getImId();
        ByteString byteData = input.getData();
        this.originContent = byteData.toByteArray();
        this.content = byteData.toStringUtf8();
    }

    public String getContent() {
        return content;
    }

    public int getImid() {
        return imid;
    }

    public byte[] getOriginContent() {
        return originContent;
    }
}
