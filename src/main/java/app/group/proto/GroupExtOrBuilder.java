/*
 * Marker interface extending the protobuf lite read-only message contract; adds nothing.
 */
package app.group.proto;

public interface GroupExtOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

}
