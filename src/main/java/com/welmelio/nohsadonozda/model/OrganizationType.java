/*
 * Maps each constant to the int given in its declaration, so SMS is 0 and SMS_POS is 4.
 */
package com.welmelio.nohsadonozda.model;

public enum OrganizationType
{
    SMS(0),
    POS(1),
    ETL(2),
    SMS_ETL(3),
    SMS_POS(4);

    public int value;

    /**
     * Would give value 1 to a constant declared without an argument; all five constants here pass
     * one explicitly.
     */
    OrganizationType()
    {
        this.value = 1;
    }

    public int getValue()
    {
        return this.value;
    }

    private OrganizationType(int value)
    {
        this.value = value;
    }
}
