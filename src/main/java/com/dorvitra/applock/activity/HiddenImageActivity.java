/*
 * Shows one hidden image, passed as the "hidden_image" intent extra, with toolbar back, share and
 * delete controls. The path is kept in the public imagePath field so HiddenImageClickListener can
 * read it. The listener gets the activity itself and index 0 for toolbar navigation, 1 for share
 * and 2 for delete. A view obtained from AHandler is added to the banner layout.
 */
package com.dorvitra.applock.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorvitra.applock.R;
import com.dorvitra.applock.db.AppDatabase;
import com.dorvitra.applock.util.MyPreferences;

import engine.app.adshandler.AHandler;

public class HiddenImageActivity extends BaseActivity {
    public String imagePath;
    public MyPreferences preferences;
    public AppDatabase database;
    public static final int DEFAULT_FLAG = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiddenimageactivity);
        ImageView share = findViewById(R.id.share);
        ImageView deleteBtn = findViewById(R.id.delete);
        MaterialToolbar materialToolbar = findViewById(R.id.setting_page_toolbar);
        setSupportActionBar(materialToolbar);
        if (database == null)
            database = AppDatabase.Companion.getInstance(HiddenImageActivity.this);
        ImageView imageView = findViewById(R.id.imageView);
        preferences = MyPreferences.getInstance(this);
        // Resets the delete_boolean flag to false each time the screen is created; commit writes
        // it synchronously before setup continues.
        preferences.editor.putBoolean("delete_boolean", false);
        preferences.editor.commit();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // imagePath is set only when the intent has extras; both the image view here and the
            // share action read this same string.
            imagePath = extras.getString("hidden_image");
            System.out.println("EditImageActivity "+imagePath);
            imageView.setImageURI(Uri.parse(imagePath));
        }
       materialToolbar.setNavigationOnClickListener(new
               HiddenImageClickListener(this,0));
        share.setOnClickListener(new
                        HiddenImageClickListener(this,1));
        deleteBtn.setOnClickListener(new
                        HiddenImageClickListener(this,2));


        LinearLayout banner = findViewById(R.id.adsbanner);
        banner.addView(AHandler.i().g(this));
    }
}
