/*
 * Declares a marker interface that adds nothing to MessageLiteOrBuilder.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatRequestOrBuilder extends MessageLiteOrBuilder {
}
