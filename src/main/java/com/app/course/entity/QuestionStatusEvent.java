/*
 * Event that reports a change in an exercise's state, built through one of two constructors that
 * fill different fields. The first carries a record's id, submit flag, name, type, node id and a
 * position. The second carries the node id, a done-chapter count, the type and a finish flag.
 * Fields a constructor does not set stay 0 or null, so readers must know which form they got.
 */
package com.app.course.entity;

public class QuestionStatusEvent {

	private int recordId;
	private int hasSubmit;
	private String recordName;
	private String exerciseType;
	private int lastLevelNodeId;
	private int position;
	private int doneChapterCount;
	private int hasFinish;

	/**
	 * Record form: doneChapterCount and hasFinish are left at 0.
	 */
	public QuestionStatusEvent(int recordId, int hasSubmit, String recordName, String exerciseType, int lastLevelNodeId, int position) {
		this.recordId = recordId;
		this.hasSubmit = hasSubmit;
		this.recordName = recordName;
		this.exerciseType = exerciseType;
		this.lastLevelNodeId = lastLevelNodeId;
		this.position = position;
	}

	/**
	 * Chapter-progress form: recordId, hasSubmit and position stay 0 and recordName stays null.
	 * exerciseType and lastLevelNodeId are the only fields both forms set.
	 */
	public QuestionStatusEvent(int lastLevelNodeId, int doneChapterCount, String exerciseType, int hasFinish) {
		this.lastLevelNodeId = lastLevelNodeId;
		this.doneChapterCount = doneChapterCount;
		this.exerciseType = exerciseType;
		this.hasFinish = hasFinish;
	}

	public int getDoneChapterCount() {
		return doneChapterCount;
	}

	public String getExerciseType() {
		return exerciseType;
	}

	public int getHasFinish() {
		return hasFinish;
	}

	public int getHasSubmit() {
		return hasSubmit;
	}

	public int getLastLevelNodeId() {
		return lastLevelNodeId;
	}

	public int getPosition() {
		return position;
	}

	public int getRecordId() {
		return recordId;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setDoneChapterCount(int doneChapterCount) {
		this.doneChapterCount = doneChapterCount;
	}

	public void setExerciseType(String exerciseType) {
		this.exerciseType = exerciseType;
	}

	public void setHasFinish(int hasFinish) {
		this.hasFinish = hasFinish;
	}

	public void setHasSubmit(int hasSubmit) {
		this.hasSubmit = hasSubmit;
	}

	public void setLastLevelNodeId(int lastLevelNodeId) {
		this.lastLevelNodeId = lastLevelNodeId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	@Override
	public String toString() {
		return "QuestionStatusEvent{" +
				"recordId=" + recordId +
				", hasSubmit=" + hasSubmit +
				", recordName='" + recordName + '\'' +
				", exerciseType='" + exerciseType + '\'' +
				", lastLevelNodeId=" + lastLevelNodeId +
				", position=" + position +
				", doneChapterCount=" + doneChapterCount +
				", hasFinish=" + hasFinish +
				'}';
	}
}
