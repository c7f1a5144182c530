/*
 * Lists every score grade in a RecyclerView inside a fragment hosted by SunlandLevelActivity.
 * After the view is created and ButterKnife has bound the list, a GET request fetches the grade
 * array. The callback parses it into grades, and only then installs the layout manager and a new
 * inner Adapter. The Adapter reads grades directly, styles each row by its position, and uses the
 * host activity as its Context.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.ScoreGradeListEntity;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelLeftFragment extends Fragment
{

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    RecyclerView list;

    /**
     * Set in onAttach only when the host is a SunlandLevelActivity; the adapter inflates rows and
     * resolves colours with it.
     */
    private SunlandLevelActivity activity;

    /**
     * Shared by parseGradeList, which rebuilds it, and the adapter, which reads it by position.
     */
    private List<ScoreGradeListEntity> grades = new ArrayList<>();

    private void requestGradeList()
    {
        GetBuilder builder = RequestFactory.newGet();
        builder.setUrl("mobile_um/score_system/getScoreGradeList");
        // On error no adapter is installed, so the list shows no rows.
        builder.build().execute(new JsonArrayCallback()
        {
            @Override
            public void onResponse(JSONArray response, int id)
            {
                String message = "onCallBack: " + response.toString();
                parseGradeList(response);
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {

            }
        });
    }

    private void loadGradeList()
    {
        requestGradeList();
    }

    private void setupRecycler()
    {
        Adapter adapter = new Adapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView
                .VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof SunlandLevelActivity)
        {
            activity = (SunlandLevelActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState)
    {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.rank_left_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until onViewCreated, so list is already bound when setupRecycler uses it.
        loadGradeList();
    }

    private void parseGradeList(JSONArray response)
    {
        // Cleared first, so a repeated response replaces the grades instead of adding to them. An
        // element missing any of gradeCode, gradeName, experience or iconUrl throws and is
        // skipped, and the remaining elements still load.
        grades.clear();
        for (int i = 0; i < response.length(); i++)
        {
            try
            {
                ScoreGradeListEntity entity = new ScoreGradeListEntity();

                JSONObject object = response.getJSONObject(i);
                int code = object.getInt("gradeCode");
                String gradeName = object.getString("gradeName");
                // experience is read as an int and stored as a float, so 1200 becomes 1200.0.
                float exp = object.getInt("experience");
                String iconUrl = object.getString("iconUrl");
                String message = "processResponse: " + code + exp + iconUrl;
                entity.setGradeCode(code);
                entity.setGradeName(gradeName);
                entity.setExperience(exp);
                entity.setIconUrl(iconUrl);
                grades.add(entity);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        for (ScoreGradeListEntity entity : grades)
        {
            String message = "processResponse: " + entity.toString();
        }
        // Runs after every parse and replaces the layout manager and adapter each time.
        setupRecycler();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>
    {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            // Odd positions get the fafafa colour and even positions the ffffff colour, so the
            // rows alternate.
            if (position % 2 == 1)
            {
                holder.itemView.setBackgroundResource(R.color.color_value_fafafa);
            } else
            {
                holder.itemView.setBackgroundResource(R.color.color_value_t0_ffffff);
            }
            ScoreGradeListEntity entity = grades.get(position);
            holder.leftText.setText(entity.getGradeCode() + "");
            // The float's string form is passed to DensityUtils.formatNumber, for example
            // "1200.0".
            String exp = entity.getExperience() + "";
            holder.midText.setText(DensityUtils.formatNumber(exp));
            holder.rightText.setText(getString(R.string.mine_grade_code, entity.getGradeCode() + ""));
            holder.tvGradeName.setText(entity.getGradeName());
            // Tiers follow the row position, not the grade code. Positions 0 to 5 get
            // primary_badge with 6bbfff text, 6 to 10 get middle_badge with fdb829, and 11 onward
            // get senior_badge with ff9865. For example, row 7 gets middle_badge.
            if (position <= 5)
            {
                holder.rightText.setBackgroundResource(R.drawable.primary_badge);
                holder.midText.setTextColor(ContextCompat.getColor(activity, R.color
                        .color_value_6bbfff));
                holder.tvGradeName.setTextColor(ContextCompat.getColor(activity, R.color
                        .color_value_6bbfff));
            } else if (position > 5 && position <= 10)
            {
                holder.rightText.setBackgroundResource(R.drawable.middle_badge);
                holder.midText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_fdb829));
                holder.tvGradeName.setTextColor(ContextCompat.getColor(activity, R.color
                        .color_value_fdb829));
            } else if (position > 10)
            {
                holder.rightText.setBackgroundResource(R.drawable.senior_badge);
                holder.midText.setTextColor(ContextCompat.getColor(activity, R.color.color_value_ff9865));
                holder.tvGradeName.setTextColor(ContextCompat.getColor(activity, R.color
                        .color_value_ff9865));
            }
        }

        @Override
        public int getItemCount()
        {
            return grades.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(activity).inflate(R.layout.rank_left_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView leftText;
            TextView midText;
            TextView rightText;
            TextView tvGradeName;

            public ViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
