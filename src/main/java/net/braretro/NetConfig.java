/*
 * Holds the shared network settings in static fields: application context, base URL, client, cache
 * strategy, interceptor, error handler, logging switches and a queue of running calls. The static
 * block builds the client and fills in the defaults when the class loads.
 */
package net.braretro;

import android.annotation.SuppressLint;
import android.content.Context;

import app.torrent.TorrentUtils;

import app.utils.LogLevel;
import app.utils.MediaUtilsKt;

import cache.CacheStrategy;

import com.drake.net.interceptor.RequestInterceptor;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求配置
 */
@SuppressLint("StaticFieldLeak")
public final class NetConfig {

	/**
	 * Throws an uninitialized-property exception naming "app" if appContext was never assigned, so
	 * it must be set before any caller asks for it.
	 */
	public static Context getContext() {
		Context context = appContext;
		if (context != null) {
			return context;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("app");
			throw null;
		}
	}

	@SuppressLint("StaticFieldLeak")
	public static Context appContext;
	public static String baseUrl = "";
	public static CacheStrategy cacheStrategy;
	public static RequestInterceptor config;
	/**
	 * 网络请求调试日志开关
	 */
	public static boolean debugEnabled;
	public static MediaUtilsKt errorHandler;
	public static LogLevel logLevel;
	/**
	 * log tag
	 */
	public static String logTag;
	/**
	 * 请求的call缓存
	 */
	public static ConcurrentLinkedQueue<WeakReference<Call>> runningCalls;
	public static OkHttpClient httpClient;

	static {
		final OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// The builder goes through TorrentUtils.addDefaultInterceptor before build, so whatever
		// that adds applies to every call made on httpClient.
		TorrentUtils.addDefaultInterceptor(builder);
		httpClient = builder.build();
		debugEnabled = true;
		logTag = "NET_LOG";
		// Weak references let finished calls be collected; NetRequests.cancelByTag walks this
		// queue.
		runningCalls = new ConcurrentLinkedQueue<>();
		cacheStrategy = CacheStrategy.Default.INSTANCE;
		errorHandler = MediaUtilsKt.instance;
		logLevel = LogLevel.DEFAULT;

	}
}
