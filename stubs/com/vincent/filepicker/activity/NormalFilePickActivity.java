// Stand-in for the file picker's file screen: one list of the files under external storage and
// the app's external files dir whose names end with one of the extra "Suffix" strings; a tap
// returns that file in the extra "ResultPickFILE" (a list of NormalFile) with RESULT_OK.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.vincent.filepicker.filter.entity.NormalFile;

public class NormalFilePickActivity extends Activity {

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] suffixes = getIntent().getStringArrayExtra("Suffix");
        // The files are found here by walking the folders, while the library finds them through
        // the media store.
        collect(Environment.getExternalStorageDirectory(), suffixes);
        File appFiles = getExternalFilesDir(null);
        if (appFiles != null && !appFiles.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")) {
            collect(appFiles, suffixes);
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap returns that one file at once, while the library's screen lets the user check
        // several files, up to its "MaxNumber" extra, and returns them from a done button.
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            String name = file.getName();
            ArrayList<NormalFile> picked = new ArrayList<>();
            picked.add(new NormalFile(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, file.getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", picked));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, String[] suffixes) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, suffixes);
            } else {
                for (String suffix : suffixes) {
                    if (child.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                        files.add(child);
                        break;
                    }
                }
            }
        }
    }
}
