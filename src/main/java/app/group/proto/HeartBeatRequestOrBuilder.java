package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by a message and its Builder; adds nothing to MessageLiteOrBuilder.
 */
public interface HeartBeatRequestOrBuilder extends MessageLiteOrBuilder {
}
