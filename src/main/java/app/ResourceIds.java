/*
 * Holds a fixed table of named int identifiers and nothing else. Every member is a public static
 * final int set from a literal, so each one is a compile-time constant that other classes
 * reference by name. No method reads or writes them and no field can be reassigned, so there is no
 * shared mutable state and no call order to respect. The literals climb by exactly one from each
 * declaration to the next, from 2131296256 on the first field to 2131298038 on the last. That
 * makes 1783 fields, all distinct and packed with no gaps, so a field's number matches its
 * position in the list rather than anything in its name.
 */
package app;

/**
 * Final, so it can't be subclassed, and it carries only static members, so callers read values
 * through the class name, for example ResourceIds.WebView. Because each initializer is a literal,
 * javac treats every field as a constant variable and copies the number itself into each class
 * that uses it. A value edited here therefore reaches those classes only once they are recompiled
 * as well. The same property lets any of these fields serve as a case label in a switch on an int,
 * and since no two values are equal, any mix of them can be listed as cases without a
 * duplicate-label error.
 */
public final class ResourceIds {
    /**
     * Lowest value in the table and the base of its numbering: the field declared at zero-based
     * position n holds 2131296256 + n. Worked through: AmountToPayTitleTextView at position 1
     * holds 2131296257, WebView at position 29 holds 2131296285, and wrap_content at position 1782
     * holds 2131298038. The whole span from 2131296256 to 2131298038 is taken, so any new field
     * given a number inside that span would equal an existing one.
     */
    public static final int ALT = 2131296256;

    public static final int AmountToPayTitleTextView = 2131296257;

    public static final int BOTTOM_END = 2131296258;

    public static final int BOTTOM_START = 2131296259;

    public static final int BiometricCL = 2131296260;

    public static final int CTRL = 2131296261;

    /**
     * Identifiers are case-sensitive, so CardView here (2131296262) and the lower-case cardView
     * further down (2131296585) are separate fields whose values differ by 323. A reference with
     * the wrong capitalization still compiles and silently yields the other number, so it has to
     * match the declared case exactly. CardView2, CardViewGeneral, CardViewNotification,
     * CardViewSettings and CardViewTwo follow in one-apart steps up to 2131296267.
     */
    public static final int CardView = 2131296262;

    public static final int CardView2 = 2131296263;

    public static final int CardViewGeneral = 2131296264;

    public static final int CardViewNotification = 2131296265;

    public static final int CardViewSettings = 2131296266;

    public static final int CardViewTwo = 2131296267;

    public static final int ChangeLanguageCl = 2131296268;

    public static final int ChargesAndLimitsCL = 2131296269;

    /**
     * ConstrainLayout (2131296270), constraintLayout (2131296631) and mConstraintLayout
     * (2131296998) look alike but are three independent constants. None equals or derives from
     * another, so using one in place of another passes a different number along with no compile
     * error.
     */
    public static final int ConstrainLayout = 2131296270;

    public static final int ContactUsCl = 2131296271;

    public static final int FUNCTION = 2131296272;

    public static final int META = 2131296273;

    /**
     * Name holds 2131296274, while the lower-case name among the later fields holds 2131297712,
     * which is 1438 higher. The two are unrelated fields that differ only in the case of the first
     * letter.
     */
    public static final int Name = 2131296274;

    public static final int PaymentPurposeTitleCompatTextView = 2131296275;

    /**
     * Spelled PrivacyAndPoliciyCL, and SeconFactoAuthCL and TermsandConditionCL nearby need the
     * same care. Java resolves a field only by its exact declared identifier, so any other
     * spelling or capitalization is a compile error, not a near match.
     */
    public static final int PrivacyAndPoliciyCL = 2131296276;

    public static final int SHIFT = 2131296277;

    public static final int SYM = 2131296278;

    public static final int SeconFactoAuthCL = 2131296279;

    public static final int SetupPatternFragment = 2131296280;

    public static final int ShareTheAppCL = 2131296281;

    /**
     * TOP_END (2131296282) comes one below TOP_START (2131296283), just as BOTTOM_END (2131296258)
     * sits one below BOTTOM_START (2131296259), because 'E' precedes 'S' in character codes. The
     * two pairs are 24 apart because the other upper-case names between B and T fall in between.
     */
    public static final int TOP_END = 2131296282;

    public static final int TOP_START = 2131296283;

    public static final int TermsandConditionCL = 2131296284;

    /**
     * Last of the 30 fields whose names open with an upper-case letter. They all come before the
     * lower-case names because upper-case letters have character codes 65 to 90 and lower-case
     * letters 97 to 122, and the declarations largely follow that code order. The next field,
     * abouMadCL, continues the numbering at 2131296286.
     */
    public static final int WebView = 2131296285;

    public static final int abouMadCL = 2131296286;

    public static final int aboutUWalletFragment = 2131296287;

    /**
     * accessibility_action_clickable_span (2131296288) comes before the
     * accessibility_custom_action run because, at the first character where the names differ, 'a'
     * (97) is lower than 'c' (99).
     */
    public static final int accessibility_action_clickable_span = 2131296288;

    /**
     * Opens a run of 32 fields, accessibility_custom_action_0 through
     * accessibility_custom_action_31, holding 2131296289 to 2131296320 with no gaps. The suffixes
     * are ordered as text, not as numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. As
     * a result, adding a suffix to this field's value doesn't reach the matching field:
     * accessibility_custom_action_2 is 2131296301, twelve above this one, not two.
     */
    public static final int accessibility_custom_action_0 = 2131296289;

    public static final int accessibility_custom_action_1 = 2131296290;

    public static final int accessibility_custom_action_10 = 2131296291;

    public static final int accessibility_custom_action_11 = 2131296292;

    public static final int accessibility_custom_action_12 = 2131296293;

    public static final int accessibility_custom_action_13 = 2131296294;

    public static final int accessibility_custom_action_14 = 2131296295;

    public static final int accessibility_custom_action_15 = 2131296296;

    public static final int accessibility_custom_action_16 = 2131296297;

    public static final int accessibility_custom_action_17 = 2131296298;

    public static final int accessibility_custom_action_18 = 2131296299;

    public static final int accessibility_custom_action_19 = 2131296300;

    /**
     * Holds 2131296301, directly after accessibility_custom_action_19 (2131296300), because "2"
     * follows "19" when names are compared character by character. Code that needs the constant
     * for index k has to name the field or look k up in a table. Arithmetic on the suffix lands on
     * the wrong field: base + 2 gives 2131296291, the value of accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_2 = 2131296301;

    public static final int accessibility_custom_action_20 = 2131296302;

    public static final int accessibility_custom_action_21 = 2131296303;

    public static final int accessibility_custom_action_22 = 2131296304;

    public static final int accessibility_custom_action_23 = 2131296305;

    public static final int accessibility_custom_action_24 = 2131296306;

    public static final int accessibility_custom_action_25 = 2131296307;

    public static final int accessibility_custom_action_26 = 2131296308;

    public static final int accessibility_custom_action_27 = 2131296309;

    public static final int accessibility_custom_action_28 = 2131296310;

    public static final int accessibility_custom_action_29 = 2131296311;

    public static final int accessibility_custom_action_3 = 2131296312;

    public static final int accessibility_custom_action_30 = 2131296313;

    public static final int accessibility_custom_action_31 = 2131296314;

    public static final int accessibility_custom_action_4 = 2131296315;

    public static final int accessibility_custom_action_5 = 2131296316;

    public static final int accessibility_custom_action_6 = 2131296317;

    public static final int accessibility_custom_action_7 = 2131296318;

    public static final int accessibility_custom_action_8 = 2131296319;

    /**
     * Closes the accessibility_custom_action run at 2131296320. accessibility_custom_action_9 is
     * the highest of the 32 even though 31 is the largest suffix, because the character '9' ranks
     * above '3'.
     */
    public static final int accessibility_custom_action_9 = 2131296320;

    public static final int accountOTPFragment = 2131296321;

    /**
     * action0 (2131296322) comes before the four actionTo fields because '0' has code 48 and 'T'
     * has code 84. Those four, 2131296323 to 2131296326, in turn come before every action_ field
     * because 'T' is below '_' (95). Names sharing a stem can sit next to each other or far apart
     * depending only on the character that follows the stem.
     */
    public static final int action0 = 2131296322;

    public static final int actionToPendingPayment = 2131296323;

    public static final int actionToRequestMoney = 2131296324;

    public static final int actionToSetupAliasOtp = 2131296325;

    public static final int actionToTransfer = 2131296326;

    /**
     * Opens the longest run sharing one prefix: 206 fields whose names begin with action_, ending
     * at action_verifyYourIdentityFragment_to_createPasswordFragment, with values 2131296327 to
     * 2131296532. Many of these names join two other names from the table with _to_, but the
     * wording of a name sets nothing; each field is simply its own literal.
     */
    public static final int action_addBeneficiariesFragment_providersBeneficiariesFragment = 2131296327;

    public static final int action_addBeneficiariesFragment_toAddConfirmationBeneficiariesFragment = 2131296328;

    public static final int action_addNewBillFragment_to_addNewBillStepTwoFragment = 2131296329;

    public static final int action_addNewBillStepThreeFragment_to_addBillConfirmationFragment = 2131296330;

    public static final int action_addNewBillStepTwoFragment_to_addNewBillStepThreeFragment = 2131296331;

    public static final int action_addressProfileFragment_pop = 2131296332;

    /**
     * action_bar (2131296333) leads seven fields whose names start with it, up to action_bar_title
     * at 2131296339. A name that is a prefix of another comes first, which puts action_bar one
     * below action_bar_activity_content.
     */
    public static final int action_bar = 2131296333;

    public static final int action_bar_activity_content = 2131296334;

    public static final int action_bar_container = 2131296335;

    public static final int action_bar_root = 2131296336;

    public static final int action_bar_spinner = 2131296337;

    public static final int action_bar_subtitle = 2131296338;

    public static final int action_bar_title = 2131296339;

    /**
     * The name ends in SetupPatternFragment2, yet its value, 2131296340, has no numeric link to
     * the upper-case field SetupPatternFragment (2131296280). Shared text inside two names never
     * implies shared or related values.
     */
    public static final int action_biometricAuthenticationFragment_to_SetupPatternFragment2 = 2131296340;

    public static final int action_cashInFragment_to_atm = 2131296341;

    public static final int action_cashInFragment_to_directPayStep1Fragment = 2131296342;

    public static final int action_cashOutFragment_to_confirmationCashOutATMFragment = 2131296343;

    public static final int action_cashOutFragment_to_confirmationCashOutAgentFragment = 2131296344;

    /**
     * The substring cashOutVerficationPinFragment, spelled exactly this way, recurs in several
     * fields. This one holds 2131296345,
     * action_confirmationCashOutATMFragment_to_cashOutVerficationPinFragment holds 2131296354,
     * action_nav_cashOutVerficationPinFragment_pop holds 2131296434,
     * action_to_cashOutVerficationPinFragment holds 2131296487, and cashOutVerficationPinFragment
     * itself holds 2131296590. Each is a distinct number.
     */
    public static final int action_cashOutVerficationPinFragment_to_forgotPinActivity = 2131296345;

    public static final int action_changePasswordFragment_to_changePINFragment = 2131296346;

    public static final int action_changePasswordFragment_to_createPINFragment = 2131296347;

    public static final int action_changePasswordFragment_to_dashboardFragment = 2131296348;

    public static final int action_changePinFragment_to_createPINFragment = 2131296349;

    public static final int action_changePinFragment_to_dashboardFragment = 2131296350;

    public static final int action_confirmTransactionBottomSheetFragment = 2131296351;

    /**
     * The name uses the spelling efawteercomSummeryFragmen, the same as the standalone field
     * efawteercomSummeryFragmen (2131296686). efawateercomFragment (2131296684) and
     * efawateercom_navigation (2131296685) carry an extra 'a'. The two spellings are different
     * identifiers, so each reference must use the spelling its target field declares.
     */
    public static final int action_confirmationBulkInquiryFragment_to_efawteercomSummeryFragmen = 2131296352;

    public static final int action_confirmationBulkInquiryFragment_to_efawteercomVerificationPinFragmen = 2131296353;

    public static final int action_confirmationCashOutATMFragment_to_cashOutVerficationPinFragment = 2131296354;

    public static final int action_confirmationCashOutAgentFragment_to_cashOutVerficationPinFragment = 2131296355;

    public static final int action_confirmationTransferToBusiness_to_verificationPinFragment = 2131296356;

    public static final int action_confirmationTransferToMerchant_to_verificationPinFragment = 2131296357;

    public static final int action_confirmationTransferToPerson_to_verificationPinFragment = 2131296358;

    /**
     * Its value, 2131296359, is one above
     * action_confirmationTransferToPerson_to_verificationPinFragment, even though by character
     * codes a name with Mirefen after confirmation would come before TransferToPerson. The
     * literals follow declaration order, not name order, so a field's place in the alphabet gives
     * no sure guide to its number; read the literal.
     */
    public static final int action_confirmationMirefenService_to_verificationMirefenServicesFragment = 2131296359;

    public static final int action_contactUsFragment_to_callDialog = 2131296360;

    /**
     * action_contactUsFragment_to_callDialog, action_container and action_context_bar hold
     * 2131296360, 2131296361 and 2131296362. Short names like these fall inside the action_ run
     * wherever their letters place them, so a short name is no sign of a separate group or range.
     */
    public static final int action_container = 2131296361;

    public static final int action_context_bar = 2131296362;

    public static final int action_createPINFragment_to_changePinFragment = 2131296363;

    public static final int action_createPINFragment_to_dashboardFragment = 2131296364;

    /**
     * Starts the ten action_dashboardFragment_to_ fields, 2131296365 to 2131296374.
     * action_dashboard_to_myProfileFragment follows at 2131296375 because 'F' (70) is below '_'
     * (95). The names ending in qrCodeMerchantFragment and qrCodeMerchantFragment2 are two
     * separate fields, 2131296370 and 2131296371.
     */
    public static final int action_dashboardFragment_to_cashInFragment = 2131296365;

    public static final int action_dashboardFragment_to_cashOutFragment = 2131296366;

    public static final int action_dashboardFragment_to_efawateercomFragment = 2131296367;

    public static final int action_dashboardFragment_to_manageBeneficiariesFragment = 2131296368;

    public static final int action_dashboardFragment_to_notification_navigation = 2131296369;

    public static final int action_dashboardFragment_to_qrCodeMerchantFragment = 2131296370;

    public static final int action_dashboardFragment_to_qrCodeMerchantFragment2 = 2131296371;

    public static final int action_dashboardFragment_to_requestPaymentFragment = 2131296372;

    public static final int action_dashboardFragment_to_transferFragment = 2131296373;

    public static final int action_dashboardFragment_to_mirefenServicesInquireFragment = 2131296374;

    public static final int action_dashboard_to_myProfileFragment = 2131296375;

    public static final int action_directPayStep1Fragment_to_directPayWebViewFragment = 2131296376;

    public static final int action_directPayStep2Fragment_to_directPayStep3Fragment = 2131296377;

    public static final int action_directPayStep3Fragment_to_verificationDirectPayFragment = 2131296378;

    /**
     * action_divider (2131296379) and action_menu_divider (2131296411) share a suffix, but they
     * are 32 apart, with the whole action_menuFragment_to_ run and other fields between them.
     */
    public static final int action_divider = 2131296379;

    public static final int action_efawteercomVerificationPinFragmen_to_forgotPinActivity = 2131296380;

    public static final int action_forgotPINFragment_to_verificationCodeForgotPINFragment = 2131296381;

    public static final int action_forgotPasswordFragment_to_verificationCodeForgotPasswordFragment = 2131296382;

    /**
     * action_global_PinCodeFragment (2131296383) and action_global_biometricAthFingerPrintFragment
     * (2131296384) are the only two action_global_ fields. The upper-case 'P' comes ahead of the
     * lower-case 'b', which is why Pin comes first.
     */
    public static final int action_global_PinCodeFragment = 2131296383;

    public static final int action_global_biometricAthFingerPrintFragment = 2131296384;

    /**
     * action_image holds 2131296385 and action_text holds 2131296477, 92 higher. Like the other
     * short action_ names, they are spread through the run by spelling rather than kept together.
     */
    public static final int action_image = 2131296385;

    public static final int action_locatorListFragment_to_locatorMapFragment = 2131296386;

    public static final int action_locatorMapFragment_to_locatorListFragment = 2131296387;

    /**
     * Opens the eight action_loginFragment_to_ fields, 2131296388 to 2131296395. The
     * action_merchantLoginFragment_to_ fields that name the same destinations
     * (changePasswordFragment, changePinFragment, createPINFragment, forgotPasswordFragment and
     * homeActivity) each sit exactly 24 higher. For example, this run's homeActivity field is
     * 2131296393 and the merchant one is 2131296417. That offset comes only from how many fields
     * lie between the two runs.
     */
    public static final int action_loginFragment_to_athPatternFragment = 2131296388;

    public static final int action_loginFragment_to_changePasswordFragment = 2131296389;

    public static final int action_loginFragment_to_changePinFragment = 2131296390;

    public static final int action_loginFragment_to_createPINFragment = 2131296391;

    public static final int action_loginFragment_to_forgotPasswordFragment = 2131296392;

    public static final int action_loginFragment_to_homeActivity = 2131296393;

    public static final int action_loginFragment_to_merchantLoginFragment = 2131296394;

    public static final int action_loginFragment_to_termsAndConditionsFragment = 2131296395;

    public static final int action_manageBeneficiariesFragment_to_addBeneficiariesFragment = 2131296396;

    /**
     * Opens the fourteen action_menuFragment_to_ fields, 2131296397 to 2131296410. Where a
     * destination also appears after action_dashboardFragment_to_, the two fields have different
     * values. For cashInFragment those are 2131296365 for dashboard and 2131296398 for menu, 33
     * apart, so code acting on these values must treat each one separately.
     */
    public static final int action_menuFragment_to_ar = 2131296397;

