/*
 * Adds nothing beyond MessageLiteOrBuilder; it declares no accessor methods itself.
 */
package app.group.proto;

public interface ConsultReplyOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
