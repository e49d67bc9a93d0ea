package app.downloader.coroutine2;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * Holds the OSS client that uploads article covers and avatars (bucket "images-downloader"). The app sets it up at
 * start; until then it is null. Its endpoint is the app's server, DefaultInterceptor.getServer() (the setting app.server, default
 * http://127.0.0.1:8016), addressed path-style (PUT /images-downloader/<key>). The app's own keys are not in the tree;
 * the server here does not check the signature.
 */
public final class OssHolder {
    public static OSS ossClient;

    public static void init(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setPathStyleAccessEnable(true);
        String endpoint = app.network.DefaultInterceptor.getServer();
        ossClient = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider("local", "local"), configuration);
    }
}
