/*
 * Feeds the settings screen's app list. Each row shows one AppItem's name and icon, read by
 * position from the list passed in at construction.
 */
package com.zalsatro.game.retro;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.com.retrogames.R;

import java.util.ArrayList;

class AppListAdapter extends BaseAdapter {

	Context context;
	ArrayList<AppItem> apps;
	final SettingActivity activity;

	public AppListAdapter(SettingActivity outer, Context c, ArrayList<AppItem> list) {
		super();
		this.activity = outer;
		this.context = c;
		this.apps = list;
	}

	public int getCount() {
		return apps.size();
	}

	/**
	 * Returns the position itself rather than the AppItem stored at that position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Inflates a fresh row on every call and ignores convertView, so no row view is reused. The
	 * context must be an Activity or the cast throws.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View row = inflater.inflate(R.layout.row_apps, parent, false);

		TextView nameTxt = (TextView) row.findViewById(R.id.appname);
		ImageView imgLogo = (ImageView) row.findViewById(R.id.logo);

		nameTxt.setText(apps.get(position).getName());
		imgLogo.setImageResource(apps.get(position).getIconRes());

		return row;
	}
}
