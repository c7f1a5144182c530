/*
 * JSON field names for offline notifications. message_type, create_ts and message_content are read
 * from each item of the offline response. The other keys name fields inside the message_content
 * body, such as group_id, which the group processors read.
 */
package com.app.message.im.modules.offlinenotify;

public interface OfflineConstants {
    String KEY_JSON_USER_ARRAY = "user";
    String KEY_JSON_MSG_TYPE = "message_type";
    String KEY_JSON_MSG_ID = "msg_id";
    String KEY_JSON_DEGREE = "degree";
    String KEY_JSON_DEGREE_V2 = "degree_v2";
    String KEY_JSON_GROUP_ID = "group_id";
    String KEY_JSON_GROUP_NAME = "group_id";
    String KEY_JSON_CREATOR_ID = "creator_id";
    String KEY_JSON_CREATOR_NAME = "creator_name";
    String KEY_JSON_USER_ID = "user_id";
    String KEY_JSON_USER_NAME = "user_name";
    String KEY_JSON_NEW_MANAGER_ID = "new_manager_id";
    String KEY_JSON_NEW_MANAGER_NAME = "new_manager_name";
    String KEY_JSON_FROM_USER_ID = "from_user_id";
    String KEY_JSON_FROM_USER_NAME = "from_user_name";
    String KEY_JSON_GROUP_AT_TYPE = "group_at_type";
    String KEY_JSON_CREATE_TIME = "create_ts";
    /**
     * The object under this key is kept as a raw JSONObject whose fields depend on message_type.
     */
    String KEY_JSON_MSG_CONTENT = "message_content";
    String KEY_JSON_FORBIDDEN = "forbidden";
}
