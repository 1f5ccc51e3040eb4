/*
 * Two strings that the splash joins with three spaces on its software line.
 */
package com.gallefen.jni;

public class SdkConfig {
	// Placeholders: the game's registered software name and copyright registration number.
	public static final String SOFT_NAME = "游戏软件名称";
	public static final String SOFT_ID = "软著登记号";
}
