package com.app.message.widget.stickylist;

import java.util.List;

/**
 *
 * 处理器：标记并排序 item，收集索引标记
 *
 */
public interface ItemProcessor {

	/**
	 * 处理list item
	 */
	ItemProcessor process(List<? extends SectionItem> list);

	/**
	 * 收集标记
	 */
	ItemProcessor collectTitles(List<? extends SectionItem> items, List<String> indexTitles);
}
