/*
 * Marker interface that adds nothing beyond the protobuf lite message-or-builder contract.
 */
package app.group.proto;

public interface ConsultNoticeOrBuilder extends
                                        com.google.protobuf.MessageLiteOrBuilder
{

}
