/*
 * Inflates each layout listed in LAYOUTS through DataBindingUtil on a context themed with
 * AppTheme, and checks the binding's class name against the expected one. It then uses reflection
 * to require that every public View field is set, in that class and in each superclass below
 * ViewDataBinding. It runs under Robolectric with the plain Application. The table is the only
 * input: a layout not listed is not checked, and a renamed layout or binding class fails by name.
 */
package com.jason.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each data-binding layout inflates through DataBindingUtil into the binding class that
 * DataBinderMapperImpl instantiates for it, with every view that binding keeps: a layout that lacks
 * a view, holds it under another type or misses its root tag fails here.
 */
@RunWith(RobolectricTestRunner.class)
// The plain Application: the app's own one starts its services, which no layout needs.
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each entry holds a field name in R.layout and the exact class name of the binding
     * DataBindingUtil must return for it; the binding names don't follow the layout names, so each
     * pair is listed.
     */
    private static final String[][] LAYOUTS = {
            {"activity_about_and_license", "app.binding.MainAppBarBindingImpl"},
            {"activity_article_detail", "app.binding.ArticleDetailBinding"},
            {"activity_article_publish", "app.binding.ResourceEditBinding"},
            {"activity_download_set", "app.binding.SetPageBinding"},
            {"activity_favorites", "app.binding.RefreshListBinding"},
            {"activity_history", "app.binding.ToolbarListBindingImpl"},
            {"activity_local_videos", "app.binding.AppBarListBinding"},
            {"activity_main", "app.binding.BottomNavPagerBinding"},
            {"activity_messages", "app.binding.ReadAllListBinding"},
            {"activity_personal_info", "app.binding.AccountSettingsBinding"},
            {"activity_pick_directory", "app.binding.ToolbarListBinding2"},
            {"activity_picture_select", "app.binding.ToolbarListBinding3"},
            {"activity_picture_viewer", "app.binding.PagerBinding"},
            {"activity_qrcode_scan", "app.binding.ScannerLayoutBindingImpl"},
            {"activity_task_detail", "app.binding.TabsToolbarBindingImpl"},
            {"activity_torrent_parse", "app.binding.FavoriteSelectBinding"},
            {"activity_tracker_subscribe", "app.binding.SubscribeBinding"},
            {"activity_web_view", "app.binding.WebPageBinding"},
            {"activity_welcome", "app.binding.LogoBindingImpl"},
            {"fragment_articles", "app.binding.CommunityBindingImpl"},
            {"fragment_navigation", "app.binding.NavigationFabBinding"},
            {"fragment_setting", "app.binding.ProfileFragmentBinding"},
            {"fragment_snapshots", "app.binding.SnapshotsFragmentBinding"},
            {"fragment_task_comments", "app.binding.CommentListBinding"},
            {"fragment_task_detail_files", "app.binding.FileListBinding"},
            {"fragment_task_detail_info", "app.binding.SetBinding"},
            {"fragment_task_detail_peers", "app.binding.RecyclerStateBindingImpl"},
            {"fragment_task_detail_pieces", "app.binding.PiecesBinding2"},
            {"fragment_task_detail_trackers", "app.binding.TrackersBinding"},
            {"fragment_tasks", "app.binding.DownloadBinding"},
            {"fragment_url_seeds", "app.binding.SeedListBinding"},
            {"item_article", "app.binding.PostItemBindingImpl"},
            {"item_cast_device", "app.binding.NameDescriptionBindingImpl"},
            {"item_cloud_favorites", "app.binding.ThreeTextItemBinding"},
            {"item_comment", "app.binding.CommentWithChildrenBinding"},
            {"item_comment_child", "app.binding.SimpleCommentItemBinding"},
            {"item_download_history", "app.binding.FileInfoBinding"},
            {"item_download_task", "app.binding.DownloadItemBinding"},
            {"item_emotion", "app.binding.EmotionBinding"},
            {"item_local_video", "app.binding.FileItemBindingImpl"},
            {"item_message", "app.binding.CommentItemBinding"},
            {"item_pick_directory", "app.binding.FileItemBinding2"},
            {"item_picture_select", "app.binding.SelectableItemBinding"},
            {"item_resource_find", "app.binding.TitleBinding"},
            {"item_resource_url", "app.binding.CommentItemBindingImpl"},
            {"item_snapshot", "app.binding.ScaleCoverItemBinding"},
            {"item_task_detail_files", "app.binding.IconProgressItemBinding"},
            {"item_task_detail_peers", "app.binding.TorrentItemBinding"},
            {"item_task_detail_trackers", "app.binding.TrackerItemBinding"},
            {"item_torrent_select", "app.binding.FileItemBinding3"},
            {"item_tracker", "app.binding.TextBinding"},
            {"item_tracker_subscribe", "app.binding.TitleProgressBinding"},
            {"item_url_seeds", "app.binding.TextOnlyBindingImpl"},
            {"item_web_navigation", "app.binding.ResourceItemBinding"},
            {"layout_add_comment_dialog", "app.binding.CommentInputBinding2"},
            {"layout_add_web_navigation_dialog", "app.binding.EditUrlDialogBinding"},
            {"layout_avatar_sheet_dialog", "app.binding.ProfileBinding"},
            {"layout_battery_optimization_dialog", "app.binding.RequestDialogBindingImpl"},
            {"layout_comment_children_dialog", "app.binding.CommentsSheetBinding"},
            {"layout_file_upload_dialog", "app.binding.QrDialogBinding"},
            {"layout_loading_dialog", "app.binding.MessageItemBinding"},
            {"layout_media_cast_dialog", "app.binding.DevicesDialogBinding"},
            {"layout_new_version_dialog", "app.binding.DownloadDialogBinding3"},
            {"layout_resource_confirm_dialog", "app.binding.NewDownloadBinding"},
            {"layout_resource_info_dialog", "app.binding.NewDownloadFavoriteBinding"},
            {"layout_share_software_dialog", "app.binding.ShareDialogBindingImpl"},
            {"layout_task_move_dialog", "app.binding.DownloadDialogBinding"},
            {"layout_task_url_input_dialog", "app.binding.DownloadDialogBinding2"},
            {"layout_text_input_dialog", "app.binding.EditTextDialogBinding"},
            {"layout_user_login_dialog", "app.binding.LoginBinding"},
            {"layout_user_register_dialog", "app.binding.LoginDialogBindingImpl"},
    };

    @Test
    public void eachLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        // The AppTheme wrapper gives inflation the theme attributes the layouts refer to.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The loop stops at the first layout that fails, so later entries are not reached until
        // that one passes.
        for (String[] entry : LAYOUTS) {
            inflate(context, entry[0], entry[1]);
        }
    }

    private static void inflate(ContextThemeWrapper context, String layout, String bindingClass) throws Exception {
        // The id is resolved by reflection on R.layout, so a misspelled or removed name throws
        // NoSuchFieldException before inflation; getInt(null) reads the static field.
        int layoutId = R.layout.class.getField(layout).getInt(null);
        // A throwaway FrameLayout parent with attachToParent false lets layout params resolve
        // against a parent while the view stays detached.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, new FrameLayout(context), false);

        // Each assertion message is or starts with the layout name, so a failure points at its
        // table entry.
        assertNotNull(layout + " gave no binding", binding);
        // Names are compared rather than classes, so the expected class needs no compile-time
        // reference, and a mismatch shows both names.
        assertEquals(layout, bindingClass, binding.getClass().getName());
        // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
        // fields declared in an Impl class and in the class it extends are both checked, while
        // ViewDataBinding's own fields are skipped.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // getDeclaredFields returns only that class's own fields; the filter keeps the
                // public ones whose type is View or a subclass of it.
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    // The field is public, so get needs no setAccessible; a null means the binding
                    // holds no view for that field, and the message names Class.field.
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
