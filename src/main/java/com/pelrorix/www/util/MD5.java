/*
 * Hashes the trimmed string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex
 * digits. Any exception, including a null input, returns an empty string.
 */
package com.pelrorix.www.util;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5
{

	/**
	 * 获取MD5加密后的字符串
	 * 
	 * @param info 入参非空
	 * @return String
	 */
	public static String getMD5(String info)
	{
		try
		{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
            
			md5.update(info.trim().getBytes("UTF-8"));
			byte[] encryption = md5.digest();

			StringBuffer strBuf = new StringBuffer();
			for (int i = 0; i < encryption.length; i++)
			{
				// Bytes below 0x10 give one hex digit, so 0x0a is padded to "0a".
				if (Integer.toHexString(0xff & encryption[i]).length() == 1)
				{
					strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
				}
				else
				{
					strBuf.append(Integer.toHexString(0xff & encryption[i]));
				}
			}

			return strBuf.toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
