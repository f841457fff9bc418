package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One condition of a Filter: a field name, a value, and how the value is matched. ORDER carries
 * the sort ("rowId desc") and WHERE a raw condition ("province = '12'").
 */
public class PairValue implements Serializable {

    public enum TYPE {
        TEXT
    }

    public enum CONDITION {
        EQUAL, CONTAINS, ORDER, WHERE
    }

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("value")
    public String value;

    @Expose
    @SerializedName("type")
    public TYPE type;

    @Expose
    @SerializedName("condition")
    public CONDITION condition;

    public PairValue(String name, String value, TYPE type, CONDITION condition) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.condition = condition;
    }
}
