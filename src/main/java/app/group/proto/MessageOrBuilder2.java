package app.group.proto;

/**
 * Declares no members beyond those inherited from com.google.protobuf.MessageLiteOrBuilder.
 */
public interface MessageOrBuilder2 extends
        com.google.protobuf.MessageLiteOrBuilder {
}
