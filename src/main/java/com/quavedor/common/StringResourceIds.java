/*
 * Supplies two named int constants with the consecutive values 2131755009 and 2131755010.
 */
package com.quavedor.common;

public final class StringResourceIds {
	
	public static final int _minutes_format = 2131755009;
	public static final int mtrl_badge_content_description = 2131755010;
}
