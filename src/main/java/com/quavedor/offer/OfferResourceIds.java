/*
 * Declares a fixed table of named int constants and nothing else: no methods, no instance fields
 * and no mutable state. Every value is a positive literal from 2131296256 to 2131297490. Read top
 * to bottom, each value is larger than the one before, so all of them are distinct and none equals
 * the int default of 0. Declaration order follows the character codes of the names, with uppercase
 * letters before the underscore and the underscore before lowercase letters, which is why the
 * uppercase names hold the lowest values. Each field is static final and set from a literal, so
 * Java inlines the number into any class that reads it, and a changed value only reaches callers
 * that are recompiled.
 */
package com.quavedor.offer;

/**
 * Declared final, so no subclass can add or shadow constants. Callers read the fields statically,
 * as in OfferResourceIds.CENTER. Java names are case-sensitive, and several names here differ only
 * in case yet carry different values.
 */
public final class OfferResourceIds {
  /**
   * Lowest value in the class. It opens a run of 80 uppercase constants that fill every integer
   * from 2131296256 through 2131296335. For this block only, the offset from AFRIKAANS equals the
   * declaration position; for example, ARABIC is AFRIKAANS + 2.
   */
  public static final int AFRIKAANS = 2131296256;

  public static final int ALT = 2131296257;

  public static final int ARABIC = 2131296258;

  public static final int BENGALI = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * A separate constant from the lowercase center declared further down, which holds 2131296568.
   * Both are plain ints, so the compiler does not catch a mix-up between them, and the wrong one
   * silently gives 2131296262 instead of 2131296568.
   */
  public static final int CENTER = 2131296262;

  public static final int CHINESE_SIMPLIFIED = 2131296263;

  public static final int CHINESE_TRADITIONAL = 2131296264;

  public static final int CTRL = 2131296265;

  public static final int CZECH = 2131296266;

  public static final int DANISH = 2131296267;

  public static final int DUTCH = 2131296268;

  public static final int ENGLISH = 2131296269;

  public static final int FARSI = 2131296270;

  public static final int FIXED_LINE = 2131296271;

  /**
   * A value of its own, one above FIXED_LINE (2131296271). It is not built from FIXED_LINE and
   * MOBILE (2131296293). A check for this case must compare against this field rather than combine
   * the other two.
   */
  public static final int FIXED_LINE_OR_MOBILE = 2131296272;

  public static final int FRENCH = 2131296273;

  public static final int FUNCTION = 2131296274;

  public static final int GERMAN = 2131296275;

  public static final int GREEK = 2131296276;

  public static final int GUJARATI = 2131296277;

  public static final int HEBREW = 2131296278;

  public static final int HINDI = 2131296279;

  public static final int INDONESIA = 2131296280;

  public static final int ITALIAN = 2131296281;

  public static final int JAPANESE = 2131296282;

  public static final int KAZAKH = 2131296283;

  public static final int KOREAN = 2131296284;

  /**
   * LEFT and left are different numbers (2131296285 and 2131296907), and RIGHT and right likewise
   * (2131296306 and 2131297216). Each uppercase constant sits in the low uppercase run, and each
   * lowercase one sits far above it.
   */
  public static final int LEFT = 2131296285;

  /**
   * First of fifteen constants built from the words LOCALE, NETWORK and SIM: the three _ONLY
   * names, the six ordered pairs and the six orderings of all three words. Word order matters.
   * LOCALE_SIM is 2131296289 while SIM_LOCALE is 2131296313, so a pair and its reverse are never
   * interchangeable.
   */
  public static final int LOCALE_NETWORK = 2131296286;

  public static final int LOCALE_NETWORK_SIM = 2131296287;

  /**
   * Sits between LOCALE_NETWORK_SIM (2131296287) and LOCALE_SIM (2131296289) because O sorts after
   * N and before S. The values follow name order, not any grouping into single words, pairs and
   * triples.
   */
  public static final int LOCALE_ONLY = 2131296288;

  public static final int LOCALE_SIM = 2131296289;

  public static final int LOCALE_SIM_NETWORK = 2131296290;

  public static final int MARATHI = 2131296291;

  public static final int META = 2131296292;

  public static final int MOBILE = 2131296293;

  public static final int NETWORK_LOCALE = 2131296294;

  public static final int NETWORK_LOCALE_SIM = 2131296295;

  public static final int NETWORK_ONLY = 2131296296;

  public static final int NETWORK_SIM = 2131296297;

  public static final int NETWORK_SIM_LOCALE = 2131296298;

