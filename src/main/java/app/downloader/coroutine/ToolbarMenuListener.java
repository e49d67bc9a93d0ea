/*
 * Handles the settings toolbar menu. The help item opens a bottom text dialog with a fixed title,
 * a message and a confirm button; the share item opens ShareDialog. Every click is reported as
 * handled.
 */
package app.downloader.coroutine;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.dialog.ShareDialog;
import app.ui.dialog.BottomTextDialog;
import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final SettingsFragment owner;

    public ToolbarMenuListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SettingsFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The two ids are checked separately rather than as if/else; one item matches at most one
        // of them.
        if (item.getItemId() == R.id.help) {
            BottomTextDialog dialog = new BottomTextDialog();
            dialog.setTitle("会员权益");
            dialog.setMessage("1、会员可以去除所有软件广告\n2、您可以在每日签到获取硬币(硬币可兑换会员)\n3、您还可以在个人信息页面获取更多硬币哦~");
            dialog.setPositiveButtonRes(R.string.confirm, null);
            // showNow adds the dialog at once, while share below uses show, which commits later.
            dialog.showNow(fragment.getChildFragmentManager(), "warning");
        }
        if (item.getItemId() == R.id.share) {
            ShareDialog share = new ShareDialog();
            share.show(fragment.getChildFragmentManager(), "share");
        }
        // Returns true even for items that are neither help nor share, so no other handler sees
        // them.
        return true;
    }
}
