/*
 * Turns a navigation argument Bundle into six required values (file path, title, artist, list
 * position, a from-gallery flag and an AudioPath) held in one shared map, and exposes them through
 * typed getters. fromBundle is the only code shown that fills the map, so the getters, equals,
 * hashCode and toString all expect it to have run first. A missing key, or a null value for an
 * object argument, stops parsing with an IllegalArgumentException that names the first argument at
 * fault.
 */
package com.dorvitra.hidemedia.audio.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.io.Serializable;
import java.util.HashMap;

public class FileHiderAudioPreviewFragmentArgs implements NavArgs {
    /**
     * Raw, public and mutable map keyed by argument name. Each getter casts its entry back, so a
     * value of another type stored here fails with ClassCastException when read, not when written.
     */
    public final HashMap argValues = new HashMap();

    @NonNull
    public static FileHiderAudioPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FileHiderAudioPreviewFragmentArgs fileHiderAudioPreviewFragmentArgs = new FileHiderAudioPreviewFragmentArgs();
        // Set before any read so the bundle can rebuild the app's own AudioPath object, which a
        // default class loader may not be able to find.
        bundle.setClassLoader(FileHiderAudioPreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("FILE_PATH")) {
            String string = bundle.getString("FILE_PATH");
            if (string != null) {
                fileHiderAudioPreviewFragmentArgs.argValues.put("FILE_PATH", string);
                if (bundle.containsKey("FILE_TITLE")) {
                    String string2 = bundle.getString("FILE_TITLE");
                    if (string2 != null) {
                        fileHiderAudioPreviewFragmentArgs.argValues.put("FILE_TITLE", string2);
                        if (bundle.containsKey("FILE_ARTIST")) {
                            String string3 = bundle.getString("FILE_ARTIST");
                            if (string3 != null) {
                                fileHiderAudioPreviewFragmentArgs.argValues.put("FILE_ARTIST", string3);
                                // Only presence is checked for the two primitive arguments, since
                                // getInt and getBoolean cannot return null.
                                if (bundle.containsKey("FILE_POSITION")) {
                                    fileHiderAudioPreviewFragmentArgs.argValues.put("FILE_POSITION", Integer.valueOf(bundle.getInt("FILE_POSITION")));
                                    if (bundle.containsKey("FROM_GALLERY")) {
                                        fileHiderAudioPreviewFragmentArgs.argValues.put("FROM_GALLERY", Boolean.valueOf(bundle.getBoolean("FROM_GALLERY")));
                                        if (bundle.containsKey("PATH_LIST")) {
                                            // Both operands are fixed for the class, so this test
                                            // gives the same answer on every call and decides
                                            // whether PATH_LIST can be read at all.
                                            if (Parcelable.class.isAssignableFrom(AudioPath.class) || Serializable.class.isAssignableFrom(AudioPath.class)) {
                                                // The cast throws ClassCastException if the bundle
                                                // holds another type under PATH_LIST.
                                                AudioPath audioPath = (AudioPath) bundle.get("PATH_LIST");
                                                if (audioPath != null) {
                                                    fileHiderAudioPreviewFragmentArgs.argValues.put("PATH_LIST", audioPath);
                                                    return fileHiderAudioPreviewFragmentArgs;
                                                }
                                                throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
                                            }
                                            throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                        }
                                        throw new IllegalArgumentException("Required argument \"PATH_LIST\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Required argument \"FROM_GALLERY\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
                            } else {
                                throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"FILE_ARTIST\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"FILE_TITLE\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getFileArtist() {
        return (String) this.argValues.get("FILE_ARTIST");
    }

    @NonNull
    public String getFilePath() {
        return (String) this.argValues.get("FILE_PATH");
    }

    /**
     * Unboxes the stored Integer, so it throws NullPointerException if the map never received
     * FILE_POSITION. getFromGallery behaves the same way for its flag.
     */
    public int getFilePosition() {
        return ((Integer) this.argValues.get("FILE_POSITION")).intValue();
    }

    @NonNull
    public String getFileTitle() {
        return (String) this.argValues.get("FILE_TITLE");
    }

    public boolean getFromGallery() {
        return ((Boolean) this.argValues.get("FROM_GALLERY")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FileHiderAudioPreviewFragmentArgs fileHiderAudioPreviewFragmentArgs = (FileHiderAudioPreviewFragmentArgs) obj;
        // Each argument is compared in two steps: first whether both maps hold the key, then the
        // values with a null-aware comparison. Instances differ if either the presence or the
        // value differs.
        if (this.argValues.containsKey("FILE_PATH") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("FILE_PATH")) {
            return false;
        }
        if (getFilePath() == null ? fileHiderAudioPreviewFragmentArgs.getFilePath() != null : !getFilePath().equals(fileHiderAudioPreviewFragmentArgs.getFilePath())) {
            return false;
        }
        if (this.argValues.containsKey("FILE_TITLE") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("FILE_TITLE")) {
            return false;
        }
        if (getFileTitle() == null ? fileHiderAudioPreviewFragmentArgs.getFileTitle() != null : !getFileTitle().equals(fileHiderAudioPreviewFragmentArgs.getFileTitle())) {
            return false;
        }
        if (this.argValues.containsKey("FILE_ARTIST") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("FILE_ARTIST")) {
            return false;
        }
        if (getFileArtist() == null ? fileHiderAudioPreviewFragmentArgs.getFileArtist() != null : !getFileArtist().equals(fileHiderAudioPreviewFragmentArgs.getFileArtist())) {
            return false;
        }
        // Position and flag are compared as primitives, and the chain stops at the first mismatch.
        if (this.argValues.containsKey("FILE_POSITION") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("FILE_POSITION") || getFilePosition() != fileHiderAudioPreviewFragmentArgs.getFilePosition() || this.argValues.containsKey("FROM_GALLERY") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("FROM_GALLERY") || getFromGallery() != fileHiderAudioPreviewFragmentArgs.getFromGallery() || this.argValues.containsKey("PATH_LIST") != fileHiderAudioPreviewFragmentArgs.argValues.containsKey("PATH_LIST")) {
            return false;
        }
        // z starts true and flips only when the AudioPath values differ, so the final result
        // depends on AudioPath.equals.
        if (getPathList() == null ? fileHiderAudioPreviewFragmentArgs.getPathList() != null : !getPathList().equals(fileHiderAudioPreviewFragmentArgs.getPathList())) {
            z = false;
        }
        return z;
    }

    @NonNull
    public AudioPath getPathList() {
        return (AudioPath) this.argValues.get("PATH_LIST");
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds the fields with multiplier 31, starting from the path hash plus 31, and int
        // overflow wraps silently. If every object hash were 0, the position 0 and the flag false,
        // this gives 31^6 = 887503681 before the AudioPath hash is added. A true flag adds 31 and
        // position 1 adds 961.
        int hashCode = ((((((((((getFilePath() != null ? getFilePath().hashCode() : 0) + 31) * 31) + (getFileTitle() != null ? getFileTitle().hashCode() : 0)) * 31) + (getFileArtist() != null ? getFileArtist().hashCode() : 0)) * 31) + getFilePosition()) * 31) + (getFromGallery() ? 1 : 0)) * 31;
        if (getPathList() != null) {
            i = getPathList().hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Labels drop the underscores of the map keys, so FILE_PATH prints as FILEPATH. The values
        // come through the getters, so every key must be present.
        return "FileHiderAudioPreviewFragmentArgs{FILEPATH=" + getFilePath() + ", FILETITLE=" + getFileTitle() + ", FILEARTIST=" + getFileArtist() + ", FILEPOSITION=" + getFilePosition() + ", FROMGALLERY=" + getFromGallery() + ", PATHLIST=" + getPathList() + "}";
    }

    public static final class Builder {
    }

    /**
     * Returns exactly what getPathList returns; only the letter case of the name differs.
     */
    public AudioPath getPathlist() {
        return getPathList();
    }
}
