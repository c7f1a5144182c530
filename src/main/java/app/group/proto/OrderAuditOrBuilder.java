/*
 * Marker interface extending MessageLiteOrBuilder that adds no methods of its own.
 */
package app.group.proto;

public interface OrderAuditOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
