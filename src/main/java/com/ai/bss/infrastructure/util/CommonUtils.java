/*
 * Static helpers used across the program: null-or-zero checks, date strings, comma-list parsing,
 * reflective property copying, random codes, MD5 and hex checksums, upload file-name checks and
 * two organization-name lookups. The lookups post form fields through HttpUtil.sendPostRequest and
 * pick the name out of the reply text, and getOrgType reads the current SessionManager session. No
 * state is kept between calls, since each formatter, digest and random source is created inside
 * the method that uses it.
 */
package com.ai.bss.infrastructure.util;

import com.ai.abc.core.session.SessionManager;
import com.ai.bss.infrastructure.constant.CommonConsts;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class CommonUtils {
	private static final Logger log = LoggerFactory.getLogger(CommonUtils.class);
	
	private CommonUtils(){}
	
	public static boolean isNotEmptyList(List<?> list){
		return !CommonUtils.isEmptyList(list);
	}

	public static boolean isEmptyList(List<?> list){
		if(null==list || list.isEmpty()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Zero counts as empty, so an id of 0L is treated like a missing one, and isNotEmptyLong gives
	 * the opposite answer for every input.
	 */
	public static boolean isEmptyLong(Long number){
		if(null==number || 0L==number){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isNotEmptyLong(Long number){
		if(null!=number && 0L!=number){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isEmptyInteger(Integer number){
		if(null==number || 0==number){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean isNotEmptyInteger(Integer number){
		if(null!=number && 0!=number){
			return true;
		}else{
			return false;
		}
	}

	
	/**
	 * Current time formatted as yyyyMMddHHmm
	 * @return String
	 */
	public static String getNowTimeMinite()
    {
		// A new formatter is made per call, since SimpleDateFormat is not thread-safe; the time is
		// read in the JVM default time zone, year down to minute in twelve digits.
		SimpleDateFormat  formatter = new SimpleDateFormat("yyyyMMddHHmm");
		return formatter.format(new Date());
    }
	
	/**
	 * Today shifted by iDay days, formatted as MM.dd
	 * @return String
	 */
	public static String getNowTimeString(int iDay)
    {
		Date date  =  new Date();
        Calendar calendar = new GregorianCalendar(); 
        calendar.setTime(date); 
        // Calendar.add rolls over month and year boundaries and a negative iDay moves back; the
        // year itself is dropped by the MM.dd pattern.
        calendar.add(Calendar.DATE, iDay);
        date = calendar.getTime();  
		SimpleDateFormat  formatter = new SimpleDateFormat("MM.dd");
		return formatter.format(date);
    }
	
	

	/**
	 * Copies every non-null getter value of srcObj into the matching setter of tarObj
	 * @param srcObj
	 * @param tarObj
	 */
	public static void copyEntityProperties(Object srcObj, Object tarObj) {
		// Walks the target's public one-argument setters, inherited ones included because
		// getMethods is used, and pairs each with a source getter named get plus the same suffix,
		// so boolean is-getters are never matched. A null source value is skipped and the target
		// keeps what it had. Any reflection failure, such as a type mismatch on invoke, is logged
		// and the loop moves on, so the copy can end up partial rather than aborted.
		if(srcObj==null||tarObj==null) return;
		String name=null,suffix=null;
		Class cls=tarObj.getClass();
		Method[] methods=cls.getMethods();
		for(Method m:methods){
			name=m.getName();
			if(name!=null&&name.startsWith("set")){
				if(m.getParameterTypes().length!=1) continue;
				suffix=name.substring(3);
				try {
					// A setter with no matching getter on the source throws NoSuchMethodException here;
					// it is logged below and the loop goes on to the next setter.
					Method getM=srcObj.getClass().getMethod("get"+suffix);
					if(!m.getParameterTypes()[0].isInstance(int.class) || null == getM.invoke(srcObj) || 0 != Integer.parseInt(getM.invoke(srcObj).toString())){
						if(!m.getParameterTypes()[0].isInstance(long.class) || null == getM.invoke(srcObj) || 0 != Integer.parseInt(getM.invoke(srcObj).toString())){				
							if(null==getM || null==getM.invoke(srcObj)) continue;
							m.invoke(tarObj, getM.invoke(srcObj));
						}
					}
				} catch (Exception ex) {
					log.error("copyEntityProperties Exception: " + ex);
				}
			}
		}
	}
	
	
	/**
	 * Null or empty input returns null. Entries keep their positions, so "1,,3" gives [1, null,
	 * 3], while split drops trailing empties, so "1,2," gives two elements. A non-numeric entry
	 * throws NumberFormatException.
	 */
	public static Long[] stringToLongArr (String ids){
		Long[] idArr = null;
		if(!StringUtils.isEmpty(ids)){
			String[] idsArr =ids.split(",");
	    	idArr = new Long[idsArr.length];
			for(int i=0;i<idsArr.length;i++){
				if(!StringUtils.isEmpty(idsArr[i])){
					idArr[i] = Long.parseLong(idsArr[i]);
				}
			}
		}
		return idArr;
	}
	
	public static List<Long> stringToLongList(String entries) {
		// Unlike stringToLongArr, empty entries are skipped and empty input gives an empty list,
		// never null: "1,,3" gives [1, 3].
		List<Long> list = new ArrayList<Long>();
		if (!StringUtils.isEmpty(entries)) {
			String[] entriesStr = entries.split(",");
			for (String entryStr: entriesStr) {
				if (!StringUtils.isEmpty(entryStr)) {
					list.add(Long.parseLong(entryStr));
				}
			}
		} else {
			return new ArrayList<>();
		}
		return list;
	}
	
	
	public static boolean isInteger(String str){   
	   // Digits are optional in the pattern, so "", "-" and "+" also match.
	   Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");   
	   return pattern.matcher(str).matches();   
	}
	
	/**
	  * Description: random six-digit number
	  *
	  * @return int 
	 */	
	public static int getRandomNumber(){
		int retNumber = 0; 
		try{
		     SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
		     // nextDouble is in [0,1), so the value runs from 1*100000 = 100000 up to just under
		     // 10*100000, giving 100000 to 999999. If SHA1PRNG is unavailable the error is logged
		     // and 0 is returned.
		     retNumber = (int) ((random.nextDouble()*9+1)*100000); 
		}catch(Exception e){
			log.error("getRandomNumber error"+e.getMessage());
			
		}
		return retNumber;
	}
	
	public static String toPercentage(double i){
		// The # before the point drops a leading zero, and the value is rounded half-even to two
		// places: 0.1234 gives "12.34%", 0.001 gives ".10%".
		DecimalFormat df = new DecimalFormat("#.00");
		return df.format(i*100)+"%";
	}
	
	public static String nullToEmpty(String str) {
		if(str == null) {
			return "";
		}
		
		return str;
	}
	
	public static String nullToEmpty(Long number) {
		if(number == null) {
			return "";
		}
		
		return String.valueOf(number);
	}

	public static String addQuotation(String str){
		return "'" + str +"'";
	}
	
	public static String getOrgType(){
		return SessionManager.getInstance().getSession().getSessionContext().getOrganizationType();
	}
	
	public static String getUspaOrgName(String uspaUrl, Long orgId){
		Map<String, String> map = new HashMap<String, String>();
		// The orgId is placed into a hand-built JSON string sent as the form field params; a null
		// orgId becomes the text null.
		map.put("params", "{ \"orgId\":\"" + orgId + "\"}\n");
		log.debug("getUspaOrgName params:" + map);
		
		String response = HttpUtil.sendPostRequest(uspaUrl,map,CommonConsts.CHARSET_UTF8);
		log.debug("getUspaOrgName response:" + response);
		String orgName = "";
		// The response is scanned as text, not parsed. For {"organizeName":"Sales","x":1}, the text
		// after the first ':' is "Sales","x":1 and the text between its first two quotes is "Sales".
		if(StringUtils.isNotEmpty(response) && response.indexOf("organizeName")>-1){
			int index = response.indexOf("organizeName");
			String subResp = response.substring(index);
			log.debug("getUspaOrgName subResp:" + subResp);
			String[] arrStr = subResp.split(":", 2);
			int idxEndQuote = -1;
			if(arrStr.length > 1){
				idxEndQuote = arrStr[1].indexOf("\"",1);
				orgName = arrStr[1].startsWith("\"") && idxEndQuote > 0 ? arrStr[1].substring(1, idxEndQuote) : "";
				log.debug("getUspaOrgName orgName:" + orgName);
			}
		}
		// Returns "" when the response is empty, the call failed, the key is absent or its value is
		// not a quoted string.
		return orgName;
	}
	
	
	
	/**
	 * Scans the reply the same way as getUspaOrgName, but the request sends bo, bc and a condition
	 * on ID, and the name is read after the first occurrence of NAME in the reply.
	 */
	public static String getNewUspaOrgName(String uspaUrl, Long orgId){
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("bo", "user");
		map.put("bc", "USER_ORGANIZE");
		map.put("condition", "{ \"ID\":\"" + orgId + "\"}\n");
		log.debug("getNewUspaOrgName params:" + map);
		
		String response = HttpUtil.sendPostRequest(uspaUrl,map,CommonConsts.CHARSET_UTF8);
		log.debug("getNewUspaOrgName response:" + response);
		String orgName = "";
		if(StringUtils.isNotEmpty(response) && response.indexOf("NAME")>-1){
			int index = response.indexOf("NAME");
			String subResp = response.substring(index);
			log.debug("getNewUspaOrgName subResp:" + subResp);
			String[] arrStr = subResp.split(":", 2);
			int idxEndQuote = -1;
			if(arrStr.length > 1){
				idxEndQuote = arrStr[1].indexOf("\"",1);
				orgName = arrStr[1].startsWith("\"") && idxEndQuote > 0 ? arrStr[1].substring(1, idxEndQuote) : "";
				log.debug("getNewUspaOrgName orgName:" + orgName);
			}
		}
		return orgName;
	}
	
	public static boolean isEmpty(Object o) {
		// Only strings are checked for emptiness; any other non-null object, an empty list
		// included, counts as not empty.
		if (o instanceof String) {
			return StringUtils.isEmpty((String) o);
		} else {
			return o == null ? true : false;
		}
	}
	
	public static String upperCaseFirstLetter(String str){
		// null and "" are returned unchanged.
		if(str!=null&&str.length()>0){
			return str.substring(0,1).toUpperCase()+str.substring(1);
		}
		return str;
	}
	
	public static String getUTF8String(String str) throws Exception{
		// Form-style URL encoding in the charset named by CommonConsts.CHARSET_UTF8: a space
		// becomes + and other unsafe characters become %XX bytes.
		return URLEncoder.encode(str, CommonConsts.CHARSET_UTF8);
	}
	
	public static boolean equalsIgnoreCase(String str1,String str2 ){
		// Two nulls give false, not true.
		if(str1!=null && str2!=null ){
			return str1.equalsIgnoreCase(str2);
		}
		return false;
	}
	
	/**
	 * Upper-case hex MD5 digest of the input
	 * @param str
	 * @return
	 */
   public static String getMD5String(String str) {
        try {
        	MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on the JVM encoding; any failure returns null.
            md.update(str.getBytes());
            // The digest is read as a positive number and padded with leading zeros to 32 hex digits.
            return String.format("%032X", new BigInteger(1, md.digest()));
        } catch (Exception e) {
        	log.error("GetMD5String Exception", e.getMessage());
        }
       return null;
   }
   
   /**
    * Hex checksum: sums the input's hex byte pairs and returns the total modulo 256 as two hex digits
    * 
    * @param data
    * @return
    */
   public static String sumCheck(String data) {
		// Null or empty input gives "", not "00".
		if(data==null||data.equals("")){
			return "";
		}
		int total=0;
		int num=0, len=data.length();
		// An odd length gets a trailing 0, so the last digit is read as a high nibble: "ABC"
		// becomes "ABC0", summing AB=171 and C0=192 to 363.
		if(len%2==1){
			data=data+"0";
			len=data.length();
		}
		while (num < len) {
			String s = data.substring(num, num + 2);
			System.out.println(s);
			total += Integer.parseInt(s, 16);
			num = num + 2;
		}
		// Example: 363 % 256 = 107, which is 6b, returned as "6B"; "0102FF" sums 1+2+255 = 258 and
		// gives "02". A pair that is not hex throws NumberFormatException.
		int mod = total % 256;
		String hex = Integer.toHexString(mod);
		len = hex.length();
		if (len < 2) {
			hex = "0" + hex;
		}
		return hex.toUpperCase();
   }
   
   public static boolean isApkFile(MultipartFile file){
		if (file.isEmpty()) {
				return false;
		}
		String fileName = file.getOriginalFilename();
		// The type is everything after the first dot: "app.apk" gives "apk", "app.v1.apk" gives
		// "v1.apk" and is refused, and a name with no dot is compared whole.
		int start = fileName.indexOf(".") + 1;
		String fileType = fileName.substring(start, fileName.length());
		if(fileType.equalsIgnoreCase("apk") || fileType.equalsIgnoreCase("ipk")){
			return true;
		}else{
			return false;
		}
   }
   
   public static boolean isDownloadApkFile(String apkFileName){
		// Names containing .. or a forward slash are refused before the extension is checked the
		// same way as in isApkFile.
		if(apkFileName.indexOf("..") > -1 || apkFileName.indexOf("/") > -1){
			return false;
		}
		int start = apkFileName.indexOf(".") + 1;
		String fileType = apkFileName.substring(start, apkFileName.length());
		if(fileType.equalsIgnoreCase("apk") || fileType.equalsIgnoreCase("ipk")){
			return true;
		}else{
			return false;
		}
   }
   
   public static boolean isExcelFile(MultipartFile file){
		if (file.isEmpty()) {
				return false;
		}
		String fileName = file.getOriginalFilename();
		int start = fileName.indexOf(".") + 1;
		String fileType = fileName.substring(start, fileName.length());
		if(fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("csv") || fileType.equalsIgnoreCase("xlsx")){
			return true;
		}else{
			return false;
		}
   }
   
	public static boolean checkFileName(MultipartFile file){
		if (file.isEmpty()) {
			return false;
		}
		String fileName = file.getOriginalFilename();
		// Only names with angle brackets are refused, besides empty uploads.
		if (fileName.indexOf(">") > -1 || fileName.indexOf("<") > -1) {
			return false;
		}
		return true;
	}
	
	public static void main(String[] args) {
		// Prints the checksum of a 59-digit sample, so the odd-length padding step is exercised.
		String str= "57700003533865567040009856c354c9bf124540ac8155816e7f3684251";
		System.out.println("sumCheck== "+ sumCheck(str));
		
	}
	
}
