/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
