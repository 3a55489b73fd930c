// Stand-in for the outside licence library: only the members the app calls. The app implements
// this interface; only that library calls it, and nothing here does.
package com.mini.media;

public interface MediaManagerListener {
	public void mddSttRnd();
	public void mddSttSqr();
	public void mddSttErr();
}
