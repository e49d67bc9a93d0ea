package com.jason.downloader.ui.activity;

import android.content.Intent;
import android.view.Menu;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ScopeKt;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.BottomNavBaseBinding;
import app.community.CommunityRepository;
import app.downloader.coroutine.ArticlesFragment;
import app.downloader.coroutine.NavigationFragment;
import app.downloader.coroutine.SettingsFragment;
import app.downloader.coroutine.TasksFragment;
import app.downloader.coroutine2.ActivityHolder;
import app.downloader.coroutine2.UpdateErrorHandler;
import app.downloader.coroutine2.UrlOpener;
import app.downloader.coroutine2.VersionCheckJob;
import app.ui.adapter.FragmentListAdapter;
import app.ui.handlers.InitUserDataCoroutine;
import app.ui.handlers.MultiCaseObserver;
import app.ui.handlers.ViewStateObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends BaseBindActivity<BottomNavBaseBinding> {
	public static final int STABLE;

	static {
		STABLE = 0;
		// Binds the native method implementations of this class.
		NativeUtil.classesInit0(74);
	}

	/**
	 * Bound to activity_main: the four tabs in a pager under a bottom navigation bar.
	 */
	public MainActivity() {
		super(R.layout.activity_main);
	}

	@Override
	public final void initView() {
		// The pages follow the order of the bottom menu; only the menu turns them.
		FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle());
		adapter.addFragment(new TasksFragment(), getString(R.string.title_tasks));
		adapter.addFragment(new NavigationFragment(), getString(R.string.title_navigation));
		adapter.addFragment(new ArticlesFragment(), getString(R.string.title_community));
		adapter.addFragment(new SettingsFragment(), getString(R.string.title_settings));
		ViewPager2 viewPager = getBinding().viewPager;
		viewPager.setAdapter(adapter);
		viewPager.setUserInputEnabled(false);
		viewPager.setOffscreenPageLimit(adapter.getItemCount());
		BottomNavigationView bottomNavigationView = getBinding().bottomNavigationView;
		bottomNavigationView.setOnItemSelectedListener(item -> {
			Menu menu = bottomNavigationView.getMenu();
			for (int i = 0; i < menu.size(); i++) {
				if (menu.getItem(i) == item) {
					viewPager.setCurrentItem(i, false);
				}
			}
			return true;
		});
		// The server refused the token: log in again. Other messages of the user refresh are toasted.
		CommunityRepository.loginInvalidLiveData.observe(this, new MultiCaseObserver(2, this));
		CommunityRepository.messageLiveData.observe(this, new ViewStateObserver(1, this));
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> new InitUserDataCoroutine(this).run(continuation));
		ActivityHolder holder = new ActivityHolder(this);
		ScopeKt.scopeNetLife(this, null, (scope, continuation) -> new VersionCheckJob(holder).run(scope, continuation))
				.catchBlock = new UpdateErrorHandler(holder);
		handleIntent(getIntent());
	}

	/**
	 * Opens a link handed in by VIEW (its data) or SEND (its text) through UrlOpener; other intents,
	 * such as the launch, carry none.
	 */
	public final void handleIntent(Intent intent) {
		String link = null;
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			link = intent.getDataString();
		} else if (Intent.ACTION_SEND.equals(intent.getAction())) {
			link = intent.getStringExtra(Intent.EXTRA_TEXT);
		}
		if (link != null && !StringsKt.isBlank(link)) {
			new UrlOpener(this, getSupportFragmentManager()).openUrl(StringsKt.trim(link).toString());
		}
	}

	/**
	 * Back keeps the app and its downloads running, as home does.
	 */
	@Override
	public final void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}
}
