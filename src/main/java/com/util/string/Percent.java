package com.util.string;

import java.text.DecimalFormat;

public class Percent {
	/**
	 * 获得百分比，根据输入的总数和占比(有小数的分数形式)
	 * @param k : Int 占比
	 * @param total : Int 总数(准确一点来说，应该是占比的分母)
	 * @param mask : String 输出的格式
	 * @return String 返回的百分比的字符串
	 */
	public static String getPercent(int k,int total,String mask){
		String percent = null;
		DecimalFormat floatFormat = new DecimalFormat(mask);
		try{
			if(total==0){
				percent = floatFormat.format(0.00)+"%";
			}else{
				// 100f makes this a float division. For example, k=1, total=3 with mask "0.00"
				// gives "33.33%".
				percent = floatFormat.format(k*100f / total)+"%";
			}
		}catch(Exception e){}
		return percent;
	}
}
