/*
 * A compound RelativeLayout that inflates an apps layout into itself and fills its RecyclerView
 * with a three-column grid holding a single "add photo" entry. Callers attach a click listener
 * through setItemPhotoClickListener, which forwards it to the adapter.
 */
package com.app.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.AppBean;
import com.app.message.MipmapRes;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.ui.adapter.ChattingAppsAdapter;

import java.util.ArrayList;

public class SunlandAddPhotoView extends RelativeLayout {
    protected View rootView;
    RecyclerView recyclerView;
    ChattingAppsAdapter adapter;
    public SunlandAddPhotoView(Context context) {
        this(context, null);
    }

    public SunlandAddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // rootView is this layout itself.
        this.rootView = (android.view.View)layoutInflater.inflate(LayoutRes.view_melsanor_apps, this);
        initAppsView();
    }

    protected void initAppsView() {
        //初始化 RecyclerView
        recyclerView = (RecyclerView) rootView.findViewById(MessageViewIds.gv_apps);
        //布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器，并且设置
        ArrayList<AppBean> apps = new ArrayList<AppBean>();
        apps.add(new AppBean(MipmapRes.chatting_photo, "添加照片"));
        adapter = new ChattingAppsAdapter(apps);
        recyclerView.setAdapter(adapter);
    }
    public void setItemPhotoClickListener(OnItemPhotoClickListener listener)
    {
        // The adapter is created in the constructor; this guard only matters if a subclass's
        // initAppsView leaves it unset.
        if(null != adapter)
        {
            adapter.setItemListener(listener);
        }
    }
    public interface OnItemPhotoClickListener{
        void onPhotoClick(int position);
    }
}
