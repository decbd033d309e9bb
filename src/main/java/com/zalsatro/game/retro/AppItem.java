/*
 * Immutable holder of an app's display name, icon resource id and link, read through getters; the
 * outer activity argument is not stored.
 */
package com.zalsatro.game.retro;

class AppItem {

	private final String name;
	private final int iconRes;
	private final String url;

	AppItem(SettingActivity outer, String name, int iconRes, String url) {
		this.name = name;
		this.iconRes = iconRes;
		this.url = url;
	}

	String getName() {
		return name;
	}

	int getIconRes() {
		return iconRes;
	}

	String getUrl() {
		return url;
	}
}
