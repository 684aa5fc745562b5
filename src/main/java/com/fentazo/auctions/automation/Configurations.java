package com.fentazo.auctions.automation;

/**
 * Boolean options are kept as ints with three states: VAL_NOT_SET (-1), 0 and 1. Every getter is
 * true only for 1, so an option left unset reads as false.
 */
public class Configurations {
    public enum ProductType {
        CORE("core"),
        REAL_ESTATE_HYBRID("real_estate_hybrid"),
        REAL_ESTATE("real_estate");

        private String mValue;

        private ProductType(String v) {
            mValue = v;
        }

        /**
         * Matches the stored lowercase value, ignoring case. Any text with no match, including
         * null, gives CORE. For example, "Real_Estate" gives REAL_ESTATE and "core_premium_1"
         * gives CORE.
         */
        public static ProductType fromString(String text) {
            for (ProductType productType : ProductType.values()) {
                if (productType.mValue.equalsIgnoreCase(text)) {
                    return productType;
                }
            }

            return CORE; //default value
        }

        @Override
        public String toString() {
            // Returns the same value fromString matches, so fromString(x.toString()) gives back x.
            return mValue;
        }
    }

    /**
     * Marks an int option never set. Only 1 counts as enabled, so this behaves like false.
     */
    private final int VAL_NOT_SET = -1;

    // Google analytics key.
    private String googleAnalyticsKey;

    // hockey app key.
    private String hockeyAppKey;

    // Product
    private String product;

    // Favorite Artists
    private int isFavoriteArtistsEnabled = VAL_NOT_SET;

    // Categories
    private int isCategoriesEnabled = VAL_NOT_SET;

    // Consignments - Lot Request
    private int isConsignmentEnabled = VAL_NOT_SET;

    // if true, user registration will not be required
    private int bypassUserRegistration = VAL_NOT_SET;

    // if true, a user can lower an absentee bid
    private int isAllowingToLowerAbsenteeBid = VAL_NOT_SET;

    // if true, a user can delete a normal (non-proxy) absentee bid
    private int isAllowingToDeleteNormalAbsenteeBid = VAL_NOT_SET;

    // if true, a user can delete a proxy absentee bid
    private int isAllowingToDeleteProxyAbsenteeBid = VAL_NOT_SET;

    // If load credit card section
    private int isUsingCreditCards = VAL_NOT_SET;

    // If load the message about creating an account
    private int isUsingAccountCreationMessage = VAL_NOT_SET;

    // If load AuctionCell without the text overlays
    private int isUsingNoOverlayAuctionCell = VAL_NOT_SET;

    // If use user Descriptions in Live Auctions or hide them for Anonymous ones.
    private int isUsingAnonymousUserDescriptionInBiddingRoom = VAL_NOT_SET;

    // If should show reserve status text (Reserve Met/Reserve Not Met)
    private int showsReserveMetStatus = VAL_NOT_SET;

    // If should show the Make an Offer button
    private int showMakeAnOfferButton = VAL_NOT_SET;

    // If should display starting price on AuctionCell
    private int shouldDisplayStartingPrice = VAL_NOT_SET;

    // The sort by estimates filter option, shown by default.
    private int showSortByEstimatesFilterOption = 1;

    /**
     * Unlike the estimates option above, these sort options start unset and so stay hidden until
     * set to true.
     */
    private int showSortByMostRecentlyListedFilterOption = VAL_NOT_SET;

    private int showSortByBidsFilterOption = VAL_NOT_SET;

    private int showSortByVintageFilterOption = VAL_NOT_SET;

    /**
     * Both start unset, so labels keep their case and items show no icons unless a 1 is stored.
     */
    private int menuLabelIsUppercase = VAL_NOT_SET;
    private int menuItemsHaveIcons = VAL_NOT_SET;

    // if true, a user will be using the white splash icon for his client
    private int usesWhiteSplashIcon = VAL_NOT_SET;

