package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own. Everything comes from MessageLiteOrBuilder.
 */
public interface MessageMarker extends MessageLiteOrBuilder {
}
