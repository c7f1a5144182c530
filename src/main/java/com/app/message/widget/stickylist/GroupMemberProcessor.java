/*
 * Tags chat-mention members with an initial, a section flag and a section title, sorts them into
 * sections, and gathers the distinct flags for a side index. process first runs assignTags.
 * assignTags fills any missing or malformed initial from the pinyin of the first character of the
 * real name, and saves the members it changed. process then sorts by flag, then by initial within
 * role sections. collectTitles is meant to run on the sorted list, so that titles come out in
 * section order.
 */
package com.app.message.widget.stickylist;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.message.group.role.UserRole;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.chat.at.ChatAtItem;

import com.app.core.utils.CollectionUtils;
import lib.pinyin.core.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 群聊成员分析器
 */
public class GroupMemberProcessor implements ItemProcessor {

	/**
	 * Used only to save members whose initial was recomputed; when null, the new initials are set
	 * on the entities but not saved.
	 */
	Context context;

	public GroupMemberProcessor(Context context) {
		this.context = context;
	}

	/**
	 * Skips items that are not ChatAtItem and ChatAtItem rows without a member, so those stay
	 * untagged.
	 */
	public ItemProcessor assignTags(List<? extends SectionItem> list) {
		if (CollectionUtils.isEmpty(list)) {
			return this;
		}
		GroupMemberProcessor tuple = this;
		int size = list.size();
		List<GroupMemberEntity> needSaveList = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			SectionItem item = list.get(i);
			if (item instanceof ChatAtItem) {
				ChatAtItem groupMemberSectionItem = (ChatAtItem) item;
				GroupMemberEntity entity = groupMemberSectionItem.getMember();
				boolean initialEmpty = TextUtils.isEmpty(groupMemberSectionItem.getInitial());
				if (entity == null) {
				} else {
					// Recomputes when the row has no initial or the stored initial is malformed,
					// e.g. "b" or "AB". If the pinyin of the name's first character starts with a
					// letter, that letter uppercased becomes the initial; anything else, including
					// an empty name, gets "#".
					if (initialEmpty || tuple.isOtherTitle(entity.getInitial())) {
						if (!TextUtils.isEmpty(entity.getRealName())) {
							String pinyin = PinyinUtils.toPinyin(entity.getRealName().charAt(0));
							String log = "首字母拼音： " + pinyin;
							if (!TextUtils.isEmpty(pinyin) && pinyin.substring(0, 1).toUpperCase().matches("[A-Z]")) {
								entity.setInitial(pinyin.substring(0, 1).toUpperCase());
							} else {
								entity.setInitial("#");
							}
							tuple.applyTag(item, entity, entity.getInitial());
						} else {
							entity.setInitial("#");
							tuple.applyTag(item, entity, entity.getInitial());
						}
						// Only recomputed members are collected, so members that already have
						// valid initials are not saved again.
						needSaveList.add(entity);
					} else {
						tuple.applyTag(item, entity, entity.getInitial());
					}
				}
			}
		}
		if (!(CollectionUtils.isEmpty(needSaveList)) && context != null) {
			IMDBHelper.saveMembers(context, needSaveList);

		}
		return this;
	}

	/**
	 * True for null, for empty, and for any string other than a single A-Z letter or "#"; every
	 * IndexTag flag counts as an other title.
	 */
	private boolean isOtherTitle(String title) {
		return TextUtils.isEmpty(title) || !title.matches("[A-Z]") && !title.equals("#");
	}

	/**
	 * Role comes before initial: the checks run in this order. A member outside all role cases
	 * gets its letter as both flag and title, or the UNKNOW tag when the title is "#" or empty.
	 */
	private void applyTag(SectionItem item, GroupMemberEntity entity, String title) {
		item.setInitial(title);
		if (entity.getGroupRole() == UserRole.OWN.getRole()) {
			item.setSectionFlag(IndexTag.GROUP_OWN.getFlag());
			item.setSectionTitle(IndexTag.GROUP_OWN.getTitle());
		} else if (entity.getGroupRole() == UserRole.TEACHER.getRole()) {
			item.setSectionFlag(IndexTag.TEACHER.getFlag());
			item.setSectionTitle(IndexTag.TEACHER.getTitle());
		} else if (entity.getGroupRole() >= UserRole.MONITOR.getRole() && entity.getGroupRole() <= UserRole.LEADER.getRole()) {
			item.setSectionFlag(IndexTag.CLASS_LEADER.getFlag());
			item.setSectionTitle(IndexTag.CLASS_LEADER.getTitle());
		} else if (entity.getGroupRole() >= UserRole.SPEAK.getRole() && entity.getGroupRole() <= UserRole.WEALTHY.getRole()) {
			item.setSectionFlag(IndexTag.NARUTO.getFlag());
			item.setSectionTitle(IndexTag.NARUTO.getTitle());
		} else {
			if (title.equals("#") || TextUtils.isEmpty(title)) {
				item.setSectionFlag(IndexTag.UNKNOW.getFlag());
				item.setSectionTitle(IndexTag.UNKNOW.getTitle());
			} else {
				item.setSectionFlag(title);
				item.setSectionTitle(title);
			}

		}
	}

	@Override
	public ItemProcessor process(List<? extends SectionItem> list) {
		if (CollectionUtils.isEmpty(list)) {
			return this;
		}
		assignTags(list);
		// Flags compare by character code, so "!", "$", "%" and "&" come before A-Z and "[" comes
		// after Z; items with no flag sort after everything.
		Collections.sort(list, new Comparator<SectionItem>() {
			@Override
			public int compare(SectionItem lhs, SectionItem rhs) {
				if ((lhs == null || TextUtils.isEmpty(lhs.getSectionFlag())) && (rhs == null || TextUtils.isEmpty(rhs.getSectionFlag()))) {
					return 0;
				} else if (lhs == null || TextUtils.isEmpty(lhs.getSectionFlag())) {
					return 1;
				} else if (rhs == null || TextUtils.isEmpty(rhs.getSectionFlag())) {
					return -1;
				} else {
					if (!lhs.getSectionFlag().equals(rhs.getSectionFlag())) {
						return lhs.getSectionFlag().compareTo(rhs.getSectionFlag());
					} else if (!isOtherTitle(lhs.getSectionFlag()) || !isOtherTitle(rhs.getSectionFlag())) {
						return lhs.getSectionFlag().compareTo(rhs.getSectionFlag());
					}
				}
				// Initials that are not a single uppercase letter go after lettered ones, e.g.
				// within the teacher section "L" precedes "W" and "#" comes last.
				if (!lhs.getInitial().matches("[A-Z]") && !rhs.getInitial().matches("[A-Z]")) {
					return 0;
				} else if (!lhs.getInitial().matches("[A-Z]")) {
					return 1;
				} else if (!rhs.getInitial().matches("[A-Z]")) {
					return -1;
				} else {
					return lhs.getInitial().compareTo(rhs.getInitial());
				}
			}
		});
		return this;
	}

	@Override
	public ItemProcessor collectTitles(List<? extends SectionItem> items, List<String> indexTitles) {
		if (CollectionUtils.isEmpty(items)) {
			return this;
		}
		int size = items.size();
		for (int i = 0; i < size; i++) {
			String groupTitle = items.get(i).getSectionFlag();
			if (!indexTitles.contains(groupTitle)) {
				indexTitles.add(groupTitle);
			}
		}
		return this;
	}
}
