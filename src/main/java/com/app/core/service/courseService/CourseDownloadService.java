package com.app.core.service.courseService;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.app.core.greendao.dao.DownloadIndexEntity;

/**
 * ARouter路由管理后台下载请求
 */
public interface CourseDownloadService extends IProvider {

    /**
     * 开始下载
     *
     * @param context             上下文
     * @param courseDownloadIndex 课程索引
     */
    void startDownload(Context context, DownloadIndexEntity courseDownloadIndex);

    /**
     * 开始下载
     *
     * @param context             上下文
     * @param courseDownloadIndex 课程索引
     * @param autoStart           是否自动
     */
    void startDownloadWithFlag(Context context, DownloadIndexEntity courseDownloadIndex, boolean autoStart);
}
