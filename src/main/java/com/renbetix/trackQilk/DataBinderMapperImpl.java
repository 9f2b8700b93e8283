/*
 * Maps Android layout resource ids and root-view tag strings to data binding classes, so an
 * inflated view can be turned into its typed binding. getDataBinder turns a layout id into a local
 * number from 1 to 59 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId runs the other way, from tag to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All tables are static, filled once
 * in static initializers and only read afterwards.
 */
package com.renbetix.trackQilk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbetix.trackQilk.databinding.ActivityBarCodeScannerBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityCaptionBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityClockInHistoryBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityCollectionsBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityDynamicTableBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityNotEnrolledUsersBindingImpl;
import com.renbetix.trackQilk.databinding.ActivitySlideUpViewBindingImpl;
import com.renbetix.trackQilk.databinding.ActivityUserListBindingImpl;
import com.renbetix.trackQilk.databinding.BottomActionDragViewBindingImpl;
import com.renbetix.trackQilk.databinding.ContentDynamicTableBindingImpl;
import com.renbetix.trackQilk.databinding.CustomAlertLayoutBindingImpl;
import com.renbetix.trackQilk.databinding.DialogBgLocationDisclosureBindingImpl;
import com.renbetix.trackQilk.databinding.DialogProductListBindingImpl;
import com.renbetix.trackQilk.databinding.DrawerActivityBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentCollectionBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentDashboardBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentDynamicFormBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentFormBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentImageCaptureBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentListingFilterBindingImpl;
import com.renbetix.trackQilk.databinding.FragmentRecyclerviewBindingImpl;
import com.renbetix.trackQilk.databinding.HeaderTaskHistoryBindingImpl;
import com.renbetix.trackQilk.databinding.ItemCollectionHeaderBindingImpl;
import com.renbetix.trackQilk.databinding.ItemCollectionRowBindingImpl;
import com.renbetix.trackQilk.databinding.ItemFileBindingImpl;
import com.renbetix.trackQilk.databinding.ItemTextRowBindingImpl;
import com.renbetix.trackQilk.databinding.MainProductRowBindingImpl;
import com.renbetix.trackQilk.databinding.NoteViewBindingImpl;
import com.renbetix.trackQilk.databinding.OtpAlertLayoutBindingImpl;
import com.renbetix.trackQilk.databinding.ProductSpinnerBindingImpl;
import com.renbetix.trackQilk.databinding.RowActionHistoryItemBindingImpl;
import com.renbetix.trackQilk.databinding.RowClockinHistoryItemBindingImpl;
import com.renbetix.trackQilk.databinding.RowDashboardGridItemBindingImpl;
import com.renbetix.trackQilk.databinding.RowUserListItemBindingImpl;
import com.renbetix.trackQilk.databinding.SignatureAlertLayoutBindingImpl;
import com.renbetix.trackQilk.databinding.TopViewTableActivityBindingImpl;
import com.renbetix.trackQilk.databinding.ViewBarcodeBindingImpl;
import com.renbetix.trackQilk.databinding.ViewCheckboxBindingImpl;
import com.renbetix.trackQilk.databinding.ViewCustomerSignatureBindingImpl;
import com.renbetix.trackQilk.databinding.ViewDateBindingImpl;
import com.renbetix.trackQilk.databinding.ViewDoucumentBindingImpl;
import com.renbetix.trackQilk.databinding.ViewDropdownBindingImpl;
import com.renbetix.trackQilk.databinding.ViewEdittextBindingImpl;
import com.renbetix.trackQilk.databinding.ViewEmailBindingImpl;
import com.renbetix.trackQilk.databinding.ViewFaceAuthBindingImpl;
import com.renbetix.trackQilk.databinding.ViewImageviewBindingImpl;
import com.renbetix.trackQilk.databinding.ViewLabelBindingImpl;
import com.renbetix.trackQilk.databinding.ViewMultiselectionLayoutBindingImpl;
import com.renbetix.trackQilk.databinding.ViewNotesBindingImpl;
import com.renbetix.trackQilk.databinding.ViewNumberBindingImpl;
import com.renbetix.trackQilk.databinding.ViewPhoneBindingImpl;
import com.renbetix.trackQilk.databinding.ViewProductLayoutBindingImpl;
import com.renbetix.trackQilk.databinding.ViewQrFieldBindingImpl;
import com.renbetix.trackQilk.databinding.ViewRadiobuttonsBindingImpl;
import com.renbetix.trackQilk.databinding.ViewSectionLabelBindingImpl;
import com.renbetix.trackQilk.databinding.ViewSignatureBindingImpl;
import com.renbetix.trackQilk.databinding.ViewTableBindingImpl;
import com.renbetix.trackQilk.databinding.ViewTableFieldsBlockBindingImpl;
import com.renbetix.trackQilk.databinding.ViewUrlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every instance answers from the same static tables and any number of
 * instances give identical results. Adding a layout takes four matching edits: a new LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a key in
 * InnerLayoutIdLookup. The tag string in the last two must be the same text.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 upward with no gaps and no zero, because getDataBinder treats
   * 0 as the SparseIntArray miss value; a constant of 0 would make its layout unreachable. The
   * numbers only need to be distinct within this class, since they are switch keys and not
   * resource ids.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 1;

  private static final int LAYOUT_ACTIVITYCAPTION = 2;

  private static final int LAYOUT_ACTIVITYCLOCKINHISTORY = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTIONS = 4;

  private static final int LAYOUT_ACTIVITYDYNAMICTABLE = 5;

  private static final int LAYOUT_ACTIVITYNOTENROLLEDUSERS = 6;

  private static final int LAYOUT_ACTIVITYSLIDEUPVIEW = 7;

  private static final int LAYOUT_ACTIVITYUSERLIST = 8;

  private static final int LAYOUT_BOTTOMACTIONDRAGVIEW = 9;

  private static final int LAYOUT_CONTENTDYNAMICTABLE = 10;

  private static final int LAYOUT_CUSTOMALERTLAYOUT = 11;

  private static final int LAYOUT_DIALOGBGLOCATIONDISCLOSURE = 12;

  private static final int LAYOUT_DIALOGPRODUCTLIST = 13;

  private static final int LAYOUT_DRAWERACTIVITY = 14;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 15;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 16;

  private static final int LAYOUT_FRAGMENTDYNAMICFORM = 17;

  private static final int LAYOUT_FRAGMENTFORM = 18;

  private static final int LAYOUT_FRAGMENTIMAGECAPTURE = 19;

  private static final int LAYOUT_FRAGMENTLISTINGFILTER = 20;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 21;

  private static final int LAYOUT_HEADERTASKHISTORY = 22;

  private static final int LAYOUT_ITEMCOLLECTIONHEADER = 23;

  private static final int LAYOUT_ITEMCOLLECTIONROW = 24;

  private static final int LAYOUT_ITEMFILE = 25;

  private static final int LAYOUT_ITEMTEXTROW = 26;

  private static final int LAYOUT_MAINPRODUCTROW = 27;

  private static final int LAYOUT_NOTEVIEW = 28;

  private static final int LAYOUT_OTPALERTLAYOUT = 29;

  private static final int LAYOUT_PRODUCTSPINNER = 30;

  private static final int LAYOUT_ROWACTIONHISTORYITEM = 31;

  private static final int LAYOUT_ROWCLOCKINHISTORYITEM = 32;

  private static final int LAYOUT_ROWDASHBOARDGRIDITEM = 33;

  private static final int LAYOUT_ROWUSERLISTITEM = 34;

  private static final int LAYOUT_SIGNATUREALERTLAYOUT = 35;

  private static final int LAYOUT_TOPVIEWTABLEACTIVITY = 36;

  private static final int LAYOUT_VIEWBARCODE = 37;

  private static final int LAYOUT_VIEWCHECKBOX = 38;

  private static final int LAYOUT_VIEWCUSTOMERSIGNATURE = 39;

  private static final int LAYOUT_VIEWDATE = 40;

  private static final int LAYOUT_VIEWDOUCUMENT = 41;

  private static final int LAYOUT_VIEWDROPDOWN = 42;

  private static final int LAYOUT_VIEWEDITTEXT = 43;

  private static final int LAYOUT_VIEWEMAIL = 44;

  private static final int LAYOUT_VIEWFACEAUTH = 45;

  private static final int LAYOUT_VIEWIMAGEVIEW = 46;

  private static final int LAYOUT_VIEWLABEL = 47;

  private static final int LAYOUT_VIEWMULTISELECTIONLAYOUT = 48;

  private static final int LAYOUT_VIEWNOTES = 49;

  private static final int LAYOUT_VIEWNUMBER = 50;

  private static final int LAYOUT_VIEWPHONE = 51;

  private static final int LAYOUT_VIEWPRODUCTLAYOUT = 52;

  private static final int LAYOUT_VIEWQRFIELD = 53;

  private static final int LAYOUT_VIEWRADIOBUTTONS = 54;

  private static final int LAYOUT_VIEWSECTIONLABEL = 55;

  private static final int LAYOUT_VIEWSIGNATURE = 56;

  private static final int LAYOUT_VIEWTABLE = 57;

  private static final int LAYOUT_VIEWTABLEFIELDSBLOCK = 58;

  /**
   * The highest local number, 59, equals the count of layouts and the initial capacity given to
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; a new layout would take 60.
   */
  private static final int LAYOUT_VIEWURL = 59;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A SparseIntArray stores
   * int keys without boxing, and get on an absent key returns 0, which is how getDataBinder
   * detects a layout this mapper does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id appears once; a second put for the same id would replace the earlier local
    // number rather than add another entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bar_code_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caption, LAYOUT_ACTIVITYCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in_history, LAYOUT_ACTIVITYCLOCKINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections, LAYOUT_ACTIVITYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_table, LAYOUT_ACTIVITYDYNAMICTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_enrolled_users, LAYOUT_ACTIVITYNOTENROLLEDUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slide_up_view, LAYOUT_ACTIVITYSLIDEUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_action_drag_view, LAYOUT_BOTTOMACTIONDRAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dynamic_table, LAYOUT_CONTENTDYNAMICTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alert_layout, LAYOUT_CUSTOMALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bg_location_disclosure, LAYOUT_DIALOGBGLOCATIONDISCLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_list, LAYOUT_DIALOGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_activity, LAYOUT_DRAWERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_form, LAYOUT_FRAGMENTDYNAMICFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_capture, LAYOUT_FRAGMENTIMAGECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing_filter, LAYOUT_FRAGMENTLISTINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_task_history, LAYOUT_HEADERTASKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_row, LAYOUT_ITEMCOLLECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_row, LAYOUT_ITEMTEXTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_product_row, LAYOUT_MAINPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_view, LAYOUT_NOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_alert_layout, LAYOUT_OTPALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_spinner, LAYOUT_PRODUCTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_action_history_item, LAYOUT_ROWACTIONHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_clockin_history_item, LAYOUT_ROWCLOCKINHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dashboard_grid_item, LAYOUT_ROWDASHBOARDGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_list_item, LAYOUT_ROWUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_alert_layout, LAYOUT_SIGNATUREALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view_table_activity, LAYOUT_TOPVIEWTABLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_barcode, LAYOUT_VIEWBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkbox, LAYOUT_VIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_signature, LAYOUT_VIEWCUSTOMERSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date, LAYOUT_VIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_doucument, LAYOUT_VIEWDOUCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dropdown, LAYOUT_VIEWDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edittext, LAYOUT_VIEWEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email, LAYOUT_VIEWEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_face_auth, LAYOUT_VIEWFACEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_imageview, LAYOUT_VIEWIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_label, LAYOUT_VIEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multiselection_layout, LAYOUT_VIEWMULTISELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notes, LAYOUT_VIEWNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number, LAYOUT_VIEWNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone, LAYOUT_VIEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_layout, LAYOUT_VIEWPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qr_field, LAYOUT_VIEWQRFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_radiobuttons, LAYOUT_VIEWRADIOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_section_label, LAYOUT_VIEWSECTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signature, LAYOUT_VIEWSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_table, LAYOUT_VIEWTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_table_fields_block, LAYOUT_VIEWTABLEFIELDSBLOCK);
    // Last of the 59 entries. Each LAYOUT_ constant is used exactly once as a value, so the lookup
    // is one to one and every local number leads back to a single layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_url, LAYOUT_VIEWURL);
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks the case and the view's tag
   * must then confirm it, so a view inflated from a different layout, or carrying another tag, is
   * rejected instead of being bound with the wrong fields. Returns null only for a layout id
   * absent from INTERNAL_LAYOUT_ID_LOOKUP; for a known layout it either returns a new binding or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.view_date this yields 40 (LAYOUT_VIEWDATE); for a layout id that was
    // never put into the table it yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is absent, so the method goes straight to the final null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The view is only dereferenced here, after the layout is known. A null view therefore
      // throws NullPointerException for a known layout id but yields null for an unknown one.
      final Object tag = view.getTag();
      // A root view without any tag cannot be matched to a case, so this fails for every known
      // layout before the switch is reached. It throws a RuntimeException rather than the
      // per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in either a return or a throw, so no case falls through into the
      // next. A local number with no case would drop out of the switch to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          // The tag is compared with equals on the literal, so only a String tag with the exact
          // text matches. A non-String tag object, or a tag with another suffix such as
          // "layout/activity_bar_code_scanner_1", goes to the throw. Putting the literal first
          // means equals is never called on the tag itself.
          if ("layout/activity_bar_code_scanner_0".equals(tag)) {
            // Each case passes the same component and view straight to the binding's constructor
            // and returns a fresh instance; nothing is cached, so two calls for one view give two
            // bindings.
            return new ActivityBarCodeScannerBindingImpl(component, view);
          }
          // The received tag is joined to the message by string concatenation, so a non-String tag
          // appears through its toString. The layout name in the message comes from the case, so a
          // wrong tag can be told apart from a wrong layout id.
          throw new IllegalArgumentException("The tag for activity_bar_code_scanner is invalid. Received: " + tag);
        }
        // The case is chosen by the layout id, not by the tag. A view tagged
        // "layout/activity_bar_code_scanner_0" that arrives with R.layout.activity_caption lands
        // here and throws, even though its tag is valid for another case.
        case  LAYOUT_ACTIVITYCAPTION: {
          if ("layout/activity_caption_0".equals(tag)) {
            return new ActivityCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKINHISTORY: {
          if ("layout/activity_clock_in_history_0".equals(tag)) {
            return new ActivityClockInHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONS: {
          if ("layout/activity_collections_0".equals(tag)) {
            return new ActivityCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICTABLE: {
          if ("layout/activity_dynamic_table_0".equals(tag)) {
            return new ActivityDynamicTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTENROLLEDUSERS: {
          if ("layout/activity_not_enrolled_users_0".equals(tag)) {
            return new ActivityNotEnrolledUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_enrolled_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLIDEUPVIEW: {
          if ("layout/activity_slide_up_view_0".equals(tag)) {
            return new ActivitySlideUpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slide_up_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMACTIONDRAGVIEW: {
          if ("layout/bottom_action_drag_view_0".equals(tag)) {
            return new BottomActionDragViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_action_drag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDYNAMICTABLE: {
          if ("layout/content_dynamic_table_0".equals(tag)) {
            return new ContentDynamicTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dynamic_table is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMALERTLAYOUT: {
          if ("layout/custom_alert_layout_0".equals(tag)) {
            return new CustomAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBGLOCATIONDISCLOSURE: {
          if ("layout/dialog_bg_location_disclosure_0".equals(tag)) {
            return new DialogBgLocationDisclosureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bg_location_disclosure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTLIST: {
          if ("layout/dialog_product_list_0".equals(tag)) {
            return new DialogProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERACTIVITY: {
          if ("layout/drawer_activity_0".equals(tag)) {
            return new DrawerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_activity is invalid. Received: " + tag);
        }
        // Cases follow the numeric order of the LAYOUT_ constants, which is alphabetical by layout
        // name. Order has no effect on matching, because a switch on distinct constants picks
        // exactly one case wherever it sits.
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICFORM: {
          if ("layout/fragment_dynamic_form_0".equals(tag)) {
            return new FragmentDynamicFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new FragmentFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECAPTURE: {
          if ("layout/fragment_image_capture_0".equals(tag)) {
            return new FragmentImageCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINGFILTER: {
          if ("layout/fragment_listing_filter_0".equals(tag)) {
            return new FragmentListingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listing_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTASKHISTORY: {
          if ("layout/header_task_history_0".equals(tag)) {
            return new HeaderTaskHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_task_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONHEADER: {
          if ("layout/item_collection_header_0".equals(tag)) {
            return new ItemCollectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONROW: {
          if ("layout/item_collection_row_0".equals(tag)) {
            return new ItemCollectionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTROW: {
          if ("layout/item_text_row_0".equals(tag)) {
            return new ItemTextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPRODUCTROW: {
          if ("layout/main_product_row_0".equals(tag)) {
            return new MainProductRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_product_row is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEVIEW: {
          if ("layout/note_view_0".equals(tag)) {
            return new NoteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPALERTLAYOUT: {
          if ("layout/otp_alert_layout_0".equals(tag)) {
            return new OtpAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSPINNER: {
          if ("layout/product_spinner_0".equals(tag)) {
            return new ProductSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACTIONHISTORYITEM: {
          if ("layout/row_action_history_item_0".equals(tag)) {
            return new RowActionHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_action_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCLOCKINHISTORYITEM: {
          if ("layout/row_clockin_history_item_0".equals(tag)) {
            return new RowClockinHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_clockin_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDASHBOARDGRIDITEM: {
          if ("layout/row_dashboard_grid_item_0".equals(tag)) {
            return new RowDashboardGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_dashboard_grid_item is invalid. Received: " + tag);
        }
        // Some layout names differ only slightly, such as row_clockin_history_item here and
        // activity_clock_in_history above. Each case must use its own layout's exact text, since
        // underscores and every other character count in the comparison.
        case  LAYOUT_ROWUSERLISTITEM: {
          if ("layout/row_user_list_item_0".equals(tag)) {
            return new RowUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNATUREALERTLAYOUT: {
          if ("layout/signature_alert_layout_0".equals(tag)) {
            return new SignatureAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPVIEWTABLEACTIVITY: {
          if ("layout/top_view_table_activity_0".equals(tag)) {
            return new TopViewTableActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_table_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBARCODE: {
          if ("layout/view_barcode_0".equals(tag)) {
            return new ViewBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOX: {
          if ("layout/view_checkbox_0".equals(tag)) {
            return new ViewCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMERSIGNATURE: {
          if ("layout/view_customer_signature_0".equals(tag)) {
            return new ViewCustomerSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_signature is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.view_date gives 40 from the lookup, and a view tagged
        // "layout/view_date_0" gets a new ViewDateBindingImpl. The same view tagged
        // "layout/view_notes_0" throws with "Received: layout/view_notes_0", even though
        // view_notes is itself a known layout.
        case  LAYOUT_VIEWDATE: {
          if ("layout/view_date_0".equals(tag)) {
            return new ViewDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date is invalid. Received: " + tag);
        }
        // The tag literal, the R.layout.view_doucument name and the InnerLayoutIdLookup key all
        // use this same spelling. Changing one without the others breaks either the tag match here
        // or the reverse lookup in getLayoutId.
        case  LAYOUT_VIEWDOUCUMENT: {
          if ("layout/view_doucument_0".equals(tag)) {
            return new ViewDoucumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_doucument is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDROPDOWN: {
          if ("layout/view_dropdown_0".equals(tag)) {
            return new ViewDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITTEXT: {
          if ("layout/view_edittext_0".equals(tag)) {
            return new ViewEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMAIL: {
          if ("layout/view_email_0".equals(tag)) {
            return new ViewEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFACEAUTH: {
          if ("layout/view_face_auth_0".equals(tag)) {
            return new ViewFaceAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_face_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEVIEW: {
          if ("layout/view_imageview_0".equals(tag)) {
            return new ViewImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABEL: {
          if ("layout/view_label_0".equals(tag)) {
            return new ViewLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMULTISELECTIONLAYOUT: {
          if ("layout/view_multiselection_layout_0".equals(tag)) {
            return new ViewMultiselectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_multiselection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTES: {
          if ("layout/view_notes_0".equals(tag)) {
            return new ViewNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNUMBER: {
          if ("layout/view_number_0".equals(tag)) {
            return new ViewNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_number is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHONE: {
          if ("layout/view_phone_0".equals(tag)) {
            return new ViewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTLAYOUT: {
          if ("layout/view_product_layout_0".equals(tag)) {
            return new ViewProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQRFIELD: {
          if ("layout/view_qr_field_0".equals(tag)) {
            return new ViewQrFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_qr_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADIOBUTTONS: {
          if ("layout/view_radiobuttons_0".equals(tag)) {
            return new ViewRadiobuttonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_radiobuttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONLABEL: {
          if ("layout/view_section_label_0".equals(tag)) {
            return new ViewSectionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNATURE: {
          if ("layout/view_signature_0".equals(tag)) {
            return new ViewSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTABLE: {
          if ("layout/view_table_0".equals(tag)) {
            return new ViewTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_table is invalid. Received: " + tag);
        }
        // The tags for view_table and view_table_fields_block share a prefix, but equals compares
        // the whole string. "layout/view_table_0" therefore never matches here, and each of the
        // two layouts keeps its own case.
        case  LAYOUT_VIEWTABLEFIELDSBLOCK: {
          if ("layout/view_table_fields_block_0".equals(tag)) {
            return new ViewTableFieldsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_table_fields_block is invalid. Received: " + tag);
        }
        // Last case. LAYOUT_VIEWURL is 59, so every local number from 1 to 59 has a case, and a
        // number read from INTERNAL_LAYOUT_ID_LOOKUP never drops out of this switch.
        case  LAYOUT_VIEWURL: {
          if ("layout/view_url_0".equals(tag)) {
            return new ViewUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_url is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout has
    // already returned or thrown above.
    return null;
  }

  /**
   * Variant for a set of root views, in which the first view's tag stands for the whole set. It
   * uses the same lookup table and the same rule that 0 means an absent layout as the single-view
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which also keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not examined. A
      // null first element throws NullPointerException when the layout is known.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 59 layouts has a case in this switch, so for a known layout with a tagged
      // first view, control falls through to the null below. A layout gets a binding from this
      // method only if a case is added here.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty input, for unknown layouts and, because the switch above has no
    // cases, for every known layout whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout resource id. Example: "layout/view_date_0"
   * gives R.layout.view_date, while "view_date", "layout/view_date_1" or null give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag yields. It does so without
    // reading the map, and so without loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // This first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // 59-entry map is therefore built on the first getLayoutId call with a non-null tag, not when
    // this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing the null returned for an
    // absent key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id through InnerBrLookup and returns the stored
   * String unchanged. An id with no entry gives null, since SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its one-entry
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the androidx base adapters mapper is created on every call, and this class
    // keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call builds and returns a new modifiable ArrayList, so changes a caller makes to one
    // list do not reach later calls.
    return result;
  }

  /**
   * Keeps the variable-id-to-name table in its own nested class. Its static initializer runs only
   * on first access to sKeys, which keeps that work out of this mapper's own class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its one entry; keys are variable ids and values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, mapped to "_all", is the only entry, so convertBrIdToString returns null for every
      // other id, including negative ones.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId in a nested class, so it is built lazily on
   * first use rather than with the rest of this mapper's static state.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 59 is the number of entries put below. Keys are the same strings the
     * getDataBinder switch compares against, so a tag accepted there also resolves here. Values
     * are the same R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key is "layout/" plus the layout name plus "_0", exactly the text the matching case
      // in getDataBinder expects. A duplicate key would replace the earlier value in the HashMap,
      // so no two layouts may share a tag.
      sKeys.put("layout/activity_bar_code_scanner_0", R.layout.activity_bar_code_scanner);
      sKeys.put("layout/activity_caption_0", R.layout.activity_caption);
      sKeys.put("layout/activity_clock_in_history_0", R.layout.activity_clock_in_history);
      sKeys.put("layout/activity_collections_0", R.layout.activity_collections);
      sKeys.put("layout/activity_dynamic_table_0", R.layout.activity_dynamic_table);
      sKeys.put("layout/activity_not_enrolled_users_0", R.layout.activity_not_enrolled_users);
      sKeys.put("layout/activity_slide_up_view_0", R.layout.activity_slide_up_view);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/bottom_action_drag_view_0", R.layout.bottom_action_drag_view);
      sKeys.put("layout/content_dynamic_table_0", R.layout.content_dynamic_table);
      sKeys.put("layout/custom_alert_layout_0", R.layout.custom_alert_layout);
      sKeys.put("layout/dialog_bg_location_disclosure_0", R.layout.dialog_bg_location_disclosure);
      sKeys.put("layout/dialog_product_list_0", R.layout.dialog_product_list);
      sKeys.put("layout/drawer_activity_0", R.layout.drawer_activity);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dynamic_form_0", R.layout.fragment_dynamic_form);
      sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
      sKeys.put("layout/fragment_image_capture_0", R.layout.fragment_image_capture);
      sKeys.put("layout/fragment_listing_filter_0", R.layout.fragment_listing_filter);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/header_task_history_0", R.layout.header_task_history);
      sKeys.put("layout/item_collection_header_0", R.layout.item_collection_header);
      sKeys.put("layout/item_collection_row_0", R.layout.item_collection_row);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_text_row_0", R.layout.item_text_row);
      sKeys.put("layout/main_product_row_0", R.layout.main_product_row);
      sKeys.put("layout/note_view_0", R.layout.note_view);
      sKeys.put("layout/otp_alert_layout_0", R.layout.otp_alert_layout);
      sKeys.put("layout/product_spinner_0", R.layout.product_spinner);
      sKeys.put("layout/row_action_history_item_0", R.layout.row_action_history_item);
      sKeys.put("layout/row_clockin_history_item_0", R.layout.row_clockin_history_item);
      sKeys.put("layout/row_dashboard_grid_item_0", R.layout.row_dashboard_grid_item);
      sKeys.put("layout/row_user_list_item_0", R.layout.row_user_list_item);
      sKeys.put("layout/signature_alert_layout_0", R.layout.signature_alert_layout);
      sKeys.put("layout/top_view_table_activity_0", R.layout.top_view_table_activity);
      sKeys.put("layout/view_barcode_0", R.layout.view_barcode);
      sKeys.put("layout/view_checkbox_0", R.layout.view_checkbox);
      sKeys.put("layout/view_customer_signature_0", R.layout.view_customer_signature);
      sKeys.put("layout/view_date_0", R.layout.view_date);
      sKeys.put("layout/view_doucument_0", R.layout.view_doucument);
      sKeys.put("layout/view_dropdown_0", R.layout.view_dropdown);
      sKeys.put("layout/view_edittext_0", R.layout.view_edittext);
      sKeys.put("layout/view_email_0", R.layout.view_email);
      sKeys.put("layout/view_face_auth_0", R.layout.view_face_auth);
      sKeys.put("layout/view_imageview_0", R.layout.view_imageview);
      sKeys.put("layout/view_label_0", R.layout.view_label);
      sKeys.put("layout/view_multiselection_layout_0", R.layout.view_multiselection_layout);
      sKeys.put("layout/view_notes_0", R.layout.view_notes);
      sKeys.put("layout/view_number_0", R.layout.view_number);
      sKeys.put("layout/view_phone_0", R.layout.view_phone);
      sKeys.put("layout/view_product_layout_0", R.layout.view_product_layout);
      sKeys.put("layout/view_qr_field_0", R.layout.view_qr_field);
      sKeys.put("layout/view_radiobuttons_0", R.layout.view_radiobuttons);
      sKeys.put("layout/view_section_label_0", R.layout.view_section_label);
      sKeys.put("layout/view_signature_0", R.layout.view_signature);
      sKeys.put("layout/view_table_0", R.layout.view_table);
      sKeys.put("layout/view_table_fields_block_0", R.layout.view_table_fields_block);
      // Last of the 59 entries, one per LAYOUT_ constant. A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP and to the switch but not here would still bind, yet getLayoutId
      // would return 0 for its tag.
      sKeys.put("layout/view_url_0", R.layout.view_url);
    }
  }
}
