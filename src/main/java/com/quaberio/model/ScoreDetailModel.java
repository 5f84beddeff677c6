/*
 * Gson-mapped container that holds a list of ScoreDetail entries and a list of UserDollAction
 * entries, each filled from the JSON key of the same name; both lists stay null until set or
 * deserialized.
 */
package com.quaberio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreDetailModel extends DollBaseModel implements Serializable {
    @SerializedName("scoreDetails")
    private List<ScoreDetail> scoreDetails;
    @SerializedName("userDollActions")
    private List<UserDollAction> userDollActions;

    public List<ScoreDetail> getScoreDetails() {
        return scoreDetails;
    }

    public void setScoreDetails(List<ScoreDetail> scoreDetails) {
        this.scoreDetails = scoreDetails;
    }

    public List<UserDollAction> getUserDollActions() {
        return userDollActions;
    }

    public void setUserDollActions(List<UserDollAction> userDollActions) {
        this.userDollActions = userDollActions;
    }
}
