/*
 * Declares an empty interface that extends the protobuf lite message-or-builder contract and adds
 * no accessors of its own.
 */
package app.group.proto;

public interface AckInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
