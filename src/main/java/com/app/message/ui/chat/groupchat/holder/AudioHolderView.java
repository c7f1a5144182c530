/*
 * Adds an audio icon, its container layout and a length label to ChatClickHolderView.
 */
package com.app.message.ui.chat.groupchat.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AudioHolderView extends ChatClickHolderView {
    ImageView mAudioIv;
    RelativeLayout mAudioRl;
    TextView mAudioLengthTv;
}
