package com.evvolix.wallpaper.candlelightbestwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ouncesTest {

    @Test
    public void parsesEightFieldsStrippingSpacesAndClampingThePace() {
        ounces o = new ounces("5, 1 0,3,2,0,7,AB,x#y,extra");
        assertEquals(5, o.care);
        assertEquals(10, o.encryption);
        assertEquals(3, o.homecoming);
        assertEquals(2, o.obtain);
        assertEquals(1, o.performed);
        assertEquals(7, o.acrylic);
        assertEquals("ab", o.dressed);
        assertEquals("x#y", o.airlines);
    }

    @Test
    public void invalidOrShortInputFallsBackToZeros() {
        for (String bad : new String[] {"a,1,2,3,4,5,n,p", "1,2,3, ,4,5,n,p", "1,2,3,x,4,5,n,p", "1,2,3,4,5,,n,p", "1,2,3,4,5,6,n", ""}) {
            ounces o = new ounces(bad);
            assertEquals(bad, 0, o.care + o.encryption + o.homecoming + o.obtain + o.performed + o.acrylic);
            assertEquals(bad, "", o.dressed + o.airlines);
        }
    }
}
