// Stand-in for the player library's string helper.
package com.mbridge.msdk.playercommon;

public class a_2 {
    public static String n(String a, String b, String c) {
        return a + b + c;
    }
}
