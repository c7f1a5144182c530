/*
 * Empty interface extending MessageLiteOrBuilder; it declares no members.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConsultMessageMarker0 extends MessageLiteOrBuilder {
}
