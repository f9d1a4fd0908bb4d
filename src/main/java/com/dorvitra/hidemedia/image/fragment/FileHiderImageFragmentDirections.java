/*
 * Builds the two navigation requests that leave the image screen: one opens the preview with a
 * path, a position and a gallery flag, and the other goes to the gallery with a filename. Each
 * request keeps its values in a map keyed by the Bundle names FILE_PATH, FILE_POSITION,
 * FROM_GALLERY or filename. getArguments copies them into a Bundle under those keys, and
 * getActionId names the graph action. The preview screen reads the same three keys back through
 * FileHiderImagePreviewFragmentArgs.fromBundle, so the key strings on both sides must stay equal.
 */
package com.dorvitra.hidemedia.image.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;

import java.util.HashMap;

public class FileHiderImageFragmentDirections {
  /**
   * Passes its three values straight to the preview request, so a null path throws in the
   * constructor rather than here.
   */
  @NonNull
  public static ActionImageToImagePreview actionImageToImagePreview(@NonNull String FILEPATH, int FILEPOSITION, boolean FROMGALLERY) {
    return new ActionImageToImagePreview(FILEPATH, FILEPOSITION, FROMGALLERY);
  }

  @NonNull
  public static ActionImageToGallery actionImageToGallery(@NonNull String filename) {
    return new ActionImageToGallery(filename);
  }

  /** The second value has no argument in the graph and is ignored. */
  @NonNull
  public static ActionImageToGallery actionImageToGallery(@NonNull String filename, @Nullable Object unused) {
    return new ActionImageToGallery(filename);
  }

  public static class ActionImageToImagePreview implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionImageToImagePreview(@NonNull String FILEPATH, int FILEPOSITION,
        boolean FROMGALLERY) {
      // Rejects a null path at build time, so the Bundle never holds a null string that fromBundle
      // on the receiving side would reject later.
      if (FILEPATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_PATH", FILEPATH);
      // The int and boolean are boxed into the map, and the getters unbox them with casts to the
      // same types.
      this.arguments.put("FILE_POSITION", FILEPOSITION);
      this.arguments.put("FROM_GALLERY", FROMGALLERY);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Each key is copied only when present; the constructor puts all three, so a request built
      // normally yields a Bundle with three entries.
      if (arguments.containsKey("FILE_PATH")) {
        String FILEPATH = (String) arguments.get("FILE_PATH");
        __outArguments.putString("FILE_PATH", FILEPATH);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        int FILEPOSITION = (int) arguments.get("FILE_POSITION");
        __outArguments.putInt("FILE_POSITION", FILEPOSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROMGALLERY = (boolean) arguments.get("FROM_GALLERY");
        __outArguments.putBoolean("FROM_GALLERY", FROMGALLERY);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_image_to_image_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFILEPATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    public int getFILEPOSITION() {
      return (int) arguments.get("FILE_POSITION");
    }

    @SuppressWarnings("unchecked")
    public boolean getFROMGALLERY() {
      return (boolean) arguments.get("FROM_GALLERY");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionImageToImagePreview that = (ActionImageToImagePreview) object;
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      // Compares paths by content with a null-safe check, then the position and flag by value.
      // Both sides share one action id because their classes match.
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
      int result = 1;
      // With path hash h, position 2 and the flag true: 31 + h, then 963 + 31h, then 29854 + 961h,
      // then that times 31 plus the action id, all in wrapping int arithmetic.
      result = 31 * result + (getFILEPATH() != null ? getFILEPATH().hashCode() : 0);
      result = 31 * result + getFILEPOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionImageToImagePreview(actionId=" + getActionId() + "){"
          + "FILEPATH=" + getFILEPATH()
          + ", FILEPOSITION=" + getFILEPOSITION()
          + ", FROMGALLERY=" + getFROMGALLERY()
          + "}";
    }
  }

  /**
   * Request for the gallery that carries a single filename string under the key filename.
   */
  public static class ActionImageToGallery implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionImageToGallery(@NonNull String filename) {
      // A null filename throws IllegalArgumentException before anything is stored.
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filename", filename);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("filename")) {
        String filename = (String) arguments.get("filename");
        __outArguments.putString("filename", filename);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_image_to_gallery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilename() {
      return (String) arguments.get("filename");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionImageToGallery that = (ActionImageToGallery) object;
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
      // For filename hash h: 31 + h, then (31 + h) * 31 plus the action id.
      result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionImageToGallery(actionId=" + getActionId() + "){"
          + "filename=" + getFilename()
          + "}";
    }
  }
}
