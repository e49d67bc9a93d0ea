/*
 * Orders CachedFile items by the last-modified time of their files, newest first.
 */
package app.viewmodel;

import java.util.Comparator;

import app.model.CachedFile;

public final class FileTimeComparator<T> implements Comparator {

  @Override
  public final int compare(Object obj, Object obj2) {
    // The arguments are swapped, so the larger timestamp sorts earlier.
    return Long.compare(((CachedFile) obj2).file.lastModified(), ((CachedFile) obj).file.lastModified());
  }

}
