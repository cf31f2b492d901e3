/*
 * Checks AdOptions on one well-formed line and on inputs that must take the fallback of zero
 * numbers and an empty network and placement.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdOptionsTest {

    @Test
    public void parsesEightFieldsStrippingSpacesAndClampingThePace() {
        // Spaces vanish inside a field, so "1 0" gives 10; interval 0 is clamped to 1, and the
        // ninth field is ignored.
        AdOptions o = new AdOptions("5, 1 0,3,2,0,7,AB,x#y,extra");
        assertEquals(5, o.requestLimit);
        assertEquals(10, o.countdownMillis);
        assertEquals(3, o.clickLimit);
        assertEquals(2, o.resumeCount);
        assertEquals(1, o.interval);
        assertEquals(7, o.displayLimit);
        assertEquals("ab", o.network);
        assertEquals("x#y", o.placement);
    }

    @Test
    public void invalidOrShortInputFallsBackToZeros() {
        for (String bad : new String[] {"a,1,2,3,4,5,n,p", "1,2,3, ,4,5,n,p", "1,2,3,x,4,5,n,p", "1,2,3,4,5,,n,p", "1,2,3,4,5,6,n", ""}) {
            AdOptions o = new AdOptions(bad);
            // Summing works because the fallback zeroes all six numbers; the input string is the
            // failure message.
            assertEquals(bad, 0, o.requestLimit + o.countdownMillis + o.clickLimit + o.resumeCount + o.interval + o.displayLimit);
            assertEquals(bad, "", o.network + o.placement);
        }
    }
}
