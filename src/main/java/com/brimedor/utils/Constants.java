/*
 * Holds the shared keys, labels, category tables and server addresses that other code reads by
 * name. All fields are public static and not final, so any code can reassign them at runtime. The
 * address fields below UU are built by concatenating onto UU during class initialization, which
 * runs in textual order, so UU is already set when they are built. Changing UU afterwards does not
 * change them.
 */
package com.brimedor.utils;

public class Constants {
	
	/*
	 * 常量定义
	 */
	//分享的用户名
	public static String SHARE_USER_ID = "share_user_id";
	//分享的密码
	public static String SHARE_PWD = "share_pwd";
	//更新APP的名称
	public static String DownloadAPPName = "lgjy.apk";
	public static String SCTT = "收藏详情";//收藏详情
	public static String SQ = "广场详情";//广场详情
	public static String FTIE = "修改帖子";//修改帖子
	public static String XIEYIKEY = "XieyiKey";//用户协议
	
	
	/**
	 * Newstext, Id, PIC, Title and XQType are five distinct short strings, "1" to "5".
	 */
	public static String Newstext = "1";
	public static String Id = "2";
	public static String PIC = "3";
	public static String Title = "4";
	public static String XQType = "5";
	
	
	
	
	/**
	 * classid, classid1 and classname are parallel arrays of 28 entries each, matched by index.
	 * For example, index 0 pairs "70", 70 and the first name, and index 27 pairs "97", 97 and the
	 * last name. Adding or removing an entry in one array without the others breaks that pairing.
	 */
	public static String[] classid = { 
							"70", "71", "72", "73", "74","75","76",//7个
			                "77", "78", "79", "80", "81", "82", "83", "84", "85", "86", "87", "88", "89", "90","91", "92", "93", "94", "95", "96", "97"};
                   
	public static int[] classid1 = { 
		70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96,97};
	
	public static String[] classname = { "励志文章", "励志故事", "励志名言", "励志电影",
				"人生感悟", "经典语录", "职场励志", "青春励志", "为人处世", "励志演讲", "经典美文",
				"励志口号", "励志教育", "大学生励志", "成功励志", "励志人物", "名人名言", "励志歌曲",
				"人生哲理", "经典句子", "励志创业", "高三励志", "家庭教育", "感悟亲情", "伤感日志",
				"励志书籍", "励志诗歌", "励志奖学金"};
	public static String SHARED_PREFERENCE = "SharedPreferences";// 定义SharedPreferences的Key
	public static String banner = "http://ads.example:8090/appad/lgjysq/index.json";	
	
	
	
	/**
	 * UU is the base that LOGINURL, GetInfo, upData, Fatie, SearchUrl and SQHomeUrl are built
	 * from.
	 */
	public static String UU = "https://api.example:8099";	
	//广场列表数据地址
	public static String U1 = "https://www.content.example/json/zqsq/og.json";
	public static String U2 = "https://www.content.example/json/zqsq/zc.json";	
	public static String U3 = "https://www.content.example/json/zqsq/sjb.json";
	public static String U4 = "https://www.content.example/json/zqsq/ozb.json";
	public static String U5 = "https://www.content.example/json/zqsq/yc.json";
	public static String U6 = "https://www.content.example/json/zqsq/xj.json";
	
	public static String LOGINURL = Constants.UU+"/e/member/doaction.php";
	/**
	 * GetInfo, Fatie and SearchUrl all resolve to the same address.
	 */
	public static String GetInfo = Constants.UU+"/e/DoInfo/ecms.php";
	public static String upData = Constants.UU+"/e/extend/json/sz.php?enews=lgjy";	
	public static String Fatie = Constants.UU+"/e/DoInfo/ecms.php";
	public static String SearchUrl = Constants.UU+"/e/DoInfo/ecms.php";
	
	//获得首页的数据
	public static String SQHomeUrl = Constants.UU+"/e/DoInfo/ecms.php?enews=GetClassList&bclassid=37";
	public static String SQHomeUrl1 = "https://www.content.example/e/extend/newjson/json.php?enews=GetClassList&bclassid=231";
	
	
	public static String zxun = "https://www.content.example/e/extend/json/json.php";
	
	


}
