/*
 * Shows a paged list of exams for one order detail id, which newInstance stores in the fragment
 * arguments. onStart goes back to page 1, clears the shared list, builds a fresh adapter and asks
 * ExamListLoader for page 1 with a page size of 10. A scroll listener asks for the next page once
 * the list comes to rest on its last item. The public showExams and showEmptyState methods take
 * the answers, and both clear the loading flag that stops a second request from starting while one
 * is pending. The loader is created in onCreateView, so onStart relies on the view having been
 * built first.
 */
package com.app.course.ui.vip.homework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageDetailExamFragment extends Fragment {
	private RecyclerView recyclerView;
	/**
	 * Every adapter built in onStart gets this same list, and onStart clears it before each
	 * reload.
	 */
	private List<CoursePackageDetailExamInnerEntity> examList = new ArrayList<>();
	private CoursePackageDetailExamAdapter adapter;

	private ExamListLoader examPresenter;
	private Activity activity;
	private LinearLayout emptyView;

	private int currentPage = 1;
	/**
	 * Only showExams sets this, so it stays 0 until the first page arrives, and until then the
	 * scroll listener asks for nothing more.
	 */
	private int totalPages;
	/**
	 * True from the moment a request is sent until showExams or showEmptyState runs.
	 */
	private boolean loading;

	private int orderDetailId;

	/**
	 * Reads the id again from the arguments each time and uses 0 when they hold none. The scroll
	 * listener reuses the field set here for later pages.
	 */
	private void loadExams() {
		if (getArguments() != null) {
			orderDetailId = getArguments().getInt("ordDetailId", 0);
		}
		examPresenter.loadExamList(orderDetailId, currentPage, 10, adapter);
	}

	public CoursePackageDetailExamFragment() {
		// Required empty public constructor
	}

	public static CoursePackageDetailExamFragment newInstance(
			int orderDetailId) {
		CoursePackageDetailExamFragment fragment = new CoursePackageDetailExamFragment();
		Bundle args = new Bundle();
		args.putInt("ordDetailId", orderDetailId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any context that is not an Activity throws ClassCastException here. The stored activity
		// is later passed to the loader and the adapter.
		activity = (Activity) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Needs the activity from onAttach, which the fragment lifecycle delivers before
		// onCreateView.
		examPresenter = new ExamListLoader(activity, this);
		return createContentView(inflater, container);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Each start discards any pages loaded earlier, so coming back to the fragment shows page
		// 1 again.
		currentPage = 1;
		examList.clear();
		adapter = new CoursePackageDetailExamAdapter(activity, examList);
		recyclerView.setAdapter(adapter);
		// Set before the request goes out, so a scroll that settles while page 1 is loading cannot
		// send a second request.
		loading = true;
		loadExams();
	}

	private View createContentView(LayoutInflater inflater,
			ViewGroup container) {
		View rootView = inflater.inflate(LayoutRes2.course_detail_exam,
				container, false);
		emptyView = (LinearLayout) rootView.findViewById(ViewIds.fragment_course_package_detail_exam_ll_no_data);
		recyclerView = (RecyclerView) rootView.findViewById(ViewIds.fragment_course_package_detail_exam_rv);
		RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(
				ViewIds.fragment_course_package_detail_exam_layout);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
						.getLayoutManager();
				// Holds the adapter's item count, not a position. With 10 items, the last visible
				// position must be 9 to pass the check below.
				int lastVisibleItem = recyclerView.getAdapter().getItemCount();
				int lastCompletelyVisibleItem = layoutManager
						.findLastVisibleItemPosition();

				int totalChildCount = recyclerView.getChildCount();
				// Load the next page once the list rests on its last item
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& lastCompletelyVisibleItem == lastVisibleItem - 1
						&& totalChildCount > 0) {
					// With currentPage 1 and totalPages 3, the pre-increment requests page 2 and
					// keeps currentPage at 2. Once currentPage reaches 3, no further request is
					// made.
					if (!loading && currentPage < totalPages) {
						loading = true;
						examPresenter.loadExamList(orderDetailId,
								++currentPage, 10, adapter);
					}
				}
			}
		});
		return rootView;
	}

	public void showEmptyState(
			ArrayList<CoursePackageDetailExamInnerEntity> examList) {
		// Every answer, an error included, ends here, so the next page may be asked for again.
		loading = false;
		// A null list and an empty list both show the no-data view.
		if (examList == null || examList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	public void showExams(ArrayList<CoursePackageDetailExamInnerEntity> examList, int totalPages) {
		loading = false;
		// A null answer leaves totalPages and the adapter unchanged but still clears loading
		// above.
		if (examList == null) {
			return;
		}
		this.totalPages = totalPages;
		adapter.appendExams(examList, totalPages);
	}
}
