/*
 * Either logo URL stays null when its key is absent from the JSON, and an empty string is kept as
 * given.
 */
package com.fentazo.auctions.automation;

/**
 * The branding graphics: the URLs of the logo images, filled by Gson from the branding JSON.
 */
public class Graphics {

    private String logo3x;

    private String splashScreenLogo3x;

    public String getLogo3x() {
        return logo3x;
    }

    public String getSplashScreenLogo3x() {
        return splashScreenLogo3x;
    }
}
