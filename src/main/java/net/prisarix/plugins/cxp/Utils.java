/*
 * Helpers for the balances: parsing an integer without throwing, and ordering the name-to-balance
 * map from the highest balance down.
 */
package net.prisarix.plugins.cxp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Utils {
	/**
	 * Returns the Integer that s holds, or null where s is no integer
	 */
	public static Integer testInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Returns the balances as numbers, highest first; equal balances keep the map's order
	 */
	public static LinkedHashMap<String, Integer> sort(HashMap<String, String> map) {
		List<String> names = new ArrayList<String>(map.keySet());
		// Comparing b's value before a's sorts in descending order, so balances a:9, b:10 and c:1
		// come out as b, a, c.
		names.sort((a, b) -> Integer.compare(testInt(map.get(b)), testInt(map.get(a))));
		LinkedHashMap<String, Integer> sorted = new LinkedHashMap<String, Integer>();
		for (String name : names) {
			sorted.put(name, testInt(map.get(name)));
		}
		return sorted;
	}
}