    public static final int action_menuFragment_to_cashInFragment = 2131296398;

    public static final int action_menuFragment_to_cashOutFragment = 2131296399;

    public static final int action_menuFragment_to_donationsFragment = 2131296400;

    public static final int action_menuFragment_to_efawteercom = 2131296401;

    public static final int action_menuFragment_to_manageBeneficiariesFragment = 2131296402;

    public static final int action_menuFragment_to_myProfileFragment = 2131296403;

    public static final int action_menuFragment_to_myProfileMerchantFragment = 2131296404;

    public static final int action_menuFragment_to_qrFragment = 2131296405;

    public static final int action_menuFragment_to_requestPaymentFragment = 2131296406;

    public static final int action_menuFragment_to_settingsFragment = 2131296407;

    public static final int action_menuFragment_to_transferFragment = 2131296408;

    public static final int action_menuFragment_to_tutorial_activity = 2131296409;

    public static final int action_menuFragment_to_mirefenServicesInquireFragment = 2131296410;

    public static final int action_menu_divider = 2131296411;

    public static final int action_menu_presenter = 2131296412;

    /**
     * The merchant login run has six fields, 2131296413 to 2131296418, and ends with
     * action_merchantLoginFragment_to_loginFragment. That destination has no counterpart in the
     * action_loginFragment_to_ run above, which is why that run has eight fields and this one six.
     */
    public static final int action_merchantLoginFragment_to_changePasswordFragment = 2131296413;

    public static final int action_merchantLoginFragment_to_changePinFragment = 2131296414;

    public static final int action_merchantLoginFragment_to_createPINFragment = 2131296415;

    public static final int action_merchantLoginFragment_to_forgotPasswordFragment = 2131296416;

    public static final int action_merchantLoginFragment_to_homeActivity = 2131296417;

    public static final int action_merchantLoginFragment_to_loginFragment = 2131296418;

    /**
     * action_mode_bar (2131296419), action_mode_bar_stub (2131296420) and action_mode_close_button
     * (2131296421) form a three-field run, with the bare action_mode_bar first by the prefix rule.
     */
    public static final int action_mode_bar = 2131296419;

    public static final int action_mode_bar_stub = 2131296420;

    public static final int action_mode_close_button = 2131296421;

    public static final int action_moneyTransferFragment_to_confirmationTransfer = 2131296422;

    public static final int action_myProfileFragment_to_addressProfileFragment = 2131296423;

    public static final int action_myProfileFragment_to_nickNameProfileFragment = 2131296424;

    /**
     * The identifier ends in Fragmentt with two t's and holds 2131296425. It is distinct from
     * profileBeneficiaryFragment (2131297803), so each spelling selects its own field.
     */
    public static final int action_myProfileFragment_to_profileBeneficiaryFragmentt = 2131296425;

    /**
     * Opens seven action_navTo_ fields, 2131296426 to 2131296432. The table also has navTo fields
     * (2131297716 to 2131297726) and nav_to_ fields (2131297737 to 2131297749). Because ordering
     * is by characters, these similar prefixes land more than 1300 values apart, so numeric ranges
     * can't be used to group fields that look related.
     */
    public static final int action_navTo_beneficiaryInformationFragment = 2131296426;

    public static final int action_navTo_profileBeneficiaryInformationStepFourFragment = 2131296427;

    public static final int action_navTo_profileBeneficiaryInformationStepThreeFragment = 2131296428;

    /**
     * The step names here run StepFour (2131296427), StepThree (2131296428), then StepTow
     * (2131296429), so value order follows spelling, not step number. The spelling StepTow matches
     * profileBeneficiaryInformationStepTowFragment (2131297807).
     */
    public static final int action_navTo_profileBeneficiaryInformationStepTowFragment = 2131296429;

    public static final int action_navTo_profilePrimaryInformationFragment = 2131296430;

    public static final int action_navTo_profileSecondaryInfoFragment = 2131296431;

    public static final int action_navTo_profileSecondaryInfoStepTowFragment = 2131296432;

    /**
     * Opens fifteen action_nav_ fields, 2131296433 to 2131296447. They follow the action_navTo_
     * run because 'T' (84) is below '_' (95) at the character after nav.
     */
    public static final int action_nav_bulkInquiryFragment_to_confirmationBulkInquiryFragment = 2131296433;

    public static final int action_nav_cashOutVerficationPinFragment_pop = 2131296434;

    public static final int action_nav_filter_transactions_fragment_pop = 2131296435;

    public static final int action_nav_manage_beneficiaries_to_addBeneficiaryFragment = 2131296436;

    public static final int action_nav_manage_beneficiaries_to_deleteDialog = 2131296437;

    /**
     * Opens seven action_nav_manage_payList_to_ fields, 2131296438 to 2131296444. The one ending
     * in OneTimePaymentFragment comes first because its upper-case 'O' ranks below every
     * lower-case first letter among its neighbours.
     */
    public static final int action_nav_manage_payList_to_OneTimePaymentFragment = 2131296438;

    public static final int action_nav_manage_payList_to_addNewBillFragment = 2131296439;

    public static final int action_nav_manage_payList_to_bulkInquiryFragment = 2131296440;

    public static final int action_nav_manage_payList_to_deleteDialog = 2131296441;

    public static final int action_nav_manage_payList_to_editBillFragment = 2131296442;

    public static final int action_nav_manage_payList_to_historyBillFragment = 2131296443;

    public static final int action_nav_manage_payList_to_partialBulkInquiryFragment = 2131296444;

    public static final int action_nav_to_oneTimePaymentStepThreeFragment = 2131296445;

    public static final int action_nav_verificationPinFragment_pop = 2131296446;

    public static final int action_nav_verificationMirefenServicesFragment_pop = 2131296447;

    public static final int action_nickNameProfileFragment_pop = 2131296448;

    public static final int action_notificationsListFragment_to_notificationsDetailsFragment = 2131296449;

    /**
     * Six action_oneTime fields follow, 2131296450 to 2131296455. Postpaid names come before
     * Prepaid names ('o' is below 'r'), and Inquiry names come before Partial names within the
     * same source ('I' is below 'P').
     */
    public static final int action_oneTimePaymentStepThreeFragment_to_oneTimePostpaidInquiryFragment = 2131296450;

    public static final int action_oneTimePaymentStepThreeFragment_to_oneTimePrepaidInquiryFragment = 2131296451;

    public static final int action_oneTimePostpaidInquiryFragment_to_oneTimePostpaidConfirmationFragment = 2131296452;

    public static final int action_oneTimePostpaidInquiryFragment_to_oneTimePostpaidPartialFragment = 2131296453;

    public static final int action_oneTimePostpaidPartialFragment_to_oneTimePostpaidConfirmationFragment = 2131296454;

    public static final int action_oneTimePrepaidInquiryFragment_to_oneTimePrepaidConfirmationFragment = 2131296455;

    /**
     * action_onetime_to_oneTimePaymentStepToeFragment (2131296456) follows the action_oneTime
     * fields because lower-case 't' (116) ranks above upper-case 'T' (84). Its StepToe spelling
     * matches the field oneTimePaymentStepToeFragment (2131297773).
     */
    public static final int action_onetime_to_oneTimePaymentStepToeFragment = 2131296456;

    /**
     * The QR target is spelled generatQRFragment2, matching the field generatQRFragment2
     * (2131296731). action_transferToPersonGenerateQRCodeFragment_to_generatQRFragment
     * (2131296511) ends without the 2, so the two names refer to different text and their values
     * share nothing.
     */
    public static final int action_qrCodeMerchantFragment2_to_generatQRFragment2 = 2131296457;

    public static final int action_registrationFragment_to_verificationCodeFragment = 2131296458;

    public static final int action_requestHistoryFragment_to_filterRequestTransactionFragment = 2131296459;

    /**
     * The source part of this name is spelled requestHistoryFragnent, while the field just before
     * it, action_requestHistoryFragment_to_filterRequestTransactionFragment (2131296459), uses
     * requestHistoryFragment. This field holds 2131296460, and the standalone
     * requestHistoryFragment holds 2131297834.
     */
    public static final int action_requestHistoryFragnent_to_requestTransactionDetailsFragment = 2131296460;

    public static final int action_requestMoneyFragment_to_confirmationRequestMoneyFragment = 2131296461;

    public static final int action_requestMoneyFragment_to_requestHistoryFragnent = 2131296462;

    public static final int action_requestPaymentFragment2_to_requestPaymentConfirmationFragment2 = 2131296463;

    /**
     * Opens eleven action_settingsFragment_to_ fields, 2131296464 to 2131296474. The destinations
     * are ordered by spelling: aboutUWalletFragment first and termsAndConditionsFragment last.
     */
    public static final int action_settingsFragment_to_aboutUWalletFragment = 2131296464;

    public static final int action_settingsFragment_to_biometricAuthenticationFragment = 2131296465;

    public static final int action_settingsFragment_to_changeLanguageFragment = 2131296466;

    public static final int action_settingsFragment_to_changePasswordFragment = 2131296467;

    public static final int action_settingsFragment_to_changePinFragment = 2131296468;

    public static final int action_settingsFragment_to_charges_and_limit = 2131296469;

    public static final int action_settingsFragment_to_contactUsFragment = 2131296470;

    public static final int action_settingsFragment_to_forgotPin = 2131296471;

    public static final int action_settingsFragment_to_privacyPolicyFragment = 2131296472;

    public static final int action_settingsFragment_to_secondFactorAuthenticationFragment2 = 2131296473;

    public static final int action_settingsFragment_to_termsAndConditionsFragment = 2131296474;

    public static final int action_termsAndConditionsFragment_pop = 2131296475;

    public static final int action_termsAndConditionsFragment_to_registrationFragment = 2131296476;

    public static final int action_text = 2131296477;

    /**
     * Opens twenty-six action_to_ fields, 2131296478 to 2131296503. The six whose destination
     * starts with an upper-case letter come first: AlertAllowNotificationsDialog, AlertDialog,
     * ErrorDialog, InternetConnection, SignOutDialog and SuccessDialog. After them come
     * action_to_biometricAuthenticationFragment and the rest.
     */
    public static final int action_to_AlertAllowNotificationsDialog = 2131296478;

    public static final int action_to_AlertDialog = 2131296479;

    public static final int action_to_ErrorDialog = 2131296480;

    public static final int action_to_InternetConnection = 2131296481;

    public static final int action_to_SignOutDialog = 2131296482;

    public static final int action_to_SuccessDialog = 2131296483;

    public static final int action_to_biometricAuthenticationFragment = 2131296484;

    public static final int action_to_callDialog = 2131296485;

    public static final int action_to_captureYourIdentityStepOneFragment = 2131296486;

    public static final int action_to_cashOutVerficationPinFragment = 2131296487;

    public static final int action_to_changePINFragment = 2131296488;

    public static final int action_to_createPINFragment = 2131296489;

    public static final int action_to_dashboard = 2131296490;

    public static final int action_to_error = 2131296491;

    /**
     * action_to_errorRegister (2131296492) sits right after action_to_error (2131296491) by the
     * prefix rule. action_to_ErrorDialog, with an upper-case E, is eleven places earlier at
     * 2131296480.
     */
    public static final int action_to_errorRegister = 2131296492;

    public static final int action_to_fragment_alert_nickname_bottom_sheet = 2131296493;

    public static final int action_to_identificationDocumentBottomSheetFragment = 2131296494;

    /**
     * action_to_loadingDialog holds 2131296495, and the standalone field loadingDialog holds
     * 2131296801. A shared tail in two names tells nothing about how their values relate.
     */
    public static final int action_to_loadingDialog = 2131296495;

    public static final int action_to_loginGuestDialog = 2131296496;

    public static final int action_to_nonVerifiedAccountDialog = 2131296497;

    public static final int action_to_otp = 2131296498;

    public static final int action_to_providers_beneficiaries = 2131296499;

    public static final int action_to_returnPaymentBottomSheetFragment = 2131296500;

    public static final int action_to_sessionTimeOutFragmentDialog = 2131296501;

    public static final int action_to_successAccountPrimaryDialogFragment = 2131296502;

    public static final int action_to_updateApp = 2131296503;

    public static final int action_transactionHistoryFragment_to_filterTransactionsFragment = 2131296504;

    public static final int action_transactionHistoryFragment_to_transactionDetailsFragment = 2131296505;

    public static final int action_transferToMerchantFragment_to_confirmationTransferToMerchantFragment = 2131296506;

    public static final int action_transferToMerchantFragment_to_transferToMerchantQRCodeFragment = 2131296507;

    public static final int action_transferToMerchantQRCodeFragment_to_confirmationTransferToMerchantFragment = 2131296508;

    public static final int action_transferToPersonFragment_to_confirmationToPersonFragment = 2131296509;

    public static final int action_transferToPersonFragment_to_transferToPersonGenerateQRCodeFragment = 2131296510;

    public static final int action_transferToPersonGenerateQRCodeFragment_to_generatQRFragment = 2131296511;

    /**
     * action_transferTobusiness_to_confirmationTransferToBusinessFragment (2131296512) comes after
     * the ToMerchant and ToPerson fields because lower-case 'b' ranks above 'M' and 'P'. The three
     * action_transfersFragment_ fields then follow at 2131296513 to 2131296515, since "transfers"
     * follows "transferT".
     */
    public static final int action_transferTobusiness_to_confirmationTransferToBusinessFragment = 2131296512;

    public static final int action_transfersFragment_toPersonFragment = 2131296513;

    public static final int action_transfersFragment_to_transferToBusinessFragment = 2131296514;

    public static final int action_transfersFragment_to_transferToMerchantFragment = 2131296515;

    /**
     * The source here is spelled mirefenServicePrePaidStepOneragment, and the same text appears in
     * action_mirefenServicesInquireFragment_to_mirefenServicePrePaidStepOneragment (2131296518).
     * The standalone field is spelled mirefenServicePrePaidStepOnefragment (2131297993). These
     * five action_mirefen fields hold 2131296516 to 2131296520.
     */
    public static final int action_mirefenServicePrePaidStepOneragment_to_mirefenServicePrePaidStepTwoFragment = 2131296516;

    public static final int action_mirefenServicePrePaidStepTwoFragment_to_confirmationMirefenServicesFragment = 2131296517;

    public static final int action_mirefenServicesInquireFragment_to_mirefenServicePrePaidStepOneragment = 2131296518;

    public static final int action_mirefenServicesInquireFragment_to_mirefenServicesPayFragment = 2131296519;

    public static final int action_mirefenServicesPayFragment_to_confirmationMirefenServicesFragment = 2131296520;

    /**
     * Opens ten action_verification fields, 2131296521 to 2131296530. Several end in
     * forgotPinActivity, and each has its own value, 2131296524 and 2131296525 among them.
     */
    public static final int action_verificationCodeForgotPINFragment_to_createPINFragment = 2131296521;

    public static final int action_verificationCodeForgotPasswordFragment_to_createPasswordForgotPasswordFragment = 2131296522;

    public static final int action_verificationDirectPayFragment_to_confirmationDirectPayFragment = 2131296523;

    public static final int action_verificationDirectPayFragment_to_forgotPinActivity = 2131296524;

    public static final int action_verificationPinFragment_to_forgotPinActivity = 2131296525;

    public static final int action_verificationTransferToBusinessFragment_to_confirmationTransferToMerchantFragment = 2131296526;

    public static final int action_verificationTransferToBusinessFragment_to_forgotPinActivity = 2131296527;

    public static final int action_verificationTransferToMerchantFragment_to_confirmationTransferToMerchantFragment = 2131296528;

    public static final int action_verificationTransferToMerchantFragment_to_forgotPinActivity = 2131296529;

    public static final int action_verificationMirefenServicesFragment_to_forgotPinActivity = 2131296530;

    /**
     * The identifier reads
     * action_verificativerificationCodeFragmentonCodeFragment_to_verifyYourIdentityFragment, and
     * it must be written exactly so. Its value is 2131296531, and the standalone
     * verifyYourIdentityFragment is 2131298013.
     */
    public static final int action_verificativerificationCodeFragmentonCodeFragment_to_verifyYourIdentityFragment = 2131296531;

    /**
     * Last of the 206 action_ fields, at 2131296532. The next field, actions (2131296533), comes
     * after it because '_' (95) is below 's' (115).
     */
    public static final int action_verifyYourIdentityFragment_to_createPasswordFragment = 2131296532;

    public static final int actions = 2131296533;

    public static final int activityTutorial = 2131296534;

    public static final int activity_chooser_view_content = 2131296535;

    /**
     * add (2131296536) comes before addAccountFragment (2131296537) by the prefix rule. A one-word
     * name sets no range of its own; the add-prefixed names that follow simply continue the count.
     */
    public static final int add = 2131296536;

    public static final int addAccountFragment = 2131296537;

    public static final int addBeneficiariesFragment = 2131296538;

    public static final int addBillConfirmationFragment = 2131296539;

    public static final int addConfirmationBeneficiariesFragment = 2131296540;

    /**
     * addNewBillFragment (2131296541) is followed by addNewBillStepThreeFragment (2131296542) and
     * then addNewBillStepTwoFragment (2131296543). Three comes before Two because 'h' ranks below
     * 'w', so value order is the reverse of step order here.
     */
    public static final int addNewBillFragment = 2131296541;

    public static final int addNewBillStepThreeFragment = 2131296542;

    public static final int addNewBillStepTwoFragment = 2131296543;

    public static final int addressProfileFragment = 2131296544;

    public static final int adjust_height = 2131296545;

    public static final int adjust_width = 2131296546;

    /**
     * alertAllowNotificationsDialog (2131296547) and alertDialog (2131296548) differ from
     * action_to_AlertAllowNotificationsDialog (2131296478) and action_to_AlertDialog (2131296479)
     * in both prefix and the case of the A. The four are separate constants.
     */
    public static final int alertAllowNotificationsDialog = 2131296547;

    public static final int alertDialog = 2131296548;

    public static final int alertSetupNicknameBottomSheetFragment = 2131296549;

    public static final int alertTitle = 2131296550;

