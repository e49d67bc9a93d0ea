package com.jason.downloader.ui.activity;

import android.content.Intent;

import app.binding.BottomNavBaseBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

public final class MainActivity extends BaseBindActivity<BottomNavBaseBinding> {
	public static final int STABLE;

	static {
		STABLE = 0;
		// Binds the native method implementations of this class.
		NativeUtil.classesInit0(74);
	}

	/**
	 * Bound to activity_main. Setup, intent handling and back navigation are all native, so no
	 * behaviour lives in this Java body.
	 */
	public MainActivity() {
		super(R.layout.activity_main);
	}

	@Override
	public final native void initView();

	public final native void handleIntent(Intent intent);

	@Override
	public final native void onBackPressed();

	@Override
	public final native void onNewIntent(Intent intent);
}
