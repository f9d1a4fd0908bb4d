/*
 * Builds the navigation actions that lead from the gallery picker screen to the image, video and
 * audio preview screens. Each static factory method passes its values straight to an action class.
 * That class's constructor rejects nulls for the non-null values and stores every value in a map,
 * keyed by the same name it is later given in the Bundle. The Navigation library reads two things
 * from each action: `getArguments` copies the map into a Bundle, and `getActionId` names the graph
 * action to follow. `equals` and `hashCode` compare the stored values, so two actions built with
 * the same arguments are equal.
 */
package com.dorvitra.hidemedia.main.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and the three action types; each method creates a new action,
 * so two calls never share one map.
 */
public class GalleryPickerFragmentDirections {
  @NonNull
  public static ActionGalleryToImagePreview actionGalleryToImagePreview(@NonNull String FILEPATH, int FILEPOSITION, boolean FROMGALLERY) {
    return new ActionGalleryToImagePreview(FILEPATH, FILEPOSITION, FROMGALLERY);
  }

  @NonNull
  public static ActionGalleryToVideoPreview actionGalleryToVideoPreview(@NonNull String FILEPATH, int FILEPOSITION, boolean FROMGALLERY) {
    return new ActionGalleryToVideoPreview(FILEPATH, FILEPOSITION, FROMGALLERY);
  }

  /**
   * The audio action is the only one that also carries a title, an artist and an AudioPath, and
   * all of these must be non-null.
   */
  @NonNull
  public static ActionGalleryToAudioPreview actionGalleryToAudioPreview(@NonNull String filePATH,
      @NonNull String fileTITLE, @NonNull String fileARTIST, int filePOSITION, boolean FROMGALLERY,
      @NonNull AudioPath PATHLIST) {
    return new ActionGalleryToAudioPreview(filePATH, fileTITLE, fileARTIST, filePOSITION, FROMGALLERY, PATHLIST);
  }


  public static class ActionGalleryToAudioPreview implements NavDirections {
    /**
     * This is a raw map whose keys are also the Bundle keys. The int and boolean values are stored
     * boxed as Integer and Boolean. The map is public and final only as a reference, so code
     * outside the class can still add or remove keys.
     */
    public final HashMap arguments = new HashMap();

