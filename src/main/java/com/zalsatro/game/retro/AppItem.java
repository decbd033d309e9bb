package com.zalsatro.game.retro;

class AppItem {

	final SettingActivity activity;
	private final String name;
	private final int iconRes;
	private final String url;

	AppItem(SettingActivity outer, String name, int iconRes, String url) {
		this.activity = outer;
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
