package com.evvolix.wallpaper.candlelightbestwallpaper;

/**
 * Plain data holder with public fields and no logic.
 */
public class holidays {

    public long botswana;
    public deeply kaanan;

}
