package app.group.proto;

/**
 * Adds no members. Everything it offers is inherited from com.google.protobuf.x.
 */
public interface ConsultSignalOrBuilder extends
                                        com.google.protobuf.x
{

}
