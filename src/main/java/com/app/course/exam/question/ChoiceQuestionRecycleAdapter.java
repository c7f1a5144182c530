/*
 * Lists the options of one choice question, each row showing a title badge and the option content.
 * The checked state lives on the ExamOptionEntity items themselves. The click handler changes
 * those items, tells the listener and redraws every row, and getCheckedOptions reads the state
 * back in list order. With showCorrect set, rows show correctness and get no click handler.
 * Otherwise clicks select options, and the selection is exclusive unless the type is MULTI_CHOICE.
 */
package com.app.course.exam.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.exam.BaseNoHeadRecyclerAdapter;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.answerSheet.ExamAnswerOptionsView;
import com.app.course.newExamlibrary.NewExamQuestionView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceQuestionRecycleAdapter extends BaseNoHeadRecyclerAdapter<ExamOptionEntity, ChoiceQuestionRecycleAdapter.ChoiceHolder> {
	private String answerType;
	private boolean showCorrect;
	/**
	 * When true, clicking the already-checked option of a non-multi question unchecks it; when
	 * false, that click leaves it checked.
	 */
	private boolean singleChoiceToggle;

	public static class ChoiceHolder extends RecyclerView.ViewHolder {
		ExamAnswerOptionsView itemOptionTitle;
		NewExamQuestionView itemOptionContent;

		public ChoiceHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public ChoiceQuestionRecycleAdapter(Context context, String answerType, boolean showCorrect) {
		super(context);
		this.answerType = answerType;
		this.showCorrect = showCorrect;

	}

	public ChoiceQuestionRecycleAdapter(Context context, String answerType, boolean showCorrect, boolean singleChoiceToggle) {
		this(context, answerType, showCorrect);
		this.singleChoiceToggle = singleChoiceToggle;
	}

	/**
	 * Returned in item order, which sets the letter order in the joined answer string.
	 */
	public List<ExamOptionEntity> getCheckedOptions() {
		List<ExamOptionEntity> items = new ArrayList<>();

		for (ExamOptionEntity item : getItems()) {
			if (item.isChecked()) {
				items.add(item);
			}
		}

		return items;
	}

	@Override
	public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChoiceHolder(getInflater().inflate( LayoutRes2.item_choice_question, parent, false));
	}

	@Override
	public void onBindViewHolder(final ChoiceHolder holder, int position) {
		final ExamOptionEntity option = getItem(position);
		// Only MULTI_CHOICE gets the multi-select badge style; every other type uses the single
		// style.
		if (!"MULTI_CHOICE".equals(answerType)) {
			holder.itemOptionTitle.setOptionBackground(false);
		}else {
			holder.itemOptionTitle.setOptionBackground(true);
		}
		// Removes paragraph tags in place, so the entity's content stays stripped after the first
		// bind.
		if (option.optionContent.contains("<p>")) {
			option.optionContent = option.optionContent.replace("<p>","");
		}
		if (option.optionContent.contains("</p>")) {
			option.optionContent = option.optionContent.replace("</p>","");
		}
		holder.itemOptionContent.setQuestionText(option.optionContent);
		holder.itemOptionContent.setInterceptToChildView(true);

		holder.itemOptionTitle.setChecked(option.isChecked());

		// In review mode the option's correct value is shown and the row is enabled, and no click
		// handler is set.
		if (showCorrect) {
			holder.itemOptionTitle.bindText(option.optionTitle, option.correct);
			holder.itemOptionTitle.setEnabled(true);
		} else {
			holder.itemOptionTitle.setEnabled(option.optionEnable);
			// In answer mode -1 is passed in place of the option's correct value, and optionEnable
			// decides whether the row reacts.
			holder.itemOptionTitle.bindText(option.optionTitle, -1);
			
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A disabled row ignores clicks.
					if (!holder.itemOptionTitle.isEnabled()) {
						return;
					}

					// The previous state is read before every option is cleared below.
					boolean optionChecked = option.optionChecked;
					if (!"MULTI_CHOICE".equals(answerType)) {
						for (int i = 0; i < getItemCount(); i++) {
							getItem(i).checked(false);
						}
						// Clicking unchecked B checks only B; clicking checked B keeps it checked
						// unless singleChoiceToggle is on.
						option.checked(!singleChoiceToggle || !optionChecked);
					} else {
						option.checked(!option.isChecked());
					}
					// The listener runs after the flags change, so it sees the new selection; the
					// position comes from the holder's current adapter position.
					if (getItemListener() != null) {
						getItemListener().onItemClick(holder.itemView
								, holder.getAdapterPosition());
					}
					// Every row is redrawn because a single-choice click can uncheck other rows.
					notifyDataSetChanged();
				}
			});
			
		}
	}
}
