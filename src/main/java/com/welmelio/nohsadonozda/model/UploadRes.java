/*
 * Holds a server reply to an upload: a done flag, a result list of Long values with a total count,
 * and an error code, description and trace. Gson fills each field from the JSON key named in its
 * @SerializedName.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadRes {
    @Expose
    @SerializedName("resultCountAll")
    public Integer resultCountAll;

    @Expose
    @SerializedName("errorCode")
    public ERROR_CODE errorCode;

    @Expose
    @SerializedName("result")
    public List<Long> result;
    @Expose
    @SerializedName("errorTrace")
    public String errorTrace;
    @Expose
    @SerializedName("errorDesc")
    public String errorDesc;
    /**
     * A Boolean that stays null when the JSON omits done, so unboxing it directly can throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("done")
    public Boolean done;

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public Integer getResultCountAll() {
        return resultCountAll;
    }

    public void setResultCountAll(Integer resultCountAll) {
        this.resultCountAll = resultCountAll;
    }

    public ERROR_CODE getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ERROR_CODE errorCode) {
        this.errorCode = errorCode;
    }

    public List<Long> getResult() {
        return result;
    }

    public void setResult(List<Long> result) {
        this.result = result;
    }

    public String getErrorTrace() {
        return errorTrace;
    }

    /**
     * Gson matches errorCode to these constants by name, so each one must equal the server's
     * string exactly. With Gson's default enum handling, a string that matches none of them
     * becomes null rather than causing an error.
     */
    public enum ERROR_CODE {
        DB_GENERAL,
        DB_TRANSACTION,
        UNKNOWN,
        IS_NULL,
        USER_EXPIRED,
        DUPLICATE,
        INVALID_FILTER_PARAMETER,
        BUSINESS_MESSAGE,
        DIDNOT_MATCH_PASSWORD,
        LOCK_USER,
        CONSTRAINT_VIOLATION,
        ACCESS_DENIED,
        EMAIL_IS_INVLID,
        IMPORT_ERROR,
        CAPTCHA,
        DEACTIVE;
    }
}
