package com.evvolix.wallpaper.candlelightbestwallpaper;

/**
 * Settings parsed from one comma-separated string. Every field keeps a defined value even when the
 * input is invalid.
 */
public class AdOptions {

    long resumeCount,
    countdownMillis,
    requestLimit,
    interval,
    clickLimit,
    displayLimit;

    String network,
    placement;


    // Parses a comma-separated settings string; falls back to zeros and empty strings when it is invalid
    public AdOptions(String str) {

        // At least eight fields are required and any extra fields are ignored. Spaces are stripped
        // anywhere in a field, so " 1 2" reads as 12.
        String[] array = str.split(",");
        if (array.length > 7) {

            // Fields 0–5 are checked to be numbers.
            if (!isNumeric(array[0].replace(" ","")) || !isNumeric(array[1].replace(" ","")) || !isNumeric(array[2].replace(" ",""))|| !isNumeric(array[3].replace(" ","")) || !isNumeric(array[4].replace(" ","")) || !isNumeric(array[5].replace(" ",""))) {
                requestLimit = 0;
                countdownMillis = 0;
                clickLimit = 0;
                resumeCount = 0;
                interval = 0;
                displayLimit = 0;
                network = "";
                placement = "";
            }
            else {

                requestLimit = Long.parseLong(array[0].replace(" ",""));
                countdownMillis = Long.parseLong(array[1].replace(" ",""));
                clickLimit = Long.parseLong(array[2].replace(" ",""));
                resumeCount = Long.parseLong(array[3].replace(" ",""));
                interval = Long.parseLong(array[4].replace(" ",""));
                // For example, "5,10,3,2,0,7,AB,x" gives interval 1 after clamping and network
                // "ab".
                if (interval < 1)
                    interval = 1;
                displayLimit = Long.parseLong(array[5].replace(" ",""));
                network = array[6].replace(" ","").toLowerCase();
                placement = array[7].replace(" ","");

            }
        } else {
            requestLimit = 0;
            countdownMillis = 0;
            clickLimit = 0;
            resumeCount = 0;
            // This fallback leaves interval at 0, below the clamp of 1 used for parsed input.
            interval = 0;
            displayLimit = 0;
            network = "";
            placement = "";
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
