/*
 * A Function1 that receives an inflated View and finds its requestPermission button. When the
 * button exists, a click requests MANAGE_EXTERNAL_STORAGE through XXPermissions and hands the
 * outcome to a StoragePermissionCallback for the same PickDirectoryActivity.
 */
package app.ui.handlers;

import android.view.View;

import com.jason.downloader.ui.activity.PickDirectoryActivity;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestViewInit extends Lambda implements Function1 {
   public final PickDirectoryActivity activity;

   public PermissionRequestViewInit(PickDirectoryActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      View view = (View) value;
      Intrinsics.checkNotNullParameter(view, "it");
      View requestButton = view.findViewById(R.id.requestPermission);
      // A view without this button is left untouched, and the function still returns Unit.
      if (requestButton != null) {
         PickDirectoryActivity activity = this.activity;
         // The request starts only on click, never while the view is being set up.
         requestButton.setOnClickListener(v -> com.hjq.permissions.XXPermissions.with(activity).permission(com.hjq.permissions.Permission.MANAGE_EXTERNAL_STORAGE).request(new StoragePermissionCallback(activity)));
      }

      return Unit.INSTANCE;
   }
}
