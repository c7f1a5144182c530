/*
 * Three-level bean for collected questions. The outer object holds a current term and a list of
 * terms; each term holds a name and a list of subjects; each subject holds an id, a name and its
 * count of collected questions. No parsing happens here, and the lists are stored by reference and
 * stay null until set.
 */
package com.app.course.entity;

import java.util.List;

public class QuestionCollectorEntity {

	/**
	 * This is an int, while each term's own term field is a String, so matching the current term
	 * against a list entry needs a conversion.
	 */
	private int currentTerm;
	private List<TermListEntity> termList;

	public int getCurrentTerm() {
		return currentTerm;
	}

	public void setCurrentTerm(int currentTerm) {
		this.currentTerm = currentTerm;
	}

	public List<TermListEntity> getTermList() {
		return termList;
	}

	public void setTermList(List<TermListEntity> termList) {
		this.termList = termList;
	}

	public static class TermListEntity {

		private String term;
		private List<SubjectListEntity> subjectList;

		public String getTerm() {
			return term;
		}

		public void setTerm(String term) {
			this.term = term;
		}

		public List<SubjectListEntity> getSubjectList() {
			return subjectList;
		}

		public void setSubjectList(List<SubjectListEntity> subjectList) {
			this.subjectList = subjectList;
		}

		public static class SubjectListEntity {

			private int questionCollectionCount;
			private int subjectId;
			private String subjectName;

			public int getQuestionCollectionCount() {
				return questionCollectionCount;
			}

			public void setQuestionCollectionCount(int questionCollectionCount) {
				this.questionCollectionCount = questionCollectionCount;
			}

			public int getSubjectId() {
				return subjectId;
			}

			public void setSubjectId(int subjectId) {
				this.subjectId = subjectId;
			}

			public String getSubjectName() {
				return subjectName;
			}

			public void setSubjectName(String subjectName) {
				this.subjectName = subjectName;
			}
		}
	}
}
