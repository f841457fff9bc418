/*
 * Holds a user id and a list of PersonDTO records, read from the JSON keys userId and persons;
 * Serializable lets it be passed as one object.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VerificationRes implements Serializable {

    /**
     * Stays null until set or filled from JSON, so callers must handle a missing list.
     */
    @SerializedName("persons")
    public List<PersonDTO> persons = null;
    @SerializedName("userId")
    public Long userId;

    public List<PersonDTO> getPersons() {
        return persons;
    }

    public void setPersons(List<PersonDTO> persons) {
        this.persons = persons;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
