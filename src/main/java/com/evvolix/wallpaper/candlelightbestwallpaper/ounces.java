package com.evvolix.wallpaper.candlelightbestwallpaper;

/**
 * Settings parsed from one comma-separated string. Every field keeps a defined value even when the
 * input is invalid.
 */
public class ounces {

    long obtain,
    encryption,
    care,
    performed,
    homecoming,
    acrylic;

    String dressed,
    airlines;


    // Parses a comma-separated settings string; falls back to zeros and empty strings when it is invalid
    public ounces(String str) {

        // At least eight fields are required and any extra fields are ignored. Spaces are stripped
        // anywhere in a field, so " 1 2" reads as 12.
        String[] array = str.split(",");
        if (array.length > 7) {

            // Fields 0–5 are checked to be numbers.
            if (!isNumeric(array[0].replace(" ","")) || !isNumeric(array[1].replace(" ","")) || !isNumeric(array[2].replace(" ",""))|| !isNumeric(array[3].replace(" ","")) || !isNumeric(array[4].replace(" ","")) || !isNumeric(array[5].replace(" ",""))) {
                care = 0;
                encryption = 0;
                homecoming = 0;
                obtain = 0;
                performed = 0;
                acrylic = 0;
                dressed = "";
                airlines = "";
            }
            else {

                care = Long.parseLong(array[0].replace(" ",""));
                encryption = Long.parseLong(array[1].replace(" ",""));
                homecoming = Long.parseLong(array[2].replace(" ",""));
                obtain = Long.parseLong(array[3].replace(" ",""));
                performed = Long.parseLong(array[4].replace(" ",""));
                // For example, "5,10,3,2,0,7,AB,x" gives performed 1 after clamping and dressed
                // "ab".
                if (performed < 1)
                    performed = 1;
                acrylic = Long.parseLong(array[5].replace(" ",""));
                dressed = array[6].replace(" ","").toLowerCase();
                airlines = array[7].replace(" ","");

            }
        } else {
            care = 0;
            encryption = 0;
            homecoming = 0;
            obtain = 0;
            // This fallback leaves performed at 0, below the clamp of 1 used for parsed input.
            performed = 0;
            acrylic = 0;
            dressed = "";
            airlines = "";
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts, including a leading sign. An empty string fails.
     */
    public boolean isNumeric(String str) {

        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
