/*
 * Notification categories, each storing its own name as the string getValue returns.
 */
package com.welmelio.nohsadonozda.model;

public enum NotificationType
{
    LOTTERY("LOTTERY"), NEWS("NEWS"),SUPPORT("SUPPORT");

    public String value;
    NotificationType(String s)
    {
        this.value=s;
    }

   public String getValue(){

        return this.value;
   }

}
