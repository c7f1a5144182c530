package app.group.proto;

/**
 * Declares no members of its own beyond those of com.google.protobuf.MessageLiteOrBuilder.
 */
public interface GroupOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
