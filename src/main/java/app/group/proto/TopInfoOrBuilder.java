package app.group.proto;

/**
 * Declares no members beyond those inherited from com.google.protobuf.MessageLiteOrBuilder.
 */
public interface TopInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
