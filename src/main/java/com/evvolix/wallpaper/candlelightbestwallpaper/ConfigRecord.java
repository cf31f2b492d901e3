/*
 * Plain holder of public long and String fields with no methods, so every field starts at Java's
 * default of zero or null until whatever code fills it assigns a value and meaning.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

public class ConfigRecord
{
     public long glide;
     public long vitamin;

     public long filthy;

     public String adaptors;

     public long tripurari;
     public String orchid;

     public String ironing11;
     public String ironing12;

     public String ironing21;
     public String ironing22;

     public String ironing31;
     public String ironing32;

     public String ironing41;
     public String ironing42;


     public String spot;

     public long silent;



     public String soman;

}
