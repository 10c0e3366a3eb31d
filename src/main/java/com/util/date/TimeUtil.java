/*
 * Date and duration helpers that build text from the current clock and from "yyyy-MM-dd HH:mm:ss"
 * strings. Current values come from DateTime.getDate, and the calendar arithmetic is done by hand
 * on substrings and integers. Results include a date seven days back, the gap to that date, the
 * previous month, and second counts shown as Chinese unit text, mm:ss strings or relative labels.
 */
package com.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public TimeUtil() {
    }

    /**
     * Reads year, month and day from fixed positions of DateTime.getDate(), so that string must
     * follow the yyyy-MM-dd HH:mm:ss layout. A day above 7 is reduced in place, so 2020-05-20
     * 10:00:00 gives 2020-05-13 10:00:00. Otherwise the day wraps into the previous month, taken
     * as 28 days before March and 30 or 31 days elsewhere, so 2020-05-03 gives 2020-04-26. January
     * wraps to December of the prior year.
     */
    public static String get7DaysBefore(){
    	String date="";
    	String curdate=DateTime.getDate();
    	date=curdate.substring(8,10);
    	int day=Integer.parseInt(date);
    	if(day>7){
    		day=day-7;
    		if(day>9){
    			date=day+"";
    		}else{
    			date="0"+day;
    		}
    		date=curdate.substring(0,8)+date+curdate.substring(10,19);
    	}else{
    		int month=Integer.parseInt(curdate.substring(5,7));
    		if(month>1){
    			if(month==3){
    				month=2;
    				day=28+day-7;
    			}else{
    				// the previous month has 31 days
    				if(month==2||month==4||month==6||month==8||month==9||month==11){
    					month=month-1;
    					day=31+day-7;
    				}else{
    					month=month-1;
        				day=30+day-7;
    				}
    			}
    			if(month>9){
    				date=month+"";
    			}else{
    				date="0"+month;
    			}
    			date=curdate.substring(0,5)+date+"-"+day+curdate.substring(10,19);
    		}else{
    			int year=Integer.parseInt(curdate.substring(0,4))-1;
    			month=12;
    			day=31+day-7;
    			date=year+"-"+month+"-"+day+curdate.substring(10,19);
    		}
    	}
    	return date;
    }
    
    /**
     * Measures from the date seven days back to the given date. A gap of one full day or more
     * gives days and hours; a smaller gap gives hours and minutes. A parse failure returns an
     * empty string.
     */
    public static String get7DaysIndate(String date){
    	String str="";
    	String indate=get7DaysBefore();
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
    	try{
    		java.util.Date d1 =format.parse(date);
    		java.util.Date d2 = format.parse(indate);
    		long t1=d1.getTime();
    		long t2=d2.getTime();
    		long tt=t1-t2;
    		long T1 = tt/(24*60*60*1000);
    		if(T1>0){
        		str=T1+"天";
        		T1 = tt%(24*60*60*1000);
        		T1 = T1/(60*60*1000);
        		str=str+T1+"小时";
        	}else{
        		T1 = tt/(60*60*1000);
        		long T2 = tt/(60*1000);
        		T2 = T2%60;
        		str=T1+"小时"+T2+"分钟";
        	}
    	} catch (ParseException e) {   
    			
    		}  
    	return str;
    }
    
    public static String getCurMonth(){
    	String cmonth=DateTime.getDate("yyyy-MM");
    	return cmonth;
    }
    
	public static String getPreviousMonth(){
		String str="";
		int year=Integer.valueOf(DateTime.getDate("yyyy"));
		int month=Integer.valueOf(DateTime.getDate("MM"));
		// Month 1 rolls back to December of the prior year, and months 2 to 10 get a leading zero,
		// so March 2021 gives 2021-02.
		if(month==1){
			str=year-1+"-"+12;
		}
		if(month!=1&&month<=10){
			str=year+"-"+"0"+(month-1);
		}
		if(month>10){
			str=year+"-"+(month-1);
		}
		
		return str;
	}
	public static String getCurDayOfPreviousMonth(){
		String str="";
		int year=Integer.valueOf(DateTime.getDate("yyyy"));
		int month=Integer.valueOf(DateTime.getDate("MM"));
		if(month==1){
			str=year-1+"-"+12;
		}
		if(month!=1&&month<=10){
			str=year+"-"+"0"+(month-1);
		}
		if(month>10){
			str=year+"-"+(month-1);
		}
		int day=Integer.valueOf(DateTime.getDate("dd"));
		// Clamps the day to fit the previous month: 31 becomes 30, or 28 when the current month is
		// March, and 29 or 30 in March also become 28. So 2021-03-30 gives 2021-02-28 followed by
		// the current time.
		if(day>30){
			if(month==3){
				day=28;
			}else{
				day=30;
			}
		}
		if(day>28&&month==3){
			day=28;
		}
		str=str+"-"+(day<10?"0"+day:""+day)+" "+DateTime.getDate("HH:mm:ss");
		return str;
	}
	

  /**
   * Splits off minutes and hours only when the value is above 60 at each step. So 3725 gives
   * 1小时2分5秒, 3600 stops at 60分0秒, and exactly 60 stays 60秒.
   */
  public static String getTimeName(int time) {
        String timename = null;
        String temp = "";
        int t = 0;
        if (time > 60) {
            t = time % 60;
            time = time / 60;
            temp = t + "秒";
            if (time > 60) {
                t = time % 60;
                time = time / 60;
                timename = time + "小时" + t + "分" + temp;
            } else {
                timename = time + "分" + temp;
            }
        } else {
            timename = time + "秒";
        }
        return timename;
    }
        
    	/**
    	 * Accepts h:m:s, m:s or plain seconds, so 1:02:03 gives 3723. Fields past the third are
    	 * ignored, and a non-numeric or empty field throws NumberFormatException from
    	 * Long.valueOf.
    	 */
    	public static long getTimes(String timelength){
        	long times=0;
        	String[] tlength=timelength.split(":");
        	if(tlength.length>2){
        		times=Long.valueOf(tlength[0])*60*60+Long.valueOf(tlength[1])*60+Long.valueOf(tlength[2]);
        	}
        	if(tlength.length>1&&tlength.length<=2){
        		times=Long.valueOf(tlength[0])*60+Long.valueOf(tlength[1]); 
        	}
        	if(tlength.length>0&&tlength.length<=1){
        		times=Long.valueOf(tlength[0]); 
        	}
    		return times;
    	} 
    	
    	public static String getTimeName(String createdate){
    		try {
    			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      		    Date date = formatter.parse(createdate);
      		    Date curDate=new Date();
      		    long time=date.getTime();
      		    long curtime=curDate.getTime();
      		    // Buckets the age in seconds, treating a month as 30 days and a year as 360 days.
      		    // Ages up to 60 seconds, future dates and unparsable input all yield 刚刚, and 7200
      		    // seconds gives 2小时前.
      		    long temptime=(curtime-time)/1000;
      		    String timename="刚刚";
      		    if(temptime>60&&temptime<3600){
      		    	timename=temptime/60+"分钟前";
      		    }
      		    if(temptime>=3600&&temptime<86400){
      		    	timename=temptime/3600+"小时前";
      		    }
      		    if(temptime>=86400&&temptime<2592000){
      		    	timename=temptime/86400+"天前";
      		    }
      		    if(temptime>=2592000&&temptime<31104000){
      		    	timename=temptime/2592000+"个月前";
      		    }
      		    if(temptime>=31104000){
      		    	timename=temptime/31104000+"年前";
      		    }
      		    return timename;
      		} catch (Exception e) {
      			return "刚刚";
      		}
    	}
      /**
       * Formats seconds as mm:ss with both parts padded to two digits, so 125 gives 02:05 and 7
       * gives 00:07. Minute counts above 99 simply use more digits.
       */
      public static String getShowTimeName(int time) {
          String timename = null;
          String temp = "";
          int t = 0;
          if (time >= 60) {
              t = time % 60;
              time = time / 60;
              if(time<10){
            	  temp="0"+time+"";
              }else{
            	  temp=time+"";
              }
              if(t<10){
            	  timename=temp+":0"+t; 
              }else{
            	  timename=temp+":"+t;
              }
          } else {
        	  if(time<10){
              	  timename="00:0"+time;
                }else{
              	  timename="00:"+time;
                }
          }
          return timename;
      }

}