  public static final int NO_DEBUG = 2131296299;

  public static final int PAGER = 2131296300;

  public static final int PERSONAL_NUMBER = 2131296301;

  public static final int POLISH = 2131296302;

  public static final int PORTUGUESE = 2131296303;

  public static final int PREMIUM_RATE = 2131296304;

  public static final int PUNJABI = 2131296305;

  public static final int RIGHT = 2131296306;

  public static final int RUSSIAN = 2131296307;

  public static final int SHARED_COST = 2131296308;

  public static final int SHIFT = 2131296309;

  public static final int SHOW_ALL = 2131296310;

  public static final int SHOW_PATH = 2131296311;

  public static final int SHOW_PROGRESS = 2131296312;

  public static final int SIM_LOCALE = 2131296313;

  public static final int SIM_LOCALE_NETWORK = 2131296314;

  public static final int SIM_NETWORK = 2131296315;

  public static final int SIM_NETWORK_LOCALE = 2131296316;

  public static final int SIM_ONLY = 2131296317;

  public static final int SLOVAK = 2131296318;

  public static final int SLOVENIAN = 2131296319;

  public static final int SPANISH = 2131296320;

  public static final int SWEDISH = 2131296321;

  public static final int SYM = 2131296322;

  public static final int TAGALOG = 2131296323;

  public static final int TOLL_FREE = 2131296324;

  public static final int TOP_END = 2131296325;

  public static final int TOP_START = 2131296326;

  public static final int TURKISH = 2131296327;

  public static final int UAN = 2131296328;

  public static final int UKRAINIAN = 2131296329;

  /**
   * Not zero and not negative. Its value, 2131296330, is an ordinary member of the uppercase run.
   * An int field that was never assigned holds 0, which never equals UNKNOWN, so such a field
   * needs its own check.
   */
  public static final int UNKNOWN = 2131296330;

  public static final int URDU = 2131296331;

  public static final int UZBEK = 2131296332;

  public static final int VIETNAMESE = 2131296333;

  public static final int VOICEMAIL = 2131296334;

  /**
   * Last of the uppercase run at 2131296335. The next constant, accelerate, takes 2131296336, so
   * the uppercase and lowercase blocks meet without overlapping.
   */
  public static final int VOIP = 2131296335;

  /**
   * After this value the numbering is no longer evenly spaced: the next constant is 2131296340,
   * four higher. From here on, offsets from AFRIKAANS no longer match declaration positions.
   */
  public static final int accelerate = 2131296336;

  public static final int accessibility_action_clickable_span = 2131296340;

  /**
   * Opens 32 constants with suffixes 0 to 31 that fill 2131296341 through 2131296372. They are in
   * text order of the suffix, not numeric order: after _1 (2131296342) comes _10 (2131296343). The
   * constant for index n is therefore not accessibility_custom_action_0 + n; for n = 2 that sum
   * gives 2131296343, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131296341;

  public static final int accessibility_custom_action_1 = 2131296342;

  public static final int accessibility_custom_action_10 = 2131296343;

  public static final int accessibility_custom_action_11 = 2131296344;

  public static final int accessibility_custom_action_12 = 2131296345;

  public static final int accessibility_custom_action_13 = 2131296346;

  public static final int accessibility_custom_action_14 = 2131296347;

  public static final int accessibility_custom_action_15 = 2131296348;

  public static final int accessibility_custom_action_16 = 2131296349;

  public static final int accessibility_custom_action_17 = 2131296350;

  public static final int accessibility_custom_action_18 = 2131296351;

  public static final int accessibility_custom_action_19 = 2131296352;

  /**
   * Comes after _19 because the names are ordered as text. Its value, 2131296353, is 12 above _0,
   * not 2, so it must be referenced by name.
   */
  public static final int accessibility_custom_action_2 = 2131296353;

  public static final int accessibility_custom_action_20 = 2131296354;

  public static final int accessibility_custom_action_21 = 2131296355;

  public static final int accessibility_custom_action_22 = 2131296356;

  public static final int accessibility_custom_action_23 = 2131296357;

  public static final int accessibility_custom_action_24 = 2131296358;

  public static final int accessibility_custom_action_25 = 2131296359;

  public static final int accessibility_custom_action_26 = 2131296360;

  public static final int accessibility_custom_action_27 = 2131296361;

  public static final int accessibility_custom_action_28 = 2131296362;

  public static final int accessibility_custom_action_29 = 2131296363;

  public static final int accessibility_custom_action_3 = 2131296364;

