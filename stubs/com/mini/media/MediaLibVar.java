// Stand-in for the outside licence library: only the members the app calls.
package com.mini.media;

public class MediaLibVar {
	public static int gPMLdd() {
		return 1;
	}
}
