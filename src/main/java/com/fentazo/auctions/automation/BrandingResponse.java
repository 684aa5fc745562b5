/*
 * getGraphics returns null when the JSON has no "graphics" key, as IconManagerTest expects.
 */
package com.fentazo.auctions.automation;

/**
 * The branding the app receives from its server as JSON; Gson fills the fields by their keys.
 */
public class BrandingResponse {

    private Graphics graphics;

    public Graphics getGraphics() {
        return graphics;
    }
}
