package com.taobao.loganalyzer.common.util.tbacookie;

import org.apache.commons.codec.CodecPolicy;

/**
 * <code>Base32</code> RFC 4648 Base32解码
 */
class Base32 {

	/**
	 * STRICT makes a value with leftover trailing bits throw, which the catch below turns into
	 * null.
	 */
	private static final org.apache.commons.codec.binary.Base32 CODEC = new org.apache.commons.codec.binary.Base32(
			0, null, false, (byte) '=', CodecPolicy.STRICT);

	// 禁止实例化
	private Base32() {
	}

	/**
	 * 解码为UTF-8字符串
	 * 
	 * @param s
	 * @return null if <code>s</code> is not Base32
	 */
	static String decodeString(String s) {
		if (s == null || !CODEC.isInAlphabet(s)) {
			return null;
		}
		try {
			return new String(CODEC.decode(s), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
