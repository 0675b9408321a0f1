// Stand-in for the 360 Clean SDK's professional clear engine (com.qihoo.cleandroid.sdk.i.professionalclear), which no registry here serves:
// an app is one that keeps a folder under Android/media; each of its folders holding files is one category of deletable files.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfessionalClearImpl implements IProfessionalClear {
    private File mediaRoot() {
        return new File(Environment.getExternalStorageDirectory(), "Android/media");
    }

    @Override
    public List<ProfessionalApp> getAppList() {
        List<ProfessionalApp> apps = new ArrayList<>();
        File[] dirs = mediaRoot().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (!dir.isDirectory()) continue;
                ProfessionalApp app = new ProfessionalApp();
                app.packageName = dir.getName();
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    public List<ProfessionalCategory> scanApp(ProfessionalApp app) {
        List<ProfessionalCategory> categories = new ArrayList<>();
        if (app == null) return categories;
        collect(new File(mediaRoot(), app.packageName), categories, 0);
        return categories;
    }

    private static void collect(File dir, List<ProfessionalCategory> categories, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 8) return;
        ProfessionalCategory category = new ProfessionalCategory();
        category.desc = dir.getName();
        category.clearType = 1;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, categories, depth + 1);
            } else {
                ProfessionalInfo info = new ProfessionalInfo();
                info.path = file.getPath();
                info.size = file.length();
                category.professionalInfoList.add(info);
                category.size += info.size;
                category.count++;
            }
        }
        if (category.count > 0) categories.add(category);
    }
}
