/*
 * Builds NavDirections for two actions leaving the video screen: one to the preview carrying a
 * file path, position and gallery flag, and one to the gallery carrying a filename. Each action
 * keeps its arguments in a HashMap keyed by argument name, and getArguments copies them into a
 * fresh Bundle that navigation delivers together with getActionId. The preview keys FILE_PATH,
 * FILE_POSITION and FROM_GALLERY are exactly the ones FileHiderVideoPreviewFragmentArgs.fromBundle
 * requires, so renaming one breaks that parse.
 */
package com.dorvitra.hidemedia.video.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FileHiderVideoFragmentDirections {
  /**
   * A null FILEPATH is rejected with IllegalArgumentException by the constructor; the position and
   * flag are primitives and need no check.
   */
  @NonNull
  public static ActionVideoToVideoPreview actionVideoToVideoPreview(@NonNull String FILEPATH, int FILEPOSITION, boolean FROMGALLERY) {
    return new ActionVideoToVideoPreview(FILEPATH, FILEPOSITION, FROMGALLERY);
  }

  @NonNull
  public static ActionVideoToGallery actionVideoToGallery(@NonNull String filename) {
    return new ActionVideoToGallery(filename);
  }

  /** The second value has no argument in the graph and is ignored. */
  @NonNull
  public static ActionVideoToGallery actionVideoToGallery(@NonNull String filename, @Nullable Object unused) {
    return new ActionVideoToGallery(filename);
  }

  @SuppressWarnings("unused")
  public static class ActionVideoToVideoPreview implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionVideoToVideoPreview(@NonNull String FILEPATH, int FILEPOSITION,
        boolean FROMGALLERY) {
      // @NonNull is only an annotation, so the constructor checks at run time and names the graph
      // argument FILE_PATH in the message.
      if (FILEPATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was "
            + "passed a null value.");
      }
      // The int and boolean are autoboxed to Integer and Boolean, which the getters cast back and
      // unbox.
      this.arguments.put("FILE_PATH", FILEPATH);
      this.arguments.put("FILE_POSITION", FILEPOSITION);
      this.arguments.put("FROM_GALLERY", FROMGALLERY);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle; the containsKey guards skip absent entries instead of
      // writing null or a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("FILE_PATH")) {
        String FILEPATH = (String) arguments.get("FILE_PATH");
        __result.putString("FILE_PATH", FILEPATH);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        int FILEPOSITION = (Integer) arguments.get("FILE_POSITION");
        __result.putInt("FILE_POSITION", FILEPOSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROMGALLERY = (Boolean) arguments.get("FROM_GALLERY");
        __result.putBoolean("FROM_GALLERY", FROMGALLERY);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_video_to_video_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFILEPATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    public int getFILEPOSITION() {
      return (Integer) arguments.get("FILE_POSITION");
    }

    @SuppressWarnings("unchecked")
    public boolean getFROMGALLERY() {
      return (Boolean) arguments.get("FROM_GALLERY");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      // The same class implies the same action id, so only argument presence and values are
      // compared, one key at a time.
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVideoToVideoPreview that = (ActionVideoToVideoPreview) object;
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      // Null-safe path comparison, although the constructor itself rejects null.
      if (getFILEPATH() != null ? !getFILEPATH().equals(that.getFILEPATH()) : that.getFILEPATH() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
        return false;
      }
      if (getFILEPOSITION() != that.getFILEPOSITION()) {
        return false;
      }
      if (arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
        return false;
      }
      if (getFROMGALLERY() != that.getFROMGALLERY()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three values that equals compares, plus the action id, with the usual 31
      // multiplier, so equal actions hash equally.
      int result = 1;
      result = 31 * result + (getFILEPATH() != null ? getFILEPATH().hashCode() : 0);
      result = 31 * result + getFILEPOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      result = 31 * result + R.id.action_video_to_video_preview;
      return result;
    }

    @Override
    public String toString() {
      return "ActionVideoToVideoPreview(actionId=" + R.id.action_video_to_video_preview + "){"
          + "FILEPATH=" + getFILEPATH() + ", FILEPOSITION=" + getFILEPOSITION() + ", FROMGALLERY="
          + getFROMGALLERY() + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ActionVideoToGallery implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionVideoToGallery(@NonNull String filename) {
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was "
            + "passed a null value.");
      }
      this.arguments.put("filename", filename);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("filename")) {
        String filename = (String) arguments.get("filename");
        __result.putString("filename", filename);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_video_to_gallery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilename() {
      return (String) arguments.get("filename");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVideoToGallery that = (ActionVideoToGallery) object;
      // Presence is compared before value, so a missing key on one side is unequal even when the
      // other side maps the key to null.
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
      // Uses the filename hash (0 if null) and the action id, in line with what equals compares.
      result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
      result = 31 * result + R.id.action_video_to_gallery;
      return result;
    }

    @Override
    public String toString() {
      return "ActionVideoToGallery(actionId=" + R.id.action_video_to_gallery + "){"
          + "filename=" + getFilename()
          + "}";
    }
  }
}
