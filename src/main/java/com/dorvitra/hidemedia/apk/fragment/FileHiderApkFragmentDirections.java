/*
 * Builds the navigation action from the APK fragment to the gallery. actionApkToGallery wraps a
 * required filename in an ActionApkToGallery. That object gives Navigation the action id and a
 * Bundle holding the filename under the key "filename".
 */
package com.dorvitra.hidemedia.apk.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;

import java.util.HashMap;

public class FileHiderApkFragmentDirections {
  @NonNull
  public static ActionApkToGallery actionApkToGallery(@NonNull String filename) {
    return new ActionApkToGallery(filename);
  }

  public static class ActionApkToGallery implements NavDirections {
    /**
     * Untyped map keyed by argument name; the constructor always stores "filename", so getFilename
     * never sees a missing key.
     */
    public final HashMap arguments = new HashMap();

    public ActionApkToGallery(@NonNull String filename) {
      // @NonNull is only an annotation, so a null is rejected here at run time.
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
    }

    @NonNull
    public String getFilename() {
      return (String) arguments.get("filename");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied, so the Bundle mirrors the map exactly.
      if (arguments.containsKey("filename")) {
        String filename = (String) arguments.get("filename");
        __result.putString("filename", filename);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_apk_to_gallery;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionApkToGallery that = (ActionApkToGallery) object;
      // Compares key presence and then the filename value; the action id is not compared because
      // it is the same constant for every instance of this class.
      if (arguments.containsKey("filename") != that.arguments.containsKey("filename")) {
        return false;
      }
      if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
      // For a filename hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + R.id.action_apk_to_gallery;
      return result;
    }

    @Override
    public String toString() {
      return "ActionApkToGallery(actionId=" + R.id.action_apk_to_gallery + "){"
          + "filename=" + getFilename()
          + "}";
    }
  }
}
