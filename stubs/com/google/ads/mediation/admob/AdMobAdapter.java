// Stand-in for Google's ads SDK (not served here): the class that keys AdMob's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
