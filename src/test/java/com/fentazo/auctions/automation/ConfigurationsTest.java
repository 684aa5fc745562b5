/*
 * Checks Configurations with plain JUnit: ProductType parsing, boolean switches that start off,
 * sort options where only estimates start visible, int options that count only when exactly 1, and
 * Gson filling the fields straight from branding JSON keys. Each test builds its own instance, so
 * no state is shared between tests.
 */
package com.fentazo.auctions.automation;

import com.fentazo.auctions.automation.Configurations.ProductType;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ConfigurationsTest {

    @Test
    public void productTypeParsesAnyCaseAndFallsBackToCore() {
        // Every constant must parse back from its own toString, so adding a constant that
        // fromString cannot read fails here.
        for (ProductType productType : ProductType.values()) {
            assertEquals(productType, ProductType.fromString(productType.toString()));
        }
        // Mixed case still parses, so the lookup ignores case.
        assertEquals(ProductType.REAL_ESTATE, ProductType.fromString("Real_Estate"));
        // Null gives CORE rather than an exception or null.
        assertEquals(ProductType.CORE, ProductType.fromString(null));

        Configurations configurations = new Configurations();
        configurations.setProduct("REAL_ESTATE_HYBRID");
        assertEquals(ProductType.REAL_ESTATE_HYBRID, configurations.getProduct());
        // A real estate product alone does not switch premium on.
        assertFalse(configurations.isPremiumEnabled());

        // The lowercase text turns premium on while getProduct still answers CORE, so the premium
        // flag and the product type are derived from the same string separately.
        configurations.setProduct("core_premium_1");
        assertTrue(configurations.isPremiumEnabled());
        assertEquals(ProductType.CORE, configurations.getProduct());
        // The same text in mixed case turns premium off again, so unlike fromString the premium
        // check is case-sensitive.
        configurations.setProduct("Core_Premium_1");
        assertFalse(configurations.isPremiumEnabled());
    }

    @Test
    public void featureSwitchesAreOffUntilSet() {
        Configurations configurations = new Configurations();
        // A new instance has every one of these switches off.
        assertFalse(configurations.isFavoriteArtistsEnabled() || configurations.isCategoriesEnabled()
                || configurations.isConsignmentEnabled() || configurations.isBypassUserRegistration()
                || configurations.isAllowingToLowerAbsenteeBid()
                || configurations.isAllowingToDeleteNormalAbsenteeBid()
                || configurations.isAllowingToDeleteProxyAbsenteeBid());

        configurations.setFavoriteArtistsEnabled(true);
        configurations.setCategoriesEnabled(true);
        configurations.setConsignmentEnabled(true);
        configurations.setBypassUserRegistration(true);
        configurations.setAllowingToLowerAbsenteeBid(true);
        configurations.setAllowingToDeleteNormalAbsenteeBid(true);
        configurations.setAllowingToDeleteProxyAbsenteeBid(true);
        assertTrue(configurations.isFavoriteArtistsEnabled() && configurations.isCategoriesEnabled()
                && configurations.isConsignmentEnabled() && configurations.isBypassUserRegistration()
                && configurations.isAllowingToLowerAbsenteeBid()
                && configurations.isAllowingToDeleteNormalAbsenteeBid()
                && configurations.isAllowingToDeleteProxyAbsenteeBid());

        // The setters also switch an option back off.
        configurations.setCategoriesEnabled(false);
        assertFalse(configurations.isCategoriesEnabled());
    }

    @Test
    public void onlySortByEstimatesIsShownByDefault() {
        Configurations configurations = new Configurations();
        // Estimates is the one sort option visible by default; the other three start hidden, and
        // each setter changes only its own option.
        assertTrue(configurations.showSortByEstimates());
        assertFalse(configurations.showSortByMostRecentlyListed() || configurations.showSortByBids()
                || configurations.showSortByVintage());

        configurations.setShowSortByEstimates(false);
        configurations.setShowSortByMostRecentlyListed(true);
        configurations.setShowSortByBids(true);
        configurations.setShowSortByVintage(true);
        assertFalse(configurations.showSortByEstimates());
        assertTrue(configurations.showSortByMostRecentlyListed() && configurations.showSortByBids()
                && configurations.showSortByVintage());
    }

    @Test
    public void rawIntOptionsTurnOnOnlyForOne() {
        Configurations configurations = new Configurations();
        // These setters take raw ints, and 2 and -1 both read as off, so any value but 1 leaves
        // the option disabled.
        configurations.setDisableCroppingForAuctionImage(2);
        configurations.setShowContactUsButtonsOnLotReview(-1);
        assertFalse(configurations.isCroppingForAuctionImageDisabled());
        assertFalse(configurations.showContactUsButtonsOnLotReview());

        configurations.setDisableCroppingForAuctionImage(1);
        configurations.setShowContactUsButtonsOnLotReview(1);
        assertTrue(configurations.isCroppingForAuctionImageDisabled());
        assertTrue(configurations.showContactUsButtonsOnLotReview());
    }

    @Test
    public void brandingJsonFillsTheOptionsWithoutSetters() {
        // Gson sets the private fields by reflection, so the ints arrive without any setter; a
        // value of 1 reads as true for each flag asserted below.
        Configurations configurations = new Gson().fromJson("{\"isUsingNoOverlayAuctionCell\": 1,"
                + " \"isUsingAnonymousUserDescriptionInBiddingRoom\": 1, \"showsReserveMetStatus\": 1,"
                + " \"showMakeAnOfferButton\": 1, \"shouldDisplayStartingPrice\": 1, \"usesWhiteSplashIcon\": 1,"
                + " \"menuItemsHaveIcons\": 1, \"menuLabelIsUppercase\": 1, \"hideAMBranding\": 1,"
                + " \"isUsingCreditCards\": 1, \"isUsingAccountCreationMessage\": 2, \"useUnifiedLogin\": true,"
                + " \"gcmSenderId\": \"42\", \"titleForArtist\": {}, \"clientBaseUrlString\": \"https://x.test\","
                + " \"homeAddressLabel\": \"Home\"}", Configurations.class);

        assertTrue(configurations.isUsingNoOverlayAuctionCell()
                && configurations.isUsingAnonymousUserDescriptionInBiddingRoom()
                && configurations.showsReserveMetStatus() && configurations.showMakeAnOfferButton()
                && configurations.shouldDisplayStartingPrice() && configurations.isUsingWhiteSplashIcon()
                && configurations.isMenuItemIconVisible() && configurations.isMenuLabelUppercase()
                && configurations.isHidingAMBranding() && configurations.isUsingCreditCards());
        // The value 2 is not 1, so this flag stays false.
        assertFalse(configurations.isUsingAccountCreationMessage());
        // A boolean true under useUnifiedLogin does not enable unified login; the getter follows
        // the useUnifiedLoginV2 key, as the second parse shows.
        assertFalse(configurations.useUnifiedLogin());
        assertEquals("42 https://x.test Home", configurations.getGcmSenderId() + " "
                + configurations.getClientBaseUrlString() + " " + configurations.getHomeAddressLabel());
        // An empty JSON object still yields a BrandedString instance.
        assertTrue(configurations.getTitleForArtist() instanceof BrandedString);

        // Only useUnifiedLoginV2 is set to 1: unified login is on, flags missing from the JSON
        // stay false, and a missing titleForArtist stays null.
        Configurations unset = new Gson().fromJson("{\"useUnifiedLoginV2\": 1}", Configurations.class);
        assertTrue(unset.useUnifiedLogin());
        assertFalse(unset.isUsingNoOverlayAuctionCell() || unset.isHidingAMBranding());
        assertNull(unset.getTitleForArtist());
    }
}
