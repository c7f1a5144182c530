/*
 * Adds no members to those of MessageLiteOrBuilder, which SessionInfo2 implements.
 */
package app.group.proto;

public interface SessionInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
