// Stand-in for the outside licence library: only the members the app calls. Nothing here writes
// this preference.
package com.mini.media;

public class MediaPrefVar {
	public static String PREF_MED_STT = "PREF_MED_STT";
}
