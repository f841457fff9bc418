/*
 * Plain user record with public fields and bean-style getters and setters. It implements
 * Serializable so it can be handed around as one object, and UserRoleDTO holds one as the user of
 * a role assignment. Either constructor may be used: one sets only rowId, the other leaves it at
 * 0.
 */
package com.welmelio.nohsadonozda.model;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {
    public String accessKey;
    public String companyName;
    public String email;
    public boolean emailIsConfirmed;
    public Date expireDate;
    public String fullName;
    public String mobile;
    /**
     * Primitive long, so rowId is 0 unless set, and getRowId boxes it into a Long that is never
     * null.
     */
    public long rowId;
    public Integer sex;
    public String userPassword;
    public String username;
    /**
     * New instances start at 0, but the setter takes a boxed Integer, so the field can later hold
     * null.
     */
    public Integer failedLogin = 0;

    public FileDTO file;

    /**
     * Sets only rowId; every other field keeps its default: null for objects, false for
     * emailIsConfirmed, and 0 for failedLogin.
     */
    public User(long rowId) {
        this.rowId = rowId;
    }// end constructor

    public String getAccessKey() {
        return accessKey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public Integer getFailedLogin() {
        return failedLogin;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getRowId() {
        return rowId;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEmailIsConfirmed() {
        return emailIsConfirmed;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailIsConfirmed(boolean emailIsConfirmed) {
        this.emailIsConfirmed = emailIsConfirmed;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setFailedLogin(Integer failedLogin) {
        this.failedLogin = failedLogin;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * No-argument constructor; rowId stays 0 and failedLogin is still 0 through its field
     * initializer.
     */
    public User() {}
}// end class
