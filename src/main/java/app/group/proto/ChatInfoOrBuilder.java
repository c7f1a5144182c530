/*
 * Empty interface that only extends the protobuf lite message-or-builder interface.
 */
package app.group.proto;

public interface ChatInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
