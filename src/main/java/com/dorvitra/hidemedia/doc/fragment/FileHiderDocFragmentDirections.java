/*
 * Builds the navigation request from the document screen to the gallery. actionDocToGallery wraps
 * an int position in an ActionDocToGallery, whose action id picks the graph action and whose
 * getArguments copies the position into a Bundle under the key filePos. equals and hashCode work
 * on that position, so two requests for the same slot match.
 */
package com.dorvitra.hidemedia.doc.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dorvitra.hidemedia.R;

import java.util.HashMap;

public class FileHiderDocFragmentDirections {
  /**
   * The second argument carries nothing the doc picker reads; only filePos travels.
   */
  @NonNull
  public static ActionDocToGallery actionDocToGallery(int filePos, Object unused) {
    return new ActionDocToGallery(filePos);
  }

  public static class ActionDocToGallery implements NavDirections {
    /**
     * Holds the position boxed in an untyped map, which getArguments and getFilePos read back by
     * the same key.
     */
    public final HashMap arguments = new HashMap();

    public ActionDocToGallery(int filePos) {
      this.arguments.put("filePos", filePos);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("filePos")) {
        int filePos = (int) arguments.get("filePos");
        __outArguments.putInt("filePos", filePos);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_doc_to_gallery;
    }

    @SuppressWarnings("unchecked")
    public int getFilePos() {
      return (int) arguments.get("filePos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDocToGallery that = (ActionDocToGallery) object;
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
      // For filePos 5 this gives 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action id. equals
      // can skip the id because instances of the same class share it.
      int result = 1;
      result = 31 * result + getFilePos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocToGallery(actionId=" + getActionId() + "){"
          + "filePos=" + getFilePos()
          + "}";
    }
  }
}
