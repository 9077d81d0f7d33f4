package com.example.campusapp.model;

/**
 * Mutable holder for three strings. Fields start null and the setters accept null unchecked.
 */
public final class StringHolder {
	private String primary;
	private String secondary;
	private String tertiary;

	public final String getPrimary() {
		return primary;
	}

	public final void setPrimary(String primary) {
		this.primary = primary;
	}

	public final String getSecondary() {
		return secondary;
	}

	public final void setSecondary(String secondary) {
		this.secondary = secondary;
	}

	public final String getTertiary() {
		return tertiary;
	}

	public final void setTertiary(String tertiary) {
		this.tertiary = tertiary;
	}
}
