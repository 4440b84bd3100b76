/*
 * Folder screen: lists the files in the external storage folder named after the app, sorts them by
 * FileDateComparator and stores their paths in filePaths, which PhotoGridAdapter shows. A position
 * is an index into filePaths for the grid, openImage and the options dialog alike, so the array
 * and the grid must stay in the same order.
 */
package belneza.backgroundchanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.io.File;
import java.util.Arrays;

import belneza.background.changer.R;

/**
 * Lists the pictures the editor saved, newest first; a tap opens one, its button offers to delete
 * it.
 */
public class FolderActivity extends Activity {

    /**
     * The open folder screen, so DoneActivity can close it.
     */
    static FolderActivity instance;
    String[] filePaths;
    BaseAdapter adapter;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        instance = this;

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + getResources().getString(R.string.app_name) + "/");
        File[] files = folder.listFiles();
        // listFiles gives null when the folder does not exist or cannot be read; an empty array
        // then shows an empty grid.
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new FileDateComparator(this));
        filePaths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            filePaths[i] = files[i].getAbsolutePath();
        }

        adapter = new PhotoGridAdapter(this);
        gridView = (GridView) findViewById(R.id.folder_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    void openImage(int position) {
        Intent intent = new Intent(this, DoneActivity.class);
        // DoneActivity gets the file as a file Uri string under imageToShare-uri.
        intent.putExtra("imageToShare-uri", Uri.fromFile(new File(filePaths[position])).toString());
        startActivity(intent);
    }

    void showOptions(int position) {
        // The delete button gets the position so it knows which file to delete; the cancel and
        // close buttons get the dialog to dismiss.
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_folder_options);
        dialog.findViewById(R.id.option_delete).setOnClickListener(new DeleteConfirmClickListener(this, dialog, position));
        dialog.findViewById(R.id.option_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.findViewById(R.id.option_close).setOnClickListener(new DeleteDialogDismissListener(this, dialog));
        dialog.show();
    }
}