  public static final int accessibility_custom_action_30 = 2131296365;

  public static final int accessibility_custom_action_31 = 2131296366;

  public static final int accessibility_custom_action_4 = 2131296367;

  public static final int accessibility_custom_action_5 = 2131296368;

  public static final int accessibility_custom_action_6 = 2131296369;

  public static final int accessibility_custom_action_7 = 2131296370;

  public static final int accessibility_custom_action_8 = 2131296371;

  /**
   * Highest of the 32 custom-action constants at 2131296372. As text, _9 sorts last, even though
   * 31 is the largest suffix.
   */
  public static final int accessibility_custom_action_9 = 2131296372;

  public static final int accountCard = 2131296373;

  /**
   * Precedes action_bar because the digit 0 has a lower character code than the underscore. The
   * values 2131296376 and 2131296379 follow that order.
   */
  public static final int action0 = 2131296376;

  public static final int action_bar = 2131296379;

  public static final int action_bar_activity_content = 2131296380;

  public static final int action_bar_container = 2131296381;

  public static final int action_bar_root = 2131296382;

  public static final int action_bar_spinner = 2131296383;

  public static final int action_bar_subtitle = 2131296384;

  public static final int action_bar_title = 2131296385;

  public static final int action_button = 2131296386;

  public static final int action_container = 2131296388;

  public static final int action_context_bar = 2131296389;

  public static final int action_divider = 2131296390;

  /**
   * Holds 2131296391 and has no numeric link to fragment_flexible_offers (2131296813) or
   * fragment_contracts (2131296811). A name that mentions other constants does not derive its
   * value from them, so each must be referenced through its own field.
   */
  public static final int action_fragment_flexible_offers_to_fragment_contracts = 2131296391;

  /**
   * One above the contracts action at 2131296392. The two action constants are adjacent only
   * because their names differ late in the text, with contracts sorting before coupon_redemption.
   */
  public static final int action_fragment_flexible_offers_to_fragment_coupon_redemption = 2131296392;

  public static final int action_image = 2131296393;

  public static final int action_menu_divider = 2131296395;

  public static final int action_menu_presenter = 2131296396;

  public static final int action_mode_bar = 2131296397;

  public static final int action_mode_bar_stub = 2131296398;

  public static final int action_mode_close_button = 2131296399;

  public static final int action_text = 2131296412;

  public static final int actions = 2131296413;

  public static final int activity_chooser_view_content = 2131296415;

  public static final int add = 2131296425;

  public static final int adjust_height = 2131296441;

  public static final int adjust_width = 2131296442;

  public static final int alertTitle = 2131296449;

  public static final int aligned = 2131296450;

  public static final int always = 2131296455;

  public static final int animateToEnd = 2131296460;

  public static final int animateToStart = 2131296461;

  public static final int appliedPromotionsText = 2131296466;

  public static final int asConfigured = 2131296467;

  public static final int async = 2131296468;

  public static final int auto = 2131296476;

  public static final int autoComplete = 2131296477;

  public static final int autoCompleteToEnd = 2131296478;

  public static final int autoCompleteToStart = 2131296479;

  public static final int balanceText = 2131296488;

  public static final int barrier = 2131296503;

  public static final int baseline = 2131296504;

  public static final int beginning = 2131296506;

  public static final int blocking = 2131296514;

  public static final int bottom = 2131296518;

  public static final int bounce = 2131296521;

  public static final int browser_actions_header_text = 2131296524;

  public static final int browser_actions_menu_item_icon = 2131296525;

  public static final int browser_actions_menu_item_text = 2131296526;

  public static final int browser_actions_menu_items = 2131296527;

  public static final int browser_actions_menu_view = 2131296528;

  public static final int buttonPanel = 2131296533;

  public static final int buyNowButton = 2131296537;

  public static final int cancel_action = 2131296550;

  public static final int cancel_button = 2131296551;

  public static final int cardView = 2131296555;

  public static final int cardViewRoot = 2131296556;

  /**
   * Three below center_vertical (2131296571), not one, and unrelated to the uppercase CENTER.
   * Adding a fixed step to center does not reach any other alignment constant.
   */
  public static final int center = 2131296568;

  public static final int center_vertical = 2131296571;

  public static final int chain = 2131296572;

  public static final int checkbox = 2131296578;

  public static final int checked = 2131296579;

  public static final int chip = 2131296581;

