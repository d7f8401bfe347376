/*
 * Turns a layout identifier plus a tagged root view into a new binding object. It also turns a tag
 * string back into a layout identifier. The static table INTERNAL_LAYOUT_ID_LOOKUP maps each
 * R.layout value to a dense internal number from 1 to 138. getDataBinder divides that number into
 * blocks of 50 and hands it to one of three switch methods. In the chosen switch, the view's tag
 * must equal the one string accepted for that layout, or an IllegalArgumentException is thrown;
 * otherwise a binding is built from the component and view. getLayoutId runs the reverse direction
 * through a HashMap held in a nested class. Unregistered layouts and tags produce null or 0 rather
 * than an exception, and collectDependencies returns one further mapper for the caller to consult.
 */
package hx.resident;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.databinding.ActivityApplySignBindingImpl;
import hx.resident.databinding.ActivityBindingAccountBindingImpl;
import hx.resident.databinding.ActivityBottomTabBindingImpl;
import hx.resident.databinding.ActivityChatBindingImpl;
import hx.resident.databinding.ActivityCheckDetailsBindingImpl;
import hx.resident.databinding.ActivityCheckHospitalBindingImpl;
import hx.resident.databinding.ActivityCheckReportDetailsBindingImpl;
import hx.resident.databinding.ActivityConsultSelectBindingImpl;
import hx.resident.databinding.ActivityDoctorDetailsBindingImpl;
import hx.resident.databinding.ActivityDoctorListBindingImpl;
import hx.resident.databinding.ActivityDoctorSearchBindingImpl;
import hx.resident.databinding.ActivityDoctorTopicMoreListBindingImpl;
import hx.resident.databinding.ActivityDynamicDetailsBindingImpl;
import hx.resident.databinding.ActivityDynamicListBindingImpl;
import hx.resident.databinding.ActivityExpertTeamDetailsBindingImpl;
import hx.resident.databinding.ActivityExpertTeamListBindingImpl;
import hx.resident.databinding.ActivityFamilyDoctorBindingImpl;
import hx.resident.databinding.ActivityFamilyDoctorDetailsBindingImpl;
import hx.resident.databinding.ActivityFollowDetailBindingImpl;
import hx.resident.databinding.ActivityFollowReserveBindingImpl;
import hx.resident.databinding.ActivityForgetPasswordBindingImpl;
import hx.resident.databinding.ActivityGoodDoctorListBindingImpl;
import hx.resident.databinding.ActivityGoodDoctorReserveBindingImpl;
import hx.resident.databinding.ActivityHealthManageBindingImpl;
import hx.resident.databinding.ActivityHealthManagePressureBindingImpl;
import hx.resident.databinding.ActivityHealthManageSugarBindingImpl;
import hx.resident.databinding.ActivityHelpFamilyBindingImpl;
import hx.resident.databinding.ActivityHospitalDetailsBindingImpl;
import hx.resident.databinding.ActivityImageTextConsultBindingImpl;
import hx.resident.databinding.ActivityLoginBindingImpl;
import hx.resident.databinding.ActivityLoginCodeBindingImpl;
import hx.resident.databinding.ActivityLoginSelectBindingImpl;
import hx.resident.databinding.ActivityMessageBindingImpl;
import hx.resident.databinding.ActivityMyConsultBindingImpl;
import hx.resident.databinding.ActivityMyFamilyBindingImpl;
import hx.resident.databinding.ActivityMyFamilyDetailsBindingImpl;
import hx.resident.databinding.ActivityMyFamilyDoctorBindingImpl;
import hx.resident.databinding.ActivityMyOrderBindingImpl;
import hx.resident.databinding.ActivityMyOrderFollowBindingImpl;
import hx.resident.databinding.ActivityOrderDetailBindingImpl;
import hx.resident.databinding.ActivityPhoneConsultBindingImpl;
import hx.resident.databinding.ActivityPhoneVerificationBindingImpl;
import hx.resident.databinding.ActivityPhotoViewerBindingImpl;
import hx.resident.databinding.ActivityRegisterBindingImpl;
import hx.resident.databinding.ActivityReserveCheckBindingImpl;
import hx.resident.databinding.ActivityReserveOutpatientBindingImpl;
import hx.resident.databinding.ActivitySetUserInfoBindingImpl;
import hx.resident.databinding.ActivitySettingPasswordBindingImpl;
import hx.resident.databinding.ActivitySystemMessageDetailsBindingImpl;
import hx.resident.databinding.ActivityTestChatBindingImpl;
import hx.resident.databinding.ActivityTopicBindingImpl;
import hx.resident.databinding.ActivityTopicDetailsBindingImpl;
import hx.resident.databinding.ActivityTopicSearchBindingImpl;
import hx.resident.databinding.ActivityWebHtmlBindingImpl;
import hx.resident.databinding.DialogChatEndEnterBindingImpl;
import hx.resident.databinding.DialogLoadingBindingImpl;
import hx.resident.databinding.DialogLoginInvalidBindingImpl;
import hx.resident.databinding.DialogMapSelectBindingImpl;
import hx.resident.databinding.DialogMyFamilyDoctorEnterBindingImpl;
import hx.resident.databinding.DialogPhotoDeleteBindingImpl;
import hx.resident.databinding.DialogRegisterPrivateBindingImpl;
import hx.resident.databinding.DialogScoreBindingImpl;
import hx.resident.databinding.DialogSelectSignFamilyBindingImpl;
import hx.resident.databinding.DialogSharedBindingImpl;
import hx.resident.databinding.DialogSuccessBindingImpl;
import hx.resident.databinding.FragmentConsultListBindingImpl;
import hx.resident.databinding.FragmentConsultMessageBindingImpl;
import hx.resident.databinding.FragmentFamilyDoctorListBindingImpl;
import hx.resident.databinding.FragmentFamilyDoctorPackageBindingImpl;
import hx.resident.databinding.FragmentFollowListBindingImpl;
import hx.resident.databinding.FragmentHealthFiles1BindingImpl;
import hx.resident.databinding.FragmentHealthFiles3BindingImpl;
import hx.resident.databinding.FragmentMyFamilyDoctorBindingImpl;
import hx.resident.databinding.FragmentMyFamilyInfoBindingImpl;
import hx.resident.databinding.FragmentMyFamilyPublicBindingImpl;
import hx.resident.databinding.FragmentMyFamilyReportBindingImpl;
import hx.resident.databinding.FragmentOrderListBindingImpl;
import hx.resident.databinding.FragmentSystemMessageBindingImpl;
import hx.resident.databinding.FragmentTab1BindingImpl;
import hx.resident.databinding.FragmentTab2BindingImpl;
import hx.resident.databinding.FragmentTopicListBindingImpl;
import hx.resident.databinding.ItemFragmentHe2BindingImpl;
import hx.resident.databinding.ItemHeaderTopicBannerBindingImpl;
import hx.resident.databinding.ItemHealthPressureBindingImpl;
import hx.resident.databinding.ItemHealthSugarBindingImpl;
import hx.resident.databinding.ItemHealthrecordsBindingImpl;
import hx.resident.databinding.ItemImageTipsRedBindingImpl;
import hx.resident.databinding.ItemLayoutBelowMoreBindingImpl;
import hx.resident.databinding.ItemLayoutCommunityBindingImpl;
import hx.resident.databinding.ItemLayoutCommunityMoreBindingImpl;
import hx.resident.databinding.ItemLayoutOptionsMoreBindingImpl;
import hx.resident.databinding.ItemMyConsultBindingImpl;
import hx.resident.databinding.ItemOrderBindingImpl;
import hx.resident.databinding.ItemPhotoViewerBindingImpl;
import hx.resident.databinding.ItemPopupWindowMenuBindingImpl;
import hx.resident.databinding.ItemRcvBindingImpl;
import hx.resident.databinding.ItemRecyclerViewBeGoodAtBindingImpl;
import hx.resident.databinding.ItemRecyclerViewChatBindingImpl;
import hx.resident.databinding.ItemRecyclerViewCheckHospitalBindingImpl;
import hx.resident.databinding.ItemRecyclerViewCheckItemBindingImpl;
import hx.resident.databinding.ItemRecyclerViewCheckReportItemBindingImpl;
import hx.resident.databinding.ItemRecyclerViewCommunityBindingImpl;
import hx.resident.databinding.ItemRecyclerViewCommunityDynamicBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDepartmentBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDepartmentInfoBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDoctorBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDoctorFamilyBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDoctorOptionBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDoctorSelectBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDoctorTeamBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDynamicBindingImpl;
import hx.resident.databinding.ItemRecyclerViewDynamicHomeBindingImpl;
import hx.resident.databinding.ItemRecyclerViewExpertTeamBindingImpl;
import hx.resident.databinding.ItemRecyclerViewFamilyDocorTeamBindingImpl;
import hx.resident.databinding.ItemRecyclerViewFollowBindingImpl;
import hx.resident.databinding.ItemRecyclerViewFollowRecordBindingImpl;
import hx.resident.databinding.ItemRecyclerViewHelpFamilyBindingImpl;
import hx.resident.databinding.ItemRecyclerViewHospitalFamilyDocorTeamBindingImpl;
import hx.resident.databinding.ItemRecyclerViewMessageConsultBindingImpl;
import hx.resident.databinding.ItemRecyclerViewMyConsultBindingImpl;
import hx.resident.databinding.ItemRecyclerViewPublicItemBindingImpl;
import hx.resident.databinding.ItemRecyclerViewReserveBindingImpl;
import hx.resident.databinding.ItemRecyclerViewServiceBindingImpl;
import hx.resident.databinding.ItemRecyclerViewServiceItemBindingImpl;
import hx.resident.databinding.ItemRecyclerViewStationBindingImpl;
import hx.resident.databinding.ItemRecyclerViewSystemMessageBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTableBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTableItemBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTopicBannerBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTopicBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTopicHomeBindingImpl;
import hx.resident.databinding.ItemRecyclerViewTopicSearchBindingImpl;
import hx.resident.databinding.ItemRecyclerviewPhotoBindingImpl;
import hx.resident.databinding.ItemToolBarBindingImpl;
import hx.resident.databinding.ItemToolBarTransparentBindingImpl;
import hx.resident.databinding.ItemViewDialogBindingImpl;
import hx.resident.databinding.PersonalVerifyBindingImpl;
import hx.resident.databinding.ViewDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, only static tables that are filled once during class
 * initialisation and only read afterwards, so any two instances answer every call the same way.
 * Adding a layout touches five places that must agree: a constant with an unused number, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that covers the number's block, a
 * key in InnerLayoutIdLookup, and the matching tag string in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not registered here". No constant may take 0, or its layout
   * would be treated as unknown and silently get null.
   */
  private static final int LAYOUT_ACTIVITYAPPLYSIGN = 1;

  /**
   * Each value is the layout's position in the static registration block below, counted from 1.
   * The declarations, by contrast, run in constant-name order, and the two orders differ in a few
   * places. What the code relies on is that values are distinct, since duplicate case labels in
   * one switch do not compile, and that each value falls inside the block its switch method
   * handles.
   */
  private static final int LAYOUT_ACTIVITYBINDINGACCOUNT = 2;

  /**
   * Value 3 goes through (3-1)/50 = 0, so activity_bottom_tab is served by
   * internalGetViewDataBinding0, like every number from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMTAB = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYCHECKDETAILS = 5;

  private static final int LAYOUT_ACTIVITYCHECKHOSPITAL = 6;

  private static final int LAYOUT_ACTIVITYCHECKREPORTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYCONSULTSELECT = 8;

  private static final int LAYOUT_ACTIVITYDOCTORDETAILS = 9;

  private static final int LAYOUT_ACTIVITYDOCTORLIST = 10;

  private static final int LAYOUT_ACTIVITYDOCTORSEARCH = 11;

  private static final int LAYOUT_ACTIVITYDOCTORTOPICMORELIST = 12;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 13;

  private static final int LAYOUT_ACTIVITYDYNAMICLIST = 14;

  private static final int LAYOUT_ACTIVITYEXPERTTEAMDETAILS = 15;

  private static final int LAYOUT_ACTIVITYEXPERTTEAMLIST = 16;

  private static final int LAYOUT_ACTIVITYFAMILYDOCTOR = 17;

  private static final int LAYOUT_ACTIVITYFAMILYDOCTORDETAILS = 18;

  private static final int LAYOUT_ACTIVITYFOLLOWDETAIL = 19;

  private static final int LAYOUT_ACTIVITYFOLLOWRESERVE = 20;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYGOODDOCTORLIST = 22;

  private static final int LAYOUT_ACTIVITYGOODDOCTORRESERVE = 23;

  private static final int LAYOUT_ACTIVITYHEALTHMANAGE = 24;

  private static final int LAYOUT_ACTIVITYHEALTHMANAGEPRESSURE = 25;

  private static final int LAYOUT_ACTIVITYHEALTHMANAGESUGAR = 26;

  private static final int LAYOUT_ACTIVITYHELPFAMILY = 27;

  private static final int LAYOUT_ACTIVITYHOSPITALDETAILS = 28;

  private static final int LAYOUT_ACTIVITYIMAGETEXTCONSULT = 29;

  /**
   * activity_login gets 30, its place in the registration block. (30-1)/50 = 0 sends it to the
   * first switch method.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 30;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 31;

  private static final int LAYOUT_ACTIVITYLOGINSELECT = 32;

  private static final int LAYOUT_ACTIVITYMESSAGE = 33;

  private static final int LAYOUT_ACTIVITYMYCONSULT = 34;

  private static final int LAYOUT_ACTIVITYMYFAMILY = 35;

  private static final int LAYOUT_ACTIVITYMYFAMILYDETAILS = 36;

  private static final int LAYOUT_ACTIVITYMYFAMILYDOCTOR = 37;

  private static final int LAYOUT_ACTIVITYMYORDER = 38;

  private static final int LAYOUT_ACTIVITYMYORDERFOLLOW = 39;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 40;

  private static final int LAYOUT_ACTIVITYPHONECONSULT = 41;

  private static final int LAYOUT_ACTIVITYPHONEVERIFICATION = 42;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWER = 43;

  private static final int LAYOUT_ACTIVITYREGISTER = 44;

  private static final int LAYOUT_ACTIVITYRESERVECHECK = 45;

  private static final int LAYOUT_ACTIVITYRESERVEOUTPATIENT = 46;

  /**
   * The declaration order breaks here: SETTINGPASSWORD holds 48 while SETUSERINFO, declared after
   * it, holds 47. This follows the registration block, where activity_set_user_info is put before
   * activity_setting_password. Both numbers fall in block 0, so exchanging them would change
   * nothing observable, but giving both the same number would stop the switch from compiling.
   */
  private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 48;

  /**
   * (47-1)/50 = 0, so this layout is handled by internalGetViewDataBinding0 together with its
   * neighbour 48.
   */
  private static final int LAYOUT_ACTIVITYSETUSERINFO = 47;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGEDETAILS = 49;

  /**
   * 50 is the highest number in the first block, because (50-1)/50 = 0. activity_test_chat is
   * therefore the last case of internalGetViewDataBinding0. Subtracting 1 before dividing is what
   * keeps 50 out of block 1.
   */
  private static final int LAYOUT_ACTIVITYTESTCHAT = 50;

  /**
   * 51 opens the second block: (51-1)/50 = 1 sends activity_topic to internalGetViewDataBinding1,
   * not to the first switch.
   */
  private static final int LAYOUT_ACTIVITYTOPIC = 51;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 52;

  private static final int LAYOUT_ACTIVITYTOPICSEARCH = 53;

  private static final int LAYOUT_ACTIVITYWEBHTML = 54;

  /**
   * Dialog layouts continue the same sequence instead of getting their own range. 55 is the first
   * dialog number, and (55-1)/50 = 1 places it in the second switch method.
   */
  private static final int LAYOUT_DIALOGCHATENDENTER = 55;

  private static final int LAYOUT_DIALOGLOADING = 56;

  private static final int LAYOUT_DIALOGLOGININVALID = 57;

  private static final int LAYOUT_DIALOGMAPSELECT = 58;

  private static final int LAYOUT_DIALOGMYFAMILYDOCTORENTER = 59;

  private static final int LAYOUT_DIALOGPHOTODELETE = 60;

  private static final int LAYOUT_DIALOGREGISTERPRIVATE = 61;

  private static final int LAYOUT_DIALOGSCORE = 62;

  private static final int LAYOUT_DIALOGSELECTSIGNFAMILY = 63;

  private static final int LAYOUT_DIALOGSHARED = 64;

  private static final int LAYOUT_DIALOGSUCCESS = 65;

  /**
   * Fragment layouts continue at 66 in the same sequence. (66-1)/50 = 1 keeps all fragment numbers
   * from 66 to 81 in the second switch.
   */
  private static final int LAYOUT_FRAGMENTCONSULTLIST = 66;

  private static final int LAYOUT_FRAGMENTCONSULTMESSAGE = 67;

  private static final int LAYOUT_FRAGMENTFAMILYDOCTORLIST = 68;

  private static final int LAYOUT_FRAGMENTFAMILYDOCTORPACKAGE = 69;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 70;

  private static final int LAYOUT_FRAGMENTHEALTHFILES1 = 71;

  private static final int LAYOUT_FRAGMENTHEALTHFILES3 = 72;

  private static final int LAYOUT_FRAGMENTMYFAMILYDOCTOR = 73;

  private static final int LAYOUT_FRAGMENTMYFAMILYINFO = 74;

  private static final int LAYOUT_FRAGMENTMYFAMILYPUBLIC = 75;

  private static final int LAYOUT_FRAGMENTMYFAMILYREPORT = 76;

  private static final int LAYOUT_FRAGMENTORDERLIST = 77;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 78;

  private static final int LAYOUT_FRAGMENTTAB1 = 79;

  private static final int LAYOUT_FRAGMENTTAB2 = 80;

  private static final int LAYOUT_FRAGMENTTOPICLIST = 81;

  /**
   * Item layouts start at 82. They span the second and third blocks, because the split at 100/101
   * falls between item_recycler_view_check_item and item_recycler_view_check_report_item.
   */
  private static final int LAYOUT_ITEMFRAGMENTHE2 = 82;

  private static final int LAYOUT_ITEMHEADERTOPICBANNER = 83;

  private static final int LAYOUT_ITEMHEALTHPRESSURE = 84;

  /**
   * 86 rather than 85, because item_health_sugar is registered before item_healthrecords and took
   * 85. Both numbers give 1 when reduced with (n-1)/50, so both layouts stay in the second switch.
   */
  private static final int LAYOUT_ITEMHEALTHRECORDS = 86;

  private static final int LAYOUT_ITEMHEALTHSUGAR = 85;

  private static final int LAYOUT_ITEMIMAGETIPSRED = 87;

  private static final int LAYOUT_ITEMLAYOUTBELOWMORE = 88;

  private static final int LAYOUT_ITEMLAYOUTCOMMUNITY = 89;

  private static final int LAYOUT_ITEMLAYOUTCOMMUNITYMORE = 90;

  private static final int LAYOUT_ITEMLAYOUTOPTIONSMORE = 91;

  private static final int LAYOUT_ITEMMYCONSULT = 92;

  private static final int LAYOUT_ITEMORDER = 93;

  private static final int LAYOUT_ITEMPHOTOVIEWER = 94;

  private static final int LAYOUT_ITEMPOPUPWINDOWMENU = 95;

  private static final int LAYOUT_ITEMRCV = 96;

  private static final int LAYOUT_ITEMRECYCLERVIEWBEGOODAT = 97;

  private static final int LAYOUT_ITEMRECYCLERVIEWCHAT = 98;

  private static final int LAYOUT_ITEMRECYCLERVIEWCHECKHOSPITAL = 99;

  /**
   * 100 is the top of block 1, since (100-1)/50 = 1. item_recycler_view_check_item is the final
   * case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMRECYCLERVIEWCHECKITEM = 100;

  /**
   * 101 is the first number of block 2: (101-1)/50 = 2 routes this layout to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMRECYCLERVIEWCHECKREPORTITEM = 101;

  private static final int LAYOUT_ITEMRECYCLERVIEWCOMMUNITY = 102;

  private static final int LAYOUT_ITEMRECYCLERVIEWCOMMUNITYDYNAMIC = 103;

  private static final int LAYOUT_ITEMRECYCLERVIEWDEPARTMENT = 104;

  private static final int LAYOUT_ITEMRECYCLERVIEWDEPARTMENTINFO = 105;

  private static final int LAYOUT_ITEMRECYCLERVIEWDOCTOR = 106;

  private static final int LAYOUT_ITEMRECYCLERVIEWDOCTORFAMILY = 107;

  private static final int LAYOUT_ITEMRECYCLERVIEWDOCTOROPTION = 108;

  private static final int LAYOUT_ITEMRECYCLERVIEWDOCTORSELECT = 109;

  private static final int LAYOUT_ITEMRECYCLERVIEWDOCTORTEAM = 110;

  private static final int LAYOUT_ITEMRECYCLERVIEWDYNAMIC = 111;

  private static final int LAYOUT_ITEMRECYCLERVIEWDYNAMICHOME = 112;

  private static final int LAYOUT_ITEMRECYCLERVIEWEXPERTTEAM = 113;

  private static final int LAYOUT_ITEMRECYCLERVIEWFAMILYDOCORTEAM = 114;

  private static final int LAYOUT_ITEMRECYCLERVIEWFOLLOW = 115;

  private static final int LAYOUT_ITEMRECYCLERVIEWFOLLOWRECORD = 116;

  private static final int LAYOUT_ITEMRECYCLERVIEWHELPFAMILY = 117;

  private static final int LAYOUT_ITEMRECYCLERVIEWHOSPITALFAMILYDOCORTEAM = 118;

  private static final int LAYOUT_ITEMRECYCLERVIEWMESSAGECONSULT = 119;

  private static final int LAYOUT_ITEMRECYCLERVIEWMYCONSULT = 120;

  /**
   * 133 sits among values near 120 because item_recyclerview_photo is registered after
   * item_recycler_view_topic_search, which holds 132. The numbering jumps here and resumes at 121
   * on the next declaration. (133-1)/50 = 2 keeps it in the third switch method.
   */
  private static final int LAYOUT_ITEMRECYCLERVIEWPHOTO = 133;

  private static final int LAYOUT_ITEMRECYCLERVIEWPUBLICITEM = 121;

  private static final int LAYOUT_ITEMRECYCLERVIEWRESERVE = 122;

  private static final int LAYOUT_ITEMRECYCLERVIEWSERVICE = 123;

  private static final int LAYOUT_ITEMRECYCLERVIEWSERVICEITEM = 124;

  private static final int LAYOUT_ITEMRECYCLERVIEWSTATION = 125;

  private static final int LAYOUT_ITEMRECYCLERVIEWSYSTEMMESSAGE = 126;

  private static final int LAYOUT_ITEMRECYCLERVIEWTABLE = 127;

  private static final int LAYOUT_ITEMRECYCLERVIEWTABLEITEM = 128;

  private static final int LAYOUT_ITEMRECYCLERVIEWTOPIC = 129;

  private static final int LAYOUT_ITEMRECYCLERVIEWTOPICBANNER = 130;

  private static final int LAYOUT_ITEMRECYCLERVIEWTOPICHOME = 131;

  private static final int LAYOUT_ITEMRECYCLERVIEWTOPICSEARCH = 132;

  /**
   * The tool bar items take 134 and 135, right after the 133 given to item_recyclerview_photo. All
   * three fall in block 2.
   */
  private static final int LAYOUT_ITEMTOOLBAR = 134;

  private static final int LAYOUT_ITEMTOOLBARTRANSPARENT = 135;

  private static final int LAYOUT_ITEMVIEWDIALOG = 136;

  private static final int LAYOUT_PERSONALVERIFY = 137;

  /**
   * 138 is the highest number, equal to the capacity passed to both lookup tables. (138-1)/50 = 2,
   * so block 2 still has room up to 150. A number of 151 or more would give (n-1)/50 = 3, which
   * getDataBinder has no branch for, so such a layout would always produce null.
   */
  private static final int LAYOUT_VIEWDIALOG = 138;

  /**
   * Keyed by R.layout value and holding the internal number as the value. The initial capacity of
   * 138 equals the count of puts below, so filling it does not make the backing arrays grow. Reads
   * for an absent key return 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Runs once when the class is initialised, before any method of it can be called. Every layout
    // with a switch case needs an entry here. Without one, getDataBinder reads 0 for that layout
    // and returns null before any case is consulted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_sign, LAYOUT_ACTIVITYAPPLYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_account, LAYOUT_ACTIVITYBINDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_tab, LAYOUT_ACTIVITYBOTTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_details, LAYOUT_ACTIVITYCHECKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_hospital, LAYOUT_ACTIVITYCHECKHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_report_details, LAYOUT_ACTIVITYCHECKREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_select, LAYOUT_ACTIVITYCONSULTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_details, LAYOUT_ACTIVITYDOCTORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_list, LAYOUT_ACTIVITYDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_search, LAYOUT_ACTIVITYDOCTORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_topic_more_list, LAYOUT_ACTIVITYDOCTORTOPICMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_list, LAYOUT_ACTIVITYDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_team_details, LAYOUT_ACTIVITYEXPERTTEAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_team_list, LAYOUT_ACTIVITYEXPERTTEAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_doctor, LAYOUT_ACTIVITYFAMILYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_doctor_details, LAYOUT_ACTIVITYFAMILYDOCTORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_detail, LAYOUT_ACTIVITYFOLLOWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_reserve, LAYOUT_ACTIVITYFOLLOWRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_doctor_list, LAYOUT_ACTIVITYGOODDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_doctor_reserve, LAYOUT_ACTIVITYGOODDOCTORRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_manage, LAYOUT_ACTIVITYHEALTHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_manage_pressure, LAYOUT_ACTIVITYHEALTHMANAGEPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_manage_sugar, LAYOUT_ACTIVITYHEALTHMANAGESUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_family, LAYOUT_ACTIVITYHELPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_details, LAYOUT_ACTIVITYHOSPITALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_text_consult, LAYOUT_ACTIVITYIMAGETEXTCONSULT);
    // R.layout.activity_login is stored against 30. That is the number the worked path through
    // getDataBinder and internalGetViewDataBinding0 uses for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_select, LAYOUT_ACTIVITYLOGINSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_consult, LAYOUT_ACTIVITYMYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family, LAYOUT_ACTIVITYMYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_details, LAYOUT_ACTIVITYMYFAMILYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_doctor, LAYOUT_ACTIVITYMYFAMILYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_follow, LAYOUT_ACTIVITYMYORDERFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_consult, LAYOUT_ACTIVITYPHONECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verification, LAYOUT_ACTIVITYPHONEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_viewer, LAYOUT_ACTIVITYPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_check, LAYOUT_ACTIVITYRESERVECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_outpatient, LAYOUT_ACTIVITYRESERVEOUTPATIENT);
    // Put before activity_setting_password, which is why LAYOUT_ACTIVITYSETUSERINFO holds 47 and
    // LAYOUT_ACTIVITYSETTINGPASSWORD holds 48.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_user_info, LAYOUT_ACTIVITYSETUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_password, LAYOUT_ACTIVITYSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message_details, LAYOUT_ACTIVITYSYSTEMMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_chat, LAYOUT_ACTIVITYTESTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_search, LAYOUT_ACTIVITYTOPICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_html, LAYOUT_ACTIVITYWEBHTML);
    // First dialog entry. It maps to 55, so a view inflated from dialog_chat_end_enter is resolved
    // by the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_end_enter, LAYOUT_DIALOGCHATENDENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_invalid, LAYOUT_DIALOGLOGININVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_select, LAYOUT_DIALOGMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_family_doctor_enter, LAYOUT_DIALOGMYFAMILYDOCTORENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_delete, LAYOUT_DIALOGPHOTODELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register_private, LAYOUT_DIALOGREGISTERPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score, LAYOUT_DIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_sign_family, LAYOUT_DIALOGSELECTSIGNFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shared, LAYOUT_DIALOGSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_list, LAYOUT_FRAGMENTCONSULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_message, LAYOUT_FRAGMENTCONSULTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_doctor_list, LAYOUT_FRAGMENTFAMILYDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_doctor_package, LAYOUT_FRAGMENTFAMILYDOCTORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_files1, LAYOUT_FRAGMENTHEALTHFILES1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_files3, LAYOUT_FRAGMENTHEALTHFILES3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_doctor, LAYOUT_FRAGMENTMYFAMILYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_info, LAYOUT_FRAGMENTMYFAMILYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_public, LAYOUT_FRAGMENTMYFAMILYPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_report, LAYOUT_FRAGMENTMYFAMILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab1, LAYOUT_FRAGMENTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab2, LAYOUT_FRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_list, LAYOUT_FRAGMENTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_he2, LAYOUT_ITEMFRAGMENTHE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_topic_banner, LAYOUT_ITEMHEADERTOPICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_pressure, LAYOUT_ITEMHEALTHPRESSURE);
    // item_health_sugar is registered ahead of item_healthrecords, matching the 85 and 86 held by
    // their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_sugar, LAYOUT_ITEMHEALTHSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_healthrecords, LAYOUT_ITEMHEALTHRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_tips_red, LAYOUT_ITEMIMAGETIPSRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_below_more, LAYOUT_ITEMLAYOUTBELOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_community, LAYOUT_ITEMLAYOUTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_community_more, LAYOUT_ITEMLAYOUTCOMMUNITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_options_more, LAYOUT_ITEMLAYOUTOPTIONSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_consult, LAYOUT_ITEMMYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_viewer, LAYOUT_ITEMPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_window_menu, LAYOUT_ITEMPOPUPWINDOWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rcv, LAYOUT_ITEMRCV);
    // Maps to 97, which is still inside block 1, since (97-1)/50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_be_good_at, LAYOUT_ITEMRECYCLERVIEWBEGOODAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_chat, LAYOUT_ITEMRECYCLERVIEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_check_hospital, LAYOUT_ITEMRECYCLERVIEWCHECKHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_check_item, LAYOUT_ITEMRECYCLERVIEWCHECKITEM);
    // Maps to 101, the first number served by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_check_report_item, LAYOUT_ITEMRECYCLERVIEWCHECKREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_community, LAYOUT_ITEMRECYCLERVIEWCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_community_dynamic, LAYOUT_ITEMRECYCLERVIEWCOMMUNITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_department, LAYOUT_ITEMRECYCLERVIEWDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_department_info, LAYOUT_ITEMRECYCLERVIEWDEPARTMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_doctor, LAYOUT_ITEMRECYCLERVIEWDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_doctor_family, LAYOUT_ITEMRECYCLERVIEWDOCTORFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_doctor_option, LAYOUT_ITEMRECYCLERVIEWDOCTOROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_doctor_select, LAYOUT_ITEMRECYCLERVIEWDOCTORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_doctor_team, LAYOUT_ITEMRECYCLERVIEWDOCTORTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_dynamic, LAYOUT_ITEMRECYCLERVIEWDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_dynamic_home, LAYOUT_ITEMRECYCLERVIEWDYNAMICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_expert_team, LAYOUT_ITEMRECYCLERVIEWEXPERTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_family_docor_team, LAYOUT_ITEMRECYCLERVIEWFAMILYDOCORTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_follow, LAYOUT_ITEMRECYCLERVIEWFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_follow_record, LAYOUT_ITEMRECYCLERVIEWFOLLOWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_help_family, LAYOUT_ITEMRECYCLERVIEWHELPFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_hospital_family_docor_team, LAYOUT_ITEMRECYCLERVIEWHOSPITALFAMILYDOCORTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_message_consult, LAYOUT_ITEMRECYCLERVIEWMESSAGECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_my_consult, LAYOUT_ITEMRECYCLERVIEWMYCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_public_item, LAYOUT_ITEMRECYCLERVIEWPUBLICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_reserve, LAYOUT_ITEMRECYCLERVIEWRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_service, LAYOUT_ITEMRECYCLERVIEWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_service_item, LAYOUT_ITEMRECYCLERVIEWSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_station, LAYOUT_ITEMRECYCLERVIEWSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_system_message, LAYOUT_ITEMRECYCLERVIEWSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_table, LAYOUT_ITEMRECYCLERVIEWTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_table_item, LAYOUT_ITEMRECYCLERVIEWTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_topic, LAYOUT_ITEMRECYCLERVIEWTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_topic_banner, LAYOUT_ITEMRECYCLERVIEWTOPICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_topic_home, LAYOUT_ITEMRECYCLERVIEWTOPICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_view_topic_search, LAYOUT_ITEMRECYCLERVIEWTOPICSEARCH);
    // item_recyclerview_photo is put after the topic search item and so is stored against 133, one
    // past LAYOUT_ITEMRECYCLERVIEWTOPICSEARCH.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_photo, LAYOUT_ITEMRECYCLERVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_bar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_bar_transparent, LAYOUT_ITEMTOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_dialog, LAYOUT_ITEMVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_verify, LAYOUT_PERSONALVERIFY);
    // Final entry, mapped to 138. After this block the table holds exactly 138 keys, one per
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog, LAYOUT_VIEWDIALOG);
  }

  /**
   * Serves internal numbers 1 to 50. Each case compares the tag with the single string accepted
   * for its layout. That string is "layout/" plus the layout name plus "_0". On a match it builds
   * the corresponding binding; on a mismatch it throws. The literal is on the left of equals, so
   * the call is made on a non-null String even though getDataBinder has already refused null tags.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the translated number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout value.
    // Passing the untranslated layoutId here would not select the intended case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLYSIGN: {
        // Only the exact string passes. A view inflated from activity_apply_sign but tagged
        // "layout/activity_chat_0" fails this test and reaches the exception below, even though
        // activity_chat is itself registered.
        if ("layout/activity_apply_sign_0".equals(tag)) {
          // A new binding object is constructed from the component and root view on every call.
          // Nothing is cached in this class, so two calls for the same view give two distinct
          // objects.
          return new ActivityApplySignBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation. A non-string tag
        // therefore appears through its toString form, which helps show which tag the view
        // actually carried.
        throw new IllegalArgumentException("The tag for activity_apply_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGACCOUNT: {
        if ("layout/activity_binding_account_0".equals(tag)) {
          return new ActivityBindingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOTTOMTAB: {
        if ("layout/activity_bottom_tab_0".equals(tag)) {
          return new ActivityBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_tab is invalid. Received: " + tag);
      }
      // Number 4, reached after (4-1)/50 = 0. Only the tag "layout/activity_chat_0" yields an
      // ActivityChatBindingImpl; an activity_test_chat tag would fail here.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKDETAILS: {
        if ("layout/activity_check_details_0".equals(tag)) {
          return new ActivityCheckDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKHOSPITAL: {
        if ("layout/activity_check_hospital_0".equals(tag)) {
          return new ActivityCheckHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_hospital is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKREPORTDETAILS: {
        if ("layout/activity_check_report_details_0".equals(tag)) {
          return new ActivityCheckReportDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_report_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTSELECT: {
        if ("layout/activity_consult_select_0".equals(tag)) {
          return new ActivityConsultSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORDETAILS: {
        if ("layout/activity_doctor_details_0".equals(tag)) {
          return new ActivityDoctorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORLIST: {
        if ("layout/activity_doctor_list_0".equals(tag)) {
          return new ActivityDoctorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORSEARCH: {
        if ("layout/activity_doctor_search_0".equals(tag)) {
          return new ActivityDoctorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORTOPICMORELIST: {
        if ("layout/activity_doctor_topic_more_list_0".equals(tag)) {
          return new ActivityDoctorTopicMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_topic_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
        if ("layout/activity_dynamic_details_0".equals(tag)) {
          return new ActivityDynamicDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICLIST: {
        if ("layout/activity_dynamic_list_0".equals(tag)) {
          return new ActivityDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPERTTEAMDETAILS: {
        if ("layout/activity_expert_team_details_0".equals(tag)) {
          return new ActivityExpertTeamDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expert_team_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPERTTEAMLIST: {
        if ("layout/activity_expert_team_list_0".equals(tag)) {
          return new ActivityExpertTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expert_team_list is invalid. Received: " + tag);
      }
      // activity_family_doctor (17) and activity_family_doctor_details (18) are separate layouts
      // with separate tags. The shorter tag string is not a prefix match for the longer one,
      // because equals compares the whole string.
      case  LAYOUT_ACTIVITYFAMILYDOCTOR: {
        if ("layout/activity_family_doctor_0".equals(tag)) {
          return new ActivityFamilyDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYDOCTORDETAILS: {
        if ("layout/activity_family_doctor_details_0".equals(tag)) {
          return new ActivityFamilyDoctorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_doctor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWDETAIL: {
        if ("layout/activity_follow_detail_0".equals(tag)) {
          return new ActivityFollowDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWRESERVE: {
        if ("layout/activity_follow_reserve_0".equals(tag)) {
          return new ActivityFollowReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_reserve is invalid. Received: " + tag);
      }
      // Number 21 in block 0. A view with any other tag for this layout raises
      // IllegalArgumentException, not RuntimeException, which is reserved in getDataBinder for a
      // missing tag.
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODDOCTORLIST: {
        if ("layout/activity_good_doctor_list_0".equals(tag)) {
          return new ActivityGoodDoctorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_good_doctor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODDOCTORRESERVE: {
        if ("layout/activity_good_doctor_reserve_0".equals(tag)) {
          return new ActivityGoodDoctorReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_good_doctor_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHMANAGE: {
        if ("layout/activity_health_manage_0".equals(tag)) {
          return new ActivityHealthManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHMANAGEPRESSURE: {
        if ("layout/activity_health_manage_pressure_0".equals(tag)) {
          return new ActivityHealthManagePressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_manage_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHMANAGESUGAR: {
        if ("layout/activity_health_manage_sugar_0".equals(tag)) {
          return new ActivityHealthManageSugarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_manage_sugar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFAMILY: {
        if ("layout/activity_help_family_0".equals(tag)) {
          return new ActivityHelpFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOSPITALDETAILS: {
        if ("layout/activity_hospital_details_0".equals(tag)) {
          return new ActivityHospitalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hospital_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETEXTCONSULT: {
        if ("layout/activity_image_text_consult_0".equals(tag)) {
          return new ActivityImageTextConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_text_consult is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder gets R.layout.activity_login, the lookup gives 30, (30-1)/50 =
      // 0 picks this method, and the tag "layout/activity_login_0" returns an
      // ActivityLoginBindingImpl. The tag "layout/activity_login_code_0" on the same layout would
      // throw here instead.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINCODE: {
        if ("layout/activity_login_code_0".equals(tag)) {
          return new ActivityLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSELECT: {
        if ("layout/activity_login_select_0".equals(tag)) {
          return new ActivityLoginSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCONSULT: {
        if ("layout/activity_my_consult_0".equals(tag)) {
          return new ActivityMyConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAMILY: {
        if ("layout/activity_my_family_0".equals(tag)) {
          return new ActivityMyFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAMILYDETAILS: {
        if ("layout/activity_my_family_details_0".equals(tag)) {
          return new ActivityMyFamilyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAMILYDOCTOR: {
        if ("layout/activity_my_family_doctor_0".equals(tag)) {
          return new ActivityMyFamilyDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDER: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERFOLLOW: {
        if ("layout/activity_my_order_follow_0".equals(tag)) {
          return new ActivityMyOrderFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECONSULT: {
        if ("layout/activity_phone_consult_0".equals(tag)) {
          return new ActivityPhoneConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEVERIFICATION: {
        if ("layout/activity_phone_verification_0".equals(tag)) {
          return new ActivityPhoneVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEWER: {
        if ("layout/activity_photo_viewer_0".equals(tag)) {
          return new ActivityPhotoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_viewer is invalid. Received: " + tag);
      }
      // Number 44. With tag "layout/activity_register_0" the switch returns a new
      // ActivityRegisterBindingImpl; any other tag ends in the exception below.
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVECHECK: {
        if ("layout/activity_reserve_check_0".equals(tag)) {
          return new ActivityReserveCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVEOUTPATIENT: {
        if ("layout/activity_reserve_outpatient_0".equals(tag)) {
          return new ActivityReserveOutpatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve_outpatient is invalid. Received: " + tag);
      }
      // Case 47 comes before case 48 here, following the numbering rather than the order in which
      // the constants are declared. Case order inside a switch has no effect on which case
      // matches.
      case  LAYOUT_ACTIVITYSETUSERINFO: {
        if ("layout/activity_set_user_info_0".equals(tag)) {
          return new ActivitySetUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGPASSWORD: {
        if ("layout/activity_setting_password_0".equals(tag)) {
          return new ActivitySettingPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGEDETAILS: {
        if ("layout/activity_system_message_details_0".equals(tag)) {
          return new ActivitySystemMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message_details is invalid. Received: " + tag);
      }
      // Last case in this method, number 50. activity_topic, numbered 51, never reaches this
      // switch, because getDataBinder sends it to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYTESTCHAT: {
        if ("layout/activity_test_chat_0".equals(tag)) {
          return new ActivityTestChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_chat is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, and getDataBinder only passes numbers from that
    // range into this method. With the current constants, this return is therefore not reached
    // through getDataBinder.
    return null;
  }

  /**
   * Serves numbers 51 to 100, the second block of 50. Its tag check, construction and failure
   * rules are the same as in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this block, reached after (51-1)/50 = 1. activity_topic,
      // activity_topic_details and activity_topic_search each accept only their own tag.
      case  LAYOUT_ACTIVITYTOPIC: {
        if ("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICDETAILS: {
        if ("layout/activity_topic_details_0".equals(tag)) {
          return new ActivityTopicDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPICSEARCH: {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
      }
      // Number 54. Requires the tag "layout/activity_web_html_0"; the same view carrying a dialog
      // or fragment tag fails the equality test.
      case  LAYOUT_ACTIVITYWEBHTML: {
        if ("layout/activity_web_html_0".equals(tag)) {
          return new ActivityWebHtmlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_html is invalid. Received: " + tag);
      }
      // Dialog layouts pass through the same tag check as activity layouts. The mapper makes no
      // distinction by the kind of screen a layout is used for.
      case  LAYOUT_DIALOGCHATENDENTER: {
        if ("layout/dialog_chat_end_enter_0".equals(tag)) {
          return new DialogChatEndEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_end_enter is invalid. Received: " + tag);
      }
      // Number 56, in block 1 because (56-1)/50 = 1. A view from dialog_loading must carry
      // "layout/dialog_loading_0" to become a DialogLoadingBindingImpl.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGININVALID: {
        if ("layout/dialog_login_invalid_0".equals(tag)) {
          return new DialogLoginInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_invalid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAPSELECT: {
        if ("layout/dialog_map_select_0".equals(tag)) {
          return new DialogMapSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYFAMILYDOCTORENTER: {
        if ("layout/dialog_my_family_doctor_enter_0".equals(tag)) {
          return new DialogMyFamilyDoctorEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_family_doctor_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTODELETE: {
        if ("layout/dialog_photo_delete_0".equals(tag)) {
          return new DialogPhotoDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGISTERPRIVATE: {
        if ("layout/dialog_register_private_0".equals(tag)) {
          return new DialogRegisterPrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register_private is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCORE: {
        if ("layout/dialog_score_0".equals(tag)) {
          return new DialogScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSIGNFAMILY: {
        if ("layout/dialog_select_sign_family_0".equals(tag)) {
          return new DialogSelectSignFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_sign_family is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARED: {
        if ("layout/dialog_shared_0".equals(tag)) {
          return new DialogSharedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shared is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESS: {
        if ("layout/dialog_success_0".equals(tag)) {
          return new DialogSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
      }
      // Number 66, the first fragment layout. Its case sits in the second method because (66-1)/50
      // = 1.
      case  LAYOUT_FRAGMENTCONSULTLIST: {
        if ("layout/fragment_consult_list_0".equals(tag)) {
          return new FragmentConsultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTMESSAGE: {
        if ("layout/fragment_consult_message_0".equals(tag)) {
          return new FragmentConsultMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYDOCTORLIST: {
        if ("layout/fragment_family_doctor_list_0".equals(tag)) {
          return new FragmentFamilyDoctorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_doctor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYDOCTORPACKAGE: {
        if ("layout/fragment_family_doctor_package_0".equals(tag)) {
          return new FragmentFamilyDoctorPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_family_doctor_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWLIST: {
        if ("layout/fragment_follow_list_0".equals(tag)) {
          return new FragmentFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
      }
      // fragment_health_files1 (71) and fragment_health_files3 (72) are distinct entries, and each
      // accepts only its own tag. A view tagged for one cannot be bound as the other.
      case  LAYOUT_FRAGMENTHEALTHFILES1: {
        if ("layout/fragment_health_files1_0".equals(tag)) {
          return new FragmentHealthFiles1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_files1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHFILES3: {
        if ("layout/fragment_health_files3_0".equals(tag)) {
          return new FragmentHealthFiles3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_files3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFAMILYDOCTOR: {
        if ("layout/fragment_my_family_doctor_0".equals(tag)) {
          return new FragmentMyFamilyDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFAMILYINFO: {
        if ("layout/fragment_my_family_info_0".equals(tag)) {
          return new FragmentMyFamilyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFAMILYPUBLIC: {
        if ("layout/fragment_my_family_public_0".equals(tag)) {
          return new FragmentMyFamilyPublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_public is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFAMILYREPORT: {
        if ("layout/fragment_my_family_report_0".equals(tag)) {
          return new FragmentMyFamilyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
        if ("layout/fragment_system_message_0".equals(tag)) {
          return new FragmentSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
      }
      // fragment_tab1 (79) and fragment_tab2 (80) differ only by the digit before "_0". The
      // full-string comparison keeps them apart.
      case  LAYOUT_FRAGMENTTAB1: {
        if ("layout/fragment_tab1_0".equals(tag)) {
          return new FragmentTab1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAB2: {
        if ("layout/fragment_tab2_0".equals(tag)) {
          return new FragmentTab2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICLIST: {
        if ("layout/fragment_topic_list_0".equals(tag)) {
          return new FragmentTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_list is invalid. Received: " + tag);
      }
      // Number 82, the first item layout. It still belongs to block 1, since (82-1)/50 = 1.
      case  LAYOUT_ITEMFRAGMENTHE2: {
        if ("layout/item_fragment_he2_0".equals(tag)) {
          return new ItemFragmentHe2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_he2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERTOPICBANNER: {
        if ("layout/item_header_topic_banner_0".equals(tag)) {
          return new ItemHeaderTopicBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_topic_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHPRESSURE: {
        if ("layout/item_health_pressure_0".equals(tag)) {
          return new ItemHealthPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_pressure is invalid. Received: " + tag);
      }
      // Case 85 is listed before case 86, following the numbering, which runs opposite to the
      // order in which the constants are declared.
      case  LAYOUT_ITEMHEALTHSUGAR: {
        if ("layout/item_health_sugar_0".equals(tag)) {
          return new ItemHealthSugarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_sugar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHRECORDS: {
        if ("layout/item_healthrecords_0".equals(tag)) {
          return new ItemHealthrecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_healthrecords is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGETIPSRED: {
        if ("layout/item_image_tips_red_0".equals(tag)) {
          return new ItemImageTipsRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_tips_red is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTBELOWMORE: {
        if ("layout/item_layout_below_more_0".equals(tag)) {
          return new ItemLayoutBelowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_below_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTCOMMUNITY: {
        if ("layout/item_layout_community_0".equals(tag)) {
          return new ItemLayoutCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTCOMMUNITYMORE: {
        if ("layout/item_layout_community_more_0".equals(tag)) {
          return new ItemLayoutCommunityMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_community_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTOPTIONSMORE: {
        if ("layout/item_layout_options_more_0".equals(tag)) {
          return new ItemLayoutOptionsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_options_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCONSULT: {
        if ("layout/item_my_consult_0".equals(tag)) {
          return new ItemMyConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOVIEWER: {
        if ("layout/item_photo_viewer_0".equals(tag)) {
          return new ItemPhotoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPWINDOWMENU: {
        if ("layout/item_popup_window_menu_0".equals(tag)) {
          return new ItemPopupWindowMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_window_menu is invalid. Received: " + tag);
      }
      // Number 96. The tag "layout/item_rcv_0" is compared as written; any other string, including
      // one that differs only in case, throws.
      case  LAYOUT_ITEMRCV: {
        if ("layout/item_rcv_0".equals(tag)) {
          return new ItemRcvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rcv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWBEGOODAT: {
        if ("layout/item_recycler_view_be_good_at_0".equals(tag)) {
          return new ItemRecyclerViewBeGoodAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_be_good_at is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWCHAT: {
        if ("layout/item_recycler_view_chat_0".equals(tag)) {
          return new ItemRecyclerViewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWCHECKHOSPITAL: {
        if ("layout/item_recycler_view_check_hospital_0".equals(tag)) {
          return new ItemRecyclerViewCheckHospitalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_check_hospital is invalid. Received: " + tag);
      }
      // Last case of this method, number 100. The next layout, numbered 101, is handled by
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMRECYCLERVIEWCHECKITEM: {
        if ("layout/item_recycler_view_check_item_0".equals(tag)) {
          return new ItemRecyclerViewCheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_check_item is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 100 has a case above, so getDataBinder, which only sends that range
    // here, does not reach this return with the current constants.
    return null;
  }

  /**
   * Serves numbers 101 to 150, of which only 101 to 138 are assigned. An unassigned number in that
   * range would match no case and return null here without any exception.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the third block, reached because (101-1)/50 = 2.
      case  LAYOUT_ITEMRECYCLERVIEWCHECKREPORTITEM: {
        if ("layout/item_recycler_view_check_report_item_0".equals(tag)) {
          return new ItemRecyclerViewCheckReportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_check_report_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWCOMMUNITY: {
        if ("layout/item_recycler_view_community_0".equals(tag)) {
          return new ItemRecyclerViewCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWCOMMUNITYDYNAMIC: {
        if ("layout/item_recycler_view_community_dynamic_0".equals(tag)) {
          return new ItemRecyclerViewCommunityDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_community_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDEPARTMENT: {
        if ("layout/item_recycler_view_department_0".equals(tag)) {
          return new ItemRecyclerViewDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDEPARTMENTINFO: {
        if ("layout/item_recycler_view_department_info_0".equals(tag)) {
          return new ItemRecyclerViewDepartmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_department_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDOCTOR: {
        if ("layout/item_recycler_view_doctor_0".equals(tag)) {
          return new ItemRecyclerViewDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDOCTORFAMILY: {
        if ("layout/item_recycler_view_doctor_family_0".equals(tag)) {
          return new ItemRecyclerViewDoctorFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_doctor_family is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDOCTOROPTION: {
        if ("layout/item_recycler_view_doctor_option_0".equals(tag)) {
          return new ItemRecyclerViewDoctorOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_doctor_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDOCTORSELECT: {
        if ("layout/item_recycler_view_doctor_select_0".equals(tag)) {
          return new ItemRecyclerViewDoctorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_doctor_select is invalid. Received: " + tag);
      }
      // Number 110. item_recycler_view_doctor_team and the family_docor_team layouts that follow
      // have separate numbers and separate tags, so each view must carry the tag of the layout it
      // was inflated from.
      case  LAYOUT_ITEMRECYCLERVIEWDOCTORTEAM: {
        if ("layout/item_recycler_view_doctor_team_0".equals(tag)) {
          return new ItemRecyclerViewDoctorTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_doctor_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDYNAMIC: {
        if ("layout/item_recycler_view_dynamic_0".equals(tag)) {
          return new ItemRecyclerViewDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWDYNAMICHOME: {
        if ("layout/item_recycler_view_dynamic_home_0".equals(tag)) {
          return new ItemRecyclerViewDynamicHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_dynamic_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWEXPERTTEAM: {
        if ("layout/item_recycler_view_expert_team_0".equals(tag)) {
          return new ItemRecyclerViewExpertTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_expert_team is invalid. Received: " + tag);
      }
      // Number 114. The tag string keeps the spelling "docor" exactly as the layout name has it; a
      // tag spelled any other way fails this equality.
      case  LAYOUT_ITEMRECYCLERVIEWFAMILYDOCORTEAM: {
        if ("layout/item_recycler_view_family_docor_team_0".equals(tag)) {
          return new ItemRecyclerViewFamilyDocorTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_family_docor_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWFOLLOW: {
        if ("layout/item_recycler_view_follow_0".equals(tag)) {
          return new ItemRecyclerViewFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWFOLLOWRECORD: {
        if ("layout/item_recycler_view_follow_record_0".equals(tag)) {
          return new ItemRecyclerViewFollowRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_follow_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWHELPFAMILY: {
        if ("layout/item_recycler_view_help_family_0".equals(tag)) {
          return new ItemRecyclerViewHelpFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_help_family is invalid. Received: " + tag);
      }
      // Number 118, with the longest tag in the table. The comparison still demands an exact match
      // of the whole string.
      case  LAYOUT_ITEMRECYCLERVIEWHOSPITALFAMILYDOCORTEAM: {
        if ("layout/item_recycler_view_hospital_family_docor_team_0".equals(tag)) {
          return new ItemRecyclerViewHospitalFamilyDocorTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_hospital_family_docor_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWMESSAGECONSULT: {
        if ("layout/item_recycler_view_message_consult_0".equals(tag)) {
          return new ItemRecyclerViewMessageConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_message_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWMYCONSULT: {
        if ("layout/item_recycler_view_my_consult_0".equals(tag)) {
          return new ItemRecyclerViewMyConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_my_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWPUBLICITEM: {
        if ("layout/item_recycler_view_public_item_0".equals(tag)) {
          return new ItemRecyclerViewPublicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_public_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWRESERVE: {
        if ("layout/item_recycler_view_reserve_0".equals(tag)) {
          return new ItemRecyclerViewReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWSERVICE: {
        if ("layout/item_recycler_view_service_0".equals(tag)) {
          return new ItemRecyclerViewServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWSERVICEITEM: {
        if ("layout/item_recycler_view_service_item_0".equals(tag)) {
          return new ItemRecyclerViewServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWSTATION: {
        if ("layout/item_recycler_view_station_0".equals(tag)) {
          return new ItemRecyclerViewStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWSYSTEMMESSAGE: {
        if ("layout/item_recycler_view_system_message_0".equals(tag)) {
          return new ItemRecyclerViewSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTABLE: {
        if ("layout/item_recycler_view_table_0".equals(tag)) {
          return new ItemRecyclerViewTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTABLEITEM: {
        if ("layout/item_recycler_view_table_item_0".equals(tag)) {
          return new ItemRecyclerViewTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTOPIC: {
        if ("layout/item_recycler_view_topic_0".equals(tag)) {
          return new ItemRecyclerViewTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTOPICBANNER: {
        if ("layout/item_recycler_view_topic_banner_0".equals(tag)) {
          return new ItemRecyclerViewTopicBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_topic_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTOPICHOME: {
        if ("layout/item_recycler_view_topic_home_0".equals(tag)) {
          return new ItemRecyclerViewTopicHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_topic_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERVIEWTOPICSEARCH: {
        if ("layout/item_recycler_view_topic_search_0".equals(tag)) {
          return new ItemRecyclerViewTopicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycler_view_topic_search is invalid. Received: " + tag);
      }
      // Case 133 is placed after case 132, following the numbering. Its tag uses the layout name
      // item_recyclerview_photo, without the underscore between "recycler" and "view" that its
      // neighbours have, and must match exactly.
      case  LAYOUT_ITEMRECYCLERVIEWPHOTO: {
        if ("layout/item_recyclerview_photo_0".equals(tag)) {
          return new ItemRecyclerviewPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recyclerview_photo is invalid. Received: " + tag);
      }
      // Number 134, reached through (134-1)/50 = 2. item_tool_bar and item_tool_bar_transparent
      // are separate entries with separate tags.
      case  LAYOUT_ITEMTOOLBAR: {
        if ("layout/item_tool_bar_0".equals(tag)) {
          return new ItemToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLBARTRANSPARENT: {
        if ("layout/item_tool_bar_transparent_0".equals(tag)) {
          return new ItemToolBarTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_bar_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDIALOG: {
        if ("layout/item_view_dialog_0".equals(tag)) {
          return new ItemViewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_dialog is invalid. Received: " + tag);
      }
      // Number 137. This layout name has no activity, dialog, fragment or item prefix, but it is
      // numbered and checked exactly like the others.
      case  LAYOUT_PERSONALVERIFY: {
        if ("layout/personal_verify_0".equals(tag)) {
          return new PersonalVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_verify is invalid. Received: " + tag);
      }
      // Final case, number 138, the highest value assigned.
      case  LAYOUT_VIEWDIALOG: {
        if ("layout/view_dialog_0".equals(tag)) {
          return new ViewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog is invalid. Received: " + tag);
      }
    }
    // Reached for 139 to 150, which getDataBinder can route here because they give 2 from (n-1)/50
    // but no constant uses them.
    return null;
  }

  /**
   * Entry point for a single root view: translate layoutId, require a tag, choose the switch
   * method by block, and return its binding. Unregistered layoutId values return null. A missing
   * tag throws RuntimeException, and a wrong tag throws IllegalArgumentException from inside the
   * switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId was never put into the table. That value fails the positive test
    // below, so the caller gets null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means one of the 138 registered layouts, because no internal number is 0 or
    // negative.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The switch methods compare it against the string
      // expected for the translated number.
      final Object tag = view.getTag();
      // Checked once here so the switch methods never see a null tag. A registered layout whose
      // root view has no tag fails with this RuntimeException, while a present but wrong tag fails
      // later with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Divides 1 to 150 into three blocks of 50. Subtracting 1 first keeps 50 in block 0 and 100
      // in block 1. Examples: 30 gives 29/50 = 0, 51 gives 50/50 = 1, 133 gives 132/50 = 2, and
      // 138 gives 137/50 = 2.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // There is no case 3, so a number above 150 would skip every branch and end at the null
        // return below.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layoutId, and also for a registered number that matches no
    // branch of the block switch.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null at once,
   * before views[0] is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not registered in
    // this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag raises this RuntimeException, with the
      // same message as the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here with null, including a registered layout whose first view carries a
    // tag. No binding is ever built from a view array in this class.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout value, the kind of value getDataBinder expects
   * as layoutId. Returns 0 both for a null tag and for a tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is turned away before the map is touched. HashMap.get(null) would also find nothing,
    // since no entry is stored under a null key, so the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialisation. The
    // 138-entry map is therefore built on the first call here, not when DataBinderMapperImpl
    // itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing NullPointerException. For example, "layout/dialog_loading_0" gives
    // R.layout.dialog_loading, while "layout/dialog_loading_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a numeric id in InnerBrLookup. Only id 0 is present, mapped to "_all";
   * every other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers InnerBrLookup's class initialisation, and
    // later calls only read the table it filled.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding a newly created mapper from the library's base
   * adapters package, so callers get no shared instance back.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name as this one.
    // Importing it would clash with the top-level class declared in this compilation unit.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialised on its first use rather than together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 only pre-sizes the array and places no limit on it; one entry is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is stored under "_all". It is the only key, so any other id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Keeping the map in its own nested class
   * delays building it until getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 138 up to a table of 256 with a threshold of 192 at the default
     * 0.75 load factor. The 138 puts below therefore never force a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Keys are the same strings the switch cases accept, so a tag that getLayoutId resolves is
      // also accepted by getDataBinder for the returned layout. An entry left out here makes
      // getLayoutId return 0 for that tag, while getDataBinder still binds the layout.
      sKeys.put("layout/activity_apply_sign_0", R.layout.activity_apply_sign);
      sKeys.put("layout/activity_binding_account_0", R.layout.activity_binding_account);
      sKeys.put("layout/activity_bottom_tab_0", R.layout.activity_bottom_tab);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_check_details_0", R.layout.activity_check_details);
      sKeys.put("layout/activity_check_hospital_0", R.layout.activity_check_hospital);
      sKeys.put("layout/activity_check_report_details_0", R.layout.activity_check_report_details);
      sKeys.put("layout/activity_consult_select_0", R.layout.activity_consult_select);
      sKeys.put("layout/activity_doctor_details_0", R.layout.activity_doctor_details);
      sKeys.put("layout/activity_doctor_list_0", R.layout.activity_doctor_list);
      sKeys.put("layout/activity_doctor_search_0", R.layout.activity_doctor_search);
      sKeys.put("layout/activity_doctor_topic_more_list_0", R.layout.activity_doctor_topic_more_list);
      sKeys.put("layout/activity_dynamic_details_0", R.layout.activity_dynamic_details);
      sKeys.put("layout/activity_dynamic_list_0", R.layout.activity_dynamic_list);
      sKeys.put("layout/activity_expert_team_details_0", R.layout.activity_expert_team_details);
      sKeys.put("layout/activity_expert_team_list_0", R.layout.activity_expert_team_list);
      sKeys.put("layout/activity_family_doctor_0", R.layout.activity_family_doctor);
      sKeys.put("layout/activity_family_doctor_details_0", R.layout.activity_family_doctor_details);
      sKeys.put("layout/activity_follow_detail_0", R.layout.activity_follow_detail);
      sKeys.put("layout/activity_follow_reserve_0", R.layout.activity_follow_reserve);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_good_doctor_list_0", R.layout.activity_good_doctor_list);
      sKeys.put("layout/activity_good_doctor_reserve_0", R.layout.activity_good_doctor_reserve);
      sKeys.put("layout/activity_health_manage_0", R.layout.activity_health_manage);
      sKeys.put("layout/activity_health_manage_pressure_0", R.layout.activity_health_manage_pressure);
      sKeys.put("layout/activity_health_manage_sugar_0", R.layout.activity_health_manage_sugar);
      sKeys.put("layout/activity_help_family_0", R.layout.activity_help_family);
      sKeys.put("layout/activity_hospital_details_0", R.layout.activity_hospital_details);
      sKeys.put("layout/activity_image_text_consult_0", R.layout.activity_image_text_consult);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_login_select_0", R.layout.activity_login_select);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_consult_0", R.layout.activity_my_consult);
      sKeys.put("layout/activity_my_family_0", R.layout.activity_my_family);
      sKeys.put("layout/activity_my_family_details_0", R.layout.activity_my_family_details);
      sKeys.put("layout/activity_my_family_doctor_0", R.layout.activity_my_family_doctor);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_my_order_follow_0", R.layout.activity_my_order_follow);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_phone_consult_0", R.layout.activity_phone_consult);
      sKeys.put("layout/activity_phone_verification_0", R.layout.activity_phone_verification);
      sKeys.put("layout/activity_photo_viewer_0", R.layout.activity_photo_viewer);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reserve_check_0", R.layout.activity_reserve_check);
      sKeys.put("layout/activity_reserve_outpatient_0", R.layout.activity_reserve_outpatient);
      // The order here matches the registration block, set_user_info before setting_password,
      // although HashMap keeps no order, so the sequence of puts has no effect on lookups.
      sKeys.put("layout/activity_set_user_info_0", R.layout.activity_set_user_info);
      sKeys.put("layout/activity_setting_password_0", R.layout.activity_setting_password);
      sKeys.put("layout/activity_system_message_details_0", R.layout.activity_system_message_details);
      sKeys.put("layout/activity_test_chat_0", R.layout.activity_test_chat);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/activity_topic_search_0", R.layout.activity_topic_search);
      sKeys.put("layout/activity_web_html_0", R.layout.activity_web_html);
      sKeys.put("layout/dialog_chat_end_enter_0", R.layout.dialog_chat_end_enter);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_login_invalid_0", R.layout.dialog_login_invalid);
      sKeys.put("layout/dialog_map_select_0", R.layout.dialog_map_select);
      sKeys.put("layout/dialog_my_family_doctor_enter_0", R.layout.dialog_my_family_doctor_enter);
      sKeys.put("layout/dialog_photo_delete_0", R.layout.dialog_photo_delete);
      sKeys.put("layout/dialog_register_private_0", R.layout.dialog_register_private);
      sKeys.put("layout/dialog_score_0", R.layout.dialog_score);
      sKeys.put("layout/dialog_select_sign_family_0", R.layout.dialog_select_sign_family);
      sKeys.put("layout/dialog_shared_0", R.layout.dialog_shared);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/fragment_consult_list_0", R.layout.fragment_consult_list);
      sKeys.put("layout/fragment_consult_message_0", R.layout.fragment_consult_message);
      sKeys.put("layout/fragment_family_doctor_list_0", R.layout.fragment_family_doctor_list);
      sKeys.put("layout/fragment_family_doctor_package_0", R.layout.fragment_family_doctor_package);
      sKeys.put("layout/fragment_follow_list_0", R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_health_files1_0", R.layout.fragment_health_files1);
      sKeys.put("layout/fragment_health_files3_0", R.layout.fragment_health_files3);
      sKeys.put("layout/fragment_my_family_doctor_0", R.layout.fragment_my_family_doctor);
      sKeys.put("layout/fragment_my_family_info_0", R.layout.fragment_my_family_info);
      sKeys.put("layout/fragment_my_family_public_0", R.layout.fragment_my_family_public);
      sKeys.put("layout/fragment_my_family_report_0", R.layout.fragment_my_family_report);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_system_message_0", R.layout.fragment_system_message);
      sKeys.put("layout/fragment_tab1_0", R.layout.fragment_tab1);
      sKeys.put("layout/fragment_tab2_0", R.layout.fragment_tab2);
      sKeys.put("layout/fragment_topic_list_0", R.layout.fragment_topic_list);
      sKeys.put("layout/item_fragment_he2_0", R.layout.item_fragment_he2);
      sKeys.put("layout/item_header_topic_banner_0", R.layout.item_header_topic_banner);
      sKeys.put("layout/item_health_pressure_0", R.layout.item_health_pressure);
      sKeys.put("layout/item_health_sugar_0", R.layout.item_health_sugar);
      // The key "layout/item_healthrecords_0" has no underscore between "health" and "records",
      // matching the tag tested in case 86.
      sKeys.put("layout/item_healthrecords_0", R.layout.item_healthrecords);
      sKeys.put("layout/item_image_tips_red_0", R.layout.item_image_tips_red);
      sKeys.put("layout/item_layout_below_more_0", R.layout.item_layout_below_more);
      sKeys.put("layout/item_layout_community_0", R.layout.item_layout_community);
      sKeys.put("layout/item_layout_community_more_0", R.layout.item_layout_community_more);
      sKeys.put("layout/item_layout_options_more_0", R.layout.item_layout_options_more);
      sKeys.put("layout/item_my_consult_0", R.layout.item_my_consult);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_photo_viewer_0", R.layout.item_photo_viewer);
      sKeys.put("layout/item_popup_window_menu_0", R.layout.item_popup_window_menu);
      sKeys.put("layout/item_rcv_0", R.layout.item_rcv);
      sKeys.put("layout/item_recycler_view_be_good_at_0", R.layout.item_recycler_view_be_good_at);
      sKeys.put("layout/item_recycler_view_chat_0", R.layout.item_recycler_view_chat);
      sKeys.put("layout/item_recycler_view_check_hospital_0", R.layout.item_recycler_view_check_hospital);
      sKeys.put("layout/item_recycler_view_check_item_0", R.layout.item_recycler_view_check_item);
      sKeys.put("layout/item_recycler_view_check_report_item_0", R.layout.item_recycler_view_check_report_item);
      sKeys.put("layout/item_recycler_view_community_0", R.layout.item_recycler_view_community);
      sKeys.put("layout/item_recycler_view_community_dynamic_0", R.layout.item_recycler_view_community_dynamic);
      sKeys.put("layout/item_recycler_view_department_0", R.layout.item_recycler_view_department);
      sKeys.put("layout/item_recycler_view_department_info_0", R.layout.item_recycler_view_department_info);
      sKeys.put("layout/item_recycler_view_doctor_0", R.layout.item_recycler_view_doctor);
      sKeys.put("layout/item_recycler_view_doctor_family_0", R.layout.item_recycler_view_doctor_family);
      sKeys.put("layout/item_recycler_view_doctor_option_0", R.layout.item_recycler_view_doctor_option);
      sKeys.put("layout/item_recycler_view_doctor_select_0", R.layout.item_recycler_view_doctor_select);
      sKeys.put("layout/item_recycler_view_doctor_team_0", R.layout.item_recycler_view_doctor_team);
      sKeys.put("layout/item_recycler_view_dynamic_0", R.layout.item_recycler_view_dynamic);
      sKeys.put("layout/item_recycler_view_dynamic_home_0", R.layout.item_recycler_view_dynamic_home);
      sKeys.put("layout/item_recycler_view_expert_team_0", R.layout.item_recycler_view_expert_team);
      sKeys.put("layout/item_recycler_view_family_docor_team_0", R.layout.item_recycler_view_family_docor_team);
      sKeys.put("layout/item_recycler_view_follow_0", R.layout.item_recycler_view_follow);
      sKeys.put("layout/item_recycler_view_follow_record_0", R.layout.item_recycler_view_follow_record);
      sKeys.put("layout/item_recycler_view_help_family_0", R.layout.item_recycler_view_help_family);
      sKeys.put("layout/item_recycler_view_hospital_family_docor_team_0", R.layout.item_recycler_view_hospital_family_docor_team);
      sKeys.put("layout/item_recycler_view_message_consult_0", R.layout.item_recycler_view_message_consult);
      sKeys.put("layout/item_recycler_view_my_consult_0", R.layout.item_recycler_view_my_consult);
      sKeys.put("layout/item_recycler_view_public_item_0", R.layout.item_recycler_view_public_item);
      sKeys.put("layout/item_recycler_view_reserve_0", R.layout.item_recycler_view_reserve);
      sKeys.put("layout/item_recycler_view_service_0", R.layout.item_recycler_view_service);
      sKeys.put("layout/item_recycler_view_service_item_0", R.layout.item_recycler_view_service_item);
      sKeys.put("layout/item_recycler_view_station_0", R.layout.item_recycler_view_station);
      sKeys.put("layout/item_recycler_view_system_message_0", R.layout.item_recycler_view_system_message);
      sKeys.put("layout/item_recycler_view_table_0", R.layout.item_recycler_view_table);
      sKeys.put("layout/item_recycler_view_table_item_0", R.layout.item_recycler_view_table_item);
      sKeys.put("layout/item_recycler_view_topic_0", R.layout.item_recycler_view_topic);
      sKeys.put("layout/item_recycler_view_topic_banner_0", R.layout.item_recycler_view_topic_banner);
      sKeys.put("layout/item_recycler_view_topic_home_0", R.layout.item_recycler_view_topic_home);
      sKeys.put("layout/item_recycler_view_topic_search_0", R.layout.item_recycler_view_topic_search);
      // The spelling item_recyclerview_photo must match the tag tested in case 133 character for
      // character, or getLayoutId and getDataBinder would disagree about this layout.
      sKeys.put("layout/item_recyclerview_photo_0", R.layout.item_recyclerview_photo);
      sKeys.put("layout/item_tool_bar_0", R.layout.item_tool_bar);
      sKeys.put("layout/item_tool_bar_transparent_0", R.layout.item_tool_bar_transparent);
      sKeys.put("layout/item_view_dialog_0", R.layout.item_view_dialog);
      sKeys.put("layout/personal_verify_0", R.layout.personal_verify);
      // Last of the 138 entries. Each key is "layout/" plus a layout name plus "_0", one key per
      // layout.
      sKeys.put("layout/view_dialog_0", R.layout.view_dialog);
    }
  }
}
