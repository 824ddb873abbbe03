/*
 * Holds one MsgSummary for each of three message categories (system, proposal, feedback) in a
 * serializable bean with plain getters and setters.
 */
package com.fendenix.yaohs.main.page_min.msg;

import java.io.Serializable;

public class MsgCounts implements Serializable {
    /**
     * Each field stays null until its setter is called.
     */
    private MsgSummary system;
    private MsgSummary proposal;
    private MsgSummary feedback;

    public MsgSummary getSystem() {
        return system;
    }
    public MsgSummary getProposal() {
        return proposal;
    }
    public MsgSummary getFeedback() {
        return feedback;
    }

    public void setFeedback(MsgSummary feedback) {
        this.feedback = feedback;
    }

    public void setProposal(MsgSummary proposal) {
        this.proposal = proposal;
    }

    public void setSystem(MsgSummary system) {
        this.system = system;
    }
}
