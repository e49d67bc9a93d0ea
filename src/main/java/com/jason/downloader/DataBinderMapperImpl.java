/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, for the
 * androidx data binding runtime. A static table turns each of 71 R.layout ids into a local number
 * from 1 to 71. getDataBinder switches on that number, checks the root view's tag against the one
 * string expected for that layout, and constructs the matching binding class from app.binding.
 * getLayoutId works the other way, from such a tag string to the resource id, through
 * LayoutNameIds, and convertBrIdToString reads the one-entry BrIdNames table. All tables are
 * filled in static initializers when the classes load, and collectDependencies hands the runtime
 * one further mapper.
 */
package com.jason.downloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.*;

import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this class can bind needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder whose tag string is "layout/<name>_0", and
 * the same string as a key in LayoutNameIds. If the put or the case is missing, getDataBinder
 * returns null for that layout. A misspelled tag string makes it throw. A missing name entry makes
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys run from 1 upward without gaps. 0 is never used, because SparseIntArray.get returns
   * 0 for a resource id it does not hold, and getDataBinder reads any value of 0 or less as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTANDLICENSE = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYARTICLEPUBLISH = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOADSET = 4;

  private static final int LAYOUT_ACTIVITYFAVORITES = 5;

  private static final int LAYOUT_ACTIVITYHISTORY = 6;

  private static final int LAYOUT_ACTIVITYLOCALVIDEOS = 7;

  /**
   * activity_main takes key 8; the trace in getDataBinder below follows this layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMESSAGES = 9;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 10;

  private static final int LAYOUT_ACTIVITYPICKDIRECTORY = 11;

  private static final int LAYOUT_ACTIVITYPICTURESELECT = 12;

  private static final int LAYOUT_ACTIVITYPICTUREVIEWER = 13;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 14;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 15;

  private static final int LAYOUT_ACTIVITYTORRENTPARSE = 16;

  private static final int LAYOUT_ACTIVITYTRACKERSUBSCRIBE = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYWELCOME = 19;

  /**
   * Fragment layouts take keys 20 through 31, after the 19 activity layouts.
   */
  private static final int LAYOUT_FRAGMENTARTICLES = 20;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 21;

  private static final int LAYOUT_FRAGMENTSETTING = 22;

  private static final int LAYOUT_FRAGMENTSNAPSHOTS = 23;

  private static final int LAYOUT_FRAGMENTTASKCOMMENTS = 24;

  private static final int LAYOUT_FRAGMENTTASKDETAILFILES = 25;

  private static final int LAYOUT_FRAGMENTTASKDETAILINFO = 26;

  private static final int LAYOUT_FRAGMENTTASKDETAILPEERS = 27;

  private static final int LAYOUT_FRAGMENTTASKDETAILPIECES = 28;

  private static final int LAYOUT_FRAGMENTTASKDETAILTRACKERS = 29;

  private static final int LAYOUT_FRAGMENTTASKS = 30;

  private static final int LAYOUT_FRAGMENTURLSEEDS = 31;

  /**
   * Item layouts take keys 32 through 54.
   */
  private static final int LAYOUT_ITEMARTICLE = 32;

  private static final int LAYOUT_ITEMCASTDEVICE = 33;

  private static final int LAYOUT_ITEMCLOUDFAVORITES = 34;

  private static final int LAYOUT_ITEMCOMMENT = 35;

  private static final int LAYOUT_ITEMCOMMENTCHILD = 36;

  private static final int LAYOUT_ITEMDOWNLOADHISTORY = 37;

  private static final int LAYOUT_ITEMDOWNLOADTASK = 38;

  private static final int LAYOUT_ITEMEMOTION = 39;

  private static final int LAYOUT_ITEMLOCALVIDEO = 40;

  private static final int LAYOUT_ITEMMESSAGE = 41;

  private static final int LAYOUT_ITEMPICKDIRECTORY = 42;

  private static final int LAYOUT_ITEMPICTURESELECT = 43;

  private static final int LAYOUT_ITEMRESOURCEFIND = 44;

  private static final int LAYOUT_ITEMRESOURCEURL = 45;

  private static final int LAYOUT_ITEMSNAPSHOT = 46;

  private static final int LAYOUT_ITEMTASKDETAILFILES = 47;

  private static final int LAYOUT_ITEMTASKDETAILPEERS = 48;

  private static final int LAYOUT_ITEMTASKDETAILTRACKERS = 49;

  private static final int LAYOUT_ITEMTORRENTSELECT = 50;

  private static final int LAYOUT_ITEMTRACKER = 51;

  private static final int LAYOUT_ITEMTRACKERSUBSCRIBE = 52;

  private static final int LAYOUT_ITEMURLSEEDS = 53;

  private static final int LAYOUT_ITEMWEBNAVIGATION = 54;

  /**
   * Dialog layouts take keys 55 through 71.
   */
  private static final int LAYOUT_LAYOUTADDCOMMENTDIALOG = 55;

  private static final int LAYOUT_LAYOUTADDWEBNAVIGATIONDIALOG = 56;

  private static final int LAYOUT_LAYOUTAVATARSHEETDIALOG = 57;

  private static final int LAYOUT_LAYOUTBATTERYOPTIMIZATIONDIALOG = 58;

  private static final int LAYOUT_LAYOUTCOMMENTCHILDRENDIALOG = 59;

  private static final int LAYOUT_LAYOUTFILEUPLOADDIALOG = 60;

  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 61;

  private static final int LAYOUT_LAYOUTMEDIACASTDIALOG = 62;

  private static final int LAYOUT_LAYOUTNEWVERSIONDIALOG = 63;

  private static final int LAYOUT_LAYOUTRESOURCECONFIRMDIALOG = 64;

  private static final int LAYOUT_LAYOUTRESOURCEINFODIALOG = 65;

  private static final int LAYOUT_LAYOUTSHARESOFTWAREDIALOG = 66;

  private static final int LAYOUT_LAYOUTTASKMOVEDIALOG = 67;

  private static final int LAYOUT_LAYOUTTASKURLINPUTDIALOG = 68;

  private static final int LAYOUT_LAYOUTTEXTINPUTDIALOG = 69;

  private static final int LAYOUT_LAYOUTUSERLOGINDIALOG = 70;

  /**
   * 71 is both the highest key and the number of layouts, which is why both lookup tables are
   * created with capacity 71. A 72nd layout would still work; the tables would simply grow past
   * their initial size.
   */
  private static final int LAYOUT_LAYOUTUSERREGISTERDIALOG = 71;

  /**
   * Resource id to local key, filled once in the static block below and read by getDataBinder. It
   * is public and mutable, so any later put changes which layouts getDataBinder accepts. Lookups
   * are binary searches over the sorted resource ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    NativeUtil.classesInit0(38);
    // Capacity 71 equals the number of puts that follow, so the backing arrays hold every entry
    // without growing.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);
    // Keys are resource ids from R and values are the fixed local numbers, so the switch in
    // getDataBinder works on small fixed case labels whatever numbers the resources receive. The
    // order of the puts does not matter, because SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_and_license, LAYOUT_ACTIVITYABOUTANDLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_publish, LAYOUT_ACTIVITYARTICLEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_set, LAYOUT_ACTIVITYDOWNLOADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_videos, LAYOUT_ACTIVITYLOCALVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_directory, LAYOUT_ACTIVITYPICKDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_select, LAYOUT_ACTIVITYPICTURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_viewer, LAYOUT_ACTIVITYPICTUREVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_torrent_parse, LAYOUT_ACTIVITYTORRENTPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracker_subscribe, LAYOUT_ACTIVITYTRACKERSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_snapshots, LAYOUT_FRAGMENTSNAPSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_comments, LAYOUT_FRAGMENTTASKCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_files, LAYOUT_FRAGMENTTASKDETAILFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_info, LAYOUT_FRAGMENTTASKDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_peers, LAYOUT_FRAGMENTTASKDETAILPEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_pieces, LAYOUT_FRAGMENTTASKDETAILPIECES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_detail_trackers, LAYOUT_FRAGMENTTASKDETAILTRACKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_url_seeds, LAYOUT_FRAGMENTURLSEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cast_device, LAYOUT_ITEMCASTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_favorites, LAYOUT_ITEMCLOUDFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_child, LAYOUT_ITEMCOMMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_history, LAYOUT_ITEMDOWNLOADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_task, LAYOUT_ITEMDOWNLOADTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emotion, LAYOUT_ITEMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_video, LAYOUT_ITEMLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_directory, LAYOUT_ITEMPICKDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_select, LAYOUT_ITEMPICTURESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_find, LAYOUT_ITEMRESOURCEFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource_url, LAYOUT_ITEMRESOURCEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_snapshot, LAYOUT_ITEMSNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_detail_files, LAYOUT_ITEMTASKDETAILFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_detail_peers, LAYOUT_ITEMTASKDETAILPEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_detail_trackers, LAYOUT_ITEMTASKDETAILTRACKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_torrent_select, LAYOUT_ITEMTORRENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tracker, LAYOUT_ITEMTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tracker_subscribe, LAYOUT_ITEMTRACKERSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url_seeds, LAYOUT_ITEMURLSEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_web_navigation, LAYOUT_ITEMWEBNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_comment_dialog, LAYOUT_LAYOUTADDCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_web_navigation_dialog, LAYOUT_LAYOUTADDWEBNAVIGATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar_sheet_dialog, LAYOUT_LAYOUTAVATARSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_optimization_dialog, LAYOUT_LAYOUTBATTERYOPTIMIZATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_children_dialog, LAYOUT_LAYOUTCOMMENTCHILDRENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_file_upload_dialog, LAYOUT_LAYOUTFILEUPLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_cast_dialog, LAYOUT_LAYOUTMEDIACASTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_version_dialog, LAYOUT_LAYOUTNEWVERSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_resource_confirm_dialog, LAYOUT_LAYOUTRESOURCECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_resource_info_dialog, LAYOUT_LAYOUTRESOURCEINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_software_dialog, LAYOUT_LAYOUTSHARESOFTWAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_move_dialog, LAYOUT_LAYOUTTASKMOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_url_input_dialog, LAYOUT_LAYOUTTASKURLINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_input_dialog, LAYOUT_LAYOUTTEXTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_login_dialog, LAYOUT_LAYOUTUSERLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_register_dialog, LAYOUT_LAYOUTUSERREGISTERDIALOG);
  }

  /**
   * Looks up the local key for layoutId and returns null when the layout is not one of the 71.
   * Otherwise it requires the root view's tag to equal "layout/<name>_0" for that layout, then
   * builds that layout's binding from the view and the component. Example: R.layout.activity_main
   * gives key 8, and a view tagged "layout/activity_main_0" yields a new BottomNavPagerBinding;
   * the same layout id with any other non-null tag throws IllegalArgumentException. A new binding
   * object is built on every successful call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put into the table reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Null means this mapper has no binding for the layout. The exceptions below mean something
    // different: the layout is known, but the view does not fit it.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The tag is read only after the layout is known, so an unknown layout returns null even for
    // an untagged view.
    Object tag = view.getTag();
    if (tag == null) {
      // A known layout whose root view has no tag fails here with a plain RuntimeException, not
      // the IllegalArgumentException that the cases throw.
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts exactly one tag, the "_0" variant of its layout. The comparison uses
    // String.equals on the literal, so a tag that is not a String never matches and falls through
    // to the throw.
    switch (localizedLayoutId) {
      // Binding class names do not follow layout names; for example, activity_about_and_license
      // builds MainAppBarBindingImpl. The pairing must therefore be read case by case when a
      // layout or its binding changes.
      case LAYOUT_ACTIVITYABOUTANDLICENSE:
        if ("layout/activity_about_and_license_0".equals(tag)) {
          return new MainAppBarBindingImpl(view, component);
        }
        // The message names the expected layout and appends the tag actually found, so the
        // exception shows which layout the view was inflated from.
        throw new IllegalArgumentException("The tag for activity_about_and_license is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYARTICLEDETAIL:
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ArticleDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYARTICLEPUBLISH:
        if ("layout/activity_article_publish_0".equals(tag)) {
          return new ResourceEditBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_article_publish is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYDOWNLOADSET:
        if ("layout/activity_download_set_0".equals(tag)) {
          return new SetPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_download_set is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYFAVORITES:
        if ("layout/activity_favorites_0".equals(tag)) {
          return new RefreshListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYHISTORY:
        if ("layout/activity_history_0".equals(tag)) {
          return new ToolbarListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYLOCALVIDEOS:
        if ("layout/activity_local_videos_0".equals(tag)) {
          return new AppBarListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_local_videos is invalid. Received: " + tag);
      // Key 8 from the trace above: this is the only branch that constructs BottomNavPagerBinding.
      case LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) {
          return new BottomNavPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYMESSAGES:
        if ("layout/activity_messages_0".equals(tag)) {
          return new ReadAllListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYPERSONALINFO:
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new AccountSettingsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      // activity_pick_directory builds ToolbarListBinding2 and activity_picture_select, next,
      // builds ToolbarListBinding3. These are separate classes from ToolbarListBindingImpl, which
      // activity_history builds.
      case LAYOUT_ACTIVITYPICKDIRECTORY:
        if ("layout/activity_pick_directory_0".equals(tag)) {
          return new ToolbarListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_pick_directory is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYPICTURESELECT:
        if ("layout/activity_picture_select_0".equals(tag)) {
          return new ToolbarListBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_picture_select is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYPICTUREVIEWER:
        if ("layout/activity_picture_viewer_0".equals(tag)) {
          return new PagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_picture_viewer is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYQRCODESCAN:
        if ("layout/activity_qrcode_scan_0".equals(tag)) {
          return new ScannerLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYTASKDETAIL:
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new TabsToolbarBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYTORRENTPARSE:
        if ("layout/activity_torrent_parse_0".equals(tag)) {
          return new FavoriteSelectBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_torrent_parse is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYTRACKERSUBSCRIBE:
        if ("layout/activity_tracker_subscribe_0".equals(tag)) {
          return new SubscribeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_tracker_subscribe is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYWEBVIEW:
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYWELCOME:
        if ("layout/activity_welcome_0".equals(tag)) {
          return new LogoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTARTICLES:
        if ("layout/fragment_articles_0".equals(tag)) {
          return new CommunityBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTNAVIGATION:
        if ("layout/fragment_navigation_0".equals(tag)) {
          return new NavigationFabBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETTING:
        if ("layout/fragment_setting_0".equals(tag)) {
          return new ProfileFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSNAPSHOTS:
        if ("layout/fragment_snapshots_0".equals(tag)) {
          return new SnapshotsFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_snapshots is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKCOMMENTS:
        if ("layout/fragment_task_comments_0".equals(tag)) {
          return new CommentListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_comments is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKDETAILFILES:
        if ("layout/fragment_task_detail_files_0".equals(tag)) {
          return new FileListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_files is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKDETAILINFO:
        if ("layout/fragment_task_detail_info_0".equals(tag)) {
          return new SetBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_info is invalid. Received: " + tag);
      // The three task detail fragments here build RecyclerStateBindingImpl, PiecesBinding2 and
      // TrackersBinding, each only for its own layout.
      case LAYOUT_FRAGMENTTASKDETAILPEERS:
        if ("layout/fragment_task_detail_peers_0".equals(tag)) {
          return new RecyclerStateBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_peers is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKDETAILPIECES:
        if ("layout/fragment_task_detail_pieces_0".equals(tag)) {
          return new PiecesBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_pieces is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKDETAILTRACKERS:
        if ("layout/fragment_task_detail_trackers_0".equals(tag)) {
          return new TrackersBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail_trackers is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTASKS:
        if ("layout/fragment_tasks_0".equals(tag)) {
          return new DownloadBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTURLSEEDS:
        if ("layout/fragment_url_seeds_0".equals(tag)) {
          return new SeedListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_url_seeds is invalid. Received: " + tag);
      case LAYOUT_ITEMARTICLE:
        if ("layout/item_article_0".equals(tag)) {
          return new PostItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
      case LAYOUT_ITEMCASTDEVICE:
        if ("layout/item_cast_device_0".equals(tag)) {
          return new NameDescriptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_cast_device is invalid. Received: " + tag);
      case LAYOUT_ITEMCLOUDFAVORITES:
        if ("layout/item_cloud_favorites_0".equals(tag)) {
          return new ThreeTextItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_cloud_favorites is invalid. Received: " + tag);
      case LAYOUT_ITEMCOMMENT:
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentWithChildrenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      case LAYOUT_ITEMCOMMENTCHILD:
        if ("layout/item_comment_child_0".equals(tag)) {
          return new SimpleCommentItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_comment_child is invalid. Received: " + tag);
      case LAYOUT_ITEMDOWNLOADHISTORY:
        if ("layout/item_download_history_0".equals(tag)) {
          return new FileInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_download_history is invalid. Received: " + tag);
      case LAYOUT_ITEMDOWNLOADTASK:
        if ("layout/item_download_task_0".equals(tag)) {
          return new DownloadItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_download_task is invalid. Received: " + tag);
      case LAYOUT_ITEMEMOTION:
        if ("layout/item_emotion_0".equals(tag)) {
          return new EmotionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_emotion is invalid. Received: " + tag);
      case LAYOUT_ITEMLOCALVIDEO:
        if ("layout/item_local_video_0".equals(tag)) {
          return new FileItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_local_video is invalid. Received: " + tag);
      // item_message builds CommentItemBinding, while item_resource_url further down builds
      // CommentItemBindingImpl. They are two different classes in this switch.
      case LAYOUT_ITEMMESSAGE:
        if ("layout/item_message_0".equals(tag)) {
          return new CommentItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      case LAYOUT_ITEMPICKDIRECTORY:
        if ("layout/item_pick_directory_0".equals(tag)) {
          return new FileItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_pick_directory is invalid. Received: " + tag);
      case LAYOUT_ITEMPICTURESELECT:
        if ("layout/item_picture_select_0".equals(tag)) {
          return new SelectableItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_picture_select is invalid. Received: " + tag);
      case LAYOUT_ITEMRESOURCEFIND:
        if ("layout/item_resource_find_0".equals(tag)) {
          return new TitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_resource_find is invalid. Received: " + tag);
      case LAYOUT_ITEMRESOURCEURL:
        if ("layout/item_resource_url_0".equals(tag)) {
          return new CommentItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_resource_url is invalid. Received: " + tag);
      case LAYOUT_ITEMSNAPSHOT:
        if ("layout/item_snapshot_0".equals(tag)) {
          return new ScaleCoverItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_snapshot is invalid. Received: " + tag);
      case LAYOUT_ITEMTASKDETAILFILES:
        if ("layout/item_task_detail_files_0".equals(tag)) {
          return new IconProgressItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_task_detail_files is invalid. Received: " + tag);
      case LAYOUT_ITEMTASKDETAILPEERS:
        if ("layout/item_task_detail_peers_0".equals(tag)) {
          return new TorrentItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_task_detail_peers is invalid. Received: " + tag);
      case LAYOUT_ITEMTASKDETAILTRACKERS:
        if ("layout/item_task_detail_trackers_0".equals(tag)) {
          return new TrackerItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_task_detail_trackers is invalid. Received: " + tag);
      // item_torrent_select builds FileItemBinding3, item_pick_directory above builds
      // FileItemBinding2, and item_local_video builds FileItemBindingImpl. Each one is tied to
      // only that layout here.
      case LAYOUT_ITEMTORRENTSELECT:
        if ("layout/item_torrent_select_0".equals(tag)) {
          return new FileItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_torrent_select is invalid. Received: " + tag);
      case LAYOUT_ITEMTRACKER:
        if ("layout/item_tracker_0".equals(tag)) {
          return new TextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_tracker is invalid. Received: " + tag);
      case LAYOUT_ITEMTRACKERSUBSCRIBE:
        if ("layout/item_tracker_subscribe_0".equals(tag)) {
          return new TitleProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_tracker_subscribe is invalid. Received: " + tag);
      case LAYOUT_ITEMURLSEEDS:
        if ("layout/item_url_seeds_0".equals(tag)) {
          return new TextOnlyBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_url_seeds is invalid. Received: " + tag);
      case LAYOUT_ITEMWEBNAVIGATION:
        if ("layout/item_web_navigation_0".equals(tag)) {
          return new ResourceItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_web_navigation is invalid. Received: " + tag);
      case LAYOUT_LAYOUTADDCOMMENTDIALOG:
        if ("layout/layout_add_comment_dialog_0".equals(tag)) {
          return new CommentInputBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_add_comment_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTADDWEBNAVIGATIONDIALOG:
        if ("layout/layout_add_web_navigation_dialog_0".equals(tag)) {
          return new EditUrlDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_add_web_navigation_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTAVATARSHEETDIALOG:
        if ("layout/layout_avatar_sheet_dialog_0".equals(tag)) {
          return new ProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_sheet_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTBATTERYOPTIMIZATIONDIALOG:
        if ("layout/layout_battery_optimization_dialog_0".equals(tag)) {
          return new RequestDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_battery_optimization_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTCOMMENTCHILDRENDIALOG:
        if ("layout/layout_comment_children_dialog_0".equals(tag)) {
          return new CommentsSheetBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_comment_children_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTFILEUPLOADDIALOG:
        if ("layout/layout_file_upload_dialog_0".equals(tag)) {
          return new QrDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_file_upload_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTLOADINGDIALOG:
        if ("layout/layout_loading_dialog_0".equals(tag)) {
          return new MessageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTMEDIACASTDIALOG:
        if ("layout/layout_media_cast_dialog_0".equals(tag)) {
          return new DevicesDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_media_cast_dialog is invalid. Received: " + tag);
      // layout_new_version_dialog builds DownloadDialogBinding3. Further down,
      // layout_task_move_dialog builds DownloadDialogBinding and layout_task_url_input_dialog
      // builds DownloadDialogBinding2, so the suffixes do not follow key order.
      case LAYOUT_LAYOUTNEWVERSIONDIALOG:
        if ("layout/layout_new_version_dialog_0".equals(tag)) {
          return new DownloadDialogBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_new_version_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTRESOURCECONFIRMDIALOG:
        if ("layout/layout_resource_confirm_dialog_0".equals(tag)) {
          return new NewDownloadBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_resource_confirm_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTRESOURCEINFODIALOG:
        if ("layout/layout_resource_info_dialog_0".equals(tag)) {
          return new NewDownloadFavoriteBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_resource_info_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTSHARESOFTWAREDIALOG:
        if ("layout/layout_share_software_dialog_0".equals(tag)) {
          return new ShareDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_share_software_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTTASKMOVEDIALOG:
        if ("layout/layout_task_move_dialog_0".equals(tag)) {
          return new DownloadDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_task_move_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTTASKURLINPUTDIALOG:
        if ("layout/layout_task_url_input_dialog_0".equals(tag)) {
          return new DownloadDialogBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_task_url_input_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTTEXTINPUTDIALOG:
        if ("layout/layout_text_input_dialog_0".equals(tag)) {
          return new EditTextDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_text_input_dialog is invalid. Received: " + tag);
      case LAYOUT_LAYOUTUSERLOGINDIALOG:
        if ("layout/layout_user_login_dialog_0".equals(tag)) {
          return new LoginBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_user_login_dialog is invalid. Received: " + tag);
      // Key 71, the last case. The register dialog builds LoginDialogBindingImpl, while the login
      // dialog just above builds LoginBinding.
      case LAYOUT_LAYOUTUSERREGISTERDIALOG:
        if ("layout/layout_user_register_dialog_0".equals(tag)) {
          return new LoginDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_user_register_dialog is invalid. Received: " + tag);
      // Every value stored in the lookup has a case above, so this branch is reached only if a key
      // without a case is written into the table.
      default:
        return null;
    }
  }

  /**
   * No layout is offered through the multi-view path. This overload returns null whatever it is
   * given, without reading the views or layoutId.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // None of the 71 layouts has a merge root.
    return null;
  }

  /**
   * Turns a tag string such as "layout/item_tracker_0" back into R.layout.item_tracker through
   * LayoutNameIds. A null tag, or one not in the map, gives 0, a value that no resource id takes.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Checked first so a null tag returns 0 at once; HashMap would accept a null key and simply
    // find nothing.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutNameIds.layoutIdsByName.get(tag);
    // The null check must come before unboxing, which would otherwise throw NullPointerException
    // for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Only local id 0 is registered, as "_all", so every other id yields null from SparseArray.get.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return BrIdNames.brNames.get(localId);
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the baseAdapters
   * mapper. That gives the runtime that library's mapper alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for getLayoutId. Its 71 keys are the exact strings that getDataBinder compares
   * tags with: "layout/", then the layout name, then "_0". A key spelled differently from its case
   * would make the two directions disagree for that layout.
   */
  public static final class LayoutNameIds {
    /**
     * With initial capacity 71, HashMap uses a table of 128 buckets and a resize threshold of 96
     * at the default load factor 0.75, so the 71 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(71);

    static {
      // Values are the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId
      // on a view's tag, fed into getDataBinder with that view, reaches the case that accepts the
      // tag.
      layoutIdsByName.put("layout/activity_about_and_license_0", R.layout.activity_about_and_license);
      layoutIdsByName.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      layoutIdsByName.put("layout/activity_article_publish_0", R.layout.activity_article_publish);
      layoutIdsByName.put("layout/activity_download_set_0", R.layout.activity_download_set);
      layoutIdsByName.put("layout/activity_favorites_0", R.layout.activity_favorites);
      layoutIdsByName.put("layout/activity_history_0", R.layout.activity_history);
      layoutIdsByName.put("layout/activity_local_videos_0", R.layout.activity_local_videos);
      layoutIdsByName.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByName.put("layout/activity_messages_0", R.layout.activity_messages);
      layoutIdsByName.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      layoutIdsByName.put("layout/activity_pick_directory_0", R.layout.activity_pick_directory);
      layoutIdsByName.put("layout/activity_picture_select_0", R.layout.activity_picture_select);
      layoutIdsByName.put("layout/activity_picture_viewer_0", R.layout.activity_picture_viewer);
      layoutIdsByName.put("layout/activity_qrcode_scan_0", R.layout.activity_qrcode_scan);
      layoutIdsByName.put("layout/activity_task_detail_0", R.layout.activity_task_detail);
      layoutIdsByName.put("layout/activity_torrent_parse_0", R.layout.activity_torrent_parse);
      layoutIdsByName.put("layout/activity_tracker_subscribe_0", R.layout.activity_tracker_subscribe);
      layoutIdsByName.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutIdsByName.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutIdsByName.put("layout/fragment_articles_0", R.layout.fragment_articles);
      layoutIdsByName.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      layoutIdsByName.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdsByName.put("layout/fragment_snapshots_0", R.layout.fragment_snapshots);
      layoutIdsByName.put("layout/fragment_task_comments_0", R.layout.fragment_task_comments);
      layoutIdsByName.put("layout/fragment_task_detail_files_0", R.layout.fragment_task_detail_files);
      layoutIdsByName.put("layout/fragment_task_detail_info_0", R.layout.fragment_task_detail_info);
      layoutIdsByName.put("layout/fragment_task_detail_peers_0", R.layout.fragment_task_detail_peers);
      layoutIdsByName.put("layout/fragment_task_detail_pieces_0", R.layout.fragment_task_detail_pieces);
      layoutIdsByName.put("layout/fragment_task_detail_trackers_0", R.layout.fragment_task_detail_trackers);
      layoutIdsByName.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      layoutIdsByName.put("layout/fragment_url_seeds_0", R.layout.fragment_url_seeds);
      layoutIdsByName.put("layout/item_article_0", R.layout.item_article);
      layoutIdsByName.put("layout/item_cast_device_0", R.layout.item_cast_device);
      layoutIdsByName.put("layout/item_cloud_favorites_0", R.layout.item_cloud_favorites);
      layoutIdsByName.put("layout/item_comment_0", R.layout.item_comment);
      layoutIdsByName.put("layout/item_comment_child_0", R.layout.item_comment_child);
      layoutIdsByName.put("layout/item_download_history_0", R.layout.item_download_history);
      layoutIdsByName.put("layout/item_download_task_0", R.layout.item_download_task);
      layoutIdsByName.put("layout/item_emotion_0", R.layout.item_emotion);
      layoutIdsByName.put("layout/item_local_video_0", R.layout.item_local_video);
      layoutIdsByName.put("layout/item_message_0", R.layout.item_message);
      layoutIdsByName.put("layout/item_pick_directory_0", R.layout.item_pick_directory);
      layoutIdsByName.put("layout/item_picture_select_0", R.layout.item_picture_select);
      layoutIdsByName.put("layout/item_resource_find_0", R.layout.item_resource_find);
      layoutIdsByName.put("layout/item_resource_url_0", R.layout.item_resource_url);
      layoutIdsByName.put("layout/item_snapshot_0", R.layout.item_snapshot);
      layoutIdsByName.put("layout/item_task_detail_files_0", R.layout.item_task_detail_files);
      layoutIdsByName.put("layout/item_task_detail_peers_0", R.layout.item_task_detail_peers);
      layoutIdsByName.put("layout/item_task_detail_trackers_0", R.layout.item_task_detail_trackers);
      layoutIdsByName.put("layout/item_torrent_select_0", R.layout.item_torrent_select);
      layoutIdsByName.put("layout/item_tracker_0", R.layout.item_tracker);
      layoutIdsByName.put("layout/item_tracker_subscribe_0", R.layout.item_tracker_subscribe);
      layoutIdsByName.put("layout/item_url_seeds_0", R.layout.item_url_seeds);
      layoutIdsByName.put("layout/item_web_navigation_0", R.layout.item_web_navigation);
      layoutIdsByName.put("layout/layout_add_comment_dialog_0", R.layout.layout_add_comment_dialog);
      layoutIdsByName.put("layout/layout_add_web_navigation_dialog_0", R.layout.layout_add_web_navigation_dialog);
      layoutIdsByName.put("layout/layout_avatar_sheet_dialog_0", R.layout.layout_avatar_sheet_dialog);
      layoutIdsByName.put("layout/layout_battery_optimization_dialog_0", R.layout.layout_battery_optimization_dialog);
      layoutIdsByName.put("layout/layout_comment_children_dialog_0", R.layout.layout_comment_children_dialog);
      layoutIdsByName.put("layout/layout_file_upload_dialog_0", R.layout.layout_file_upload_dialog);
      layoutIdsByName.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
      layoutIdsByName.put("layout/layout_media_cast_dialog_0", R.layout.layout_media_cast_dialog);
      layoutIdsByName.put("layout/layout_new_version_dialog_0", R.layout.layout_new_version_dialog);
      layoutIdsByName.put("layout/layout_resource_confirm_dialog_0", R.layout.layout_resource_confirm_dialog);
      layoutIdsByName.put("layout/layout_resource_info_dialog_0", R.layout.layout_resource_info_dialog);
      layoutIdsByName.put("layout/layout_share_software_dialog_0", R.layout.layout_share_software_dialog);
      layoutIdsByName.put("layout/layout_task_move_dialog_0", R.layout.layout_task_move_dialog);
      layoutIdsByName.put("layout/layout_task_url_input_dialog_0", R.layout.layout_task_url_input_dialog);
      layoutIdsByName.put("layout/layout_text_input_dialog_0", R.layout.layout_text_input_dialog);
      layoutIdsByName.put("layout/layout_user_login_dialog_0", R.layout.layout_user_login_dialog);
      layoutIdsByName.put("layout/layout_user_register_dialog_0", R.layout.layout_user_register_dialog);
    }
  }

  /**
   * Id-to-name table read by convertBrIdToString; it holds one entry, and capacity 1 matches it.
   */
  public static final class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
      // Id 0 is named "_all"; no other id has a name in this table.
      brNames.put(0, "_all");
    }
  }
}
