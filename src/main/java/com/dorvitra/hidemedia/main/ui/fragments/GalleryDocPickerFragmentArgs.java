/*
 * Navigation argument holder for one required int, filePos, read from a Bundle. fromBundle fills
 * the raw arguments map or throws. The getter, equals, hashCode and toString all read from that
 * map.
 */
package com.dorvitra.hidemedia.main.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GalleryDocPickerFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    @NonNull
    public static GalleryDocPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalleryDocPickerFragmentArgs __result = new GalleryDocPickerFragmentArgs();
        // The class loader is set before reading, so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(GalleryDocPickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filePos")) {
            int filePos;
            filePos = bundle.getInt("filePos");
            __result.arguments.put("filePos", filePos);
        } else {
            // There is no default value, so a missing key fails fast instead of silently yielding
            // 0.
            throw new IllegalArgumentException("Required argument \"filePos\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public int getFilePos() {
        // The key must be present, as fromBundle ensures, because unboxing a missing value throws
        // NullPointerException.
        return (int) arguments.get("filePos");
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
        GalleryDocPickerFragmentArgs that = (GalleryDocPickerFragmentArgs) object;
        // Key presence is compared first, so two holders differ when only one of them has filePos.
        if (arguments.containsKey("filePos") != that.arguments.containsKey("filePos")) {
            return false;
        }
        if (getFilePos() != that.getFilePos()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This is a 31-based hash over the single field; for example, filePos 3 gives 31 * 1 + 3 =
        // 34.
        result = 31 * result + getFilePos();
        return result;
    }

    @Override
    public String toString() {
        // For example, filePos 3 renders as GalleryDocPickerFragmentArgs{filePos=3}.
        return "GalleryDocPickerFragmentArgs{"
            + "filePos=" + getFilePos()
            + "}";
    }

    @SuppressWarnings("unused")
    public static final class Builder {
    }
}
