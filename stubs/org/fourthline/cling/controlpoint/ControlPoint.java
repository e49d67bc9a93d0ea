/*
 * Stand-in for Cling's ControlPoint (not served here). There is no SSDP multicast here: a search is
 * answered by the renderer that the system property "upnp.renderer" names by the URL of its device
 * description (the location an SSDP answer would give). The description is read over HTTP and the device
 * goes to the registry when its type is the one searched for. Actions are sent as SOAP requests to the
 * service's control URL; a 2xx answer is a success, anything else a failure. All of it runs on background
 * threads, as in Cling.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.message.header.DeviceTypeHeader;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceDetails;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xml.sax.InputSource;

public class ControlPoint {
    public static final String RENDERER_PROPERTY = "upnp.renderer";

    private final Registry registry;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "cling");
        thread.setDaemon(true);
        return thread;
    });

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void search(DeviceTypeHeader header) {
        String location = System.getProperty(RENDERER_PROPERTY);
        if (location == null) {
            return;
        }
        executor.execute(() -> {
            try (Response response = client.newCall(new Request.Builder().url(location).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                Element device = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(response.body().string())))
                        .getElementsByTagName("device").item(0);
                if (text(device, "deviceType").equals(header.getValue().toString())) {
                    registry.addDevice(readDevice(device, HttpUrl.get(location)));
                }
            } catch (Exception e) {
                registry.discoveryFailed(e);
            }
        });
    }

    public Future<?> execute(ActionCallback callback) {
        return executor.submit(() -> invoke(callback));
    }

    private static RemoteDevice readDevice(Element device, HttpUrl location) {
        List<RemoteService> services = new ArrayList<>();
        NodeList list = device.getElementsByTagName("service");
        for (int i = 0; i < list.getLength(); i++) {
            Element service = (Element) list.item(i);
            services.add(new RemoteService(text(service, "serviceType"),
                    location.resolve(text(service, "controlURL")).toString()));
        }
        String modelUrl = text(device, "modelURL");
        ModelDetails model = new ModelDetails(text(device, "modelName"), text(device, "modelDescription"),
                modelUrl.isEmpty() ? null : URI.create(modelUrl));
        return new RemoteDevice(text(device, "UDN"), new RemoteDeviceDetails(text(device, "friendlyName"), model),
                services);
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    private void invoke(ActionCallback callback) {
        ActionInvocation invocation = callback.getActionInvocation();
        RemoteService service = invocation.getService();
        if (service == null) {
            callback.failure(invocation, null, "No service for action " + invocation.getActionName());
            return;
        }
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(invocation.getActionName()).append(" xmlns:u=\"")
                .append(service.getServiceType()).append("\">");
        for (Map.Entry<String, String> argument : invocation.getInput().entrySet()) {
            body.append('<').append(argument.getKey()).append('>').append(escape(argument.getValue()))
                    .append("</").append(argument.getKey()).append('>');
        }
        body.append("</u:").append(invocation.getActionName()).append("></s:Body></s:Envelope>");
        Request request = new Request.Builder().url(service.getControlUrl())
                .header("SOAPACTION", "\"" + service.getServiceType() + "#" + invocation.getActionName() + "\"")
                .post(RequestBody.create(body.toString(), MediaType.get("text/xml; charset=\"utf-8\"")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                callback.success(invocation);
            } else {
                callback.failure(invocation, new UpnpResponse(response.code(), response.message()),
                        "HTTP " + response.code() + " " + response.message());
            }
        } catch (IOException e) {
            callback.failure(invocation, null, e.getMessage());
        }
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
