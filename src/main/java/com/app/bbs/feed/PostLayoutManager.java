package com.app.bbs.feed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The post lists' layout: one post under another. */
public class PostLayoutManager extends LinearLayoutManager {
    public PostLayoutManager(Context context) {
        super(context);
    }
}