  /**
   * chip1, chip2 and chip3 are consecutive, from 2131296582 to 2131296584. Nothing in this class
   * enforces that spacing, so arithmetic such as chip1 + 2 is correct only while these literals
   * stay as written.
   */
  public static final int chip1 = 2131296582;

  public static final int chip2 = 2131296583;

  public static final int chip3 = 2131296584;

  /**
   * Placed right after chip3 because the underscore sorts after digits. At 2131296585 it continues
   * the chip run, so a loop from chip1 that steps one past chip3 lands on this constant instead of
   * a fourth chip.
   */
  public static final int chip_group = 2131296585;

  public static final int chronometer = 2131296586;

  public static final int circle_center = 2131296589;

  public static final int circular = 2131296590;

  public static final int clear_text = 2131296598;

  public static final int clockwise = 2131296601;

  public static final int collapseActionView = 2131296604;

  public static final int color = 2131296607;

  public static final int confirm_button = 2131296608;

  public static final int constraintLayout = 2131296611;

  public static final int container = 2131296612;

  public static final int content = 2131296613;

  public static final int contentPanel = 2131296614;

  public static final int contiguous = 2131296615;

  public static final int contractsContainer = 2131296616;

  public static final int contractsPanel = 2131296617;

  public static final int contractsProgressbar = 2131296618;

  public static final int contractsRecycler = 2131296619;

  public static final int coordinator = 2131296620;

  public static final int cos = 2131296622;

  public static final int counterclockwise = 2131296623;

  public static final int countryCodeHolder = 2131296624;

  public static final int coupon_nav_graph = 2131296631;

  public static final int custom = 2131296638;

  public static final int customPanel = 2131296639;

  public static final int cut = 2131296642;

  public static final int dark = 2131296654;

  public static final int date_picker_actions = 2131296656;

  public static final int decelerate = 2131296657;

  public static final int decelerateAndComplete = 2131296658;

  public static final int decor_content_parent = 2131296659;

  public static final int defaultLicensePlate = 2131296660;

  public static final int default_activity_button = 2131296661;

  public static final int deltaRelative = 2131296662;

  public static final int description = 2131296664;

  public static final int descriptionText = 2131296666;

  public static final int design_bottom_sheet = 2131296668;

  public static final int design_menu_item_action_area = 2131296669;

  public static final int design_menu_item_action_area_stub = 2131296670;

  public static final int design_menu_item_text = 2131296671;

  public static final int design_navigation_view = 2131296672;

  public static final int dialog_button = 2131296676;

  public static final int disableHome = 2131296685;

  public static final int disjoint = 2131296692;

  /**
   * dragDown through dragUp take six consecutive values, 2131296698 to 2131296703, in the order
   * Down, End, Left, Right, Start, Up. That order is alphabetical, not a direction cycle, so
   * adding one does not rotate to a neighbouring direction.
   */
  public static final int dragDown = 2131296698;

  public static final int dragEnd = 2131296699;

  public static final int dragLeft = 2131296700;

  public static final int dragRight = 2131296701;

  public static final int dragStart = 2131296702;

  public static final int dragUp = 2131296703;

  public static final int drop = 2131296706;

  public static final int dropdown_menu = 2131296707;

  public static final int dynamic = 2131296708;

  /**
   * easeIn, easeInOut and easeOut are consecutive from 2131296709 to 2131296711. easeInOut falls
   * in the middle only because "InO" sorts between "In" and "Out", not because it blends the other
   * two.
   */
  public static final int easeIn = 2131296709;

  public static final int easeInOut = 2131296710;

  public static final int easeOut = 2131296711;

  public static final int editText_search = 2131296720;

  public static final int edit_query = 2131296721;

  public static final int elastic = 2131296723;

  public static final int emptyMessageSubtitle = 2131296736;

  public static final int emptyMessageTitle = 2131296737;

  public static final int emptyMessageView = 2131296738;

  public static final int end = 2131296739;

  public static final int endToStart = 2131296743;

  public static final int end_padder = 2131296745;

  public static final int error_body = 2131296751;

  public static final int error_title = 2131296752;

  public static final int expand_activities_button = 2131296765;

  public static final int expanded_menu = 2131296770;

  public static final int expiredOffersButton = 2131296771;

  public static final int expires = 2131296772;

  public static final int fab = 2131296775;

  public static final int fabProgressCircle = 2131296777;

  public static final int fade = 2131296780;

  public static final int fastscroll = 2131296782;

  public static final int fill = 2131296785;

  public static final int filled = 2131296788;

  public static final int finishImage = 2131296792;

  public static final int fixed = 2131296796;