    public static final int aliasProfileFragment = 2131296551;

    /**
     * all (2131296552) and allFields (2131296553) are adjacent by the prefix rule. completedFields
     * (2131296618), currentField (2131296647) and noFields (2131297755) are scattered by their
     * first letters even though their names end alike.
     */
    public static final int all = 2131296552;

    public static final int allFields = 2131296553;

    public static final int always = 2131296554;

    /**
     * appCompatTextView through appCompatTextView5 hold 2131296555 to 2131296559. With
     * single-digit suffixes in unbroken order, each suffix n above 1 equals appCompatTextView + n
     * − 1. For example, appCompatTextView4 is 2131296558.
     */
    public static final int appCompatTextView = 2131296555;

    public static final int appCompatTextView2 = 2131296556;

    public static final int appCompatTextView3 = 2131296557;

    public static final int appCompatTextView4 = 2131296558;

    public static final int appCompatTextView5 = 2131296559;

    public static final int async = 2131296560;

    public static final int athPatternFragment = 2131296561;

    public static final int auto = 2131296562;

    /**
     * backIDConstraintLayout (2131296563) precedes backIdHintAppCompatTextView (2131296564)
     * because upper-case 'D' (68) ranks below lower-case 'd' (100). Names that differ only in
     * letter case can therefore sit side by side or far apart.
     */
    public static final int backIDConstraintLayout = 2131296563;

    public static final int backIdHintAppCompatTextView = 2131296564;

    public static final int barrier = 2131296565;

    public static final int beginning = 2131296566;

    /**
     * Six beneficiaryInformation fields, 2131296567 to 2131296572, run Fragment, Fragment2,
     * StepFour, StepOne, StepThree, StepTow. Step numbers again do not follow value order.
     */
    public static final int beneficiaryInformationFragment = 2131296567;

    public static final int beneficiaryInformationFragment2 = 2131296568;

    public static final int beneficiaryInformationStepFourFragment = 2131296569;

    public static final int beneficiaryInformationStepOneFragment = 2131296570;

    public static final int beneficiaryInformationStepThreeFragment = 2131296571;

    public static final int beneficiaryInformationStepTowFragment = 2131296572;

    public static final int billHistoryFragment = 2131296573;

    public static final int biometricAthFingerPrintFragment = 2131296574;

    public static final int biometricAuthenticationFragment = 2131296575;

    public static final int blocking = 2131296576;

    public static final int bottom = 2131296577;

    public static final int bulkInquiryFragment = 2131296578;

    public static final int butt = 2131296579;

    public static final int buttonPanel = 2131296580;

    /**
     * callDialog holds 2131296581. The fields naming it as a destination,
     * action_contactUsFragment_to_callDialog (2131296360) and action_to_callDialog (2131296485),
     * are separate values elsewhere in the table.
     */
    public static final int callDialog = 2131296581;

    public static final int cancel_action = 2131296582;

    public static final int cancel_button = 2131296583;

    public static final int captureYourIdentityStepOneFragment = 2131296584;

    /**
     * This lower-case cardView (2131296585) is one below cardv (2131296586). Both are distinct
     * from the upper-case CardView (2131296262), so the exact spelling decides which number a
     * reference gets.
     */
    public static final int cardView = 2131296585;

    public static final int cardv = 2131296586;

    public static final int cart_badge = 2131296587;

    /**
     * cashInFragment (2131296588), cashOutFragment (2131296589) and cashOutVerficationPinFragment
     * (2131296590) are adjacent. cashOutFragment comes before its longer sibling by the prefix
     * rule.
     */
    public static final int cashInFragment = 2131296588;

    public static final int cashOutFragment = 2131296589;

    public static final int cashOutVerficationPinFragment = 2131296590;

    /**
     * center (2131296591) leads center_horizontal and center_vertical. clip_horizontal and
     * clip_vertical (2131296614, 2131296615) and fill, fill_horizontal and fill_vertical
     * (2131296703 to 2131296705) follow the same shape: the bare word first, then horizontal
     * before vertical because 'h' ranks below 'v'.
     */
    public static final int center = 2131296591;

    public static final int center_horizontal = 2131296592;

    public static final int center_vertical = 2131296593;

    public static final int chains = 2131296594;

    public static final int changeLanguageFragment = 2131296595;

    public static final int changePasswordFragment = 2131296596;

    public static final int changePinFragment = 2131296597;

    public static final int chargeAndLimitFragment = 2131296598;

    public static final int checkbox = 2131296599;

    public static final int checked = 2131296600;

    /**
     * chip (2131296601), chip1, chip2, chip3 and chip_group (2131296605) form one run. chip_group
     * comes last because '_' (95) ranks above the digits (48 to 57).
     */
    public static final int chip = 2131296601;

    public static final int chip1 = 2131296602;

    public static final int chip2 = 2131296603;

    public static final int chip3 = 2131296604;

    public static final int chip_group = 2131296605;

    public static final int chronometer = 2131296606;

    public static final int clAccountManagement = 2131296607;

    public static final int clAmount = 2131296608;

    public static final int clPersonalInfo = 2131296609;

    public static final int clTabs = 2131296610;

    public static final int clTime = 2131296611;

    public static final int clTotalAmount = 2131296612;

    public static final int clear_text = 2131296613;

    public static final int clip_horizontal = 2131296614;

    public static final int clip_vertical = 2131296615;

    public static final int closeButton = 2131296616;

    public static final int collapseActionView = 2131296617;

    public static final int completedFields = 2131296618;

    /**
     * confirmTransactionBottomSheetFragment (2131296619), confirm_button (2131296620) and
     * confirmationBulkInquiryFragment (2131296621) show the three-way order of upper-case letter,
     * underscore and lower-case letter: 'T' (84) < '_' (95) < 'a' (97).
     */
    public static final int confirmTransactionBottomSheetFragment = 2131296619;

    public static final int confirm_button = 2131296620;

    public static final int confirmationBulkInquiryFragment = 2131296621;

    public static final int confirmationCashOutATMFragment = 2131296622;

    public static final int confirmationCashOutAgentFragment = 2131296623;

    public static final int confirmationDirectPayFragment = 2131296624;

    public static final int confirmationRequestMoneyFragment = 2131296625;

    /**
     * The confirmation fields run to confirmationMirefenServicesFragment at 2131296630. It is
     * placed after the four confirmationTransfer fields, 2131296626 to 2131296629, rather than
     * among names ordered by letter, so its number is known only from its literal.
     */
    public static final int confirmationTransferBetweenMyAccountsFragment = 2131296626;

    public static final int confirmationTransferToBusinessFragment = 2131296627;

    public static final int confirmationTransferToMerchantFragment = 2131296628;

    public static final int confirmationTransferToPersonFragment = 2131296629;

    public static final int confirmationMirefenServicesFragment = 2131296630;

    /**
     * constraintLayout through constraintLayout6 hold 2131296631 to 2131296637, with
     * constraintLayout55 at 2131296636, between constraintLayout5 (2131296635) and
     * constraintLayout6. Text order puts "55" right after "5", so suffix numbers say little about
     * values.
     */
    public static final int constraintLayout = 2131296631;

    public static final int constraintLayout2 = 2131296632;

    public static final int constraintLayout3 = 2131296633;

    public static final int constraintLayout4 = 2131296634;

    public static final int constraintLayout5 = 2131296635;

    public static final int constraintLayout55 = 2131296636;

    public static final int constraintLayout6 = 2131296637;

    public static final int contactUsFragment = 2131296638;

    public static final int container = 2131296639;

    public static final int content = 2131296640;

    public static final int contentPanel = 2131296641;

    public static final int coordinator = 2131296642;

    /**
     * createPINFragment (2131296643) comes before createPasswordAndPINFragment,
     * createPasswordForgotPasswordFragment and createPasswordFragment (2131296644 to 2131296646).
     * The upper-case 'I' of PIN ranks below the lower-case 'a' of Password, and "Fo" ranks below
     * "Fr".
     */
    public static final int createPINFragment = 2131296643;

    public static final int createPasswordAndPINFragment = 2131296644;

    public static final int createPasswordForgotPasswordFragment = 2131296645;

    public static final int createPasswordFragment = 2131296646;

    public static final int currentField = 2131296647;

    public static final int custom = 2131296648;

    public static final int customPanel = 2131296649;

    public static final int cut = 2131296650;

    public static final int dark = 2131296651;

    public static final int dashboardFragment = 2131296652;

    /**
     * date_of_birth (2131296653) and date_of_birth_title (2131296654) follow the pattern also used
     * by email, id_number, id_type, mobile_number, name, nationality and province: the bare field,
     * then its _title partner one higher.
     */
    public static final int date_of_birth = 2131296653;

    public static final int date_of_birth_title = 2131296654;

    public static final int date_picker_actions = 2131296655;

    public static final int decor_content_parent = 2131296656;

    public static final int default_activity_button = 2131296657;

    public static final int deleteDialog = 2131296658;

    public static final int design_bottom_sheet = 2131296659;

    public static final int design_menu_item_action_area = 2131296660;

    public static final int design_menu_item_action_area_stub = 2131296661;

    public static final int design_menu_item_text = 2131296662;

    public static final int design_navigation_view = 2131296663;

    public static final int dialog_button = 2131296664;

    public static final int dimensions = 2131296665;

    public static final int direct = 2131296666;

    /**
     * directPayStep1Fragment, directPayStep2Fragment, directPayStep3Fragment and
     * directPayWebViewFragment hold 2131296667 to 2131296670. Here the single-digit step numbers
     * do line up with value order.
     */
    public static final int directPayStep1Fragment = 2131296667;

    public static final int directPayStep2Fragment = 2131296668;

    public static final int directPayStep3Fragment = 2131296669;

    public static final int directPayWebViewFragment = 2131296670;

    public static final int disableHome = 2131296671;

    public static final int donation = 2131296672;

    public static final int donationsConfirmationFragment = 2131296673;

    /**
     * The name has the Source_to_Target shape but no action_ prefix, so the field sits among the d
     * names at 2131296674, between donationsConfirmationFragment and donationsDetailsFragment.
     * Fields shaped like this can occur anywhere their first letters place them.
     */
    public static final int donationsConfirmationFragment_to_verificationPinFragment = 2131296674;

    public static final int donationsDetailsFragment = 2131296675;

    public static final int donationsFragment = 2131296676;

    public static final int dropdown_menu = 2131296677;

    /**
     * eVouchers (2131296678) precedes editBeneficiariesFragment (2131296679) because upper-case
     * 'V' (86) ranks below lower-case 'd' (100).
     */
    public static final int eVouchers = 2131296678;

    public static final int editBeneficiariesFragment = 2131296679;

    public static final int editBillAmountFragment = 2131296680;

    public static final int editBillFragment = 2131296681;

    public static final int editImage = 2131296682;

    public static final int edit_query = 2131296683;

    public static final int efawateercomFragment = 2131296684;

    public static final int efawateercom_navigation = 2131296685;

    public static final int efawteercomSummeryFragmen = 2131296686;

    public static final int efawteercomVerificationPinFragmen = 2131296687;

    public static final int email = 2131296688;

    public static final int email_title = 2131296689;

    public static final int end = 2131296690;

    public static final int end_padder = 2131296691;

    public static final int enterAlways = 2131296692;

    public static final int enterAlwaysCollapsed = 2131296693;

    /**
     * errorDialog (2131296694), errorDialogFragment (2131296695) and
     * errorRegistrationBottomSheetFragment (2131296696) are adjacent; the middle one extends the
     * first by the prefix rule.
     */
    public static final int errorDialog = 2131296694;

    public static final int errorDialogFragment = 2131296695;

    public static final int errorRegistrationBottomSheetFragment = 2131296696;

    public static final int exitUntilCollapsed = 2131296697;

    public static final int expand_activities_button = 2131296698;

    public static final int expanded_menu = 2131296699;

    public static final int fabAddAccount = 2131296700;

    public static final int fabLabel = 2131296701;

    public static final int fade = 2131296702;

    public static final int fill = 2131296703;

    public static final int fill_horizontal = 2131296704;

    public static final int fill_vertical = 2131296705;

    public static final int filled = 2131296706;

    public static final int filter = 2131296707;

    public static final int filterRequestTransactionFragment = 2131296708;

    public static final int filterTransactionsFragment = 2131296709;

    /**
     * financialServicesMainFragment (2131296710) and financial_services_navigation (2131296711)
     * differ in case and underscores. financial_services_navigation is one of six fields ending in
     * _navigation, along with efawateercom_navigation, forgot_pin_navigation,
     * notification_navigation, pre_login_navigation and self_registration_navigation, each with
     * its own unrelated value.
     */
    public static final int financialServicesMainFragment = 2131296710;

    public static final int financial_services_navigation = 2131296711;

    public static final int fingerprint_description = 2131296712;

    public static final int fingerprint_error = 2131296713;

    public static final int fingerprint_icon = 2131296714;

    public static final int fingerprint_subtitle = 2131296715;

    public static final int fitToContents = 2131296716;

    public static final int fixed = 2131296717;

    /**
     * forgetPassword (2131296720) and forgetPinCl come first, then forgotPINFragment,
     * forgotPasswordFragment, forgot_pin_navigation and forgotpin (2131296725). After "forgot" the
     * order runs upper-case P, then '_', then lower-case p.
     */
    public static final int floating = 2131296718;

    public static final int forever = 2131296719;

    public static final int forgetPassword = 2131296720;

    public static final int forgetPinCl = 2131296721;

    public static final int forgotPINFragment = 2131296722;

    public static final int forgotPasswordFragment = 2131296723;

    public static final int forgot_pin_navigation = 2131296724;

    public static final int forgotpin = 2131296725;

    public static final int fragment_address_search = 2131296726;

    /**
     * fragment_container_view_tag (2131296727) is one of several fields ending in _tag, along with
     * glide_custom_view_target_tag (2131296738), nav_controller_view_tag (2131297727),
     * visible_removing_fragment_view_tag (2131298033) and the tag_ run. They share no value range.
     */
    public static final int fragment_container_view_tag = 2131296727;

    public static final int frame = 2131296728;

    public static final int fromAccountInclude = 2131296729;

    public static final int frontIDConstraintLayout = 2131296730;

    public static final int generatQRFragment2 = 2131296731;

    public static final int ghost_view = 2131296732;

    public static final int ghost_view_holder = 2131296733;

    /**
     * Four give_us_a_review_landmine_ fields hold 2131296734 to 2131296737: button, main_layout,
     * text_1 and text_2, in spelling order.
     */
    public static final int give_us_a_review_landmine_button = 2131296734;

    public static final int give_us_a_review_landmine_main_layout = 2131296735;

    public static final int give_us_a_review_landmine_text_1 = 2131296736;

    public static final int give_us_a_review_landmine_text_2 = 2131296737;

    public static final int glide_custom_view_target_tag = 2131296738;

    /**
     * goToDeleteDialog (2131296739) and deleteDialog (2131296658) are separate constants, 81
     * apart. The actions that name deleteDialog as a destination are yet other values, 2131296437
     * and 2131296441.
     */
    public static final int goToDeleteDialog = 2131296739;

    public static final int gone = 2131296740;

    public static final int group_divider = 2131296741;

    public static final int groups = 2131296742;

    public static final int guideline = 2131296743;

    public static final int guideline3 = 2131296744;

    public static final int hideable = 2131296745;

    public static final int hint2 = 2131296746;

    public static final int home = 2131296747;

    public static final int homeAsUp = 2131296748;

    public static final int horizontal = 2131296749;

    public static final int hybrid = 2131296750;

    public static final int icon = 2131296751;

    public static final int icon_group = 2131296752;

    public static final int icon_only = 2131296753;

    /**
     * id_number (2131296754), id_number_title, id_type and id_type_title (2131296757) follow the
     * bare-then-title pattern. Each pair is one apart, and the pairs are ordered by 'n' before
     * 't'.
     */
    public static final int id_number = 2131296754;

    public static final int id_number_title = 2131296755;

    public static final int id_type = 2131296756;

    public static final int id_type_title = 2131296757;

    public static final int identificationDocumentBottomSheetFragment = 2131296758;

    public static final int ifRoom = 2131296759;

    /**
     * image, image2 and image3 hold 2131296760 to 2131296762. imageView, imageView2, imageView3,
     * imageView5 and imageView6 hold 2131296764 to 2131296768, so imageView5 is just four above
     * imageView, not five.
     */
    public static final int image = 2131296760;

    public static final int image2 = 2131296761;

    public static final int image3 = 2131296762;

    public static final int imageArrow = 2131296763;

    public static final int imageView = 2131296764;

    public static final int imageView2 = 2131296765;

    public static final int imageView3 = 2131296766;

    public static final int imageView5 = 2131296767;

    public static final int imageView6 = 2131296768;

    public static final int imgArrow = 2131296769;

    public static final int imgCall = 2131296770;

    public static final int imgNoTransaction = 2131296771;

    public static final int include = 2131296772;

    /**
     * incomingRequestsConfirmationFragment (2131296773) and incomingRequestsDetailsFragment
     * (2131296774) are distinct from navToIncomingRequestsConfirmationFragment (2131297719) and
     * navToIncomingRequestsDetailsFragment (2131297720), which share their tails.
     */
    public static final int incomingRequestsConfirmationFragment = 2131296773;

    public static final int incomingRequestsDetailsFragment = 2131296774;

    public static final int indicator = 2131296775;

    public static final int info = 2131296776;

    public static final int internetConnectionFragment = 2131296777;

    public static final int invisible = 2131296778;

    public static final int italic = 2131296779;

    public static final int item_touch_helper_previous_elevation = 2131296780;

    public static final int ivCardBackground = 2131296781;

    public static final int labeled = 2131296782;

    public static final int largeLabel = 2131296783;

    public static final int left = 2131296784;

    public static final int light = 2131296785;

    /**
     * line (2131296786), line1 (2131296787) and line3 (2131296788) are consecutive values, so
     * line3 is only two above line, not three.
     */
    public static final int line = 2131296786;

    public static final int line1 = 2131296787;

