/*
 * Serializable Gson-mapped score record holding creation and modification strings, the owning user
 * id, a score id, a score type string and a numeric score value. Each field binds to the JSON key
 * in its annotation. Accessors only read and write the fields.
 */
package com.quaberio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserScore implements Serializable {
    @SerializedName("gmtCreate")
    private String gmtCreate;
    @SerializedName("userId")
    private long userId;
    /**
     * A long, so values beyond the int range are kept whole; absent in JSON, it stays 0.
     */
    @SerializedName("scoreValue")
    private long scoreValue;
    @SerializedName("scoreType")
    private String scoreType;
    @SerializedName("scoreId")
    private long scoreId;
    /**
     * Filled only by the exact JSON key gmtMoidfy; a payload that sends gmtModify instead leaves
     * this field null.
     */
    @SerializedName("gmtMoidfy")
    private String gmtMoidfy;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(long scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public long getScoreId() {
        return scoreId;
    }

    public void setScoreId(long scoreId) {
        this.scoreId = scoreId;
    }

    public String getGmtMoidfy() {
        return gmtMoidfy;
    }

    public void setGmtMoidfy(String gmtMoidfy) {
        this.gmtMoidfy = gmtMoidfy;
    }
}
