/*
 * Holds a fixed-size list of two ad position ids, which callers read by index.
 */
package com.mi;

import java.util.Arrays;
import java.util.List;

//广告位 id, indexed by the code that a host hands to Stimulate
public class Constants {
	public static final List<String> Ad_Lis = Arrays.asList("YOUR_POSITION_ID_0", "YOUR_POSITION_ID_1");
}
