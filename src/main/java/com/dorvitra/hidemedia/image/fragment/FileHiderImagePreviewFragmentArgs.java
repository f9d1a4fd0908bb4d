/*
 * Reads the preview screen's arguments back out of a Bundle. fromBundle checks that FILE_PATH,
 * FILE_POSITION and FROM_GALLERY are all present and stores them in a map, and the getters cast
 * them back to String, int and boolean. The keys match those written by
 * ActionImageToImagePreview.getArguments, so a Bundle from that request parses. The lower-camel
 * getters at the end only forward to the upper-case ones.
 */
package com.dorvitra.hidemedia.image.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FileHiderImagePreviewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static FileHiderImagePreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FileHiderImagePreviewFragmentArgs __result = new FileHiderImagePreviewFragmentArgs();
    // Sets the class loader before any read, so values that need the app's classes can be
    // unparcelled from this Bundle.
    bundle.setClassLoader(FileHiderImagePreviewFragmentArgs.class.getClassLoader());
    // Every argument is required: a missing key throws IllegalArgumentException, and a present but
    // null path throws too, so after parsing the path is non-null.
    if (bundle.containsKey("FILE_PATH")) {
      String FILEPATH;
      FILEPATH = bundle.getString("FILE_PATH");
      if (FILEPATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FILE_PATH", FILEPATH);
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("FILE_POSITION")) {
      int FILEPOSITION;
      // getInt and getBoolean return primitives, so the position and the flag need only the
      // presence check.
      FILEPOSITION = bundle.getInt("FILE_POSITION");
      __result.arguments.put("FILE_POSITION", FILEPOSITION);
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("FROM_GALLERY")) {
      boolean FROMGALLERY;
      FROMGALLERY = bundle.getBoolean("FROM_GALLERY");
      __result.arguments.put("FROM_GALLERY", FROMGALLERY);
    } else {
      throw new IllegalArgumentException("Required argument \"FROM_GALLERY\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    FileHiderImagePreviewFragmentArgs that = (FileHiderImagePreviewFragmentArgs) object;
    if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
      return false;
    }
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
    // Unlike the request's hash, this one mixes in no action id. For path hash h, position 2 and
    // flag true the result is 29854 + 961h.
    result = 31 * result + (getFILEPATH() != null ? getFILEPATH().hashCode() : 0);
    result = 31 * result + getFILEPOSITION();
    result = 31 * result + (getFROMGALLERY() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FileHiderImagePreviewFragmentArgs{"
        + "FILEPATH=" + getFILEPATH()
        + ", FILEPOSITION=" + getFILEPOSITION()
        + ", FROMGALLERY=" + getFROMGALLERY()
        + "}";
  }

  /**
   * Has no members, so it offers no way to build an instance.
   */
  public static final class Builder {
  }

  /**
   * Aliases for the upper-case getters that return the same values.
   */
  @NonNull
  public String getFilePath() {
    return getFILEPATH();
  }

  public int getFilePosition() {
    return getFILEPOSITION();
  }

  public boolean getFromGallery() {
    return getFROMGALLERY();
  }
}
