package com.fentazo.auctions.automation;

/**
 * A text of the client's branding, such as Configurations' title for artists.
 */
public class BrandedString {
}