    public ActionGalleryToAudioPreview(@NonNull String filePATH, @NonNull String fileTITLE,
        @NonNull String fileARTIST, int filePOSITION, boolean fROMGALLERY,
        @NonNull AudioPath pATHLIST) {
      // Each null check runs just before its put. A failure throws with the Bundle key name in the
      // message and the half-filled action is never returned.
      if (filePATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_PATH", filePATH);
      if (fileTITLE == null) {
        throw new IllegalArgumentException("Argument \"FILE_TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_TITLE", fileTITLE);
      if (fileARTIST == null) {
        throw new IllegalArgumentException("Argument \"FILE_ARTIST\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_ARTIST", fileARTIST);
      // The position is autoboxed here; getFilePOSITION unboxes it again and would throw
      // NullPointerException if this key were later removed from the map.
      this.arguments.put("FILE_POSITION", filePOSITION);

      this.arguments.put("FROM_GALLERY", fROMGALLERY);
      if (pATHLIST == null) {
        throw new IllegalArgumentException("Argument \"PATH_LIST\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("PATH_LIST", pATHLIST);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied, each with the typed put that matches its value,
      // so a removed key is simply absent from the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("FILE_PATH")) {
        String FILE_PATH = (String) arguments.get("FILE_PATH");
        __result.putString("FILE_PATH", FILE_PATH);
      }
      if (arguments.containsKey("FILE_TITLE")) {
        String FILE_TITLE = (String) arguments.get("FILE_TITLE");
        __result.putString("FILE_TITLE", FILE_TITLE);
      }
      if (arguments.containsKey("FILE_ARTIST")) {
        String FILE_ARTIST = (String) arguments.get("FILE_ARTIST");
        __result.putString("FILE_ARTIST", FILE_ARTIST);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        int FILE_POSITION = (int) arguments.get("FILE_POSITION");
        __result.putInt("FILE_POSITION", FILE_POSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROM_GALLERY = (boolean) arguments.get("FROM_GALLERY");
        __result.putBoolean("FROM_GALLERY", FROM_GALLERY);
      }
      if (arguments.containsKey("PATH_LIST")) {
        AudioPath PATH_LIST = (AudioPath) arguments.get("PATH_LIST");
        // `AudioPath.class` is fixed, so this test gives the same answer on every call. A null
        // PATH_LIST also takes the Parcelable branch, because `cast(null)` succeeds and the Bundle
        // then holds null under this key.
        if (Parcelable.class.isAssignableFrom(AudioPath.class) || PATH_LIST == null) {
          __result.putParcelable("PATH_LIST", (Parcelable) Parcelable.class.cast(PATH_LIST));
        } else if (Serializable.class.isAssignableFrom(AudioPath.class)) {
          __result.putSerializable("PATH_LIST", (Serializable) Serializable.class.cast(PATH_LIST));
        } else {
          // This is reached only when AudioPath is neither Parcelable nor Serializable, and it
          // fails when `getArguments` runs, not when the action is built.
          throw new UnsupportedOperationException(AudioPath.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id must match an action in the navigation graph leaving the gallery destination; the
      // NavController resolves the target screen from it.
      return R.id.action_gallery_to_audio_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilePATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFileTITLE() {
      return (String) arguments.get("FILE_TITLE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFileARTIST() {
      return (String) arguments.get("FILE_ARTIST");
    }

    @SuppressWarnings("unchecked")
    public int getFilePOSITION() {
      // Casting the stored Integer to int unboxes it; a missing key gives null and the unboxing
      // throws NullPointerException.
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
      ActionGalleryToAudioPreview that = (ActionGalleryToAudioPreview) object;
      // For each key, the check first requires that both sides hold it or both lack it, and then
      // compares the values; the ternary lets two null values count as equal.
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      if (getFilePATH() != null ? !getFilePATH().equals(that.getFilePATH()) : that.getFilePATH() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_TITLE") != that.arguments.containsKey("FILE_TITLE")) {
        return false;
      }
      if (getFileTITLE() != null ? !getFileTITLE().equals(that.getFileTITLE()) : that.getFileTITLE() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_ARTIST") != that.arguments.containsKey("FILE_ARTIST")) {
        return false;
      }
      if (getFileARTIST() != null ? !getFileARTIST().equals(that.getFileARTIST()) : that.getFileARTIST() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
        return false;
      }
      // Primitive values are compared with `!=` after unboxing, so equal numbers match even when
      // they are held in different Integer objects.
      if (getFilePOSITION() != that.getFilePOSITION()) {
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
      // Whether two path lists match depends on `AudioPath.equals`; without an override, only the
      // same instance matches.
      if (getPATHLIST() != null ? !getPATHLIST().equals(that.getPATHLIST()) : that.getPATHLIST() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running total by 31 and adds the next field, so the order of the
      // fields changes the result. Example for the image action with path hash h, position 2 and
      // fromGallery true: ((((31 + h)·31 + 2)·31 + 1)·31 + actionId). Int overflow simply wraps
      // around.
      int result = 1;
      result = 31 * result + (getFilePATH() != null ? getFilePATH().hashCode() : 0);
      result = 31 * result + (getFileTITLE() != null ? getFileTITLE().hashCode() : 0);
      result = 31 * result + (getFileARTIST() != null ? getFileARTIST().hashCode() : 0);
      result = 31 * result + getFilePOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      result = 31 * result + (getPATHLIST() != null ? getPATHLIST().hashCode() : 0);
      // Adding the action id makes the audio, video and image actions hash differently even when
      // they hold equal values; `equals` already tells them apart by class.
      result = 31 * result + R.id.action_gallery_to_audio_preview;
      return result;
    }

    @Override
    public String toString() {
      // The output looks like "ActionGalleryToAudioPreview(actionId=…){FILEPATH=…, …}"; it is
      // meant for logs and is not parsed anywhere in this code.
      return "ActionGalleryToAudioPreview(actionId=" + R.id.action_gallery_to_audio_preview + "){"
          + "FILEPATH=" + getFilePATH()
          + ", FILETITLE=" + getFileTITLE()
          + ", FILEARTIST=" + getFileARTIST()
          + ", FILEPOSITION=" + getFilePOSITION()
          + ", FROMGALLERY=" + getFROMGALLERY()
          + ", PATHLIST=" + getPATHLIST()
          + "}";
    }
  }

  /**
   * Has the same shape and the same three keys as the image action; only the action id and the
   * class name differ.
   */
  public static class ActionGalleryToVideoPreview implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Only the path is null-checked; the position and the flag are primitives and cannot be null.
     */
    public ActionGalleryToVideoPreview(@NonNull String filePATH, int filePOSITION,
        boolean fROMGALLERY) {
      if (filePATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_PATH", filePATH);
      this.arguments.put("FILE_POSITION", filePOSITION);
      this.arguments.put("FROM_GALLERY", fROMGALLERY);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces a Bundle with at most three entries, and fewer only if keys were removed from the
      // public map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("FILE_PATH")) {
        String FILE_PATH = (String) arguments.get("FILE_PATH");
        __result.putString("FILE_PATH", FILE_PATH);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        int FILE_POSITION = (int) arguments.get("FILE_POSITION");
        __result.putInt("FILE_POSITION", FILE_POSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROM_GALLERY = (boolean) arguments.get("FROM_GALLERY");
        __result.putBoolean("FROM_GALLERY", FROM_GALLERY);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is also folded into `hashCode` and shown in `toString`.
      return R.id.action_gallery_to_video_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilePATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    public int getFilePOSITION() {
      return (int) arguments.get("FILE_POSITION");
    }

    @SuppressWarnings("unchecked")
    public boolean getFROMGALLERY() {
      return (boolean) arguments.get("FROM_GALLERY");
    }

    /**
     * `getClass` equality means that a video action and an image action with identical values are
     * still not equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalleryToVideoPreview that = (ActionGalleryToVideoPreview) object;
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      if (getFilePATH() != null ? !getFilePATH().equals(that.getFilePATH()) : that.getFilePATH() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
        return false;
      }
      if (getFilePOSITION() != that.getFilePOSITION()) {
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
      // Uses the same 31-multiplier chain as the image action; the final term uses the video
      // action id.
      int result = 1;
      result = 31 * result + (getFilePATH() != null ? getFilePATH().hashCode() : 0);
      result = 31 * result + getFilePOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      result = 31 * result + R.id.action_gallery_to_video_preview;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryToVideoPreview(actionId=" + R.id.action_gallery_to_video_preview + "){"
          + "FILEPATH=" + getFilePATH()
          + ", FILEPOSITION=" + getFilePOSITION()
          + ", FROMGALLERY=" + getFROMGALLERY()
          + "}";
    }
  }

  /**
   * Carries the path, the position and the gallery flag to the image preview destination under the
   * same Bundle keys as the video action.
   */
  public static class ActionGalleryToImagePreview implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGalleryToImagePreview(@NonNull String filePATH, int filePOSITION,
        boolean fROMGALLERY) {
      if (filePATH == null) {
        throw new IllegalArgumentException("Argument \"FILE_PATH\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("FILE_PATH", filePATH);
      this.arguments.put("FILE_POSITION", filePOSITION);
      this.arguments.put("FROM_GALLERY", fROMGALLERY);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each containsKey guard skips keys removed from the map, so the cast never meets a missing
      // entry.
      if (arguments.containsKey("FILE_PATH")) {
        String FILE_PATH = (String) arguments.get("FILE_PATH");
        __result.putString("FILE_PATH", FILE_PATH);
      }
      if (arguments.containsKey("FILE_POSITION")) {
        int FILE_POSITION = (int) arguments.get("FILE_POSITION");
        __result.putInt("FILE_POSITION", FILE_POSITION);
      }
      if (arguments.containsKey("FROM_GALLERY")) {
        boolean FROM_GALLERY = (boolean) arguments.get("FROM_GALLERY");
        __result.putBoolean("FROM_GALLERY", FROM_GALLERY);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Distinct from the video id, so this action reaches a different destination with the same
      // argument layout.
      return R.id.action_gallery_to_image_preview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilePATH() {
      return (String) arguments.get("FILE_PATH");
    }

    @SuppressWarnings("unchecked")
    public int getFilePOSITION() {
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
      // After the class check this cast cannot fail; the value comparisons then follow the same
      // order as in the other actions.
      ActionGalleryToImagePreview that = (ActionGalleryToImagePreview) object;
      if (arguments.containsKey("FILE_PATH") != that.arguments.containsKey("FILE_PATH")) {
        return false;
      }
      if (getFilePATH() != null ? !getFilePATH().equals(that.getFilePATH()) : that.getFilePATH() != null) {
        return false;
      }
      if (arguments.containsKey("FILE_POSITION") != that.arguments.containsKey("FILE_POSITION")) {
        return false;
      }
      if (getFilePOSITION() != that.getFilePOSITION()) {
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
      result = 31 * result + (getFilePATH() != null ? getFilePATH().hashCode() : 0);
      result = 31 * result + getFilePOSITION();
      result = 31 * result + (getFROMGALLERY() ? 1 : 0);
      // Mixing in the image action id keeps this hash apart from a video action that holds the
      // same values.
      result = 31 * result + R.id.action_gallery_to_image_preview;
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalleryToImagePreview(actionId=" + R.id.action_gallery_to_image_preview + "){"
          + "FILEPATH=" + getFilePATH()
          + ", FILEPOSITION=" + getFilePOSITION()
          + ", FROMGALLERY=" + getFROMGALLERY()
          + "}";
    }
  }
}
