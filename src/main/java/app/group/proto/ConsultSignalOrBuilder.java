package app.group.proto;

/**
 * Adds no members. Everything it offers is inherited from com.google.protobuf.MessageLiteOrBuilder.
 */
public interface ConsultSignalOrBuilder extends
                                        com.google.protobuf.MessageLiteOrBuilder
{

}
