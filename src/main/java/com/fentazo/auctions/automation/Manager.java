/*
 * The constructor keeps neither argument, so each subclass must store what it needs itself.
 */
package com.fentazo.auctions.automation;

import android.content.Context;

/**
 * Base of the managers built from the branding the app receives from its server.
 */
public abstract class Manager {

    public Manager(Context context, BrandingResponse brandingResponse) {
    }
}
