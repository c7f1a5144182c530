/*
 * View holder for a command message row: ButterKnife fills the time, title, radio group and five
 * radio buttons, and the constructor then turns off long-clicks on the group and every button, and
 * clicks on the group.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.message.MessageViewIds;

public class CommandHolderViewrv extends BaseChatAdapterHolderrv {


	TextView tvTime;


	TextView commandTitle;


	RadioButton rbt5;


	RadioButton rbt4;


	RadioButton rbt3;


	RadioButton rbt2;


	RadioButton rbt1;


	RadioGroup commandGroup;

	private RadioButton[] buttons;

	public CommandHolderViewrv(View itemView) {
		super(itemView);
		itemView.getContext();
		ButterKnife.bind(this, itemView);

		// The array is ordered rbt1 to rbt5, the reverse of the field declarations, so an index i
		// maps to button i + 1.
		buttons = new RadioButton[]{rbt1, rbt2, rbt3, rbt4, rbt5};

		int[] buttonIds = new int[]{
				MessageViewIds.rbt1,
				MessageViewIds.rbt2,
				MessageViewIds.rbt3,
				MessageViewIds.rbt4,
				MessageViewIds.rbt5};
		commandGroup.setLongClickable(false);
		commandGroup.setClickable(false);
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setLongClickable(false);
		}

	}

}
