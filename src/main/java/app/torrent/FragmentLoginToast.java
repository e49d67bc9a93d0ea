/*
 * Runnable that shows a short please_login_first toast for a CommentsFragment, skipped when the
 * fragment is null or detached.
 */
package app.torrent;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.taskdetail.CommentsFragment;

import com.mankson.reader.R;

/**
 * 片段登录提示
 */
public final class FragmentLoginToast implements Runnable {
    public final Fragment fragment;
    public final int messageRes;

    public FragmentLoginToast(CommentsFragment fragment) {
        this.fragment = fragment;
        this.messageRes = R.string.please_login_first;
    }

    @Override
    public final void run() {
        Fragment it = fragment;
        // A fragment that is no longer attached when run() executes shows nothing.
        if (it == null || it.getContext() == null) {
            return;
        }
        // The string is resolved through the fragment's resources, which getResources only allows
        // while the fragment is attached; the check above confirms that state.
        Toast.makeText(it.getContext(), it.getResources().getString(messageRes), 0).show();
    }
}
