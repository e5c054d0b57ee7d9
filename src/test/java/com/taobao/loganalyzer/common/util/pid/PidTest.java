/*
 * Checks Pid parsing of ids shaped mm_member_site_adzone: the prefix ignores case, and the getters
 * give null when the prefix or the number of parts is wrong.
 */
package com.taobao.loganalyzer.common.util.pid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PidTest {

	@Test
	public void splitsAnAdzonePid() {
		assertTrue(Pid.isMMPid("mm_123_456_789"));
		assertEquals("123", Pid.getMemberId("mm_123_456_789"));
		assertEquals("456", Pid.getSiteId("mm_123_456_789"));
		assertEquals("789", Pid.getAdzoneId("mm_123_456_789"));
	}

	@Test
	public void caseIsIgnored() {
		assertEquals("2", Pid.getSiteId("MM_1_2_3"));
	}

	@Test
	public void nonMatchingPidGivesNull() {
		assertFalse(Pid.isMMPid("mm_1_2"));
		assertNull(Pid.getMemberId("mm_1_2"));
		assertNull(Pid.getSiteId("xx_1_2_3"));
		// Four numeric parts is one too many, so the whole id must fit the pattern, not just its
		// start.
		assertNull(Pid.getAdzoneId("mm_1_2_3_4"));
	}
}
