/*
 * Deprecated view model for the home course area that loads the user's course packages and holds
 * tab state. Construction immediately posts a request with user and device info, and the "data"
 * array of a non-null response replaces jsonList, whose change callbacks drive the course cards.
 * It also tracks the active tab, logs tab switches, and turns a scroll ratio into a tab
 * translation using a distance set from outside.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.app.core.IViewModel;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.customView.RedDotDrawable;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class HomeMyCourseViewModel implements IViewModel {


    public ObservableArrayList<JSONObject> jsonList = new ObservableArrayList<>();
    public ObservableInt tabStatus = new ObservableInt(0);                          // 默认是Today Task
    public ObservableField<Drawable> tabDrawable = new ObservableField<>();
    public ObservableFloat tabsTranslationX = new ObservableFloat(0);
    private Context context;

    private float distance = 0;


    /**
     * Both attributes must be bound; the drawable is shown only while showTabBack is true,
     * otherwise the background is cleared.
     */
    @BindingAdapter(requireAll = true, value = { "android:showTabBack", "android:setTabBack" })
    public static void setBackground(View view, boolean showTabBack, Drawable drawable) {
        if(showTabBack){
            view.setBackground(drawable);
        }else{
            view.setBackground(null);
        }
    }

    public HomeMyCourseViewModel(Context context) {
        this.context = context;
        tabDrawable.set(new RedDotDrawable(context));
        // The request is sent during construction, so the context must be usable then; results
        // arrive later through the callback.
        getUserPackageList();
    }
    public void getUserPackageList(){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/pay_homepage/getUserPackageList");
        builder.addUserId(context);
        builder.addDeviceInfo(context);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int errCode) {
                if(response == null){
                    return;
                }
                try{
                    JSONArray array = response.optJSONArray("data");
                    // Any exception while filling the list is printed, and jsonList may be left
                    // cleared or unchanged depending on where it was thrown.
                    setJsonList(array);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * A null or empty array keeps the previous list, so an empty reply does not wipe the cards.
     * Entries that are not objects become null through optJSONObject, which
     * HomeCourseItemCardViewModel.setJson ignores. Items are gathered first so addAll raises one
     * insertion for the whole batch.
     */
    public void setJsonList(JSONArray array){
        if(array == null){
            return;
        }
        final int length = array.length();
        if(length < 1){
            return;
        }
        jsonList.clear();
        List<JSONObject> temp = new ArrayList<>();
        for(int i = 0; i < length; ++i){
            temp.add(array.optJSONObject(i));
        }
        jsonList.addAll(temp);

    }
    /**
     * tabStatus 1 selects the course tab and 0 the today-task tab.
     */
    public void switchMyCourse(){
        tabStatus.set(1);
        UserActionLog.recordAction(context, "Review", "studypage");
    }
    public void switchTodayTask(){
        tabStatus.set(0);
        UserActionLog.recordAction(context, "today_task", "studypage");
    }

    /**
     * Clamps the ratio to 0..1 and shifts the tabs left by that share of distance: with distance
     * 200, a ratio of 0.5 gives -100 and 1.3 is clamped to give -200. Until setDistance is called
     * distance is 0, so the tabs do not move.
     */
    public void translateTabs(float ratio){
        if(ratio > 1){
            ratio = 1;
        }
        if(ratio < 0){
            ratio = 0;
        }
        tabsTranslationX.set(distance * -ratio);
    }
}