    // if true, the client is using Unified Login
    private boolean useUnifiedLogin;

    // if true, the client is using Unified Login (checked by useUnifiedLogin())
    private  int useUnifiedLoginV2 = VAL_NOT_SET;

    // if true, the AM branding is hidden
    private int hideAMBranding = VAL_NOT_SET;

    // if true, cropping is disabled for the auction image
    private int disableCroppingForAuctionImage = VAL_NOT_SET;

    /**
     * Only clientEmail and clientPhoneNumber have setters in this class; the others stay null
     * until assigned some other way.
     */
    private String gcmSenderId;
    private BrandedString titleForArtist;
    private String clientBaseUrlString;
    private String homeAddressLabel;
    private String clientEmail;
    private String clientPhoneNumber;

    // if true, shows the contact us buttons on the lot review
    private int showContactUsBottonsOnLotReview = VAL_NOT_SET;

    public boolean isUsingNoOverlayAuctionCell() {
        return this.isUsingNoOverlayAuctionCell == 1;
    }

    public boolean isUsingAnonymousUserDescriptionInBiddingRoom() {
        return this.isUsingAnonymousUserDescriptionInBiddingRoom == 1;
    }

    public boolean showsReserveMetStatus() {
        return this.showsReserveMetStatus == 1;
    }

    public boolean showMakeAnOfferButton() {
        return this.showMakeAnOfferButton == 1;
    }

    public boolean shouldDisplayStartingPrice() {
        return this.shouldDisplayStartingPrice == 1;
    }

    public boolean isUsingWhiteSplashIcon() {
        return this.usesWhiteSplashIcon == 1;
    }

    public String getGoogleAnalyticsKey() {
        return googleAnalyticsKey;
    }

    public void setGoogleAnalyticsKey(String googleAnalyticsKey) {
        this.googleAnalyticsKey = googleAnalyticsKey;
    }

    public String getHockeyAppKey() {
        return hockeyAppKey;
    }

    public void setHockeyAppKey(String hockeyAppKey) {
        this.hockeyAppKey = hockeyAppKey;
    }

