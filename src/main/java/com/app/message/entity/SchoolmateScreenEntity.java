/*
 * Pairs one option string with a selected flag; both are set in the constructor and can be changed
 * later.
 */
package com.app.message.entity;

public class SchoolmateScreenEntity {
	private boolean selected;
	private String options;

	/**
	 * There is no no-argument constructor, so every instance must be built with both values.
	 */
	public SchoolmateScreenEntity(boolean selected, String options) {
		this.selected = selected;
		this.options = options;
	}

	public String getOptions() {
		return options;
	}

	public boolean isSeleceted() {
		return selected;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public void setSeleceted(boolean selected) {
		this.selected = selected;
	}
}
