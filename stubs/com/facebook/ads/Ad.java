// Stand-in for the Facebook Audience Network ad service (no network here): any ad.
package com.facebook.ads;

public interface Ad {
}
