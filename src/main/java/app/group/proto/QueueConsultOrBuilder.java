package app.group.proto;

import com.google.protobuf.x;

/**
 * Implemented by ConsultQueueRequest and its Builder. It adds nothing to x.
 */
public interface QueueConsultOrBuilder extends x {
}
