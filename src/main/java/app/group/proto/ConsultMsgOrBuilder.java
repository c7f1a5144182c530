/*
 * Declares no members of its own; it only extends MessageLiteOrBuilder.
 */
package app.group.proto;

public interface ConsultMsgOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
