/*
 * Holds the integer ids that Android data binding uses to name binding variables and observable
 * properties, one constant per name, numbered consecutively from 0 to 110. Binding classes compare
 * an incoming id against these in setVariable and pass them to notifyPropertyChanged.
 * ActivityAccountSettingBindingImpl, for example, matches vm (109) to route a value to setVm. Each
 * is a compile-time constant, so its number is copied into every class that reads it, and those
 * classes must be rebuilt whenever an id here changes.
 */
package com.meldalin.android;

/**
 * Only static constants live here; callers read the fields directly, and the shown code never
 * creates an instance.
 */
public class BR {
  /**
   * _all is the reserved id 0 meaning every property: notifyPropertyChanged with it, or
   * notifyChange, makes observers refresh all bindings instead of one.
   */
  public static final int _all = 0;

  /**
   * attemptLeft, attemptTimer and every entry below only name a binding slot; the layouts and
   * models that use the name decide what value each carries.
   */
  public static final int attemptLeft = 1;

  public static final int attemptTimer = 2;

  /**
   * bean, beanVehicle, billBean, detailsBean and vehicleBean are distinct ids, so a layout bound
   * to one is not refreshed by a notification sent for another.
   */
  public static final int bean = 3;

  public static final int beanVehicle = 4;

  public static final int billBean = 5;

  public static final int buttonText = 6;

  public static final int commentData = 7;

  public static final int crdOneHeight = 8;

  public static final int detailsBean = 9;

  public static final int display_text = 10;

  /**
   * The names in the is... form run from 11 to 103; a binding that reads one re-evaluates when
   * that id or _all is notified.
   */
  public static final int isBothVisible = 11;

  public static final int isCardExpired = 12;

  public static final int isCardVisible = 13;

  public static final int isCloseVisible = 14;

  public static final int isDefaultGPay = 15;

  public static final int isDrinkDriveTestRequired = 16;

  public static final int isHideImage = 17;

  public static final int isHidePrivacyPolicy = 18;

  public static final int isHideRetry = 19;

  public static final int isHideRide = 20;

  public static final int isHideRiderAgreement = 21;

  public static final int isHideShadow = 22;

  public static final int isHideTC = 23;

  public static final int isHideTakePhotoBtn = 24;

  public static final int isInternalFleet = 25;

  public static final int isLocationDisable = 26;

  public static final int isNewPaymentUI = 27;

  public static final int isNoRecordFound = 28;

  public static final int isOgbLock = 29;

  public static final int isOnlyCard = 30;

  public static final int isOnlyWallet = 31;

  public static final int isPGStripe = 32;

  public static final int isParkingDetails = 33;

  public static final int isParkingRequired = 34;

  public static final int isPaymentMethodRequired = 35;

  public static final int isPopularPasses = 36;

  public static final int isQuickTopUpHide = 37;

  public static final int isRetrievePaymentMethodId = 38;

  public static final int isRideGracePeriod = 39;

  public static final int isRideRunning = 40;

  public static final int isSelected = 41;

  public static final int isShowAttachment = 42;

  public static final int isShowAutoRenew = 43;

  public static final int isShowBanner = 44;

  public static final int isShowBeginnerMode = 45;

  public static final int isShowButton = 46;

  public static final int isShowCameraView = 47;

  public static final int isShowCloseBtn = 48;

  public static final int isShowDeposit = 49;

  public static final int isShowDescription = 50;

  public static final int isShowDetails = 51;

  public static final int isShowDivider = 52;

  public static final int isShowEmailMessage = 53;

  public static final int isShowEnd = 54;

  public static final int isShowEndRental = 55;

  public static final int isShowEndRideButton = 56;

  public static final int isShowEndRideButtonLabel = 57;

  public static final int isShowError = 58;

  public static final int isShowFacebook = 59;

  public static final int isShowFailed = 60;

  public static final int isShowFeatures1 = 61;

  public static final int isShowFeatures2 = 62;

  public static final int isShowFeatures3 = 63;

  public static final int isShowGeoFence = 64;

  public static final int isShowGps = 65;

  public static final int isShowHeaderBackground = 66;

  public static final int isShowHideFaq = 67;

  public static final int isShowHideRide = 68;

  public static final int isShowImage = 69;

  public static final int isShowInstagram = 70;

  public static final int isShowLiveRideSheet = 71;

  public static final int isShowLoader = 72;

  public static final int isShowLogo = 73;

  public static final int isShowMap = 74;

  public static final int isShowMonth = 75;

  public static final int isShowParkingRequiredWarning = 76;

  public static final int isShowPauseButton = 77;

  public static final int isShowPayOff = 78;

  public static final int isShowPayOffBottom = 79;

  public static final int isShowPaymentSummary = 80;

  public static final int isShowPhoneMessage = 81;

  public static final int isShowPickupAddress = 82;

  public static final int isShowProgress = 83;

  public static final int isShowPromo = 84;

  public static final int isShowPurchasePassView = 85;

  public static final int isShowRecyclerView = 86;

  public static final int isShowRentalAlert = 87;

  public static final int isShowRentalDays = 88;

  public static final int isShowReturnAddress = 89;

  public static final int isShowRide = 90;

  public static final int isShowSlide = 91;

  public static final int isShowStart = 92;

  public static final int isShowSubscriptionAlert = 93;

  public static final int isShowTransactionHistory = 94;

  public static final int isShowTwitter = 95;

  public static final int isShowUnlock = 96;

  public static final int isShowUsageExhausted = 97;

  public static final int isShowView = 98;

  public static final int isShowViewSlide = 99;

  public static final int isShowWalletAmount = 100;

  public static final int isShowWalletView = 101;

  public static final int isShowWebView = 102;

  public static final int is_verify_email = 103;

  /**
   * The account-setting binding does not accept model: its setVariable handles only vm, so
   * setVariable(104, x) returns false there and stores nothing.
   */
  public static final int model = 104;

  public static final int planName = 105;

  public static final int planPrice = 106;

  public static final int switchPrimaryText = 107;

  public static final int vehicleBean = 108;

  /**
   * setVariable(109, obj) on the account-setting binding casts obj to AccountSettingViewModel and
   * calls setVm, which then notifies with this same id.
   */
  public static final int vm = 109;

  /**
   * walletBalance is the highest id, so valid ids run from 0 to 110; any other int matches no name
   * in setVariable.
   */
  public static final int walletBalance = 110;
}
