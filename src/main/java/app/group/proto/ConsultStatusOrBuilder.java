package app.group.proto;

import com.google.protobuf.x;

/**
 * Declares no members of its own beyond those of x.
 */
public interface ConsultStatusOrBuilder extends x {
}
