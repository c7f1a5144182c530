/*
 * Immutable record of one question in a list: the question entity, its position, display text and
 * whether it is flagged or answered. Instances are made only through the nested Builder, whose
 * values are copied once in the private constructor.
 */
package com.app.course.newExamlibrary.question;

import com.app.course.exam.ExamQuestionEntity;

public class QuestionItem {

  private ExamQuestionEntity question;
  private int position;
  private String text;
  private boolean flagged;
  private boolean answered;

  public String getText() {
    return text;
  }

  public ExamQuestionEntity getQuestion() {
    return question;
  }

  public int getPosition() {
    return position;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public boolean isAnswered() {
        return answered;
    }

  /**
   * Private so only Builder.build() can create items; any builder field never set stays null, 0 or
   * false in the item.
   */
  private QuestionItem(Builder builder) {
    question = builder.question;
    position = builder.position;
    text = builder.text;
    flagged = builder.flagged;
    answered = builder.answered;
  }

  public static final class Builder {
    private ExamQuestionEntity question;
    private int position;
    private String text;
    private boolean flagged;
    private boolean answered;

    public Builder() {
    }

    public Builder setQuestion(ExamQuestionEntity val) {
      question = val;
      return this;
    }
    public Builder setAnswered(boolean val) {
      answered = val;
      return this;
    }

    public Builder setPosition(int val) {
      position = val;
      return this;
    }

    public Builder setText(String val) {
      text = val;
      return this;
    }

    public Builder setFlagged(boolean val) {
      flagged = val;
      return this;
    }

    /**
     * Each call copies the builder's current values into a new item, so later setter calls on the
     * same builder do not change items already built.
     */
    public QuestionItem build() {
      return new QuestionItem(this);
    }
  }
}
