package com.nordebex.utilities;

import java.util.Random;

/**
 * Holds the one Random that Utilities draws colors and offsets from.
 */
public class UtilsMath {

	// One random source shared by the whole plugin
	public static final Random random = new Random();

}
