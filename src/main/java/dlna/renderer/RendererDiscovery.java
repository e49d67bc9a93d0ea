/*
 * Finds UPnP media renderers through a bound AndroidUpnpService and relays registry events to a
 * single app listener on the main thread. The one instance comes from a Kotlin lazy built by
 * InstanceFactory. Once connection is told the service is connected, registryListener is added to
 * the registry and a search for MediaRenderer devices is sent. Each remote-device event is
 * delivered directly when already on the main looper, otherwise wrapped in a task posted to a
 * main-looper Handler; those tasks read listener when they run.
 */
package dlna.renderer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.message.header.DeviceTypeHeader;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceDetails;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

import upnp.DeviceListener;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class RendererDiscovery {
    /**
     * Created on the first getValue through InstanceFactory; Companion.getInstance is the
     * accessor.
     */
    public static final Lazy<RendererDiscovery> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);
    /**
     * Receiver for discovery and device events; while it is null every event is dropped.
     */
    public DeviceListener.Callback listener;
    /**
     * Set only after the registry listener is added and the search is sent; null until the service
     * connects.
     */
    public AndroidUpnpService upnpService;
    public RemoteDevice device;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binders that are not an AndroidUpnpService are ignored, leaving upnpService
            // unchanged.
            if (service instanceof AndroidUpnpService) {
                AndroidUpnpService s = (AndroidUpnpService) service;
                // Adding the listener before searching means devices answering this search reach
                // registryListener.
                s.getRegistry().addListener(registryListener);
                // Look for media renderers on the network
                DeviceType deviceType = new DeviceType("schemas-upnp-org", "MediaRenderer", 1);
                // The header makes the search target only MediaRenderer version 1 devices.
                DeviceTypeHeader header = new DeviceTypeHeader(deviceType);
                s.getControlPoint().search(header);
                upnpService = s;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    // Registry events arrive on background threads; listener calls are moved to the main thread
    public final RegistryListener registryListener = new RegistryListener() {
        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            // Already on the main thread: call the listener now, skipping it when null; otherwise
            // defer to DiscoveryStartedTask.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (listener != null) {
                    listener.onDiscoveryStarted();
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DiscoveryStartedTask(RendererDiscovery.this));
            }
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
            // Same dispatch as discovery start; the exception goes to the task but the listener
            // receives no details.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (listener != null) {
                    listener.onDiscoveryFailed();
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DiscoveryFailedTask(RendererDiscovery.this, ex));
            }
        }

        @Override
        public void remoteDeviceAdded(Registry registry, final RemoteDevice device) {
            RemoteDeviceDetails spec = device.getDetails();
            ModelDetails modelDetails = spec.getModelDetails();
            modelDetails.getModelURI();

            // Device-added events follow the same main-thread rule, posting DeviceAddedTask from
            // background threads.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (listener != null) {
                    listener.onDeviceAdded(device);
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DeviceAddedTask(RendererDiscovery.this, device));
            }
        }

        @Override
        public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
            // Updates dispatch like additions, through DeviceUpdatedTask off the main thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (listener != null) {
                    listener.onDeviceUpdated(device);
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DeviceUpdatedTask(RendererDiscovery.this, device));
            }
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
            // Removals dispatch through DeviceRemovedTask when called off the main thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                if (listener != null) {
                    listener.onDeviceRemoved(device);
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DeviceRemovedTask(RendererDiscovery.this, device));
            }
        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {
        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {
        }

        @Override
        public void beforeShutdown(Registry registry) {
        }

        @Override
        public void afterShutdown() {
        }
    };

    public static final class Companion {
        /**
         * Returns the shared instance, constructing it on the first call.
         */
        public static RendererDiscovery getInstance() {
            return lazyInstance.getValue();
        }
    }
}
