/*
 * Empty interface extending MessageLiteOrBuilder, implemented by ConsultRobotMessage and its
 * Builder.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConsultRobotMessageOrBuilder extends MessageLiteOrBuilder {
}