    /**
     * Parses the raw string on every call. A null or unknown product gives CORE.
     */
    public ProductType getProduct() {
        return ProductType.fromString(this.product);
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public boolean isFavoriteArtistsEnabled() {
        return isFavoriteArtistsEnabled == 1;
    }

    public void setFavoriteArtistsEnabled(boolean favoriteArtistsEnabled) {
        isFavoriteArtistsEnabled = favoriteArtistsEnabled ? 1 : 0;
    }

    public boolean isCategoriesEnabled() {
        return isCategoriesEnabled == 1;
    }

    public void setCategoriesEnabled(boolean categoriesEnabled) {
        isCategoriesEnabled = categoriesEnabled ? 1 : 0;
    }

    public boolean isConsignmentEnabled() {
        return isConsignmentEnabled == 1;
    }

    public void setConsignmentEnabled(boolean consignmentEnabled) {
        isConsignmentEnabled = consignmentEnabled ? 1 : 0;
    }

    public boolean isBypassUserRegistration() {
        return bypassUserRegistration == 1;
    }

    public void setBypassUserRegistration(boolean bypassUserRegistration) {
        this.bypassUserRegistration = bypassUserRegistration ? 1 : 0;
    }

    public boolean isAllowingToLowerAbsenteeBid() {
        return isAllowingToLowerAbsenteeBid == 1;
    }

    public void setAllowingToLowerAbsenteeBid(boolean allowingToLowerAbsenteeBid) {
        isAllowingToLowerAbsenteeBid = allowingToLowerAbsenteeBid ? 1 : 0;
    }

    public boolean isAllowingToDeleteNormalAbsenteeBid() {
        return isAllowingToDeleteNormalAbsenteeBid == 1;
    }

    public void setAllowingToDeleteNormalAbsenteeBid(boolean allowingToDeleteNormalAbsenteeBid) {
        isAllowingToDeleteNormalAbsenteeBid = allowingToDeleteNormalAbsenteeBid ? 1 : 0;
    }

    public boolean isAllowingToDeleteProxyAbsenteeBid() {
        return isAllowingToDeleteProxyAbsenteeBid == 1;
    }

    public void setAllowingToDeleteProxyAbsenteeBid(boolean allowingToDeleteProxyAbsenteeBid) {
        isAllowingToDeleteProxyAbsenteeBid = allowingToDeleteProxyAbsenteeBid ? 1 : 0;
    }

    public boolean showSortByEstimates() {
        return showSortByEstimatesFilterOption == 1;
    }

    /**
     * Setters store only 0 or 1, so once set an option can never return to unset.
     */
    public void setShowSortByEstimates(boolean showSortByEstimatesFilterOption) {
        this.showSortByEstimatesFilterOption = showSortByEstimatesFilterOption ? 1 : 0;
    }

    public boolean showSortByMostRecentlyListed() {
        return showSortByMostRecentlyListedFilterOption == 1;
    }

    public void setShowSortByMostRecentlyListed(boolean showSortByMostRecentlyListedFilterOption) {
        this.showSortByMostRecentlyListedFilterOption = showSortByMostRecentlyListedFilterOption ? 1 : 0;
    }

    public boolean showSortByBids() {
        return showSortByBidsFilterOption == 1;
    }

    public void setShowSortByBids(boolean showSortByBidsFilterOption) {
        this.showSortByBidsFilterOption = showSortByBidsFilterOption ? 1 : 0;
    }

    public boolean showSortByVintage() {
        return showSortByVintageFilterOption == 1;
    }

    public void setShowSortByVintage(boolean showSortByVintageFilterOption) {
        this.showSortByVintageFilterOption = showSortByVintageFilterOption ? 1 : 0;
    }

    public boolean isUsingAccountCreationMessage() {
        return isUsingAccountCreationMessage == 1;
    }

    /**
     * Compares the raw product string exactly and with case. This value is not a ProductType, so
     * getProduct() still gives CORE when this is true.
     */
    public boolean isPremiumEnabled() {
        return "core_premium_1".equals(product);
    }

    public boolean isUsingCreditCards() {
        return isUsingCreditCards == 1;
    }

    /**
     * Reads the int useUnifiedLoginV2, not the boolean useUnifiedLogin field, so only a stored 1
     * turns it on.
     */
    public boolean useUnifiedLogin() {
        return useUnifiedLoginV2 == 1;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public BrandedString getTitleForArtist() {
        return titleForArtist;
    }

    public String getClientBaseUrlString() {
        return clientBaseUrlString;
    }

    public boolean isMenuItemIconVisible() {
        return this.menuItemsHaveIcons == 1;
    }

    public boolean isMenuLabelUppercase() {
        return this.menuLabelIsUppercase == 1;
    }

    public boolean isHidingAMBranding() {
        return this.hideAMBranding == 1;
    }

    public String getHomeAddressLabel() {
        return homeAddressLabel;
    }

    public final boolean isCroppingForAuctionImageDisabled() {
        return disableCroppingForAuctionImage == 1;
    }

    /**
     * Takes the raw int. Any value other than 1, such as 0, -1 or 2, leaves cropping enabled.
     */
    public final void setDisableCroppingForAuctionImage(int disableCroppingForAuctionImage) {
        this.disableCroppingForAuctionImage = disableCroppingForAuctionImage;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getClientPhoneNumber() {
        return clientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        this.clientPhoneNumber = clientPhoneNumber;
    }

    public boolean showContactUsButtonsOnLotReview() {
        return this.showContactUsBottonsOnLotReview == 1;
    }

    /**
     * Takes the raw int. Only 1 shows the buttons.
     */
    public void setShowContactUsButtonsOnLotReview(int showContactUsBottonsOnLotReview) {
        this.showContactUsBottonsOnLotReview = showContactUsBottonsOnLotReview;
    }
}