  public static final int flexible_offers_navigation_graph = 2131296799;

  public static final int flip = 2131296800;

  public static final int floating = 2131296801;

  public static final int forever = 2131296803;

  /**
   * fragmentContainer (2131296807) and fragment_container_view_tag (2131296810) differ only in
   * spelling style, yet they hold different numbers and cannot substitute for each other.
   */
  public static final int fragmentContainer = 2131296807;

  public static final int fragment_container_view_tag = 2131296810;

  /**
   * fragment_contracts, fragment_coupon_redemption and fragment_flexible_offers take the
   * consecutive values 2131296811 to 2131296813 in alphabetical order.
   * flexible_offers_navigation_graph, at 2131296799, is not part of that run.
   */
  public static final int fragment_contracts = 2131296811;

  public static final int fragment_coupon_redemption = 2131296812;

  public static final int fragment_flexible_offers = 2131296813;

  public static final int ghost_view = 2131296826;

  public static final int ghost_view_holder = 2131296827;

  public static final int glide_custom_view_target_tag = 2131296828;

  public static final int gone = 2131296829;

  public static final int group_divider = 2131296839;

  public static final int guideline = 2131296842;

  public static final int header_title = 2131296845;

  public static final int home = 2131296850;

  public static final int homeAsUp = 2131296851;

  public static final int honorRequest = 2131296853;

  public static final int horizontal = 2131296854;

  public static final int icon = 2131296859;

  public static final int icon_group = 2131296860;

  public static final int icon_only = 2131296861;

  public static final int ifRoom = 2131296862;

  public static final int ignore = 2131296863;

  public static final int ignoreRequest = 2131296864;

  public static final int image = 2131296865;

  public static final int imageView = 2131296867;

  public static final int imageView_arrow = 2131296868;

  public static final int image_flag = 2131296870;

  public static final int img_clear_query = 2131296873;

  public static final int img_dismiss = 2131296874;

  public static final int info = 2131296877;

  public static final int infowindow_description = 2131296879;

  public static final int infowindow_title = 2131296880;

  public static final int invisible = 2131296881;

  public static final int inward = 2131296887;

  public static final int italic = 2131296889;

  public static final int item_touch_helper_previous_elevation = 2131296895;

  public static final int jumpToEnd = 2131296896;

  public static final int jumpToStart = 2131296897;

  public static final int labelGroup = 2131296899;

  public static final int labeled = 2131296900;

  public static final int largeLabel = 2131296901;

  public static final int layout = 2131296906;

  public static final int left = 2131296907;

  public static final int leftToRight = 2131296908;

  public static final int light = 2131296917;

  public static final int line1 = 2131296919;

  public static final int line3 = 2131296920;

  public static final int linear = 2131296921;

  public static final int linear_flag_border = 2131296923;

  public static final int linear_flag_holder = 2131296924;

  public static final int listMode = 2131296925;

  public static final int list_item = 2131296926;

  /**
   * loadingPanelPacks and loadingPanelPasses are adjacent (2131296927 and 2131296928) only because
   * "Packs" sorts before "Passes". Swapping them still compiles but selects the other value.
   */
  public static final int loadingPanelPacks = 2131296927;

  public static final int loadingPanelPasses = 2131296928;

  public static final int loadingText = 2131296931;

  public static final int masked = 2131296951;

  public static final int materialProgressBar = 2131296955;

  public static final int material_clock_display = 2131296956;

  public static final int material_clock_face = 2131296957;

  public static final int material_clock_hand = 2131296958;

  public static final int material_clock_period_am_button = 2131296959;

  public static final int material_clock_period_pm_button = 2131296960;

  public static final int material_clock_period_toggle = 2131296961;

  public static final int material_hour_text_input = 2131296962;

  public static final int material_hour_tv = 2131296963;

  public static final int material_label = 2131296964;

  public static final int material_minute_text_input = 2131296965;

  public static final int material_minute_tv = 2131296966;

  public static final int material_textinput_timepicker = 2131296967;

  public static final int material_timepicker_cancel_button = 2131296968;

  public static final int material_timepicker_container = 2131296969;

  public static final int material_timepicker_edit_text = 2131296970;

  public static final int material_timepicker_mode_button = 2131296971;

  public static final int material_timepicker_ok_button = 2131296972;

  public static final int material_timepicker_view = 2131296973;

  public static final int material_value_index = 2131296974;

  public static final int media_actions = 2131296977;

  public static final int message = 2131296980;

  public static final int middle = 2131296984;

  public static final int mini = 2131296987;

