package com.app.bbs;

/**
 * 标识接口
 */
public interface Marker {
}