    public static final int line3 = 2131296788;

    public static final int lineraLayout = 2131296789;

    public static final int listMode = 2131296790;

    public static final int list_item = 2131296791;

    public static final int ll = 2131296792;

    public static final int ll2 = 2131296793;

    public static final int ll3 = 2131296794;

    public static final int llDefault = 2131296795;

    public static final int llDelete = 2131296796;

    public static final int llEdit = 2131296797;

    public static final int llcEditMobile = 2131296798;

    public static final int llcPrimary = 2131296799;

    public static final int llcSetupAlias = 2131296800;

    public static final int loadingDialog = 2131296801;

    /**
     * locatorListFragment (2131296802) and locatorMapFragment come before locator_list and
     * locator_map (2131296805), because 'L' and 'M' rank below '_'.
     */
    public static final int locatorListFragment = 2131296802;

    public static final int locatorMapFragment = 2131296803;

    public static final int locator_list = 2131296804;

    public static final int locator_map = 2131296805;

    /**
     * lock_height (2131296806) and lock_width (2131296807) repeat the height-before-width order
     * seen in adjust_height and adjust_width (2131296545, 2131296546), since 'h' ranks below 'w'.
     */
    public static final int lock_height = 2131296806;

    public static final int lock_width = 2131296807;

    public static final int loginFragment = 2131296808;

    public static final int loginGuestDialog = 2131296809;

    /**
     * Opens the largest block: 858 fields whose names are 'm' followed by an upper-case letter,
     * ending at mZipCodeAddressTextInputLayout. They hold 2131296810 to 2131297667, close to half
     * of all 1783 values.
     */
    public static final int mATMCashInAppCompatTextView = 2131296810;

    public static final int mATMConstraintLayout = 2131296811;

    public static final int mATMTabItem = 2131296812;

    /**
     * mAboutAppCompatTextView (2131296813) follows the three mATM fields because upper-case 'T'
     * (84) ranks below lower-case 'b' (98) at the third character.
     */
    public static final int mAboutAppCompatTextView = 2131296813;

    public static final int mAboutUWalletAppCompatTextView = 2131296814;

    public static final int mAccountAppCompatSpinner = 2131296815;

    public static final int mAccountAppCompatTextView = 2131296816;

    public static final int mAccountManagement = 2131296817;

    public static final int mAccountTotAppCompatSpinner = 2131296818;

    public static final int mAddAccountButton = 2131296819;

    public static final int mAddBeneficiaryCompatCheckedView = 2131296820;

    public static final int mAddBillButton = 2131296821;

    public static final int mAddBillRecyclerview = 2131296822;

    public static final int mAddBllStepTowTitle = 2131296823;

    public static final int mAddNewBillersSpinner = 2131296824;

    public static final int mAddressAppCompatTextView = 2131296825;

    public static final int mAddressInformationAppCompatTextView = 2131296826;

    /**
     * The identifier is mAddtBeneficiarySaveButton, with a 't' after Add. It holds 2131296827 and
     * is unrelated to mEditBeneficiarySaveButton (2131297075).
     */
    public static final int mAddtBeneficiarySaveButton = 2131296827;

    public static final int mAgentConstraintLayout = 2131296828;

    public static final int mAgentTabItem = 2131296829;

    public static final int mAlertButtonAppCompatButton = 2131296830;

    public static final int mAlertImage = 2131296831;

    public static final int mAlertTextAppCompatTextView = 2131296832;

    public static final int mAliasAppCompatTextView = 2131296833;

    public static final int mAllowNotificationSwitchCompat = 2131296834;

    /**
     * mAlternativeMobileNumberAppCompatTextView, ...TextInputEditText and ...TextInputLayout hold
     * 2131296835, 2131296836 and 2131296837. Throughout this block such triples keep that order
     * because 'A' ranks below 'T' and "TextInputE" below "TextInputL".
     */
    public static final int mAlternativeMobileNumberAppCompatTextView = 2131296835;

    public static final int mAlternativeMobileNumberTextInputEditText = 2131296836;

    public static final int mAlternativeMobileNumberTextInputLayout = 2131296837;

    /**
     * Opens 33 consecutive fields whose names begin mAmount, ending at
     * mAmountValueTextAppCompatTextView with values 2131296838 to 2131296870. They share a stem
     * only; no two share a number.
     */
    public static final int mAmountAgentAppCompatTextView = 2131296838;

    public static final int mAmountAgentTextInputEditText = 2131296839;

    public static final int mAmountAgentTextInputLayout = 2131296840;

    public static final int mAmountAppCompatEditText = 2131296841;

    public static final int mAmountAppCompatTextView = 2131296842;

    public static final int mAmountBeneficiariesListFragmentTextInputEditText = 2131296843;

    public static final int mAmountConfirmationTextView = 2131296844;

    public static final int mAmountConfirmationValueTextView = 2131296845;

    public static final int mAmountCurrencyAppCompatTextView = 2131296846;

    public static final int mAmountDuaTextView = 2131296847;

    public static final int mAmountDuaTitleTextView = 2131296848;

    public static final int mAmountFragmentTextInputEditText = 2131296849;

    public static final int mAmountGroup = 2131296850;

    public static final int mAmountLabelItemAppCompatTextView = 2131296851;

    public static final int mAmountLabelTextAppCompatTextView = 2131296852;

    public static final int mAmountPrePaidSpinner = 2131296853;

    public static final int mAmountQrMerchantTextInputLayout = 2131296854;

    public static final int mAmountQrMerchantTextView = 2131296855;

    public static final int mAmountRequestPaymentAppCompatTextView = 2131296856;

    public static final int mAmountRequestPaymentEditText = 2131296857;

    public static final int mAmountRequestPaymentTextInputLayout = 2131296858;

    public static final int mAmountTextInputEditText = 2131296859;

    public static final int mAmountTextInputLayout = 2131296860;

    public static final int mAmountToPayAppCompatTextView = 2131296861;

    public static final int mAmountToPayTextInputEditText = 2131296862;

    public static final int mAmountToPayTextInputLayout = 2131296863;

    public static final int mAmountToPayTextView = 2131296864;

    public static final int mAmountToPayTitleTextView = 2131296865;

    public static final int mAmountTransactionItemAppCompatTextView = 2131296866;

    public static final int mAmountMirefenServicePrePaidTextView = 2131296867;

    public static final int mAmountValueAppCompatTextView = 2131296868;

    public static final int mAmountValueCashOutTextAppCompatTextView = 2131296869;

    public static final int mAmountValueTextAppCompatTextView = 2131296870;

    public static final int mApplyAppCompatButton = 2131296871;

    public static final int mApproveButton = 2131296872;

    /**
     * mArabicLanguageRadioButton (2131296873) and mEnglishLanguageRadioButton (2131297089) are 216
     * apart, separated by every m-name between Ar and En.
     */
    public static final int mArabicLanguageRadioButton = 2131296873;

    public static final int mAvailableBalanceAppCompatConstraintLayout = 2131296874;

    public static final int mAvailableBalanceAppCompatTextView = 2131296875;

    public static final int mAvailableBalanceAppCompatTextView2 = 2131296876;

    public static final int mAvailableBalanceLayout = 2131296877;

    public static final int mAvailableBalanceTitle = 2131296878;

    public static final int mAvailableBalanceValue = 2131296879;

    public static final int mBackIDAppCompatImageView = 2131296880;

    public static final int mBackIDAppCompatTextView = 2131296881;

    public static final int mBalanceAppCurrencyCompatTextView = 2131296882;

    public static final int mBankAccountAppCompatSpinner = 2131296883;

    public static final int mBankAccountAppCompatTextView = 2131296884;

    public static final int mBankNameAppCompatTextView = 2131296885;

    public static final int mBankNameLabelTextAppCompatTextView = 2131296886;

    public static final int mBankNameSpinner = 2131296887;

    public static final int mBankNameTitleTextView = 2131296888;

    public static final int mBankNameValueTextAppCompatTextView = 2131296889;

    public static final int mBankTextAppCompatTextView = 2131296890;

    public static final int mBankValueTextAppCompatTextView = 2131296891;

    public static final int mBanksSpinner = 2131296892;

    public static final int mBeneficiarNameLabelTextAppCompatTextView = 2131296893;

    public static final int mBeneficiarNameValueTextAppCompatTextView = 2131296894;

    public static final int mBeneficiariesDetailsTextAppCompatTextView = 2131296895;

    public static final int mBeneficiariesDetailsValueTextAppCompatTextView = 2131296896;

    public static final int mBeneficiariesListTabItem = 2131296897;

    public static final int mBeneficiariesNameTextAppCompatTextView = 2131296898;

    public static final int mBeneficiariesNameValueTextAppCompatTextView = 2131296899;

    public static final int mBeneficiariesNewTabItem = 2131296900;

    public static final int mBeneficiariesRecyclerView = 2131296901;

    public static final int mBeneficiaryList = 2131296902;

    public static final int mBeneficiaryMobileNumberAppCompatTextView = 2131296903;

    public static final int mBeneficiaryNameAppCompatTextView = 2131296904;

    public static final int mBeneficiaryNameTextAppCompatTextView = 2131296905;

    public static final int mBeneficiaryNameTextInputEditText = 2131296906;

    public static final int mBeneficiaryNameTextInputLayout = 2131296907;

    public static final int mBeneficiaryNameValueTextAppCompatTextView = 2131296908;

    public static final int mBeneficiaryNickNameAppCompatTextView = 2131296909;

    public static final int mBeneficiaryNicknameInputLayout = 2131296910;

    public static final int mBeneficiaryNicknameTextInputEditText = 2131296911;

    public static final int mBeneficiaryNicknameTitle = 2131296912;

    public static final int mBetweenMyAccountsAppCompatTextView = 2131296913;

    public static final int mBillHistoryCardBillInfo = 2131296914;

    public static final int mBillHistoryRecyclerView = 2131296915;

    public static final int mBillHistoryTextView = 2131296916;

    public static final int mBillHistoryView = 2131296917;

    public static final int mBillNameTextView = 2131296918;

    public static final int mBillNoTextView = 2131296919;

    public static final int mBillStatusTextView = 2131296920;

    public static final int mBillStatusTitleTextView = 2131296921;

    public static final int mBillerCategoryAppCompatTextView = 2131296922;

    public static final int mBillerCategoryGroup = 2131296923;

    public static final int mBillerCategoryTextView = 2131296924;

    public static final int mBillerCategoryTitleTextView = 2131296925;

    public static final int mBillerNameAppCompatTextView = 2131296926;

    public static final int mBillerNameTextView = 2131296927;

    public static final int mBillerNameTitleTextView = 2131296928;

    public static final int mBillingNumberLabelTextAppCompatTextView = 2131296929;

    public static final int mBillingNumberValueTextAppCompatTextView = 2131296930;

    /**
     * mBiometricAuthenticationAppCompatTextView, ...Compat, ...ConstraintLayout and ...TextView
     * hold 2131296931 to 2131296934. "Com" ranks below "Con" because 'm' is below 'n'.
     */
    public static final int mBiometricAuthenticationAppCompatTextView = 2131296931;

    public static final int mBiometricAuthenticationCompat = 2131296932;

    public static final int mBiometricAuthenticationConstraintLayout = 2131296933;

    public static final int mBiometricAuthenticationTextView = 2131296934;

    public static final int mBottomSheet = 2131296935;

    public static final int mBottomSheetAppCompatButton = 2131296936;

    public static final int mBottomSheetAppCompatImageView = 2131296937;

    public static final int mBuildingAppCompatTextView = 2131296938;

    public static final int mBuildingNumberAddressAppCompatTextView = 2131296939;

    public static final int mBuildingNumberAddressEditText = 2131296940;

    public static final int mBuildingNumberAddressTextInputLayout = 2131296941;

    public static final int mBuildingTextInputEditText = 2131296942;

    public static final int mBuildingTextInputLayout = 2131296943;

    public static final int mBulkConfirmRecyclerView = 2131296944;

    public static final int mBulkInquiryRecyclerView = 2131296945;

    public static final int mCalculateNetAmountButtonAppCompatButton = 2131296946;

    public static final int mCallAppCompatButton = 2131296947;

    public static final int mCallButtonAppCompatButton = 2131296948;

    public static final int mCallOurHelpCenter = 2131296949;

    /**
     * mCancelAppCompatButton, mCancelButton, mCancelButtonAppCompatButton and
     * mCancelButtonDialogBiometricAthFingerPrint hold 2131296950 to 2131296953. The bare
     * mCancelButton comes before its extensions.
     */
    public static final int mCancelAppCompatButton = 2131296950;

    public static final int mCancelButton = 2131296951;

    public static final int mCancelButtonAppCompatButton = 2131296952;

    public static final int mCancelButtonDialogBiometricAthFingerPrint = 2131296953;

    public static final int mCaptureAppCompatButton = 2131296954;

    public static final int mCardLinearLayoutCompat = 2131296955;

    public static final int mCardLinearLayoutCompat2 = 2131296956;

    public static final int mCardNumberAppCompatTextView = 2131296957;

    public static final int mCardNumberIDValueAppCompatTextView = 2131296958;

    public static final int mCardNumberTextInputEditText = 2131296959;

    public static final int mCardNumberTextInputLayout = 2131296960;

    public static final int mCardsViewPager2 = 2131296961;

    public static final int mCashInAppCompatButton = 2131296962;

    public static final int mCashOutTab = 2131296963;

    public static final int mCategoryNameAppCompatTextView = 2131296964;

    public static final int mChangeAppPasswordAppCompatTextView = 2131296965;

    public static final int mChangeLanguageAppCompatTextView = 2131296966;

    public static final int mChangeNickNameAppCompatTextView = 2131296967;

    public static final int mChangePasswordAppCompatTextView = 2131296968;

    public static final int mChangeWalletPINCodeAppCompatTextView = 2131296969;

    public static final int mChargesAndLimits2AppCompatTextView = 2131296970;

    public static final int mChargesLimitListTab = 2131296971;

    public static final int mChatWithUsAppCompatButton = 2131296972;

    public static final int mCityAppCompatSpinner = 2131296973;

    public static final int mCityAppCompatTextView = 2131296974;

    public static final int mCityFourthAppCompatSpinner = 2131296975;

    public static final int mCityFourthAppCompatTextView = 2131296976;

    public static final int mCloseButtonAppCompatButton = 2131296977;

    public static final int mCloseImageView = 2131296978;

    /**
     * The identifier is mClosetButtonAppCompatButton, with a 't', and it holds 2131296979. It
     * stands apart from mCloseButtonAppCompatButton (2131296977) and mCloseImageView (2131296978),
     * two and one below it.
     */
    public static final int mClosetButtonAppCompatButton = 2131296979;

    public static final int mCompatTextView = 2131296980;

    public static final int mCompleteRequestedConstraintLayout = 2131296981;

    public static final int mConfirmATMCashOutAppCompatButton = 2131296982;

    public static final int mConfirmAddBillButton = 2131296983;

    public static final int mConfirmAppCompatButton = 2131296984;

    public static final int mConfirmBulkAppCompatButton = 2131296985;

    public static final int mConfirmButton = 2131296986;

    public static final int mConfirmButtonAppCompatButton = 2131296987;

    public static final int mConfirmCashOutAgentAppCompatButton = 2131296988;

    public static final int mConfirmPINAppCompatTextView = 2131296989;

    public static final int mConfirmPINTextInputEditText = 2131296990;

    public static final int mConfirmPINTextInputLayout = 2131296991;

    public static final int mConfirmPasswordAppCompatTextView = 2131296992;

    public static final int mConfirmPasswordTextInputEditText = 2131296993;

    public static final int mConfirmPasswordTextInputLayout = 2131296994;

    public static final int mConfirmationInformationCashOutConstraintLayout = 2131296995;

    public static final int mConfirmationInformationConstraintLayout = 2131296996;

    public static final int mConfirmationMessageATMCashOutConstraintLayout = 2131296997;

    public static final int mConstraintLayout = 2131296998;

    public static final int mContactNumberAppCompatTextView = 2131296999;

    public static final int mContactNumberEditText = 2131297000;

    public static final int mContactNumberInputLayout = 2131297001;

    public static final int mContactNumberTextInputEditText = 2131297002;

    public static final int mContactNumberTextInputLayout = 2131297003;

    public static final int mContactTextView = 2131297004;

    public static final int mContactUsAppCompatTextView = 2131297005;

    public static final int mContactUsImageView = 2131297006;

    public static final int mContainsAppCompatTextView = 2131297007;

    public static final int mContinueAppCompatButton = 2131297008;

    public static final int mContinueAsGuestAppCompatTextView = 2131297009;

    public static final int mCountryBirthAAppCompatSpinner = 2131297010;

    public static final int mCountryBirthAppCompatTextView = 2131297011;

    public static final int mCountryWorkAppCompatSpinner = 2131297012;

    public static final int mCountryWorkAppCompatTextView = 2131297013;

    public static final int mCreatePINMessageAppCompactTextView = 2131297014;

    public static final int mCreatePasswordMessageAppCompactTextView = 2131297015;

    /**
     * mCreatePasswordNowAppC2ompatTextView (2131297016) and mCreatePasswordNowAppCompatTextView
     * (2131297017) differ by one inserted '2'. They are separate adjacent fields, and '2' (50)
     * ranks below 'o' (111).
     */
    public static final int mCreatePasswordNowAppC2ompatTextView = 2131297016;

    public static final int mCreatePasswordNowAppCompatTextView = 2131297017;

    public static final int mCurrAppCompatTextView = 2131297018;

    public static final int mCurrQrMerchantTextView = 2131297019;

    public static final int mCurrRequestPaymentTextView = 2131297020;

    public static final int mCurrencyTipTextView = 2131297021;

    public static final int mCurrentPINAppCompatTextView = 2131297022;

    public static final int mCurrentPINTextInputEditText = 2131297023;

    public static final int mCurrentPINTextInputLayout = 2131297024;

    public static final int mCurrentPasswordAppCompatTextView = 2131297025;

    public static final int mCurrentPasswordTextInputEditText = 2131297026;

