/*
 * Prints the caller's stack trace, optionally with a message, by throwing and at once catching an
 * exception, so execution continues normally.
 */
package com.v5.werewolfkill.util;

public class ErrorUtil {
     public static final void errorAccess(){
        try{
            throw new Exception();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static final void errorAccess(String extraMsg){
        try{
            throw new Exception(extraMsg);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
