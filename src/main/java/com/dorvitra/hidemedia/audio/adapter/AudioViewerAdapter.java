/*
 * Shows one RecyclerView row per AudioPath, each with the audio's embedded art or a fallback icon.
 * The fromGallery flag given to the constructor picks which path art is read from: originalPath
 * when true, newPath otherwise. Art is loaded on every bind. The thumbnail field holds only the
 * bitmap from the latest bind.
 */
package com.dorvitra.hidemedia.audio.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.R;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.util.Util;

import java.util.List;

public class AudioViewerAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as the adapter's data, and getItemCount reads its size on each
     * call.
     */
    public List<AudioPath> audioPaths;

    /**
     * Holds the art ImageView, found once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            TextView audioName = itemView.findViewById(R.id.text);
        }
    }

    public AudioViewerAdapter(List<AudioPath> audioPaths, boolean fromGallery)
    {
        this.audioPaths = audioPaths;
        useSecondaryPath = fromGallery;
    }
    /**
     * Set from fromGallery in the constructor. Field initializers run before the constructor body,
     * so the constructor's value is the one that remains.
     */
    public boolean useSecondaryPath = false;

    public Bitmap thumbnail;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The flag is read on each bind, so it decides the path for every row.
        if (useSecondaryPath)
            thumbnail = Util.INSTANCE.loadEmbeddedArt(vh.itemView.getContext(), audioPaths.get(position).originalPath);
        else
            thumbnail = Util.INSTANCE.loadEmbeddedArt(vh.itemView.getContext(), audioPaths.get(position).newPath);
        // When there is no art, the ImageView goes back to the no-audio icon.
        if(thumbnail!=null)
            vh.imageView.setImageBitmap(thumbnail);
        else
            vh.imageView.setImageResource(R.drawable.ic_no_audio_icon);
    }

    @Override
    public int getItemCount() {
        return audioPaths.size();
    }

}
