/*
 * True only for non-empty strings made entirely of ASCII digits; signs, decimals and spaces fail.
 */
package brameTra.utils;

import java.util.regex.Pattern;

public final class NumericChecker {
	
	public static boolean isNumeric(String str){
		if(str == null || str.equals("")){
			return false;
		}
			Pattern pattern = Pattern.compile("[0-9]*");
			 return pattern.matcher(str).matches();      
	}
}
