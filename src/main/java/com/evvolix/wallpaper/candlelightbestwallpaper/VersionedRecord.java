/*
 * Pairs a public long with a ConfigRecord; neither field is set here.
 */
package com.evvolix.wallpaper.candlelightbestwallpaper;

public class VersionedRecord {

    public long botswana;
    public ConfigRecord kaanan;

}
