/*
 * Empty interface with no members of its own; it only extends MessageLiteOrBuilder.
 */
package app.group.proto;

public interface MessageParser
                extends com.google.protobuf.MessageLiteOrBuilder {
}
