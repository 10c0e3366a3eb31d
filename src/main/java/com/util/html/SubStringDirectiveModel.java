/*
 * Shortens text to a limit counted in two-byte units: each character counts as one byte or two.
 * Characters are kept while the running count stays within length*2. If the whole text goes past
 * that limit, more is appended to the kept part; otherwise the original text comes back unchanged.
 */
package com.util.html;

/**
 * 功能：自定义FreeMarker模板指令，按字节截取字符串，二个字节为一个长度单位
 */
public class SubStringDirectiveModel {
	
	// 单例模式
	private static SubStringDirectiveModel instance = null;
	public static SubStringDirectiveModel getInstance(){
		if(instance == null){
			instance = new SubStringDirectiveModel();
		}
		return instance;
	}
	
	
	/**
	 * 以字节为单位截取字符串,即:自定义的FreeMarker模板里引用指令
	 * <br>使用说明：1.text:代表内容；2.length：代表要截取的长度；3.more:超出部分显示 代表现在：...
	 * @param text 要截取的字符串
	 * @param length 要截取的长度
	 * @param more 超出部分(如:'...') 
	 * @return
	 */
	public static String subString(String text,int length,String more){    
	    // 将传入的第一个参数个text进行截取,最后返回String类型
	    
		int textLength = text.length();  
	    int byteLength = 0;  
	    StringBuffer returnStr = new StringBuffer();
	        String str_i = null;  
	        for (int i = 0; i < textLength; i++) {  
	            str_i = text.substring(i, i + 1);
	            // 执行一个字节为1的逻辑
	            if (str_i.getBytes().length == 1) {
	                byteLength++;// 如果是一个字节的，byteLenght++
	            } else {  
	                byteLength += 2;// 不是一个字节的，byteLenght += 2
	            }
	            if (byteLength <= length*2) {  
	                returnStr.append(str_i);// 在长度范围内,进行截取
	            }
	        }
	        // 最后返回
	        try {
	        	// The total is rounded up to even first, so with length 2 "abc" (3, rounded to 4)
	        	// comes back whole, while "abcde" (5, rounded to 6) becomes "abcd" plus more.
	        	if(byteLength % 2 == 1){
	        		byteLength=byteLength+1;
	        	}
				if(byteLength > length*2){
					returnStr.append(more);
				}else{
					returnStr = new StringBuffer(text);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	        
	    return returnStr.toString();
	}  
}
