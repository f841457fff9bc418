package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic reply wrapper. result holds the payload of type T, and the other fields report status,
 * counts and errors.
 */
public class BaseResponse<T> {
    @Expose
    @SerializedName("allDataCount")
    public Integer allDataCount;
    @Expose
    @SerializedName("done")
    public Boolean done;
    @Expose
    @SerializedName("errorCode")
    public ERROR_CODE errorCode;
    @Expose
    @SerializedName("errorDesc")
    public String errorDesc;
    @Expose
    @SerializedName("errorTrace")
    public String errorTrace;
    @Expose
    @SerializedName("result")
    public T result;
    @Expose
    @SerializedName("resultCountAll")
    public Integer resultCountAll;

    public Integer getAllDataCount() {
        return allDataCount;
    }

    /**
     * Returns the boxed value, which may be null. Compare it with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    public Boolean getDone() {
        return done;
    }

    public ERROR_CODE getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * errorTrace has no setter, so only direct field assignment fills it.
     */
    public String getErrorTrace() {
        return errorTrace;
    }

    public T getResult() {
        return result;
    }

    public Integer getResultCountAll() {
        return resultCountAll;
    }

    public void setAllDataCount(Integer allDataCount) {
        this.allDataCount = allDataCount;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public void setErrorCode(ERROR_CODE errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setResultCountAll(Integer resultCountAll) {
        this.resultCountAll = resultCountAll;
    }

    /**
     * Separate from the top-level ErrorCode enum, and the two sets differ. IMPORT_ERROR exists
     * only here; INVALID_PASSWORD and SHOW_MESSAGE exist only there. Converting between them with
     * valueOf by name throws IllegalArgumentException for those constants.
     */
    public enum ERROR_CODE {
        DB_GENERAL         //خطا در دیتابیس
        , DB_TRANSACTION    //خطا در ترنسكشن
        , UNKNOWN           //خطاي نا مشخص
        , IS_NULL
        , USER_EXPIRED      //توكن كاربر منقضي شده
        , DUPLICATE         //داده تكراري
        , INVALID_FILTER_PARAMETER
        , BUSINESS_MESSAGE //يك اشتباهي در بك اند رخ داده نمي دهد
        , DIDNOT_MATCH_PASSWORD//رمز يكبار مصرف صحيح نيست
        , LOCK_USER//كاربر قفل شده است
        , CONSTRAINT_VIOLATION            //نقض صحت داده را برمي‌گرداند، بدين معني كه توانايي انجام دستور پايگاه داده را ندارد. مثلا نقض كليد خارجي.
        , ACCESS_DENIED    //دسترسي غيرمجاز
        , EMAIL_IS_INVLID  //ایمیل معتبر نیست
        , IMPORT_ERROR     //خطا در وارد كردن داده‌هاي اكسل
        , CAPTCHA
        , DEACTIVE/*کاربر غیرفعال است*/
    }
}
