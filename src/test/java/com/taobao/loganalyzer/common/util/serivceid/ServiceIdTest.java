/*
 * Checks ServiceId on its two id forms: a 20-digit id (type 1) cut into fixed-width ad, board and
 * trade parts, and a four-part underscore id (type 2) cut into campaign, ad group, creative and
 * bidword.
 */
package com.taobao.loganalyzer.common.util.serivceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ServiceIdTest {

	@Test
	public void splitsBothFormsOfServiceId() {
		String mm = "01234567890123456789";
		assertEquals("1", ServiceId.getServiceIdType(mm));
		// The widths are 8, 4 and 8: characters 0-7 give "01234567", 8-11 give "8901", and 12-19
		// give "23456789".
		assertEquals("01234567", ServiceId.getAdId(mm));
		assertEquals("8901", ServiceId.getAdBoardId(mm));
		assertEquals("23456789", ServiceId.getTradeId(mm));

		String kgb = "11_22_33_44";
		assertEquals("2", ServiceId.getServiceIdType(kgb));
		assertEquals("11", ServiceId.getCampaignId(kgb));
		assertEquals("22", ServiceId.getAdGroupId(kgb));
		assertEquals("33", ServiceId.getCreativeId(kgb));
		assertEquals("44", ServiceId.getBidwordId(kgb));
	}

	@Test
	public void otherIdsAreTypeMinusOne() {
		// This id has four parts, but its non-digit last part fits neither form, so the type is
		// -1.
		assertEquals("-1", ServiceId.getServiceIdType("123_456_789_x"));
		assertEquals("-1", ServiceId.getServiceIdType(""));
	}

	@Test
	public void digitIdOfAnotherLengthIsWholeAdIdWithEmptyBoardAndTrade() {
		// Digits of another length count whole as the ad id, with empty board and trade parts
		// rather than null.
		assertEquals("12345", ServiceId.getAdId("12345"));
		assertEquals("", ServiceId.getAdBoardId("12345"));
		assertEquals("", ServiceId.getTradeId("12345"));
	}

	@Test
	public void idsOfTheWrongFormGiveNull() {
		// A non-digit character makes these getters return null, unlike the empty strings expected
		// for the short all-digit id.
		assertNull(ServiceId.getAdId("12a"));
		assertNull(ServiceId.getAdBoardId("12a"));
		assertNull(ServiceId.getTradeId("12a"));
		assertNull(ServiceId.getCampaignId("123_456_789_x"));
		assertNull(ServiceId.getAdGroupId("123_456_789_x"));
		assertNull(ServiceId.getCreativeId("123_456_789_x"));
		assertNull(ServiceId.getBidwordId("123_456_789_x"));
	}
}
