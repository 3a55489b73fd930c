// Stand-in for the outside licence library: only the members the app calls. Nothing here writes
// this preference.
package com.mini.up;

public class UpPrefVar {
	public static String PREF_OL_APP_C_W = "PREF_OL_APP_C_W";
}
