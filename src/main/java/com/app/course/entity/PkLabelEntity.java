/*
 * Holds the data behind a PK label: last week's prize and winner images, the winner's details in
 * the nested LastWeekEntity, the current attendance count, the remaining chances, an image and a
 * list of attendee image URLs. There is no parser; fields are filled through setters. toString
 * prints the nested winner through that class's own toString.
 */
package com.app.course.entity;

import java.util.List;

public class PkLabelEntity {

	private String lastWeekPrizeImageUrl;
	private String lastWeekWinnerImageUrl;
	/**
	 * Null until set; toString then prints "null" for it instead of failing.
	 */
	private LastWeekEntity lastWeekWinnerInfo;
	private int currentAttendCount;
	private int restChancesNum;
	private String imageUrl;
	/**
	 * The setter stores the caller's list reference as it is, so later changes to that list show
	 * up here.
	 */
	private List<String> attendStudentImageList;

	public String getLastWeekPrizeImageUrl() {
		return lastWeekPrizeImageUrl;
	}

	public void setLastWeekPrizeImageUrl(String lastWeekPrizeImageUrl) {
		this.lastWeekPrizeImageUrl = lastWeekPrizeImageUrl;
	}

	public String getLastWeekWinnerImageUrl() {
		return lastWeekWinnerImageUrl;
	}

	public void setLastWeekWinnerImageUrl(String lastWeekWinnerImageUrl) {
		this.lastWeekWinnerImageUrl = lastWeekWinnerImageUrl;
	}

	public LastWeekEntity getLastWeekWinnerInfo() {
		return lastWeekWinnerInfo;
	}

	public void setLastWeekWinnerInfo(LastWeekEntity lastWeekWinnerInfo) {
		this.lastWeekWinnerInfo = lastWeekWinnerInfo;
	}

	public int getCurrentAttendCount() {
		return currentAttendCount;
	}

	public void setCurrentAttendCount(int currentAttendCount) {
		this.currentAttendCount = currentAttendCount;
	}

	public int getRestChancesNum() {
		return restChancesNum;
	}

	public void setRestChancesNum(int restChancesNum) {
		this.restChancesNum = restChancesNum;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public List<String> getAttendStudentImageList() {
		return attendStudentImageList;
	}

	public void setAttendStudentImageList(List<String> attendStudentImageList) {
		this.attendStudentImageList = attendStudentImageList;
	}

	/**
	 * attendStudentImageList is printed before imageUrl, which is not the order the fields are
	 * declared in.
	 */
	@Override
	public String toString() {
		return "PkLabelEntity{" +
				"lastWeekPrizeImageUrl='" + lastWeekPrizeImageUrl + '\'' +
				", lastWeekWinnerImageUrl='" + lastWeekWinnerImageUrl + '\'' +
				", lastWeekWinnerInfo=" + lastWeekWinnerInfo +
				", currentAttendCount=" + currentAttendCount +
				", restChancesNum=" + restChancesNum +
				", attendStudentImageList=" + attendStudentImageList +
				", imageUrl='" + imageUrl + '\'' +
				'}';
	}

	/**
	 * Static nested holder for last week's winner: student id, name and total score. Because it is
	 * static, it can be built without an enclosing PkLabelEntity.
	 */
	public static class LastWeekEntity {

		private int stuId;
		private String stuName;
		private int totalScore;

		public int getStuId() {
			return stuId;
		}

		public void setStuId(int stuId) {
			this.stuId = stuId;
		}

		public String getStuName() {
			return stuName;
		}

		public void setStuName(String stuName) {
			this.stuName = stuName;
		}

		public int getTotalScore() {
			return totalScore;
		}

		public void setTotalScore(int totalScore) {
			this.totalScore = totalScore;
		}

		@Override
		public String toString() {
			return "LastWeekEntity{" +
					"stuId=" + stuId +
					", stuName='" + stuName + '\'' +
					", totalScore=" + totalScore +
					'}';
		}
	}
}