    public static final int mCurrentPasswordTextInputLayout = 2131297027;

    public static final int mCustomerIDAppCompatTextView = 2131297028;

    public static final int mCustomerIDValueAppCompatTextView = 2131297029;

    public static final int mCustomerSignInAppCompatButton = 2131297030;

    public static final int mDashboardAvatar = 2131297031;

    public static final int mDashboardRecyclerView = 2131297032;

    public static final int mDashboardSwipeRefreshLayout = 2131297033;

    public static final int mDateConfirmationTextView = 2131297034;

    public static final int mDateConfirmationValueTextView = 2131297035;

    public static final int mDateFromAppCompatTextView = 2131297036;

    public static final int mDateFromTextInputEditText = 2131297037;

    public static final int mDateFromTextInputLayout = 2131297038;

    public static final int mDateLabelTextAppCompatTextView = 2131297039;

    /**
     * mDateLabelTextAppCompatTextViewNew (2131297040) is one above
     * mDateLabelTextAppCompatTextView. The same New pattern holds for mDateValue (2131297050,
     * 2131297051) and the two mTimeLabel and mTimeValue pairs.
     */
    public static final int mDateLabelTextAppCompatTextViewNew = 2131297040;

    public static final int mDateNotificationReadItemTextAppCompatTextView = 2131297041;

    public static final int mDateNotificationTextAppCompatTextView = 2131297042;

    public static final int mDateNotificationUnReadItemTextAppCompatTextView = 2131297043;

    public static final int mDateOfBirthAppCompatTextView = 2131297044;

    public static final int mDateOfBirthTextInputEditText = 2131297045;

    public static final int mDateOfBirthTextInputLayout = 2131297046;

    public static final int mDateToAppCompatTextView = 2131297047;

    public static final int mDateToTextInputEditText = 2131297048;

    public static final int mDateToTextInputLayout = 2131297049;

    public static final int mDateValueTextAppCompatTextView = 2131297050;

    public static final int mDateValueTextAppCompatTextViewNew = 2131297051;

    public static final int mDeleteAppCompatButton = 2131297052;

    public static final int mDeleteNickNameAppCompatButton = 2131297053;

    public static final int mDeleteTextAppCompatTextView = 2131297054;

    public static final int mDescriptionDonationTextAppCompatTextView = 2131297055;

    public static final int mDescriptionNotificationReadItemTextAppCompatTextView = 2131297056;

    public static final int mDescriptionNotificationTextAppCompatTextView = 2131297057;

    public static final int mDescriptionNotificationUnReadItemTextAppCompatTextView = 2131297058;

    public static final int mDescriptionTextViewDialogBiometricAthFingerPrint = 2131297059;

    public static final int mDescriptionTextViewDialogBiometricAthFingerPrint2 = 2131297060;

    public static final int mDetailsNickNameAppCompatTextView = 2131297061;

    public static final int mDirectPayAppCompatTextView = 2131297062;

    public static final int mDirectPayBankAppCompatImageView = 2131297063;

    public static final int mDirectPayRecyclerView = 2131297064;

    public static final int mDirectPayTextAppCompatTextView = 2131297065;

    public static final int mDonateAppCompatButton = 2131297066;

    public static final int mDonationsCardView = 2131297067;

    public static final int mEditBeneficiaryAvatar = 2131297068;

    public static final int mEditBeneficiaryImage = 2131297069;

    public static final int mEditBeneficiaryImageInfo = 2131297070;

    public static final int mEditBeneficiaryMobileNumber = 2131297071;

    public static final int mEditBeneficiaryMobileNumberText = 2131297072;

    public static final int mEditBeneficiaryName = 2131297073;

    public static final int mEditBeneficiaryNameText = 2131297074;

    public static final int mEditBeneficiarySaveButton = 2131297075;

    public static final int mEfawateercomFeeTextView = 2131297076;

    public static final int mEfawateercomTitleTextView = 2131297077;

    public static final int mEmailAppCompatEditText = 2131297078;

    public static final int mEmailAppCompatImageView = 2131297079;

    public static final int mEmailAppCompatTextInputLayout = 2131297080;

    public static final int mEmailAppCompatTextView = 2131297081;

    public static final int mEmailLabelAppCompatTextView = 2131297082;

    public static final int mEmailRelativeLayout = 2131297083;

    public static final int mEmailTextInputEditText = 2131297084;

    public static final int mEmailTextInputLayout = 2131297085;

    public static final int mEmptyBeneficiariesGroup = 2131297086;

    public static final int mEmptyBeneficiariesImageView = 2131297087;

    public static final int mEmptyBeneficiariesTextView = 2131297088;

    public static final int mEnglishLanguageRadioButton = 2131297089;

    public static final int mEnterCodeAppCompatTextView = 2131297090;

    public static final int mEnterYourSubscriptionNumberTextInputEditText = 2131297091;

    public static final int mEntityNameTextAppCompatTextView = 2131297092;

    public static final int mErrorButtonAppCompatButton = 2131297093;

    public static final int mErrorTextAppCompatTextView = 2131297094;

    public static final int mExpiryAfterSpinner = 2131297095;

    public static final int mExpiryDateATextInputEditText = 2131297096;

    public static final int mExpiryDateATextInputLayout = 2131297097;

    public static final int mExpiryDateAppCompatTextView = 2131297098;

    public static final int mExpiryDateValueAppCompatTextView = 2131297099;

    /**
     * mFaceBookAppCompatTextView (2131297100) has an upper-case B, while
     * mFacebookAppCompatImageView (2131297104) has a lower-case b. The three mFaceRecognitionLogin
     * fields sit between them because 'B' < 'R' < 'b'.
     */
    public static final int mFaceBookAppCompatTextView = 2131297100;

    public static final int mFaceRecognitionLoginConstraintLayout = 2131297101;

    public static final int mFaceRecognitionLoginSwitchCompat = 2131297102;

    public static final int mFaceRecognitionLoginTextAppCompatTextView = 2131297103;

    public static final int mFacebookAppCompatImageView = 2131297104;

    public static final int mFacebookLabelAppCompatTextView = 2131297105;

    public static final int mFacebookRelativeLayout = 2131297106;

    public static final int mFeesAppCompatTextView = 2131297107;

    public static final int mFeesConfirmationTextView = 2131297108;

    public static final int mFeesConfirmationValueTextView = 2131297109;

    public static final int mFeesLabelTextAppCompatTextView = 2131297110;

    public static final int mFeesToPayTextView = 2131297111;

    public static final int mFeesToPayTitleTextView = 2131297112;

    public static final int mFeesValueCashOutTextAppCompatTextView = 2131297113;

    public static final int mFeesValueTextAppCompatTextView = 2131297114;

    public static final int mFinalLineView = 2131297115;

    public static final int mFingerPrintConstraintLayout = 2131297116;

    public static final int mFingerPrintSwitchCompat = 2131297117;

    public static final int mFingerPrintTextView = 2131297118;

    public static final int mFinishAppCompatButton = 2131297119;

    /**
     * mFirstGroup (2131297120), mFourthtGroup (2131297129), mSecondGroup (2131297449) and
     * mThirdGroup (2131297532) are ordered by spelling, not by the ordinal they name.
     * mFourthtGroup follows mFourthGroupAppCompatTextView (2131297128) because 'G' ranks below
     * 't'.
     */
    public static final int mFirstGroup = 2131297120;

    public static final int mFirstGroupAppCompatTextView = 2131297121;

    public static final int mFirstNameAppCompatTextView = 2131297122;

    public static final int mFirstNameTextInputEditText = 2131297123;

    public static final int mFirstNameTextInputLayout = 2131297124;

    public static final int mForgetPINCodeAppCompatTextView = 2131297125;

    public static final int mForgotPINAppCompatTextView = 2131297126;

    public static final int mForgotPasswordAppCompatTextView = 2131297127;

    public static final int mFourthGroupAppCompatTextView = 2131297128;

    public static final int mFourthtGroup = 2131297129;

    public static final int mFromAccountLabelTextAppCompatTextView = 2131297130;

    public static final int mFromAccountTextAppCompatTextView = 2131297131;

    public static final int mFromAccountValueTextAppCompatTextView = 2131297132;

    public static final int mFrontIDAppCompatImageView = 2131297133;

    public static final int mFrontIDAppCompatTextView = 2131297134;

    public static final int mGenderAppCompatSpinner = 2131297135;

    public static final int mGenderAppCompatTextView = 2131297136;

    /**
     * mGenderProfileAppCompatSpinner22 (2131297137) sits right after mGenderAppCompatTextView
     * (2131297136). The "22" is part of the identifier and has no bearing on the value.
     */
    public static final int mGenderProfileAppCompatSpinner22 = 2131297137;

    public static final int mGeneralAppCompatTextView = 2131297138;

    /**
     * mGenerateQRButton, mGenerateQRCodeAppCompatButton, mGenerateQrCodeButton and
     * mGenerateQrImageView hold 2131297139 to 2131297142. The QR forms come before the Qr forms
     * because 'R' ranks below 'r'.
     */
    public static final int mGenerateQRButton = 2131297139;

    public static final int mGenerateQRCodeAppCompatButton = 2131297140;

    public static final int mGenerateQrCodeButton = 2131297141;

    public static final int mGenerateQrImageView = 2131297142;

    public static final int mGetPhoneNumberContact = 2131297143;

    public static final int mGetPhoneNumberContactImageView = 2131297144;

    public static final int mGoToPrimaryInfoAppCompatTextView = 2131297145;

    public static final int mGoToSecondaryInformationAppCompatTextView = 2131297146;

    public static final int mGovernorateAppCompatSpinner = 2131297147;

    public static final int mGovernorateAppCompatTextView = 2131297148;

    public static final int mGovernorateFourthAppCompatSpinner = 2131297149;

    public static final int mGovernorateFourthAppCompatTextView = 2131297150;

    public static final int mHintBankNameAppCompatTextView = 2131297151;

    public static final int mHintBeneficiaryMobileNumberAppCompatTextView = 2131297152;

    public static final int mHintBeneficiaryNickNameAppCompatTextView = 2131297153;

    public static final int mHintIbanAppCompatTextView = 2131297154;

    public static final int mIAgreeAppCompatButton = 2131297155;

    /**
     * The mIBAN fields (2131297156 to 2131297158) and the mIban fields (2131297164 to 2131297167)
     * differ only in letter case. The mIDNumber and mIDType fields sit between them, since 'B' and
     * 'D' rank below 'b'.
     */
    public static final int mIBANAppCompatTextView = 2131297156;

    public static final int mIBANInputEditText = 2131297157;

    public static final int mIBANTextInputLayout = 2131297158;

    public static final int mIDNumberAppCompatTextView = 2131297159;

    public static final int mIDNumberTextInputEditText = 2131297160;

    public static final int mIDNumberTextInputLayout = 2131297161;

    public static final int mIDTypeAppCompatSpinner = 2131297162;

    public static final int mIDTypeAppCompatTextView = 2131297163;

    public static final int mIbanAppCompatTextView = 2131297164;

    public static final int mIbanGroup = 2131297165;

    public static final int mIbanTextInputEditText = 2131297166;

    public static final int mIbanTextInputLayout = 2131297167;

    public static final int mIconDonationsImageView = 2131297168;

    public static final int mIconMenuImageView = 2131297169;

    public static final int mIconTransactionItemAppCompatImageView = 2131297170;

    public static final int mIdentificationNumberAppCompatTextView = 2131297171;

    public static final int mIdentificationNumberLabelTextAppCompatTextView = 2131297172;

    public static final int mIdentificationNumberTextInputEditText = 2131297173;

    public static final int mIdentificationNumberTextInputLayout = 2131297174;

    public static final int mIdentificationNumberValueTextAppCompatTextView = 2131297175;

    public static final int mIdentificationTypeAppCompatSpinner = 2131297176;

    public static final int mIdentificationTypeAppCompatTextView = 2131297177;

    public static final int mImageBackIDLinearLayoutCompat = 2131297178;

    public static final int mImageFrontIDLinearLayoutCompat = 2131297179;

    public static final int mImageTutorialRow = 2131297180;

    public static final int mImageViewAvatar = 2131297181;

    public static final int mImageViewDelete = 2131297182;

    public static final int mImageViewEdit = 2131297183;

    public static final int mImageViewHistory = 2131297184;

    public static final int mImageViewOption = 2131297185;

    public static final int mIncludeBillHistoryDayName = 2131297186;

    public static final int mIncludeBillHistoryDayNumber = 2131297187;

    public static final int mIncludeBillHistoryDot = 2131297188;

    public static final int mIncludeBillHistoryDueAmount = 2131297189;

    public static final int mIncludeBillHistoryDueAmountValue = 2131297190;

    public static final int mIncludeBillHistoryPaidAmount = 2131297191;

    public static final int mIncludeBillHistoryRecyclerView = 2131297192;

    public static final int mIncludeBillHistoryReferenceNumber = 2131297193;

    public static final int mIncludeBillHistoryReferenceNumberValue = 2131297194;

    public static final int mIncludePaidAmount = 2131297195;

    public static final int mIncomeAppCompatSpinner = 2131297196;

    public static final int mIncomeAppCompatTextView = 2131297197;

    /**
     * mIncomingRequestsTabItem (2131297198) and mOutgoingRequestsTabItem (2131297338) are 140
     * apart, so fields that read as a pair need not be neighbours.
     */
    public static final int mIncomingRequestsTabItem = 2131297198;

    public static final int mIndividualIDCompatTextView = 2131297199;

    public static final int mIndividualIDTextInputEditText = 2131297200;

    public static final int mIndividualIDTextInputLayout = 2131297201;

    public static final int mInfoCheckAppCompatCheckedTextView = 2131297202;

    public static final int mInquireAppCompatButton = 2131297203;

    public static final int mInquirePostPaidButton = 2131297204;

    public static final int mInquirePrePaidButton = 2131297205;

    public static final int mInstagramAppCompatImageView = 2131297206;

    public static final int mInstagramAppCompatTextView = 2131297207;

    public static final int mInstagramLabelAppCompatTextView = 2131297208;

    public static final int mInstagramRelativeLayout = 2131297209;

    public static final int mItemDashboard = 2131297210;

    public static final int mItemDashboardImageView = 2131297211;

    public static final int mItemDashboardImageView2 = 2131297212;

    public static final int mLabelTextAppCompatTextView = 2131297213;

    public static final int mLastNameAppCompatTextView = 2131297214;

    public static final int mLastNameTextInputEditText = 2131297215;

    public static final int mLastNameTextInputLayout = 2131297216;

    public static final int mLastTransactionRecyclerView = 2131297217;

    public static final int mLineView = 2131297218;

    public static final int mLinerLayoutAmountInfo = 2131297219;

    public static final int mLinerLayoutBeneficiariesInfo = 2131297220;

    public static final int mLocationDescriptionMapInfo = 2131297221;

    public static final int mLocationDistanceAppCompatTextView = 2131297222;

    public static final int mLocationImageMapInfo = 2131297223;

    public static final int mLocationNameAppCompatTextView = 2131297224;

    public static final int mLocationNameMapInfo = 2131297225;

    public static final int mLocationServicesAppCompatTextView = 2131297226;

    public static final int mLocatorListRecyclerView = 2131297227;

    public static final int mLocatorListSearchView = 2131297228;

    public static final int mLocatorListSearchView2 = 2131297229;

    public static final int mLocatorListTab = 2131297230;

    public static final int mLocatorMapTab = 2131297231;

    public static final int mMapFragmentLayout = 2131297232;

    public static final int mMarkerDetailsConstraintLayout = 2131297233;

    public static final int mMaxAmountToPayTextView = 2131297234;

    public static final int mMaxAmountToPayTitleTextView = 2131297235;

    public static final int mMenuRecyclerView = 2131297236;

    public static final int mMerchantIdAppCompatTextView = 2131297237;

    public static final int mMerchantIdGroup = 2131297238;

    public static final int mMerchantIdInputEditText = 2131297239;

    public static final int mMerchantIdRadioButton = 2131297240;

    public static final int mMerchantIdTextInputLayout = 2131297241;

    public static final int mMerchantNameValueTextAppCompatTextView = 2131297242;

    public static final int mMerchantSignInAppCompatButton = 2131297243;

    public static final int mMerchantTabItem = 2131297244;

    public static final int mMessageAppCompatTextView = 2131297245;

    public static final int mMessageTextAppCompatTextView = 2131297246;

    public static final int mMinAmountToPayTextView = 2131297247;

    public static final int mMinAmountToPayTitleTextView = 2131297248;

    /**
     * Opens 19 fields starting mMobile, from mMobileGroup (2131297249) to
     * mMobileNumberTextInputLayout (2131297267). mMobileGroup comes first because 'G' ranks below
     * 'N'.
     */
    public static final int mMobileGroup = 2131297249;

    public static final int mMobileNumberAppCompatTextView = 2131297250;

    public static final int mMobileNumberBeneficiariesInfoTextView = 2131297251;

    public static final int mMobileNumberCallCenterTextView = 2131297252;

    public static final int mMobileNumberCompleteRequestedEditText = 2131297253;

    public static final int mMobileNumberCompleteRequestedTextInputLayout = 2131297254;

    public static final int mMobileNumberCompleteRequestedTextView = 2131297255;

    public static final int mMobileNumberConfirmationTextView = 2131297256;

    public static final int mMobileNumberConfirmationValueTextView = 2131297257;

    public static final int mMobileNumberGroup = 2131297258;

    public static final int mMobileNumberLabelAppCompatTextView = 2131297259;

    public static final int mMobileNumberPayAppCompatTextView = 2131297260;

    public static final int mMobileNumberRadioButton = 2131297261;

    public static final int mMobileNumberRequestPaymentAppCompatTextView = 2131297262;

    public static final int mMobileNumberRequestPaymentEditText = 2131297263;

    public static final int mMobileNumberRequestPaymentTextInputLayout = 2131297264;

    public static final int mMobileNumberTextAppCompatTextView = 2131297265;

