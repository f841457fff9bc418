/*
 * Ties a User to a role and an organization, with a code, a password and a two-step verification
 * flag. Each field is public and also reachable through getters and setters, and getRowId
 * overrides the BaseDTO version.
 */
package com.welmelio.nohsadonozda.model;

public class UserRoleDTO  extends BaseDTO {

    public Long rowId;
    public User user;
    public RoleDTO role;
    public OrganizationDTO organization;
    public String code;
    public String password;
    /**
     * Boxed Boolean, so the flag has three states: true, false, or null when it was never set.
     */
    public Boolean twoStepVerification;

    public String getCode() {
        return code;
    }

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public String getPassword() {
        return password;
    }

    public RoleDTO getRole() {
        return role;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public Boolean getTwoStepVerification() {
        return twoStepVerification;
    }

    public User getUser() {
        return user;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrganization(OrganizationDTO organization) {
        this.organization = organization;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRole(RoleDTO role) {
        this.role = role;
    }

    /**
     * Takes a primitive long, so rowId cannot be set back to null through this setter.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTwoStepVerification(Boolean twoStepVerification) {
        this.twoStepVerification = twoStepVerification;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
