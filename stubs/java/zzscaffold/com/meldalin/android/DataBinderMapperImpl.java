// TEMP scaffold
package com.meldalin.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.databinding.ActivityAddCheckoutPaymentBindingImpl;
import com.meldalin.android.databinding.ActivityAddNewCardBindingImpl;
import com.meldalin.android.databinding.ActivityBankSelectionBindingImpl;
import com.meldalin.android.databinding.ActivityChangePasswordBindingImpl;
import com.meldalin.android.databinding.ActivityContactusBindingImpl;
import com.meldalin.android.databinding.ActivityCountryBindingImpl;
import com.meldalin.android.databinding.ActivityDrinkDriveCountdownBindingImpl;
import com.meldalin.android.databinding.ActivityDrinkDriveIntroMainBindingImpl;
import com.meldalin.android.databinding.ActivityEditProfileBindingImpl;
import com.meldalin.android.databinding.ActivityForgotPasswordBindingImpl;
import com.meldalin.android.databinding.ActivityGetstartedBindingImpl;
import com.meldalin.android.databinding.ActivityInternalFleetHomeBindingImpl;
import com.meldalin.android.databinding.ActivityInternalFleetSignupBindingImpl;
import com.meldalin.android.databinding.ActivityLoginBindingImpl;
import com.meldalin.android.databinding.ActivityMainBindingImpl;
import com.meldalin.android.databinding.ActivityNewPasswordBindingImpl;
import com.meldalin.android.databinding.ActivityOnboardingMainBindingImpl;
import com.meldalin.android.databinding.ActivityPaymentBindingImpl;
import com.meldalin.android.databinding.ActivityPaymentHistoryBindingImpl;
import com.meldalin.android.databinding.ActivityPreSignupBindingImpl;
import com.meldalin.android.databinding.ActivityPrerideSafetyBindingImpl;
import com.meldalin.android.databinding.ActivityPreviewRideImageBindingImpl;
import com.meldalin.android.databinding.ActivityProblemWithMyPassRideBindingImpl;
import com.meldalin.android.databinding.ActivityPromoBindingImpl;
import com.meldalin.android.databinding.ActivityReferEarnBindingImpl;
import com.meldalin.android.databinding.ActivityReportIssueBindingImpl;
import com.meldalin.android.databinding.ActivityReservationDetailsBackupBindingImpl;
import com.meldalin.android.databinding.ActivityRideDetailsBindingImpl;
import com.meldalin.android.databinding.ActivityRidePassPaymentSummaryBindingImpl;
import com.meldalin.android.databinding.ActivityRideTestBindingImpl;
import com.meldalin.android.databinding.ActivityRidepassBindingImpl;
import com.meldalin.android.databinding.ActivityRidepassDetailsBindingImpl;
import com.meldalin.android.databinding.ActivityScanVehicleBindingImpl;
import com.meldalin.android.databinding.ActivityShowProfileBindingImpl;
import com.meldalin.android.databinding.ActivitySignupBindingImpl;
import com.meldalin.android.databinding.ActivitySocialBindingImpl;
import com.meldalin.android.databinding.ActivitySplashBindingImpl;
import com.meldalin.android.databinding.ActivitySummaryBindingImpl;
import com.meldalin.android.databinding.ActivityTakePhotoBindingImpl;
import com.meldalin.android.databinding.ActivityTicketDetailsBindingImpl;
import com.meldalin.android.databinding.ActivityVerificationBindingImpl;
import com.meldalin.android.databinding.ActivityWalletBindingImpl;
import com.meldalin.android.databinding.ActivityWebviewBindingImpl;
import com.meldalin.android.databinding.ActivityXenditAddNewCardBindingImpl;
import com.meldalin.android.databinding.ActivityXenditWebviewBindingImpl;
import com.meldalin.android.databinding.BottomPromoBindingImpl;
import com.meldalin.android.databinding.BottomPromoEnterCodeBindingImpl;
import com.meldalin.android.databinding.BottomSheetAddDepositBindingImpl;
import com.meldalin.android.databinding.BottomSheetCancelRidepassRenewalBindingImpl;
import com.meldalin.android.databinding.BottomSheetCardOptionsBindingImpl;
import com.meldalin.android.databinding.BottomSheetCvvAuthorizationBindingImpl;
import com.meldalin.android.databinding.BottomSheetDockingStationBindingImpl;
import com.meldalin.android.databinding.BottomSheetDrinkDriveBindingImpl;
import com.meldalin.android.databinding.BottomSheetFinishRideBindingImpl;
import com.meldalin.android.databinding.BottomSheetFinishRideSummaryBindingImpl;
import com.meldalin.android.databinding.BottomSheetHelmetLockBindingImpl;
import com.meldalin.android.databinding.BottomSheetMandatoryUrlBindingImpl;
import com.meldalin.android.databinding.BottomSheetMembershipPlanBindingImpl;
import com.meldalin.android.databinding.BottomSheetNewPasswordBindingImpl;
import com.meldalin.android.databinding.BottomSheetPaymentOptionsBindingImpl;
import com.meldalin.android.databinding.BottomSheetPrivacyPolicyBindingImpl;
import com.meldalin.android.databinding.BottomSheetVehicleStationBindingImpl;
import com.meldalin.android.databinding.BottomsheetQuickSupportBindingImpl;
import com.meldalin.android.databinding.CustomAppToolBarBindingImpl;
import com.meldalin.android.databinding.CustomPopupViewBindingImpl;
import com.meldalin.android.databinding.CustomTabBindingImpl;
import com.meldalin.android.databinding.CustomTextWithIconBindingImpl;
import com.meldalin.android.databinding.DialogDeleteAccountBindingImpl;
import com.meldalin.android.databinding.DialogDeleteAccountNewBindingImpl;
import com.meldalin.android.databinding.DialogDockingStationBindingImpl;
import com.meldalin.android.databinding.DialogDynamicPricingBindingImpl;
import com.meldalin.android.databinding.DialogEnableLocationBindingImpl;
import com.meldalin.android.databinding.DialogParkingNavigationBindingImpl;
import com.meldalin.android.databinding.DialogPushNotificationBindingImpl;
import com.meldalin.android.databinding.DialogRatingAppBindingImpl;
import com.meldalin.android.databinding.DialogReservationBindingImpl;
import com.meldalin.android.databinding.FragmentDrinkDriveBindingImpl;
import com.meldalin.android.databinding.FragmentKeepNewReservationBindingImpl;
import com.meldalin.android.databinding.FragmentKeepNewReservationDetailsBindingImpl;
import com.meldalin.android.databinding.FragmentOnboardingBindingImpl;
import com.meldalin.android.databinding.FragmentRideDetailsBindingImpl;
import com.meldalin.android.databinding.HomeBottomEndrideCopyBindingImpl;
import com.meldalin.android.databinding.HomeBottomRentalrideBackupBindingImpl;
import com.meldalin.android.databinding.IncludeEnableLocationBindingImpl;
import com.meldalin.android.databinding.IncludeHomeBindingImpl;
import com.meldalin.android.databinding.IncludeNoRecordBindingImpl;
import com.meldalin.android.databinding.IncludeNoRecordPromoBindingImpl;
import com.meldalin.android.databinding.IncludeNoRecordRideHistoryBindingImpl;
import com.meldalin.android.databinding.IncludeNotificationBindingImpl;
import com.meldalin.android.databinding.IncludeReservationStepIndicatorBindingImpl;
import com.meldalin.android.databinding.LayoutEmptyFleetBindingImpl;
import com.meldalin.android.databinding.LayoutNoInternetBindingImpl;
import com.meldalin.android.databinding.LayoutPassPaymentButtonBindingImpl;
import com.meldalin.android.databinding.LayoutPassRenewalPaymentBindingImpl;
import com.meldalin.android.databinding.LayoutPaymentButtonBindingImpl;
import com.meldalin.android.databinding.LayoutSuccessFailureBindingImpl;
import com.meldalin.android.databinding.LayoutTicketDetailsBindingImpl;
import com.meldalin.android.databinding.RowAdditionalPaymentMethodBindingImpl;
import com.meldalin.android.databinding.RowBankBindingImpl;
import com.meldalin.android.databinding.RowChangeProfileBindingImpl;
import com.meldalin.android.databinding.RowChatMessageBindingImpl;
import com.meldalin.android.databinding.RowCountryBindingImpl;
import com.meldalin.android.databinding.RowDockingStationBindingImpl;
import com.meldalin.android.databinding.RowFleetListBindingImpl;
import com.meldalin.android.databinding.RowFreePromoBindingImpl;
import com.meldalin.android.databinding.RowHelpBindingImpl;
import com.meldalin.android.databinding.RowIssueBindingImpl;
import com.meldalin.android.databinding.RowKeepVehicleBindingImpl;
import com.meldalin.android.databinding.RowMemnershipPlanBindingImpl;
import com.meldalin.android.databinding.RowMenuBindingImpl;
import com.meldalin.android.databinding.RowMyTicketsBindingImpl;
import com.meldalin.android.databinding.RowNearLocationListBindingImpl;
import com.meldalin.android.databinding.RowNotificationBindingImpl;
import com.meldalin.android.databinding.RowPastPromoBindingImpl;
import com.meldalin.android.databinding.RowPaymentMethodsBindingImpl;
import com.meldalin.android.databinding.RowProblemWithMyPastRideBindingImpl;
import com.meldalin.android.databinding.RowPromoBindingImpl;
import com.meldalin.android.databinding.RowPromoSelectionBindingImpl;
import com.meldalin.android.databinding.RowReportIssueBindingImpl;
import com.meldalin.android.databinding.RowSummaryContentBindingImpl;
import com.meldalin.android.databinding.RowSummarySectionBindingImpl;
import com.meldalin.android.databinding.StartRideAnimationBindingImpl;
import com.meldalin.android.databinding.ViewCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags of this module to their binding classes, and maps
 * binding property ids to names. Each layout appears in four places that must agree: a LAYOUT_
 * constant, a put in the static block, a switch case in getDataBinder, and a key in
 * InnerLayoutIdLookup. A layout missing from the static block is never reached by the switch. A
 * layout missing from InnerLayoutIdLookup gets 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for each layout, used only as the switch key in getDataBinder. Indexes must be
   * unique and above 0, because 0 is the "absent" result of INTERNAL_LAYOUT_ID_LOOKUP.get. They
   * run densely from 1 to 144. Nothing depends on their order, so renumbering is harmless as long
   * as the constants, the static block and the switch cases stay consistent.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_ACTIVITYADDCHECKOUTPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYADDNEWCARD = 3;

  private static final int LAYOUT_ACTIVITYBANKSELECTION = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYCOUNTRY = 7;

  private static final int LAYOUT_ACTIVITYDRINKDRIVECOUNTDOWN = 8;

  private static final int LAYOUT_ACTIVITYDRINKDRIVEINTROMAIN = 9;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;

  private static final int LAYOUT_ACTIVITYENDRIDE = 11;

  private static final int LAYOUT_ACTIVITYFLEET = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYGETSTARTED = 14;

  /**
   * The "_backup" layout gets its own index and its own binding class. It follows
   * activity_getstarted (14) because a name sorts right after its own prefix.
   */
  private static final int LAYOUT_ACTIVITYGETSTARTEDBACKUP = 15;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 16;

  private static final int LAYOUT_ACTIVITYINTERNALFLEETHOME = 17;

  private static final int LAYOUT_ACTIVITYINTERNALFLEETSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMYTICKETS = 21;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYONBOARDINGMAIN = 23;

  private static final int LAYOUT_ACTIVITYPAYMENT = 24;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 25;

  private static final int LAYOUT_ACTIVITYPRESIGNUP = 26;

  private static final int LAYOUT_ACTIVITYPRERIDESAFETY = 27;

  private static final int LAYOUT_ACTIVITYPREVIEWRIDEIMAGE = 28;

  private static final int LAYOUT_ACTIVITYPROBLEMWITHMYPASSRIDE = 29;

  private static final int LAYOUT_ACTIVITYPROMO = 30;

  private static final int LAYOUT_ACTIVITYREFEREARN = 31;

  private static final int LAYOUT_ACTIVITYRENTALHOME = 32;

  private static final int LAYOUT_ACTIVITYRENTALRESERVATION = 33;

  private static final int LAYOUT_ACTIVITYREPORTBIKEISSUE = 34;

  private static final int LAYOUT_ACTIVITYREPORTISSUE = 35;

  /**
   * activity_reservation_details (36) precedes activity_reservation_details_backup (37) for the
   * same prefix reason.
   */
  private static final int LAYOUT_ACTIVITYRESERVATIONDETAILS = 36;

  private static final int LAYOUT_ACTIVITYRESERVATIONDETAILSBACKUP = 37;

  private static final int LAYOUT_ACTIVITYRIDEDETAILS = 38;

  private static final int LAYOUT_ACTIVITYRIDEHISTORY = 39;

  private static final int LAYOUT_ACTIVITYRIDEPASSPAYMENTSUMMARY = 40;

  private static final int LAYOUT_ACTIVITYRIDETEST = 41;

  /**
   * Numbering follows resource-name order, in which '_' sorts before letters. So
   * activity_ride_pass_payment_summary (40) and activity_ride_test (41) come before
   * activity_ridepass (42), even though the constant names would sort otherwise.
   */
  private static final int LAYOUT_ACTIVITYRIDEPASS = 42;

  private static final int LAYOUT_ACTIVITYRIDEPASSDETAILS = 43;

  private static final int LAYOUT_ACTIVITYSCANRIDE = 44;

  private static final int LAYOUT_ACTIVITYSCANVEHICLE = 45;

  private static final int LAYOUT_ACTIVITYSHOWPROFILE = 46;

  private static final int LAYOUT_ACTIVITYSIGNUP = 47;

  private static final int LAYOUT_ACTIVITYSOCIAL = 48;

  private static final int LAYOUT_ACTIVITYSPLASH = 49;

  private static final int LAYOUT_ACTIVITYSUMMARY = 50;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 51;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 52;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 53;

  private static final int LAYOUT_ACTIVITYWALLET = 54;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 55;

  private static final int LAYOUT_ACTIVITYXENDITADDNEWCARD = 56;

  private static final int LAYOUT_ACTIVITYXENDITWEBVIEW = 57;

  private static final int LAYOUT_BOTTOMPROMO = 58;

  private static final int LAYOUT_BOTTOMPROMOENTERCODE = 59;

  private static final int LAYOUT_BOTTOMSHEETADDDEPOSIT = 60;

  private static final int LAYOUT_BOTTOMSHEETCANCELRIDEPASSRENEWAL = 61;

  private static final int LAYOUT_BOTTOMSHEETCARDOPTIONS = 62;

  private static final int LAYOUT_BOTTOMSHEETCVVAUTHORIZATION = 63;

  private static final int LAYOUT_BOTTOMSHEETDOCKINGSTATION = 64;

  private static final int LAYOUT_BOTTOMSHEETDRINKDRIVE = 65;

  private static final int LAYOUT_BOTTOMSHEETFINISHRIDE = 66;

  private static final int LAYOUT_BOTTOMSHEETFINISHRIDESUMMARY = 67;

  private static final int LAYOUT_BOTTOMSHEETHELMETLOCK = 68;

  private static final int LAYOUT_BOTTOMSHEETMANDATORYURL = 69;

  private static final int LAYOUT_BOTTOMSHEETMEMBERSHIPPLAN = 70;

  private static final int LAYOUT_BOTTOMSHEETNEWPASSWORD = 71;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTOPTIONS = 72;

  private static final int LAYOUT_BOTTOMSHEETPRIVACYPOLICY = 73;

  private static final int LAYOUT_BOTTOMSHEETSELECTLOCATION = 74;

  private static final int LAYOUT_BOTTOMSHEETTOPUP = 75;

  private static final int LAYOUT_BOTTOMSHEETVEHICLESTATION = 76;

  /**
   * Numbered after bottom_sheet_vehicle_station (76) because "bottomsheet" sorts after
   * "bottom_sheet": '_' (95) comes before 's' (115). The name of this constant puts "SHEET" where
   * the resource has no underscore.
   */
  private static final int LAYOUT_BOTTOMSHEETQUICKSUPPORT = 77;

  private static final int LAYOUT_CUSTOMAPPTOOLBAR = 78;

  private static final int LAYOUT_CUSTOMPOPUPVIEW = 79;

  private static final int LAYOUT_CUSTOMTAB = 80;

  private static final int LAYOUT_CUSTOMTEXTWITHICON = 81;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 82;

  private static final int LAYOUT_DIALOGDELETEACCOUNTNEW = 83;

  private static final int LAYOUT_DIALOGDOCKINGSTATION = 84;

  private static final int LAYOUT_DIALOGDYNAMICPRICING = 85;

  private static final int LAYOUT_DIALOGENABLELOCATION = 86;

  private static final int LAYOUT_DIALOGPARKINGNAVIGATION = 87;

  private static final int LAYOUT_DIALOGPUSHNOTIFICATION = 88;

  private static final int LAYOUT_DIALOGRATINGAPP = 89;

  private static final int LAYOUT_DIALOGRESERVATION = 90;

  private static final int LAYOUT_FRAGMENTDRINKDRIVE = 91;

  private static final int LAYOUT_FRAGMENTKEEPNEWRESERVATION = 92;

  private static final int LAYOUT_FRAGMENTKEEPNEWRESERVATIONDETAILS = 93;

  private static final int LAYOUT_FRAGMENTONBOARDING = 94;

  private static final int LAYOUT_FRAGMENTRIDEDETAILS = 95;

  private static final int LAYOUT_FRAGMENTRIDEDETAILSDUMMY = 96;

  private static final int LAYOUT_HOMEBOTTOMENDRIDE = 97;

  private static final int LAYOUT_HOMEBOTTOMENDRIDECOPY = 98;

  private static final int LAYOUT_HOMEBOTTOMRENTALRIDE = 99;

  private static final int LAYOUT_HOMEBOTTOMRENTALRIDEBACKUP = 100;

  private static final int LAYOUT_INCLUDEENABLELOCATION = 101;

  private static final int LAYOUT_INCLUDEHOME = 102;

  private static final int LAYOUT_INCLUDENORECORD = 103;

  private static final int LAYOUT_INCLUDENORECORDPROMO = 104;

  private static final int LAYOUT_INCLUDENORECORDRIDEHISTORY = 105;

  private static final int LAYOUT_INCLUDENOTIFICATION = 106;

  private static final int LAYOUT_INCLUDERESERVATIONSTEPINDICATOR = 107;

  private static final int LAYOUT_LAYOUTEMPTYFLEET = 108;

  private static final int LAYOUT_LAYOUTNOINTERNET = 109;

  private static final int LAYOUT_LAYOUTPASSPAYMENTBUTTON = 110;

  private static final int LAYOUT_LAYOUTPASSRENEWALPAYMENT = 111;

  private static final int LAYOUT_LAYOUTPAYMENTBUTTON = 112;

  private static final int LAYOUT_LAYOUTSUCCESSFAILURE = 113;

  private static final int LAYOUT_LAYOUTTICKETDETAILS = 114;

  private static final int LAYOUT_ROWADDITIONALPAYMENTMETHOD = 115;

  private static final int LAYOUT_ROWBANK = 116;

  private static final int LAYOUT_ROWCHANGEPROFILE = 117;

  private static final int LAYOUT_ROWCHATMESSAGE = 118;

  private static final int LAYOUT_ROWCOUNTRY = 119;

  private static final int LAYOUT_ROWDOCKINGSTATION = 120;

  private static final int LAYOUT_ROWENDRIDE = 121;

  private static final int LAYOUT_ROWFLEETLIST = 122;

  private static final int LAYOUT_ROWFREEPROMO = 123;

  private static final int LAYOUT_ROWHELP = 124;

  private static final int LAYOUT_ROWISSUE = 125;

  private static final int LAYOUT_ROWKEEPVEHICLE = 126;

  /**
   * Spelled to match the resource row_memnership_plan. See the matching switch case.
   */
  private static final int LAYOUT_ROWMEMNERSHIPPLAN = 127;

  private static final int LAYOUT_ROWMENU = 128;

  private static final int LAYOUT_ROWMYTICKETS = 129;

  private static final int LAYOUT_ROWNEARLOCATIONLIST = 130;

  private static final int LAYOUT_ROWNOTIFICATION = 131;

  private static final int LAYOUT_ROWPASTPROMO = 132;

  private static final int LAYOUT_ROWPAYMENTMETHODS = 133;

  private static final int LAYOUT_ROWPROBLEMWITHMYPASTRIDE = 134;

  private static final int LAYOUT_ROWPROMO = 135;

  private static final int LAYOUT_ROWPROMOSELECTION = 136;

  private static final int LAYOUT_ROWRENTALCHECKLIST = 137;

  private static final int LAYOUT_ROWREPORTISSUE = 138;

  private static final int LAYOUT_ROWRIDEHISTORY = 139;

  private static final int LAYOUT_ROWRIDEHISTORYTITLE = 140;

  private static final int LAYOUT_ROWSUMMARYCONTENT = 141;

  private static final int LAYOUT_ROWSUMMARYSECTION = 142;

  private static final int LAYOUT_STARTRIDEANIMATION = 143;

  /**
   * Last index is 144, equal to the capacities of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWCOMMENT = 144;

  /**
   * Initial capacity 144 equals the number of LAYOUT_ constants, so the 144 puts below fill it
   * without growing. Adding layouts still works, because the array grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(144);

  static {
    // Keys are the app's R.layout ids, values the local indexes above. The order of puts does not
    // matter. A second put for the same key replaces the first, so each resource must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_checkout_payment, LAYOUT_ACTIVITYADDCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_card, LAYOUT_ACTIVITYADDNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_selection, LAYOUT_ACTIVITYBANKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contactus, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country, LAYOUT_ACTIVITYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_drive_countdown, LAYOUT_ACTIVITYDRINKDRIVECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drink_drive_intro_main, LAYOUT_ACTIVITYDRINKDRIVEINTROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_ride, LAYOUT_ACTIVITYENDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fleet, LAYOUT_ACTIVITYFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getstarted, LAYOUT_ACTIVITYGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_getstarted_backup, LAYOUT_ACTIVITYGETSTARTEDBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internal_fleet_home, LAYOUT_ACTIVITYINTERNALFLEETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internal_fleet_signup, LAYOUT_ACTIVITYINTERNALFLEETSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tickets, LAYOUT_ACTIVITYMYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_main, LAYOUT_ACTIVITYONBOARDINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_signup, LAYOUT_ACTIVITYPRESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preride_safety, LAYOUT_ACTIVITYPRERIDESAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_ride_image, LAYOUT_ACTIVITYPREVIEWRIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_with_my_pass_ride, LAYOUT_ACTIVITYPROBLEMWITHMYPASSRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo, LAYOUT_ACTIVITYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_earn, LAYOUT_ACTIVITYREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_home, LAYOUT_ACTIVITYRENTALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_reservation, LAYOUT_ACTIVITYRENTALRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_bike_issue, LAYOUT_ACTIVITYREPORTBIKEISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_issue, LAYOUT_ACTIVITYREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_details, LAYOUT_ACTIVITYRESERVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_details_backup, LAYOUT_ACTIVITYRESERVATIONDETAILSBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_details, LAYOUT_ACTIVITYRIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_history, LAYOUT_ACTIVITYRIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_pass_payment_summary, LAYOUT_ACTIVITYRIDEPASSPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_test, LAYOUT_ACTIVITYRIDETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ridepass, LAYOUT_ACTIVITYRIDEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ridepass_details, LAYOUT_ACTIVITYRIDEPASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_ride, LAYOUT_ACTIVITYSCANRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_vehicle, LAYOUT_ACTIVITYSCANVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_profile, LAYOUT_ACTIVITYSHOWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social, LAYOUT_ACTIVITYSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_summary, LAYOUT_ACTIVITYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xendit_add_new_card, LAYOUT_ACTIVITYXENDITADDNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xendit_webview, LAYOUT_ACTIVITYXENDITWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_promo, LAYOUT_BOTTOMPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_promo_enter_code, LAYOUT_BOTTOMPROMOENTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_deposit, LAYOUT_BOTTOMSHEETADDDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cancel_ridepass_renewal, LAYOUT_BOTTOMSHEETCANCELRIDEPASSRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_card_options, LAYOUT_BOTTOMSHEETCARDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cvv_authorization, LAYOUT_BOTTOMSHEETCVVAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_docking_station, LAYOUT_BOTTOMSHEETDOCKINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_drink_drive, LAYOUT_BOTTOMSHEETDRINKDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_finish_ride, LAYOUT_BOTTOMSHEETFINISHRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_finish_ride_summary, LAYOUT_BOTTOMSHEETFINISHRIDESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_helmet_lock, LAYOUT_BOTTOMSHEETHELMETLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_mandatory_url, LAYOUT_BOTTOMSHEETMANDATORYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_membership_plan, LAYOUT_BOTTOMSHEETMEMBERSHIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_new_password, LAYOUT_BOTTOMSHEETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_payment_options, LAYOUT_BOTTOMSHEETPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_privacy_policy, LAYOUT_BOTTOMSHEETPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_location, LAYOUT_BOTTOMSHEETSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_topup, LAYOUT_BOTTOMSHEETTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_vehicle_station, LAYOUT_BOTTOMSHEETVEHICLESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_quick_support, LAYOUT_BOTTOMSHEETQUICKSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_app_tool_bar, LAYOUT_CUSTOMAPPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_popup_view, LAYOUT_CUSTOMPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_with_icon, LAYOUT_CUSTOMTEXTWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account_new, LAYOUT_DIALOGDELETEACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_docking_station, LAYOUT_DIALOGDOCKINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_pricing, LAYOUT_DIALOGDYNAMICPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_location, LAYOUT_DIALOGENABLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parking_navigation, LAYOUT_DIALOGPARKINGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_notification, LAYOUT_DIALOGPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reservation, LAYOUT_DIALOGRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drink_drive, LAYOUT_FRAGMENTDRINKDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keep_new_reservation, LAYOUT_FRAGMENTKEEPNEWRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keep_new_reservation_details, LAYOUT_FRAGMENTKEEPNEWRESERVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_details, LAYOUT_FRAGMENTRIDEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_details_dummy, LAYOUT_FRAGMENTRIDEDETAILSDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_endride, LAYOUT_HOMEBOTTOMENDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_endride_copy, LAYOUT_HOMEBOTTOMENDRIDECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_rentalride, LAYOUT_HOMEBOTTOMRENTALRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_rentalride_backup, LAYOUT_HOMEBOTTOMRENTALRIDEBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_enable_location, LAYOUT_INCLUDEENABLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_home, LAYOUT_INCLUDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_record, LAYOUT_INCLUDENORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_record_promo, LAYOUT_INCLUDENORECORDPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_record_ride_history, LAYOUT_INCLUDENORECORDRIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_notification, LAYOUT_INCLUDENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reservation_step_indicator, LAYOUT_INCLUDERESERVATIONSTEPINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_fleet, LAYOUT_LAYOUTEMPTYFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pass_payment_button, LAYOUT_LAYOUTPASSPAYMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pass_renewal_payment, LAYOUT_LAYOUTPASSRENEWALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_button, LAYOUT_LAYOUTPAYMENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_success_failure, LAYOUT_LAYOUTSUCCESSFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_details, LAYOUT_LAYOUTTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_additional_payment_method, LAYOUT_ROWADDITIONALPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bank, LAYOUT_ROWBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_change_profile, LAYOUT_ROWCHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_message, LAYOUT_ROWCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_country, LAYOUT_ROWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_docking_station, LAYOUT_ROWDOCKINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_end_ride, LAYOUT_ROWENDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_fleet_list, LAYOUT_ROWFLEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_free_promo, LAYOUT_ROWFREEPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, LAYOUT_ROWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_issue, LAYOUT_ROWISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_keep_vehicle, LAYOUT_ROWKEEPVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_memnership_plan, LAYOUT_ROWMEMNERSHIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_menu, LAYOUT_ROWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_tickets, LAYOUT_ROWMYTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_near_location_list, LAYOUT_ROWNEARLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_past_promo, LAYOUT_ROWPASTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_methods, LAYOUT_ROWPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_problem_with_my_past_ride, LAYOUT_ROWPROBLEMWITHMYPASTRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_promo, LAYOUT_ROWPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_promo_selection, LAYOUT_ROWPROMOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_rental_checklist, LAYOUT_ROWRENTALCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_issue, LAYOUT_ROWREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ride_history, LAYOUT_ROWRIDEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ride_history_title, LAYOUT_ROWRIDEHISTORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_summary_content, LAYOUT_ROWSUMMARYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_summary_section, LAYOUT_ROWSUMMARYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_ride_animation, LAYOUT_STARTRIDEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment, LAYOUT_VIEWCOMMENT);
  }

  /**
   * Maps one inflated root view to the binding for layoutId. The outcome depends on two things. An
   * unknown layoutId returns null. For a known one, a missing tag throws RuntimeException, a tag
   * other than the single accepted literal throws IllegalArgumentException, and otherwise a new
   * binding is built on the given view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Two-step lookup. The resource id, which is not a small number, is first turned into the
    // dense local index that the switch can use.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not one of this
    // module's layouts" and every local index starts at 1. For example, a layout id owned by a
    // dependency is absent here, so get yields 0, the branch is skipped, and the method returns
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A foreign layout's view is
      // never touched, while a null view passed with a known layout id fails right here with
      // NullPointerException.
      final Object tag = view.getTag();
      // A known layout with no root tag cannot be matched to any literal below, so it fails before
      // the switch with a RuntimeException. The IllegalArgumentException in each case is reserved
      // for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<resource name>_0". The comparison is
      // String.equals against the literal, so a tag that is not a String, or any other suffix or
      // prefix, falls through to the throw. No case falls through to the next one, because each
      // either returns or throws.
      switch(localizedLayoutId) {
        // The pattern repeated in every case below: compare the tag with the one literal for this
        // layout, construct the matching binding class on success, otherwise throw with the
        // resource name and the received tag.
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          // The literal here must equal the key used for the same layout in InnerLayoutIdLookup.
          // Otherwise getDataBinder and getLayoutId would disagree on which tag names this layout.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return null;
          }
          // The received tag is included in the message, so a root view inflated from a different
          // layout, or tagged by hand, shows which tag it carried.
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCHECKOUTPAYMENT: {
          if ("layout/activity_add_checkout_payment_0".equals(tag)) {
            return new ActivityAddCheckoutPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_checkout_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWCARD: {
          if ("layout/activity_add_new_card_0".equals(tag)) {
            return new ActivityAddNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKSELECTION: {
          if ("layout/activity_bank_selection_0".equals(tag)) {
            return new ActivityBankSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contactus_0".equals(tag)) {
            return new ActivityContactusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRY: {
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKDRIVECOUNTDOWN: {
          if ("layout/activity_drink_drive_countdown_0".equals(tag)) {
            return new ActivityDrinkDriveCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_drive_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRINKDRIVEINTROMAIN: {
          if ("layout/activity_drink_drive_intro_main_0".equals(tag)) {
            return new ActivityDrinkDriveIntroMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drink_drive_intro_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDRIDE: {
          if ("layout/activity_end_ride_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_end_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLEET: {
          if ("layout/activity_fleet_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_fleet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETSTARTED: {
          if ("layout/activity_getstarted_0".equals(tag)) {
            return new ActivityGetstartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_getstarted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETSTARTEDBACKUP: {
          if ("layout/activity_getstarted_backup_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_getstarted_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERNALFLEETHOME: {
          if ("layout/activity_internal_fleet_home_0".equals(tag)) {
            return new ActivityInternalFleetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internal_fleet_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERNALFLEETSIGNUP: {
          if ("layout/activity_internal_fleet_signup_0".equals(tag)) {
            return new ActivityInternalFleetSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internal_fleet_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTICKETS: {
          if ("layout/activity_my_tickets_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_my_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGMAIN: {
          if ("layout/activity_onboarding_main_0".equals(tag)) {
            return new ActivityOnboardingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
          if ("layout/activity_payment_history_0".equals(tag)) {
            return new ActivityPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESIGNUP: {
          if ("layout/activity_pre_signup_0".equals(tag)) {
            return new ActivityPreSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRERIDESAFETY: {
          if ("layout/activity_preride_safety_0".equals(tag)) {
            return new ActivityPrerideSafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preride_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWRIDEIMAGE: {
          if ("layout/activity_preview_ride_image_0".equals(tag)) {
            return new ActivityPreviewRideImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_ride_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMWITHMYPASSRIDE: {
          if ("layout/activity_problem_with_my_pass_ride_0".equals(tag)) {
            return new ActivityProblemWithMyPassRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_with_my_pass_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROMO: {
          if ("layout/activity_promo_0".equals(tag)) {
            return new ActivityPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFEREARN: {
          if ("layout/activity_refer_earn_0".equals(tag)) {
            return new ActivityReferEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALHOME: {
          if ("layout/activity_rental_home_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_rental_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALRESERVATION: {
          if ("layout/activity_rental_reservation_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_rental_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTBIKEISSUE: {
          if ("layout/activity_report_bike_issue_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_report_bike_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTISSUE: {
          if ("layout/activity_report_issue_0".equals(tag)) {
            return new ActivityReportIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVATIONDETAILS: {
          if ("layout/activity_reservation_details_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_reservation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESERVATIONDETAILSBACKUP: {
          if ("layout/activity_reservation_details_backup_0".equals(tag)) {
            return new ActivityReservationDetailsBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reservation_details_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEDETAILS: {
          if ("layout/activity_ride_details_0".equals(tag)) {
            return new ActivityRideDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEHISTORY: {
          if ("layout/activity_ride_history_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_ride_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEPASSPAYMENTSUMMARY: {
          if ("layout/activity_ride_pass_payment_summary_0".equals(tag)) {
            return new ActivityRidePassPaymentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_pass_payment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDETEST: {
          if ("layout/activity_ride_test_0".equals(tag)) {
            return new ActivityRideTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ride_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEPASS: {
          if ("layout/activity_ridepass_0".equals(tag)) {
            return new ActivityRidepassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ridepass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIDEPASSDETAILS: {
          if ("layout/activity_ridepass_details_0".equals(tag)) {
            return new ActivityRidepassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ridepass_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRIDE: {
          if ("layout/activity_scan_ride_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_scan_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANVEHICLE: {
          if ("layout/activity_scan_vehicle_0".equals(tag)) {
            return new ActivityScanVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPROFILE: {
          if ("layout/activity_show_profile_0".equals(tag)) {
            return new ActivityShowProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIAL: {
          if ("layout/activity_social_0".equals(tag)) {
            return new ActivitySocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUMMARY: {
          if ("layout/activity_summary_0".equals(tag)) {
            return new ActivitySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAILS: {
          if ("layout/activity_ticket_details_0".equals(tag)) {
            return new ActivityTicketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXENDITADDNEWCARD: {
          if ("layout/activity_xendit_add_new_card_0".equals(tag)) {
            return new ActivityXenditAddNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xendit_add_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXENDITWEBVIEW: {
          if ("layout/activity_xendit_webview_0".equals(tag)) {
            return new ActivityXenditWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xendit_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPROMO: {
          if ("layout/bottom_promo_0".equals(tag)) {
            return new BottomPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPROMOENTERCODE: {
          if ("layout/bottom_promo_enter_code_0".equals(tag)) {
            return new BottomPromoEnterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_promo_enter_code is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDDEPOSIT: {
          if ("layout/bottom_sheet_add_deposit_0".equals(tag)) {
            return new BottomSheetAddDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCANCELRIDEPASSRENEWAL: {
          if ("layout/bottom_sheet_cancel_ridepass_renewal_0".equals(tag)) {
            return new BottomSheetCancelRidepassRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cancel_ridepass_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCARDOPTIONS: {
          if ("layout/bottom_sheet_card_options_0".equals(tag)) {
            return new BottomSheetCardOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_card_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCVVAUTHORIZATION: {
          if ("layout/bottom_sheet_cvv_authorization_0".equals(tag)) {
            return new BottomSheetCvvAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cvv_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDOCKINGSTATION: {
          if ("layout/bottom_sheet_docking_station_0".equals(tag)) {
            return new BottomSheetDockingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_docking_station is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDRINKDRIVE: {
          if ("layout/bottom_sheet_drink_drive_0".equals(tag)) {
            return new BottomSheetDrinkDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_drink_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFINISHRIDE: {
          if ("layout/bottom_sheet_finish_ride_0".equals(tag)) {
            return new BottomSheetFinishRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_finish_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFINISHRIDESUMMARY: {
          if ("layout/bottom_sheet_finish_ride_summary_0".equals(tag)) {
            return new BottomSheetFinishRideSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_finish_ride_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHELMETLOCK: {
          if ("layout/bottom_sheet_helmet_lock_0".equals(tag)) {
            return new BottomSheetHelmetLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_helmet_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMANDATORYURL: {
          if ("layout/bottom_sheet_mandatory_url_0".equals(tag)) {
            return new BottomSheetMandatoryUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_mandatory_url is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMEMBERSHIPPLAN: {
          if ("layout/bottom_sheet_membership_plan_0".equals(tag)) {
            return new BottomSheetMembershipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_membership_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNEWPASSWORD: {
          if ("layout/bottom_sheet_new_password_0".equals(tag)) {
            return new BottomSheetNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPAYMENTOPTIONS: {
          if ("layout/bottom_sheet_payment_options_0".equals(tag)) {
            return new BottomSheetPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRIVACYPOLICY: {
          if ("layout/bottom_sheet_privacy_policy_0".equals(tag)) {
            return new BottomSheetPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTLOCATION: {
          if ("layout/bottom_sheet_select_location_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTOPUP: {
          if ("layout/bottom_sheet_topup_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVEHICLESTATION: {
          if ("layout/bottom_sheet_vehicle_station_0".equals(tag)) {
            return new BottomSheetVehicleStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_vehicle_station is invalid. Received: " + tag);
        }
        // The resource is bottomsheet_quick_support, with no underscore between "bottom" and
        // "sheet". The tag literal, the error text, the binding class and the keys on the
        // static-block line and in InnerLayoutIdLookup all use that spelling. Renaming the
        // resource means changing every one of them together.
        case  LAYOUT_BOTTOMSHEETQUICKSUPPORT: {
          if ("layout/bottomsheet_quick_support_0".equals(tag)) {
            return new BottomsheetQuickSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_quick_support is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMAPPTOOLBAR: {
          if ("layout/custom_app_tool_bar_0".equals(tag)) {
            return new CustomAppToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_app_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPOPUPVIEW: {
          if ("layout/custom_popup_view_0".equals(tag)) {
            return new CustomPopupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_popup_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTEXTWITHICON: {
          if ("layout/custom_text_with_icon_0".equals(tag)) {
            return new CustomTextWithIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_text_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNT: {
          if ("layout/dialog_delete_account_0".equals(tag)) {
            return new DialogDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEACCOUNTNEW: {
          if ("layout/dialog_delete_account_new_0".equals(tag)) {
            return new DialogDeleteAccountNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOCKINGSTATION: {
          if ("layout/dialog_docking_station_0".equals(tag)) {
            return new DialogDockingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_docking_station is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDYNAMICPRICING: {
          if ("layout/dialog_dynamic_pricing_0".equals(tag)) {
            return new DialogDynamicPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dynamic_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENABLELOCATION: {
          if ("layout/dialog_enable_location_0".equals(tag)) {
            return new DialogEnableLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enable_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARKINGNAVIGATION: {
          if ("layout/dialog_parking_navigation_0".equals(tag)) {
            return new DialogParkingNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parking_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHNOTIFICATION: {
          if ("layout/dialog_push_notification_0".equals(tag)) {
            return new DialogPushNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATINGAPP: {
          if ("layout/dialog_rating_app_0".equals(tag)) {
            return new DialogRatingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESERVATION: {
          if ("layout/dialog_reservation_0".equals(tag)) {
            return new DialogReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRINKDRIVE: {
          if ("layout/fragment_drink_drive_0".equals(tag)) {
            return new FragmentDrinkDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drink_drive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEEPNEWRESERVATION: {
          if ("layout/fragment_keep_new_reservation_0".equals(tag)) {
            return new FragmentKeepNewReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keep_new_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEEPNEWRESERVATIONDETAILS: {
          if ("layout/fragment_keep_new_reservation_details_0".equals(tag)) {
            return new FragmentKeepNewReservationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keep_new_reservation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEDETAILS: {
          if ("layout/fragment_ride_details_0".equals(tag)) {
            return new FragmentRideDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_details is invalid. Received: " + tag);
        }
        // The "_dummy" layout is a separate resource with its own tag and binding class. A view
        // inflated from fragment_ride_details does not match this case.
        case  LAYOUT_FRAGMENTRIDEDETAILSDUMMY: {
          if ("layout/fragment_ride_details_dummy_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for fragment_ride_details_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMENDRIDE: {
          if ("layout/home_bottom_endride_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for home_bottom_endride is invalid. Received: " + tag);
        }
        // "_copy" is a distinct resource. Its tag must end in "home_bottom_endride_copy_0", and a
        // view carrying the home_bottom_endride tag is rejected here.
        case  LAYOUT_HOMEBOTTOMENDRIDECOPY: {
          if ("layout/home_bottom_endride_copy_0".equals(tag)) {
            return new HomeBottomEndrideCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_endride_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMRENTALRIDE: {
          if ("layout/home_bottom_rentalride_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for home_bottom_rentalride is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMRENTALRIDEBACKUP: {
          if ("layout/home_bottom_rentalride_backup_0".equals(tag)) {
            return new HomeBottomRentalrideBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_rentalride_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEENABLELOCATION: {
          if ("layout/include_enable_location_0".equals(tag)) {
            return new IncludeEnableLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_enable_location is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHOME: {
          if ("layout/include_home_0".equals(tag)) {
            return new IncludeHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENORECORD: {
          if ("layout/include_no_record_0".equals(tag)) {
            return new IncludeNoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_record is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENORECORDPROMO: {
          if ("layout/include_no_record_promo_0".equals(tag)) {
            return new IncludeNoRecordPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_record_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENORECORDRIDEHISTORY: {
          if ("layout/include_no_record_ride_history_0".equals(tag)) {
            return new IncludeNoRecordRideHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_record_ride_history is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENOTIFICATION: {
          if ("layout/include_notification_0".equals(tag)) {
            return new IncludeNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDERESERVATIONSTEPINDICATOR: {
          if ("layout/include_reservation_step_indicator_0".equals(tag)) {
            return new IncludeReservationStepIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reservation_step_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYFLEET: {
          if ("layout/layout_empty_fleet_0".equals(tag)) {
            return new LayoutEmptyFleetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_fleet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new LayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSPAYMENTBUTTON: {
          if ("layout/layout_pass_payment_button_0".equals(tag)) {
            return new LayoutPassPaymentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pass_payment_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSRENEWALPAYMENT: {
          if ("layout/layout_pass_renewal_payment_0".equals(tag)) {
            return new LayoutPassRenewalPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pass_renewal_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTBUTTON: {
          if ("layout/layout_payment_button_0".equals(tag)) {
            return new LayoutPaymentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUCCESSFAILURE: {
          if ("layout/layout_success_failure_0".equals(tag)) {
            return new LayoutSuccessFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_success_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTICKETDETAILS: {
          if ("layout/layout_ticket_details_0".equals(tag)) {
            return new LayoutTicketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ticket_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDITIONALPAYMENTMETHOD: {
          if ("layout/row_additional_payment_method_0".equals(tag)) {
            return new RowAdditionalPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_additional_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBANK: {
          if ("layout/row_bank_0".equals(tag)) {
            return new RowBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHANGEPROFILE: {
          if ("layout/row_change_profile_0".equals(tag)) {
            return new RowChangeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_change_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHATMESSAGE: {
          if ("layout/row_chat_message_0".equals(tag)) {
            return new RowChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOUNTRY: {
          if ("layout/row_country_0".equals(tag)) {
            return new RowCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDOCKINGSTATION: {
          if ("layout/row_docking_station_0".equals(tag)) {
            return new RowDockingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_docking_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWENDRIDE: {
          if ("layout/row_end_ride_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for row_end_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFLEETLIST: {
          if ("layout/row_fleet_list_0".equals(tag)) {
            return new RowFleetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fleet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFREEPROMO: {
          if ("layout/row_free_promo_0".equals(tag)) {
            return new RowFreePromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_free_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHELP: {
          if ("layout/row_help_0".equals(tag)) {
            return new RowHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWISSUE: {
          if ("layout/row_issue_0".equals(tag)) {
            return new RowIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKEEPVEHICLE: {
          if ("layout/row_keep_vehicle_0".equals(tag)) {
            return new RowKeepVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_keep_vehicle is invalid. Received: " + tag);
        }
        // The resource name is row_memnership_plan, and the constant, the tag literal, the binding
        // class and both lookup keys repeat that exact spelling. A tag string that differs by one
        // letter fails the equals check and throws.
        case  LAYOUT_ROWMEMNERSHIPPLAN: {
          if ("layout/row_memnership_plan_0".equals(tag)) {
            return new RowMemnershipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_memnership_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMENU: {
          if ("layout/row_menu_0".equals(tag)) {
            return new RowMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMYTICKETS: {
          if ("layout/row_my_tickets_0".equals(tag)) {
            return new RowMyTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_my_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEARLOCATIONLIST: {
          if ("layout/row_near_location_list_0".equals(tag)) {
            return new RowNearLocationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_near_location_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
          if ("layout/row_notification_0".equals(tag)) {
            return new RowNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASTPROMO: {
          if ("layout/row_past_promo_0".equals(tag)) {
            return new RowPastPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_past_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPAYMENTMETHODS: {
          if ("layout/row_payment_methods_0".equals(tag)) {
            return new RowPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROBLEMWITHMYPASTRIDE: {
          if ("layout/row_problem_with_my_past_ride_0".equals(tag)) {
            return new RowProblemWithMyPastRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_problem_with_my_past_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMO: {
          if ("layout/row_promo_0".equals(tag)) {
            return new RowPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMOSELECTION: {
          if ("layout/row_promo_selection_0".equals(tag)) {
            return new RowPromoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_promo_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRENTALCHECKLIST: {
          if ("layout/row_rental_checklist_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for row_rental_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPORTISSUE: {
          if ("layout/row_report_issue_0".equals(tag)) {
            return new RowReportIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRIDEHISTORY: {
          if ("layout/row_ride_history_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for row_ride_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRIDEHISTORYTITLE: {
          if ("layout/row_ride_history_title_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for row_ride_history_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUMMARYCONTENT: {
          if ("layout/row_summary_content_0".equals(tag)) {
            return new RowSummaryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_summary_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUMMARYSECTION: {
          if ("layout/row_summary_section_0".equals(tag)) {
            return new RowSummarySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_summary_section is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTRIDEANIMATION: {
          if ("layout/start_ride_animation_0".equals(tag)) {
            return new StartRideAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_ride_animation is invalid. Received: " + tag);
        }
        // Last case. A local index outside 1 to 144 would match no case, leave the switch, and
        // return null even though it passed the "> 0" check.
        case  LAYOUT_VIEWCOMMENT: {
          if ("layout/view_comment_0".equals(tag)) {
            return new ViewCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this mapper does not hold. Null tells the caller this mapper cannot
    // bind the layout, so the layout can be looked up in the mappers listed by
    // collectDependencies.
    return null;
  }

  /**
   * Overload for layouts bound from several root views. Null or empty input returns null rather
   * than throwing. For a known layout id it requires a tag on the first view and then still
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same "0 means unknown" rule as in the single-view overload. Views of foreign layouts are not
    // inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only to insist that it exists. The other views
      // in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here. For known and unknown layout ids alike, this
    // overload never returns a binding.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the layout resource id. Returns 0 for a null tag or for
   * any tag not listed in InnerLayoutIdLookup, so callers must treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and just find nothing. Returning early keeps the "not found"
    // result explicit and avoids loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static block, so the 144-entry map is built on
    // the first call to this method and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, and unboxing that would throw NullPointerException, so
    // it is mapped to 0 instead. That is the same "unknown layout" value the SparseIntArray lookup
    // uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the id is not in
   * InnerBrLookup. SparseArray.get returns null for a missing key, and this method passes that
   * through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initializes InnerBrLookup and fills its table of 111 entries.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers whose layouts and property ids can be bound alongside this one's. A
   * new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the data binding library's own adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the layouts of the com.meldalin.common package. A layout from that package returns
    // null from this class's getDataBinder and is bound through this entry instead.
    result.add(new com.meldalin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only on first use, from convertBrIdToString. The table
   * therefore costs nothing until a property id has to be named.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 111 equals the ids 0 through 110 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(111);

    static {
      // Id 0 is the catch-all "_all" entry rather than a single property.
      sKeys.put(0, "_all");
      // Ids must equal the property ids the bindings use. If a name here drifts from its id,
      // convertBrIdToString reports the wrong property for that id.
      sKeys.put(1, "attemptLeft");
      sKeys.put(2, "attemptTimer");
      sKeys.put(3, "bean");
      sKeys.put(4, "beanVehicle");
      sKeys.put(5, "billBean");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "commentData");
      sKeys.put(8, "crdOneHeight");
      // Names keep their own spelling, snake case included. Entries run in ASCII order, so
      // "display_text" sits between "detailsBean" and "isBothVisible" because 'e' < 'i' < 's'.
      sKeys.put(9, "detailsBean");
      sKeys.put(10, "display_text");
      sKeys.put(11, "isBothVisible");
      sKeys.put(12, "isCardExpired");
      sKeys.put(13, "isCardVisible");
      sKeys.put(14, "isCloseVisible");
      sKeys.put(15, "isDefaultGPay");
      sKeys.put(16, "isDrinkDriveTestRequired");
      sKeys.put(17, "isHideImage");
      sKeys.put(18, "isHidePrivacyPolicy");
      sKeys.put(19, "isHideRetry");
      sKeys.put(20, "isHideRide");
      sKeys.put(21, "isHideRiderAgreement");
      sKeys.put(22, "isHideShadow");
      sKeys.put(23, "isHideTC");
      sKeys.put(24, "isHideTakePhotoBtn");
      sKeys.put(25, "isInternalFleet");
      sKeys.put(26, "isLocationDisable");
      sKeys.put(27, "isNewPaymentUI");
      sKeys.put(28, "isNoRecordFound");
      sKeys.put(29, "isOgbLock");
      sKeys.put(30, "isOnlyCard");
      sKeys.put(31, "isOnlyWallet");
      // Upper case sorts before lower case, so "isPGStripe" (32) precedes "isParkingDetails" (33):
      // 'G' (71) comes before 'a' (97).
      sKeys.put(32, "isPGStripe");
      sKeys.put(33, "isParkingDetails");
      sKeys.put(34, "isParkingRequired");
      sKeys.put(35, "isPaymentMethodRequired");
      sKeys.put(36, "isPopularPasses");
      sKeys.put(37, "isQuickTopUpHide");
      sKeys.put(38, "isRetrievePaymentMethodId");
      sKeys.put(39, "isRideGracePeriod");
      sKeys.put(40, "isRideRunning");
      sKeys.put(41, "isSelected");
      sKeys.put(42, "isShowAttachment");
      sKeys.put(43, "isShowAutoRenew");
      sKeys.put(44, "isShowBanner");
      sKeys.put(45, "isShowBeginnerMode");
      sKeys.put(46, "isShowButton");
      sKeys.put(47, "isShowCameraView");
      sKeys.put(48, "isShowCloseBtn");
      sKeys.put(49, "isShowDeposit");
      sKeys.put(50, "isShowDescription");
      sKeys.put(51, "isShowDetails");
      sKeys.put(52, "isShowDivider");
      sKeys.put(53, "isShowEmailMessage");
      sKeys.put(54, "isShowEnd");
      sKeys.put(55, "isShowEndRental");
      sKeys.put(56, "isShowEndRideButton");
      sKeys.put(57, "isShowEndRideButtonLabel");
      sKeys.put(58, "isShowError");
      sKeys.put(59, "isShowFacebook");
      sKeys.put(60, "isShowFailed");
      sKeys.put(61, "isShowFeatures1");
      sKeys.put(62, "isShowFeatures2");
      sKeys.put(63, "isShowFeatures3");
      sKeys.put(64, "isShowGeoFence");
      sKeys.put(65, "isShowGps");
      sKeys.put(66, "isShowHeaderBackground");
      sKeys.put(67, "isShowHideFaq");
      sKeys.put(68, "isShowHideRide");
      sKeys.put(69, "isShowImage");
      sKeys.put(70, "isShowInstagram");
      sKeys.put(71, "isShowLiveRideSheet");
      sKeys.put(72, "isShowLoader");
      sKeys.put(73, "isShowLogo");
      sKeys.put(74, "isShowMap");
      sKeys.put(75, "isShowMonth");
      sKeys.put(76, "isShowParkingRequiredWarning");
      sKeys.put(77, "isShowPauseButton");
      sKeys.put(78, "isShowPayOff");
      sKeys.put(79, "isShowPayOffBottom");
      sKeys.put(80, "isShowPaymentSummary");
      sKeys.put(81, "isShowPhoneMessage");
      sKeys.put(82, "isShowPickupAddress");
      sKeys.put(83, "isShowProgress");
      sKeys.put(84, "isShowPromo");
      sKeys.put(85, "isShowPurchasePassView");
      sKeys.put(86, "isShowRecyclerView");
      sKeys.put(87, "isShowRentalAlert");
      sKeys.put(88, "isShowRentalDays");
      sKeys.put(89, "isShowReturnAddress");
      sKeys.put(90, "isShowRide");
      sKeys.put(91, "isShowSlide");
      sKeys.put(92, "isShowStart");
      sKeys.put(93, "isShowSubscriptionAlert");
      sKeys.put(94, "isShowTransactionHistory");
      sKeys.put(95, "isShowTwitter");
      sKeys.put(96, "isShowUnlock");
      sKeys.put(97, "isShowUsageExhausted");
      sKeys.put(98, "isShowView");
      sKeys.put(99, "isShowViewSlide");
      sKeys.put(100, "isShowWalletAmount");
      sKeys.put(101, "isShowWalletView");
      sKeys.put(102, "isShowWebView");
      // "is_verify_email" comes after all "isShow…" names because '_' (95) sorts after 'S' (83).
      sKeys.put(103, "is_verify_email");
      sKeys.put(104, "model");
      sKeys.put(105, "planName");
      sKeys.put(106, "planPrice");
      sKeys.put(107, "switchPrimaryText");
      sKeys.put(108, "vehicleBean");
      sKeys.put(109, "vm");
      // Highest id is 110. Any id above it, or any gap, yields null from convertBrIdToString.
      sKeys.put(110, "walletBalance");
    }
  }

  /**
   * Holder class for the tag-to-layout map, filled on first use from getLayoutId. Keys must be
   * character-for-character the tag literals tested in getDataBinder. Values are the same R.layout
   * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 144 is the entry count rather than a size chosen for the load factor. With
     * the default 0.75 load factor, the map resizes once while the static block fills it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // Each key is "layout/" plus the resource name plus "_0", matching the single tag
      // getDataBinder accepts for that layout.
      sKeys.put("layout/activity_account_setting_0", com.meldalin.android.R.layout.activity_account_setting);
      sKeys.put("layout/activity_add_checkout_payment_0", com.meldalin.android.R.layout.activity_add_checkout_payment);
      sKeys.put("layout/activity_add_new_card_0", com.meldalin.android.R.layout.activity_add_new_card);
      sKeys.put("layout/activity_bank_selection_0", com.meldalin.android.R.layout.activity_bank_selection);
      sKeys.put("layout/activity_change_password_0", com.meldalin.android.R.layout.activity_change_password);
      sKeys.put("layout/activity_contactus_0", com.meldalin.android.R.layout.activity_contactus);
      sKeys.put("layout/activity_country_0", com.meldalin.android.R.layout.activity_country);
      sKeys.put("layout/activity_drink_drive_countdown_0", com.meldalin.android.R.layout.activity_drink_drive_countdown);
      sKeys.put("layout/activity_drink_drive_intro_main_0", com.meldalin.android.R.layout.activity_drink_drive_intro_main);
      sKeys.put("layout/activity_edit_profile_0", com.meldalin.android.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_end_ride_0", com.meldalin.android.R.layout.activity_end_ride);
      sKeys.put("layout/activity_fleet_0", com.meldalin.android.R.layout.activity_fleet);
      sKeys.put("layout/activity_forgot_password_0", com.meldalin.android.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_getstarted_0", com.meldalin.android.R.layout.activity_getstarted);
      sKeys.put("layout/activity_getstarted_backup_0", com.meldalin.android.R.layout.activity_getstarted_backup);
      sKeys.put("layout/activity_help_center_0", com.meldalin.android.R.layout.activity_help_center);
      sKeys.put("layout/activity_internal_fleet_home_0", com.meldalin.android.R.layout.activity_internal_fleet_home);
      sKeys.put("layout/activity_internal_fleet_signup_0", com.meldalin.android.R.layout.activity_internal_fleet_signup);
      sKeys.put("layout/activity_login_0", com.meldalin.android.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.meldalin.android.R.layout.activity_main);
      sKeys.put("layout/activity_my_tickets_0", com.meldalin.android.R.layout.activity_my_tickets);
      sKeys.put("layout/activity_new_password_0", com.meldalin.android.R.layout.activity_new_password);
      sKeys.put("layout/activity_onboarding_main_0", com.meldalin.android.R.layout.activity_onboarding_main);
      sKeys.put("layout/activity_payment_0", com.meldalin.android.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_history_0", com.meldalin.android.R.layout.activity_payment_history);
      sKeys.put("layout/activity_pre_signup_0", com.meldalin.android.R.layout.activity_pre_signup);
      sKeys.put("layout/activity_preride_safety_0", com.meldalin.android.R.layout.activity_preride_safety);
      sKeys.put("layout/activity_preview_ride_image_0", com.meldalin.android.R.layout.activity_preview_ride_image);
      sKeys.put("layout/activity_problem_with_my_pass_ride_0", com.meldalin.android.R.layout.activity_problem_with_my_pass_ride);
      sKeys.put("layout/activity_promo_0", com.meldalin.android.R.layout.activity_promo);
      sKeys.put("layout/activity_refer_earn_0", com.meldalin.android.R.layout.activity_refer_earn);
      sKeys.put("layout/activity_rental_home_0", com.meldalin.android.R.layout.activity_rental_home);
      sKeys.put("layout/activity_rental_reservation_0", com.meldalin.android.R.layout.activity_rental_reservation);
      sKeys.put("layout/activity_report_bike_issue_0", com.meldalin.android.R.layout.activity_report_bike_issue);
      sKeys.put("layout/activity_report_issue_0", com.meldalin.android.R.layout.activity_report_issue);
      sKeys.put("layout/activity_reservation_details_0", com.meldalin.android.R.layout.activity_reservation_details);
      sKeys.put("layout/activity_reservation_details_backup_0", com.meldalin.android.R.layout.activity_reservation_details_backup);
      sKeys.put("layout/activity_ride_details_0", com.meldalin.android.R.layout.activity_ride_details);
      sKeys.put("layout/activity_ride_history_0", com.meldalin.android.R.layout.activity_ride_history);
      sKeys.put("layout/activity_ride_pass_payment_summary_0", com.meldalin.android.R.layout.activity_ride_pass_payment_summary);
      sKeys.put("layout/activity_ride_test_0", com.meldalin.android.R.layout.activity_ride_test);
      sKeys.put("layout/activity_ridepass_0", com.meldalin.android.R.layout.activity_ridepass);
      sKeys.put("layout/activity_ridepass_details_0", com.meldalin.android.R.layout.activity_ridepass_details);
      sKeys.put("layout/activity_scan_ride_0", com.meldalin.android.R.layout.activity_scan_ride);
      sKeys.put("layout/activity_scan_vehicle_0", com.meldalin.android.R.layout.activity_scan_vehicle);
      sKeys.put("layout/activity_show_profile_0", com.meldalin.android.R.layout.activity_show_profile);
      sKeys.put("layout/activity_signup_0", com.meldalin.android.R.layout.activity_signup);
      sKeys.put("layout/activity_social_0", com.meldalin.android.R.layout.activity_social);
      sKeys.put("layout/activity_splash_0", com.meldalin.android.R.layout.activity_splash);
      sKeys.put("layout/activity_summary_0", com.meldalin.android.R.layout.activity_summary);
      sKeys.put("layout/activity_take_photo_0", com.meldalin.android.R.layout.activity_take_photo);
      sKeys.put("layout/activity_ticket_details_0", com.meldalin.android.R.layout.activity_ticket_details);
      sKeys.put("layout/activity_verification_0", com.meldalin.android.R.layout.activity_verification);
      sKeys.put("layout/activity_wallet_0", com.meldalin.android.R.layout.activity_wallet);
      sKeys.put("layout/activity_webview_0", com.meldalin.android.R.layout.activity_webview);
      sKeys.put("layout/activity_xendit_add_new_card_0", com.meldalin.android.R.layout.activity_xendit_add_new_card);
      sKeys.put("layout/activity_xendit_webview_0", com.meldalin.android.R.layout.activity_xendit_webview);
      sKeys.put("layout/bottom_promo_0", com.meldalin.android.R.layout.bottom_promo);
      sKeys.put("layout/bottom_promo_enter_code_0", com.meldalin.android.R.layout.bottom_promo_enter_code);
      sKeys.put("layout/bottom_sheet_add_deposit_0", com.meldalin.android.R.layout.bottom_sheet_add_deposit);
      sKeys.put("layout/bottom_sheet_cancel_ridepass_renewal_0", com.meldalin.android.R.layout.bottom_sheet_cancel_ridepass_renewal);
      sKeys.put("layout/bottom_sheet_card_options_0", com.meldalin.android.R.layout.bottom_sheet_card_options);
      sKeys.put("layout/bottom_sheet_cvv_authorization_0", com.meldalin.android.R.layout.bottom_sheet_cvv_authorization);
      sKeys.put("layout/bottom_sheet_docking_station_0", com.meldalin.android.R.layout.bottom_sheet_docking_station);
      sKeys.put("layout/bottom_sheet_drink_drive_0", com.meldalin.android.R.layout.bottom_sheet_drink_drive);
      sKeys.put("layout/bottom_sheet_finish_ride_0", com.meldalin.android.R.layout.bottom_sheet_finish_ride);
      sKeys.put("layout/bottom_sheet_finish_ride_summary_0", com.meldalin.android.R.layout.bottom_sheet_finish_ride_summary);
      sKeys.put("layout/bottom_sheet_helmet_lock_0", com.meldalin.android.R.layout.bottom_sheet_helmet_lock);
      sKeys.put("layout/bottom_sheet_mandatory_url_0", com.meldalin.android.R.layout.bottom_sheet_mandatory_url);
      sKeys.put("layout/bottom_sheet_membership_plan_0", com.meldalin.android.R.layout.bottom_sheet_membership_plan);
      sKeys.put("layout/bottom_sheet_new_password_0", com.meldalin.android.R.layout.bottom_sheet_new_password);
      sKeys.put("layout/bottom_sheet_payment_options_0", com.meldalin.android.R.layout.bottom_sheet_payment_options);
      sKeys.put("layout/bottom_sheet_privacy_policy_0", com.meldalin.android.R.layout.bottom_sheet_privacy_policy);
      sKeys.put("layout/bottom_sheet_select_location_0", com.meldalin.android.R.layout.bottom_sheet_select_location);
      sKeys.put("layout/bottom_sheet_topup_0", com.meldalin.android.R.layout.bottom_sheet_topup);
      sKeys.put("layout/bottom_sheet_vehicle_station_0", com.meldalin.android.R.layout.bottom_sheet_vehicle_station);
      // Key spelled "bottomsheet_quick_support", with no underscore after "bottom", to match both
      // the resource name and the literal in getDataBinder.
      sKeys.put("layout/bottomsheet_quick_support_0", com.meldalin.android.R.layout.bottomsheet_quick_support);
      sKeys.put("layout/custom_app_tool_bar_0", com.meldalin.android.R.layout.custom_app_tool_bar);
      sKeys.put("layout/custom_popup_view_0", com.meldalin.android.R.layout.custom_popup_view);
      sKeys.put("layout/custom_tab_0", com.meldalin.android.R.layout.custom_tab);
      sKeys.put("layout/custom_text_with_icon_0", com.meldalin.android.R.layout.custom_text_with_icon);
      sKeys.put("layout/dialog_delete_account_0", com.meldalin.android.R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_delete_account_new_0", com.meldalin.android.R.layout.dialog_delete_account_new);
      sKeys.put("layout/dialog_docking_station_0", com.meldalin.android.R.layout.dialog_docking_station);
      sKeys.put("layout/dialog_dynamic_pricing_0", com.meldalin.android.R.layout.dialog_dynamic_pricing);
      sKeys.put("layout/dialog_enable_location_0", com.meldalin.android.R.layout.dialog_enable_location);
      sKeys.put("layout/dialog_parking_navigation_0", com.meldalin.android.R.layout.dialog_parking_navigation);
      sKeys.put("layout/dialog_push_notification_0", com.meldalin.android.R.layout.dialog_push_notification);
      sKeys.put("layout/dialog_rating_app_0", com.meldalin.android.R.layout.dialog_rating_app);
      sKeys.put("layout/dialog_reservation_0", com.meldalin.android.R.layout.dialog_reservation);
      sKeys.put("layout/fragment_drink_drive_0", com.meldalin.android.R.layout.fragment_drink_drive);
      sKeys.put("layout/fragment_keep_new_reservation_0", com.meldalin.android.R.layout.fragment_keep_new_reservation);
      sKeys.put("layout/fragment_keep_new_reservation_details_0", com.meldalin.android.R.layout.fragment_keep_new_reservation_details);
      sKeys.put("layout/fragment_onboarding_0", com.meldalin.android.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_ride_details_0", com.meldalin.android.R.layout.fragment_ride_details);
      sKeys.put("layout/fragment_ride_details_dummy_0", com.meldalin.android.R.layout.fragment_ride_details_dummy);
      sKeys.put("layout/home_bottom_endride_0", com.meldalin.android.R.layout.home_bottom_endride);
      sKeys.put("layout/home_bottom_endride_copy_0", com.meldalin.android.R.layout.home_bottom_endride_copy);
      sKeys.put("layout/home_bottom_rentalride_0", com.meldalin.android.R.layout.home_bottom_rentalride);
      sKeys.put("layout/home_bottom_rentalride_backup_0", com.meldalin.android.R.layout.home_bottom_rentalride_backup);
      sKeys.put("layout/include_enable_location_0", com.meldalin.android.R.layout.include_enable_location);
      sKeys.put("layout/include_home_0", com.meldalin.android.R.layout.include_home);
      sKeys.put("layout/include_no_record_0", com.meldalin.android.R.layout.include_no_record);
      sKeys.put("layout/include_no_record_promo_0", com.meldalin.android.R.layout.include_no_record_promo);
      sKeys.put("layout/include_no_record_ride_history_0", com.meldalin.android.R.layout.include_no_record_ride_history);
      sKeys.put("layout/include_notification_0", com.meldalin.android.R.layout.include_notification);
      sKeys.put("layout/include_reservation_step_indicator_0", com.meldalin.android.R.layout.include_reservation_step_indicator);
      sKeys.put("layout/layout_empty_fleet_0", com.meldalin.android.R.layout.layout_empty_fleet);
      sKeys.put("layout/layout_no_internet_0", com.meldalin.android.R.layout.layout_no_internet);
      sKeys.put("layout/layout_pass_payment_button_0", com.meldalin.android.R.layout.layout_pass_payment_button);
      sKeys.put("layout/layout_pass_renewal_payment_0", com.meldalin.android.R.layout.layout_pass_renewal_payment);
      sKeys.put("layout/layout_payment_button_0", com.meldalin.android.R.layout.layout_payment_button);
      sKeys.put("layout/layout_success_failure_0", com.meldalin.android.R.layout.layout_success_failure);
      sKeys.put("layout/layout_ticket_details_0", com.meldalin.android.R.layout.layout_ticket_details);
      sKeys.put("layout/row_additional_payment_method_0", com.meldalin.android.R.layout.row_additional_payment_method);
      sKeys.put("layout/row_bank_0", com.meldalin.android.R.layout.row_bank);
      sKeys.put("layout/row_change_profile_0", com.meldalin.android.R.layout.row_change_profile);
      sKeys.put("layout/row_chat_message_0", com.meldalin.android.R.layout.row_chat_message);
      sKeys.put("layout/row_country_0", com.meldalin.android.R.layout.row_country);
      sKeys.put("layout/row_docking_station_0", com.meldalin.android.R.layout.row_docking_station);
      sKeys.put("layout/row_end_ride_0", com.meldalin.android.R.layout.row_end_ride);
      sKeys.put("layout/row_fleet_list_0", com.meldalin.android.R.layout.row_fleet_list);
      sKeys.put("layout/row_free_promo_0", com.meldalin.android.R.layout.row_free_promo);
      sKeys.put("layout/row_help_0", com.meldalin.android.R.layout.row_help);
      sKeys.put("layout/row_issue_0", com.meldalin.android.R.layout.row_issue);
      sKeys.put("layout/row_keep_vehicle_0", com.meldalin.android.R.layout.row_keep_vehicle);
      // Key keeps the resource spelling row_memnership_plan, the same as the tag literal in
      // getDataBinder.
      sKeys.put("layout/row_memnership_plan_0", com.meldalin.android.R.layout.row_memnership_plan);
      sKeys.put("layout/row_menu_0", com.meldalin.android.R.layout.row_menu);
      sKeys.put("layout/row_my_tickets_0", com.meldalin.android.R.layout.row_my_tickets);
      sKeys.put("layout/row_near_location_list_0", com.meldalin.android.R.layout.row_near_location_list);
      sKeys.put("layout/row_notification_0", com.meldalin.android.R.layout.row_notification);
      sKeys.put("layout/row_past_promo_0", com.meldalin.android.R.layout.row_past_promo);
      sKeys.put("layout/row_payment_methods_0", com.meldalin.android.R.layout.row_payment_methods);
      sKeys.put("layout/row_problem_with_my_past_ride_0", com.meldalin.android.R.layout.row_problem_with_my_past_ride);
      sKeys.put("layout/row_promo_0", com.meldalin.android.R.layout.row_promo);
      sKeys.put("layout/row_promo_selection_0", com.meldalin.android.R.layout.row_promo_selection);
      sKeys.put("layout/row_rental_checklist_0", com.meldalin.android.R.layout.row_rental_checklist);
      sKeys.put("layout/row_report_issue_0", com.meldalin.android.R.layout.row_report_issue);
      sKeys.put("layout/row_ride_history_0", com.meldalin.android.R.layout.row_ride_history);
      sKeys.put("layout/row_ride_history_title_0", com.meldalin.android.R.layout.row_ride_history_title);
      sKeys.put("layout/row_summary_content_0", com.meldalin.android.R.layout.row_summary_content);
      sKeys.put("layout/row_summary_section_0", com.meldalin.android.R.layout.row_summary_section);
      sKeys.put("layout/start_ride_animation_0", com.meldalin.android.R.layout.start_ride_animation);
      sKeys.put("layout/view_comment_0", com.meldalin.android.R.layout.view_comment);
    }
  }
}
