/*
 * Navigation argument holder for one required, non-null String, filename, taken from a Bundle.
 * fromBundle rejects both a missing key and a null value with IllegalArgumentException, so any
 * instance it returns holds a non-null filename. Equality, hashing and the text form are all
 * derived from that stored value.
 */
package com.dorvitra.hidemedia.main.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GalleryPickerFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    @NonNull
    public static GalleryPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalleryPickerFragmentArgs __result = new GalleryPickerFragmentArgs();
        bundle.setClassLoader(GalleryPickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filename")) {
            String filename;
            filename = bundle.getString("filename");
            // A containsKey check alone is not enough, because the key can be present with a null
            // value, and getString then returns null.
            if (filename == null) {
                throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("filename", filename);
        } else {
            throw new IllegalArgumentException("Required argument \"filename\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getFilename() {
        // The value is cast back from the raw map, and it is null only for an instance created
        // without fromBundle.
        return (String) arguments.get("filename");
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation", "SimplifiableIfStatement"})
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GalleryPickerFragmentArgs that = (GalleryPickerFragmentArgs) object;
        // Key presence is compared first, so a holder with filename never equals one without it.
        if (arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
            return false;
        }
        // This is a null-safe comparison: the values match when both are null or when equals()
        // agrees.
        if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 * 1 plus the filename's hash, with 0 used when the filename is null.
        result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For example, filename clip.mp4 renders as GalleryPickerFragmentArgs{filename=clip.mp4}.
        return "GalleryPickerFragmentArgs{"
            + "filename=" + getFilename()
            + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
    }
}
