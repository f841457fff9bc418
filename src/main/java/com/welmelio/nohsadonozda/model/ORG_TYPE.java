/*
 * Organization kinds; Gson binds a JSON string to the constant with that name.
 */
package com.welmelio.nohsadonozda.model;

public enum ORG_TYPE
{
    MEGA,
    MICRO,
    FAN;
}
