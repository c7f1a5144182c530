/*
 * Extends the lite read-only message view without adding any methods.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatRoomOrBuilder extends MessageLiteOrBuilder {
}
