/*
 * Empty interface extending MessageLiteOrBuilder; it declares no methods itself.
 */
package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConsultOrderOptions extends MessageLiteOrBuilder
{
}
