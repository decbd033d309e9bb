/*
 * Shows a list of other apps with their names, logos and store links, plus back and rate buttons;
 * clicks on the list go to AppItemClickListener. The thirteen entries are built in onCreate in the
 * order written and handed to an AppListAdapter that is bound to listView.
 */
package com.zalsatro.game.retro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalsatro.com.retrogames.R;

import java.util.ArrayList;

public class SettingActivity extends Activity
{

    public SettingActivity()
    {
        // The list is created here, so onCreate only appends to it.
        items = new ArrayList<AppItem>();
    }

    public void onBackPressed()
    {
        // Delegates straight to the platform's back handling, which finishes this activity.
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.setting_layout);
        // The views are looked up after setContentView, since before it findViewById returns null.
        listView = (ListView)findViewById(R.id.listapp);
        backButton = (ImageButton)findViewById(R.id.back);
        rateButton = (ImageButton)findViewById(R.id.rate1);
        backButton.setOnClickListener(new SettingBackClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        // Each AppItem gets this activity, a display name, a logo drawable and a store link; the
        // entries are appended in this order.
        items.add(new AppItem(this, "Pikachu Game", R.drawable.logo_pikachu, "https://play.google.com/store/apps/details?id=com.example.game.miniclassic"));
        items.add(new AppItem(this, "Pikachu Animals Connect", R.drawable.logo_pikachu_animals, "https://play.google.com/store/apps/details?id=com.sample.pikachuanimalconnect"));
        items.add(new AppItem(this, "Pikachu Rescue Pet", R.drawable.logo_pikachu_pet_rescurse, "https://play.google.com/store/apps/details?id=com.classic.game.picachu"));
        items.add(new AppItem(this, "Pikachu Onet Connect", R.drawable.logo_pikachu_kute, "https://play.google.com/store/apps/details?id=com.example.game.classicpicachu2015"));
        items.add(new AppItem(this, "3Mode Picachu Connect", R.drawable.logo_pikachu_kute, "https://play.google.com/store/apps/details?id=com.example.game.picachu3mode"));
        items.add(new AppItem(this, "Slide To Unlock - Iphone Lock", R.drawable.logo_slide_to_unlock, "https://play.google.com/store/apps/details?id=com.example.screenlock.ios"));
        items.add(new AppItem(this, "Line 98 Classic", R.drawable.logo_line98, "https://play.google.com/store/apps/details?id=com.example.line98"));
        items.add(new AppItem(this, "Block Puzzle - Tetris Game", R.drawable.logo_tetris, "https://play.google.com/store/apps/details?id=com.example.games.puzzle.block"));
        items.add(new AppItem(this, "Memory Improvement", R.drawable.logo_memorygame, "https://play.google.com/store/apps/details?id=com.example.game.matches"));
        items.add(new AppItem(this, "Kill Insect - Beetle Smasher", R.drawable.logo_beetle_smasher, "https://play.google.com/store/apps/details?id=com.example.game.beetlesmasher"));
        items.add(new AppItem(this, "DoubleTap On/Off Screen", R.drawable.logo_double_tap, "https://play.google.com/store/apps/details?id=app.example.com.tapscreenaction"));
        items.add(new AppItem(this, "Funny App", R.drawable.logo_funny, "https://play.google.com/store/apps/details?id=com.sample.entertainment.funnyapp"));
        items.add(new AppItem(this, "Story App", R.drawable.logo_storys, "https://play.google.com/store/apps/details?id=com.sample.vnstory.khotruyenhay"));
        // The adapter is built after every entry has been added, and it is attached before the
        // item click listener.
        adapter = new AppListAdapter(this, this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppItemClickListener(this));
    }

    /**
     * listView, backButton and rateButton are valid only after onCreate has run.
     */
    ListView listView;
    AppListAdapter adapter;
    ImageButton backButton;
    ImageButton rateButton;
    /**
     * Filled once in each onCreate.
     */
    ArrayList<AppItem> items;
}