  public static final int month_grid = 2131296993;

  public static final int month_navigation_bar = 2131296994;

  public static final int month_navigation_fragment_toggle = 2131296995;

  public static final int month_navigation_next = 2131296996;

  public static final int month_navigation_previous = 2131296997;

  public static final int month_title = 2131296998;

  public static final int motion_base = 2131296999;

  public static final int mtrl_anchor_parent = 2131297000;

  public static final int mtrl_calendar_day_selector_frame = 2131297001;

  public static final int mtrl_calendar_days_of_week = 2131297002;

  public static final int mtrl_calendar_frame = 2131297003;

  public static final int mtrl_calendar_main_pane = 2131297004;

  public static final int mtrl_calendar_months = 2131297005;

  public static final int mtrl_calendar_selection_frame = 2131297006;

  public static final int mtrl_calendar_text_input_frame = 2131297007;

  public static final int mtrl_calendar_year_selector_frame = 2131297008;

  public static final int mtrl_card_checked_layer_id = 2131297009;

  public static final int mtrl_child_content_container = 2131297010;

  public static final int mtrl_internal_children_alpha_tag = 2131297011;

  public static final int mtrl_motion_snapshot_view = 2131297012;

  public static final int mtrl_picker_fullscreen = 2131297013;

  public static final int mtrl_picker_header = 2131297014;

  public static final int mtrl_picker_header_selection_text = 2131297015;

  public static final int mtrl_picker_header_title_and_selection = 2131297016;

  public static final int mtrl_picker_header_toggle = 2131297017;

  public static final int mtrl_picker_text_input_date = 2131297018;

  public static final int mtrl_picker_text_input_range_end = 2131297019;

  public static final int mtrl_picker_text_input_range_start = 2131297020;

  public static final int mtrl_picker_title_text = 2131297021;

  public static final int mtrl_view_tag_bottom_padding = 2131297022;

  public static final int multiply = 2131297023;

  public static final int nameText = 2131297026;

  public static final int navHostFragment = 2131297029;

  public static final int nav_controller_view_tag = 2131297030;

  public static final int nav_host_fragment_container = 2131297031;

  public static final int navigation_header_container = 2131297039;

  public static final int never = 2131297042;

  public static final int none = 2131297060;

  public static final int normal = 2131297061;

  public static final int notification_background = 2131297062;

  public static final int notification_main_column = 2131297063;

  public static final int notification_main_column_container = 2131297064;

  /**
   * off and on are 2131297070 and 2131297073, not 0 and 1. They cannot stand in for a boolean or
   * be tested with != 0; compare against the constants themselves.
   */
  public static final int off = 2131297070;

  public static final int offerCard = 2131297071;

  public static final int on = 2131297073;

  public static final int outline = 2131297076;

  public static final int outward = 2131297077;

  public static final int packed = 2131297078;

  /**
   * packsCarousel, packsGroup and packsPanel are consecutive, from 2131297079 to 2131297081. The
   * pass constants further down are also consecutive and happen to sit twelve higher. Nothing here
   * guarantees that distance, so map each pack constant to its pass counterpart by name, not by
   * adding 12.
   */
  public static final int packsCarousel = 2131297079;

  public static final int packsGroup = 2131297080;

  public static final int packsPanel = 2131297081;

  public static final int pager = 2131297082;

  public static final int pagingIndicator = 2131297083;

  public static final int parallax = 2131297084;

  public static final int parent = 2131297085;

  public static final int parentPanel = 2131297086;

  public static final int parentRelative = 2131297087;

  public static final int parent_matrix = 2131297088;

  /**
   * passCarousel starts with "pass" while the next two start with "passes". All three still form a
   * run from 2131297091 to 2131297093, because "passC" sorts before "passe".
   */
  public static final int passCarousel = 2131297091;

  public static final int passesGroup = 2131297092;

  public static final int passesPanel = 2131297093;

  public static final int password_toggle = 2131297096;

  public static final int path = 2131297097;

  public static final int pathRelative = 2131297098;

  public static final int percent = 2131297117;

  public static final int pin = 2131297125;

  public static final int position = 2131297129;

  public static final int postLayout = 2131297131;

  public static final int preferenceDivider = 2131297141;

  public static final int priceText = 2131297148;

  public static final int progress = 2131297155;

  public static final int progressBar = 2131297156;

  public static final int progress_circular = 2131297159;

  public static final int progress_horizontal = 2131297160;

