/*
 * Runs as an unbound background service that listens for connectivity broadcasts and reacts only
 * when the device moves to a mobile network. On API 25 and above it shows a toast and tells
 * VideoDownloadService to stop all downloads at once. Below that it shows a system-window dialog,
 * and the user's choice decides whether the same intent carries the stopAll status. Both paths
 * pass along the first download found with status 3.
 */
package com.app.course.service;

import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.utils.ToastUtils;
import com.app.course.StyleRes2;
import com.app.course.download.VodDownloadManager;
import com.app.course.util.ConnectionChangeReceiver;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import java.util.List;

/**
 * 网络切换效果
 */
public class DownLoadingChangeNetService extends Service implements ConnectionChangeReceiver.NetworkChangeListener{
    /**
     * Created in onCreate and used only to read stored download records.
     */
    private VodDownloadManager downloadManager;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it is set for the service's whole
     * life.
     */
    private ConnectionChangeReceiver netReceiver;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = new VodDownloadManager(DownLoadingChangeNetService.this);
        registerNetReceiver();
    }

    /**
     * 获取下载中的视频
     * @return 正在下载中的数据
     */
    public VodDownLoadMyEntity getDownloadingEntity() {
        // Scans records from loadFinished and takes the first with status 3, which the doc comment
        // calls downloading; if none match, a new empty entity is returned instead of null.
        List<VodDownLoadMyEntity> listData =  downloadManager.loadFinished();
        VodDownLoadMyEntity  vodDownLoadMyEntity = new VodDownLoadMyEntity();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getNStatus() == 3) {
                vodDownLoadMyEntity = listData.get(i);
                break;
            }
        }
        return vodDownLoadMyEntity;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default Service start behaviour; all work happens through the receiver
        // callback.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetReceiver();
        // Clears every observer on the shared downloader singleton, not only ones this service
        // added.
        PlaybackDownloader.getInstance().removeAllObserver();
    }

    private void registerNetReceiver() {
        // The null check keeps a second call from registering another receiver for the same
        // broadcast.
        if (netReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netReceiver = new ConnectionChangeReceiver();
            netReceiver.setListener(this);
            registerReceiver(netReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        unregisterReceiver(netReceiver);
    }

    @Override
    public void onMobileConnected() {
        Intent intent = new Intent();
        intent.setClass(this, VideoDownloadService.class);
        // API 25 and above skip the dialog: downloads are stopped directly and the user is told by
        // toast.
        if(Build.VERSION.SDK_INT >= 25){
            ToastUtils.showLong(getApplicationContext(), "已切换至非Wi-Fi网络环境，已为您暂停下载资料。如需开启，请前往【我的下载】");
            intent.putExtra("VodDownLoadMyEntity", getDownloadingEntity());
            intent.putExtra("downStatus", "stopAll");
            startService(intent);
        }else {
            // Built on the application context, so the dialog has no activity window and needs the
            // window type set below to show.
            AlertDialog.Builder builder = new AlertDialog.Builder(getApplicationContext(), StyleRes2.AlertDialogCustom);
            builder.setTitle("温馨提示");
            builder.setMessage("您现在处于非Wifi网络环境中,下载视频会消耗您的流量并会影响视频的下载速度哦");
            builder.setPositiveButton("任性开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // No downStatus extra is added here, so VideoDownloadService receives only the
                    // entity and downloading is left to continue.
                    intent.putExtra("VodDownLoadMyEntity", getDownloadingEntity());
                    startService(intent);
                }
            });

            builder.setNegativeButton("省点流量吧", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    intent.putExtra("VodDownLoadMyEntity", getDownloadingEntity());
                    intent.putExtra("downStatus", "stopAll");
                    startService(intent);
                }
            });
            builder.setCancelable(true);
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // TYPE_TOAST is used from API 19, TYPE_PHONE below, letting the dialog appear
                    // over other apps.
                    window.setType(WindowManager.LayoutParams.TYPE_TOAST);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_PHONE);
                }
                // Back can still cancel the dialog, and cancelling sends no intent.
                dialog.setCanceledOnTouchOutside(false);//这里设置false
                dialog.show();
            } else {
                // Without a window the dialog cannot show, so the code falls back to the same
                // stopAll request as the negative button.
                intent.putExtra("VodDownLoadMyEntity", getDownloadingEntity());
                intent.putExtra("downStatus", "stopAll");
                startService(intent);
            }


        }

    }

    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onNoNetwork() {

    }


}
