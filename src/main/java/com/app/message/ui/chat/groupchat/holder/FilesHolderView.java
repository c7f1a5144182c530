/*
 * ChatClickHolderView with a file icon, name and size labels, and the layout that contains them.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FilesHolderView extends ChatClickHolderView {
    ImageView mFileImg;
    TextView mFileName;
    TextView mFileSize;
    RelativeLayout mFileLayout;
}
