/*
 * Adds no methods to MessageLiteOrBuilder, so an implementer needs only its default-instance and
 * initialization methods.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GroupInfoOrBuilder2 extends MessageLiteOrBuilder {
}