    public static final int mMobileNumberTextInputEditText = 2131297266;

    public static final int mMobileNumberTextInputLayout = 2131297267;

    public static final int mMoneyTransferAppCompatTextView = 2131297268;

    public static final int mMyLocation = 2131297269;

    public static final int mMyProfileAvatar = 2131297270;

    public static final int mMyProfileCoordinatorLayout = 2131297271;

    public static final int mNameAppCompatTextView = 2131297272;

    public static final int mNameDashboard = 2131297273;

    public static final int mNameDashboardAppCompatTextView = 2131297274;

    public static final int mNameDashboardAppCompatTextView2 = 2131297275;

    public static final int mNameMenuAppCompatTextView = 2131297276;

    public static final int mNamePayAppCompatTextView = 2131297277;

    public static final int mNameTextView = 2131297278;

    public static final int mNameTitle = 2131297279;

    public static final int mNationalIDNumberAppCompatTextView = 2131297280;

    public static final int mNationalIDNumberTextInputEditText = 2131297281;

    public static final int mNationalIDNumberTextInputLayout = 2131297282;

    public static final int mNationalityAppCompatSpinner = 2131297283;

    public static final int mNationalityAppCompatTextView = 2131297284;

    public static final int mNavigateAppCompatButton = 2131297285;

    public static final int mNewBeneficiary = 2131297286;

    public static final int mNewBeneficiaryGroup = 2131297287;

    public static final int mNewPINAppCompatTextView = 2131297288;

    public static final int mNewPINTextInputEditText = 2131297289;

    public static final int mNewPINTextInputLayout = 2131297290;

    public static final int mNewPasswordAppCompatTextView = 2131297291;

    public static final int mNewPasswordTextInputEditText = 2131297292;

    public static final int mNewPasswordTextInputLayout = 2131297293;

    public static final int mNextAppCompatButton = 2131297294;

    public static final int mNextPrePaid1Button = 2131297295;

    public static final int mNextPrePaid2Button = 2131297296;

    /**
     * The seven mNickName fields (2131297297 to 2131297303) have an upper-case N and come before
     * the seven mNickname fields (2131297304 to 2131297310), which have a lower-case n. References
     * must match the case of the one they mean.
     */
    public static final int mNickNameAddNewBillEditText = 2131297297;

    public static final int mNickNameAddNewBillInputLayout = 2131297298;

    public static final int mNickNameAppCompatEditText = 2131297299;

    public static final int mNickNameAppCompatTextView = 2131297300;

    public static final int mNickNameTitleAppCompatTextView = 2131297301;

    public static final int mNickNameTitleTextInputEditText = 2131297302;

    public static final int mNickNameTitleTextInputLayout = 2131297303;

    public static final int mNicknameAppCompatTextView = 2131297304;

    public static final int mNicknameGroup = 2131297305;

    public static final int mNicknameInformationAppCompatTextView = 2131297306;

    public static final int mNicknameProfileAppCompatTextView = 2131297307;

    public static final int mNicknameRadioButton = 2131297308;

    public static final int mNicknameTextInputEditText = 2131297309;

    public static final int mNicknameTextInputLayout = 2131297310;

    public static final int mNoBillsFoundLinearLayoutCompat = 2131297311;

    public static final int mNoDueAmountAppTextView = 2131297312;

    public static final int mNoNotificationsFoundLinearLayoutCompat = 2131297313;

    public static final int mNoTransactionFoundLinearLayoutCompat = 2131297314;

    public static final int mNotificationAppCompatTextView = 2131297315;

    public static final int mNotificationDetailsConstraintLayout = 2131297316;

    public static final int mNotificationDetailsReadItemConstraintLayout = 2131297317;

    public static final int mNotificationDetailsUnReadItemConstraintLayout = 2131297318;

    public static final int mNotificationRelativeLayout = 2131297319;

    public static final int mNotificationsListRecyclerView = 2131297320;

    public static final int mNumberOfStepTextView = 2131297321;

    public static final int mOccupationAppCompatSpinner = 2131297322;

    public static final int mOccupationAppCompatTextView = 2131297323;

    public static final int mOkAllowButtonAppCompatButton = 2131297324;

    public static final int mOkButton = 2131297325;

    public static final int mOneTimePasswordCompleteRequestedEditText = 2131297326;

    public static final int mOneTimePasswordCompleteRequestedTextInputLayout = 2131297327;

    public static final int mOneTimePasswordCompleteRequestedTextView = 2131297328;

    public static final int mOneTimePaymentRecyclerview = 2131297329;

    public static final int mOneTimePaymentStepTowTitle = 2131297330;

    public static final int mOpeningHoursLabel = 2131297331;

    public static final int mOpeningHoursValueAppCompatTextView = 2131297332;

    public static final int mOtpExpireTextView = 2131297333;

    public static final int mOtpExpireTextView2 = 2131297334;

    public static final int mOtpExpireTimeTextView = 2131297335;

    public static final int mOtpExpireTimeTextView2 = 2131297336;

    public static final int mOtpResendCodeTextView = 2131297337;

    public static final int mOutgoingRequestsTabItem = 2131297338;

    /**
     * mPINAppCompatTextView and the three mPINCode fields hold 2131297339 to 2131297342, while
     * mPinTextInputEditText and mPinTextInputLayout are at 2131297368 and 2131297369. The case of
     * "PIN" against "Pin" separates them.
     */
    public static final int mPINAppCompatTextView = 2131297339;

    public static final int mPINCodeConstraintLayout = 2131297340;

    public static final int mPINCodeSwitchCompat = 2131297341;

    public static final int mPINCodeTextView = 2131297342;

    public static final int mPOBoxAddressAppCompatTextView = 2131297343;

    public static final int mPOBoxAddressEditText = 2131297344;

    public static final int mPOBoxAddressTextInputLayout = 2131297345;

    public static final int mPasswordAppCompatTextView = 2131297346;

    public static final int mPasswordTextInputEditText = 2131297347;

    public static final int mPasswordTextInputLayout = 2131297348;

    public static final int mPatternAppCompatImageView = 2131297349;

    public static final int mPatternAppCompatImageView2 = 2131297350;

    public static final int mPatternAppCompatTextView = 2131297351;

    public static final int mPatternAppCompatTextView2 = 2131297352;

    public static final int mPatternLoginConstraintLayout = 2131297353;

    public static final int mPatternLoginSwitchCompat = 2131297354;

    public static final int mPatternLoginTextAppCompatTextView = 2131297355;

    public static final int mPayAppCompatButton = 2131297356;

    public static final int mPayListTitleAppCompatTextView = 2131297357;

    public static final int mPayPrePaidButton = 2131297358;

    public static final int mPaymentPurposeAppCompatTextView = 2131297359;

    public static final int mPaymentPurposeLabelTextAppCompatTextView = 2131297360;

    public static final int mPaymentPurposeTextAppCompatTextView = 2131297361;

    public static final int mPaymentPurposeValueTextAppCompatTextView = 2131297362;

    /**
     * mPaymentPurpose_purposeSpinner (2131297363) follows
     * mPaymentPurposeValueTextAppCompatTextView because '_' (95) ranks above 'V' (86).
     */
    public static final int mPaymentPurpose_purposeSpinner = 2131297363;

    public static final int mPersonalInfo = 2131297364;

    public static final int mPhoneContactPicker = 2131297365;

    public static final int mPhoneNumberAppCompatImageView = 2131297366;

    public static final int mPhoneNumberRelativeLayout = 2131297367;

    public static final int mPinTextInputEditText = 2131297368;

    public static final int mPinTextInputLayout = 2131297369;

    public static final int mPleaseEnterYourPINCodeAppCompatTextView = 2131297370;

    public static final int mPoliticallyAppCompatSpinner = 2131297371;

    public static final int mPoliticallyAppCompatTextView = 2131297372;

    public static final int mPostPrePaidButton = 2131297373;

    public static final int mPrepaidInquiryBillersSpinner = 2131297374;

    public static final int mPrivacyPolicyAppCompatTextView = 2131297375;

    public static final int mProceedButtonAppCompatButton = 2131297376;

    public static final int mProfileConstraintLayout = 2131297377;

    public static final int mProgramNameTextAppCompatTextView = 2131297378;

    /**
     * mProgressBar (2131297379) and mProgressStep (2131297380) are separate from progressBar
     * (2131297813), progress_circular and progress_horizontal (2131297815). Only the exact
     * identifier picks the value.
     */
    public static final int mProgressBar = 2131297379;

    public static final int mProgressStep = 2131297380;

    public static final int mProviderGroup = 2131297381;

    public static final int mProviderLabelTextAppCompatTextView = 2131297382;

    public static final int mProviderTextAppCompatTextView = 2131297383;

    public static final int mProviderValueTextAppCompatTextView = 2131297384;

    public static final int mPurposeAppCompatSpinner = 2131297385;

    public static final int mPurposeAppCompatTextView = 2131297386;

    public static final int mPurposeLabelTextAppCompatTextView = 2131297387;

    public static final int mPurposeValueTextAppCompatTextView = 2131297388;

    /**
     * mQRCodeConstraintLayout, mQRCodeRTitleConstraintLayout, mQRTitleTextView and
     * mQrScanAppCompatImageView hold 2131297389 to 2131297392. The three QR forms come before the
     * Qr form.
     */
    public static final int mQRCodeConstraintLayout = 2131297389;

    public static final int mQRCodeRTitleConstraintLayout = 2131297390;

    public static final int mQRTitleTextView = 2131297391;

    public static final int mQrScanAppCompatImageView = 2131297392;

    public static final int mQuestionChangeNickNameAppCompatTextView = 2131297393;

    public static final int mQuestionChangeNickNameAppCompatTextViewLabel = 2131297394;

    public static final int mRealBenefAppCompatSpinner = 2131297395;

    public static final int mRealBenefAppCompatTextView = 2131297396;

    public static final int mReceiverItemAppCompatTextView = 2131297397;

    public static final int mReceiverLabelAppCompatTextView = 2131297398;

    public static final int mReceiverLabelTextAppCompatTextView = 2131297399;

    public static final int mReceiverNameLabelTextAppCompatTextView = 2131297400;

    public static final int mReceiverNameValueTextAppCompatTextView = 2131297401;

    public static final int mReceiverValueTextAppCompatTextView = 2131297402;

    public static final int mRecyclerView = 2131297403;

    public static final int mRecyclerViewBillCategoryStepThree = 2131297404;

    public static final int mRecyclerViewBillCategoryStepTow = 2131297405;

    public static final int mRecyclerViewEfawateercom = 2131297406;

    public static final int mRecyclerViewTutorialActivity = 2131297407;

    public static final int mReferenceLabelTextAppCompatTextView = 2131297408;

    public static final int mReferenceNumberAppCompatTextView = 2131297409;

    public static final int mReferenceNumberEditText = 2131297410;

    public static final int mReferenceNumberGroup = 2131297411;

    public static final int mReferenceNumberInputLayout = 2131297412;

    public static final int mReferenceNumberTextView = 2131297413;

    public static final int mReferenceNumberTitleTextView = 2131297414;

    public static final int mReferenceValueAppCompatTextView = 2131297415;

    public static final int mReferenceValueTextAppCompatTextView = 2131297416;

    public static final int mRegisterNowAppCompatTextView = 2131297417;

    public static final int mRegisterToTheServiceRelativeLayout = 2131297418;

    public static final int mRejectButton = 2131297419;

    public static final int mRejectButtonAppCompatButton = 2131297420;

    public static final int mRejectedLabelTextAppCompatTextView = 2131297421;

    public static final int mRejectedReasonValueTextAppCompatTextView = 2131297422;

    public static final int mRememberMeAppCompatCheckedTextView = 2131297423;

    public static final int mRequestCodeAgentAppCompatButton = 2131297424;

    public static final int mRequestOneTimePasswordATMAppCompatButton = 2131297425;

    public static final int mRequestOneTimePasswordRequestPaymentButton = 2131297426;

    public static final int mRequestPaymentConstraintLayout = 2131297427;

    public static final int mRequestPaymentTab = 2131297428;

    public static final int mResendOneTimeAppCompatTextView = 2131297429;

    public static final int mResidenceAppCompatSpinner = 2131297430;

    public static final int mResidenceAppCompatTextView = 2131297431;

    public static final int mRetakeBackIDAppCompatTextView = 2131297432;

    public static final int mRetakeFrontIDAppCompatTextView = 2131297433;

    public static final int mRetryAppCompatButton = 2131297434;

    public static final int mSMSLanguageAppCompatSpinner = 2131297435;

    public static final int mSMSLanguageAppCompatTextView = 2131297436;

    public static final int mSaveAppCompatButton = 2131297437;

    public static final int mSaveButton = 2131297438;

    public static final int mSaveChangeLanguageAppCompatButton = 2131297439;

    public static final int mSaveNickNameAppCompatButton = 2131297440;

    public static final int mSaveProfileAppCompatButton = 2131297441;

    public static final int mSaveProfileMerchantAppCompatButton = 2131297442;

    public static final int mScanQrCodeAppTextView = 2131297443;

    /**
     * mScreenDetailsTutorialRow (2131297444) and mScreenNameTutorialRow (2131297445) are adjacent,
     * but mImageTutorialRow (2131297180) lies 264 below them, in the mI part of the block.
     */
    public static final int mScreenDetailsTutorialRow = 2131297444;

    public static final int mScreenNameTutorialRow = 2131297445;

    public static final int mSearch = 2131297446;

    public static final int mSearchServiceProviderImageView = 2131297447;

    public static final int mSecondFactorAuthenticationAppCompatTextView = 2131297448;

    public static final int mSecondGroup = 2131297449;

    public static final int mSecondGroupAppCompatTextView = 2131297450;

    public static final int mSecondNameAppCompatTextView = 2131297451;

    public static final int mSecondNameTextInputEditText = 2131297452;

    public static final int mSecondNameTextInputLayout = 2131297453;

    public static final int mSecondaryMobileNumberAppCompatEditText = 2131297454;

    public static final int mSecondaryMobileNumberAppCompatTextInputLayout = 2131297455;

    public static final int mSecondaryMobileNumberAppCompatTextView = 2131297456;

    public static final int mSecurityAppCompatTextView = 2131297457;

    public static final int mSelectRechargeCardTypeSpinner = 2131297458;

    public static final int mSelectRechargeCardTypeTextView = 2131297459;

    public static final int mSendAppCompatButton = 2131297460;

    public static final int mSenderDetailsLabelTextAppCompatTextView = 2131297461;

    public static final int mSenderDetailsValueTextAppCompatTextView = 2131297462;

    public static final int mSenderLabelTextAppCompatTextView = 2131297463;

    public static final int mSenderNameLabelTextAppCompatTextView = 2131297464;

    public static final int mSenderNameValueTextAppCompatTextView = 2131297465;

    public static final int mSenderValueTextAppCompatTextView = 2131297466;

    public static final int mServiceProviderAppCompatTextView = 2131297467;

    public static final int mServiceProviderTextInputEditText = 2131297468;

    public static final int mServiceProviderTextInputLayout = 2131297469;

    public static final int mServiceProviderValueTextAppCompatTextView = 2131297470;

    public static final int mServiceTypeAppCompatTextView = 2131297471;

    public static final int mServiceTypeTextView = 2131297472;

    public static final int mServiceTypeValueAppCompatTextView = 2131297473;

    public static final int mShareTheAppAppCompatTextView = 2131297474;

    /**
     * Thirteen mShow fields run 2131297475 to 2131297487. mShowPIN1 and mShowPIN2 sit at
     * 2131297484 and 2131297485, just before mShowPassword1 and mShowPassword2, because 'I' ranks
     * below 'a'.
     */
    public static final int mShowAppCompatTextView = 2131297475;

    public static final int mShowConfirmPINAppCompatTextView = 2131297476;

    public static final int mShowConfirmPasswordAppCompatImage = 2131297477;

    public static final int mShowConfirmPasswordAppCompatTextView = 2131297478;

    public static final int mShowCurrentPINAppCompatTextView = 2131297479;

    public static final int mShowCurrentPasswordAppCompatTextView = 2131297480;

    public static final int mShowIdentificationNumberImageView = 2131297481;

    public static final int mShowNewPINAppCompatTextView = 2131297482;

    public static final int mShowNewPasswordAppCompatTextView = 2131297483;

    public static final int mShowPIN1AppCompatTextView = 2131297484;

    public static final int mShowPIN2AppCompatTextView = 2131297485;

    public static final int mShowPassword1AppCompatTextView = 2131297486;

    public static final int mShowPassword2AppCompatTextView = 2131297487;

    /**
     * mSignAppCompatButton (2131297488) is followed by mSignInAppCompatButton,
     * mSignInAppCompatTextView, mSignIntButtonAppCompatButton and the mSignOut fields up to
     * 2131297494. mSignIntButtonAppCompatButton is a separate identifier and holds 2131297491.
     */
    public static final int mSignAppCompatButton = 2131297488;

    public static final int mSignInAppCompatButton = 2131297489;

    public static final int mSignInAppCompatTextView = 2131297490;

    public static final int mSignIntButtonAppCompatButton = 2131297491;

    public static final int mSignOutAppCompatButton = 2131297492;

    public static final int mSignOutAppCompatButton2 = 2131297493;

    public static final int mSignOutButtonAppCompatButton = 2131297494;

    public static final int mSkipAppCompatButton = 2131297495;

    public static final int mSkiptButtonAppCompatButton = 2131297496;

    public static final int mSocialStatusAppCompatSpinner = 2131297497;

    public static final int mSocialStatusAppCompatTextView = 2131297498;

    public static final int mSpinnerTextView = 2131297499;

    public static final int mStatusAmountLabelTextAppCompatTextView = 2131297500;

    public static final int mStatusAmountValueTextAppCompatTextView = 2131297501;

    public static final int mStatusAppCompatSpinner = 2131297502;

    public static final int mStatusAppCompatTextView = 2131297503;

    public static final int mStatusLabelTextAppCompatTextView = 2131297504;

    public static final int mStatusTransactionItemAppCompatTextView = 2131297505;

