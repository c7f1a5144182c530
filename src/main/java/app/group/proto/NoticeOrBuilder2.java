package app.group.proto;

/**
 * Declares no members of its own and only extends com.google.protobuf.MessageLiteOrBuilder.
 */
public interface NoticeOrBuilder2
        extends com.google.protobuf.MessageLiteOrBuilder {
}
