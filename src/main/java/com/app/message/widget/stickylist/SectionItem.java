package com.app.message.widget.stickylist;

/**
 * A row of a sticky-header list: its initial (A-Z or "#"), the flag its section sorts by and the
 * title its header shows. Rows show their section's header unless told not to.
 */
public class SectionItem {
	private String initial;
	private String sectionFlag;
	private String sectionTitle;
	private boolean showHeader = true;

	public String getInitial() {
		return initial;
	}

	public SectionItem setInitial(String initial) {
		this.initial = initial;
		return this;
	}

	public String getSectionFlag() {
		return sectionFlag;
	}

	public SectionItem setSectionFlag(String sectionFlag) {
		this.sectionFlag = sectionFlag;
		return this;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public SectionItem setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
		return this;
	}

	public boolean isShowHeader() {
		return showHeader;
	}

	public SectionItem setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
		return this;
	}
}
