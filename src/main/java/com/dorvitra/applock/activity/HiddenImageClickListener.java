/*
 * Handles clicks for HiddenImageActivity's controls, choosing the action by the index given at
 * construction. Index 0 goes back, 1 shares the image file, and any other index asks for
 * confirmation before deleting. The share and delete paths read resources and imagePath from the
 * activity passed in.
 */
package com.dorvitra.applock.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dorvitra.applock.R;

import java.io.File;
import java.util.Objects;

public final class HiddenImageClickListener implements View.OnClickListener {
    public final int index;
    public final HiddenImageActivity activity;
    public HiddenImageClickListener(HiddenImageActivity activity,int index){
       this.index = index;
       this.activity = activity;
    }
    public final void onClick(View view){
        switch (index){
            case 0:
                HiddenImageActivity backActivity = activity;
                int backFlag = HiddenImageActivity.DEFAULT_FLAG;
                backActivity.onBackPressed();

                break;
            case 1:
                HiddenImageActivity shareActivity = this.activity;
                int shareFlag = HiddenImageActivity.DEFAULT_FLAG;
                Objects.requireNonNull(shareActivity);
                Intent intent1 = new Intent("android.intent.action.SEND");
                File file = new File(shareActivity.imagePath);
                // The file is exposed through the FileProvider whose authority is the package name
                // plus ".provider". getUriForFile throws IllegalArgumentException if the file lies
                // outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(shareActivity, shareActivity.getPackageName() + ".provider", file);
                intent1.setType("image/*");
                intent1.putExtra("android.intent.extra.TEXT", "Download this cool app from https://play.google.com/store/apps/details?id=" + shareActivity.getPackageName());
                intent1.setType("image/*");
                intent1.putExtra("android.intent.extra.STREAM", uri);
                // The SEND intent is wrapped in a chooser so the user picks the receiving app each
                // time; the STREAM extra carries the content URI.
                shareActivity.startActivity(Intent.createChooser(intent1, "Share..."));
                break;
            default:
                HiddenImageActivity deleteActivity = this.activity;
                int deleteFlag = HiddenImageActivity.DEFAULT_FLAG;
                Objects.requireNonNull(deleteActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The positive button hands the activity to MultiActionDialogListener; the
                // negative button uses a listener from another package.
                builder.setTitle(deleteActivity.getResources().getString(R.string.delete_image)).setMessage(deleteActivity.getResources().getString(R.string.photo_delete_msg)).setPositiveButton(deleteActivity.getResources().getString(R.string.yes), new MultiActionDialogListener(deleteActivity)).setNegativeButton(deleteActivity.getResources().getString(R.string.no), com.calldorado.ui.debug_dialog_items.debug_fragments.f_2.f).create().show();
                break;
        }
    }
}