  /**
   * promoCodeEditText (2131297162) and promoCodeTextInputLayout (2131297165) are three apart.
   * Neither can be computed from the other.
   */
  public static final int promoCodeEditText = 2131297162;

  public static final int promoCodeTextInputLayout = 2131297165;

  public static final int radio = 2131297168;

  public static final int recommendedPacksText = 2131297173;

  public static final int recommendedPassesText = 2131297174;

  public static final int rectangles = 2131297175;

  public static final int recycler_countryDialog = 2131297178;

  /**
   * redeemButton and redeemCode are adjacent (2131297179 and 2131297180). Only the field names
   * tell them apart in calling code.
   */
  public static final int redeemButton = 2131297179;

  public static final int redeemCode = 2131297180;

  public static final int remoteImage = 2131297185;

  public static final int remoteImageProgressBar = 2131297186;

  /**
   * reverseSawtooth (2131297214) and sawtooth (2131297233) share no arithmetic relation. The
   * prefix changes the sort position, not the value in any derived way.
   */
  public static final int reverseSawtooth = 2131297214;

  public static final int right = 2131297216;

  public static final int rightToLeft = 2131297217;

  public static final int right_icon = 2131297218;

  public static final int right_side = 2131297219;

  public static final int rlClickConsumer = 2131297220;

  public static final int rl_query_holder = 2131297221;

  public static final int rl_title = 2131297222;

  public static final int rounded = 2131297226;

  public static final int row_index_key = 2131297227;

  public static final int save_non_transition_alpha = 2131297231;

  public static final int save_overlay_view = 2131297232;

  public static final int sawtooth = 2131297233;

  public static final int scale = 2131297234;

  public static final int scale_down = 2131297235;

  public static final int screen = 2131297237;

  public static final int scrollIndicatorDown = 2131297239;

  public static final int scrollIndicatorUp = 2131297240;

  public static final int scrollView = 2131297241;

  public static final int scrollable = 2131297243;

  public static final int search_badge = 2131297246;

  public static final int search_bar = 2131297247;

  public static final int search_button = 2131297248;

  public static final int search_close_btn = 2131297249;

  public static final int search_edit_frame = 2131297250;

  public static final int search_go_btn = 2131297251;

  public static final int search_mag_icon = 2131297252;

  public static final int search_plate = 2131297253;

  public static final int search_src_text = 2131297254;

  public static final int search_voice_btn = 2131297255;

  public static final int select_dialog_listview = 2131297258;

  /**
   * selected (2131297261), checked (2131296579) and unchecked (2131297436) are unrelated numbers.
   * Negating or subtracting one never yields another, so each state must be compared explicitly.
   */
  public static final int selected = 2131297261;

  public static final int selection_type = 2131297266;

  public static final int shortcut = 2131297279;

  public static final int showCustom = 2131297280;

  public static final int showHome = 2131297281;

  public static final int showTitle = 2131297283;

  public static final int sin = 2131297288;

  public static final int slide = 2131297291;

  public static final int smallLabel = 2131297292;

  public static final int snackbar_action = 2131297293;

  public static final int snackbar_text = 2131297294;

  public static final int spacer = 2131297298;

  public static final int special_effects_controller_view_tag = 2131297299;

  public static final int spline = 2131297300;

  public static final int split_action_bar = 2131297301;

  public static final int spread = 2131297302;

  public static final int spread_inside = 2131297303;

  public static final int square = 2131297304;

  public static final int src_atop = 2131297305;

  public static final int src_in = 2131297306;

  public static final int src_over = 2131297307;

  public static final int standard = 2131297308;

  public static final int start = 2131297309;

  public static final int startHorizontal = 2131297311;

  public static final int startToEnd = 2131297313;

  public static final int startVertical = 2131297314;

  public static final int staticLayout = 2131297322;

  public static final int staticPostLayout = 2131297323;

  public static final int status_bar_latest_event_content = 2131297324;

  public static final int stop = 2131297325;

  public static final int stretch = 2131297328;

  public static final int submenuarrow = 2131297339;

  public static final int submit_area = 2131297340;

  public static final int swap = 2131297341;

  public static final int tabMode = 2131297345;

  /**
   * tagSwitch (2131297346) precedes the eight tag_ constants (2131297347 to 2131297354) because
   * the uppercase S has a lower character code than the underscore.
   */
  public static final int tagSwitch = 2131297346;

  public static final int tag_accessibility_actions = 2131297347;

  public static final int tag_accessibility_clickable_spans = 2131297348;

  public static final int tag_accessibility_heading = 2131297349;

  public static final int tag_accessibility_pane_title = 2131297350;

