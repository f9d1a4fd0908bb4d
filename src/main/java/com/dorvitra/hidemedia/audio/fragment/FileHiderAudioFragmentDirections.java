/*
 * Builds the navigation actions that leave the audio fragment: one to the audio preview carrying
 * six arguments, and one to the gallery carrying a filename. Each action class can be created only
 * through the static factory methods, because its constructor is private. The constructor rejects
 * null for each object argument and stores every value in a private HashMap under its bundle key.
 * getArguments copies that map into a new Bundle. equals, hashCode and toString read values back
 * through the typed getters, and hashCode and toString also include the action id.
 */
package com.dorvitra.hidemedia.audio.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.io.Serializable;
import java.util.HashMap;

public class FileHiderAudioFragmentDirections {
  /**
   * Parameter names map to bundle keys with an underscore added, so FILEPATH is stored as
   * "FILE_PATH" and PATHLIST as "PATH_LIST".
   */
  @NonNull
  public static ActionAudioToAudioPreview actionAudioToAudioPreview(@NonNull String FILEPATH,
      @NonNull String FILETITLE, @NonNull String FILEARTIST, int FILEPOSITION, boolean FROMGALLERY,
      @NonNull AudioPath PATHLIST) {
    return new ActionAudioToAudioPreview(FILEPATH, FILETITLE, FILEARTIST, FILEPOSITION, FROMGALLERY, PATHLIST);
  }

  /**
   * The second argument carries nothing the picker reads; only filename travels.
   */
  @NonNull
  public static ActionAudioToGallery actionAudioToGallery(@NonNull String filename, Object unused) {
    return new ActionAudioToGallery(filename);
  }

