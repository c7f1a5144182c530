/*
 * Plain chat text message that takes a fresh id from the shared ConsultContext on construction and
 * encodes its content as UTF-8 bytes.
 */
package im.model;

import im.core.ConsultContext;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class TextMessage extends ChatMessage implements Serializable {

    public TextMessage() {
        this.msgId = ConsultContext.getInstance().nextMsgId();
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public byte[] getContentBytes() {
        try {
            // Needs content set first; a null content throws NullPointerException here, unlike the
            // parent's null return.
            return content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }

}
