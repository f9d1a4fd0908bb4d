/*
 * Holds the preview screen's navigation arguments; because the constructor is private, they can
 * only be read through fromBundle. fromBundle requires FILE_PATH, FILE_POSITION and FROM_GALLERY,
 * throws IllegalArgumentException when any is missing or the path is null, and stores the values
 * boxed in the arguments map. The upper-case getters cast and unbox from that map, and
 * getFilePath, getFilePosition and getFromGallery delegate to them.
 */
package com.dorvitra.hidemedia.video.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FileHiderVideoPreviewFragmentArgs implements NavArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  private FileHiderVideoPreviewFragmentArgs() {
  }

  @NonNull
  public static FileHiderVideoPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FileHiderVideoPreviewFragmentArgs __result = new FileHiderVideoPreviewFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any key is read.
    bundle.setClassLoader(FileHiderVideoPreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("FILE_PATH")) {
      String FILEPATH;
      // getString returns null when the stored value is null or not a String, so this check keeps
      // a null path out of the map.
      FILEPATH = bundle.getString("FILE_PATH");
      if (FILEPATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("FILE_PATH", FILEPATH);
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_PATH\" is missing and does not have an android:defaultValue");
    }
    // containsKey is needed because getInt would silently return 0 for a missing key; here absence
    // is an error.
    if (bundle.containsKey("FILE_POSITION")) {
      int FILEPOSITION;
      FILEPOSITION = bundle.getInt("FILE_POSITION");
      __result.arguments.put("FILE_POSITION", FILEPOSITION);
    } else {
      throw new IllegalArgumentException("Required argument \"FILE_POSITION\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("FROM_GALLERY")) {
      boolean FROMGALLERY;
      // getBoolean would likewise default to false, so a missing FROM_GALLERY throws instead.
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
    return (Integer) arguments.get("FILE_POSITION");
  }

  @SuppressWarnings("unchecked")
  public boolean getFROMGALLERY() {
    return (Boolean) arguments.get("FROM_GALLERY");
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
    // Compares presence, then value, for each argument; the null branch for the path only applies
    // if the map was edited after fromBundle.
    FileHiderVideoPreviewFragmentArgs that = (FileHiderVideoPreviewFragmentArgs) object;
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
    // No action id is mixed in here; the path, position and flag are combined with the 31
    // multiplier.
    int result = 1;
    result = 31 * result + (getFILEPATH() != null ? getFILEPATH().hashCode() : 0);
    result = 31 * result + getFILEPOSITION();
    result = 31 * result + (getFROMGALLERY() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FileHiderVideoPreviewFragmentArgs{"
        + "FILEPATH=" + getFILEPATH()
        + ", FILEPOSITION=" + getFILEPOSITION()
        + ", FROMGALLERY=" + getFROMGALLERY()
        + "}";
  }

  /**
   * Empty, so it offers no way to build arguments; fromBundle is the only source.
   */
  public static final class Builder {
  }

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
