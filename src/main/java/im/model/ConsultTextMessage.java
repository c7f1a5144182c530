/*
 * Consult message whose content is sent as UTF-8 text, with a message id drawn from the shared
 * ConsultContext when constructed.
 */
package im.model;

import im.core.ConsultContext;

import java.io.UnsupportedEncodingException;

public class ConsultTextMessage extends ConsultMessageModel {

    public ConsultTextMessage() {
        this.msgId = ConsultContext.getInstance().nextMsgId();
    }

    @Override
    public byte[] getContentBytes() {
        try {
            // content must be set first; a null content throws NullPointerException here.
            return content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }

}
