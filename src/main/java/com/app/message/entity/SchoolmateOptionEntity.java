/*
 * Holds two string lists, protocols and areas, as a mutable bean whose setters and getters store
 * and return the list references unchanged.
 */
package com.app.message.entity;

import java.util.List;

public class SchoolmateOptionEntity {
	private List<String> protocolList;
	private List<String> areaList;

	public List<String> getAreaList() {
		return areaList;
	}

	public List<String> getProtocolList() {
		return protocolList;
	}

	public void setAreaList(List<String> areaList) {
		this.areaList = areaList;
	}

	public void setProtocolList(List<String> protocolList) {
		this.protocolList = protocolList;
	}

	@Override
	public String toString() {
		return "SchoolmateProtocolEntity{" +
				"protocolList=" + protocolList +
				", areaList=" + areaList +
				'}';
	}
}
