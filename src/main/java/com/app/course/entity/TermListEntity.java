/*
 * Plain Serializable holder for one term's code, start and end strings, a term number and a
 * currentTerm integer, filled only through its setters.
 */
package com.app.course.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or renaming fields changes it and objects serialized before the change can no longer be read.
 */
public class TermListEntity implements Serializable{

    private String termCode;
    private String termStart;
    private int currentTerm;
    private String termEnd;
    private int termNum;

    public int getCurrentTerm() {
        return currentTerm;
    }

    public String getTermCode() {
        return termCode;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public int getTermNum() {
        return termNum;
    }

    public String getTermStart() {
        return termStart;
    }

    public void setCurrentTerm(int currentTerm) {
        this.currentTerm = currentTerm;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public void setTermEnd(String termEnd) {
        this.termEnd = termEnd;
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
    }

    public void setTermStart(String termStart) {
        this.termStart = termStart;
    }
}
