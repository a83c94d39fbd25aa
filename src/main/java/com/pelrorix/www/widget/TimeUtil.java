/*
 * Static helpers that turn birth dates into whole-year ages, millisecond timestamps into display
 * strings, and date strings back into timestamps. The two age methods parse the birthday through
 * stringToInt, which leaves year, month and day in static fields that the age arithmetic then
 * reads, so those calls share mutable class state. The formatting helpers build a new
 * SimpleDateFormat on each call, using the default time zone and locale. format() picks among them
 * to show a timestamp as today, yesterday, this year or an earlier year.
 */
package com.pelrorix.www.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    //计算年龄
    private static int age;
    //eg：1999-02-27
    private static int year;
    /**
     * year, month and day are written only by stringToInt, with a 1-based month; age, birthday and
     * ageStr keep the last result of whichever age method ran.
     */
    private static int month;
    private static int day;
    private static String birthday;
    private static String ageStr;

    /**
     * 方法一：
     * 根据出生年月日计算用户年龄
     * 得到的是周岁数
     */
    public static String BirthdayToAge(String birth) {
        birthday = birth;
        // Must run before the arithmetic below because it fills year, month and day; an unparsable
        // string leaves them at today's date, which yields age 0.
        stringToInt(birth, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int ageYear = yearNow - year;
        int ageMonth = monthNow - month;
        int ageDay = dayOfMonthNow - day;
        age = ageYear;
        // A birth year equal to or later than the current year returns 0 without looking at month
        // or day.
        if (ageYear <= 0) {
            age = 0;
            ageStr = String.valueOf(age) + "岁";
            return ageStr;
        } else {
            // Subtracts one year while this year's birthday is still ahead: year difference 25,
            // month difference 0 and day difference -1 give 24, and a month difference of -3 gives
            // 24 whatever the day.
            if (ageMonth < 0) {
                age = ageYear - 1;
            } else if (ageMonth == 0 && ageDay < 0) {
                age = ageYear - 1;
            }
        }
        ageStr = String.valueOf(age) + "岁";
        return ageStr;
    }

    /**
     * 方法一：
     * 根据出生年月日计算用户年龄
     * 得到的是周岁数
     */
    public static String BirthdayNoToAge(String birth) {
        // Same calculation as BirthdayToAge, but returns the bare number, e.g. "24", without the 岁
        // suffix.
        birthday = birth;
        stringToInt(birth, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int ageYear = yearNow - year;
        int ageMonth = monthNow - month;
        int ageDay = dayOfMonthNow - day;
        age = ageYear;
        if (ageYear <= 0) {
            age = 0;
            ageStr = String.valueOf(age);
            return ageStr;
        } else {
            if (ageMonth < 0) {
                age = ageYear - 1;
            } else if (ageMonth == 0 && ageDay < 0) {
                age = ageYear - 1;
            }
        }
        ageStr = String.valueOf(age);
        return ageStr;
    }

    /**
     * 根据String类型的时间转化成Date类型
     *
     * @param strTime
     * @param formatType
     * @return
     */
    private static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            // Any parse failure, including a null string, is swallowed, and the method returns
            // null.
            date = formatter.parse(strTime);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * 把String类型的时间转换成Int类型
     *
     * @param strTime
     * @param formatType
     */
    private static void stringToInt(String strTime, String formatType) {
        try {
            Calendar calendar = Calendar.getInstance();
            Date dateD = stringToDate(strTime, formatType);
            if (dateD == null) {
                // Falls back to the current moment when parsing fails, so the caller never sees an
                // error.
                dateD = calendar.getTime();
            }
            calendar.setTime(dateD);
            if (dateD != null) {
                year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added to match the MM digits of the
                // input.
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @return
     */
    public static String stampToDate(String seconds) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // The string is read as epoch milliseconds; a non-numeric string throws
        // NumberFormatException.
        long lt = new Long(seconds);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 毫秒时长转换成 分:秒 格式字符串
     *
     * @param seconds 毫秒数
     * @return
     */
    public static String stampToDate3(long seconds) {
        String timeStr = "";
        // Only whole seconds count: 125999 ms gives 125 s, shown as 02:05; under a minute, 45000
        // ms gives 00:45 and 7000 ms gives 00:07.
        long second = seconds / 1000;
        if (second >= 60) {
            //转换分钟
            long minute = second / 60;
            //剩余秒
            second = second % 60;
            // Minutes and seconds are padded to two digits separately; minutes are not capped at
            // 59, so 6000 s shows as 100:00.
            if (minute < 10) {
                if (second < 10) {
                    timeStr = "0" + minute + ":0" + second;
                } else {
                    timeStr = "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    timeStr = minute + ":0" + second;
                } else {
                    timeStr = minute + ":" + second;
                }
            }

        } else if (second >= 0 && second < 10) {
            timeStr = "00:0" + second;
        } else {
            timeStr = "00:" + second;
        }
        return timeStr;
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date
     * @return
     */
    public static long dateToStamp(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsed;

        // A ParseException reaches the caller; on success the result is local midnight of that day
        // in epoch milliseconds.
        parsed = simpleDateFormat.parse(date);

        return parsed.getTime();
    }

    /*
     * 时间字符串转化为时间戳
     */
    public static long dateToStamps(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns 0 instead of throwing when the text does not match yyyy-MM-dd HH:mm:ss.
            return 0;
        }
        return date.getTime();
    }

    /*
    * 时间戳转化为时间
    * */
    public static String timeStamp2Date(String seconds) {

        // Throws NumberFormatException for a non-numeric string.
        Long timestamp = Long.parseLong(seconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formats the millisecond value, parses the text back and formats it again in the same
            // pattern, giving its yyyy-MM-dd HH:mm:ss form; null is returned only if that parse
            // fails.
            return simpleDateFormat.format(simpleDateFormat.parse(simpleDateFormat.format(timestamp)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @return
     */
    public static String stampToDates(String seconds) {
        // Leaves out the year; format() uses this for timestamps older than yesterday but in the
        // current year.
        String format = "MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = new Long(seconds);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @return
     */
    public static String stampToDateYears(String seconds) {
        // Yields only the year digits, which format() compares as strings to decide whether the
        // year is shown.
        String format = "yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = new Long(seconds);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到毫秒的字符串
     * @return
     */
    public static String stampToDateYear(String seconds) {
        // Full date and time to the minute, without seconds; format() uses it for timestamps from
        // another year.
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = new Long(seconds);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 根据你传的时间戳 获取时间 返回 昨天，今天，年月日，时间
     * @param timeStamp
     * @return
     */
    public static String format(long timeStamp){
        String timeStampStr="";
        String time="";
        long currentMis = System.currentTimeMillis();
        Date now = new Date(currentMis);
        // Seconds since local midnight; subtracting them from now gives the start of today, e.g.
        // at 14:05:30 it goes back 50730 s. The milliseconds of the current second stay in, so the
        // boundary lies just after midnight.
        int hour = now.getHours() * 60 * 60;
        int minute = now.getMinutes() * 60;
        int second = now.getSeconds();
        int realDelSecond = hour + minute + second;
        long realCurrentMis = currentMis - realDelSecond*1000;
        if(timeStamp>=realCurrentMis){
            Date date = new Date(timeStamp);
            String hours = String.valueOf(date.getHours());
            String minutes = String.valueOf(date.getMinutes());
            // Pads single-digit hours and minutes by string length, e.g. 9:05 becomes 今天09:05; the
            // four branches cover the four length combinations.
            if(hours.length()==1&&minutes.length()==1){
                time="今天0"+date.getHours()+":"+"0"+date.getMinutes();
            }else if(hours.length()==1&&minutes.length()==2){
                time="今天0"+date.getHours()+":"+date.getMinutes();
            }else if(hours.length()==2&&minutes.length()==1){
                time="今天"+date.getHours()+":"+"0"+date.getMinutes();
            }else if(hours.length()==2&&minutes.length()==2){
                time="今天"+date.getHours()+":"+date.getMinutes();
            }

            return time;
        }else if(timeStamp>=(realCurrentMis-1000*3600*24)){
            Date date = new Date(timeStamp);
            String hours = String.valueOf(date.getHours());
            String minutes = String.valueOf(date.getMinutes());
            if(hours.length()==1&&minutes.length()==1){
                time="昨天0"+date.getHours()+":"+"0"+date.getMinutes();
            }else if(hours.length()==1&&minutes.length()==2){
                time="昨天0"+date.getHours()+":"+date.getMinutes();
            }else if(hours.length()==2&&minutes.length()==1){
                time="昨天"+date.getHours()+":"+"0"+date.getMinutes();
            }else if(hours.length()==2&&minutes.length()==2){
                time="昨天"+date.getHours()+":"+date.getMinutes();
            }

            return time;
        }else{
            // Older timestamps are compared by year with the current clock: the same year gives
            // MM-dd HH:mm, otherwise yyyy-MM-dd HH:mm.
            String createTime=timeStamp+"";
            String currentTime=System.currentTimeMillis()+"";
            String timeYear=stampToDateYears(createTime);
            String currentYear=stampToDateYears(currentTime);
            if(timeYear.equals(currentYear)){
                timeStampStr=stampToDates(createTime);
            }else{
                timeStampStr=stampToDateYear(createTime);
            }
            return timeStampStr;
        }
    }

    /**
     * 比较时间大小
     * @return 0:相等;1:d1 > d2;-1:d1 < d2
     */
    public static int compareDate(Date d1,Date d2){

        // Compares by epoch milliseconds; a null argument throws NullPointerException.
        if (d1.getTime() > d2.getTime()) {
            return 1;
        } else if (d1.getTime() < d2.getTime()) {
            return -1;
        } else {
            return 0;
        }

    }

    /**
     * 获取当前日期一年后的日期
     * @return
     */
    public static Date getOneYear() {
        Calendar calendar= Calendar.getInstance();//当前日期
        // Adds one calendar year to now; Calendar.add clamps the day when the target month is
        // shorter.
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTime();
    }

}
