/*
 * Mutable bean for one package entry: the order-detail, package, second-level project and province
 * ids as ints, plus a name and a status as strings. It has no parsing logic; callers fill it
 * through the setters, and unset ints read as 0 and unset strings as null.
 */
package com.app.course.entity;

public class PackageInfoEntity {

	private int ordDetailId;
	
	private int packageId;

	private String packageName;
	
	private int projectSecondId;
	
	private int provinceId;

	/**
	 * The status is a String rather than an int flag like hasSubmit in the other entities, so
	 * compare it as text.
	 */
	private String stuPackageStatus;

	public int getOrdDetailId() {
		return ordDetailId;
	}

	public int getPackageId() {
		return packageId;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getProjectSecondId() {
		return projectSecondId;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public String getStuPackageStatus() {
		return stuPackageStatus;
	}

	public void setOrdDetailId(int ordDetailId) {
		this.ordDetailId = ordDetailId;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setProjectSecondId(int projectSecondId) {
		this.projectSecondId = projectSecondId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setStuPackageStatus(String stuPackageStatus) {
		this.stuPackageStatus = stuPackageStatus;
	}

}
