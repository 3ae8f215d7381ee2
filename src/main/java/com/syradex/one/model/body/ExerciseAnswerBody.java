package com.syradex.one.model.body;

/**
 * One answer: eid is the question id, option the chosen option_id, answerFlag 0 when answered
 * without looking at the answer and 1 otherwise.
 */
public class ExerciseAnswerBody extends ExerciseCheckBody {

    private int eid;
    private int option;
    private int answerFlag;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getAnswerFlag() {
        return answerFlag;
    }

    public void setAnswerFlag(int answerFlag) {
        this.answerFlag = answerFlag;
    }
}
