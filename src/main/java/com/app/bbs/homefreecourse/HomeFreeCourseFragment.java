/*
 * Screen listing a city's free courses in four sections. Type 1 goes in a plain list, types 2 and
 * 3 go in row lists that are cut to four items with a toggle when longer, and type 4 goes in a
 * two-column grid. Android calls onAttach, onCreateView and onViewCreated in that order, so the
 * context and binding exist before onViewCreated creates the presenter, adapters and toggle
 * listeners. Its last step asks the presenter to locate the city from the last known location. A
 * city change, from setCityName or from the picker's result, goes through
 * presenter.loadFreeCourses. setCourses fills the sections and resets both toggles to their short
 * state.
 */
package com.app.bbs.homefreecourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.MockExamNavigator;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.FragmentHomeFreeCourseBbsBinding;
import com.app.core.greendao.entity.HomeFreeCourseEntiy;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bbs/HomeFreeCourseFragment")
public class HomeFreeCourseFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set in onAttach; used for the layout managers, adapters, logging and intents.
     */
    private Context context;
    private FragmentHomeFreeCourseBbsBinding binding;
    private HomeFreeCoursePresenter presenter;
    private HomeFreeCourseAdapter adapterFirst;
    private HomeFreeCourseRowAdapter adapterSecond;
    private HomeFreeCourseRowAdapter adapterThird;
    private HomeFreeCourseGridAdapter adapterFourth;
    private int regionId;
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> firstCourses = new ObservableArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> secondCourses = new ObservableArrayList<>();
    /**
     * First four items of secondCourses when it has more than four, otherwise empty; shown while
     * the top toggle is in its short state.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> topCollapsed = new ArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> thirdCourses = new ObservableArrayList<>();
    /**
     * Same as topCollapsed, but for thirdCourses and the bottom toggle.
     */
    private List<HomeFreeCourseEntiy.CourseDetail> bottomCollapsed = new ArrayList<>();
    public ObservableArrayList<HomeFreeCourseEntiy.CourseDetail> fourthCourses = new ObservableArrayList<>();
    /**
     * True while the type-2 section shows topCollapsed with the iv_close1 icon; false while it
     * shows the full list with iv_close2. bottomExpanded means the same for the type-3 section.
     */
    private boolean topExpanded = true;
    private boolean bottomExpanded = true;
    /**
     * City whose courses are requested; set by setCityName or by the picker result.
     */
    public ObservableField<String> cityName = new ObservableField<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        resetState();
        presenter = new HomeFreeCoursePresenter(context, this);
        initRecyclerViews();
        bindCloseListeners();
        // Runs last because it calls into the presenter, which must already exist.
        requestLocation();
    }

    private void requestLocation()
    {
        Location location = MockExamNavigator.getLastKnownLocation(context);
        presenter.locateCity(location);
    }

    private void initRecyclerViews()
    {
        binding.rvHomeFreeCourse1.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHomeFreeCourse2.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHomeFreeCourse3.setLayoutManager(new LinearLayoutManager(context));
        // Section 4 is a two-column grid; the other three are vertical lists.
        binding.rvHomeFreeCourse4.setLayoutManager(new GridLayoutManager(context, 2));

        adapterFirst = new HomeFreeCourseAdapter(context);
        adapterSecond = new HomeFreeCourseRowAdapter(context);
        adapterThird = new HomeFreeCourseRowAdapter(context);
        adapterFourth = new HomeFreeCourseGridAdapter(context);

        binding.rvHomeFreeCourse1.setAdapter(adapterFirst);
        binding.rvHomeFreeCourse2.setAdapter(adapterSecond);
        binding.rvHomeFreeCourse3.setAdapter(adapterThird);
        binding.rvHomeFreeCourse4.setAdapter(adapterFourth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Falls back to an inflater built from the attached context if none is given.
        binding = DataBindingUtil.inflate(inflater != null ? inflater : LayoutInflater.from(context),
                                          LayoutIds.fragment_home_free_course_bbs,
                                          container,
                                          false);

        // Exposes this fragment to the layout's binding variable, so layout expressions can use
        // its public fields and methods.
        binding.setView(this);
        return binding.getRoot();
    }

    private void bindCloseListeners()
    {
        binding.llClose1.setOnClickListener(this);
        binding.llClose2.setOnClickListener(this);
    }

    public void showContent()
    {
        binding.llHomeFreeNull.setVisibility(View.GONE);
        binding.slContentHomeFree.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the city picker with request code 1, which onActivityResult checks. With no city
     * chosen yet it passes 北京市 as the current city.
     */
    public void openLocationPicker()
    {
        UserActionLog.recordAction(context, "click_diyu", "course_free");
        Intent intent = new Intent(context, HomeFreeCourseLocationActivity.class);

        if (TextUtils.isEmpty(cityName.get()))
        {
            intent.putExtra("currentCityName", "北京市");
        }
        else
        {
            intent.putExtra("currentCityName", cityName.get());
        }

        startActivityForResult(intent, 1);
    }

    public void showEmptyState()
    {
        binding.llHomeFreeNull.setVisibility(View.VISIBLE);
        binding.slContentHomeFree.setVisibility(View.GONE);
    }

    /**
     * Copies each entry's majorList into the section matching its typeId (1 to 4). Other typeIds
     * are ignored, and a type missing from courses keeps its previous items. If two entries share
     * a typeId, the later one wins, because each copy clears the list first.
     */
    public void setCourses(List<HomeFreeCourseEntiy> courses, int regionId)
    {
        this.regionId = regionId;

        for (int i = 0; i < courses.size(); i++)
        {
            int type = courses.get(i).getTypeId();
            if (type == 1)
            {
                firstCourses.clear();
                firstCourses.addAll(courses.get(i).getMajorList());
                continue;
            }
            if (type == 2)
            {
                secondCourses.clear();
                secondCourses.addAll(courses.get(i).getMajorList());
                continue;
            }
            if (type == 3)
            {
                thirdCourses.clear();
                thirdCourses.addAll(courses.get(i).getMajorList());
                continue;
            }
            if (type == 4)
            {
                fourthCourses.clear();
                fourthCourses.addAll(courses.get(i).getMajorList());
                continue;
            }
        }

        // The section-4 title and grid are made visible only here, when type 4 has items.
        if (!CollectionUtils.isEmpty(fourthCourses))
        {
            binding.tvTitle4.setVisibility(View.VISIBLE);
            binding.rvHomeFreeCourse4.setVisibility(View.VISIBLE);
        }

        // Empty sections do not update their adapter, which keeps whatever list it was last given.
        if (!CollectionUtils.isEmpty(firstCourses))
        {
            adapterFirst.setCourses(firstCourses, 1, regionId);
        }

        if (!CollectionUtils.isEmpty(secondCourses))
        {
            // Example: 6 courses show indexes 0 to 3 with the toggle visible; 3 courses show all
            // three with the toggle hidden and topCollapsed emptied.
            if (secondCourses.size() <= 4)
            {
                binding.llClose1.setVisibility(View.GONE);
                topCollapsed.clear();
                adapterSecond.setCourses(secondCourses, 2, regionId);
            }
            else
            {
                binding.llClose1.setVisibility(View.VISIBLE);

                topCollapsed.clear();
                for (int i = 0; i < 4; i++)
                {
                    topCollapsed.add(secondCourses.get(i));
                }
                adapterSecond.setCourses(topCollapsed, 2, regionId);
            }
        }

        if (!CollectionUtils.isEmpty(thirdCourses))
        {
            if (thirdCourses.size() <= 4)
            {
                binding.llClose2.setVisibility(View.GONE);
                // An empty bottomCollapsed tells onClick that this section has no short form.
                bottomCollapsed.clear();
                adapterThird.setCourses(thirdCourses, 3, regionId);
            }
            else
            {
                binding.llClose2.setVisibility(View.VISIBLE);
                bottomCollapsed.clear();
                for (int i = 0; i < 4; i++)
                {
                    bottomCollapsed.add(thirdCourses.get(i));
                }
                adapterThird.setCourses(bottomCollapsed, 3, regionId);
            }
        }

        if (!CollectionUtils.isEmpty(fourthCourses))
        {
            adapterFourth.setCourses(fourthCourses, 4, regionId);
        }


        // Both sections restart in their short state, matching the lists just given to the
        // adapters.
        binding.ivClose1.setImageResource(DrawableIds.iv_close1);
        binding.ivClose2.setImageResource(DrawableIds.iv_close1);
        topExpanded = true;
        bottomExpanded = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the picker started by openLocationPicker uses request code 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            String city = data.getStringExtra("cityName");
            cityName.set(city);
            binding.tvLocationFreeCourse.setText(city);

            presenter.loadFreeCourses(city);

            // Posted so that the scroll to the top runs after the layout work already queued on
            // the content view.
            binding.slContentHomeFree.post(new Runnable()
            {
                @Override
                public void run()
                {
                    binding.slContentHomeFree.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        // Only one of the two row sections is shown in full at a time: expanding one returns the
        // other to its short list when it has one.
        int viewId = v.getId();
        if (viewId == ViewIds.ll_close1)
        {
            if (topExpanded)
            {
                UserActionLog.recordAction(context, "click_zhankaib", "course_free");

                topExpanded = false;
                binding.ivClose1.setImageResource(DrawableIds.iv_close2);
                adapterSecond.setCourses(secondCourses, 2, regionId);

                // No short list for the bottom section means it was never cut, so it is left as it
                // is.
                if (bottomCollapsed == null || bottomCollapsed.size() == 0)
                {
                    return;
                }
                else
                {
                    bottomExpanded = true;
                    binding.ivClose2.setImageResource(DrawableIds.iv_close1);
                    adapterThird.setCourses(bottomCollapsed, 3, regionId);
                }
            }
            else
            {
                UserActionLog.recordAction(context, "click_zhedieb", "course_free");

                topExpanded = true;
                binding.ivClose1.setImageResource(DrawableIds.iv_close1);
                // Goes back to the first four items saved by setCourses.
                adapterSecond.setCourses(topCollapsed, 2, regionId);
            }
            return;
        }

        if (viewId == ViewIds.ll_close2)
        {
            if (bottomExpanded)
            {
                UserActionLog.recordAction(context, "click_zhankaiz", "course_free");

                bottomExpanded = false;
                binding.ivClose2.setImageResource(DrawableIds.iv_close2);
                adapterThird.setCourses(thirdCourses, 3, regionId);

                // Same rule as for the bottom section: with no short top list, the top section is
                // left as it is.
                if (CollectionUtils.isEmpty(topCollapsed))
                    return;

                topExpanded = true;
                binding.ivClose1.setImageResource(DrawableIds.iv_close1);
                adapterSecond.setCourses(topCollapsed, 2, regionId);
            }
            else
            {
                UserActionLog.recordAction(context, "click_zhediez", "course_free");

                bottomExpanded = true;
                binding.ivClose2.setImageResource(DrawableIds.iv_close1);
                adapterThird.setCourses(bottomCollapsed, 3, regionId);
            }
            return;
        }
    }

    private void resetState()
    {

    }

    /**
     * Stores the city and requests its courses; presenter is created in onViewCreated, so this
     * must be called after that.
     */
    public void setCityName(String cityName)
    {
        this.cityName.set(cityName);
        presenter.loadFreeCourses(cityName);
    }

}