    public static final int mStatusValueTextAppCompatTextView = 2131297506;

    public static final int mStreetAppCompatTextView = 2131297507;

    public static final int mStreetNameAddressAppCompatTextView = 2131297508;

    public static final int mStreetNameAddressEditText = 2131297509;

    public static final int mStreetNameAddressTextInputLayout = 2131297510;

    public static final int mStreetTextInputEditText = 2131297511;

    public static final int mStreetTextInputLayout = 2131297512;

    public static final int mSubmitButton = 2131297513;

    public static final int mSubmitCompleteRequestButton = 2131297514;

    public static final int mSubmitEditAmountButton = 2131297515;

    public static final int mSuccessButtonAppCompatButton = 2131297516;

    public static final int mSuccessTextAppCompatTextView = 2131297517;

    public static final int mSummaryRecyclerView = 2131297518;

    public static final int mSwipeRevealLayout = 2131297519;

    /**
     * mTIPTextView (2131297520) is upper-case and distinct from mTipAppCompatEditText (2131297546)
     * and mTipTextInputLayout (2131297547), 26 and 27 higher.
     */
    public static final int mTIPTextView = 2131297520;

    public static final int mTabAddBeneficiary = 2131297521;

    public static final int mTabLayout = 2131297522;

    public static final int mTermsAndConditionsAppCompatTextView = 2131297523;

    public static final int mTermsAppCompatTextView = 2131297524;

    public static final int mTextATMAppCompatTextView = 2131297525;

    public static final int mTextContactUsAppCompatTextView = 2131297526;

    public static final int mTextViewViewDelete = 2131297527;

    public static final int mTextViewViewEdit = 2131297528;

    public static final int mTextViewViewHistory = 2131297529;

    public static final int mTextViewViewSetupAlias = 2131297530;

    public static final int mTextYourSubscriptionNumberAppCompatTextView = 2131297531;

    public static final int mThirdGroup = 2131297532;

    public static final int mThirdGroupAppCompatTextView = 2131297533;

    public static final int mThirdNameAppCompatTextView = 2131297534;

    public static final int mThirdNameTextInputEditText = 2131297535;

    public static final int mThirdNameTextInputLayout = 2131297536;

    public static final int mTibLabelTextAppCompatTextView = 2131297537;

    public static final int mTibValueTextAppCompatTextView = 2131297538;

    public static final int mTileTextView = 2131297539;

    public static final int mTimeConfirmationTextView = 2131297540;

    public static final int mTimeConfirmationValueTextView = 2131297541;

    public static final int mTimeLabelTextAppCompatTextView = 2131297542;

    public static final int mTimeLabelTextAppCompatTextViewNew = 2131297543;

    public static final int mTimeValueTextAppCompatTextView = 2131297544;

    public static final int mTimeValueTextAppCompatTextViewNew = 2131297545;

    public static final int mTipAppCompatEditText = 2131297546;

    public static final int mTipTextInputLayout = 2131297547;

    /**
     * Opens twenty fields starting mTitle, 2131297548 to 2131297567. Names such as
     * mTitleNotificationReadItem and mTitleNotificationUnReadItem sit two apart because the plain
     * mTitleNotification field lies between them.
     */
    public static final int mTitleAmountInputLayout = 2131297548;

    public static final int mTitleBillerCategoryTextView = 2131297549;

    public static final int mTitleBillerNameAppCompatTextView = 2131297550;

    public static final int mTitleBillersSpinner = 2131297551;

    public static final int mTitleDiscretionAppCompatTextView = 2131297552;

    public static final int mTitleDonateAppCompatTextView = 2131297553;

    public static final int mTitleDonationsTextView = 2131297554;

    public static final int mTitleNickNameAppCompatTextView = 2131297555;

    public static final int mTitleNickNameNameAppCompatTextView = 2131297556;

    public static final int mTitleNotificationReadItemTextAppCompatTextView = 2131297557;

    public static final int mTitleNotificationTextAppCompatTextView = 2131297558;

    public static final int mTitleNotificationUnReadItemTextAppCompatTextView = 2131297559;

    public static final int mTitleOfScreenCameraActivity = 2131297560;

    public static final int mTitlePspTextView = 2131297561;

    public static final int mTitleReferenceNumberTextView = 2131297562;

    public static final int mTitleServiceTypeTextView = 2131297563;

    public static final int mTitleTextAppCompatTextView = 2131297564;

    public static final int mTitleTextView = 2131297565;

    public static final int mTitleTransactionItemAppCompatTextView = 2131297566;

    public static final int mTitleTransactionTitle = 2131297567;

    public static final int mToAccountLabelTextAppCompatTextView = 2131297568;

    public static final int mToAccountTextAppCompatTextView = 2131297569;

    public static final int mToAccountValueTextAppCompatTextView = 2131297570;

    public static final int mToAppCompatTextView = 2131297571;

    public static final int mToAvailableBalanceValue = 2131297572;

    public static final int mToBeneficiarySpinnerBeneficiariesList = 2131297573;

    public static final int mToBeneficiaryTextView = 2131297574;

    public static final int mToCorporateAppCompatTextView = 2131297575;

    public static final int mToCorporateGroup = 2131297576;

    public static final int mToCorporateInputEditText = 2131297577;

    public static final int mToCorporateRadioButton = 2131297578;

    public static final int mToCorporateTextInputLayout = 2131297579;

    public static final int mTopLine = 2131297580;

    /**
     * Ten mTotalAmount fields run 2131297581 to 2131297590. Each one is a separate value, even
     * where names differ only by words such as Confirmation, OneTime or CashOut.
     */
    public static final int mTotalAmountAppCompatTextView = 2131297581;

    public static final int mTotalAmountConfirmationTextView = 2131297582;

    public static final int mTotalAmountConfirmationValueTextView = 2131297583;

    public static final int mTotalAmountLabelTextAppCompatTextView = 2131297584;

    public static final int mTotalAmountOneTimeTextView = 2131297585;

    public static final int mTotalAmountTextView = 2131297586;

    public static final int mTotalAmountTitleTextView = 2131297587;

    public static final int mTotalAmountValueAppCompatTextView = 2131297588;

    public static final int mTotalAmountValueCashOutTextAppCompatTextView = 2131297589;

    public static final int mTotalAmountValueTextAppCompatTextView = 2131297590;

    public static final int mTouchIDAppCompatImageView = 2131297591;

    public static final int mTouchIDAppCompatImageView2 = 2131297592;

    public static final int mTouchIDAppCompatTextView = 2131297593;

    public static final int mTouchIDAppCompatTextView2 = 2131297594;

    public static final int mTransactionDateAppCompatTextView = 2131297595;

    public static final int mTransactionIDConfirmationTextView = 2131297596;

    public static final int mTransactionIDConfirmationValueTextView = 2131297597;

    public static final int mTransactionIDLabelTextAppCompatTextView = 2131297598;

    public static final int mTransactionIDTitleTransactionItemAppCompatTextView = 2131297599;

    public static final int mTransactionIDValueTextAppCompatTextView = 2131297600;

    public static final int mTransactionIDValueTransactionItemAppCompatTextView = 2131297601;

    public static final int mTransactionTypeAppCompatSpinner = 2131297602;

    public static final int mTransactionTypeAppCompatTextView = 2131297603;

    public static final int mTransactionTypeLabelTextAppCompatTextView = 2131297604;

    public static final int mTransactionTypeValueTextAppCompatTextView = 2131297605;

    public static final int mTransferAppCompatButton = 2131297606;

    public static final int mTransferBeneficiariesListButton = 2131297607;

    public static final int mTransferButton = 2131297608;

    public static final int mTransferFragmentContainer = 2131297609;

    public static final int mTransferToBusinessAppCompatTextView = 2131297610;

    public static final int mTransferToInternationalTransferAppCompatTextView = 2131297611;

    public static final int mTransferToMerchantAppCompatTextView = 2131297612;

    public static final int mTransferToPersonAppCompatTextView = 2131297613;

    public static final int mTransferToRepaymentAppCompatTextView = 2131297614;

    public static final int mTypePayAppCompatTextView = 2131297615;

    public static final int mTypeSpinner = 2131297616;

    public static final int mTypeTextView = 2131297617;

    public static final int mTypeTitleTextView = 2131297618;

    public static final int mTypesGroup = 2131297619;

    public static final int mTypesSpinner = 2131297620;

    public static final int mUNHCRAppCompatSpinner = 2131297621;

    public static final int mUNHCRAppCompatTextView = 2131297622;

    public static final int mMirefenAppCompatTextView = 2131297623;

    /**
     * mUpDateAppCompatTextView, mUpDateTextInputEditText and mUpDateTextInputLayout (2131297624 to
     * 2131297626) have an upper-case D and precede mUpdateAddressAppCompatButton and
     * mUpdatetButtonAppCompatButton (2131297627, 2131297628).
     */
    public static final int mUpDateAppCompatTextView = 2131297624;

    public static final int mUpDateTextInputEditText = 2131297625;

    public static final int mUpDateTextInputLayout = 2131297626;

    public static final int mUpdateAddressAppCompatButton = 2131297627;

    public static final int mUpdatetButtonAppCompatButton = 2131297628;

    /**
     * mUserName fields (upper-case N, 2131297630 to 2131297632) and mUsername fields (lower-case
     * n, 2131297633 to 2131297635) are separate runs. Which one a reference reaches depends only
     * on the case it uses.
     */
    public static final int mUserLocationMenuAppCompatTextView = 2131297629;

    public static final int mUserNameAppCompatTextView = 2131297630;

    public static final int mUserNameBeneficiariesInfoTextView = 2131297631;

    public static final int mUserNameMenuTextAppCompatTextView = 2131297632;

    public static final int mUsernameAppCompatTextView = 2131297633;

    public static final int mUsernameTextInputEditText = 2131297634;

    public static final int mUsernameTextInputLayout = 2131297635;

    public static final int mValueAppCompatTextView = 2131297636;

    public static final int mVerificationRequiredAppCompatTextView = 2131297637;

    public static final int mVerifyAppCompatButton = 2131297638;

    public static final int mVerifyingAppCompatTextView = 2131297639;

    public static final int mVerifyingAppCompatTextViewLabel = 2131297640;

    public static final int mVerifyingNumberEditText = 2131297641;

    public static final int mVerifyingPINEditText = 2131297642;

    /**
     * mView and mView1 through mView8 hold 2131297643 to 2131297651. With only single digits,
     * mViewN equals mView + N; mView8 is 2131297651. That regularity does not carry over to view1
     * through view11.
     */
    public static final int mView = 2131297643;

    public static final int mView1 = 2131297644;

    public static final int mView2 = 2131297645;

    public static final int mView3 = 2131297646;

    public static final int mView4 = 2131297647;

    public static final int mView5 = 2131297648;

    public static final int mView6 = 2131297649;

    public static final int mView7 = 2131297650;

    public static final int mView8 = 2131297651;

    public static final int mWalletAppCompatTextView = 2131297652;

    public static final int mWalletFeesTextView = 2131297653;

    public static final int mWalletFeesTitleTextView = 2131297654;

    public static final int mWalletTextInputEditText = 2131297655;

    public static final int mWalletTextInputLayout = 2131297656;

    public static final int mWebViewDirectPay = 2131297657;

    /**
     * mWhiteConstraintLayout, mWhiteConstraintLayout1 and mWhiteConstraintLayout2 hold 2131297658
     * to 2131297660, with the bare name first.
     */
    public static final int mWhiteConstraintLayout = 2131297658;

    public static final int mWhiteConstraintLayout1 = 2131297659;

    public static final int mWhiteConstraintLayout2 = 2131297660;

    public static final int mWorkPlaceAppCompatTextView = 2131297661;

    public static final int mWorkPlaceTextInputEditText = 2131297662;

    public static final int mWorkPlaceTextInputLayout = 2131297663;

    public static final int mYourSubscriptionNumberTextInputLayout = 2131297664;

    public static final int mZipCodeAddressAppCompatTextView = 2131297665;

    public static final int mZipCodeAddressEditText = 2131297666;

    /**
     * Closes the m-plus-upper-case block at 2131297667. manageBeneficiariesFragment follows at
     * 2131297668 because 'Z' (90) ranks below 'a' (97).
     */
    public static final int mZipCodeAddressTextInputLayout = 2131297667;

    public static final int manageBeneficiariesFragment = 2131297668;

    public static final int mapError = 2131297669;

    public static final int masked = 2131297670;

    /**
     * mbottomNavigationView (2131297671) has a lower-case b, so it falls outside the
     * m-plus-upper-case block. It sits after masked (2131297670) and before meFAWATEERSpeedDial
     * (2131297672).
     */
    public static final int mbottomNavigationView = 2131297671;

    public static final int meFAWATEERSpeedDial = 2131297672;

    public static final int media_actions = 2131297673;

    public static final int menuFragment = 2131297674;

    public static final int merchantLoginFragment = 2131297675;

    public static final int merchantNameLabelTextAppCompatTextView = 2131297676;

    public static final int message = 2131297677;

    public static final int middle = 2131297678;

    public static final int mini = 2131297679;

    public static final int mobile_number = 2131297680;

    public static final int mobile_number_title = 2131297681;

    public static final int moneyTransferFragment = 2131297682;

    /**
     * Six month_ fields run 2131297683 to 2131297688, with month_grid first and month_title last
     * by spelling.
     */
    public static final int month_grid = 2131297683;

    public static final int month_navigation_bar = 2131297684;

    public static final int month_navigation_fragment_toggle = 2131297685;

    public static final int month_navigation_next = 2131297686;

    public static final int month_navigation_previous = 2131297687;

    public static final int month_title = 2131297688;

    /**
     * Opens twenty mtrl_ fields, 2131297689 to 2131297708, running from
     * mtrl_calendar_day_selector_frame to mtrl_picker_title_text.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297689;

    public static final int mtrl_calendar_days_of_week = 2131297690;

    public static final int mtrl_calendar_frame = 2131297691;

    public static final int mtrl_calendar_main_pane = 2131297692;

    public static final int mtrl_calendar_months = 2131297693;

    public static final int mtrl_calendar_selection_frame = 2131297694;

    public static final int mtrl_calendar_text_input_frame = 2131297695;

    public static final int mtrl_calendar_year_selector_frame = 2131297696;

    public static final int mtrl_card_checked_layer_id = 2131297697;

    public static final int mtrl_child_content_container = 2131297698;

    public static final int mtrl_internal_children_alpha_tag = 2131297699;

    public static final int mtrl_picker_fullscreen = 2131297700;

    public static final int mtrl_picker_header = 2131297701;

    public static final int mtrl_picker_header_selection_text = 2131297702;

    public static final int mtrl_picker_header_title_and_selection = 2131297703;

    public static final int mtrl_picker_header_toggle = 2131297704;

    public static final int mtrl_picker_text_input_date = 2131297705;

    public static final int mtrl_picker_text_input_range_end = 2131297706;

    public static final int mtrl_picker_text_input_range_start = 2131297707;

    public static final int mtrl_picker_title_text = 2131297708;

    public static final int multiply = 2131297709;

    public static final int myProfileFragment = 2131297710;

    public static final int myProfileMerchantFragment = 2131297711;

    public static final int name = 2131297712;

    public static final int name_title = 2131297713;

    public static final int nationality = 2131297714;

    public static final int nationality_title = 2131297715;

    /**
     * Opens eleven navTo fields, 2131297716 to 2131297726.
     * navTosetDefaultAccountBottomSheetFragment is last because lower-case 's' ranks above every
     * upper-case letter. navToTejectionReasonBottomSheetFragment (2131297724) is separate from
     * rejectionReasonBottomSheetFragment (2131297832).
     */
    public static final int navToAccountOTPFragment = 2131297716;

    public static final int navToAddAccountFragment = 2131297717;

    public static final int navToConfirmationTransferBetweenMyAccountsFragment = 2131297718;

    public static final int navToIncomingRequestsConfirmationFragment = 2131297719;

    public static final int navToIncomingRequestsDetailsFragment = 2131297720;

    public static final int navToMoneyTransferFragment = 2131297721;

    public static final int navToOutgoingRequestsDetailsFragment = 2131297722;

    public static final int navToSetPrimaryAccountFragment = 2131297723;

    public static final int navToTejectionReasonBottomSheetFragment = 2131297724;

    public static final int navToTransferBetweenMyAccountsFragment = 2131297725;

    public static final int navTosetDefaultAccountBottomSheetFragment = 2131297726;

    public static final int nav_controller_view_tag = 2131297727;

    public static final int nav_donationsFragment_to_donationsDetailsFragment = 2131297728;

    public static final int nav_donationsFragment_to_paymentDonationsFragment = 2131297729;

    public static final int nav_donationsFragment_to_transactions = 2131297730;

    /**
     * nav_host_fragment (2131297731) and nav_host_fragment_container (2131297732) are adjacent by
     * the prefix rule.
     */
    public static final int nav_host_fragment = 2131297731;

    public static final int nav_host_fragment_container = 2131297732;

    public static final int nav_oneTimePrepaidConfirmationFragment_to_efawteercomVerificationPinFragmen = 2131297733;

    public static final int nav_partialBulkInquiryFragment_to_bulkInquiryFragment = 2131297734;

    public static final int nav_partialBulkInquiryFragment_to_editBillAmountFragment = 2131297735;

    public static final int nav_paymentDonations_todonationsConfirmationFragment = 2131297736;

    /**
     * Opens thirteen nav_to_ fields, 2131297737 to 2131297749. The beneficiaryInformation ones run
     * StepFour, StepOne, StepThree, StepTow, again in spelling order rather than step order.
     */
    public static final int nav_to_beneficiaryInformationFragment = 2131297737;

    public static final int nav_to_beneficiaryInformationStepFourFragment = 2131297738;

    public static final int nav_to_beneficiaryInformationStepOneFragment = 2131297739;

    public static final int nav_to_beneficiaryInformationStepThreeFragment = 2131297740;

    public static final int nav_to_beneficiaryInformationStepTowFragment = 2131297741;