  public static class ActionAudioToAudioPreview implements NavDirections {
    /**
     * Keys are the bundle key strings. The int and boolean arguments are stored boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionAudioToAudioPreview(@NonNull String FILEPATH, @NonNull String FILETITLE,
        @NonNull String FILEARTIST, int FILEPOSITION, boolean FROMGALLERY,
        @NonNull AudioPath PATHLIST) {
      // Each null check runs before its value is stored. A null argument throws
      // IllegalArgumentException naming the bundle key, and no action object is returned.
      if (FILEPATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      arguments.put("FILE_PATH", FILEPATH);
      if (FILETITLE == null) {
        throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
      }
      arguments.put("FILE_TITLE", FILETITLE);
      if (FILEARTIST == null) {
        throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
      }
      arguments.put("FILE_ARTIST", FILEARTIST);
      // Primitive arguments cannot be null, so they are stored without a check.
      arguments.put("FILE_POSITION", FILEPOSITION);
      arguments.put("FROM_GALLERY", FROMGALLERY);
      if (PATHLIST == null) {
        throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
      }
      arguments.put("PATH_LIST", PATHLIST);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not touch the stored arguments.
      Bundle __outBundle = new Bundle();
      // The constructor stores all six keys and nothing removes them, so each of these branches
      // runs.
      if (arguments.containsKey("FILE_PATH")) {
        String FILEPATH = (String) arguments.get("FILE_PATH");
        __outBundle.putString("FILE_PATH", FILEPATH);
      }
      if (arguments.containsKey("FILE_TITLE")) {
        String FILETITLE = (String) arguments.get("FILE_TITLE");
        __outBundle.putString("FILE_TITLE", FILETITLE);
      }
      if (arguments.containsKey("FILE_ARTIST")) {
        String FILEARTIST = (String) arguments.get("FILE_ARTIST");
        __outBundle.putString("FILE_ARTIST", FILEARTIST);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        // The cast unboxes the stored Integer. The boolean below is unboxed from a Boolean the
        // same way.
        int FILEPOSITION = (int) arguments.get("FILE_POSITION");
        __outBundle.putInt("FILE_POSITION", FILEPOSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROMGALLERY = (boolean) arguments.get("FROM_GALLERY");
        __outBundle.putBoolean("FROM_GALLERY", FROMGALLERY);
      }
      if (arguments.containsKey("PATH_LIST")) {
        AudioPath PATHLIST = (AudioPath) arguments.get("PATH_LIST");
        // The branch is chosen by AudioPath's type, not by the value. A Parcelable AudioPath goes
        // in with putParcelable, and otherwise a Serializable one goes in with putSerializable. If
        // it is neither, the exception is thrown here at navigation time, not when the action is
        // built.
        if (Parcelable.class.isAssignableFrom(AudioPath.class) || PATHLIST == null) {
          __outBundle.putParcelable("PATH_LIST", (Parcelable) Parcelable.class.cast(PATHLIST));
        } else if (Serializable.class.isAssignableFrom(AudioPath.class)) {
          __outBundle.putSerializable("PATH_LIST", (Serializable) Serializable.class.cast(PATHLIST));
        } else {
          throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This id selects which navigation-graph action is followed, and hashCode and toString
      // include it too.
      return R.id.action_audio_to_audio_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFILEPATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFILETITLE() {
      return (String) arguments.get("FILE_TITLE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFILEARTIST() {
      return (String) arguments.get("FILE_ARTIST");
    }

    @SuppressWarnings("unchecked")
    public int getFILEPOSITION() {
      // Unboxing cannot hit null here, because the constructor always stores a position.
      return (int) arguments.get("FILE_POSITION");
    }

    @SuppressWarnings("unchecked")
    public boolean getFROMGALLERY() {
      return (boolean) arguments.get("FROM_GALLERY");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AudioPath getPATHLIST() {
      return (AudioPath) arguments.get("PATH_LIST");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAudioToAudioPreview that = (ActionAudioToAudioPreview) object;
      // For each key, presence in both maps is compared first, then the values, using equals for
      // objects.
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      if (getFILEPATH() != null ? !getFILEPATH().equals(that.getFILEPATH()) : that.getFILEPATH() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_TITLE") != that.arguments.containsKey("FILE_TITLE")) {
        return false;
      }
      if (getFILETITLE() != null ? !getFILETITLE().equals(that.getFILETITLE()) : that.getFILETITLE() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_ARTIST") != that.arguments.containsKey("FILE_ARTIST")) {
        return false;
      }
      if (getFILEARTIST() != null ? !getFILEARTIST().equals(that.getFILEARTIST()) : that.getFILEARTIST() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
        return false;
      }
      // Primitive values are compared with != after unboxing.
      if (getFILEPOSITION() != that.getFILEPOSITION()) {
        return false;
      }
      if (arguments.containsKey("FROM_GALLERY") != that.arguments.containsKey("FROM_GALLERY")) {
        return false;
      }
      if (getFROMGALLERY() != that.getFROMGALLERY()) {
        return false;
      }
      if (arguments.containsKey("PATH_LIST") != that.arguments.containsKey("PATH_LIST")) {
        return false;
      }
      if (getPATHLIST() != null ? !getPATHLIST().equals(that.getPATHLIST()) : that.getPATHLIST() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each value is folded into a running total multiplied by 31. A null contributes 0, and true
      // contributes 1.
      result = 31 * result + (getFILEPATH() != null ? getFILEPATH().hashCode() : 0);
      result = 31 * result + (getFILETITLE() != null ? getFILETITLE().hashCode() : 0);
      result = 31 * result + (getFILEARTIST() != null ? getFILEARTIST().hashCode() : 0);
      result = 31 * result + getFILEPOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      result = 31 * result + (getPATHLIST() != null ? getPATHLIST().hashCode() : 0);
      // Adding the action id keeps this hash tied to the preview action as well as to the argument
      // values.
      result = 31 * result + R.id.action_audio_to_audio_preview;
      return result;
    }

    @Override
    public String toString() {
      return "ActionAudioToAudioPreview(actionId=" + R.id.action_audio_to_audio_preview + "){"
          + "FILEPATH=" + getFILEPATH()
          + ", FILETITLE=" + getFILETITLE()
          + ", FILEARTIST=" + getFILEARTIST()
          + ", FILEPOSITION=" + getFILEPOSITION()
          + ", FROMGALLERY=" + getFROMGALLERY()
          + ", PATHLIST=" + getPATHLIST()
          + "}";
    }
  }

  /**
   * Carries only the filename to the gallery destination.
   */
  public static class ActionAudioToGallery implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionAudioToGallery. A null filename throws
     * IllegalArgumentException.
     */
    private ActionAudioToGallery(@NonNull String filename) {
      if (filename == null) {
        throw new IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.");
      }
      arguments.put("filename", filename);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // filename is always present after construction, so the bundle always gets it under the key
      // "filename".
      if (arguments.containsKey("filename")) {
        String filename = (String) arguments.get("filename");
        __outBundle.putString("filename", filename);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_audio_to_gallery;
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
      ActionAudioToGallery that = (ActionAudioToGallery) object;
      // Two gallery actions are equal when they hold the same filename. The action id is fixed for
      // the class, so it is not compared.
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
      // For filename "a", whose hashCode is 97, this gives 31 * 1 + 97 = 128 before the action id
      // is folded in.
      result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
      result = 31 * result + R.id.action_audio_to_gallery;
      return result;
    }

    @Override
    public String toString() {
      return "ActionAudioToGallery(actionId=" + R.id.action_audio_to_gallery + "){"
          + "filename=" + getFilename()
          + "}";
    }
  }
}
