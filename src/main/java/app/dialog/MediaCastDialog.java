/*
 * Lists UPnP media renderers found on the network and sends a media URL to the renderer the user
 * taps. When the view is created, it sets up the StateLayout states, installs deviceListener on
 * the shared RendererDiscovery and binds the Cling UPnP service through that object's connection.
 * The listener callbacks keep the adapter's list free of duplicates and sorted by friendly name. A
 * tap reads the "url" and "name" arguments and executes a SetUriCallback on the renderer's
 * AVTransport service, reporting to CastStartHandler. castLocalFile fills those arguments for a
 * local file. Dismissing clears the discovery state, unbinds the service and stops the player
 * server.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.io.File;

import app.adapter.DeviceTrackerAdapter;
import app.binding.DevicesDialogBaseBinding;
import app.server2.PlayerServer;
import app.torrent.TorrentUtils;
import app.ui.handlers.MultiClickListener;
import app.util2.AppUtilsKt;
import app.utils.MediaUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.Unit;
import dlna.renderer.RendererDiscovery;
import dlna.renderer.SetUriCallback;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import ui.binding.BaseBindingView;
import upnp.DeviceListener;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDAServiceType;

public final class MediaCastDialog extends BaseBindingView<DevicesDialogBaseBinding> {
    public static final int Companion = 0;
   public static final int DEFAULT_REQUEST = 0;
   /**
    * Holds the discovered RemoteDevice list; the device callbacks edit, re-sort and notify it
    * directly, and updateStateLayout reads its item count.
    */
   public final DeviceTrackerAdapter adapter;
   /**
    * While true, updateStateLayout leaves the StateLayout untouched.
    */
   public boolean isScanning;
   /**
    * Receives add, update and remove events for renderers once onContentViewCreated installs it on
    * RendererDiscovery; every event ends with updateStateLayout, even when the list is unchanged.
    */
   @SuppressLint({"NotifyDataSetChanged"})
   public final DeviceListener.Callback deviceListener;

   public MediaCastDialog() {
      super(R.layout.layout_media_cast_dialog);
      DeviceTrackerAdapter deviceAdapter = new DeviceTrackerAdapter(0);
      // Tap handler: only the item argument is used, cast to the tapped RemoteDevice.
      deviceAdapter.onClickObserver(new Function3() {
         @Override
         public final Object invoke(Object position, Object item, Object holder) {
            RemoteDevice device = (RemoteDevice) item;
            MediaCastDialog dialog = MediaCastDialog.this;
            StateLayout stateLayout = dialog.getBinding().stateLayout;
            Object result = null;
            // This state call comes before the argument checks, so it applies even when no url is
            // set and nothing is sent.
            stateLayout.setStateClickListener(CastState.CASTING, null);
            Bundle arguments = dialog.getArguments();
            // Without an arguments bundle or a "url" entry, the tap sends nothing to the renderer.
            if (arguments != null) {
               String url = arguments.getString("url");
               if (url != null) {
                  RendererDiscovery discovery = RendererDiscovery.Companion.getInstance();
                  Bundle nameArguments = dialog.getArguments();
                  String name;
                  if (nameArguments != null) {
                     name = nameArguments.getString("name");
                  } else {
                     name = null;
                  }

                  // A missing "name" is passed to buildVideoItemXml as an empty title.
                  if (name == null) {
                     name = "";
                  }

                  // CastStartHandler receives the outcome both through SetUriCallback and through
                  // the failure path below.
                  CastStartHandler callback = new CastStartHandler(dialog);
                  // Records the tapped renderer on the shared discovery singleton; onDismiss sets
                  // it back to null.
                  discovery.device = device;
                  try {
                     RemoteService service = device.findService(new UDAServiceType("AVTransport"));
                     String metadata = MediaUtilsKt.buildVideoItemXml(url, name);
                     AndroidUpnpService upnpService = discovery.upnpService;
                     // If the UPnP service is not bound yet or has no control point, result stays
                     // null, so nothing is sent and the callback is not invoked.
                     if (upnpService != null) {
                        ControlPoint controlPoint = upnpService.getControlPoint();
                        if (controlPoint != null) {
                           result = controlPoint.execute(new SetUriCallback(service, url, metadata, callback));
                        }
                     }
                  } catch (Throwable e) {
                     // Any throwable from the service lookup, the metadata building or execute is
                     // passed to toFailure; if that yields a Result.Failure, the check below
                     // reports it.
                     result = MediaUtilsKt.toFailure(e);
                  }

                  // Only a Result.Failure counts as an error; a null result or the value returned
                  // by execute does not.
                  Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                  if (error != null) {
                     // Failures go through the same callback with FALSE and the exception message,
                     // which may be null.
                     callback.invoke(Boolean.FALSE, error.getMessage());
                     error.printStackTrace();
                  }
               }
            }

            return Unit.INSTANCE;
         }
      });
      this.adapter = deviceAdapter;
      this.deviceListener = new DeviceListener.Callback() {
         @Override
         public final void onDeviceUpdated(RemoteDevice device) {
            // A listed device is replaced by removing and re-adding it, so the list holds the
            // updated object, and the list is then sorted by name again; an update for an unlisted
            // device only refreshes the state layout.
            if (MediaCastDialog.this.adapter.getData().contains(device)) {
               MediaCastDialog.this.adapter.removeData(device);
               MediaCastDialog.this.adapter.addData(device);
               CollectionsKt.sortWith(MediaCastDialog.this.adapter.getData(), new DeviceNameComparatorC<>());
               MediaCastDialog.this.adapter.notifyDataSetChanged();
            }

            updateStateLayout(MediaCastDialog.this);
         }

         @Override
         public final void onDeviceAdded(RemoteDevice device) {
            // The contains check keeps a device that is announced twice from appearing twice.
            if (!MediaCastDialog.this.adapter.getData().contains(device)) {
               MediaCastDialog.this.adapter.addData(device);
               CollectionsKt.sortWith(MediaCastDialog.this.adapter.getData(), new DeviceNameComparatorA<>());
               MediaCastDialog.this.adapter.notifyDataSetChanged();
            }

            updateStateLayout(MediaCastDialog.this);
         }

         @Override
         public final void onDeviceRemoved(RemoteDevice device) {
            // Only a device already in the list is removed; the remaining list is re-sorted and
            // redrawn.
            if (MediaCastDialog.this.adapter.getData().contains(device)) {
               MediaCastDialog.this.adapter.removeData(device);
               CollectionsKt.sortWith(MediaCastDialog.this.adapter.getData(), new DeviceNameComparatorB<>());
               MediaCastDialog.this.adapter.notifyDataSetChanged();
            }

            updateStateLayout(MediaCastDialog.this);
         }
      };
   }

   /**
    * With no devices it applies the SCANNING state, otherwise it shows the list content; while
    * isScanning is true it changes nothing.
    */
   public static final void updateStateLayout(MediaCastDialog dialog) {
      if (!dialog.isScanning) {
         int itemCount = dialog.adapter.getItemCount();
         StateLayout stateLayout = dialog.getBinding().stateLayout;
         if (itemCount == 0) {
            stateLayout.setStateClickListener(CastState.SCANNING, null);
         } else {
            stateLayout.showContent();
         }
      }

   }

   @Override
   public final void onContentViewCreated(View view) {
      super.onContentViewCreated(view);
      this.getBinding().ibClose.setOnClickListener(new MultiClickListener(5, this));
      this.getBinding().rvDevices.setAdapter(this.adapter);
      RecyclerView devicesView = this.getBinding().rvDevices;
      TorrentUtils.addDividerDecoration(devicesView, DecorationConfigurator.INSTANCE);
      // Each CastState is paired with its own layout here; SCANNING, the state updateStateLayout
      // uses for an empty list, is applied last as the starting state.
      this.getBinding().stateLayout.showState(R.layout.layout_media_cast_state_server, CastState.SERVER);
      StateLayout stateLayout = this.getBinding().stateLayout;
      CastState scanning = CastState.SCANNING;
      stateLayout.showState(R.layout.layout_media_cast_state_scan, scanning);
      this.getBinding().stateLayout.showState(R.layout.layout_media_cast_state_casting, CastState.CASTING);
      stateLayout = this.getBinding().stateLayout;
      stateLayout.setStateClickListener(scanning, null);
      // The listener is installed before the bind, so it is already in place for any callback that
      // follows the connection.
      RendererDiscovery.Companion.getInstance().listener = this.deviceListener;
      RendererDiscovery discovery = RendererDiscovery.Companion.getInstance();
      Context context = this.getContext();
      Intent intent = new Intent(context, AndroidUpnpServiceImpl.class);
      if (context != null) {
         // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running;
         // with no context, no binding happens.
         context.bindService(intent, discovery.connection, 1);
      }

   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      RendererDiscovery discovery = RendererDiscovery.Companion.getInstance();
      Context context = this.getContext();
      // Clearing the shared singleton's device and listener keeps later discovery events from
      // reaching this dismissed dialog.
      discovery.device = null;
      discovery.listener = null;
      if (context != null) {
         // Undoes the bind made in onContentViewCreated; skipped when there is no context.
         context.unbindService(discovery.connection);
      }

      // The shared player server is stopped on every dismiss, whether or not a local file was
      // cast.
      PlayerServer.Companion.getInstance().stop();
   }

   /**
    * Serves the file through the shared PlayerServer and writes its LAN URL, its file name and
    * isLocal=true into the arguments, where a later device tap reads them; when there is no
    * arguments bundle, nothing is stored. If no local IP is found, the host becomes ?? through
    * defaultIfBlank.
    */
   public final void castLocalFile(File file) {
      PlayerServer.Companion.getInstance().setFile(file);
      // the player server listens on port 22023; the loopback host is swapped for this device's address
      String url = StringsKt.replace("http://127.0.0.1:22023/", "127.0.0.1", AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.putString("url", url);
      }

      arguments = this.getArguments();
      if (arguments != null) {
         arguments.putString("name", file.getName());
      }

      arguments = this.getArguments();
      if (arguments != null) {
         arguments.putBoolean("isLocal", true);
      }

   }

   /**
    * States the StateLayout is switched between: SCANNING for an empty list, CASTING after a tap,
    * and SERVER, which is paired with its own layout.
    */
   public enum CastState {
      SCANNING,
      CASTING,
      SERVER;
   }
}
