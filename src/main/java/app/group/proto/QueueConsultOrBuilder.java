package app.group.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by ConsultQueueRequest and its Builder. It adds nothing to MessageLiteOrBuilder.
 */
public interface QueueConsultOrBuilder extends MessageLiteOrBuilder {
}
