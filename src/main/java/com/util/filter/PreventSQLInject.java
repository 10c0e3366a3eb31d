/*
 * Screens strings for fixed SQL-injection and XSS fragments by plain text matching. Both checks
 * are static, return true on the first hit, and return false for null or empty input.
 */
package com.util.filter;

/**
 * 防止sql注入和xss跨站脚本攻击
 * <br>注意：此类中的判断是否含有sql字符的方法暂时没做精细处理（使用：正则表达式过滤或编码转换等），
 * 要搞清楚sql注入或xss攻击的本质：涉及到编码转换问题
 */
public class PreventSQLInject {
	
	// 单例模式
	private static PreventSQLInject instance;
	public static PreventSQLInject getInstance(){
		if(instance==null){
			instance = new PreventSQLInject();
		}
		return instance;
	}
	
	/**
	 * 判断一个字符串是否含有SQL注入的字符串，语句
	 * @param inputStr
	 * @return
	 */
	public static boolean havaSQLInjection(String inputStr) {	
        if(inputStr != null && !inputStr.equals("")){
            String inj_str = "'|\"|'__|'--|'+|+1=1|foo)|@@servername|and|exec|insert|select|delete|update|count|*|chr|mid|master|truncate|" + 
            "char|declare|;|or|lock table|grant|drop|ascii|+|,|^|!|!S|'|;|>|<|$|@|\\'|\\\"|<>|()|CR|LF|BS|"
            + ")|99999999|-->|script|";
            // The pipe is escaped because split takes a regex, where a bare pipe means
            // alternation.
            String inj_stra[] = inj_str.split("\\|");   
            String input = inputStr.trim().toLowerCase();
            // Runs of anything but lowercase letters, digits and underscore become one blank, and
            // the result is padded with blanks, so "World Order" gives " world order ", which
            // holds no " or " and passes, while "a or b" gives " a or b " and is flagged.
            String words = " " + input.replaceAll("[^a-z0-9_]+", " ") + " ";
            for (int i = 0 ; i < inj_stra.length; i++ ){   
                // Fragments of letters and blanks such as "or" match whole words only, not inside
                // "world"; the others are found anywhere in the trimmed, lowercased input.
                if (inj_stra[i].matches("[a-z ]+") ? words.indexOf(" " + inj_stra[i] + " ") >= 0 : input.indexOf(inj_stra[i]) >= 0){
                    return true;
                }
            }
            return false;
        }else {
            return false;
        }
    }   
    
    /**
     *  判断一个字符串是否含有XSS攻击的字符串，语句
     * @param inputStr
     * @return
     */
	public static boolean havaXSS(String inputStr) {
		if (inputStr != null && !inputStr.equals("")) {
			String inj_str = "<script>|</script>|document.|javascript:|<link|<object|<form>|</form>";
			String inj_stra[] = inj_str.split("\\|");
			for (int i = 0; i < inj_stra.length; i++) {
				// The patterns are lowercase and the input is lowercased, so "<SCRIPT>" is caught
				// as "<script>".
				if (inputStr.trim().toLowerCase().indexOf(inj_stra[i]) >= 0) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
}