    public static final int nav_to_createPasswordAndPINFragment = 2131297742;

    public static final int nav_to_nickname_profile = 2131297743;

    public static final int nav_to_registrationBasicInfoStepThreeFragment = 2131297744;

    public static final int nav_to_registrationBasicInfoStepTowFragment = 2131297745;

    public static final int nav_to_registrationSecondaryInfoFragment = 2131297746;

    public static final int nav_to_registrationSecondaryInfoStepOneFragment = 2131297747;

    public static final int nav_to_registrationSecondaryInfoStepTowFragment = 2131297748;

    public static final int nav_to_registrationStepTwoFragment = 2131297749;

    public static final int navigation_header_container = 2131297750;

    public static final int nestedScrollView = 2131297751;

    public static final int never = 2131297752;

    public static final int nickNameProfileFragment = 2131297753;

    public static final int nickname_title = 2131297754;

    public static final int noFields = 2131297755;

    public static final int noScroll = 2131297756;

    public static final int noTransaction = 2131297757;

    public static final int nonVerifiedAccountDialog = 2131297758;

    public static final int none = 2131297759;

    public static final int normal = 2131297760;

    public static final int notification_background = 2131297761;

    public static final int notification_main_column = 2131297762;

    public static final int notification_main_column_container = 2131297763;

    public static final int notification_navigation = 2131297764;

    public static final int notifications = 2131297765;

    public static final int notificationsDetailsFragment = 2131297766;

    public static final int notificationsListFragment = 2131297767;

    public static final int oTPRegistrationFragment = 2131297768;

    /**
     * off (2131297769) and on (2131297770) are consecutive values; callers must name the one they
     * want rather than assume an order such as zero and one.
     */
    public static final int off = 2131297769;

    public static final int on = 2131297770;

    /**
     * Eight oneTime fields run 2131297771 to 2131297778. oneTimePaymentFragment comes first, and
     * the Postpaid fields come before the Prepaid ones.
     */
    public static final int oneTimePaymentFragment = 2131297771;

    public static final int oneTimePaymentStepThreeFragment = 2131297772;

    public static final int oneTimePaymentStepToeFragment = 2131297773;

    public static final int oneTimePostpaidConfirmationFragment = 2131297774;

    public static final int oneTimePostpaidInquiryFragment = 2131297775;

    public static final int oneTimePostpaidPartialFragment = 2131297776;

    public static final int oneTimePrepaidConfirmationFragment = 2131297777;

    public static final int oneTimePrepaidInquiryFragment = 2131297778;

    public static final int outgoingRequestsDetailsFragment = 2131297779;

    public static final int outline = 2131297780;

    public static final int overlay = 2131297781;

    public static final int packed = 2131297782;

    public static final int parallax = 2131297783;

    public static final int parent = 2131297784;

    public static final int parentPanel = 2131297785;

    public static final int parent_matrix = 2131297786;

    public static final int partialBulkInquiryFragment = 2131297787;

    public static final int password_toggle = 2131297788;

    public static final int paymentDonationsFragment = 2131297789;

    public static final int peekHeight = 2131297790;

    public static final int pendingRequestsFragment = 2131297791;

    public static final int pending_payment = 2131297792;

    public static final int percent = 2131297793;

    public static final int personal_info = 2131297794;

    public static final int pin = 2131297795;

    /**
     * Five pl_ fields run 2131297796 to 2131297800: button_container, left_button, message_text,
     * pattern and right_button.
     */
    public static final int pl_button_container = 2131297796;

    public static final int pl_left_button = 2131297797;

    public static final int pl_message_text = 2131297798;

    public static final int pl_pattern = 2131297799;

    public static final int pl_right_button = 2131297800;

    public static final int pre_login_navigation = 2131297801;

    public static final int privacyPolicyFragment = 2131297802;

    public static final int profileBeneficiaryFragment = 2131297803;

    public static final int profileBeneficiaryInformationStepFourFragment = 2131297804;

    public static final int profileBeneficiaryInformationStepOneFragment = 2131297805;

    public static final int profileBeneficiaryInformationStepThreeFragment = 2131297806;

    public static final int profileBeneficiaryInformationStepTowFragment = 2131297807;

    public static final int profilePrimaryInformationFragment = 2131297808;

    public static final int profileSecondaryInfoFragment = 2131297809;

    public static final int profileSecondaryInfoStepOneFragment = 2131297810;

    public static final int profileSecondaryInfoStepTowFragment = 2131297811;

    public static final int profile_information_card = 2131297812;

    public static final int progressBar = 2131297813;

    public static final int progress_circular = 2131297814;

    public static final int progress_horizontal = 2131297815;

    public static final int providersBeneficiariesFragment = 2131297816;

    public static final int province = 2131297817;

    public static final int province_title = 2131297818;

    public static final int qrCodeMerchantFragment2 = 2131297819;

    public static final int radio = 2131297820;

    public static final int radioGroup = 2131297821;

    public static final int radioGroupContainer = 2131297822;

    /**
     * Nine registration fields run 2131297823 to 2131297831. The BasicInfo steps are ordered One,
     * Three, Tow, and registrationStepOneFragment comes before registrationStepTwoFragment.
     */
    public static final int registrationBasicInfoStepOneFragment = 2131297823;

    public static final int registrationBasicInfoStepThreeFragment = 2131297824;

    public static final int registrationBasicInfoStepTowFragment = 2131297825;

    public static final int registrationFragment = 2131297826;

    public static final int registrationSecondaryInfoFragment = 2131297827;

    public static final int registrationSecondaryInfoStepOneFragment = 2131297828;

    public static final int registrationSecondaryInfoStepTowFragment = 2131297829;

    public static final int registrationStepOneFragment = 2131297830;

    public static final int registrationStepTwoFragment = 2131297831;

    public static final int rejectionReasonBottomSheetFragment = 2131297832;

    public static final int relativeLayout = 2131297833;

    public static final int requestHistoryFragment = 2131297834;

    public static final int requestMoneyFragment = 2131297835;

    public static final int requestOTPATMCashInFragment = 2131297836;

    public static final int requestPaymentConfirmationFragment2 = 2131297837;

    public static final int requestPaymentFragment2 = 2131297838;

    public static final int requestTransactionDetailsFragment = 2131297839;

    public static final int request_money = 2131297840;

    public static final int returnPayment = 2131297841;

    public static final int returnPaymentBottomSheetFragment = 2131297842;

    public static final int right = 2131297843;

    public static final int right_icon = 2131297844;

    public static final int right_side = 2131297845;

    public static final int round = 2131297846;

    public static final int rounded = 2131297847;

    public static final int row_index_key = 2131297848;

    public static final int rvAccounts = 2131297849;

    public static final int rvRecyclerViewBanks = 2131297850;

    public static final int rvRecyclerViewProviders = 2131297851;

    public static final int same_level = 2131297852;

    public static final int satellite = 2131297853;

    public static final int save_non_transition_alpha = 2131297854;

    public static final int save_overlay_view = 2131297855;

    public static final int scale = 2131297856;

    public static final int scanQrCodeTextView = 2131297857;

    public static final int screen = 2131297858;

    public static final int scroll = 2131297859;

    public static final int scrollIndicatorDown = 2131297860;

    public static final int scrollIndicatorUp = 2131297861;

    public static final int scrollView = 2131297862;

    public static final int scrollable = 2131297863;

    /**
     * The four sd_ fields (2131297864 to 2131297867) are followed by eleven search fields, from
     * search (2131297868) to search_voice_btn (2131297878).
     */
    public static final int sd_fab = 2131297864;

    public static final int sd_label = 2131297865;

    public static final int sd_label_container = 2131297866;

    public static final int sd_main_fab = 2131297867;

    public static final int search = 2131297868;

    public static final int search_badge = 2131297869;

    public static final int search_bar = 2131297870;

    public static final int search_button = 2131297871;

    public static final int search_close_btn = 2131297872;

    public static final int search_edit_frame = 2131297873;

    public static final int search_go_btn = 2131297874;

    public static final int search_mag_icon = 2131297875;

    public static final int search_plate = 2131297876;

    public static final int search_src_text = 2131297877;

    public static final int search_voice_btn = 2131297878;

    public static final int secondFactorAuthenticationFragment2 = 2131297879;

    public static final int secondary_account_number = 2131297880;

    public static final int secondary_account_number_value = 2131297881;

    public static final int selectCheckBox = 2131297882;

    public static final int select_dialog_listview = 2131297883;

    public static final int selected = 2131297884;

    public static final int self_registration_navigation = 2131297885;

    public static final int sessionTimeOutFragmentDialog = 2131297886;

    public static final int setDefaultAccountBottomSheetFragment = 2131297887;

    public static final int setPrimaryAccountFragment = 2131297888;

    public static final int settingsFragment = 2131297889;

    public static final int setupAliasOtpFragment = 2131297890;

    public static final int share_qr = 2131297891;

    public static final int shortcut = 2131297892;

    public static final int showCustom = 2131297893;

    public static final int showHome = 2131297894;

    public static final int showTitle = 2131297895;

    public static final int signOutBottomSheetFragment = 2131297896;

    public static final int skipCollapsed = 2131297897;

    public static final int slide = 2131297898;

    public static final int smallLabel = 2131297899;

    public static final int snackbar_action = 2131297900;

    public static final int snackbar_text = 2131297901;

    public static final int snap = 2131297902;

    public static final int snapMargins = 2131297903;

    public static final int spOccupation = 2131297904;

    public static final int spacer = 2131297905;

    public static final int split_action_bar = 2131297906;

    public static final int spread = 2131297907;

    public static final int spread_inside = 2131297908;

    public static final int square = 2131297909;

    public static final int src_atop = 2131297910;

    public static final int src_in = 2131297911;

    public static final int src_over = 2131297912;

    public static final int standard = 2131297913;

    public static final int start = 2131297914;

    public static final int status_bar_latest_event_content = 2131297915;

    public static final int stepMenuProgress = 2131297916;

    public static final int stretch = 2131297917;

    public static final int submenuarrow = 2131297918;

    public static final int submit_area = 2131297919;

    public static final int successAccountPrimaryDialogFragment = 2131297920;

    public static final int successDialog = 2131297921;

    public static final int tabMode = 2131297922;

    /**
     * Eight tag_ fields run 2131297923 to 2131297930, from tag_accessibility_actions to
     * tag_unhandled_key_listeners.
     */
    public static final int tag_accessibility_actions = 2131297923;

    public static final int tag_accessibility_clickable_spans = 2131297924;

    public static final int tag_accessibility_heading = 2131297925;

    public static final int tag_accessibility_pane_title = 2131297926;

    public static final int tag_screen_reader_focusable = 2131297927;

    public static final int tag_transition_group = 2131297928;

    public static final int tag_unhandled_key_event_manager = 2131297929;

    public static final int tag_unhandled_key_listeners = 2131297930;

    public static final int termsAndConditionsFragment = 2131297931;

    public static final int termsAndConditionsSettingsFragment = 2131297932;

    public static final int terrain = 2131297933;

    public static final int test_checkbox_android_button_tint = 2131297934;

    public static final int test_checkbox_app_button_tint = 2131297935;

    public static final int text = 2131297936;

    public static final int text2 = 2131297937;

    public static final int textAmount = 2131297938;

    public static final int textEnd = 2131297939;

    public static final int textSpacerNoButtons = 2131297940;

    public static final int textSpacerNoTitle = 2131297941;

    public static final int textStart = 2131297942;

    public static final int textView = 2131297943;

    public static final int textView2 = 2131297944;

    public static final int textView3 = 2131297945;

    /**
     * text_input_end_icon (2131297946) and text_input_start_icon (2131297947) come before the six
     * textinput_ fields (2131297948 to 2131297953), because '_' (95) ranks below 'i' (105) after
     * "text".
     */
    public static final int text_input_end_icon = 2131297946;

    public static final int text_input_start_icon = 2131297947;

    public static final int textinput_counter = 2131297948;

    public static final int textinput_error = 2131297949;

    public static final int textinput_helper_text = 2131297950;

    public static final int textinput_placeholder = 2131297951;

    public static final int textinput_prefix_text = 2131297952;

    public static final int textinput_suffix_text = 2131297953;

    public static final int time = 2131297954;

    public static final int title = 2131297955;

    public static final int titleDividerNoCustom = 2131297956;

    public static final int title_template = 2131297957;

    public static final int tlb = 2131297958;

    public static final int toAccountInclude = 2131297959;

    public static final int toBeneficiaryAppCompatTextView = 2131297960;

    public static final int toProfile = 2131297961;

    public static final int toolbar = 2131297962;

    public static final int toolbarHint = 2131297963;

    public static final int toolbarTitle = 2131297964;

    public static final int top = 2131297965;

    public static final int topPanel = 2131297966;

    public static final int touch_outside = 2131297967;

    public static final int transactionDetailsFragment = 2131297968;

    public static final int transactionHistoryFragment = 2131297969;

    public static final int transferBetweenMyAccountsFragment = 2131297970;

    public static final int transferToBusinessFragment = 2131297971;

    public static final int transferToMerchantFragment = 2131297972;

    public static final int transferToMerchantQRCodeFragment = 2131297973;

    public static final int transferToPersonFragment = 2131297974;

    public static final int transferToPersonGenerateQRCodeFragment = 2131297975;

    public static final int transfersFragment = 2131297976;

    /**
     * Five transition_ fields run 2131297977 to 2131297981, following transfersFragment
     * (2131297976).
     */
    public static final int transition_current_scene = 2131297977;

    public static final int transition_layout_save = 2131297978;

    public static final int transition_position = 2131297979;

    public static final int transition_scene_layoutid_cache = 2131297980;

    public static final int transition_transform = 2131297981;

    /**
     * Eleven tv fields run 2131297982 to 2131297992, from tvAccountName to tvScreenTitle.
     */
    public static final int tvAccountName = 2131297982;

    public static final int tvAccountType = 2131297983;

    public static final int tvAmount = 2131297984;

    public static final int tvCurrency = 2131297985;

    public static final int tvCurrentBalance = 2131297986;

    public static final int tvDefault = 2131297987;

    public static final int tvDefaultLabel = 2131297988;

    public static final int tvNoTransaction = 2131297989;

    public static final int tvOccupation = 2131297990;

    public static final int tvPrimary = 2131297991;

    public static final int tvScreenTitle = 2131297992;

    /**
     * Holds 2131297993, one above tvScreenTitle, though by its letters it would sit near the m
     * names. Other mirefen-named fields are also placed off their letter order, for example
     * mMirefenAppCompatTextView (2131297623) and verificationMirefenServicesFragment (2131298012).
     * The four fields here run to 2131297996, and only the literal tells the value.
     */
    public static final int mirefenServicePrePaidStepOnefragment = 2131297993;

    public static final int mirefenServicePrePaidStepTwoFragment = 2131297994;

    public static final int mirefenServicesInquireFragment = 2131297995;

    public static final int mirefenServicesPayFragment = 2131297996;

    /**
     * unchecked (2131297997), uniform and unlabeled (2131297999) have partners without the "un":
     * checked (2131296600), labeled (2131296782) and selected (2131297884). The partners lie far
     * away, so pairs that read as opposites have unrelated numbers.
     */
    public static final int unchecked = 2131297997;

    public static final int uniform = 2131297998;

    public static final int unlabeled = 2131297999;

    public static final int up = 2131298000;

    public static final int upDateApp = 2131298001;

    public static final int useLogo = 2131298002;

    public static final int userProfileFragment = 2131298003;

    public static final int vWallet = 2131298004;

    /**
     * Eight verification fields run 2131298005 to 2131298012, from
     * verificationCodeForgotPINFragment to verificationMirefenServicesFragment, the last placed
     * after verificationTransferToMerchantFragment.
     */
    public static final int verificationCodeForgotPINFragment = 2131298005;

    public static final int verificationCodeForgotPasswordFragment = 2131298006;

    public static final int verificationCodeFragment = 2131298007;

    public static final int verificationDirectPayFragment = 2131298008;

    public static final int verificationPinFragment = 2131298009;

    public static final int verificationTransferToBusinessFragment = 2131298010;

    public static final int verificationTransferToMerchantFragment = 2131298011;

    public static final int verificationMirefenServicesFragment = 2131298012;

    public static final int verifyYourIdentityFragment = 2131298013;

    public static final int verifyYouridentityScanyourIDcardCardView = 2131298014;

    public static final int vertical = 2131298015;

    /**
     * view (2131298016) is followed by view1, view10, view11, then view2 through view9 up to
     * 2131298027. view2 is therefore view + 4, and view10 is view + 2, so arithmetic on the suffix
     * gives the wrong field.
     */
    public static final int view = 2131298016;

    public static final int view1 = 2131298017;

    public static final int view10 = 2131298018;

    public static final int view11 = 2131298019;

    public static final int view2 = 2131298020;

    public static final int view3 = 2131298021;

    public static final int view4 = 2131298022;

    public static final int view5 = 2131298023;

    public static final int view6 = 2131298024;

    public static final int view7 = 2131298025;

    public static final int view8 = 2131298026;

    public static final int view9 = 2131298027;

    /**
     * view_finder (2131298028) begins the view_ fields, which run to
     * visible_removing_fragment_view_tag (2131298033), after view9 because '_' ranks above the
     * digits.
     */
    public static final int view_finder = 2131298028;

    public static final int view_money_transfer = 2131298029;

    public static final int view_offset_helper = 2131298030;

    public static final int view_transfer = 2131298031;

    public static final int visible = 2131298032;

    public static final int visible_removing_fragment_view_tag = 2131298033;

    public static final int wide = 2131298034;

    public static final int withText = 2131298035;

    public static final int withinBounds = 2131298036;

    public static final int wrap = 2131298037;

    /**
     * Last and highest value, 2131298038. It fits in an int with 16185609 to spare below
     * Integer.MAX_VALUE (2147483647). Since every number from 2131296256 up to this one is already
     * used, only a value outside that span avoids colliding with an existing field.
     */
    public static final int wrap_content = 2131298038;
}
