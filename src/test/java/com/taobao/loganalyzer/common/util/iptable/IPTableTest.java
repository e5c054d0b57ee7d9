/*
 * Checks IPTable lookups of addresses against the ranges in its table resource, the conversion of
 * a dotted quad to a long, and that initializing the class fails when the resource cannot be
 * found.
 */
package com.taobao.loganalyzer.common.util.iptable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class IPTableTest {

    @Test
    public void locatesAnAddressInsideARange() {
        IPTable.Location location = IPTable.ip2location("192.0.2.1");
        assertEquals("浙江省", location.province());
        assertEquals("杭州市", location.city());
        assertEquals("330000", location.provinceId());
        assertEquals("330100", location.cityId());
    }

    @Test
    public void aTwoPartCodeHasNoCityId() {
        // For this address a province id is expected but the city id is empty.
        IPTable.Location location = IPTable.ip2location("198.51.100.255");
        assertEquals("310000", location.provinceId());
        assertEquals("", location.cityId());
    }

    @Test
    public void addressesOutsideEveryRangeOrMalformedAreUnknown() {
        assertEquals("UNKNOWN", IPTable.ip2location("198.51.101.0").province());
        assertEquals("UNKNOWN", IPTable.ip2location("10.0.0.1").province());
        assertEquals("UNKNOWN", IPTable.ip2location("").province());
        // Three parts is a malformed address and gives UNKNOWN rather than an exception.
        assertEquals("UNKNOWN", IPTable.ip2location("1.2.3").provinceId());
    }

    @Test
    public void ip2longReadsTheFourParts() {
        // 192·2^24 + 0·2^16 + 2·2^8 + 1 = 3221225472 + 512 + 1 = 3221225985; this is above
        // Integer.MAX_VALUE, so the result must be a long.
        assertEquals(3221225985L, IPTable.ip2long("192.0.2.1"));
    }

    @Test
    public void aMissingIpTableFailsTheClassLoad() throws Exception {
        URL classes = IPTable.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, this loader defines IPTable afresh from the class directory, and its
        // getResource returning null hides every resource, the IP table included.
        ClassLoader noData = new URLClassLoader(new URL[] { classes }, null) {
            @Override
            public URL getResource(String name) {
                return null;
            }
        };
        Thread thread = Thread.currentThread();
        ClassLoader saved = thread.getContextClassLoader();
        // The context loader is swapped too, in case the table is looked up through it, and it is
        // restored in finally so later tests keep the normal loader.
        thread.setContextClassLoader(noData);
        try {
            // Passing true runs the static initializer in the fresh loader, so a failure there
            // surfaces as ExceptionInInitializerError.
            Class.forName(IPTable.class.getName(), true, noData);
            fail("the class loaded without its IP table");
        } catch (ExceptionInInitializerError expected) {
        } finally {
            thread.setContextClassLoader(saved);
        }
    }
}
