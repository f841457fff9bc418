package com.welmelio.nohsadonozda.model;

/**
 * Every constant's value equals its own name, so getValue() matches name(); keep that true if
 * anything looks constants up by either. EMAIL_IS_INVALID and EMAIL_IS_INVLID are distinct
 * constants, so a match on one misses the other.
 */
public enum ErrorCode {

    DB_GENERAL("DB_GENERAL")          //خطا در دیتابیس
    , DB_TRANSACTION("DB_TRANSACTION")     //خطا در ترنسكشن
    , UNKNOWN("UNKNOWN")            //خطاي نا مشخص
    , IS_NULL("IS_NULL")
    , USER_EXPIRED("USER_EXPIRED")       //توكن كاربر منقضي شده
    , DUPLICATE("DUPLICATE")          //داده تكراري
    , INVALID_FILTER_PARAMETER ("INVALID_FILTER_PARAMETER") //مقدار پارامتر جستجو موجود نمی باشد
    , BUSINESS_MESSAGE ("BUSINESS_MESSAGE") //يك اشتباهي در بك اند رخ داده نمي دهد
    , LOCK_USER ("LOCK_USER")//كاربر قفل شده است
    , EMAIL_IS_INVALID ("EMAIL_IS_INVALID") //ایمیل معتبر نیست
    , INVALID_PASSWORD ("INVALID_PASSWORD")
    , SHOW_MESSAGE ("SHOW_MESSAGE")
    , CONSTRAINT_VIOLATION ("CONSTRAINT_VIOLATION")       //نقض صحت داده را برمي‌گرداند، بدين معني كه توانايي انجام دستور پايگاه داده را ندارد. مثلا نقض كليد خارجي.
    , ACCESS_DENIED ("ACCESS_DENIED")      //دسترسي غيرمجاز
    , EMAIL_IS_INVLID ("EMAIL_IS_INVLID")  //ایمیل معتبر نیست
    , DIDNOT_MATCH_PASSWORD ("DIDNOT_MATCH_PASSWORD")
    , DEACTIVE ("DEACTIVE")//امکان ورود نیست
    , CAPTCHA ("CAPTCHA");//کد امنیتی صحیح نیست


    public String value;

    ErrorCode(String value) {
        this.value = value;
    }


    public String getValue() {
        return value;
    }

}
