package app.group.proto;

/**
 * Empty interface that adds nothing to MessageLiteOrBuilder.
 */
public interface MemberAckOrBuilder
                extends com.google.protobuf.MessageLiteOrBuilder {
}