  public static final int tag_screen_reader_focusable = 2131297351;

  public static final int tag_transition_group = 2131297352;

  public static final int tag_unhandled_key_event_manager = 2131297353;

  public static final int tag_unhandled_key_listeners = 2131297354;

  /**
   * The four test_ constants run without a break from 2131297359 to 2131297362, ordered checkbox
   * before radiobutton and android before app within each pair.
   */
  public static final int test_checkbox_android_button_tint = 2131297359;

  public static final int test_checkbox_app_button_tint = 2131297360;

  public static final int test_radiobutton_android_button_tint = 2131297361;

  public static final int test_radiobutton_app_button_tint = 2131297362;

  /**
   * text and text2 are adjacent at 2131297363 and 2131297364. textView (2131297370) and the
   * textView_ names follow later, so text-based names are not grouped by purpose.
   */
  public static final int text = 2131297363;

  public static final int text2 = 2131297364;

  public static final int textSpacerNoButtons = 2131297366;

  public static final int textSpacerNoTitle = 2131297367;

  public static final int textView = 2131297370;

  public static final int textView_code = 2131297372;

  public static final int textView_countryName = 2131297373;

  public static final int textView_noresult = 2131297374;

  public static final int textView_selectedCountry = 2131297375;

  public static final int textView_title = 2131297376;

  public static final int text_input_end_icon = 2131297380;

  public static final int text_input_error_icon = 2131297381;

  public static final int text_input_start_icon = 2131297383;

  public static final int textinput_counter = 2131297384;

  public static final int textinput_error = 2131297385;

  public static final int textinput_helper_text = 2131297386;

  public static final int textinput_placeholder = 2131297387;

  public static final int textinput_prefix_text = 2131297388;

  public static final int textinput_suffix_text = 2131297389;

  public static final int thinWorm = 2131297391;

  public static final int time = 2131297392;

  /**
   * title, titleDividerNoCustom, titleText and title_template run from 2131297393 to 2131297396.
   * The bare name comes first, then names that continue with D and T, then the underscore,
   * matching the character codes D < T < _.
   */
  public static final int title = 2131297393;

  public static final int titleDividerNoCustom = 2131297394;

  public static final int titleText = 2131297395;

  public static final int title_template = 2131297396;

  public static final int toolbar = 2131297411;

  public static final int top = 2131297412;

  public static final int topPanel = 2131297413;

  public static final int touch_outside = 2131297415;

  /**
   * The five transition_ constants fill 2131297418 to 2131297422 in alphabetical order of their
   * suffixes: current_scene, layout_save, position, scene_layoutid_cache, transform.
   */
  public static final int transition_current_scene = 2131297418;

  public static final int transition_layout_save = 2131297419;

  public static final int transition_position = 2131297420;

  public static final int transition_scene_layoutid_cache = 2131297421;

  public static final int transition_transform = 2131297422;

  public static final int triangle = 2131297423;

  public static final int unchecked = 2131297436;

  public static final int uniform = 2131297437;

  public static final int unlabeled = 2131297438;

  public static final int up = 2131297441;

  public static final int useLogo = 2131297450;

  public static final int vertical = 2131297463;

  public static final int viewPagerFullWidthParent = 2131297465;

  public static final int view_offset_helper = 2131297466;

  public static final int view_tree_lifecycle_owner = 2131297468;

  public static final int view_tree_saved_state_registry_owner = 2131297469;

  public static final int view_tree_view_model_store_owner = 2131297470;

  /**
   * visible (2131297471), invisible (2131296881) and gone (2131296829) are three unrelated values.
   * A "not visible" test must name both of the other constants rather than rely on any ordering.
   */
  public static final int visible = 2131297471;

  public static final int visible_removing_fragment_view_tag = 2131297472;

  public static final int wide = 2131297482;

  public static final int withText = 2131297483;

  public static final int withinBounds = 2131297484;

  public static final int worm = 2131297485;

  /**
   * wrap and wrap_content are adjacent at 2131297486 and 2131297487. Like every pair here, they
   * are distinct values and not interchangeable.
   */
  public static final int wrap = 2131297486;

  public static final int wrap_content = 2131297487;

  /**
   * Highest value in the class at 2131297490, which is 16186157 below Integer.MAX_VALUE
   * (2147483647). Every constant fits a signed int, but adding two of them overflows; for example,
   * zero_corner_chip + AFRIKAANS wraps to a negative number.
   */
  public static final int zero_corner_chip = 2131297490;
}
