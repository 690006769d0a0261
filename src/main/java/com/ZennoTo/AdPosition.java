package com.ZennoTo;

/**
 * Stand-in: where an ad slot would sit in a page's layout. The code names no ad network and none
 * can be had here; NONE, the only position the pages use, means no slot.
 */
public enum AdPosition {
	/**
	 * NONE carries no slot; attachToLayout only logs it.
	 */
	NONE
}
