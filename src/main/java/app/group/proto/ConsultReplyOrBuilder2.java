package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own beyond those of MessageLiteOrBuilder.
 */
public interface ConsultReplyOrBuilder2 extends MessageLiteOrBuilder {
}
