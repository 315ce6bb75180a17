/*
 * Shared constants for the delay limit, the handler message code and the animation duration.
 */
package com.b2w.lordshivapooja;

public class Constants {
	public static final int MAX_DELAY = 6000;
    public static final int EMPTY_MESSAGE_WHAT = 1;
    public static final int ANIM_DURATION = 10*1000;
}
