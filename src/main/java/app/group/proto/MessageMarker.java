package app.group.proto;

import com.google.protobuf.x;

/**
 * Declares no members of its own. Everything comes from x.
 */
public interface MessageMarker extends x {
}
