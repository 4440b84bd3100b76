/*
 * Orders files by last-modified time, newest first, for the folder screen's sorting.
 */
package belneza.backgroundchanger;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator {

    final FolderActivity activity;

    FileDateComparator(FolderActivity activity) {
        this.activity = activity;
    }

    // Newest files first
    public int compare(Object first, Object second) {
        // Times 2000 and 1000 give -1, which puts the 2000 file first; equal times give 0.
        return ((File) first).lastModified() > ((File) second).lastModified() ? -1 : (((File) first).lastModified() < ((File) second).lastModified() ? 1 : 0);
    }
}
