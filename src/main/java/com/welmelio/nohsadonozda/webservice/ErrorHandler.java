/*
 * Turns a response status code into a message that is passed, with the application context, to
 * s.b.
 */
package com.welmelio.nohsadonozda.webservice;

import android.content.Context;

import b.t.s;

import com.welmelio.nohsadonozda.App;

public class ErrorHandler {
    public static Context context = App.getAppContext();

    public static void returnError(int code){
        // Codes other than 401 do nothing.
        switch (code){
            case 401:
                s.b(context, "اکانت شما منقضی شده است لطفا مجددا وارد شوید");
                break;
        }
    }
}
